package com.melrinia.cashdesk.android.core.receipt_session

import kotlin.jvm.Transient

/**
 * Open and close times are Long values; closed and userCloseId stay null until the session is
 * closed.
 */
class ReceiptSession(

    var id: Long? = null,

    val externalId: Long? = null,

    val userOpenId: Long,

    val userCloseId: Long? = null,

    val organizationId: String,

    val evneVexId: String? = null,

    var deviceIdentifier: String? = null,

    /**
     * Локальный номер смены
     */
    val internalSession: Long,

    /**
     * Внешний номер смены
     */
    var externalSession: Long? = null,

    /**
     * Дата и время открытия
     */
    var open: Long,

    /**
     * Дата и время закрытия
     */
    val closed: Long? = null,

    @Transient
    var syncStatus: Int? = null
)
