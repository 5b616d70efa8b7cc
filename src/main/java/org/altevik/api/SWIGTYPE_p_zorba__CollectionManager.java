/*
 * Carries a native address between wrapper classes without exposing any operations; getCPtr turns
 * a null wrapper into address 0.
 */
package org.altevik.api;

public class SWIGTYPE_p_zorba__CollectionManager {
	private long swigCPtr;

	protected SWIGTYPE_p_zorba__CollectionManager(long cPtr, boolean futureUse) {
		swigCPtr = cPtr;
	}

	protected SWIGTYPE_p_zorba__CollectionManager() {
		swigCPtr = 0;
	}

	protected static long getCPtr(SWIGTYPE_p_zorba__CollectionManager obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}
}
