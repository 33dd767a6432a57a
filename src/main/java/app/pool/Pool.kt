package app.pool

/**
 * A pool of instances to reuse.
 */
interface Pool<T : Any> {

    /** Takes an instance from the pool, or null when the pool is empty. */
    fun acquire(): T?

    /** Hands an instance back; false when the pool is full. */
    fun release(instance: T): Boolean
}
