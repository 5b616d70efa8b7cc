/*
 * Wraps a native vector of items with list-style calls; each method forwards this wrapper's
 * pointer to zorba_apiJNI and returns the native result unchanged. The wrapper owns the vectors
 * its public constructors allocate and frees them once through delete or finalization.
 */
package org.altevik.api;

public class ItemVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ItemVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ItemVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zorba_apiJNI.delete_ItemVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ItemVector() {
    this(zorba_apiJNI.new_ItemVector__SWIG_0(), true);
  }

  /**
   * n is forwarded as the native constructor argument. capacity and reserve report and request
   * storage separately from size.
   */
  public ItemVector(long n) {
    this(zorba_apiJNI.new_ItemVector__SWIG_1(n), true);
  }

  public long size() {
    return zorba_apiJNI.ItemVector_size(swigCPtr, this);
  }

  public long capacity() {
    return zorba_apiJNI.ItemVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    zorba_apiJNI.ItemVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return zorba_apiJNI.ItemVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    zorba_apiJNI.ItemVector_clear(swigCPtr, this);
  }

  public void add(Item x) {
    zorba_apiJNI.ItemVector_add(swigCPtr, this, Item.getCPtr(x), x);
  }

  /**
   * Returns a non-owning Item for the element, so its delete frees nothing. The index is an int,
   * although size returns a long.
   */
  public Item get(int i) {
    return new Item(zorba_apiJNI.ItemVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, Item val) {
    zorba_apiJNI.ItemVector_set(swigCPtr, this, i, Item.getCPtr(val), val);
  }

}
