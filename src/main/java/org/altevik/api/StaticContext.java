/*
 * Wraps a native static context held at a long address, forwarding every getter and setter to a
 * static method on zorba_apiJNI along with that address and this object. Modes travel as raw int
 * codes, and boolean results come straight back from the native call. Returned objects (child
 * contexts, binding vectors, collection managers, type identifiers) are wrapped as owners, so each
 * frees its own native memory when deleted or finalized. delete() must be the last call, because
 * afterwards swigCPtr is 0 and every forwarded call receives 0.
 */
package org.altevik.api;

public class StaticContext {
  /**
   * Native address of the wrapped context; it is 0 once delete() has run or when the wrapper was
   * built from a null pointer.
   */
  private long swigCPtr;
  /**
   * True when this wrapper must free the native object in delete(); it is cleared before the free
   * so the free happens at most once.
   */
  protected boolean swigCMemOwn;

  /**
   * Stores the address as given, with no check; cMemoryOwn decides whether delete() will release
   * it.
   */
  protected StaticContext(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to address 0, so callers can pass null through to the native side without
   * a NullPointerException here.
   */
  protected static long getCPtr(StaticContext obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets the garbage collector release owned native memory when delete() was never called; a
   * repeat after an explicit delete() does nothing.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that finalize() and an explicit call cannot both free the object. Ownership is
   * dropped before the native free, and swigCPtr is zeroed even for non-owning wrappers, so any
   * second call finds 0 and returns.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zorba_apiJNI.delete_StaticContext(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Copies through the native side, and a null argument sends address 0; the new wrapper owns its
   * copy.
   */
  public StaticContext(StaticContext aStaticContext) {
    this(zorba_apiJNI.new_StaticContext__SWIG_0(getCPtr(aStaticContext), aStaticContext), true);
  }

  /**
   * Builds an owning wrapper from an opaque pointer wrapper; a null argument also sends address 0.
   */
  public StaticContext(SWIGTYPE_p_zorba__StaticContext_t aStaticContext) {
    this(zorba_apiJNI.new_StaticContext__SWIG_1(SWIGTYPE_p_zorba__StaticContext_t.getCPtr(aStaticContext)), true);
  }

  public void addColation(String aColationURI) {
    // Passing this next to swigCPtr keeps the wrapper referenced for the whole native call, so
    // finalize() cannot free the address while the call runs.
    zorba_apiJNI.StaticContext_addColation(swigCPtr, this, aColationURI);
  }

  /**
   * Returns the native boolean verdict unchanged; no validation of ns or uri happens in Java.
   */
  public boolean addNamespace(String ns, String uri) {
    return zorba_apiJNI.StaticContext_addNamespace(swigCPtr, this, ns, uri);
  }

  public boolean containsFunction(String URI, String aLocalName, int anArity) {
    return zorba_apiJNI.StaticContext_containsFunction(swigCPtr, this, URI, aLocalName, anArity);
  }

  /**
   * The child is wrapped as an owner, so it needs its own delete() or finalization, apart from
   * this context.
   */
  public StaticContext createChildContext() {
    return new StaticContext(zorba_apiJNI.StaticContext_createChildContext(swigCPtr, this), true);
  }

  public void declareOption(Item nameqname, String value) {
    zorba_apiJNI.StaticContext_declareOption(swigCPtr, this, Item.getCPtr(nameqname), nameqname, value);
  }

  public void disableFunction(Item aQName, int anArity) {
    zorba_apiJNI.StaticContext_disableFunction(swigCPtr, this, Item.getCPtr(aQName), aQName, anArity);
  }

  public String getBaseURI() {
    return zorba_apiJNI.StaticContext_getBaseURI(swigCPtr, this);
  }

  /**
   * These mode getters return raw int codes unchanged from the native side.
   */
  public int getBoundarySpacePolicy() {
    return zorba_apiJNI.StaticContext_getBoundarySpacePolicy(swigCPtr, this);
  }

  public int getConstructionMode() {
    return zorba_apiJNI.StaticContext_getConstructionMode(swigCPtr, this);
  }

  public int getCopyNamespacesModePreserve() {
    return zorba_apiJNI.StaticContext_getCopyNamespacesModePreserve(swigCPtr, this);
  }

  public int getCopyNamespacesModeInherit() {
    return zorba_apiJNI.StaticContext_getCopyNamespacesModeInherit(swigCPtr, this);
  }

  public int getDefaultOrderForEmptySequences() {
    return zorba_apiJNI.StaticContext_getDefaultOrderForEmptySequences(swigCPtr, this);
  }

  public int getOrderingMode() {
    return zorba_apiJNI.StaticContext_getOrderingMode(swigCPtr, this);
  }

  public int getRevalidationMode() {
    return zorba_apiJNI.StaticContext_getRevalidationMode(swigCPtr, this);
  }

  public int getXPath1_0CompatibMode() {
    return zorba_apiJNI.StaticContext_getXPath1_0CompatibMode(swigCPtr, this);
  }

  public String getDefaultCollation() {
    return zorba_apiJNI.StaticContext_getDefaultCollation(swigCPtr, this);
  }

  public String getDefaultElementAndTypeNamespace() {
    return zorba_apiJNI.StaticContext_getDefaultElementAndTypeNamespace(swigCPtr, this);
  }

  public String getDefaultFunctionNamespace() {
    return zorba_apiJNI.StaticContext_getDefaultFunctionNamespace(swigCPtr, this);
  }

  /**
   * Each call returns a new owning StringPairVector; pairs read from it with get() are non-owning
   * wrappers.
   */
  public StringPairVector getNamespaceBindings() {
    return new StringPairVector(zorba_apiJNI.StaticContext_getNamespaceBindings(swigCPtr, this), true);
  }

  public String getNamespaceURIByPrefix(String prefix) {
    return zorba_apiJNI.StaticContext_getNamespaceURIByPrefix(swigCPtr, this, prefix);
  }

  /**
   * value is an opaque native string pointer passed by address, not a Java String; the boolean
   * comes straight from the native call.
   */
  public boolean getOption(Item nameqname, SWIGTYPE_p_std__string value) {
    return zorba_apiJNI.StaticContext_getOption(swigCPtr, this, Item.getCPtr(nameqname), nameqname, SWIGTYPE_p_std__string.getCPtr(value));
  }

  /**
   * aHints may be null, which sends address 0 for the hints.
   */
  public void loadProlog(String aProlog, CompilerHints aHints) {
    zorba_apiJNI.StaticContext_loadProlog(swigCPtr, this, aProlog, CompilerHints.getCPtr(aHints), aHints);
  }

  /**
   * Each call wraps a new owning manager object instead of reusing an earlier one.
   */
  public StaticCollectionManager getStaticCollectionManager() {
    return new StaticCollectionManager(zorba_apiJNI.StaticContext_getStaticCollectionManager(swigCPtr, this), true);
  }

  public void getExternalVariables(Iterator varnames) {
    zorba_apiJNI.StaticContext_getExternalVariables(swigCPtr, this, Iterator.getCPtr(varnames), varnames);
  }

  /**
   * Like the two getters after it, this returns a new owning TypeIdentifier that frees its native
   * memory on delete() or finalization.
   */
  public TypeIdentifier getCollectionType(String aCollectionURI) {
    return new TypeIdentifier(zorba_apiJNI.StaticContext_getCollectionType(swigCPtr, this, aCollectionURI), true);
  }

  public TypeIdentifier getDocumentType(String aDocumentURI) {
    return new TypeIdentifier(zorba_apiJNI.StaticContext_getDocumentType(swigCPtr, this, aDocumentURI), true);
  }

  public TypeIdentifier getContextItemStaticType() {
    return new TypeIdentifier(zorba_apiJNI.StaticContext_getContextItemStaticType(swigCPtr, this), true);
  }

  /**
   * The type is passed by address only; this wrapper keeps no Java reference to it afterwards.
   */
  public void setContextItemStaticType(TypeIdentifier type) {
    zorba_apiJNI.StaticContext_setContextItemStaticType(swigCPtr, this, TypeIdentifier.getCPtr(type), type);
  }

  public void resetTraceStream() {
    zorba_apiJNI.StaticContext_resetTraceStream(swigCPtr, this);
  }

  /**
   * Setters that return boolean pass the native result back unchanged; the void setters give the
   * caller nothing to check.
   */
  public boolean setBaseURI(String aBaseURI) {
    return zorba_apiJNI.StaticContext_setBaseURI(swigCPtr, this, aBaseURI);
  }

  public boolean setBoundarySpacePolicy(int value) {
    return zorba_apiJNI.StaticContext_setBoundarySpacePolicy(swigCPtr, this, value);
  }

  public boolean setConstructionMode(int mode) {
    return zorba_apiJNI.StaticContext_setConstructionMode(swigCPtr, this, mode);
  }

  public boolean setCopyNamespacesMode(int modePreserve, int modeInherit) {
    return zorba_apiJNI.StaticContext_setCopyNamespacesMode(swigCPtr, this, modePreserve, modeInherit);
  }

  public boolean setDefaultOrderForEmptySequences(int mode) {
    return zorba_apiJNI.StaticContext_setDefaultOrderForEmptySequences(swigCPtr, this, mode);
  }

  public boolean setOrderingMode(int mode) {
    return zorba_apiJNI.StaticContext_setOrderingMode(swigCPtr, this, mode);
  }

  public void setRevalidationMode(int aMode) {
    zorba_apiJNI.StaticContext_setRevalidationMode(swigCPtr, this, aMode);
  }

  /**
   * The vector is passed by address, and these path setters keep no Java reference to it.
   */
  public void setURIPath(StringVector path) {
    zorba_apiJNI.StaticContext_setURIPath(swigCPtr, this, StringVector.getCPtr(path), path);
  }

  public void setLIBPath(StringVector path) {
    zorba_apiJNI.StaticContext_setLIBPath(swigCPtr, this, StringVector.getCPtr(path), path);
  }

  public void setModulePath(StringVector path) {
    zorba_apiJNI.StaticContext_setModulePath(swigCPtr, this, StringVector.getCPtr(path), path);
  }

  public boolean setXPath1_0CompatibMode(int mode) {
    return zorba_apiJNI.StaticContext_setXPath1_0CompatibMode(swigCPtr, this, mode);
  }

  public void setDefaultCollation(String aColationURI) {
    zorba_apiJNI.StaticContext_setDefaultCollation(swigCPtr, this, aColationURI);
  }

  public boolean setDefaultElementAndTypeNamespace(String ns) {
    return zorba_apiJNI.StaticContext_setDefaultElementAndTypeNamespace(swigCPtr, this, ns);
  }

  public boolean setDefaultFunctionNamespace(String ns) {
    return zorba_apiJNI.StaticContext_setDefaultFunctionNamespace(swigCPtr, this, ns);
  }

  /**
   * Forwards only to the native destroy call; unlike delete(), it leaves swigCPtr and swigCMemOwn
   * unchanged.
   */
  public void destroy() {
    zorba_apiJNI.StaticContext_destroy(swigCPtr, this);
  }

}
