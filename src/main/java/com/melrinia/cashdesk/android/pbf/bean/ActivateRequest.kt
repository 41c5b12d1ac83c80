/*
 * Holds an activation request; operation defaults to "activate" and only activationType has no
 * default.
 */
package com.melrinia.cashdesk.android.pbf.bean

data class ActivateRequest(
    val operation: String = "activate",
    val activationType: String,
    val terminalId: String? = null,
    val ecrInfo: EcrInfo? = null,
    val webhook: String? = null,
    val connectionInfo: ConnectionInfo? = null
) : Request
