/*
 * Request carrying only the fixed type "getDeviceInfo"; it adds no fields.
 */
package com.melrinia.cashdesk.android.core.beans.atol.request

class KktInfoRequest : AbstractRequest("getDeviceInfo")
