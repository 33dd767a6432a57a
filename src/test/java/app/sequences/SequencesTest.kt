/*
 * Checks that a mapped sequence built from a yielding block gives the same items on every pass. A
 * sequence made from a single iterator throws IllegalStateException on a second pass, and
 * constrainOnce returns that same instance.
 */
package app.sequences

import org.junit.Assert.*
import org.junit.Test

class SequencesTest {
    @Test fun builtSequenceIsMappedAndRunsAgainOnEachPass() {
        val seq = asSequence<Int> { yield(1); yield(2) }.map { it * 10 }
        assertEquals(listOf(10, 20), seq.toList())
        assertEquals(listOf(10, 20), seq.asIterable().toList())
    }

    @Test fun iteratorSequenceCanBeIteratedOnlyOnce() {
        val seq = iteratorOf<Int> { yield(1) }.asSequence()
        assertEquals(listOf(1), seq.toList())
        assertSame(seq, constrainOnce(seq))
        assertThrows(IllegalStateException::class.java) { seq.toList() }
    }
}
