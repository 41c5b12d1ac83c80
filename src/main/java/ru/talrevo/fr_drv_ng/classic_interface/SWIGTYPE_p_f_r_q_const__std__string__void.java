/*
 * Holds a native pointer as a long. The default constructor stores 0, and getCPtr maps a null
 * handle to 0.
 */
package ru.talrevo.fr_drv_ng.classic_interface;

public class SWIGTYPE_p_f_r_q_const__std__string__void {
  private transient long swigCPtr;

  /**
   * Stores the pointer and does not use the boolean argument.
   */
  public SWIGTYPE_p_f_r_q_const__std__string__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_f_r_q_const__std__string__void() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_f_r_q_const__std__string__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
