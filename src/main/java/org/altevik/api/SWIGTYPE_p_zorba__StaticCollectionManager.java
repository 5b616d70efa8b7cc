/*
 * Opaque handle passed into the StaticCollectionManager constructor that accepts it, which unwraps
 * it through getCPtr, with null becoming address 0.
 */
package org.altevik.api;

public class SWIGTYPE_p_zorba__StaticCollectionManager {
	private long swigCPtr;

	protected SWIGTYPE_p_zorba__StaticCollectionManager(long cPtr, boolean futureUse) {
		swigCPtr = cPtr;
	}

	protected SWIGTYPE_p_zorba__StaticCollectionManager() {
		swigCPtr = 0;
	}

	protected static long getCPtr(SWIGTYPE_p_zorba__StaticCollectionManager obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
}
