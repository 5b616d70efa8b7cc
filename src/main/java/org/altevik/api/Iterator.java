/*
 * Wraps a native iterator that is opened, advanced with next and closed through separate native
 * calls. The wrapper only forwards these calls and keeps no open state itself; isOpen asks native
 * code. Ownership works as in the other wrappers.
 */
package org.altevik.api;

public class Iterator {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Iterator(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Iterator obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zorba_apiJNI.delete_Iterator(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Iterator() {
    this(zorba_apiJNI.new_Iterator__SWIG_0(), true);
  }

  public Iterator(Iterator arg0) {
    this(zorba_apiJNI.new_Iterator__SWIG_1(Iterator.getCPtr(arg0), arg0), true);
  }

  public Iterator(SWIGTYPE_p_zorba__Iterator_t arg0) {
    this(zorba_apiJNI.new_Iterator__SWIG_2(SWIGTYPE_p_zorba__Iterator_t.getCPtr(arg0)), true);
  }

  public Iterator(SWIGTYPE_p_zorba__Item arg0) {
    this(zorba_apiJNI.new_Iterator__SWIG_3(SWIGTYPE_p_zorba__Item.getCPtr(arg0)), true);
  }

  public void open() {
    zorba_apiJNI.Iterator_open(swigCPtr, this);
  }

  public boolean isOpen() {
    return zorba_apiJNI.Iterator_isOpen(swigCPtr, this);
  }

  /**
   * The caller's Item is sent as pointer plus object, and the native boolean is returned
   * unchanged.
   */
  public boolean next(Item arg0) {
    return zorba_apiJNI.Iterator_next(swigCPtr, this, Item.getCPtr(arg0), arg0);
  }

  public void close() {
    zorba_apiJNI.Iterator_close(swigCPtr, this);
  }

  /**
   * A native call on the iterator, distinct from delete: it leaves the pointer and ownership flag
   * as they are, so delete or finalization still runs later.
   */
  public void destroy() {
    zorba_apiJNI.Iterator_destroy(swigCPtr, this);
  }

}
