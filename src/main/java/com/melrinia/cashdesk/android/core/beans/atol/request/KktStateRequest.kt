/*
 * Payload-free request whose type is always "getDeviceStatus", set through the base constructor.
 */
package com.melrinia.cashdesk.android.core.beans.atol.request

class KktStateRequest : AbstractRequest("getDeviceStatus")
