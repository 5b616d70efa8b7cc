package org.altevik.api;

/**
 * Carries a native pointer for native calls; the second constructor argument is ignored.
 */
public class CompilerHints {
  private long swigCPtr;

  protected CompilerHints(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CompilerHints obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
