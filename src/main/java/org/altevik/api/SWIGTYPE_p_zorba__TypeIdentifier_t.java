/*
 * Raw native address carrier with no methods or release logic; getCPtr returns the stored address,
 * or 0 for null.
 */
package org.altevik.api;

public class SWIGTYPE_p_zorba__TypeIdentifier_t {
	private long swigCPtr;

	protected SWIGTYPE_p_zorba__TypeIdentifier_t(long cPtr, boolean futureUse) {
		swigCPtr = cPtr;
	}

	protected SWIGTYPE_p_zorba__TypeIdentifier_t() {
		swigCPtr = 0;
	}

	protected static long getCPtr(SWIGTYPE_p_zorba__TypeIdentifier_t obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
}
