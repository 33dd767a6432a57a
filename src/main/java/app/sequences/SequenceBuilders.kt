/*
 * Turns iterators and suspend generator blocks into sequences, passing an iterator-backed sequence
 * through constrainOnce.
 */
package app.sequences

fun <T> Iterator<T>.asSequence(): Sequence<T> {
    return constrainOnce(Sequence { this })
}

fun <T> constrainOnce(sequence: Sequence<T>): Sequence<T> {
    return if (sequence is ConstrainedOnceSequence<T>) sequence else ConstrainedOnceSequence(sequence)
}

fun <T> iteratorOf(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
    return sequence<T>(block).iterator()
}

fun <T> asSequence(block: suspend SequenceScope<T>.() -> Unit): Sequence<T> {
    // Each iterator() call runs the block again.
    return Sequence { iteratorOf(block) }
}
