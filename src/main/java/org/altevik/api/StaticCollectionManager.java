/*
 * Wraps a native manager of the collections and indexes declared in a query, reached through a
 * long address it may own. Each method unwraps its Item or ItemSequence arguments to addresses,
 * with null becoming 0, and calls the JNI bridge. Sequences and collections it returns are new
 * wrappers that own their native results, so callers should delete them. Release follows the same
 * once-only delete pattern: the ownership flag is cleared before the native free, and the address
 * is then set to 0.
 */
package org.altevik.api;

/**
 * The StaticCollectionManager defines methods for managing the
 * collections and indexes declared in a query.
 */
public class StaticCollectionManager {
	private long swigCPtr;
	/**
	 * Whether delete frees the native object; cleared before freeing, so it happens once.
	 */
	protected boolean swigCMemOwn;

	protected StaticCollectionManager(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	protected static long getCPtr(StaticCollectionManager obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				zorba_apiJNI.delete_StaticCollectionManager(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Copies another manager on the native side, and this wrapper owns the copy; a null argument
	 * is passed as address 0.
	 */
	public StaticCollectionManager(StaticCollectionManager aManager) {
		this(zorba_apiJNI.new_StaticCollectionManager__SWIG_0(StaticCollectionManager.getCPtr(aManager), aManager),
				true);
	}

	/**
	 * Builds an owned manager from an opaque native handle; a null handle becomes address 0.
	 */
	public StaticCollectionManager(
			SWIGTYPE_p_zorba__StaticCollectionManager aManager) {
		this(
				zorba_apiJNI.new_StaticCollectionManager__SWIG_1(SWIGTYPE_p_zorba__StaticCollectionManager
						.getCPtr(aManager)), true);
	}

	/**
	 * Returns an owned sequence created on each call, so each result needs its own delete or
	 * finalization.
	 */
	public ItemSequence availableCollections() {
		return new ItemSequence(zorba_apiJNI.StaticCollectionManager_availableCollections(
				swigCPtr, this), true);
	}

	public ItemSequence availableIndexes() {
		return new ItemSequence(zorba_apiJNI.StaticCollectionManager_availableIndexes(
				swigCPtr, this), true);
	}

	/**
	 * Passing the wrapper alongside its address keeps it reachable during the call, so
	 * finalization cannot free it midway.
	 */
	public void createCollection(Item aCollectionURI) {
		zorba_apiJNI.StaticCollectionManager_createCollection__SWIG_0(swigCPtr, this,
				Item.getCPtr(aCollectionURI), aCollectionURI);
	}

	/**
	 * Overload that also passes the node sequence, unwrapped the same way.
	 */
	public void createCollection(Item aCollectionURI, ItemSequence node) {
		zorba_apiJNI.StaticCollectionManager_createCollection__SWIG_1(swigCPtr, this,
				Item.getCPtr(aCollectionURI), aCollectionURI, ItemSequence
						.getCPtr(node), node);
	}

	public void createIndex(Item lIndexURI) {
		zorba_apiJNI.StaticCollectionManager_createIndex(swigCPtr, this, Item
				.getCPtr(lIndexURI), lIndexURI);
	}

	public ItemSequence declaredCollections() {
		return new ItemSequence(zorba_apiJNI.StaticCollectionManager_declaredCollections(
				swigCPtr, this), true);
	}

	public ItemSequence declaredIndexes() {
		return new ItemSequence(zorba_apiJNI.StaticCollectionManager_declaredIndexes(
				swigCPtr, this), true);
	}

	public void deleteCollection(Item aCollectionURI) {
		zorba_apiJNI.StaticCollectionManager_deleteCollection(swigCPtr, this,
				Item.getCPtr(aCollectionURI), aCollectionURI);
	}

	public void deleteIndex(Item aIndexURI) {
		zorba_apiJNI.StaticCollectionManager_deleteIndex(swigCPtr, this, Item
				.getCPtr(aIndexURI), aIndexURI);
	}

	/**
	 * Returns a new owned Collection wrapper on every call, even for the same URI.
	 */
	public Collection getCollection(Item aCollection) {
		return new Collection(zorba_apiJNI.StaticCollectionManager_getCollection(swigCPtr,
				this, Item.getCPtr(aCollection), aCollection), true);
	}

	public boolean isAvailableCollection(Item aCollectionURI) {
		return zorba_apiJNI.StaticCollectionManager_isAvailableCollection(swigCPtr, this,
				Item.getCPtr(aCollectionURI), aCollectionURI);
	}

	public boolean isAvailableIndex(Item aIndexURI) {
		return zorba_apiJNI.StaticCollectionManager_isAvailableIndex(swigCPtr, this, Item
				.getCPtr(aIndexURI), aIndexURI);
	}

	public boolean isDeclaredCollection(Item aCollectionURI) {
		return zorba_apiJNI.StaticCollectionManager_isDeclaredCollection(swigCPtr, this,
				Item.getCPtr(aCollectionURI), aCollectionURI);
	}

	public boolean isDeclaredIndex(Item aIndexURI) {
		return zorba_apiJNI.StaticCollectionManager_isDeclaredIndex(swigCPtr, this, Item
				.getCPtr(aIndexURI), aIndexURI);
	}

	public void registerDiagnosticHandler(DiagnosticHandler aHandler) {
		zorba_apiJNI.StaticCollectionManager_registerDiagnosticHandler(swigCPtr, this,
				DiagnosticHandler.getCPtr(aHandler), aHandler);
	}

}
