/*
 * A request with no parameters that only passes the name getShiftStatus to its parent class.
 */
package com.melrinia.cashdesk.android.core.beans.atol.request

class ShiftStatusRequest : AbstractRequest("getShiftStatus")
