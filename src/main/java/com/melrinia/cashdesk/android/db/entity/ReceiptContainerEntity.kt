package com.melrinia.cashdesk.android.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.documents.receipt.MarkCheck
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.utm.Utm
import com.melrinia.cashdesk.android.core.utm.UtmInfo

/**
 * Сущность, хранящая данные по некому чеку
 *
 * @property id PK
 * @property uid Уникальный идентификатор чека, генерируется на стороне клиента
 * todo переделать поле в int, в запросах тоже
 * @property organizationId Связанная организация
 * @property evneVexId ИД торгового объекта, в котором совершено продажа. Привязывается к чеку независимо от текущего ТО
 * @property receipt Данные по чеку (позиции, сумма)
 * @property receiptHistory История состояний чека
 * @property obvimexInfo Статус фискализации
 * @property cashierToken Идентификатор кассира, совершившего продажу
 * @property cashierFio ФИО кассира
 * @property status Статус готовности чека получения фискальных данных для расчета и для его распечатывания
 * @property created Дата создания чека
 * @property originalId ИД чека, на основании которого был создан текущий
 * @property transactionInfo Инофрмация по оплате чека платежной картой. Если null, чек оплачен наличными.
 * Если был возврат, будет информация по первой транзакции
 * @property loyaltyInfo Информация о применении к чеку бонусной программы
 * @property loyaltyForPrint Информация о применении к чеку бонусной программы (дубликат для последующей печати)
 * @property internalSession Id внутренней сессии в рамках которой был открыт чек
 * @property onlineOrderId Id онлайн заказа
 * @property utmInfo Информация о меткал UTM
 * @property utm Параметры UTM
 */

@Entity(
    tableName = "receipts",
    foreignKeys = [
        ForeignKey(
            entity = EvneVexEntity::class,
            parentColumns = ["id"],
            childColumns = ["trade_object_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = OrganizationEntity::class,
            parentColumns = ["id"],
            childColumns = ["organization_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("organization_id")]
)
/**
 * Room row for the receipts table. Deleting the linked organization or trade object cascades and
 * deletes its receipts too. With id left at 0, Room assigns a new key on insert; a nonzero id
 * refers to an existing row. created is taken from the clock when the object is built, not when it
 * is saved, while changed has no default, so every caller must set it. Columns holding objects or
 * lists, such as receipt, receiptHistory and failedMarks, can only be stored if Room has type
 * converters for those types. printReceipt has no explicit name, so its column is named
 * printReceipt.
 */
data class ReceiptContainerEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo
    val uid: String,
    @ColumnInfo(name = "cashier_token")
    var cashierToken: String,
    @ColumnInfo(name = "cashier_fio")
    var cashierFio: String,

    @ColumnInfo
    var status: ReceiptStatus,
    @ColumnInfo(name = "original_id")
    val originalId: Long? = null,

    @ColumnInfo(name = "organization_id")
    val organizationId: String,
    @ColumnInfo(name = "trade_object_id")
    val evneVexId: String, //TODO добавить индекс
    @ColumnInfo(name = "online_order_id")
    val onlineOrderId: Long? = null,

    @ColumnInfo
    val receipt: Receipt, //TODO нужно как-то зависать с этим объектом
    @ColumnInfo(name = "receipt_history")
    var receiptHistory: List<ReceiptHistory> = listOf(),
    @ColumnInfo(name = "obvimex_info")
    var obvimexInfo: ObvimexInfo? = null,
    @ColumnInfo(name = "transaction_info")
    var transactionInfo: TransactionInfo? = null,
    @ColumnInfo(name = "loyalty_info")
    var loyaltyInfo: AppliedLoyalty? = null,
    @ColumnInfo(name = "loyalty_for_print")
    var loyaltyForPrint: AppliedLoyalty? = null,
    @ColumnInfo(name = "internal_session")
    var internalSession: Long? = null,
    @ColumnInfo(name = "utm_info")
    var utmInfo: UtmInfo? = null,
    @ColumnInfo(name = "utm")
    var utm: Utm? = null,
    @ColumnInfo(name = "order_action")
    var orderAction: OrderAction? = null,

    @ColumnInfo(name = "sync_id")
    var syncId: Long? = null,
    @ColumnInfo(name = "sync_status")
    var syncStatus: SyncStatus,
    @ColumnInfo(name = "external_id")
    var externalId: Long? = null,
    @ColumnInfo(name = "main_payment_id")
    var mainPaymentId: Long? = null,
    @ColumnInfo(name = "main_receipt_id")
    var mainReceiptId: String? = null,
    @ColumnInfo(name = "comment")
    var comment: String? = null,

    @ColumnInfo
    val created: Long = System.currentTimeMillis(),
    @ColumnInfo
    var changed: Long,

    @ColumnInfo(defaultValue = "0")
    var printReceipt: Boolean = false,

    @ColumnInfo(name = "failed_marks")
    var failedMarks: List<MarkCheck>? = null,

    @ColumnInfo(name = "valvotra_order_id")
    var valvotraOrderId: String? = null,

    @ColumnInfo(name = "is_fiscalized_for_HoReCa", defaultValue = "false")
    var isFiscalizedForHoreca: Boolean = false,

    @ColumnInfo(name = "is_paid_for_HoReCa", defaultValue = "false")
    var isPaidForHoreca: Boolean = false,

    @ColumnInfo(name = "created_for_HoReCa", defaultValue = "false")
    var createdForHoreca: Boolean = false,

    @ColumnInfo(name = "is_fiscalized_without_change_for_HoReCa", defaultValue = "false")
    var isFiscalizedWithoutChangeForHoreca: Boolean = false,

    @ColumnInfo(name = "returned_payment_for_rejected", defaultValue = "false")
    var returnedPaymentForRejected: Boolean = false
)
