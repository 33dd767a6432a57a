/*
 * Checks the copy extensions for byte streams and readers: with a buffer smaller than the input,
 * they still copy every unit and return the total count. Empty input copies nothing and returns 0.
 */
package app.io

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.StringWriter

class IoTest {
    @Test fun copiesEverythingThroughASmallBufferAndCountsIt() {
        val bytes = ByteArrayOutputStream()
        // A buffer of 2 for 5 bytes takes three passes, 2+2+1, for a count of 5.
        assertEquals(5L, "hello".byteInputStream().copy(bytes, 2))
        assertEquals("hello", bytes.toString())
        val chars = StringWriter()
        assertEquals(3L, "abc".reader().copy(chars, 2))
        assertEquals("abc", chars.toString())
        assertEquals("text", "text".reader().readText())
    }

    @Test fun emptyInputCopiesNothing() {
        // Called without a buffer size, so the default size is used.
        assertEquals(0L, ByteArray(0).inputStream().copy(ByteArrayOutputStream()))
        assertEquals("", "".reader().readText())
    }
}
