package app.sequences

/**
 * Each pass over the Iterable calls iterator() on the sequence again.
 */
fun <T> Sequence<T>.asIterable(): Iterable<T> = Iterable { this.iterator() }

fun <T, R> Sequence<T>.map(transform: (T) -> R): Sequence<R> = TransformingSequence(this, transform)

/**
 * Returns a [List] containing all elements of the original sequence.
 *
 * The operation is _terminal_.
 */
public fun <T> Sequence<T>.toList(): List<T> {
    val iterator = iterator()
    // Empty and single-element results return before any ArrayList is allocated.
    if (!iterator.hasNext()) return emptyList()
    val firstValue = iterator.next()
    if (!iterator.hasNext()) return listOf(firstValue)
    val list = ArrayList<T>()
    list.add(firstValue)
    // A do-while is used because the hasNext check above already returned true.
    do {
        list.add(iterator.next())
    } while (iterator.hasNext())
    return list
}
