package com.google.protobuf;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Read-only view of another {@link K_2}; every mutating method throws
 * {@link UnsupportedOperationException}.
 */
public class z0_2 extends AbstractList
    implements K_2, RandomAccess {

  /**
   * Every read is passed through to this list, so changes made to it later are visible through the
   * view.
   */
  private final K_2 a;

  public z0_2(K_2 list) {
    this.a = list;
  }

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
        // Elements are cast to String, so a non-String element fails here.
        return (String) a.next();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }
    };
  }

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

      // Both set and add go through e and b, which always throw.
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

  @Override
  public String get(int index) {
    return (String) a.get(index);
  }

  @Override
  public Object F(int index) {
    return a.F(index);
  }

  @Override
  public void j(ByteString element) {
    throw new UnsupportedOperationException();
  }

  /**
   * The result of n() is returned from the wrapped list as is, without wrapping.
   */
  @Override
  public List n() {
    return a.n();
  }

  /**
   * The view is already read-only, so it returns itself.
   */
  @Override
  public K_2 y() {
    return this;
  }
}
