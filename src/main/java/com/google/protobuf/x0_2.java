package com.google.protobuf;

import java.io.IOException;
import java.util.Arrays;

/**
 * Fields that were parsed from a message but not recognized, kept as parallel arrays of tags and
 * values so they can be serialized again.
 *
 * <p>An instance is mutable until {@link #h()} is called on it.
 */
public final class x0_2 {

  /** Shared immutable empty instance. */
  private static final x0_2 f =
      new x0_2(0, new int[0], new Object[0], false);

  /** Cached serialized size, -1 while not computed yet. */
  private int d = -1;

  /** Number of stored fields. */
  private int a;
  /** Tags of the stored fields. */
  private int[] b;
  /** Values of the stored fields. */
  private Object[] c;

  /**
   * Mutable unless {@link #h()} has been invoked.
   */
  private boolean e;

  /** Construct an empty instance (Mutable). */
  private x0_2() {
    // New mutable sets start with room for 8 fields, which is also the smallest capacity b() will
    // grow to.
    this(0, new int[8], new Object[8], true);
  }

  private x0_2(int count, int[] tags, Object[] values, boolean mutable) {
    this.a = count;
    this.b = tags;
    this.c = values;
    this.e = mutable;
  }

  /** Grows the arrays so that they hold at least {@code minimumCapacity} fields. */
  private void b(int minimumCapacity) {
    if (minimumCapacity > b.length) {
      // Growth is based on the field count a, not on the current capacity. For example, a = 10
      // gives 15, which is raised to minimumCapacity if that is larger and never goes below 8.
      int newCapacity = a + a / 2; // 1.5x growth
      if (newCapacity < minimumCapacity) {
        newCapacity = minimumCapacity;
      }
      if (newCapacity < 8) {
        newCapacity = 8;
      }
      b = Arrays.copyOf(b, newCapacity);
      c = Arrays.copyOf(c, newCapacity);
    }
  }

  /** Get a immutable empty instance */
  public static x0_2 c() {
    return f;
  }

  /** Get a Mutable empty instance */
  static x0_2 o() {
    return new x0_2();
  }

  /** Makes a mutable instance immutable, if already immutable then ignore. */
  public void h() {
    // Nothing in this class sets the flag back to true, so this is one-way.
    e = false;
  }

  /** Ensure the instance is mutable */
  void a() {
    if (!e) {
      throw new UnsupportedOperationException();
    }
  }

  /** Returns hash code of the tags */
  private static int f(int[] tags, int count) {
    int hash = 17;
    for (int i = 0; i < count; ++i) {
      hash = (31 * hash) + tags[i];
    }
    return hash;
  }

  /** Returns hash code of the values */
  private static int g(Object[] values, int count) {
    int hash = 17;
    for (int i = 0; i < count; ++i) {
      // Every stored value must be non-null; a null value here throws NullPointerException.
      hash = (31 * hash) + values[i].hashCode();
    }
    return hash;
  }

  /** Returns {true} if tags in a & b all matches. */
  private static boolean s(int[] a, int[] b, int count) {
    for (int i = 0; i < count; ++i) {
      if (a[i] != (b[i])) {
        return false;
      }
    }
    return true;
  }

  /** Returns {true} if values in a & b all equals. */
  private static boolean p(Object[] a, Object[] b, int count) {
    for (int i = 0; i < count; ++i) {
      if (!a[i].equals(b[i])) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof x0_2)) {
      return false;
    }

