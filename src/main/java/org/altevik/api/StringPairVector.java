/*
 * Wraps a native vector of string pairs, forwarding size, capacity, reserve, clear, add, get and
 * set to zorba_apiJNI. Indexes travel as int while sizes come back as long, and
 * StaticContext.getNamespaceBindings() hands these out as owning wrappers.
 */
package org.altevik.api;

public class StringPairVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected StringPairVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringPairVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zorba_apiJNI.delete_StringPairVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringPairVector() {
    this(zorba_apiJNI.new_StringPairVector__SWIG_0(), true);
  }

  /**
   * n goes to the native call unchecked, including negative values.
   */
  public StringPairVector(long n) {
    this(zorba_apiJNI.new_StringPairVector__SWIG_1(n), true);
  }

  public long size() {
    return zorba_apiJNI.StringPairVector_size(swigCPtr, this);
  }

  public long capacity() {
    return zorba_apiJNI.StringPairVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    zorba_apiJNI.StringPairVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return zorba_apiJNI.StringPairVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    zorba_apiJNI.StringPairVector_clear(swigCPtr, this);
  }

  /**
   * x is passed by address, and a null pair sends 0.
   */
  public void add(StringPair x) {
    zorba_apiJNI.StringPairVector_add(swigCPtr, this, StringPair.getCPtr(x), x);
  }

  /**
   * Wraps element i without ownership, so delete() on the result releases nothing; no bounds check
   * happens in Java.
   */
  public StringPair get(int i) {
    return new StringPair(zorba_apiJNI.StringPairVector_get(swigCPtr, this, i), false);
  }

  /**
   * The index goes to the native side without a bounds check in Java, and val is passed by
   * address.
   */
  public void set(int i, StringPair val) {
    zorba_apiJNI.StringPairVector_set(swigCPtr, this, i, StringPair.getCPtr(val), val);
  }

}
