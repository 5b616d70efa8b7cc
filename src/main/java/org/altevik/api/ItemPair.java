/*
 * Wraps a native pair of two items. Constructors allocate an owned native pair, either empty, from
 * two Items, or from another pair. Setters pass an Item's pointer into either slot, and getters
 * return Items that do not own their native memory. delete and finalize release an owned pair
 * once, as in the other wrappers.
 */
package org.altevik.api;

public class ItemPair {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ItemPair(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ItemPair obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zorba_apiJNI.delete_ItemPair(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ItemPair() {
    this(zorba_apiJNI.new_ItemPair__SWIG_0(), true);
  }

  public ItemPair(Item arg0, Item arg1) {
    this(zorba_apiJNI.new_ItemPair__SWIG_1(Item.getCPtr(arg0), arg0, Item.getCPtr(arg1), arg1), true);
  }

  public ItemPair(ItemPair arg0) {
    this(zorba_apiJNI.new_ItemPair__SWIG_2(ItemPair.getCPtr(arg0), arg0), true);
  }

  public void setFirst(Item value) {
    zorba_apiJNI.ItemPair_first_set(swigCPtr, this, Item.getCPtr(value), value);
  }

  public Item getFirst() {
    long cPtr = zorba_apiJNI.ItemPair_first_get(swigCPtr, this);
    // A zero pointer from native code becomes null; otherwise the Item is built with ownership
    // false, so deleting it frees nothing.
    return (cPtr == 0) ? null : new Item(cPtr, false);
  }

  public void setSecond(Item value) {
    zorba_apiJNI.ItemPair_second_set(swigCPtr, this, Item.getCPtr(value), value);
  }

  public Item getSecond() {
    long cPtr = zorba_apiJNI.ItemPair_second_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Item(cPtr, false);
  }

}
