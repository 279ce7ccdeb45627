package com.google.protobuf;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;
import util.StringBuilders;

/**
 * A list of doubles backed by a {@code double} array.
 */
public final class y_2 extends d_2 implements Internal.DoubleList, RandomAccess, PrimitiveNonBoxingCollection {

  /**
   * One shared empty list; every caller gets this same object.
   */
  public static final y_2 d = new y_2(new double[0], 0);
  static {
    // Runs once when the class loads, before any other code can reach d.
    d.a = false;
  }

  /**
   * The backing store for the list.
   */
  public double[] b;

  /**
   * The size of the list distinct from the length of the array. That is, it is the number of elements set in the list.
   */
  public int c;

  /**
   * Constructs a list backed by {@code other} that holds its first {@code size} elements.
   */
  public y_2(double[] other, int size) {
    // The array is kept as given, not copied, and size is not checked against its length.
    b = other;
    c = size;
  }

  @Override
  public final void removeRange(int fromIndex, int toIndex) {
    e();
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    // Example: c=5, from=1, to=3 copies b[3..4] onto b[1..2], then c becomes 3; slots past c keep
    // old values.
    System.arraycopy(b, toIndex, b, fromIndex, c - toIndex);
    c -= (toIndex - fromIndex);
    modCount++;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof y_2)) {
      return super.equals(o);
    }
    y_2 other = (y_2) o;
    if (c != other.c) {
      return false;
    }

    final double[] arr = other.b;
    for (int i = 0; i < c; i++) {
      // Bit patterns are compared, so NaN equals NaN and 0.0 differs from -0.0, unlike indexOf.
      if (Double.doubleToLongBits(b[i]) != Double.doubleToLongBits(arr[i])) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    for (int i = 0; i < c; i++) {
      // Uses the same bit patterns as equals, so lists that are equal also hash equal.
      result = (31 * result) + g0.b(Double.doubleToLongBits(b[i]));
    }
    return result;
  }

  @Override
  public final f0 b(int capacity) {
    // A smaller capacity would drop elements; Arrays.copyOf pads extra slots with 0.0.
    if (capacity < c) {
      throw new IllegalArgumentException();
    }
    return new y_2(Arrays.copyOf(b, capacity), c);
  }

  @Override
  public final Object get(int index) {
    g(index);
    return b[index];
  }

  @Override
  public final int indexOf(Object element) {
    if (!(element instanceof Double)) {
      return -1;
    }
    double unboxedElement = (Double) element;
    int numElems = size();
    for (int i = 0; i < numElems; i++) {
      // Uses ==, so NaN is never found and -0.0 matches 0.0.
      if (b[i] == unboxedElement) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final boolean contains(Object element) {
    return indexOf(element) != -1;
  }

  @Override
  public final int size() {
    return c;
  }

  @Override
  public final Object set(int index, Object element) {
    // The cast runs first, so a null or non-Double throws before the list is checked or changed.
    double unboxedElement = (Double) element;
    e();
    g(index);
    double previousValue = b[index];
    b[index] = unboxedElement;
    return previousValue;
  }

  @Override
  public final boolean add(Object element) {
    f((Double) element);
    return true;
  }

  @Override
  public final void add(int index, Object element) {
    double unboxedElement = (Double) element;
    e();
    if (index < 0 || index > c) {
      throw new IndexOutOfBoundsException(StringBuilders.withNumber(index, "Index:", ", Size:").append(c).toString());
    }

    // Index may equal c, which appends.
    if (c < b.length) {
      // Shift everything over to make room
      System.arraycopy(b, index, b, index + 1, c - index);
    } else {
      // Grow the backing array
      int newSize = ((c * 3) / 2) + 1;
      final double[] newArray = new double[newSize];

      // Copy the first part directly
      System.arraycopy(b, 0, newArray, 0, index);

      // Copy the rest shifted over by one to make room
      System.arraycopy(b, index, newArray, index + 1, c - index);
      b = newArray;
    }

    b[index] = unboxedElement;
    c++;
    modCount++;
  }

  /**
   * Appends {@code element} without boxing it.
   */
  public final void f(double element) {
    e();
    if (c == b.length) {
      final int newCapacity = ((c * 3) / 2) + 1;
      final double[] newArray = new double[newCapacity];

      System.arraycopy(b, 0, newArray, 0, c);
      b = newArray;
    }

    // Writes at the old c, then grows the size by one.
    b[c++] = element;
  }

  @Override
  public final boolean addAll(Collection collection) {
    e();

    Charset charset = g0.a;
    // throws NullPointerException if collection is null
    collection.getClass();

    if (!(collection instanceof y_2)) {
      return super.addAll(collection);
    }

    y_2 list = (y_2) collection;
    if (list.c == 0) {
      return false;
    }

    // Example: c = MAX_VALUE-2 and list.c = 3 leaves room for only 2, so it throws.
    int overflow = Integer.MAX_VALUE - c;
    if (overflow < list.c) {
      // We can't actually represent a list this large.
      throw new OutOfMemoryError();
    }

    int newSize = c + list.c;
    if (newSize > b.length) {
      // Grows to exactly the new size, with no spare room.
      b = Arrays.copyOf(b, newSize);
    }

    System.arraycopy(list.b, 0, b, c, list.c);
    c = newSize;
    modCount++;
    return true;
  }

  @Override
  public final Object remove(int index) {
    e();
    g(index);
    double value = b[index];
    // Removing the last element needs no shift.
    if (index < c - 1) {
      System.arraycopy(b, index + 1, b, index, c - index - 1);
    }
    c--;
    modCount++;
    return value;
  }

  /**
   * Throws if {@code index} is not the position of an element.
   */
  public final void g(int index) {
    // Valid range is 0 to c-1, not the array length.
    if (index < 0 || index >= c) {
      throw new IndexOutOfBoundsException(StringBuilders.withNumber(index, "Index:", ", Size:").append(c).toString());
    }
  }
}
