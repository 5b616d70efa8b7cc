/*
 * Opaque holder of a native pointer, with no ownership flag or delete, so it never frees what it
 * points to.
 */
package org.altevik.api;

public class SWIGTYPE_p_std__streamsize {
  private long swigCPtr;

  protected SWIGTYPE_p_std__streamsize(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__streamsize() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__streamsize obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
