/*
 * Request with no fields beyond the fixed type "clearMarkingCodeValidationResult" handed to
 * AbstractRequest.
 */
package com.melrinia.cashdesk.android.core.beans.atol.request

class ClearMarkingCodeValidationResultRequest : AbstractRequest("clearMarkingCodeValidationResult")