    final x0_2 other = (x0_2) o;
    // Counts are compared first, and s and p then read only the first a entries, so unused array
    // slots beyond the count never affect equality.
    return a == other.a
        && s(b, other.b, a)
        && p(c, other.c, a);
  }

  @Override
  public int hashCode() {
    // Only the first a tags and values are hashed, so this agrees with equals for sets whose
    // arrays differ only in capacity.
    int hash = 17;
    hash = (31 * hash) + a;
    hash = (31 * hash) + f(b, a);
    hash = (31 * hash) + g(c, a);
    return hash;
  }

  /**
   * Reads fields from {@code input} into this instance until a zero tag or an end-group tag is
   * reached.
   */
  private x0_2 j(CodedInputStream input) throws IOException {
    int tag;
    // Reading stops on tag 0 or when i() returns false for an end-group tag.
    while ((tag = input.readTag()) != 0) {
      if (!i(tag, input)) {
        break;
      }
    }
    return this;
  }

  /** Merge two instances into a new mutable one. */
  static x0_2 n(final x0_2 val1, final x0_2 val2) {
    // The result holds val1's fields followed by val2's, in arrays sized exactly to the sum;
    // neither input is changed.
    final int count = val1.a + val2.a;
    final int[] tags = Arrays.copyOf(val1.b, count);
    System.arraycopy(val2.b, 0, tags, val1.a, val2.a);
    final Object[] values = Arrays.copyOf(val1.c, count);
    System.arraycopy(val2.c, 0, values, val1.a, val2.a);
    return new x0_2(count, tags, values, true);
  }

  /** Writes every field to {@code fieldWriter} in the writer's field order. */
  public void v(Writer fieldWriter) throws IOException {
    // An empty set makes no writer calls.
    if (a == 0) {
      return;
    }
    if (fieldWriter.fieldOrder() == Writer.FieldOrder.ASCENDING) {
      for (int i = 0; i < a; ++i) {
        u(b[i], c[i], fieldWriter);
      }
    } else {
      // Fields go out last to first for a non-ascending writer.
      for (int i = a - 1; i >= 0; --i) {
        u(b[i], c[i], fieldWriter);
      }
    }
  }

  /** Hands each field number and value directly to {@code writer} in the writer's field order. */
  void t(Writer writer) throws IOException {
    if (writer.fieldOrder() == Writer.FieldOrder.DESCENDING) {
      for (int i = a - 1; i >= 0; --i) {
        writer.writeMessageSetItem(WireFormat.getTagFieldNumber(b[i]), c[i]);
      }
    } else {
      for (int i = 0; i < a; ++i) {
        writer.writeMessageSetItem(WireFormat.getTagFieldNumber(b[i]), c[i]);
      }
    }
  }

  /** Write the pair of tag and value to {@code writer}, the value should not be null. */
  private static void u(int tag, Object value, Writer writer)
      throws IOException {
    final int number = WireFormat.getTagFieldNumber(tag);
    switch (WireFormat.getTagWireType(tag)) {
      case WireFormat.WIRETYPE_VARINT:
        writer.writeInt64(number, (long) value);
        break;
      case WireFormat.WIRETYPE_FIXED64:
        writer.writeFixed64(number, (long) value);
        break;
      case WireFormat.WIRETYPE_LENGTH_DELIMITED:
        writer.writeBytes(number, (ByteString) value);
        break;
      case WireFormat.WIRETYPE_START_GROUP:
        // A descending writer gets the end-group marker before the start-group one, mirroring the
        // reversed field order.
        if (writer.fieldOrder() == Writer.FieldOrder.ASCENDING) {
          writer.writeStartGroup(number);
          ((x0_2) value).v(writer);
          writer.writeEndGroup(number);
        } else {
          writer.writeEndGroup(number);
          ((x0_2) value).v(writer);
          writer.writeStartGroup(number);
        }
        break;
      case WireFormat.WIRETYPE_FIXED32:
        writer.writeFixed32(number, (int) value);
        break;
      default:
        // Any wire type not handled above, including end-group, fails here.
        throw new RuntimeException(InvalidProtocolBufferException.invalidWireType());
    }
  }

  /** Get the number of bytes required to serialize this instance. */
  public int d() {
    int size = d;
    // A value of -1 means no size has been stored yet.
    if (size != -1) {
      return size;
    }

    size = 0;
    for (int i = 0; i < a; ++i) {
      int tag = b[i];
      int fieldNumber = WireFormat.getTagFieldNumber(tag);
      switch (WireFormat.getTagWireType(tag)) {
        case WireFormat.WIRETYPE_VARINT:
          size += CodedOutputStream.computeUInt64Size(fieldNumber, (long) c[i]);
          break;
        case WireFormat.WIRETYPE_FIXED32:
          size += CodedOutputStream.computeFixed32Size(fieldNumber, (int) c[i]);
          break;
        case WireFormat.WIRETYPE_FIXED64:
          size += CodedOutputStream.computeFixed64Size(fieldNumber, (long) c[i]);
          break;
        case WireFormat.WIRETYPE_LENGTH_DELIMITED:
          size += CodedOutputStream.computeBytesSize(fieldNumber, (ByteString) c[i]);
          break;
        case WireFormat.WIRETYPE_START_GROUP:
          size +=
              (CodedOutputStream.computeTagSize(fieldNumber) * 2) + ((x0_2) c[i]).d();
          break;
        default:
          throw new IllegalStateException(InvalidProtocolBufferException.invalidWireType());
      }
    }
    d = size;
    return size;
  }

  /**
   * Serialized size with every value taken as a {@link ByteString}; shares the cached size with
   * {@link #d()}.
   */
  public int e() {
    // Every value must be a ByteString here; a value of any other type fails the cast.
    int size = d;
    if (size != -1) {
      return size;
    }
    size = 0;
    for (int i = 0; i < a; ++i) {
      int tag = b[i];
      int fieldNumber = WireFormat.getTagFieldNumber(tag);
      size +=
          CodedOutputStream.computeRawMessageSetExtensionSize(
              fieldNumber, (ByteString) c[i]);
    }
    d = size;
    return size;
  }

  /**
   * Reads the field with the given tag from {@code input} into this instance. Returns false for an
   * end-group tag, true otherwise.
   */
  boolean i(int tag, CodedInputStream input) throws IOException {
    // Ensure mutable
    a();
    int fieldNumber = WireFormat.getTagFieldNumber(tag);
    switch (WireFormat.getTagWireType(tag)) {
      case WireFormat.WIRETYPE_VARINT:
        r(tag, input.readInt64());
        return true;
      case WireFormat.WIRETYPE_FIXED32:
        r(tag, input.readFixed32());
        return true;
      case WireFormat.WIRETYPE_FIXED64:
        r(tag, input.readFixed64());
        return true;
      case WireFormat.WIRETYPE_LENGTH_DELIMITED:
        r(tag, input.readBytes());
        return true;
      case WireFormat.WIRETYPE_START_GROUP:
        // A group's contents are collected into their own mutable set, which is then stored as
        // this field's value.
        x0_2 subFields = new x0_2();
        subFields.j(input);
        // The nested read stopped on an end-group tag; the expected end-group tag for this field
        // number is built and passed to input.checkLastTagWas.
        input.checkLastTagWas(
            WireFormat.makeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP));
        r(tag, subFields);
        return true;
      case WireFormat.WIRETYPE_END_GROUP:
        return false;
      default:
        throw InvalidProtocolBufferException.invalidWireType();
    }
  }

  /** Stores a field in the field set. */
  void r(int tag, Object value) {
    // Ensure mutable
    a();
    b(a + 1);
    b[a] = tag;
    c[a] = value;
    a++;
  }

  x0_2 k(x0_2 other) {
    // Any set with no fields equals the shared empty instance, so merging nothing returns at once
    // without the mutability check, even on an immutable set.
    if (other.equals(c())) {
      return this;
    }
    // Ensure mutable
    a();
    int newCount = a + other.a;
    // Capacity must be grown before the two array copies, which write from index a up to newCount.
    b(newCount);
    System.arraycopy(other.b, 0, b, a, other.a);
    System.arraycopy(other.c, 0, c, a, other.a);
    a = newCount;
    return this;
  }

  /** Prints each field into {@code buf} at the given indent. */
  final void q(StringBuilder buf, int indent) {
    for (int i = 0; i < a; ++i) {
      final int tag = b[i];
      final int fieldNumber = WireFormat.getTagFieldNumber(tag);
      MessageLiteToString.printField(
          buf, indent, String.valueOf(fieldNumber), c[i]);
    }
  }

  /** Adds a varint field. */
  x0_2 m(int fieldNumber, int value) {
    // Ensure mutable
    a();
    if (fieldNumber == 0) {
      throw new IllegalArgumentException("Zero is not a valid field number.");
    }
    // The int is widened to long, so -1 is stored as -1L.
    r(WireFormat.makeTag(fieldNumber, WireFormat.WIRETYPE_VARINT), (long) value);
    return this;
  }

  /** Adds a length-delimited field. */
  x0_2 l(int fieldNumber, ByteString bytes) {
    // Ensure mutable.
    a();
    if (fieldNumber == 0) {
      throw new IllegalArgumentException("Zero is not a valid field number.");
    }
    r(WireFormat.makeTag(fieldNumber, WireFormat.WIRETYPE_LENGTH_DELIMITED), bytes);
    return this;
  }
}
