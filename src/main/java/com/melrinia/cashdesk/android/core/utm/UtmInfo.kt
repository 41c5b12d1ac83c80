/*
 * Holds an operation's outcome: a required status, optional error details, request and response
 * data, and document info.
 */
package com.melrinia.cashdesk.android.core.utm

import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.egais.Documents

/**
 * Only cheque is a var, so a document can be attached after construction.
 */
data class UtmInfo(
	val status: OperationStatus,
	val error: String? = null,
	val cause: Throwable? = null,
	val url: String? = null,
	val sign: String? = null,
	val ver: String? = null,
	val xmlRequest: String? = null,
	val operationDate: String? = null,
	val additionalInfo: AdditionalInfo? = null,
	var cheque: Documents? = null
)
