/*
 * Wraps a native pointer stored as a long. The no-argument constructor stores 0, and getCPtr
 * returns 0 for a null handle.
 */
package ru.talrevo.fr_drv_ng.classic_interface;

public class SWIGTYPE_p_f_int_p_q_const__char_size_t_p_q_const__char_size_t__void {
  private transient long swigCPtr;

  /**
   * The boolean argument is ignored; only the pointer is kept.
   */
  public SWIGTYPE_p_f_int_p_q_const__char_size_t_p_q_const__char_size_t__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  public SWIGTYPE_p_f_int_p_q_const__char_size_t_p_q_const__char_size_t__void() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_f_int_p_q_const__char_size_t_p_q_const__char_size_t__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
