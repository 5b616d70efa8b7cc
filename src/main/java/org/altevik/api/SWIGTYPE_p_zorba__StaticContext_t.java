/*
 * Opaque holder of a native address with no operations or cleanup; getCPtr unwraps it, giving 0
 * when the holder is null.
 */
package org.altevik.api;

public class SWIGTYPE_p_zorba__StaticContext_t {
	private long swigCPtr;

	protected SWIGTYPE_p_zorba__StaticContext_t(long cPtr, boolean futureUse) {
		swigCPtr = cPtr;
	}

	protected SWIGTYPE_p_zorba__StaticContext_t() {
		swigCPtr = 0;
	}

	protected static long getCPtr(SWIGTYPE_p_zorba__StaticContext_t obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
}
