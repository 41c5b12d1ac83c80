/*
 * Copies data out of the old SQLite files in the app's databases directory into the current
 * database. The work starts as soon as the view model is created and runs on the IO dispatcher
 * inside viewModelScope. Each file that passes DatabaseFileFilter is opened read-only and routed
 * by its name. A name without a digit supplies users, organizations, trade objects, member links,
 * workplaces, templates and read notifications. A name with a digit supplies per-organization
 * terminal settings, registration results, inventory and purchase documents with their items, and
 * receipts. The migrate helpers turn cursor rows into entity objects, which are kept in memory
 * until every file has been read, then inserted through the DAOs, and the outcome is posted to
 * migrationResultLiveData.
 */
package com.melrinia.cashdesk.android.dialog.migrationLegacy

import app.base.Event
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melrinia.cashdesk.android.prefs.AppPreferences
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.OperationStatus
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo
import com.melrinia.cashdesk.android.core.beans.OrderAction
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.core.cardprovider.TransactionInfo
import com.melrinia.cashdesk.android.core.cardprovider.TransactionStatus
import com.melrinia.cashdesk.android.core.documents.inventory.InventoryDocumentStatus
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceDocumentStatus
import com.melrinia.cashdesk.android.core.documents.receipt.AdditionalInfo
import com.melrinia.cashdesk.android.core.documents.receipt.CalculationMethod
import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType
import com.melrinia.cashdesk.android.core.documents.receipt.MarkCodeStatus
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptActionType
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptHistory
import com.melrinia.cashdesk.android.core.documents.receipt.ReceiptStatus
import com.melrinia.cashdesk.android.core.enums.ActionType
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType
import com.melrinia.cashdesk.android.core.enums.CustomerType
import com.melrinia.cashdesk.android.core.enums.MarkType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject
import com.melrinia.cashdesk.android.core.enums.PrintSlipType
import com.melrinia.cashdesk.android.core.enums.WorkplaceApplicationType
import com.melrinia.cashdesk.android.core.kkm.receipt.AgentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Cashier
import com.melrinia.cashdesk.android.core.kkm.receipt.Client
import com.melrinia.cashdesk.android.core.kkm.receipt.FiscalInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.ObvimexInfo
import com.melrinia.cashdesk.android.core.kkm.receipt.PaymentType
import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.kkm.receipt.SyncStatus
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem
import com.melrinia.cashdesk.android.core.kkm.receipt.Vat
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.purchase_order.PurchaseOrderDocumentStatus
import com.melrinia.cashdesk.android.db.AppDatabase
import com.melrinia.cashdesk.android.db.entity.DocumentRegistrationResultEntity
import com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity
import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity
import com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity
import com.melrinia.cashdesk.android.db.entity.ReadNotificationEntity
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity
import com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.db.entity.UserEntity
import com.melrinia.cashdesk.android.db.entity.WorkplaceEntity
import com.melrinia.cashdesk.android.db.entity.WorkplaceTemplateEntity
import com.melrinia.cashdesk.android.db.entity.WorkplaceEvneVexEntity
import com.melrinia.cashdesk.android.prefs.StringPref
import migration.DatabaseFileFilter
import migration.ScratchBuffer
import com.melrinia.cashdesk.android.utils.fromJsonToListNullable
import com.melrinia.cashdesk.android.utils.gson
import com.melrinia.cashdesk.android.utils.isLong
import com.melrinia.cashdesk.android.utils.jsonToStringMap
import com.melrinia.cashdesk.android.utils.toMapObject
import com.melrinia.cashdesk.android.utils.legacy_models.DataphoneSettings
import com.melrinia.cashdesk.android.utils.legacy_models.EnumVat
import com.melrinia.cashdesk.android.utils.legacy_models.GaltatraSettings
import com.melrinia.cashdesk.android.utils.legacy_models.OtkritieSbpSettings
import com.melrinia.cashdesk.android.utils.legacy_models.RazvitieSbpSettings
import com.melrinia.cashdesk.android.utils.legacy_models.NspkSbpSettings
import com.melrinia.cashdesk.android.utils.legacy_models.TwoCanSettings
import com.melrinia.cashdesk.android.utils.legacy_models.PayMeSettings
import com.melrinia.cashdesk.android.utils.legacy_models.SberbankSettings
import com.melrinia.cashdesk.android.utils.legacy_models.SkyPosSettings
import com.melrinia.cashdesk.android.utils.legacy_models.RaiffeisenSbpSettings
import com.melrinia.cashdesk.android.utils.legacy_models.IbankSbpSettings
import com.melrinia.cashdesk.android.utils.legacy_models.CardActionSettings
import app.db.dao.ReadNotificationDao
import app.db.dao.PurchaseItemDao
import app.db.dao.TerminalSettingDao
import app.db.dao.UserDao
import app.db.dao.PurchaseInvoiceDao
import app.db.dao.InventoryDocumentDao
import app.db.dao.OrganizationDao
import app.db.dao.WorkplaceTemplateDao
import app.db.dao.TradeObjectDao as TradeObjectDao
import app.db.dao.PurchaseOrderDocumentDao
import app.db.dao.WorkplaceTradeObjectDao as WorkplaceTradeObjectDao
import app.db.dao.DocumentRegistrationResultDao
import app.db.dao.OrganizationsMemberDao
import app.db.dao.InventoryItemDao
import app.db.dao.PurchaseOrderItemDao
import app.db.dao.WorkplaceDao
import app.db.dao.ReceiptDao as ReceiptContainerDao
import com.galvevik.sdk.PaymentController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.EnumMap
import java.util.concurrent.CancellationException
import java.util.LinkedHashMap
import java.util.regex.Pattern

/**
 * Receives one DAO per destination table. Within this class, context is used only to find the
 * databases directory, and prefs only to fetch the stored PIN for users flagged as encrypted. The
 * migration itself starts from init, so creating the instance is enough to run it. No further
 * method call or ordering is required from the caller.
 */
