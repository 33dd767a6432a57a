package app.io

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

/**
 * Read all characters from the given input reader and write
 * them to a given output.
 * @param out - destination writer.
 * @param bufferSize – the size of the buffer.
 * @return the number of chars transferred.
 */
fun Reader.copy(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    val buffer = CharArray(bufferSize)
    var charsRead = read(buffer)
    // Long, so counts above Int.MAX_VALUE chars do not wrap.
    var total = 0L

    // Only -1 marks the end; an empty reader skips the loop and returns 0.
    while (charsRead >= 0) {
        out.write(buffer, 0, charsRead)
        total += charsRead
        charsRead = read(buffer)
    }

    return total
}

/**
 * Read all characters from the given input reader and return
 * them as a String.
 * @see copy
 */
fun Reader.readText(): String = StringWriter().also { writer ->
    copy(writer)
}.toString()
