/*
 * Keeps released instances in a fixed-capacity array used as a stack: release pushes onto the top
 * and acquire pops the most recently released instance, clearing its slot. The class has no
 * locking of its own; SynchronizedPool adds it.
 */
package app.pool

/**
 * Simple pool implementation
 */
open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {

    /**
     * Slots 0 until size hold pooled instances, and the slots above them are null.
     */
    private var size: Int = 0
    private val pool: Array<Any?>

    /**
     * Compares by identity (===) with a linear scan, so an equal but distinct object does not
     * count as pooled.
     */
    private fun isPooled(instance: T?): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                return true
            }
        }
        return false
    }

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls(maxPoolSize)
    }

    override fun release(instance: T): Boolean {
        // Releasing an instance that is already pooled throws IllegalStateException.
        check(!isPooled(instance)) { "Already in the pool!" }
        // When the pool is full (for example capacity 2 with 2 pooled), the instance is not kept
        // and false is returned.
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        if (size > 0) {
            size--
            val acquired = pool[size]
            pool[size] = null
            return acquired as T
        }
        return null
    }
}
