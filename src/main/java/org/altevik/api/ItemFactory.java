/*
 * Wraps a native item factory behind JNI. Every create method hands this object's native pointer,
 * plus the native pointers of any wrapper arguments, to a matching static in zorba_apiJNI. It then
 * wraps the returned pointer in a new Item that owns it. Overloaded Java methods map to distinct
 * native entry points (suffixes __SWIG_0, __SWIG_1, ...), so the Java argument types alone pick
 * which native variant runs. The only state is the native pointer and an ownership flag; after
 * delete, every call passes pointer 0.
 */
package org.altevik.api;

import java.math.BigInteger;

public class ItemFactory {
  /**
   * Address of the native factory, held as a long; set to zero by delete.
   */
  private long swigCPtr;
  /**
   * True while this wrapper must free the native object; protected, so classes in the package and
   * subclasses can read or clear it.
   */
  protected boolean swigCMemOwn;

  /**
   * Wraps an existing native pointer without allocating; cMemoryOwn decides whether delete frees
   * it. The public constructors route here with true, so those objects own what they allocate.
   */
  protected ItemFactory(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Unwraps a wrapper for a native call; a null wrapper maps to pointer 0 instead of throwing.
   */
  protected static long getCPtr(ItemFactory obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete when the garbage collector reclaims the wrapper, so an owned factory that was
   * never deleted explicitly is freed then; after an explicit delete this does nothing, as the
   * pointer is already 0.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Idempotent and synchronized: the first call frees the native object only if this wrapper owns
   * it, and in every case zeroes the pointer, so a second call or the finalizer finds 0 and skips
   * the free. A non-owning wrapper just forgets its pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Ownership is dropped before the native free, so the wrapper never again claims memory
        // that has been released.
        swigCMemOwn = false;
        zorba_apiJNI.delete_ItemFactory(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Allocates a new owned native factory from the opaque argument; only its raw pointer is sent,
   * since the opaque holder has no Java-side ownership to protect.
   */
  public ItemFactory(SWIGTYPE_p_zorba__ItemFactory arg0) {
    this(zorba_apiJNI.new_ItemFactory__SWIG_0(SWIGTYPE_p_zorba__ItemFactory.getCPtr(arg0)), true);
  }

  /**
   * Builds a new owned native factory from another wrapper's native object. arg0 itself is passed
   * too, which keeps it reachable while the native call runs, so its finalizer cannot free the
   * source mid-call; a null arg0 sends pointer 0.
   */
  public ItemFactory(ItemFactory arg0) {
    this(zorba_apiJNI.new_ItemFactory__SWIG_1(ItemFactory.getCPtr(arg0), arg0), true);
  }

  /**
   * The pattern for every create method below: the native result pointer is wrapped in a new Item
   * with ownership true, so each call yields a separate Item whose delete or finalizer frees that
   * native item.
   */
  public Item createAnyURI(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createAnyURI(swigCPtr, this, arg0), true);
  }

  /**
   * Each Item argument is sent as both its native pointer and its Java object, keeping the
   * arguments reachable during the call; a null argument sends pointer 0.
   */
  public Item createAttributeNode(Item arg0, Item arg1, Item arg2, Item arg3) {
    return new Item(zorba_apiJNI.ItemFactory_createAttributeNode__SWIG_0(swigCPtr, this, Item.getCPtr(arg0), arg0, Item.getCPtr(arg1), arg1, Item.getCPtr(arg2), arg2, Item.getCPtr(arg3), arg3), true);
  }

  /**
   * Differs from the overload above only in the last argument, an ItemVector instead of a single
   * Item, which selects the __SWIG_1 entry point.
   */
  public Item createAttributeNode(Item arg0, Item arg1, Item arg2, ItemVector arg3) {
    return new Item(zorba_apiJNI.ItemFactory_createAttributeNode__SWIG_1(swigCPtr, this, Item.getCPtr(arg0), arg0, Item.getCPtr(arg1), arg1, Item.getCPtr(arg2), arg2, ItemVector.getCPtr(arg3), arg3), true);
  }

  /**
   * Three overloads reach three native variants: a String with a long, a native stream, or a raw
   * byte pointer with a long.
   */
  public Item createBase64Binary(String arg0, long arg1) {
    return new Item(zorba_apiJNI.ItemFactory_createBase64Binary__SWIG_0(swigCPtr, this, arg0, arg1), true);
  }

  /**
   * The stream holder is opaque, so only its raw pointer is sent, without the Java object, unlike
   * the Item-taking methods.
   */
  public Item createBase64Binary(SWIGTYPE_p_std__istream arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createBase64Binary__SWIG_1(swigCPtr, this, SWIGTYPE_p_std__istream.getCPtr(arg0)), true);
  }

  public Item createBase64Binary(SWIGTYPE_p_unsigned_char arg0, long arg1) {
    return new Item(zorba_apiJNI.ItemFactory_createBase64Binary__SWIG_2(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(arg0), arg1), true);
  }

  public Item createBoolean(boolean arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createBoolean(swigCPtr, this, arg0), true);
  }

