/*
 * A request with no payload; its only data is the fixed type "acceptMarkingCode" passed to
 * AbstractRequest.
 */
package com.melrinia.cashdesk.android.core.beans.atol.request

class AcceptMarkingCodeRequest : AbstractRequest("acceptMarkingCode")
