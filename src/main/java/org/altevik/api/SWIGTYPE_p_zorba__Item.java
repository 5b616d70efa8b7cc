/*
 * Keeps one native address and nothing else; getCPtr returns it, or 0 when passed a null
 * reference.
 */
package org.altevik.api;

public class SWIGTYPE_p_zorba__Item {
	private long swigCPtr;

	protected SWIGTYPE_p_zorba__Item(long cPtr, boolean futureUse) {
		swigCPtr = cPtr;
	}

	protected SWIGTYPE_p_zorba__Item() {
		swigCPtr = 0;
	}

	protected static long getCPtr(SWIGTYPE_p_zorba__Item obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
}
