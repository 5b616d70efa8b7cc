/*
 * Opaque native-address carrier used only by same-package or subclass code, since both
 * constructors are protected; null unwraps to 0.
 */
package org.altevik.api;

public class SWIGTYPE_p_zorba__DocumentManager {
	private long swigCPtr;

	protected SWIGTYPE_p_zorba__DocumentManager(long cPtr, boolean futureUse) {
		swigCPtr = cPtr;
	}

	protected SWIGTYPE_p_zorba__DocumentManager() {
		swigCPtr = 0;
	}

	protected static long getCPtr(SWIGTYPE_p_zorba__DocumentManager obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
}
