/*
 * Payload-free request whose type is always "cancelMarkingCodeValidation", set through the
 * AbstractRequest constructor.
 */
package com.melrinia.cashdesk.android.core.beans.atol.request

class CancelMarkingCodeValidationRequest : AbstractRequest("cancelMarkingCodeValidation")
