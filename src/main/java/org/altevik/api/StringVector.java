/*
 * Wraps a native vector of strings, with every operation forwarding swigCPtr and this to
 * zorba_apiJNI. Elements cross as plain Java Strings rather than wrappers. The StaticContext path
 * setters take these vectors by address.
 */
package org.altevik.api;

public class StringVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected StringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native vector only when owned; an explicit call releases the memory without waiting
   * for finalization.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zorba_apiJNI.delete_StringVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringVector() {
    this(zorba_apiJNI.new_StringVector__SWIG_0(), true);
  }

  public StringVector(long n) {
    this(zorba_apiJNI.new_StringVector__SWIG_1(n), true);
  }

  public long size() {
    return zorba_apiJNI.StringVector_size(swigCPtr, this);
  }

  public long capacity() {
    return zorba_apiJNI.StringVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    zorba_apiJNI.StringVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return zorba_apiJNI.StringVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    zorba_apiJNI.StringVector_clear(swigCPtr, this);
  }

  public void add(String x) {
    zorba_apiJNI.StringVector_add(swigCPtr, this, x);
  }

  /**
   * The index is an int while size() returns a long; no bounds check happens in Java.
   */
  public String get(int i) {
    return zorba_apiJNI.StringVector_get(swigCPtr, this, i);
  }

  public void set(int i, String val) {
    zorba_apiJNI.StringVector_set(swigCPtr, this, i, val);
  }

}
