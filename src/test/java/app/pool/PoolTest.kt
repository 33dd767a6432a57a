/*
 * Checks the pools: one with capacity 1 accepts one release, refuses the next, hands the stored
 * instance out once and then returns null. Releasing the same instance twice throws
 * IllegalStateException.
 */
package app.pool

import org.junit.Assert.*
import org.junit.Test

class PoolTest {
    @Test fun releasedInstanceIsHandedOutAgainUntilEmpty() {
        val pool: Pool<Any> = SynchronizedPool(1)
        val item = Any()
        assertTrue(pool.release(item))
        assertFalse(pool.release(Any())) // full
        assertSame(item, pool.acquire())
        assertNull(pool.acquire())
    }

    /**
     * The pool has room for 2, so the exception comes from the duplicate and not from capacity.
     */
    @Test(expected = IllegalStateException::class) fun secondReleaseOfSameInstanceFails() {
        val pool = SimplePool<Any>(2)
        val item = Any()
        pool.release(item)
        pool.release(item)
    }
}
