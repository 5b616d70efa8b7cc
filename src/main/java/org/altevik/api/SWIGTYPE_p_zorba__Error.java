/*
 * Opaque native-address wrapper with no operations; the no-argument constructor leaves the address
 * at 0.
 */
package org.altevik.api;

public class SWIGTYPE_p_zorba__Error {
	private long swigCPtr;

	protected SWIGTYPE_p_zorba__Error(long cPtr, boolean futureUse) {
		swigCPtr = cPtr;
	}

	protected SWIGTYPE_p_zorba__Error() {
		swigCPtr = 0;
	}

	protected static long getCPtr(SWIGTYPE_p_zorba__Error obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
}
