/*
 * Wraps a native store object by address. Construction and copying go through zorba_apiJNI and
 * give owning wrappers, which delete() or finalization frees.
 */
package org.altevik.api;

public class Store {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Store(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Store obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zorba_apiJNI.delete_Store(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Store() {
    this(zorba_apiJNI.new_Store__SWIG_0(), true);
  }

  public Store(Store lStore) {
    this(zorba_apiJNI.new_Store__SWIG_1(getCPtr(lStore), lStore), true);
  }

  /**
   * Returns null when the native side gives address 0, and otherwise a non-owning opaque wrapper,
   * so discarding it never frees the store.
   */
  public SWIGTYPE_p_void getStore() {
    long cPtr = zorba_apiJNI.Store_getStore(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

}
