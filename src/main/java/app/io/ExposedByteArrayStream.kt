package app.io

import java.io.ByteArrayOutputStream

/**
 * Extend ByteArrayOutputStream and expose buf.
 */
internal class ExposedByteArrayStream(initialSize: Int) : ByteArrayOutputStream(initialSize) {

    /**
     * Gets a reference to the internal byte array.  The [.size] method indicates how many bytes
     * contained in the internal buffer.
     *
     * @return  the internal byte array, *not* a copy.
     */
    fun getBuffer(): ByteArray = this.buf
}
