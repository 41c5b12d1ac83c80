/*
 * Pairs an optional kkmId with queue login details and queue names, all read-only and nullable.
 */
package com.melrinia.cashdesk.android.rest.bean.shared_kkm

data class KkmQueue(
        val kkmId: Long? = null,
        val queueLogin: String? = null,
        val queuePassword: String? = null,
        val receiptQueues: List<String>? = null,
        val commandQueue: String? = null
)