class MigrationViewModel(
    private val context: Context,
    userContext: UserContext,
    appDatabase: AppDatabase,
    private val prefs: AppPreferences,
    private val terminalSettingDao: TerminalSettingDao,
    private val documentRegistrationResultDao: DocumentRegistrationResultDao,
    private val inventoryDocumentDao: InventoryDocumentDao,
    private val inventoryItemDao: InventoryItemDao,
    private val purchaseInvoiceDao: PurchaseInvoiceDao,
    private val purchaseInvoiceItemDao: PurchaseItemDao,
    private val purchaseOrderDocumentDao: PurchaseOrderDocumentDao,
    private val purchaseOrderItemDao: PurchaseOrderItemDao,
    private val receiptContainerDao: ReceiptContainerDao,
    private val userDao: UserDao,
    private val organizationDao: OrganizationDao,
    private val tradeObjectDao: TradeObjectDao,
    private val organizationsMemberDao: OrganizationsMemberDao,
    private val workplaceDao: WorkplaceDao,
    private val workplaceTradeObjectDao: WorkplaceTradeObjectDao,
    private val workplaceTemplateDao: WorkplaceTemplateDao,
    private val readNotificationDao: ReadNotificationDao
) : ViewModel() {

    val migrationState = ScratchBuffer()

    /**
     * Private holder behind migrationResultLiveData. It is written only with postValue from the
     * background coroutine, at most once per run: once on the success path or once in the catch
     * block.
     */
    private val _migrationResultLiveData: MutableLiveData<Event<Boolean>> =
        MutableLiveData()
    /**
     * Emits Event(true) once, after every row has been inserted. If the migration fails,
     * Event(false) is posted instead.
     */
    val migrationResultLiveData: MutableLiveData<Event<Boolean>> = _migrationResultLiveData

    init {
        // Dispatchers.IO keeps file listing, cursor reads and DAO inserts off the main thread.
        // viewModelScope cancels this job when the view model is cleared. That cancellation is
        // rethrown in the catch below, so it is not reported as a failed migration.
        viewModelScope.launch(Dispatchers.IO) {
            try {
            // getDatabasePath is used here only to reach the databases directory: the path it
            // returns is not opened, and only its parentFile is listed. listFiles returns null
            // when the directory is missing or cannot be read. In that case the forEach below does
            // nothing, no rows are inserted, and Event(true) is still posted.
            var dbFiles = context.getDatabasePath("tempRandomText").parentFile?.listFiles(DatabaseFileFilter())

            // Each list collects rows from every file before any insert happens. Rows of the same
            // kind from several legacy files end up in one list, in the order listFiles returned
            // the files. A read failure in any file throws before the destination database is
            // touched.
            val users = ArrayList<UserEntity>()
            val organizations = ArrayList<OrganizationEntity>()
            val belroRex = ArrayList<EvneVexEntity>()
            val userOrganizationLinks = ArrayList<OrganizationsMemberEntity>()
            val workplaces = ArrayList<WorkplaceEntity>()
            val workplaceBelroRex = ArrayList<WorkplaceEvneVexEntity>()
            val workplaceTemplates = ArrayList<WorkplaceTemplateEntity>()
            val readNotifications = ArrayList<ReadNotificationEntity>()

            // These lists are filled only from files whose names contain at least one digit. They
            // are inserted after the shared-table lists above.
            val terminalSettings = ArrayList<TerminalSettingEntity>()
            val resultEntities = ArrayList<DocumentRegistrationResultEntity>()
            val inventoryDocuments = ArrayList<InventoryDocumentEntity>()
            val inventoryItems = ArrayList<InventoryItemEntity>()
            val purchaseInvoices = ArrayList<PurchaseInvoiceEntity>()
            val purchaseInvoiceItems = ArrayList<PurchaseInvoiceItemEntity>()
            val purchaseOrders = ArrayList<PurchaseOrderDocumentEntity>()
            val purchaseOrderItems = ArrayList<PurchaseOrderItemEntity>()
            val receipts = ArrayList<ReceiptContainerEntity>()

            // Each file gets its own connection opened with OPEN_READONLY, so the legacy data is
            // never written. openDatabase throws when a file cannot be opened as a database, and
            // that exception ends the run in the outer catch. The finally block below closes the
            // connection even when a migrate call throws part way through a file.
            dbFiles?.forEach { file ->
                val dbPath = file.absolutePath
                val db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY)
                try {
                val fileName = file.name
                // matches() must cover the whole name, and with the leading and trailing .* it
                // succeeds as soon as the name holds one digit anywhere. So app.db goes to the
                // first branch and org42.db goes to the second.
                val isFileNameDigits = Pattern.compile(".*[0-9].*").matcher(fileName).matches()

                if (!isFileNameDigits) {
                    // Files without digits hold the shared tables. Each call reads one whole table
                    // and returns new entities, which are appended to the running lists. If a
                    // table is missing, query throws, the remaining calls for this file are
                    // skipped, and the run ends with Event(false).
                    users += migrateUsers(db)

                    organizations += migrateOrganizations(db)

                    belroRex += migrateBelroRex(db)

                    userOrganizationLinks += migrateUserOrganizationLinks(db)

                    workplaces += migrateWorkplaces(db)

                    workplaceBelroRex += migrateWorkplaceBelroRex(db)

                    workplaceTemplates += migrateWorkplaceTemplates(db)

                    readNotifications += migrateReadNotifications(db)
                } else {
                    // TerminalSetting

                    // The organization id is made of the digits in the database file name
                    val organizationId = Regex("\\d+").findAll(fileName).joinToString("") { it.value }
                    // Every digit run in the file name is concatenated, so org12_34.db yields 1234
                    // and the separator is lost. This string becomes the organizationId of every
                    // terminal setting built here and of every receipt read further down, whatever
                    // organization the rows themselves mention.
                    terminalSettings += migrateTerminalSettings(db, organizationId)

                    //DocumentRegistrationResult
                    val drrList = mutableListOf<DocumentRegistrationResultEntity>()
                    // Document registration results are read inline rather than through a helper.
                    // They use the same cursor-per-table pattern as the helpers below.
                    val drrTable = "document_registration_result"
                    // A query whose other arguments are all null returns every column of every
                    // row, with no ordering. Columns are then looked up by name, so the column
                    // order in the legacy schema does not matter, but any missing column throws
                    // from getColumnIndexOrThrow.
                    val cursor = db.query(drrTable, null, null, null, null, null, null)

                    // The try/finally closes the cursor even when a row fails to convert.
                    // moveToFirst returns false on an empty table, so the do/while body never runs
                    // when there are zero rows.
                    try {
                    if (cursor.moveToFirst()) {
                        do {

                            // getLongOrNull keeps SQL NULL apart from 0 for these optional numeric
                            // columns. It throws if the column itself is absent.
                            val documentId = cursor.getLongOrNull("document_id")
                            val response = cursor.getString(cursor.getColumnIndexOrThrow("response"))
                            val kkmId = cursor.getLongOrNull("kkm_id")
                            val fiscalDocument = cursor.getLongOrNull("fiscal_document")
                            // fiscal_amount is stored as text. NULL gives null, and text that is
                            // not a valid decimal also gives null instead of throwing. For
                            // example, 12.50 gives 12.50, but 12,50 with a comma gives null.
                            val fiscalAmount = cursor.getString(cursor.getColumnIndexOrThrow("fiscal_amount"))?.let { it.toBigDecimalOrNull() }
                            val fiscalTime = cursor.getLongOrNull("fiscal_time")
                            val fiscalSign = cursor.getLongOrNull("fiscal_sign")
                            val fiscalDrive = cursor.getLongOrNull("fiscal_drive")
                            // Only the value 1 becomes true for is_success, the same as the other
                            // == 1 flags in the per-organization tables. The shared tables below
                            // use != 0 instead, where 2 would also count as true.
                            val isSuccess = cursor.getInt(cursor.getColumnIndexOrThrow("is_success"))

                            drrList.add(
                                DocumentRegistrationResultEntity(
                                    documentId = documentId,
                                    response = response,
                                    kkmId = kkmId,
                                    fiscalDocument = fiscalDocument,
                                    fiscalAmount = fiscalAmount,
                                    fiscalTime = fiscalTime,
                                    fiscalSign = fiscalSign,
                                    fiscalDrive = fiscalDrive,
                                    isSuccess = isSuccess == 1
                                )
                            )
                        } while (cursor.moveToNext())
                    }
                    } finally {
                        cursor.close()
                    }

                    resultEntities += drrList

                    //InventoryDocument
                    val inventoryDocumentsList = mutableListOf<InventoryDocumentEntity>()
                    // Inventory documents are also read inline, while their items and the purchase
                    // documents come from the helper methods called after this block.
                    val idTable = "inventory_document"
                    val idCursor = db.query(idTable, null, null, null, null, null, null)

                    try {
                    if (idCursor.moveToFirst()) {
                        do {

                            val id = idCursor.getLong(idCursor.getColumnIndexOrThrow("_id"))
                            // This organizationId is the row's own column. It shadows the
                            // file-name value only inside the loop body, so the receipts call
                            // after the loop still receives the digits taken from the file name.
                            val organizationId =
                                idCursor.getString(idCursor.getColumnIndexOrThrow("organization_id"))
                            val evneVexId =
                                idCursor.getString(idCursor.getColumnIndexOrThrow("trade_object_id"))
                            val documentNumber =
                                idCursor.getString(idCursor.getColumnIndexOrThrow("document_number"))
                            val documentDate =
                                idCursor.getLong(idCursor.getColumnIndexOrThrow("document_date"))
                            // The status text must equal an InventoryDocumentStatus constant name
                            // exactly, case included. An unknown name throws
                            // IllegalArgumentException and a NULL one throws as well. Either way
                            // the migration ends with Event(false).
                            val status =
                                idCursor.getString(idCursor.getColumnIndexOrThrow("status")).let { InventoryDocumentStatus.valueOf(it) }
                            // responsible_user_id, created and changed keep NULL as null through
                            // getLongOrNull, instead of turning it into 0.
                            val responsibleUserId = idCursor.getLongOrNull("responsible_user_id")
                            val responsiblePerson =
                                idCursor.getString(idCursor.getColumnIndexOrThrow("responsible_person"))
                            // An amount that is NULL or cannot be parsed stays null for inventory
                            // documents. Purchase orders below replace the same case with
                            // BigDecimal.ZERO.
                            val amount = idCursor.getString(idCursor.getColumnIndexOrThrow("amount"))?.let { it.toBigDecimalOrNull() }
                            val visible = idCursor.getInt(idCursor.getColumnIndexOrThrow("visible"))
                            val created = idCursor.getLongOrNull("created")
                            val changed = idCursor.getLongOrNull("changed")
                            val description =
                                idCursor.getString(idCursor.getColumnIndexOrThrow("description"))
                            val isSent = idCursor.getInt(idCursor.getColumnIndexOrThrow("is_sent"))

                            inventoryDocumentsList.add(
                                InventoryDocumentEntity(
                                    id = id,
                                    organizationId = organizationId,
                                    evneVexId = evneVexId,
                                    documentNumber = documentNumber,
                                    documentDate = documentDate,
                                    status = status,
                                    responsibleUserId = responsibleUserId,
                                    responsiblePerson = responsiblePerson,
                                    amount = amount,
                                    visible = visible == 1,
                                    description = description,
                                    created = created,
                                    changed = changed,
                                    isSent = isSent == 1
                                )
                            )
                        } while (idCursor.moveToNext())
                    }
                    } finally {
                        idCursor.close()
                    }

                    // The inline inventory documents join the cross-file list here. The rest of
                    // this branch reads one table per helper call, each returning a fresh list
                    // that is appended.
                    inventoryDocuments += inventoryDocumentsList

                    // Ids are copied unchanged from the legacy rows, so each item's documentId
                    // still refers to a document read from the same file.
                    inventoryItems += migrateInventoryItems(db)

                    purchaseInvoices += migratePurchaseInvoices(db)

                    purchaseInvoiceItems += migratePurchaseInvoiceItems(db)

                    purchaseOrders += migratePurchaseOrders(db)

                    purchaseOrderItems += migratePurchaseOrderItems(db)

                    // The organizationId passed here is the value built from the file name,
                    // because the row-level variable of the same name exists only inside the
                    // inventory loop.
                    receipts += migrateReceipts(db, organizationId)
                }
                } finally {
                    // Closing after each file means at most one legacy connection is open at a
                    // time. A file whose reading threw is closed here before the exception reaches
                    // the outer catch.
                    db.close()
                }
            }


            // Inserts begin only after every file has been read. The order is: users,
            // organizations, trade objects, member links, workplaces, workplace links, templates
            // and notifications, then the per-organization tables, with each document list ahead
            // of its items and receipts last. Every row is a separate DAO call, and what happens
            // on a duplicate key depends on each DAO's insert strategy.
            users.forEach { userDao.insert(it) }
            organizations.forEach { organizationDao.insert(it) }
            belroRex.forEach { tradeObjectDao.insertTradeObject(it) }
            userOrganizationLinks.forEach { organizationsMemberDao.insertMember(it) }
            workplaces.forEach { workplaceDao.insert(it) }
            workplaceBelroRex.forEach { workplaceTradeObjectDao.insert(it) }
            workplaceTemplates.forEach { workplaceTemplateDao.insert(it) }
            readNotifications.forEach { readNotificationDao.insertReadNotification(it) }
            terminalSettings.forEach { terminalSettingDao.insert(it) }
            resultEntities.forEach { documentRegistrationResultDao.insert(it) }
            inventoryDocuments.forEach { inventoryDocumentDao.insert(it) }
            inventoryItems.forEach { inventoryItemDao.insert(it) }
            purchaseInvoices.forEach { purchaseInvoiceDao.insert(it) }
            purchaseInvoiceItems.forEach { purchaseInvoiceItemDao.insert(it) }
            purchaseOrders.forEach { purchaseOrderDocumentDao.insert(it) }
            purchaseOrderItems.forEach { purchaseOrderItemDao.insert(it) }
            receipts.forEach { receiptContainerDao.insertReceipt(it) }

            // This is posted only after every insert has returned. If any read or insert throws,
            // Event(false) is posted instead. postValue is used because this code runs on the IO
            // dispatcher, not the main thread.
            _migrationResultLiveData.postValue(Event(true))
            } catch (e: Exception) {
                // On the JVM, kotlinx.coroutines uses java.util.concurrent.CancellationException
                // for cancellation. Rethrowing it lets viewModelScope finish cancelling without
                // posting any result.
                if (e is CancellationException) throw e
                // Other Exception subclasses end up here: a missing table or column, a bad enum
                // name, a number that fails strict parsing, or a failing insert. Rows already
                // inserted before the failure are not removed by this handler.
                _migrationResultLiveData.postValue(Event(false))
            }
        }
    }

    /**
     * Turns each card_ps_table row into a TerminalSettingEntity. The id, default flag and slip
     * type come from the row, and organizationId is the value taken from the file name. The
     * provider code in the type column selects a fixed artifact id, vendor info and a small
     * settings map. Rows whose provider maps to null are left out of the result. The three
     * branches that throw NotImplementedError stop the whole run when any row uses them.
     */
    private fun migrateTerminalSettings(
        db: SQLiteDatabase,
        organizationId: String
    ): ArrayList<TerminalSettingEntity> {
        // Local holder for the three values that differ per provider. It exists only inside this
        // function and is unpacked into the entity after the when.
        data class TerminalMapSettings(
            val artifactId: String,
            val settingsMap: Map<String, String>,
            val deviceVendorInfo: DeviceVendorInfo
        )

        // TerminalSetting
        val terminalSettingsTable = "card_ps_table"
        val terminalSettingsCursor = db.query(
            terminalSettingsTable, null, null, null, null, null, null
        )
        val terminalSettingsList = arrayListOf<TerminalSettingEntity>()
        try {
        if (terminalSettingsCursor.moveToFirst()) {
            do {
                val id = terminalSettingsCursor.getLong(terminalSettingsCursor.getColumnIndexOrThrow("_id"))
                // type is the legacy provider code handed to CardTerminalProvider.fromCode below.
                // It decides which branch builds the mapping.
                val type = terminalSettingsCursor.getInt(terminalSettingsCursor.getColumnIndexOrThrow("type"))
                val settings = terminalSettingsCursor.getString(terminalSettingsCursor.getColumnIndexOrThrow("settings"))
                // Any nonzero is_default counts as true, so 1 and 2 both mark the terminal as the
                // default.
                val isDefault =
                    terminalSettingsCursor.getInt(terminalSettingsCursor.getColumnIndexOrThrow("is_default")) != 0
                // slip_type is kept as a raw int until the entity is built, where
                // PrintSlipType.fromCode converts it. This happens only for rows that are kept.
                val slipType =
                    terminalSettingsCursor.getInt(terminalSettingsCursor.getColumnIndexOrThrow("slip_type"))

                val cardTerminalProvider = CardTerminalProvider.fromCode(type)
                // The when is used as an expression, so each branch yields either a mapping or
                // null. A null result does not store a setting with empty values: the row is
                // dropped by the check after the when.
                val terminalMapSettings: TerminalMapSettings? = when (cardTerminalProvider) {
                    CardTerminalProvider.SBERBANK -> {
                        val vendorInfo = DeviceVendorInfo("Сбербанк", "Терминал", "-")
                        val sberbankSettings: SberbankSettings = gson.fromJson(settings, SberbankSettings::class.java)
                        val settingsMap = LinkedHashMap<String, String>()
                        // This branch stores an empty artifact id and an empty settings map, so
                        // the vendor info is the only provider-specific data in the entity.
                        TerminalMapSettings("", settingsMap, vendorInfo)
                    }
                    CardTerminalProvider.AZUR -> {
                        throw NotImplementedError()
                    }
                    CardTerminalProvider.ARIA,
                    CardTerminalProvider.UCS,
                    CardTerminalProvider.ATOL_60 -> null
                    CardTerminalProvider.INGENICO -> {
                        throw NotImplementedError()
                    }
                    CardTerminalProvider.PBF -> null
                    CardTerminalProvider.MERCURIUS -> {
                        throw NotImplementedError()
                    }
                    CardTerminalProvider.PAYMOB, CardTerminalProvider.VALVOTRA -> null
                    CardTerminalProvider.DATAPHONE -> {
                        val vendorInfo = DeviceVendorInfo("Датафон", "Терминал", "-")
                        val dataphoneSettings: DataphoneSettings = gson.fromJson(settings, DataphoneSettings::class.java)

                        // Like the branch above, this one gives an empty artifact id and an empty
                        // settings map. Only the vendor info differs.
                        TerminalMapSettings("", LinkedHashMap(), vendorInfo)
                    }
                    CardTerminalProvider.TAPONPHONE -> null
                    CardTerminalProvider.PAY_ME -> {
                        val payMeSettings: PayMeSettings = gson.fromJson(settings, PayMeSettings::class.java)
                        val settingsMap = LinkedHashMap<String, String>()
                        // connection_type is written as Bluetooth for every row of this provider,
                        // whatever the legacy JSON held.
                        putIfNotNull("connection_type", "Bluetooth", settingsMap)
                        TerminalMapSettings(
                            artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.pay_me",
                            settingsMap = settingsMap,
                            deviceVendorInfo = DeviceVendorInfo("Pay-me", "Терминал", "-")
                        )
                    }
                    CardTerminalProvider.SKY_TECH -> {
                        val vendorInfo = DeviceVendorInfo("SkyPos", "Терминал", "-")
                        val skyPosSettings: SkyPosSettings = gson.fromJson(settings, SkyPosSettings::class.java)
                        val settingsMap = LinkedHashMap<String, String>()
                        // SkyPos settings are not migrated, so this row is skipped
                        null
                    }
                    CardTerminalProvider.GALTATRA -> {
                        val artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.galtatra"
                        val vendorInfo = DeviceVendorInfo("Инпас", "Терминал", "-")
                        val galtatraSettings: GaltatraSettings = gson.fromJson(settings, GaltatraSettings::class.java)
                        val settingsMap = LinkedHashMap<String, String>()
                        TerminalMapSettings(artifactId, settingsMap, vendorInfo)
                    }
                    CardTerminalProvider.IBOX_PRO -> {
                        val artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.twocan"
                        val vendorInfo = DeviceVendorInfo("2Can", "Терминал", "-")
                        val twoCanSettings: TwoCanSettings = gson.fromJson(settings, TwoCanSettings::class.java)
                        // readerType comes from the legacy JSON. The three known reader types get
                        // display labels, and any other value, including null, gives null. In that
                        // case putIfNotNull leaves the type key out of the map instead of storing
                        // a null.
                        val readerType = twoCanSettings.readerType
                        val readerTypeName: String? = when (readerType) {
                            PaymentController.ReaderType.P17 -> "CHIP&PIN NFC (P17)"
                            PaymentController.ReaderType.TTK -> "TTK"
                            PaymentController.ReaderType.PELNELIN -> "Tap2Go"
                            else -> null
                        }
                        val settingsMap = LinkedHashMap<String, String>()
                        putIfNotNull("type", readerTypeName, settingsMap)
                        TerminalMapSettings(artifactId, settingsMap, vendorInfo)
                    }
                    CardTerminalProvider.SOLAR -> {
                        // This branch needs no legacy JSON: the artifact id and vendor info are
                        // fixed, and the settings map stays empty.
                        TerminalMapSettings(
                            artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.solar",
                            settingsMap = LinkedHashMap(),
                            deviceVendorInfo = DeviceVendorInfo("Солар", "Терминал", "-")
                        )
                    }
                    CardTerminalProvider.RAIFFEISEN -> {
                        val raiffeisenSbpSettings: RaiffeisenSbpSettings =
                            gson.fromJson(settings, RaiffeisenSbpSettings::class.java)
                        val settingsMap = LinkedHashMap<String, String>()
                        TerminalMapSettings(
                            artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.raiffeisen_sbp",
                            settingsMap = settingsMap,
                            deviceVendorInfo = DeviceVendorInfo(
                                "Райффайзен СБП", "Терминал", "-"
                            )
                        )
                    }
                    CardTerminalProvider.IBANK_SBP -> {
                        val ibankSbpSettings: IbankSbpSettings =
                            gson.fromJson(settings, IbankSbpSettings::class.java)
                        val settingsMap = LinkedHashMap<String, String>()
                        TerminalMapSettings(
                            artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.ibank_sbp",
                            settingsMap = settingsMap,
                            deviceVendorInfo = DeviceVendorInfo(
                                "iBank СБП", "Терминал", "-"
                            )
                        )
                    }
                    CardTerminalProvider.OTKRITIE_SBP -> {
                        val otkritieSbpSettings: OtkritieSbpSettings =
                            gson.fromJson(settings, OtkritieSbpSettings::class.java)
                        val settingsMap = LinkedHashMap<String, String>()
                        TerminalMapSettings(
                            artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.otkritie_sbp",
                            settingsMap = settingsMap,
                            deviceVendorInfo = DeviceVendorInfo(
                                "Банк Открытие СБП", "Терминал", "-"
                            )
                        )
                    }
                    CardTerminalProvider.RAZVITIE_SBP -> {
                        val razvitieSbpSettings: RazvitieSbpSettings =
                            gson.fromJson(settings, RazvitieSbpSettings::class.java)
                        val settingsMap = LinkedHashMap<String, String>()
                        // The QR code lifetime is fixed at 5 and stored as the string 5, because
                        // the settings map holds only strings.
                        putIfNotNull("QR_CODE_LIFE_TIME", 5.toString(), settingsMap)
                        TerminalMapSettings(
                            artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.razvitie_sbp",
                            settingsMap = settingsMap,
                            deviceVendorInfo = DeviceVendorInfo(
                                "Развитие-Столица СБП", "Терминал", "-"
                            )
                        )
                    }
                    CardTerminalProvider.NSPK -> {
                        val nspkSbpSettings: NspkSbpSettings = gson.fromJson(settings, NspkSbpSettings::class.java)
                        val settingsMap = LinkedHashMap<String, String>()
                        // QR_TYPE gets a fixed label rather than a value from the legacy settings.
                        putIfNotNull("QR_TYPE", "Кассовая ссылка", settingsMap)
                        TerminalMapSettings(
                            artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.nspk_sbp",
                            settingsMap = settingsMap,
                            deviceVendorInfo = DeviceVendorInfo(
                                "НСПК СБП", "Терминал", "-"
                            )
                        )
                    }
                    // Rows with provider NONE or UNKNOWN are still kept. They point at the
                    // external-terminal artifact with an empty settings map and fixed vendor info.
                    CardTerminalProvider.NONE,
                    CardTerminalProvider.UNKNOWN -> {
                        TerminalMapSettings(
                            artifactId = "com.melrinia.cashdesk.desktop.plugin.terminal.external",
                            settingsMap = LinkedHashMap(),
                            deviceVendorInfo = DeviceVendorInfo("Примерсофт", "Автономный терминал", "-")
                        )
                    }
                }

                // Only rows with a mapping are added. The legacy _id becomes the entity id, and
                // slip_type is converted at this point.
                if (terminalMapSettings != null) {
                    terminalSettingsList.add(
                        TerminalSettingEntity(
                            id = id,
                            artifactId = terminalMapSettings.artifactId,
                            isDefault = isDefault,
                            organizationId = organizationId,
                            settings = terminalMapSettings.settingsMap,
                            info = terminalMapSettings.deviceVendorInfo,
                            slipType = PrintSlipType.fromCode(slipType)
                        )
                    )
                }
            } while (terminalSettingsCursor.moveToNext())
        }
        } finally {
            terminalSettingsCursor.close()
        }
        return terminalSettingsList
    }

    /**
     * Reads inventory_item rows from one per-organization file. document_id and nomenclature_id
     * are stored as text and parsed leniently: NULL or non-numeric text becomes 0 instead of
     * failing. For example, 17 gives 17 and abc gives 0. The price, quantity and amount columns
     * stay null when they cannot be parsed, and is_weight is true only for 1.
     */
    private fun migrateInventoryItems(db: SQLiteDatabase): ArrayList<InventoryItemEntity> {
        // InventoryItem
        val iiTable = "inventory_item"
        val iiCursor = db.query(iiTable, null, null, null, null, null, null)

        val inventoryItems = arrayListOf<InventoryItemEntity>()
        try {
        if (iiCursor.moveToFirst()) {
            do {
                val id = iiCursor.getLong(iiCursor.getColumnIndexOrThrow("_id"))
                // toLongOrNull also rejects decimals and surrounding spaces. So 17.0 or " 17" end
                // up as 0 in the entity, not 17.
                val documentId = iiCursor.getString(iiCursor.getColumnIndexOrThrow("document_id"))?.let { it.toLongOrNull() }
                val nomenclatureId =
                    iiCursor.getString(iiCursor.getColumnIndexOrThrow("nomenclature_id"))?.let { it.toLongOrNull() }
                val name = iiCursor.getString(iiCursor.getColumnIndexOrThrow("name"))
                val vendorCode = iiCursor.getString(iiCursor.getColumnIndexOrThrow("vendor_code"))
                val barcode = iiCursor.getString(iiCursor.getColumnIndexOrThrow("barcode"))
                val unitCode = iiCursor.getLongOrNull("unit_code")
                val purchasePrice =
                    iiCursor.getString(iiCursor.getColumnIndexOrThrow("purchase_price"))
                        ?.let { it.toBigDecimalOrNull() }
                val quantity =
                    iiCursor.getString(iiCursor.getColumnIndexOrThrow("quantity"))?.let { it.toBigDecimalOrNull() }
                val amount = iiCursor.getString(iiCursor.getColumnIndexOrThrow("amount"))?.let { it.toBigDecimalOrNull() }
                val isWeight = iiCursor.getInt(iiCursor.getColumnIndexOrThrow("is_weight"))

                inventoryItems.add(
                    InventoryItemEntity(
                        id = id,
                        documentId = documentId ?: 0,
                        nomenclatureId = nomenclatureId ?: 0,
                        name = name,
                        vendorCode = vendorCode,
                        barcode = barcode,
                        unitCode = unitCode,
                        purchasePrice = purchasePrice,
                        quantity = quantity,
                        amount = amount,
                        isWeight = isWeight == 1
                    )
                )
            } while (iiCursor.moveToNext())
        }
        } finally {
            iiCursor.close()
        }
        return inventoryItems
    }

    /**
     * Reads purchase_invoices rows. status must be an exact PurchaseInvoiceDocumentStatus name.
     * related_documents is JSON turned into a list, contractor_id is parsed leniently to a Long or
     * null, and accepted_with_difference and automatically are true only for 1.
     */
    private fun migratePurchaseInvoices(db: SQLiteDatabase): ArrayList<PurchaseInvoiceEntity> {
        // PurchaseInvoices
        val piTable = "purchase_invoices"
        val piCursor = db.query(piTable, null, null, null, null, null, null)
        val purchaseInvoices = arrayListOf<PurchaseInvoiceEntity>()
        try {
        if (piCursor.moveToFirst()) {
            do {
                val id = piCursor.getLong(piCursor.getColumnIndexOrThrow("_id"))
                val organizationId =
                    piCursor.getString(piCursor.getColumnIndexOrThrow("organization_id"))
                val evneVexId =
                    piCursor.getString(piCursor.getColumnIndexOrThrow("trade_object_id"))
                val documentDate =
                    piCursor.getLong(piCursor.getColumnIndexOrThrow("document_date"))
                val status = piCursor.getString(piCursor.getColumnIndexOrThrow("status"))
                    .let { PurchaseInvoiceDocumentStatus.valueOf(it) }
                val documentNumber =
                    piCursor.getString(piCursor.getColumnIndexOrThrow("document_number"))
                val responsiblePerson =
                    piCursor.getString(piCursor.getColumnIndexOrThrow("responsible_person"))
                val description =
                    piCursor.getString(piCursor.getColumnIndexOrThrow("description"))
                // The raw JSON text is kept here and decoded only when the entity is built,
                // through fromJsonToListNullable. A NULL column, or a null result from that call,
                // becomes an empty list.
                val relatedDocuments =
                    piCursor.getString(piCursor.getColumnIndexOrThrow("related_documents"))
                val contractorId =
                    piCursor.getString(piCursor.getColumnIndexOrThrow("contractor_id"))
                        ?.let { it.toLongOrNull() }
                val acceptedWithDifference =
                    piCursor.getInt(piCursor.getColumnIndexOrThrow("accepted_with_difference"))
                val purchaseAmount =
                    piCursor.getString(piCursor.getColumnIndexOrThrow("purchase_amount"))
                        ?.let { it.toBigDecimalOrNull() }
                val sellingAmount =
                    piCursor.getString(piCursor.getColumnIndexOrThrow("selling_amount"))
                        ?.let { it.toBigDecimalOrNull() }
                val automatically =
                    piCursor.getInt(piCursor.getColumnIndexOrThrow("automatically"))

                purchaseInvoices.add(
                    PurchaseInvoiceEntity(
                        id = id,
                        organizationId = organizationId,
                        evneVexId = evneVexId,
                        documentDate = documentDate,
                        status = status,
                        documentNumber = documentNumber,
                        responsiblePerson = responsiblePerson,
                        description = description,
                        relatedDocuments = relatedDocuments?.fromJsonToListNullable() ?: emptyList(),
                        contractorId = contractorId,
                        acceptedWithDifference = acceptedWithDifference == 1,
                        purchaseAmount = purchaseAmount,
                        sellingAmount = sellingAmount,
                        automatically = automatically == 1
                    )
                )
            } while (piCursor.moveToNext())
        }
        } finally {
            piCursor.close()
        }
        return purchaseInvoices
    }

    /**
     * Reads purchase_invoice_item rows. quantity, document_id and nomenclature_id use the strict
     * toBigDecimal and toLong, so a NULL or non-numeric value there throws and fails the whole
     * migration. The other numeric columns go through the OrNull variants and may end up null.
     */
    private fun migratePurchaseInvoiceItems(db: SQLiteDatabase): ArrayList<PurchaseInvoiceItemEntity> {
        // PurchaseInvoiceItems
        val piiTable = "purchase_invoice_item"
        val piiCursor = db.query(piiTable, null, null, null, null, null, null)

        val purchaseInvoiceItems = arrayListOf<PurchaseInvoiceItemEntity>()
        try {
        if (piiCursor.moveToFirst()) {
            do {
                val _id = piiCursor.getLong(piiCursor.getColumnIndexOrThrow("_id"))
                val uuid = piiCursor.getString(piiCursor.getColumnIndexOrThrow("uuid"))
                // toBigDecimal accepts forms such as 2, 2.500 or 1E3 and keeps the scale, so 2.500
                // stays 2.500 rather than becoming 2.5.
                val quantity =
                    piiCursor.getString(piiCursor.getColumnIndexOrThrow("quantity")).toBigDecimal()
                val vatId = piiCursor.getString(piiCursor.getColumnIndexOrThrow("vat_id"))
                val vatAmount =
                    piiCursor.getString(piiCursor.getColumnIndexOrThrow("vat_amount"))
                        ?.let { it.toBigDecimalOrNull() }
                val remainQuantity =
                    piiCursor.getString(piiCursor.getColumnIndexOrThrow("remain_quantity"))
                        ?.let { it.toBigDecimalOrNull() }
                val name = piiCursor.getString(piiCursor.getColumnIndexOrThrow("name"))
                // vat_value is parsed as a whole number: 20 gives 20, while 20.0 gives null.
                val vatValue =
                    piiCursor.getString(piiCursor.getColumnIndexOrThrow("vat_value"))
                        ?.let { it.toLongOrNull() }
                val validEndTime =
                    piiCursor.getString(piiCursor.getColumnIndexOrThrow("valid_end_time"))
                        ?.let { it.toLongOrNull() }
                val documentId =
                    piiCursor.getString(piiCursor.getColumnIndexOrThrow("document_id")).toLong()
                val nomenclatureId =
                    piiCursor.getString(piiCursor.getColumnIndexOrThrow("nomenclature_id")).toLong()
                val vendorCode = piiCursor.getString(piiCursor.getColumnIndexOrThrow("vendor_code"))
                val barcode = piiCursor.getString(piiCursor.getColumnIndexOrThrow("barcode"))
                // unit_code is kept as text here. The inventory and purchase order readers take
                // the same column as a nullable Long.
                val unitCode = piiCursor.getString(piiCursor.getColumnIndexOrThrow("unit_code"))
                val purchasePrice =
                    piiCursor.getString(piiCursor.getColumnIndexOrThrow("purchase_price"))
                        ?.let { it.toBigDecimalOrNull() }
                val sellingPrice =
                    piiCursor.getString(piiCursor.getColumnIndexOrThrow("selling_price"))
                        ?.let { it.toBigDecimalOrNull() }
                val amount = piiCursor.getString(piiCursor.getColumnIndexOrThrow("amount"))
                    ?.let { it.toBigDecimalOrNull() }
                val currencyCode =
                    piiCursor.getString(piiCursor.getColumnIndexOrThrow("currency_code"))
                // nomenclature_features holds JSON. A NULL column, or a null result from
                // fromJsonToListNullable, becomes an empty list when the entity is built.
                val nomenclatureFeatures = piiCursor.getString(
                    piiCursor.getColumnIndexOrThrow("nomenclature_features")
                )


                purchaseInvoiceItems.add(
                    PurchaseInvoiceItemEntity(
                        id = _id,
                        uuid = uuid,
                        quantity = quantity,
                        vatId = vatId,
                        vatAmount = vatAmount,
                        remainQuantity = remainQuantity,
                        name = name,
                        vatValue = vatValue,
                        validEndTime = validEndTime,
                        documentId = documentId,
                        nomenclatureId = nomenclatureId,
                        vendorCode = vendorCode,
                        barcode = barcode,
                        unitCode = unitCode,
                        purchasePrice = purchasePrice,
                        sellingPrice = sellingPrice,
                        amount = amount,
                        currencyCode = currencyCode,
                        nomenclatureFeatures = nomenclatureFeatures?.fromJsonToListNullable() ?: emptyList()
                    )
                )
            } while (piiCursor.moveToNext())
        }
        } finally {
            piiCursor.close()
        }
        return purchaseInvoiceItems
    }

    /**
     * Reads purchase_order_document rows into entities built with positional arguments. The order
     * of the values passed must stay in step with the constructor's parameter order, because
     * swapping two values of the same type would still compile. A NULL or unparseable amount
     * becomes BigDecimal.ZERO here, while inventory documents keep it null.
     */
    private fun migratePurchaseOrders(db: SQLiteDatabase): ArrayList<PurchaseOrderDocumentEntity> {
        // PurchaseOrders
        val poTable = "purchase_order_document"
        val poCursor = db.query(poTable, null, null, null, null, null, null)

        val purchaseOrders = arrayListOf<PurchaseOrderDocumentEntity>()
        try {
        if (poCursor.moveToFirst()) {
            do {
                val id = poCursor.getLong(poCursor.getColumnIndexOrThrow("_id"))
                val organizationId =
                    poCursor.getString(poCursor.getColumnIndexOrThrow("organization_id"))
                val evneVexId =
                    poCursor.getString(poCursor.getColumnIndexOrThrow("trade_object_id"))
                val documentNumber =
                    poCursor.getString(poCursor.getColumnIndexOrThrow("document_number"))
                val documentDate =
                    poCursor.getLong(poCursor.getColumnIndexOrThrow("document_date"))
                // The status must be an exact PurchaseOrderDocumentStatus name. Any other text, or
                // NULL, throws and ends the run.
                val status = poCursor.getString(poCursor.getColumnIndexOrThrow("status"))
                    .let { PurchaseOrderDocumentStatus.valueOf(it) }
                val responsibleUserId = poCursor.getLongOrNull("responsible_user_id")
                val responsiblePerson =
                    poCursor.getString(poCursor.getColumnIndexOrThrow("responsible_person"))
                val amount = poCursor.getString(poCursor.getColumnIndexOrThrow("amount"))
                    ?.let { it.toBigDecimalOrNull() }
                val visible = poCursor.getInt(poCursor.getColumnIndexOrThrow("visible"))
                val created = poCursor.getLongOrNull("created")
                val changed = poCursor.getLongOrNull("changed")
                val description =
                    poCursor.getString(poCursor.getColumnIndexOrThrow("description"))
                val isSent = poCursor.getInt(poCursor.getColumnIndexOrThrow("is_sent"))

                purchaseOrders.add(
                    PurchaseOrderDocumentEntity(
                        id,
                        organizationId,
                        evneVexId,
                        documentNumber,
                        documentDate,
                        status,
                        responsibleUserId,
                        responsiblePerson,
                        amount ?: BigDecimal.ZERO,
                        visible == 1,
                        description,
                        created,
                        changed,
                        isSent == 1
                    )
                )
            } while (poCursor.moveToNext())
        }
        } finally {
            poCursor.close()
        }
        return purchaseOrders
    }

    /**
     * Reads purchase_order_item rows. document_id, nomenclature_id, selling_price, quantity and
     * amount all use the strict conversions, so a NULL or non-numeric value in any of them throws.
     * Only unit_code may be NULL, and it stays null.
     */
    private fun migratePurchaseOrderItems(db: SQLiteDatabase): ArrayList<PurchaseOrderItemEntity> {
        // PurchaseOrderItems
        val poiTable = "purchase_order_item"
        val poiCursor = db.query(poiTable, null, null, null, null, null, null)

        val purchaseOrderItems = arrayListOf<PurchaseOrderItemEntity>()
        try {
        if (poiCursor.moveToFirst()) {
            do {
                val _id = poiCursor.getLong(poiCursor.getColumnIndexOrThrow("_id"))
                val documentId =
                    poiCursor.getString(poiCursor.getColumnIndexOrThrow("document_id")).toLong()
                val nomenclatureId =
                    poiCursor.getString(poiCursor.getColumnIndexOrThrow("nomenclature_id")).toLong()
                val name = poiCursor.getString(poiCursor.getColumnIndexOrThrow("name"))
                val vendorCode = poiCursor.getString(poiCursor.getColumnIndexOrThrow("vendor_code"))
                val barcode = poiCursor.getString(poiCursor.getColumnIndexOrThrow("barcode"))
                val unitCode = poiCursor.getLongOrNull("unit_code")
                val sellingPrice =
                    poiCursor.getString(poiCursor.getColumnIndexOrThrow("selling_price"))
                        .toBigDecimal()
                val quantity = poiCursor.getString(poiCursor.getColumnIndexOrThrow("quantity"))
                    .toBigDecimal()
                val amount = poiCursor.getString(poiCursor.getColumnIndexOrThrow("amount"))
                    .toBigDecimal()


                purchaseOrderItems.add(
                    PurchaseOrderItemEntity(
                        id = _id,
                        documentId = documentId,
                        nomenclatureId = nomenclatureId,
                        name = name,
                        vendorCode = vendorCode,
                        barcode = barcode,
                        unitCode = unitCode,
                        purchasePrice = sellingPrice,
                        quantity = quantity,
                        amount = amount
                    )
                )
            } while (poiCursor.moveToNext())
        }
        } finally {
            poiCursor.close()
        }
        return purchaseOrderItems
    }

    /**
     * Reads the shared organizations table. _id stays a String, shortName becomes the entity name,
     * and blocked is true for any nonzero value. tariffTypes is left null. Permissions are
     * optional and decoded from a JSON array of numeric codes.
     */
    private fun migrateOrganizations(db: SQLiteDatabase): ArrayList<OrganizationEntity> {
        // Organizations
        val oTable = "organizations"
        val oCursor = db.query(oTable, null, null, null, null, null, null)

        val organizations = arrayListOf<OrganizationEntity>()
        try {
        if (oCursor.moveToFirst()) {
            do {
                val _id = oCursor.getString(oCursor.getColumnIndexOrThrow("_id"))
                val shortName = oCursor.getString(oCursor.getColumnIndexOrThrow("shortName"))
                val address = oCursor.getString(oCursor.getColumnIndexOrThrow("address"))
                val inn = oCursor.getString(oCursor.getColumnIndexOrThrow("inn"))
                val email = oCursor.getString(oCursor.getColumnIndexOrThrow("_email"))
                val kpp = oCursor.getString(oCursor.getColumnIndexOrThrow("_kpp"))
                val partnerKey = oCursor.getString(oCursor.getColumnIndexOrThrow("partner_key"))
                val blocked = oCursor.getInt(oCursor.getColumnIndexOrThrow("blocked"))
                val blockedCause = oCursor.getString(oCursor.getColumnIndexOrThrow("blocked_cause"))

                // Older databases have no permissions column
                val permissionsSetIndex = oCursor.getColumnIndex("permissions")
                // A column that exists but holds NULL also gives null here, the same as a missing
                // column.
                val permissionsSetJson: String? = if (permissionsSetIndex != -1)
                    oCursor.getString(permissionsSetIndex)
                else
                    null

                var permissionsSet: Set<Permission>? = null
                if (permissionsSetJson != null)
                    // Gson returns an untyped set whose elements are read as Number, and toInt
                    // turns each into a code. For example, [1, 5] gives codes 1 and 5, each
                    // matched against Permission.values(). Codes with no matching Permission are
                    // dropped by mapNotNull, and duplicates collapse in the set. The JSON literal
                    // null gives a null set, while [] gives an empty one, so the two cases stay
                    // distinct.
                    @Suppress("UNCHECKED_CAST")
                    permissionsSet = (gson.fromJson(permissionsSetJson, Set::class.java) as Set<Number>?)
                        ?.mapNotNull { code -> Permission.values().find { it.code == code.toInt() } }?.toSet()

                organizations.add(
                    OrganizationEntity(
                        id = _id,
                        name = shortName,
                        address = address,
                        inn = inn,
                        blocked = blocked != 0,
                        blockedCause = blockedCause,
                        email = email,
                        kpp = kpp,
                        partnerKey = partnerKey,
                        permissions = permissionsSet,
                        tariffTypes = null
                    )
                )
            } while (oCursor.moveToNext())
        }
        } finally {
            oCursor.close()
        }
        return organizations
    }

    /**
     * Reads trade_objects rows into EvneVexEntity values. Every field is copied as stored except
     * kpp, which is left null. tax_system_mask is read as a plain int.
     */
    private fun migrateBelroRex(db: SQLiteDatabase): ArrayList<EvneVexEntity> {
        // Trade Objects
        val toTable = "trade_objects"
        val toCursor = db.query(toTable, null, null, null, null, null, null)

        val belroRex = arrayListOf<EvneVexEntity>()
        try {
        if (toCursor.moveToFirst()) {
            do {
                val _id = toCursor.getString(toCursor.getColumnIndexOrThrow("_id"))
                val name = toCursor.getString(toCursor.getColumnIndexOrThrow("name"))
                val address = toCursor.getString(toCursor.getColumnIndexOrThrow("address"))
                val organizationId =
                    toCursor.getString(toCursor.getColumnIndexOrThrow("organization_id"))
                val taxSystemMask = toCursor.getInt(toCursor.getColumnIndexOrThrow("tax_system_mask"))
                val url = toCursor.getString(toCursor.getColumnIndexOrThrow("url"))
                val mdlp = toCursor.getString(toCursor.getColumnIndexOrThrow("mdlp"))

                belroRex.add(
                    EvneVexEntity(
                        id = _id,
                        name = name,
                        kpp = null,
                        mdlp = mdlp,
                        url = url,
                        address = address,
                        taxSystemMask = taxSystemMask,
                        organizationId = organizationId
                    )
                )
            } while (toCursor.moveToNext())
        }
        } finally {
            toCursor.close()
        }
        return belroRex
    }

    /**
     * Reads user_organization_link rows. role_name and role_perms are copied as raw text into
     * userRole and permissions, with no decoding or validation here.
     */
    private fun migrateUserOrganizationLinks(db: SQLiteDatabase): ArrayList<OrganizationsMemberEntity> {
        // UserOrganizationLink
        val uolTable = "user_organization_link"
        val uolCursor = db.query(uolTable, null, null, null, null, null, null)

        val userOrganizationLinks = arrayListOf<OrganizationsMemberEntity>()
        try {
        if (uolCursor.moveToFirst()) {
            do {
                val _id = uolCursor.getLong(uolCursor.getColumnIndexOrThrow("_id"))
                val userId = uolCursor.getLong(uolCursor.getColumnIndexOrThrow("user_id"))
                val organizationId =
                    uolCursor.getString(uolCursor.getColumnIndexOrThrow("organization_id"))
                val inn = uolCursor.getString(uolCursor.getColumnIndexOrThrow("inn"))
                val firstName = uolCursor.getString(uolCursor.getColumnIndexOrThrow("first_name"))
                val lastName = uolCursor.getString(uolCursor.getColumnIndexOrThrow("last_name"))
                val patronymic =
                    uolCursor.getString(uolCursor.getColumnIndexOrThrow("patronymic"))
                val position =
                    uolCursor.getString(uolCursor.getColumnIndexOrThrow("position"))
                val roleName =
                    uolCursor.getString(uolCursor.getColumnIndexOrThrow("role_name"))
                val rolePerms =
                    uolCursor.getString(uolCursor.getColumnIndexOrThrow("role_perms"))

                userOrganizationLinks.add(
                    OrganizationsMemberEntity(
                        id = _id,
                        userId = userId,
                        organizationId = organizationId,
                        inn = inn,
                        firstName = firstName,
                        lastName = lastName,
                        patronymic = patronymic,
                        position = position,
                        userRole = roleName,
                        permissions = rolePerms
                    )
                )
            } while (uolCursor.moveToNext())
        }
        } finally {
            uolCursor.close()
        }
        return userOrganizationLinks
    }

    /**
     * Reads workplace rows. application_type must be a WorkplaceApplicationType name, or NULL,
     * which falls back to RETAIL; an unknown name throws. template_info JSON becomes a string map,
     * empty when NULL. grouped and visible are true for any nonzero value. The device identifier
     * and order-number fields start as null.
     */
    private fun migrateWorkplaces(db: SQLiteDatabase): ArrayList<WorkplaceEntity> {
        // Workplaces
        val wTable = "workplace"

        val wCursor = db.query(wTable, null, null, null, null, null, null)

        val workplaces = arrayListOf<WorkplaceEntity>()
        try {
        if (wCursor.moveToFirst()) {
            do {
                val _id = wCursor.getLong(wCursor.getColumnIndexOrThrow("_id"))
                val organizationId =
                    wCursor.getString(wCursor.getColumnIndexOrThrow("organization_id"))
                val name = wCursor.getString(wCursor.getColumnIndexOrThrow("name"))
                val sequenceId = wCursor.getLong(wCursor.getColumnIndexOrThrow("sequence_id"))
                val devToken = wCursor.getString(wCursor.getColumnIndexOrThrow("device_token"))
                val appType = wCursor.getString(wCursor.getColumnIndexOrThrow("application_type"))
                val appVersion =
                    wCursor.getString(wCursor.getColumnIndexOrThrow("application_version"))
                val accessTime = wCursor.getLong(wCursor.getColumnIndexOrThrow("access_time"))
                val templateId = wCursor.getLong(wCursor.getColumnIndexOrThrow("template_id"))
                val templateInfo =
                    wCursor.getString(wCursor.getColumnIndexOrThrow("template_info"))
                val parentId = wCursor.getLong(wCursor.getColumnIndexOrThrow("parent_id"))
                val groupedInt = wCursor.getInt(wCursor.getColumnIndexOrThrow("grouped"))
                val visibleInt = wCursor.getInt(wCursor.getColumnIndexOrThrow("visible"))

                workplaces.add(
                    WorkplaceEntity(
                        id = _id,
                        organizationId = organizationId,
                        name = name,
                        sequenceId = sequenceId,
                        deviceToken = devToken,
                        applicationType = appType?.let { WorkplaceApplicationType.valueOf(it) }
                            ?: WorkplaceApplicationType.RETAIL,
                        applicationVersion = appVersion,
                        accessTime = accessTime,
                        templateId = templateId,
                        templateValueMap = templateInfo?.jsonToStringMap() ?: emptyMap(),
                        parentId = parentId,
                        deviceIdentifier = null,
                        orderNumber = null,
                        orderNumberUpdateTime = null,
                        group = groupedInt != 0,
                        visible = visibleInt != 0
                    )
                )
            } while (wCursor.moveToNext())
        }
        } finally {
            wCursor.close()
        }
        return workplaces
    }

    /**
     * Reads workplace_trade_object link rows. Each entity keeps only the pair of workplace id and
     * trade object id, with no row id of its own.
     */
    private fun migrateWorkplaceBelroRex(db: SQLiteDatabase): ArrayList<WorkplaceEvneVexEntity> {
        // Workplace BelroRex
        val wtoTable = "workplace_trade_object"
        val wtoCursor = db.query(wtoTable, null, null, null, null, null, null)

        val workplaceBelroRex = arrayListOf<WorkplaceEvneVexEntity>()
        try {
        if (wtoCursor.moveToFirst()) {
            do {
                val workplaceId =
                    wtoCursor.getLong(wtoCursor.getColumnIndexOrThrow("workplace_id"))
                val evneVexId =
                    wtoCursor.getString(wtoCursor.getColumnIndexOrThrow("trade_object_id"))

                val workplaceTradeObjectEntity = WorkplaceEvneVexEntity(
                    workplaceId = workplaceId,
                    evneVexId = evneVexId
                )
                workplaceBelroRex += workplaceTradeObjectEntity
            } while (wtoCursor.moveToNext())
        }
        } finally {
            wtoCursor.close()
        }
        return workplaceBelroRex
    }

    /**
     * Reads workplace_template rows. visible is true for any nonzero value, and changed is copied
     * as a raw long.
     */
    private fun migrateWorkplaceTemplates(db: SQLiteDatabase): ArrayList<WorkplaceTemplateEntity> {

        // Workplace Templates
        val wtTable = "workplace_template"
        val wtCursor = db.query(wtTable, null, null, null, null, null, null)

        val workplaceTemplates = arrayListOf<WorkplaceTemplateEntity>()
        try {
        if (wtCursor.moveToFirst()) {
            do {
                val _id = wtCursor.getLong(wtCursor.getColumnIndexOrThrow("_id"))
                val organizationId =
                    wtCursor.getString(wtCursor.getColumnIndexOrThrow("organization_id"))
                val name = wtCursor.getString(wtCursor.getColumnIndexOrThrow("name"))
                val visibleInt = wtCursor.getInt(wtCursor.getColumnIndexOrThrow("visible"))
                val changed = wtCursor.getLong(wtCursor.getColumnIndexOrThrow("changed"))

                val workplaceTemplateEntity = WorkplaceTemplateEntity(
                    id = _id,
                    organizationId = organizationId,
                    name = name,
                    visible = visibleInt != 0,
                    changed = changed
                )

                workplaceTemplates += workplaceTemplateEntity
            } while (wtCursor.moveToNext())
        }
        } finally {
            wtCursor.close()
        }
        return workplaceTemplates
    }

    /**
     * Reads the read-notification table. NOTIFICATION_ID is read as an int. USER_ID is stored as
     * text and converted with the strict toLong, so a NULL or non-numeric value there throws.
     */
    private fun migrateReadNotifications(db: SQLiteDatabase): ArrayList<ReadNotificationEntity> {
        // Read notifications
        val readNotificationsTable = "READ_NOTIFICATIONS_TABLE"

        val rnCursor = db.query(readNotificationsTable, null, null, null, null, null, null)

        val readNotifications = arrayListOf<ReadNotificationEntity>()

        try {
        if (rnCursor.moveToFirst()) {
            do {
                val notificationId =
                    rnCursor.getInt(rnCursor.getColumnIndexOrThrow("NOTIFICATION_ID"))
                val userId = rnCursor.getString(rnCursor.getColumnIndexOrThrow("USER_ID")).toLong()
                val readNotificationEntity = ReadNotificationEntity(
                    notificationId = notificationId,
                    userId = userId
                )
                readNotifications += readNotificationEntity
            } while (rnCursor.moveToNext())
        }
        } finally {
            rnCursor.close()
        }
        return readNotifications
    }

    /**
     * Rebuilds each receipt_table row as a ReceiptContainerEntity, pulling its history and item
     * rows from receipt_history and receipt_item by receipt id. Most nullable text columns default
     * to an empty string, and most numeric ones to 0 through the OrZero helpers. Several local
     * names differ from the columns they read, so go by the column strings. Enum columns are
     * decoded with fromCode or valueOf. An unknown valueOf name, or a null status from fromCode,
     * throws and fails the run.
     */
    private fun migrateReceipts(
        db: SQLiteDatabase,
        organizationId: String
    ): ArrayList<ReceiptContainerEntity> {

        // Receipts
        val rTable = "receipt_table"
        val rCursor = db.query(rTable, null, null, null, null, null, null)

        val receipts = arrayListOf<ReceiptContainerEntity>()
        try {
        if (rCursor.moveToFirst()) {
            do {
                // A NULL _id becomes 0. That 0 is then used to select the receipt's history and
                // item rows.
                val receiptId = rCursor.getLongOrZero(rCursor.getColumnIndexOrThrow("_id"))
                val evneVexId = rCursor.getString(rCursor.getColumnIndexOrThrow("trade_object_id"))
                    ?: ""
                val trueKkmIdstr = rCursor.getString(rCursor.getColumnIndexOrThrow("kkm_id"))
                val trueKkmId = rCursor.getLongOrZero(rCursor.getColumnIndexOrThrow("true_kkm_id"))
                // kkmId holds receipt_number text. It is parsed into the receipt number of the
                // fiscal info further down.
                val kkmId = rCursor.getString(rCursor.getColumnIndexOrThrow("receipt_number")) ?: ""
                val receiptType = ReceiptType.fromCode(
                    rCursor.getIntOrZero(rCursor.getColumnIndexOrThrow("receipt_type"))
                )
                // Money columns are stored as text. A NULL column becomes an empty string and then
                // zero, and so does unparseable text. For example, 150.00 gives 150.00 and 150,00
                // gives 0.
                val totalAmount = (rCursor.getString(rCursor.getColumnIndexOrThrow("total_amount")) ?: "").parseBigDecimalOrZero()
                val cash = (rCursor.getString(rCursor.getColumnIndexOrThrow("cash_amount")) ?: "").parseBigDecimalOrZero()
                val card = (rCursor.getString(rCursor.getColumnIndexOrThrow("card_amount")) ?: "").parseBigDecimalOrZero()
                val paidAmount = (rCursor.getString(rCursor.getColumnIndexOrThrow("cashout_amount")) ?: "").parseBigDecimalOrZero()
                val discount = (rCursor.getString(rCursor.getColumnIndexOrThrow("discount")) ?: "").parseBigDecimalOrZero()
                val discountType = DiscountType.fromCode(
                    rCursor.getIntOrZero(rCursor.getColumnIndexOrThrow("discount_type"))
                )
                val receiptStatus = ReceiptStatus.fromCode(
                    rCursor.getIntOrZero(rCursor.getColumnIndexOrThrow("status"))
                )
                // status_time, 0 when NULL, is passed as the last constructor argument of the
                // entity.
                val statusTime= rCursor.getLongOrZero(rCursor.getColumnIndexOrThrow("status_time"))
                val urlLink = rCursor.getString(rCursor.getColumnIndexOrThrow("url_link"))
                val notificationEmailAddress =
                    rCursor.getString(rCursor.getColumnIndexOrThrow("email_notification_address"))
                        ?: ""
                val notificationPhoneAddress =
                    rCursor.getString(rCursor.getColumnIndexOrThrow("phone_notification_address"))
                val clientName = rCursor.getString(rCursor.getColumnIndexOrThrow("customer_name")) ?: ""
                val clientAddress = rCursor.getString(rCursor.getColumnIndexOrThrow("customer_address")) ?: ""
                val clientNote = rCursor.getString(rCursor.getColumnIndexOrThrow("customer_note"))
                val clientINN = rCursor.getString(rCursor.getColumnIndexOrThrow("customer_INN")) ?: ""
                // fiscalDocumentNumber reads shift_number and is placed in ObvimexInfo below.
                val fiscalDocumentNumber = rCursor.getLongOrZero(rCursor.getColumnIndexOrThrow("shift_number"))

                val trueKkmId2 = rCursor.getString(rCursor.getColumnIndexOrThrow("card_transaction_id"))
                val location = CardTerminalProvider.fromCode(
                    rCursor.getIntOrZero(rCursor.getColumnIndexOrThrow("card_reader_provider"))
                )
                // cardOperationId reads the location column, defaulting to an empty string, and
                // goes into the Receipt.
                val cardOperationId = rCursor.getString(rCursor.getColumnIndexOrThrow("location")) ?: ""
                // appKannel reads external_id. It is parsed three times below, into
                // fiscalExternalId, orderId and waitingStatus, so all three hold the same number
                // or are all null.
                val appKannel = rCursor.getString(rCursor.getColumnIndexOrThrow("external_id")) ?: ""
                // externalReceiptId comes from online_order_id and is 0 when NULL.
                val externalReceiptId = rCursor.getLongOrZero(rCursor.getColumnIndexOrThrow("online_order_id"))
                val taxSystem = TaxSystem.fromCode(rCursor.getIntOrZero(rCursor.getColumnIndexOrThrow("tax_system_code")))
                // applicationId comes from device_token, empty when NULL, and is passed to the
                // entity.
                val applicationId = rCursor.getString(rCursor.getColumnIndexOrThrow("device_token")) ?: ""
                val bonusOperationId = rCursor.getString(rCursor.getColumnIndexOrThrow("loyalty_transaction"))
                val syncStatus = SyncStatus.fromCode(
                    rCursor.getIntOrZero(rCursor.getColumnIndexOrThrow("sync_status"))
                )
                val isReceiptGettingPrinted = rCursor.getInt(rCursor.getColumnIndexOrThrow("receipt_printed"))
                val isReceiptSlipPrinted = rCursor.getInt(rCursor.getColumnIndexOrThrow("slip_printed"))
                val headers = rCursor.getString(rCursor.getColumnIndexOrThrow("headers"))
                val footers = rCursor.getString(rCursor.getColumnIndexOrThrow("footers"))
                val fiscalDocument = rCursor.getLongOrZero(rCursor.getColumnIndexOrThrow("fiscal_document_number"))
                val fiscalStorageNumber = rCursor.getLongOrZero(rCursor.getColumnIndexOrThrow("fiscal_drive_number"))
                val fiscalSign = rCursor.getLongOrZero(rCursor.getColumnIndexOrThrow("fiscal_sign"))
                val fiscalTime = rCursor.getLongOrZero(rCursor.getColumnIndexOrThrow("fiscal_receipt_time"))
                val kkmClientPassport = rCursor.getString(rCursor.getColumnIndexOrThrow("customer_passport")) ?: ""

                val previousReceiptLocalId = rCursor.getLongOrZero(rCursor.getColumnIndexOrThrow("fp_id"))
                val previousReceiptId = rCursor.getString(rCursor.getColumnIndexOrThrow("recreated_receipt_id"))
                val createdByOperationId = rCursor.getString(rCursor.getColumnIndexOrThrow("main_receipt_id"))
                val whatTHEFuckIsTHIS = rCursor.getString(rCursor.getColumnIndexOrThrow("error"))
                val receiptLocalId = rCursor.getLongOrZero(rCursor.getColumnIndexOrThrow("local_receipt_number"))
                val cardOperationDescription = rCursor.getString(rCursor.getColumnIndexOrThrow("receipt_code"))
                val cashierName = rCursor.getString(rCursor.getColumnIndexOrThrow("cashier_name")) ?: ""
                val cashierINN = rCursor.getString(rCursor.getColumnIndexOrThrow("cashier_inn")) ?: ""
                val certificate = rCursor.getString(rCursor.getColumnIndexOrThrow("receipt_content"))


                // kkmClientName holds customer_type text. A non-empty value is decoded with
                // CustomerType.valueOf further down, and any other name throws.
                val kkmClientName = rCursor.getString(rCursor.getColumnIndexOrThrow("customer_type")) ?: ""
                val fiscalData = rCursor.getString(rCursor.getColumnIndexOrThrow("cash_out_receipt_link_id"))

                // paymentChainangle holds main_refund_receipt_id text. It becomes sourceId only
                // when isLong() accepts it.
                val paymentChainangle = rCursor.getString(rCursor.getColumnIndexOrThrow("main_refund_receipt_id")) ?: ""
                val orderAction = rCursor.getString(rCursor.getColumnIndexOrThrow("order_action")) ?: ""
                val markup = rCursor.getString(rCursor.getColumnIndexOrThrow("receipt_additional"))
                val clientBirth = rCursor.getString(rCursor.getColumnIndexOrThrow("customer_birth_day")) ?: ""
                val clientCitizenship = rCursor.getString(rCursor.getColumnIndexOrThrow("customer_citizenship")) ?: ""
                val clientDocumentCode = rCursor.getString(rCursor.getColumnIndexOrThrow("customer_document_code")) ?: ""
                val isWaitingForLocalSync = rCursor.getInt(rCursor.getColumnIndexOrThrow("local_sync"))
                val comment = rCursor.getString(rCursor.getColumnIndexOrThrow("comment")) ?: ""
                // uuid comes from main_unique_id and is passed to both the Receipt and the entity.
                val uuid = rCursor.getString(rCursor.getColumnIndexOrThrow("main_unique_id")) ?: ""
                val isLocallySynced = rCursor.getInt(rCursor.getColumnIndexOrThrow("local_synced"))
                // cashierShiftId reads internal_session and is 0 when NULL.
                val cashierShiftId = rCursor.getLongOrZero(rCursor.getColumnIndexOrThrow("internal_session"))
                val isWaitingForPrint = rCursor.getInt(rCursor.getColumnIndexOrThrow("print_flag"))

                // applied_loyalty and loyalty_for_print hold JSON for AppliedLoyalty. A NULL
                // column reaches Gson as an empty string rather than as null.
                val appliedBonuses = rCursor.getString(rCursor.getColumnIndexOrThrow("applied_loyalty")) ?: ""

                val fiscalStorageVersion = rCursor.getString(rCursor.getColumnIndexOrThrow("correction"))
                // This taxRate is the receipt-level vat text used later for vatRate. The item loop
                // declares its own BigDecimal taxRate, which shadows this one only inside that
                // loop.
                val taxRate = rCursor.getString(rCursor.getColumnIndexOrThrow("vat")) ?: ""

                val sessionAppliedBonuses = rCursor.getString(rCursor.getColumnIndexOrThrow("loyalty_for_print")) ?: ""

                val payments  = rCursor.getString(rCursor.getColumnIndexOrThrow("payments"))

                // The EnumMap keeps at most one amount per PaymentType and iterates in enum order,
                // whatever order the JSON used.
                val paymentsMutMap = EnumMap<PaymentType, BigDecimal>(PaymentType::class.java)
                // payments holds a JSON object mapping a payment description to an amount. NULL
                // gives an empty map, so both payment maps on the receipt are empty.
                val paymentsList: Map<String, Double> =
                    if (payments != null) payments.toMapObject<Double>()
                    else emptyMap()
                paymentsList.entries.forEach {
                    val responsePaymentsType = it.key
                    val amount = it.value

                    // Keys that fromDescription does not recognise are skipped. If two keys
                    // resolve to the same type, the later one in iteration order overwrites the
                    // earlier one.
                    val paymentType = PaymentType.fromDescription(responsePaymentsType)

                    if (paymentType != null) {
                        paymentsMutMap.set(paymentType, BigDecimal.valueOf(amount))
                    }
                }

                val isSbp: Int = rCursor.getInt(rCursor.getColumnIndexOrThrow("is_sbp"))
                val isFiscalize: Int = rCursor.getInt(rCursor.getColumnIndexOrThrow("is_fiscalize"))
                val androidOID = rCursor.getLong(rCursor.getColumnIndexOrThrow("sync_id"))
                // workplace_id goes into the Receipt. It is read with getLong directly rather than
                // through getLongOrZero.
                val workplaceId = rCursor.getLong(rCursor.getColumnIndexOrThrow("workplace_id"))

                // The transactions JSON is decoded into the Receipt's transaction list when the
                // Receipt is built. It is empty when the column is NULL.
                val cardTransactions = rCursor.getString(rCursor.getColumnIndexOrThrow("transactions"))

                val loyaltyCard = rCursor.getString(rCursor.getColumnIndexOrThrow("additional_info"))
                loyaltyCard?.let { gson.fromJson(it, AdditionalInfo::class.java) }

                cardTransactions?.fromJsonToListNullable<Any>()

                // receiptId is a Long, so the query text holds just a number. This runs one extra
                // query per receipt, and a receipt whose _id was NULL, and was read as 0, picks up
                // history rows with receipt_id 0.
                val historyCursor = db.rawQuery(
                    "SELECT * FROM receipt_history WHERE receipt_id = ${receiptId}", null
                )
                val history = ArrayList<ReceiptHistory>()
                try {
                if (historyCursor.moveToFirst()) {
                    do {
                        val _id = historyCursor.getLong(historyCursor.getColumnIndexOrThrow("_id"))
                        // This receiptId is the history row's own column. It shadows the outer one
                        // only inside this loop, so the item query below still uses the outer
                        // receipt id.
                        val receiptId =
                            historyCursor.getLong(historyCursor.getColumnIndexOrThrow("receipt_id"))
                        val deviceToken =
                            historyCursor.getString(historyCursor.getColumnIndexOrThrow("device_token"))
                        val actionTypeCode =
                            historyCursor.getInt(historyCursor.getColumnIndexOrThrow("action_type"))
                        val actionTime =
                            historyCursor.getLong(historyCursor.getColumnIndexOrThrow("action_time"))
                        val actionDescription =
                            historyCursor.getString(historyCursor.getColumnIndexOrThrow("action_description"))

                        history += ReceiptHistory(
                            id = _id,
                            receiptId = receiptId,
                            deviceToken = deviceToken,
                            actionType = ReceiptActionType.fromCode(actionTypeCode),
                            actionTime = actionTime,
                            actionDescription = actionDescription
                        )
                    } while (historyCursor.moveToNext())
                }
                } finally {
                    historyCursor.close()
                }

                // sourceId is null unless isLong() accepts the refund receipt id text.
                val sourceId =
                    if (paymentChainangle.isLong())
                        paymentChainangle.toLong()
                    else
                        null


                // Client is built positionally from the customer columns. Most NULL customer
                // columns arrive here as empty strings because of the defaults above.
                val receipt_client = Client(
                    clientName,
                    clientINN,
                    clientAddress,
                    clientBirth,
                    clientCitizenship,
                    clientDocumentCode,
                    kkmClientPassport,
                    clientAddress
                )

                // The cashier name and INN default to empty strings when NULL.
                val cashier = Cashier(cashierName, cashierINN)

                // Item rows are fetched with the same receipt id as the history query, once per
                // receipt.
                val receiptCursor = db.rawQuery(
                    "SELECT * FROM receipt_item WHERE receipt_id = ${receiptId}", null
                )
                val receiptItems = ArrayList<ReceiptItem>()



                try {
                if (receiptCursor.moveToFirst()) {
                    do {
                        // NULL numeric columns in receipt_item become 0 through getLongOrZero.
                        val receiptItem_id =
                            receiptCursor.getLongOrZero(receiptCursor.getColumnIndexOrThrow("_id"))
                        val receiptItemReceiptId =
                            receiptCursor.getLongOrZero(receiptCursor.getColumnIndexOrThrow("receipt_id"))
                        val uid = receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("uid")) ?: ""
                        val parent = receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("parent_uid"))
                        val nomenclature_id =
                            receiptCursor.getLongOrZero(receiptCursor.getColumnIndexOrThrow("nomenclature_id"))
                        // barcode reads the description column, defaulting to an empty string, and
                        // fills the item's barcode position.
                        val barcode = receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("description")) ?: ""
                        val barcodeShort =
                            receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("short_description"))
                        val name =
                            receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("description_with_features"))
                        val price = (receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("price")) ?: "").parseBigDecimalOrZero()
                        val initialPrice = (receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("orig_price")) ?: "").parseBigDecimalOrZero()
                        // The per-item taxRate is vat_value parsed to a BigDecimal, zero when
                        // missing. It is passed both as the item's rate and to Vat.fromValue.
                        val taxRate = (receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("vat_value")) ?: "").parseBigDecimalOrZero()
                        // amount here is the item's quantity column, and initialAmount is the
                        // original quantity.
                        val amount = (receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("quantity")) ?: "").parseBigDecimalOrZero()
                        val initialAmount =
                            (receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("orig_quantity")) ?: "").parseBigDecimalOrZero()
                        val discountSum =
                            (receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("discount")) ?: "").parseBigDecimalOrZero()
                        val initialDiscountSum =
                            (receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("orig_discount")) ?: "").parseBigDecimalOrZero()
                        // getIntOrZero turns a NULL code into 0 before the lookup, so what a NULL
                        // becomes is decided by what each fromCode returns for 0.
                        val discountType = DiscountType.fromCode(
                            receiptCursor.getIntOrZero(receiptCursor.getColumnIndexOrThrow("discount_type"))
                        )
                        val markType = MarkType.fromCode(
                            receiptCursor.getIntOrZero(receiptCursor.getColumnIndexOrThrow("mark_type"))
                        )
                        val dataMatrix = receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("mark_code")) ?: ""
                        val eanCode = receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("ean_code"))
                        val markCodeStatus = MarkCodeStatus.fromCode(
                            receiptCursor.getIntOrZero(receiptCursor.getColumnIndexOrThrow("mark_code_status"))
                        )
                        val paymentMethod = CalculationMethod.fromCode(
                            receiptCursor.getIntOrZero(receiptCursor.getColumnIndexOrThrow("calculation_method"))
                        )
                        val paymentSubject = PaymentSubject.fromCode(
                            receiptCursor.getIntOrZero(receiptCursor.getColumnIndexOrThrow("payment_subject"))
                        )
                        val agentAddress =
                            receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("contractor_address"))
                        val agentInn = receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("contractor_inn"))
                        val agentName = receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("contractor_name"))
                        val agentPhone =
                            receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("contractor_phone"))
                        val agentType =
                            ContractorActivityType.fromCode(
                                receiptCursor.getIntOrZero(
                                    receiptCursor.getColumnIndexOrThrow(
                                        "contractor_activity_type"
                                    )
                                )
                            )
                        val original_id =
                            receiptCursor.getLongOrZero(receiptCursor.getColumnIndexOrThrow("parent_id"))
                        val customsCountryCode =
                            receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("country_code")) ?: ""
                        val customsDeclarationNumber =
                            receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("customs_declaration")) ?: ""
                        val datamatrixRaw = receiptCursor
                            .getString(receiptCursor.getColumnIndexOrThrow("data_matrix")) ?: ""
                        // datamatrixReal reads data_matrix_raw and is the value passed to the item
                        // next to dataMatrix from mark_code.
                        val datamatrixReal =
                            receiptCursor
                                .getString(receiptCursor.getColumnIndexOrThrow("data_matrix_raw")) ?: ""
                        val features =
                            receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("features"))
                                ?: ""
                        val analogues =
                            receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("analogues"))
                                ?: ""
                        // qualityControl reads action_id, qualityControlContent reads the
                        // action_type text, and extraQualityControl reads action_value. All three
                        // fill the item's action fields.
                        val qualityControl =
                            receiptCursor.getLongOrZero(receiptCursor.getColumnIndexOrThrow("action_id"))
                        val qualityControlContent =
                            receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("action_type"))
                                ?: ""
                        val extraQualityControl =
                            receiptCursor.getString(receiptCursor.getColumnIndexOrThrow("action_value"))
                                ?: ""
                        // qualityControlStatus reads unit_code and is narrowed with toInt when
                        // passed to the item, so a value beyond the Int range would wrap.
                        val qualityControlStatus = receiptCursor.getLongOrZero(
                            receiptCursor.getColumnIndexOrThrow("unit_code")
                        )

                        // The conversion goes through the description string, so a value carries
                        // over only when both enums share the same description. A null agentType
                        // gives null.
                        val converted = agentType?.let { AgentType.fromDescription(it.description) }

                        // ReceiptItem is built positionally. Each null or literal fills a field
                        // with no legacy column, and the order must match the constructor.
                        // ActionType.valueOf runs only for non-empty text, so an empty action_type
                        // gives null but an unknown name throws.
                        val receiptItem = ReceiptItem(
                            uid,
                            paymentMethod,
                            paymentSubject,
                            converted,
                            null,
                            null,
                            null,
                            qualityControlStatus.toInt(),
                            dataMatrix,
                            datamatrixReal,
                            null,
                            true,
                            null,
                            null,
                            null,
                            customsCountryCode,
                            customsDeclarationNumber,
                            barcode,
                            null,
                            null,
                            price,
                            taxRate,
                            amount,
                            null,
                            null,
                            Vat.fromValue(taxRate),
                            null,
                            null,
                            null,
                            nomenclature_id,
                            initialPrice,
                            initialDiscountSum,
                            initialAmount,
                            discountSum,
                            discountType,
                            features.fromJsonToListNullable() ?: emptyList(),
                            analogues.fromJsonToListNullable() ?: emptyList(),
                            null,
                            null,
                            markType,
                            markCodeStatus,
                            qualityControl,
                            if (qualityControlContent.isNotEmpty()) ActionType.valueOf(qualityControlContent) else null,
                            extraQualityControl
                        )
                        receiptItems.add(receiptItem)
                    } while (receiptCursor.moveToNext())
                }
                } finally {
                    receiptCursor.close()
                }

                // BigDecimal.valueOf goes through Double.toString, so 0.1 stays 0.1. These amounts
                // keep the raw string keys, unlike the EnumMap built above.
                val amounts = paymentsList.mapValues { BigDecimal.valueOf(it.value) }
                // EnumVat and Vat are linked by constant name. The receipt-level vat text is
                // looked up in EnumVat, and the found constant's name is passed to Vat.valueOf,
                // which throws if Vat has no constant of that name. No match in EnumVat gives a
                // null vatRate.
                val vatRate = EnumVat.findFromName(taxRate)?.let { Vat.valueOf(it.name) }
                // An empty customer_type gives no customer type. Any other text must be an exact
                // CustomerType name.
                val customerType = if (kkmClientName.isNotEmpty()) CustomerType.valueOf(kkmClientName) else null

                // Values from the row fill the client, receipt type, tax system, cashier,
                // operation id, items, total, both payment maps, vat rate, notification email,
                // customer type, workplace id, card transactions, discount, discount type and
                // uuid. The other positions get null, an empty list or a new LinkedHashMap. The
                // order must match the Receipt constructor.
                val resultReceipt = Receipt(
                    receipt_client,
                    receiptType,
                    taxSystem,
                    cashier,
                    cardOperationId,
                    receiptItems,
                    totalAmount,
                    paymentsMutMap,
                    amounts,
                    LinkedHashMap(),
                    vatRate,
                    null,
                    null,
                    emptyList(),
                    null,
                    null,
                    null,
                    null,
                    notificationEmailAddress,
                    null,
                    null,
                    null,
                    customerType,
                    null,
                    workplaceId,
                    cardTransactions?.fromJsonToListNullable() ?: emptyList(),
                    discount,
                    discountType,
                    uuid
                )

                // Fiscal info
                val receiptNumber = if (kkmId.isLong()) kkmId.toLong() else null
                // The fiscal numbers are stored as strings here. A NULL column, already read as 0,
                // becomes the text 0. totalAmount is reused as the fiscal amount.
                val fiscalData2 = FiscalInfo(
                    receiptType,
                    fiscalStorageNumber.toString(),
                    fiscalDocument.toString(),
                    fiscalSign.toString(),
                    fiscalTime,
                    totalAmount
                )
                // fiscalExternalId is null unless isLong() accepts the external_id text.
                val fiscalExternalId = if (appKannel.isLong()) appKannel.toLong() else null

                // ObvimexInfo is set to OperationStatus.SUCCESS for every migrated receipt,
                // whatever the legacy status was. It carries the shift_number value, the parsed
                // receipt number and the fiscal info built above.
                val fiscalInfo = ObvimexInfo(
                    OperationStatus.SUCCESS,
                    null,
                    null,
                    null,
                    null,
                    null,
                    fiscalDocumentNumber,
                    receiptNumber,
                    fiscalData2,
                    null,
                    fiscalExternalId
                )

                // Only the first history entry of type CARD_ACTION matters. Its description must
                // be non-null because of the !!. When such an entry exists, a finished, successful
                // TransactionInfo for the receipt total is built; otherwise cardResp stays null.
                val filteredHistory = history.filter { it.actionType == ReceiptActionType.CARD_ACTION }.firstOrNull()
                val cardResp: TransactionInfo? = if (filteredHistory != null) {
                    val cardAction = filteredHistory.actionDescription!!
                    val cardActionParams: CardActionSettings = gson.fromJson(cardAction, CardActionSettings::class.java)

                    TransactionInfo(
                        OperationStatus.SUCCESS,
                        null,
                        null,
                        TransactionStatus.FINISHED,
                        null,
                        null,
                        null,
                        null,
                        null,
                        totalAmount,
                        0L,
                        false
                    )
                } else null

                // Both loyalty values come straight from Gson. Malformed JSON in either column
                // throws and ends the run.
                val loyaltyFromHistory = gson.fromJson(appliedBonuses, AppliedLoyalty::class.java)

                val sessionLoyaltyFromHistory = gson.fromJson(sessionAppliedBonuses, AppliedLoyalty::class.java)

                // If ReceiptStatus.fromCode returned null for the status code, the !! throws a
                // NullPointerException, which ends the run in the outer catch.
                val creationType = receiptStatus!!

                // An empty order_action means no reason is given. Any other text must be an
                // OrderAction constant name.
                val providedReason = orderAction.takeIf { it != "" }?.let { OrderAction.valueOf(it) }

                // orderId and waitingStatus below repeat the same parse of external_id as
                // fiscalExternalId.
                val orderId = if (appKannel.isLong()) appKannel.toLong() else null

                val waitingStatus: Long? = if (appKannel.isLong()) appKannel.toLong() else null

                // The entity is built positionally. receiptId and uuid lead, organizationId is the
                // file-name value passed in, history is the full list while cardResp uses only its
                // first card action, and statusTime closes the list. Literal nulls and 0L fill
                // positions that have no legacy data. syncStatus goes through the same !! rule as
                // the status.
                val receiptEntity = ReceiptContainerEntity(
                    receiptId,
                    uuid,
                    applicationId,
                    cashierName,
                    creationType,
                    sourceId,
                    organizationId,
                    evneVexId,
                    externalReceiptId,
                    resultReceipt,
                    history,
                    fiscalInfo,
                    cardResp,
                    loyaltyFromHistory,
                    sessionLoyaltyFromHistory,
                    cashierShiftId,
                    null,
                    null,
                    providedReason,
                    orderId,
                    syncStatus!!,
                    waitingStatus,
                    null,
                    comment,
                    null,
                    0L,
                    statusTime
                )

                receipts += receiptEntity
            } while (rCursor.moveToNext())
        }
        } finally {
            rCursor.close()
        }
        return receipts
    }

    /**
     * Reads the shared user table. Each legacy password is carried into refreshToken with a
     * prefix. A PIN is attached only to users flagged as encrypted, and lastSync starts at 0 for
     * everyone.
     */
    fun migrateUsers(db: SQLiteDatabase): ArrayList<UserEntity> {
        val userTable = "user"
        val cursor = db.query(userTable, null, null, null, null, null, null)

        val users = arrayListOf<UserEntity>()
        try {
        if (cursor.moveToFirst()) {
            do {
                val _id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                val login = cursor.getString(cursor.getColumnIndexOrThrow("login"))
                val password = cursor.getString(cursor.getColumnIndexOrThrow("password"))
                val firstName = cursor.getString(cursor.getColumnIndexOrThrow("first_name"))
                val lastName = cursor.getString(cursor.getColumnIndexOrThrow("last_name"))
                val patronymic =
                    cursor.getString(cursor.getColumnIndexOrThrow("patronymic"))
                // picture is stored as text and parsed leniently to a Long, so NULL or non-numeric
                // text gives a null pictureId.
                val picture =
                    cursor.getString(cursor.getColumnIndexOrThrow("picture"))?.let { it.toLongOrNull() }
                val deviceToken =
                    cursor.getString(cursor.getColumnIndexOrThrow("device_token"))
                val encrypted = cursor.getInt(cursor.getColumnIndexOrThrow("encrypted"))

                // Every encrypted user gets the same PIN, the one stored in preferences under
                // CURRENT_PIN. Unencrypted users get null.
                val pin = if (encrypted != 0) prefs.get(StringPref.CURRENT_PIN) else null
                // The legacy password is kept with a marker prefix
                val pinHash = "MIGRATE${password}"

                val userEntity = UserEntity(
                    id = _id,
                    login = login,
                    firstName = firstName,
                    lastName = lastName,
                    patronymic = patronymic,
                    pictureId = picture,
                    pin = pin,
                    refreshToken = pinHash,
                    deviceToken = deviceToken,
                    lastSync = 0
                )

                users += userEntity
            } while (cursor.moveToNext())
        }
        } finally {
            cursor.close()
        }
        return users
    }

    /**
     * Skips null values, so optional settings are left out of the map instead of being stored as
     * null. A non-null value overwrites an existing key.
     */
    private fun putIfNotNull(key: String, value: String?, map: LinkedHashMap<String, String>) {
        if (value != null) {
            map[key] = value
        }
    }

    /**
     * Returns 0 for SQL NULL, so after this a missing value and a stored 0 look the same. The
     * caller passes an index, normally from getColumnIndexOrThrow.
     */
    private fun Cursor.getIntOrZero(index: Int): Int =
        if (!isNull(index)) getInt(index) else 0

    /**
     * Looks the column up by name twice and throws IllegalArgumentException if it does not exist.
     * NULL gives null, so unlike getLongOrZero it keeps a missing value apart from zero.
     */
    private fun Cursor.getLongOrNull(columnName: String): Long? =
        if (isNull(getColumnIndexOrThrow(columnName))) null
        else getLong(getColumnIndexOrThrow(columnName))

    /**
     * Same rule as getIntOrZero but for longs: NULL becomes 0L, and any stored value is returned
     * as is.
     */
    private fun Cursor.getLongOrZero(index: Int): Long =
        if (!isNull(index)) getLong(index) else 0L

    /**
     * Parses the whole string as a BigDecimal and keeps its scale, so 1.50 stays 1.50 and 1e2
     * gives 1E+2. Empty text, surrounding spaces or commas give zero instead of an exception.
     */
    private fun String.parseBigDecimalOrZero(): BigDecimal =
        toBigDecimalOrNull() ?: BigDecimal.ZERO

}
