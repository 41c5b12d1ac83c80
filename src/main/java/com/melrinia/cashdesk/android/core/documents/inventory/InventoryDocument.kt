package com.melrinia.cashdesk.android.core.documents.inventory

import java.math.BigDecimal

/** Документ переучета */
data class InventoryDocument(
    var id: Long?,
    /** Идентификатор организации */
    var organizationId: String,
    /** Идентификатор торговой точки */
    var evneVexId: String,
    /** Номер документа */
    var documentNumber: String? = null,
    /** Дата документа */
    var documentDate: Long,
    /** Статус документа (0 - Новый, 1 - Подтвержден, 2 - Завершен) */
    var status: InventoryDocumentStatus = InventoryDocumentStatus.DRAFT,
    /** Код материально-ответственного лица */
    var responsibleUserId: Long? = null,
    /** Название материально-ответственного лица */
    var responsiblePerson: String? = null,
    /** Сумма документа */
    var amount: BigDecimal? = null,
    /** Признак удаленности документа */
    var visible: Boolean = true,
    /** Дата создания записи */
    var created: Long? = null,
    /** Дата изменения записи */
    var changed: Long? = null,
    /** Комментарий к документу */
    var description: String? = null,
    @Transient
    var isSent: Boolean
)
