/*
 * Wraps a LazyStringList and exposes it read-only. size, get, getRaw and the byte accessors go
 * straight to the wrapped list. Every mutator throws UnsupportedOperationException, including the
 * iterators' remove, set and add.
 */
package com.google.protobuf;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Read-only view of another {@link LazyStringList}; every mutating method throws
 * {@link UnsupportedOperationException}.
 */
public class z0_2 extends AbstractList<String>
    implements LazyStringList, RandomAccess {

  /**
   * Held by reference and never copied, so later changes made through other references to this
   * list show through the view.
   */
  private final LazyStringList a;

  public z0_2(LazyStringList list) {
    this.a = list;
  }

  /**
   * Each iterator wraps a fresh iterator of the wrapped list and casts every element it returns to
   * String.
   */
  @Override
  public Iterator iterator()  {
    return new Iterator() {
      Iterator a = z0_2.this.a.iterator();

      @Override
      public boolean hasNext() {
        return a.hasNext();
      }

      @Override
      public String next() {
        return (String) a.next();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }
    };
  }

  /**
   * The wrapped list opens its own iterator at index, so the bounds check on index is done there.
   */
  @Override
  public ListIterator listIterator(int index) {
    return new ListIterator() {
      ListIterator a = z0_2.this.a.listIterator(index);

      @Override
      public boolean hasNext() {
        return a.hasNext();
      }

      @Override
      public String next() {
        return (String) a.next();
      }

      @Override
      public boolean hasPrevious() {
        return a.hasPrevious();
      }

      @Override
      public String previous() {
        return (String) a.previous();
      }

      @Override
      public int nextIndex() {
        return a.nextIndex();
      }

      @Override
      public int previousIndex() {
        return a.previousIndex();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }

      public void e(String o) {
        throw new UnsupportedOperationException();
      }

      public void b(String o) {
        throw new UnsupportedOperationException();
      }

      // set and add cast to String before calling e and b. A non-String argument therefore fails
      // with ClassCastException before UnsupportedOperationException can be thrown.
      @Override
      public void set(Object o) {
        e((String) o);
      }

      @Override
      public void add(Object o) {
        b((String) o);
      }
    };
  }

  @Override
  public int size() {
    return a.size();
  }

  /**
   * Casts the wrapped list's get result to String.
   */
  @Override
  public String get(int index) {
    return (String) a.get(index);
  }

  @Override
  public Object getRaw(int index) {
    return a.getRaw(index);
  }

  @Override
  public void add(ByteString element) {
    throw new UnsupportedOperationException();
  }

  // The other members of LazyStringList: reads pass through, writes throw.
  @Override
  public ByteString getByteString(int index) {
    return a.getByteString(index);
  }

  @Override
  public byte[] getByteArray(int index) {
    return a.getByteArray(index);
  }

  /**
   * Both byte views are wrapped with Collections.unmodifiableList, so they cannot be used to write
   * to the wrapped list.
   */
  @Override
  public List<byte[]> asByteArrayList() {
    return java.util.Collections.unmodifiableList(a.asByteArrayList());
  }

  @Override
  public List<ByteString> asByteStringList() {
    return java.util.Collections.unmodifiableList(a.asByteStringList());
  }

  @Override
  public void add(byte[] element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void set(int index, ByteString element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void set(int index, byte[] element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean addAllByteString(java.util.Collection<? extends ByteString> values) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean addAllByteArray(java.util.Collection<byte[]> values) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void mergeFrom(LazyStringList other) {
    throw new UnsupportedOperationException();
  }

  /**
   * The result of getUnderlyingElements() is returned from the wrapped list as is, without wrapping.
   */
  @Override
  public List getUnderlyingElements() {
    return a.getUnderlyingElements();
  }

  /**
   * Already read-only, so it returns itself instead of adding another wrapper.
   */
  @Override
  public LazyStringList getUnmodifiableView() {
    return this;
  }
}
