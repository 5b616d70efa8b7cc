/*
 * Wraps a native type description and offers static factories for node, item, empty, document and
 * named types. Each factory forwards its arguments to a zorba_apiJNI entry point and wraps the
 * result as an owning TypeIdentifier. Overloads without a quantifier call a separate native entry
 * point instead of supplying a Java default. Element and attribute types nest another
 * TypeIdentifier as content type, passed by address, and getContentType() returns a new owning
 * wrapper for it.
 */
package org.altevik.api;

public class TypeIdentifier {
  /**
   * Native address of the type; it is 0 after delete().
   */
  private long swigCPtr;
  /**
   * Whether delete() frees the native type. Every factory and getter in this class sets it to
   * true.
   */
  protected boolean swigCMemOwn;

  protected TypeIdentifier(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TypeIdentifier obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: ownership is cleared before the native free, and the address is
   * zeroed whether or not it was owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zorba_apiJNI.delete_TypeIdentifier(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Copies through the native side; a null argument sends address 0.
   */
  public TypeIdentifier(TypeIdentifier lIdentifier) {
    this(zorba_apiJNI.new_TypeIdentifier__SWIG_0(getCPtr(lIdentifier), lIdentifier), true);
  }

  public TypeIdentifier(SWIGTYPE_p_zorba__TypeIdentifier_t lIdentifier) {
    this(zorba_apiJNI.new_TypeIdentifier__SWIG_1(SWIGTYPE_p_zorba__TypeIdentifier_t.getCPtr(lIdentifier)), true);
  }

  /**
   * Each call gives a new owning wrapper, separate from this one, so deleting it leaves this type
   * untouched.
   */
  public TypeIdentifier getContentType() {
    return new TypeIdentifier(zorba_apiJNI.TypeIdentifier_getContentType(swigCPtr, this), true);
  }

  /**
   * getKind() and getQuantifier() return raw int codes unchanged from the native side.
   */
  public int getKind() {
    return zorba_apiJNI.TypeIdentifier_getKind(swigCPtr, this);
  }

  public String getLocalName() {
    return zorba_apiJNI.TypeIdentifier_getLocalName(swigCPtr, this);
  }

  public int getQuantifier() {
    return zorba_apiJNI.TypeIdentifier_getQuantifier(swigCPtr, this);
  }

  public int getRefCount() {
    return zorba_apiJNI.TypeIdentifier_getRefCount(swigCPtr, this);
  }

  public String getUri() {
    return zorba_apiJNI.TypeIdentifier_getUri(swigCPtr, this);
  }

  public boolean isLocalNameWildcard() {
    return zorba_apiJNI.TypeIdentifier_isLocalNameWildcard(swigCPtr, this);
  }

  public boolean isUriWildcard() {
    return zorba_apiJNI.TypeIdentifier_isUriWildcard(swigCPtr, this);
  }

  /**
   * The quantifier code goes to the native call unchecked.
   */
  public static TypeIdentifier createAnyNodeType(int quantifier) {
    return new TypeIdentifier(zorba_apiJNI.TypeIdentifier_createAnyNodeType__SWIG_0(quantifier), true);
  }

  /**
   * Calls its own native entry point rather than the overload above, so the quantifier used when
   * none is given is chosen natively.
   */
  public static TypeIdentifier createAnyNodeType() {
    return new TypeIdentifier(zorba_apiJNI.TypeIdentifier_createAnyNodeType__SWIG_1(), true);
  }

  /**
   * contentType may be null, which sends address 0. The new type is its own owning wrapper, and
   * contentType keeps its ownership, so it still needs its own delete().
   */
  public static TypeIdentifier createAttributeType(String uri, boolean uriWildcard, String localName, boolean localNameWildcard, TypeIdentifier contentType, int quantifier) {
    return new TypeIdentifier(zorba_apiJNI.TypeIdentifier_createAttributeType__SWIG_0(uri, uriWildcard, localName, localNameWildcard, getCPtr(contentType), contentType, quantifier), true);
  }

  public static TypeIdentifier createAttributeType(String uri, boolean uriWildcard, String localName, boolean localNameWildcard, TypeIdentifier contentType) {
    return new TypeIdentifier(zorba_apiJNI.TypeIdentifier_createAttributeType__SWIG_1(uri, uriWildcard, localName, localNameWildcard, getCPtr(contentType), contentType), true);
  }

  public static TypeIdentifier createCommentType(int quantifier) {
    return new TypeIdentifier(zorba_apiJNI.TypeIdentifier_createCommentType__SWIG_0(quantifier), true);
  }

  public static TypeIdentifier createCommentType() {
    return new TypeIdentifier(zorba_apiJNI.TypeIdentifier_createCommentType__SWIG_1(), true);
  }

  /**
   * Document and empty types take no quantifier and have a single native entry point each.
   */
  public static TypeIdentifier createDocumentType() {
    return new TypeIdentifier(zorba_apiJNI.TypeIdentifier_createDocumentType(), true);
  }

  /**
   * Handles arguments as createAttributeType does: wildcard flags go along with the names, and a
   * null contentType becomes 0.
   */
  public static TypeIdentifier createElementType(String uri, boolean uriWildcard, String localName, boolean localNameWildcard, TypeIdentifier contentType, int quantifier) {
    return new TypeIdentifier(zorba_apiJNI.TypeIdentifier_createElementType__SWIG_0(uri, uriWildcard, localName, localNameWildcard, getCPtr(contentType), contentType, quantifier), true);
  }

  public static TypeIdentifier createElementType(String uri, boolean uriWildcard, String localName, boolean localNameWildcard, TypeIdentifier contentType) {
    return new TypeIdentifier(zorba_apiJNI.TypeIdentifier_createElementType__SWIG_1(uri, uriWildcard, localName, localNameWildcard, getCPtr(contentType), contentType), true);
  }

  public static TypeIdentifier createEmptyType() {
    return new TypeIdentifier(zorba_apiJNI.TypeIdentifier_createEmptyType(), true);
  }

  public static TypeIdentifier createItemType(int quantifier) {
    return new TypeIdentifier(zorba_apiJNI.TypeIdentifier_createItemType__SWIG_0(quantifier), true);
  }

  public static TypeIdentifier createItemType() {
    return new TypeIdentifier(zorba_apiJNI.TypeIdentifier_createItemType__SWIG_1(), true);
  }

  /**
   * Names a type by namespace URI and local name; both strings go to the native side unchecked.
   */
  public static TypeIdentifier createNamedType(String typeURI, String typeName, int quantifier) {
    return new TypeIdentifier(zorba_apiJNI.TypeIdentifier_createNamedType__SWIG_0(typeURI, typeName, quantifier), true);
  }

  public static TypeIdentifier createNamedType(String typeURI, String typeName) {
    return new TypeIdentifier(zorba_apiJNI.TypeIdentifier_createNamedType__SWIG_1(typeURI, typeName), true);
  }

  public static TypeIdentifier createPIType(int quantifier) {
    return new TypeIdentifier(zorba_apiJNI.TypeIdentifier_createPIType__SWIG_0(quantifier), true);
  }

  public static TypeIdentifier createPIType() {
    return new TypeIdentifier(zorba_apiJNI.TypeIdentifier_createPIType__SWIG_1(), true);
  }

  public static TypeIdentifier createTextType(int quantifier) {
    return new TypeIdentifier(zorba_apiJNI.TypeIdentifier_createTextType__SWIG_0(quantifier), true);
  }

  public static TypeIdentifier createTextType() {
    return new TypeIdentifier(zorba_apiJNI.TypeIdentifier_createTextType__SWIG_1(), true);
  }

}
