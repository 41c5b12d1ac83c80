/*
 * Defines the Room database that the data layer reaches through one abstract accessor per DAO.
 * Room's generated subclass overrides every accessor, and callers take their DAOs from one
 * database instance instead of building DAOs themselves. The two nested AutoMigrationSpec classes
 * carry no annotations and no onPostMigrate override. Their automatic migrations therefore get no
 * renames, deletions or post-migration work from them.
 */
package com.melrinia.cashdesk.android.db

import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import app.db.dao.ActionDao
import app.db.dao.ActionTradeObjectDao
import app.db.dao.ActionNomenclatureDao
import app.db.dao.CalretecDao
import app.db.dao.CompositeGoodDao
import app.db.dao.ContractorDao
import app.db.dao.CrptLogDao
import app.db.dao.DisplacementDocumentDao
import app.db.dao.DisplacementItemDao
import app.db.dao.DisplaySettingDao
import app.db.dao.DocumentDao
import app.db.dao.DocumentRegistrationResultDao
import app.db.dao.EmployeeDao
import app.db.dao.TradeObjectDao
import app.db.dao.TradeObjectMemberDao
import app.db.dao.TradeObjectNomenclatureDao
import app.db.dao.FeatureDao
import app.db.dao.GoodDao
import app.db.dao.InventoryDocumentDao
import app.db.dao.InventoryItemDao
import app.db.dao.JointGroupDao
import app.db.dao.KegOpeningDao
import app.db.dao.KkmSettingDao
import app.db.dao.KktOperationDao
import app.db.dao.RouteSheetDao
import app.db.dao.LoyaltyDao
import app.db.dao.MarkCodeCzDao
import app.db.dao.NomenclatureBarcodeDao
import app.db.dao.NomenclatureFeaturesDao
import app.db.dao.OnlineOrderDao
import app.db.dao.OnlineOrderPaymentTransactionDao
import app.db.dao.OnlineOrderSubStatusDao
import app.db.dao.OrganizationDao
import app.db.dao.OrganizationPropertyDao
import app.db.dao.OrganizationsMemberDao
import app.db.dao.PlaceholderDao
import app.db.dao.PrinterSettingDao
import app.db.dao.PurchaseInvoiceDao
import app.db.dao.PurchaseItemDao
import app.db.dao.PurchaseOrderDocumentDao
import app.db.dao.PurchaseOrderItemDao
import app.db.dao.ReadNotificationDao
import app.db.dao.ReceiptDao
import app.db.dao.ReceiptSessionDao
import app.db.dao.ReceiptTemplateDao
import app.db.dao.ReceiptTemplatePictureDao
import app.db.dao.RefsVersionDao
import app.db.dao.ReplaceSymbolsDao
import app.db.dao.ScaleSettingDao
import app.db.dao.ScannerDao
import app.db.dao.ScannerImageDao
import app.db.dao.ScannerSettingDao
import app.db.dao.ScannerSettingStepDao
import app.db.dao.SoldMarkCodeDao
import app.db.dao.TerminalSettingDao
import app.db.dao.TerminalShiftDao
import app.db.dao.TransactionDao
import app.db.dao.UnitDao
import app.db.dao.UserDao
import app.db.dao.UtmDao
import app.db.dao.ValvotraOrderDao
import app.db.dao.VatDao
import app.db.dao.WorkplaceDao
import app.db.dao.WorkplaceTradeObjectDao
import app.db.dao.WorkplaceTemplateDao