  /**
   * Takes a Java char, an unsigned 16-bit value from 0 to 65535, passed to native code unchanged.
   */
  public Item createByte(char arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createByte(swigCPtr, this, arg0), true);
  }

  public Item createCommentNode(Item arg0, String arg1) {
    return new Item(zorba_apiJNI.ItemFactory_createCommentNode(swigCPtr, this, Item.getCPtr(arg0), arg0, arg1), true);
  }

  public Item createDate(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createDate__SWIG_0(swigCPtr, this, arg0), true);
  }

  /**
   * Three shorts go to the __SWIG_1 variant; the String overload above uses __SWIG_0. No value is
   * checked or converted on the Java side.
   */
  public Item createDate(short arg0, short arg1, short arg2) {
    return new Item(zorba_apiJNI.ItemFactory_createDate__SWIG_1(swigCPtr, this, arg0, arg1, arg2), true);
  }

  public Item createDateTime(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createDateTime__SWIG_0(swigCPtr, this, arg0), true);
  }

  /**
   * Five shorts, a double and a final short are passed in that order; the double is the only
   * fractional argument.
   */
  public Item createDateTime(short arg0, short arg1, short arg2, short arg3, short arg4, double arg5, short arg6) {
    return new Item(zorba_apiJNI.ItemFactory_createDateTime__SWIG_1(swigCPtr, this, arg0, arg1, arg2, arg3, arg4, arg5, arg6), true);
  }

  public Item createDecimal(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createDecimal(swigCPtr, this, arg0), true);
  }

  /**
   * Separate names, not overloads: createDecimalFromLong(5) and createDecimalFromDouble(5) reach
   * different native functions, although 5 could widen to either type.
   */
  public Item createDecimalFromDouble(double arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createDecimalFromDouble(swigCPtr, this, arg0), true);
  }

  public Item createDecimalFromLong(long arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createDecimalFromLong(swigCPtr, this, arg0), true);
  }

  public Item createDouble(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createDouble__SWIG_0(swigCPtr, this, arg0), true);
  }

  /**
   * Overloaded with the String form: createDouble(1.5) picks this __SWIG_1 variant and
   * createDouble("1.5") the __SWIG_0 one.
   */
  public Item createDouble(double arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createDouble__SWIG_1(swigCPtr, this, arg0), true);
  }

  public Item createDuration(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createDuration__SWIG_0(swigCPtr, this, arg0), true);
  }

  /**
   * Five shorts and a double go to the numeric native variant; the String form above is __SWIG_0.
   */
  public Item createDuration(short arg0, short arg1, short arg2, short arg3, short arg4, double arg5) {
    return new Item(zorba_apiJNI.ItemFactory_createDuration__SWIG_1(swigCPtr, this, arg0, arg1, arg2, arg3, arg4, arg5), true);
  }

  public Item createDayTimeDuration(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createDayTimeDuration(swigCPtr, this, arg0), true);
  }

  public Item createYearMonthDuration(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createYearMonthDuration(swigCPtr, this, arg0), true);
  }

  public Item createDocumentNode(String arg0, String arg1) {
    return new Item(zorba_apiJNI.ItemFactory_createDocumentNode(swigCPtr, this, arg0, arg1), true);
  }

  /**
   * The trailing StringPairVector selects __SWIG_0, and the overload below without it calls
   * __SWIG_1. The two booleans pass through unchanged.
   */
  public Item createElementNode(Item arg0, Item arg1, Item arg2, boolean arg3, boolean arg4, StringPairVector arg5) {
    return new Item(zorba_apiJNI.ItemFactory_createElementNode__SWIG_0(swigCPtr, this, Item.getCPtr(arg0), arg0, Item.getCPtr(arg1), arg1, Item.getCPtr(arg2), arg2, arg3, arg4, StringPairVector.getCPtr(arg5), arg5), true);
  }

  public Item createElementNode(Item arg0, Item arg1, Item arg2, boolean arg3, boolean arg4) {
    return new Item(zorba_apiJNI.ItemFactory_createElementNode__SWIG_1(swigCPtr, this, Item.getCPtr(arg0), arg0, Item.getCPtr(arg1), arg1, Item.getCPtr(arg2), arg2, arg3, arg4), true);
  }

  public Item createFloat(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createFloat__SWIG_0(swigCPtr, this, arg0), true);
  }

  /**
   * createFloat(1.5f) lands here; createFloat("1.5") reaches __SWIG_0.
   */
  public Item createFloat(float arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createFloat__SWIG_1(swigCPtr, this, arg0), true);
  }

  public Item createGDay(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createGDay__SWIG_0(swigCPtr, this, arg0), true);
  }

  public Item createGDay(short arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createGDay__SWIG_1(swigCPtr, this, arg0), true);
  }

  public Item createGMonth(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createGMonth__SWIG_0(swigCPtr, this, arg0), true);
  }

  public Item createGMonth(short arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createGMonth__SWIG_1(swigCPtr, this, arg0), true);
  }

  public Item createGMonthDay(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createGMonthDay__SWIG_0(swigCPtr, this, arg0), true);
  }

  public Item createGMonthDay(short arg0, short arg1) {
    return new Item(zorba_apiJNI.ItemFactory_createGMonthDay__SWIG_1(swigCPtr, this, arg0, arg1), true);
  }

  /**
   * The suffix order flips here: the short form is __SWIG_0 and the String form is __SWIG_1, the
   * reverse of createGDay, createGMonth and createGMonthDay.
   */
  public Item createGYear(short arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createGYear__SWIG_0(swigCPtr, this, arg0), true);
  }

  public Item createGYear(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createGYear__SWIG_1(swigCPtr, this, arg0), true);
  }

  public Item createGYearMonth(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createGYearMonth__SWIG_0(swigCPtr, this, arg0), true);
  }

  public Item createGYearMonth(short arg0, short arg1) {
    return new Item(zorba_apiJNI.ItemFactory_createGYearMonth__SWIG_1(swigCPtr, this, arg0, arg1), true);
  }

  /**
   * Unlike createBase64Binary, this has a single native variant, taking a String and a long.
   */
  public Item createHexBinary(String arg0, long arg1) {
    return new Item(zorba_apiJNI.ItemFactory_createHexBinary(swigCPtr, this, arg0, arg1), true);
  }

  public Item createInt(int arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createInt(swigCPtr, this, arg0), true);
  }

  public Item createInteger(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createInteger__SWIG_0(swigCPtr, this, arg0), true);
  }

  /**
   * createInteger(42L) lands on this __SWIG_1 variant, and createInteger("42") on __SWIG_0.
   */
  public Item createInteger(long arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createInteger__SWIG_1(swigCPtr, this, arg0), true);
  }

  public Item createLong(long arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createLong(swigCPtr, this, arg0), true);
  }

  public Item createNCName(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createNCName(swigCPtr, this, arg0), true);
  }

  /**
   * Takes a long, while createNonNegativeInteger and createPositiveInteger take a BigInteger.
   */
  public Item createNegativeInteger(long arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createNegativeInteger(swigCPtr, this, arg0), true);
  }

  /**
   * The BigInteger object goes to native code directly, with no conversion or sign check on the
   * Java side.
   */
  public Item createNonNegativeInteger(BigInteger arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createNonNegativeInteger(swigCPtr, this, arg0), true);
  }

  public Item createNonPositiveInteger(long arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createNonPositiveInteger(swigCPtr, this, arg0), true);
  }

  /**
   * The first argument is an Item sent as pointer plus object; the other three are sent as Java
   * strings.
   */
  public Item createPiNode(Item arg0, String arg1, String arg2, String arg3) {
    return new Item(zorba_apiJNI.ItemFactory_createPiNode(swigCPtr, this, Item.getCPtr(arg0), arg0, arg1, arg2, arg3), true);
  }

  public Item createPositiveInteger(BigInteger arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createPositiveInteger(swigCPtr, this, arg0), true);
  }

  /**
   * The three-, two- and one-String overloads reach __SWIG_0, __SWIG_1 and __SWIG_2 respectively.
   */
  public Item createQName(String arg0, String arg1, String arg2) {
    return new Item(zorba_apiJNI.ItemFactory_createQName__SWIG_0(swigCPtr, this, arg0, arg1, arg2), true);
  }

  public Item createQName(String arg0, String arg1) {
    return new Item(zorba_apiJNI.ItemFactory_createQName__SWIG_1(swigCPtr, this, arg0, arg1), true);
  }

  public Item createQName(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createQName__SWIG_2(swigCPtr, this, arg0), true);
  }

  public Item createShort(short arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createShort(swigCPtr, this, arg0), true);
  }

  public Item createString(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createString(swigCPtr, this, arg0), true);
  }

  public Item createTextNode(Item arg0, String arg1) {
    return new Item(zorba_apiJNI.ItemFactory_createTextNode(swigCPtr, this, Item.getCPtr(arg0), arg0, arg1), true);
  }

  /**
   * Two shorts, a double and a short; the overload below drops the last short, and the String form
   * takes text, giving __SWIG_0, __SWIG_1 and __SWIG_2.
   */
  public Item createTime(short arg0, short arg1, double arg2, short arg3) {
    return new Item(zorba_apiJNI.ItemFactory_createTime__SWIG_0(swigCPtr, this, arg0, arg1, arg2, arg3), true);
  }

  public Item createTime(short arg0, short arg1, double arg2) {
    return new Item(zorba_apiJNI.ItemFactory_createTime__SWIG_1(swigCPtr, this, arg0, arg1, arg2), true);
  }

  public Item createTime(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createTime__SWIG_2(swigCPtr, this, arg0), true);
  }

  /**
   * Parameter types here are wider than the names suggest: a short for createUnsignedByte, an int
   * for createUnsignedShort, a long for createUnsignedInt and a BigInteger for createUnsignedLong.
   * So 200 or 65535 fit where a Java byte (max 127) or short (max 32767) would not.
   */
  public Item createUnsignedByte(short arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createUnsignedByte(swigCPtr, this, arg0), true);
  }

  public Item createUnsignedInt(long arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createUnsignedInt(swigCPtr, this, arg0), true);
  }

  public Item createUnsignedLong(BigInteger arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createUnsignedLong(swigCPtr, this, arg0), true);
  }

  public Item createUnsignedShort(int arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createUnsignedShort(swigCPtr, this, arg0), true);
  }

  /**
   * Sends only this factory's pointer and object.
   */
  public Item createJSONNull() {
    return new Item(zorba_apiJNI.ItemFactory_createJSONNull(swigCPtr, this), true);
  }

  public Item createJSONNumber(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createJSONNumber(swigCPtr, this, arg0), true);
  }

  /**
   * The opaque vector is sent as a raw pointer only, while the StringPairVector overload below
   * also passes the Java object.
   */
  public Item createJSONObject(SWIGTYPE_p_std__vectorT_std__pairT_Item_Item_t_t arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createJSONObject__SWIG_0(swigCPtr, this, SWIGTYPE_p_std__vectorT_std__pairT_Item_Item_t_t.getCPtr(arg0)), true);
  }

  public Item createJSONObject(StringPairVector arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createJSONObject__SWIG_1(swigCPtr, this, StringPairVector.getCPtr(arg0), arg0), true);
  }

  /**
   * An ItemVector selects __SWIG_0, a StringVector __SWIG_1.
   */
  public Item createJSONArray(ItemVector arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createJSONArray__SWIG_0(swigCPtr, this, ItemVector.getCPtr(arg0), arg0), true);
  }

  public Item createJSONArray(StringVector arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createJSONArray__SWIG_1(swigCPtr, this, StringVector.getCPtr(arg0), arg0), true);
  }

  /**
   * Same seven-value layout as createDateTime but reaches a separate native function; here the
   * String form is __SWIG_1.
   */
  public Item createDateTimeStamp(short arg0, short arg1, short arg2, short arg3, short arg4, double arg5, short arg6) {
    return new Item(zorba_apiJNI.ItemFactory_createDateTimeStamp__SWIG_0(swigCPtr, this, arg0, arg1, arg2, arg3, arg4, arg5, arg6), true);
  }

  public Item createDateTimeStamp(String arg0) {
    return new Item(zorba_apiJNI.ItemFactory_createDateTimeStamp__SWIG_1(swigCPtr, this, arg0), true);
  }

}
