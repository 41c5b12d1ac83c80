/*
 * Holds a local module's status as one immutable value; replicationStatus and dbState share one
 * type and are its only nullable fields.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module

data class CzLocalModuleStatusResponse(
    val version: String,
    val status: String,
    val requiresDownload: Boolean,
    val replicationStatus: CzLocalModuleReplicationStatus?,
    val dbState: CzLocalModuleReplicationStatus?,
    val operationMode: String,
    val name: String,
    val lastSync: Long,
    val lastUpdate: Long,
    val dbVersion: String,
    val serviceUrl: String,
    val inn: String,
    val inst: String,
    val info: CzLocalModuleInfo
)
