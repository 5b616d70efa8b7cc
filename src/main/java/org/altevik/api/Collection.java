/*
 * Holds a native collection handle and whether this wrapper owns it. delete, also run by finalize,
 * frees an owned handle at most once, then zeroes the pointer so later calls do nothing.
 */
package org.altevik.api;

public class Collection {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Collection(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Collection obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zorba_apiJNI.delete_Collection(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