/**
 * The app's Room database (schema version 55). Room builds [AppDatabase_Impl], which creates the
 * tables and hands out one instance of each DAO.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun actionDao(): ActionDao
    abstract fun actionTradeObjectDao(): ActionTradeObjectDao
    abstract fun actionNomenclatureDao(): ActionNomenclatureDao
    abstract fun calretecDao(): CalretecDao
    abstract fun compositeGoodDao(): CompositeGoodDao
    abstract fun contractorDao(): ContractorDao
    abstract fun crptLogDao(): CrptLogDao
    abstract fun displacementDocumentDao(): DisplacementDocumentDao
    abstract fun displacementItemDao(): DisplacementItemDao
    abstract fun displaySettingDao(): DisplaySettingDao
    /**
     * Changing a table behind any of these DAOs needs a higher schema version and a migration.
     * Otherwise Room refuses to open a database created with the old schema, rather than altering
     * it.
     */
    abstract fun documentDao(): DocumentDao
    abstract fun documentRegistrationResultDao(): DocumentRegistrationResultDao
    abstract fun employeeDao(): EmployeeDao
    /**
     * The order of the accessors is free, as here, where tradeObjectDao sits between employee and
     * feature and routeSheetDao between KKT operations and loyalty. Room neither reads nor stores
     * this order.
     */
    abstract fun tradeObjectDao(): TradeObjectDao
    abstract fun tradeObjectMemberDao(): TradeObjectMemberDao
    abstract fun tradeObjectNomenclatureDao(): TradeObjectNomenclatureDao
    abstract fun featureDao(): FeatureDao
    abstract fun goodDao(): GoodDao
    abstract fun inventoryDocumentDao(): InventoryDocumentDao
    abstract fun inventoryItemDao(): InventoryItemDao
    abstract fun jointGroupDao(): JointGroupDao
    abstract fun kegOpeningDao(): KegOpeningDao
    abstract fun kkmSettingDao(): KkmSettingDao
    abstract fun kktOperationDao(): KktOperationDao
    abstract fun routeSheetDao(): RouteSheetDao
    abstract fun loyaltyDao(): LoyaltyDao
    abstract fun markCodeCzDao(): MarkCodeCzDao
    abstract fun nomenclatureBarcodeDao(): NomenclatureBarcodeDao
    abstract fun nomenclatureFeaturesDao(): NomenclatureFeaturesDao
    /**
     * Writes that must land together across several DAOs can share one transaction through the
     * inherited runInTransaction, since all DAOs taken from one instance work on the same
     * database.
     */
    abstract fun onlineOrderDao(): OnlineOrderDao
    abstract fun onlineOrderPaymentTransactionDao(): OnlineOrderPaymentTransactionDao
    abstract fun onlineOrderSubStatusDao(): OnlineOrderSubStatusDao
    abstract fun organizationDao(): OrganizationDao
    abstract fun organizationPropertyDao(): OrganizationPropertyDao
    abstract fun organizationsMemberDao(): OrganizationsMemberDao
    abstract fun placeholderDao(): PlaceholderDao
    abstract fun printerSettingDao(): PrinterSettingDao
    abstract fun purchaseInvoiceDao(): PurchaseInvoiceDao
    abstract fun purchaseItemDao(): PurchaseItemDao
    abstract fun purchaseOrderDocumentDao(): PurchaseOrderDocumentDao
    abstract fun purchaseOrderItemDao(): PurchaseOrderItemDao
    abstract fun readNotificationDao(): ReadNotificationDao
    /**
     * Taking a DAO from here is allowed on any thread. It is a DAO's blocking queries that Room
     * rejects on the main thread, unless the database builder allowed main-thread queries.
     */
    abstract fun receiptDao(): ReceiptDao
    abstract fun receiptSessionDao(): ReceiptSessionDao
    abstract fun receiptTemplateDao(): ReceiptTemplateDao
    abstract fun receiptTemplatePictureDao(): ReceiptTemplatePictureDao
    abstract fun refsVersionDao(): RefsVersionDao
    abstract fun replaceSymbolsDao(): ReplaceSymbolsDao
    abstract fun scaleSettingDao(): ScaleSettingDao
    abstract fun scannerDao(): ScannerDao
    abstract fun scannerImageDao(): ScannerImageDao
    abstract fun scannerSettingDao(): ScannerSettingDao
    abstract fun scannerSettingStepDao(): ScannerSettingStepDao
    abstract fun soldMarkCodeDao(): SoldMarkCodeDao
    abstract fun terminalSettingDao(): TerminalSettingDao
    abstract fun terminalShiftDao(): TerminalShiftDao
    abstract fun transactionDao(): TransactionDao
    abstract fun unitDao(): UnitDao
    abstract fun userDao(): UserDao
    abstract fun utmDao(): UtmDao
    abstract fun valvotraOrderDao(): ValvotraOrderDao
    abstract fun vatDao(): VatDao
    abstract fun workplaceDao(): WorkplaceDao
    abstract fun workplaceTradeObjectDao(): WorkplaceTradeObjectDao
    /**
     * Removing an accessor only hides its DAO. The DAO's table stays in the schema as long as its
     * entity is still declared for the database.
     */
    abstract fun workplaceTemplateDao(): WorkplaceTemplateDao

    /** Hook run after the 7 -> 8 migration. */
    class Migration7To8Spec : AutoMigrationSpec

    /** Hook run after the 52 -> 53 migration. */
    class Migration52To53Spec : AutoMigrationSpec
}
