/*
 * Wraps a native pair of strings whose two fields are read and written through zorba_apiJNI
 * accessors. Nothing is cached in Java, so each get reflects the latest set.
 */
package org.altevik.api;

public class StringPair {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected StringPair(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringPair obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native pair only when owned. Pairs obtained from StringPairVector.get() are not
   * owned, so for them this only zeroes the address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zorba_apiJNI.delete_StringPair(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringPair() {
    this(zorba_apiJNI.new_StringPair__SWIG_0(), true);
  }

  public StringPair(String s1, String s2) {
    this(zorba_apiJNI.new_StringPair__SWIG_1(s1, s2), true);
  }

  /**
   * Copies via the native side; a null pair sends address 0.
   */
  public StringPair(StringPair pair) {
    this(zorba_apiJNI.new_StringPair__SWIG_2(getCPtr(pair), pair), true);
  }

  public void setFirst(String value) {
    zorba_apiJNI.StringPair_first_set(swigCPtr, this, value);
  }

  public String getFirst() {
    return zorba_apiJNI.StringPair_first_get(swigCPtr, this);
  }

  public void setSecond(String value) {
    zorba_apiJNI.StringPair_second_set(swigCPtr, this, value);
  }

  public String getSecond() {
    return zorba_apiJNI.StringPair_second_get(swigCPtr, this);
  }

}
