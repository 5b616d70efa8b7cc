package org.altevik.api;

/**
 * Holds a native pointer only, with no ownership flag or delete; getCPtr passes null on as 0.
 */
public class DiagnosticHandler {
  private long swigCPtr;

  protected DiagnosticHandler(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(DiagnosticHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
