/*
 * Opaque wrapper around one native address; the public API never builds it directly, and getCPtr
 * returns 0 for null.
 */
package org.altevik.api;

public class SWIGTYPE_p_zorba__Collection {
	private long swigCPtr;

	protected SWIGTYPE_p_zorba__Collection(long cPtr, boolean futureUse) {
		swigCPtr = cPtr;
	}

	protected SWIGTYPE_p_zorba__Collection() {
		swigCPtr = 0;
	}

	protected static long getCPtr(SWIGTYPE_p_zorba__Collection obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
}
