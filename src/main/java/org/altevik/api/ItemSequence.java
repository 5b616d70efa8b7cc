/*
 * Wraps a native item sequence that is built from another sequence, an opaque pointer or a single
 * Item, each allocating an owned native object. getIterator then yields an Iterator that owns its
 * native iterator. delete releases the sequence once.
 */
package org.altevik.api;

public class ItemSequence {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ItemSequence(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ItemSequence obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zorba_apiJNI.delete_ItemSequence(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ItemSequence(ItemSequence arg0) {
    this(zorba_apiJNI.new_ItemSequence__SWIG_0(ItemSequence.getCPtr(arg0), arg0), true);
  }

  public ItemSequence(SWIGTYPE_p_zorba__ItemSequence_t arg0) {
    this(zorba_apiJNI.new_ItemSequence__SWIG_1(SWIGTYPE_p_zorba__ItemSequence_t.getCPtr(arg0)), true);
  }

  public ItemSequence(Item arg0) {
    this(zorba_apiJNI.new_ItemSequence__SWIG_2(Item.getCPtr(arg0), arg0), true);
  }

  /**
   * Each call returns a separate owned Iterator wrapper, which needs its own delete or finalizer;
   * deleting the sequence does not touch it.
   */
  public Iterator getIterator() {
    return new Iterator(zorba_apiJNI.ItemSequence_getIterator(swigCPtr, this), true);
  }

}
