/*
 * Opaque handle holding one native address; it exposes no methods, and getCPtr converts a null
 * handle into 0.
 */
package org.altevik.api;

public class SWIGTYPE_p_zorba__ItemFactory {
	private long swigCPtr;

	protected SWIGTYPE_p_zorba__ItemFactory(long cPtr, boolean futureUse) {
		swigCPtr = cPtr;
	}

	protected SWIGTYPE_p_zorba__ItemFactory() {
		swigCPtr = 0;
	}

	protected static long getCPtr(SWIGTYPE_p_zorba__ItemFactory obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
}
