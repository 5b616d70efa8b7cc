/*
 * Holds a raw native address with no behaviour attached; other wrappers unwrap it through getCPtr,
 * which gives 0 for null.
 */
package org.altevik.api;

public class SWIGTYPE_p_zorba__DynamicContext {
	private long swigCPtr;

	protected SWIGTYPE_p_zorba__DynamicContext(long cPtr, boolean futureUse) {
		swigCPtr = cPtr;
	}

	protected SWIGTYPE_p_zorba__DynamicContext() {
		swigCPtr = 0;
	}

	protected static long getCPtr(SWIGTYPE_p_zorba__DynamicContext obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
}
