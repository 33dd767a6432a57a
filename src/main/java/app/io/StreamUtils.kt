package app.io

import java.io.InputStream
import java.io.OutputStream

/**
 * Read all bytes from the given input stream and write
 * them to a given output stream.
 * @param out - destination steam.
 * @param bufferSize – the size of the buffer.
 * @return the number of bytes transferred.
 */
fun InputStream.copy(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    val buffer = ByteArray(bufferSize)
    var bytesRead = read(buffer)
    var total = 0L

    // Only -1 ends the loop; a zero bufferSize makes every read return 0, so it must be positive.
    while (bytesRead >= 0) {
        out.write(buffer, 0, bytesRead)
        total += bytesRead
        bytesRead = read(buffer)
    }

    return total
}
