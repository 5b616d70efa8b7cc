/*
 * Wraps a native item with the same ownership scheme: delete clears ownership before freeing, then
 * zeroes the pointer so later calls are no-ops.
 */
package org.altevik.api;

public class Item {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Item(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Item obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zorba_apiJNI.delete_Item(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
