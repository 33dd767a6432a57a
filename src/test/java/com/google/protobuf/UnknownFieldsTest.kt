/*
 * Round-trips protobuf wire data through x0_2 and checks z0_2 over a LazyStringArrayList. read and
 * write connect x0_2 to CodedInputStream and CodedOutputStream; the first test writes one field of
 * each wire type, a group included, and expects the same bytes back, d() equal to their count, and
 * x0_2.o().k(set).k(set) to write them twice. The other tests expect malformed groups, wire type
 * 6, field number 0 and m after h() to throw, and z0_2 to show later list additions while refusing
 * writes.
 */
package com.google.protobuf

import org.junit.Assert.*
import org.junit.Test

class UnknownFieldsTest {
    private fun read(bytes: ByteArray) = x0_2.o().also { set ->
        val input = CodedInputStream.newInstance(bytes)
        while (true) {
            val tag = input.readTag()
            // A zero tag marks the end of the input; reading also stops when i returns false.
            if (tag == 0 || !set.i(tag, input)) break
        }
    }

    private fun write(set: x0_2) = ByteString.newOutput().also { out ->
        CodedOutputStream.newInstance(out).apply { set.v(CodedOutputStreamWriter.forCodedOutput(this)); flush() }
    }.toByteString().toByteArray()

    @Test fun fieldsAreReadMergedWrittenBackAndSized() {
        val out = ByteString.newOutput()
        CodedOutputStream.newInstance(out).apply {
            // 150 takes two varint bytes, 0x96 0x01, after the one-byte tag 0x08, so field 1
            // occupies three bytes.
            writeUInt64(1, 150); writeBytes(2, ByteString.copyFromUtf8("hi"))
            writeFixed32(3, 7); writeFixed64(4, 9L)
            writeTag(5, WireFormat.WIRETYPE_START_GROUP); writeUInt64(6, 1)
            writeTag(5, WireFormat.WIRETYPE_END_GROUP); flush()
        }
        val bytes = out.toByteString().toByteArray()
        val set = read(bytes)
        assertArrayEquals(bytes, write(set))
        assertEquals(bytes.size, set.d())
        val merged = x0_2.o().k(set).k(set)
        assertEquals(x0_2.n(set, set), merged)
        assertArrayEquals(bytes + bytes, write(merged))
    }

    @Test fun badInputAndChangesToAFrozenSetFail() {
        // a group closed by another field's end tag; wire type 6
        for (bad in listOf(byteArrayOf(0x2B, 0x34), byteArrayOf(0x0E)))
            // 0x2B is field 5 with wire type 3 and 0x34 is field 6 with wire type 4, so the group
            // is closed by another field; 0x0E is field 1 with wire type 6.
            assertThrows(InvalidProtocolBufferException::class.java) { read(bad) }
        // Field number 0 is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { x0_2.o().m(0, 1) }
        val frozen = x0_2.o().also { it.h() }
        assertThrows(UnsupportedOperationException::class.java) { frozen.m(1, 1) }
    }

    @Test fun viewReadsThroughAndRefusesWrites() {
        val list = LazyStringArrayList()
        list.add("a")
        val view = z0_2(list)
        list.add(ByteString.copyFromUtf8("b"))
        assertEquals(listOf("a", "b"), view.toList())
        assertSame(view, view.unmodifiableView)
        assertThrows(UnsupportedOperationException::class.java) { view.add(ByteString.EMPTY) }
        assertThrows(UnsupportedOperationException::class.java) { view.listIterator(0).set("c") }
    }
}
