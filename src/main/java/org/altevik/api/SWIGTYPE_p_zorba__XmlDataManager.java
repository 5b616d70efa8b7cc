/*
 * Opaque holder of a native address; it has no cleanup, and getCPtr returns 0 when the holder is
 * null.
 */
package org.altevik.api;

public class SWIGTYPE_p_zorba__XmlDataManager {
	private long swigCPtr;

	protected SWIGTYPE_p_zorba__XmlDataManager(long cPtr, boolean futureUse) {
		swigCPtr = cPtr;
	}

	protected SWIGTYPE_p_zorba__XmlDataManager() {
		swigCPtr = 0;
	}

	protected static long getCPtr(SWIGTYPE_p_zorba__XmlDataManager obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
}
