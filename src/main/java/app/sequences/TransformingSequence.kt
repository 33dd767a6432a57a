package app.sequences

/**
 * A sequence that returns values through the given [transformer] function
 * applied to items extracted from the given [sequence].
 *
 * The operation is _intermediate_ and _stateless_.
 */
class TransformingSequence<T, R>
constructor(private val sequence: Sequence<T>, private val transformer: (T) -> R) : Sequence<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        // Each iterator() call takes a fresh source iterator, so every pass reads the source anew.
        private val iterator = sequence.iterator()
        override fun next(): R {
            // The transformer runs lazily, once per next() call. hasNext never invokes it.
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }
}
