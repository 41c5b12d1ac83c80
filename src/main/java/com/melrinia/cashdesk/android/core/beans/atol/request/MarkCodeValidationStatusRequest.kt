/*
 * Request with no fields beyond the fixed type "getMarkingCodeValidationStatus".
 */
package com.melrinia.cashdesk.android.core.beans.atol.request

class MarkCodeValidationStatusRequest : AbstractRequest("getMarkingCodeValidationStatus")
