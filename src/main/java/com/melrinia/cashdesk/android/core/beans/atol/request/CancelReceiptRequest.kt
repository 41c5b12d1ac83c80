/*
 * Request carrying only the fixed type "cancelReceipt"; it adds no fields of its own.
 */
package com.melrinia.cashdesk.android.core.beans.atol.request

class CancelReceiptRequest : AbstractRequest("cancelReceipt")
