/*
 * Immutable record of one cash register, covering its ids, owning organization, device vendor and
 * model, fiscal storage data, connection type, configuration and status.
 */
package com.melrinia.cashdesk.android.core.kkm.beans

import com.melrinia.cashdesk.android.core.kkm.receipt.FFDVersion

/**
 * Callers must pass profile, kkmNumber and fiscalStorageNumber explicitly, though each may be
 * null; platform defaults to "Android" and ffdVersion to V_1_05.
 */
data class KkmServerInfo(
    val id: Long? = null,
    val organizationId: String,
    val evneVexId: String? = null,
    val clientVersion: String,
    val platform: String = "Android",
    val profile: String?,
    val vendor: String,
    val model: String,
    val kkmNumber: String?,
    val fiscalStorageNumber: String?,
    val fnEndDate: Long? = null,
    val regNumber: String? = null,
    val connectionType: KkmConnectionType? = null,
    val organizationInn: String? = null,
    val ffdVersion: FFDVersion = FFDVersion.V_1_05,
    val application: String,
    val config: String? = null,
    val restrictedConfig: String? = null,
    val status: KkmStatus? = null,
    val description: String? = null
)
