package com.melrinia.cashdesk.android.db;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.db.dao.ActionDao;
import app.db.dao.ActionDaoImpl;
import app.db.dao.ActionNomenclatureDao;
import app.db.dao.ActionNomenclatureDao_Impl;
import app.db.dao.ActionTradeObjectDao;
import app.db.dao.ActionTradeObjectDaoImpl;
import app.db.dao.AlfaBoxedKkmDaoImpl;
import app.db.dao.CompositeGoodDaoImpl;
import app.db.dao.ContractorDaoImpl;
import app.db.dao.CrptLogDaoImpl;
import app.db.dao.DisplacementDocumentDaoImpl;
import app.db.dao.DisplacementItemDaoImpl;
import app.db.dao.DisplaySettingDaoImpl;
import app.db.dao.DocumentDaoImpl;
import app.db.dao.DocumentRegistrationResultDaoImpl;
import app.db.dao.EmployeeDaoImpl;
import app.db.dao.FeatureDaoImpl;
import app.db.dao.GoodDaoImpl;
import app.db.dao.InventoryDocumentDaoImpl;
import app.db.dao.InventoryItemDaoImpl;
import app.db.dao.JointGroupDaoImpl;
import app.db.dao.KegOpeningDaoImpl;
import app.db.dao.KkmSettingDaoImpl;
import app.db.dao.KktOperationDaoImpl;
import app.db.dao.LoyaltyDaoImpl;
import app.db.dao.MarkCodeCzDaoImpl;
import app.db.dao.NomenclatureBarcodeDaoImpl;
import app.db.dao.NomenclatureDaoImpl;
import app.db.dao.NomenclatureFeatureDaoImpl;
import app.db.dao.CalretecDao;
import app.db.dao.OnlineOrderDaoImpl;
import app.db.dao.OnlineOrderPaymentTransactionDao;
import app.db.dao.OnlineOrderPaymentTransactionDaoImpl;
import app.db.dao.OnlineOrderSubStatusDao;
import app.db.dao.OnlineOrderSubStatusDaoImpl;
import app.db.dao.OrganizationDao;
import app.db.dao.OrganizationDaoImpl;
import app.db.dao.OrganizationPropertyDao;
import app.db.dao.OrganizationPropertyDaoImpl;
import app.db.dao.OrganizationsMemberDao;
import app.db.dao.OrganizationsMemberDaoImpl;
import app.db.dao.ValvotraOrderDao;
import app.db.dao.ValvotraOrderDao_Impl;
import app.db.dao.PrinterSettingDao;
import app.db.dao.PrinterSettingDaoImpl;
import app.db.dao.PurchaseInvoiceDao;
import app.db.dao.PurchaseInvoiceDao_Impl;
import app.db.dao.PurchaseInvoiceItemDaoImpl;
import app.db.dao.PurchaseItemDao;
import app.db.dao.PurchaseOrderDocumentDao;
import app.db.dao.PurchaseOrderDocumentDaoImpl;
import app.db.dao.PurchaseOrderItemDao;
import app.db.dao.PurchaseOrderItemDaoImpl;
import app.db.dao.ReadNotificationDao;
import app.db.dao.ReadNotificationDaoImpl;
import app.db.dao.ReceiptDao;
import app.db.dao.ReceiptDaoImpl;
import app.db.dao.ReceiptSessionDao;
import app.db.dao.ReceiptSessionDaoImpl;
import app.db.dao.ReceiptTemplateDao;
import app.db.dao.ReceiptTemplateDaoImpl;
import app.db.dao.ReceiptTemplatePictureDao;
import app.db.dao.ReceiptTemplatePictureDaoImpl;
import app.db.dao.RefsVersionDao;
import app.db.dao.RefsVersionDaoImpl;
import app.db.dao.ReplaceSymbolsDao;
import app.db.dao.ReplaceSymbolsDaoImpl;
import app.db.dao.RouteSheetDao;
import app.db.dao.RouteSheetDaoImpl;
import app.db.dao.ScaleSettingDao;
import app.db.dao.ScaleSettingDaoImpl;
import app.db.dao.ScannerDao;
import app.db.dao.ScannerDaoImpl;
import app.db.dao.ScannerImageDao;
import app.db.dao.ScannerImageDaoImpl;
import app.db.dao.ScannerSettingDao;
import app.db.dao.ScannerSettingDaoImpl;
import app.db.dao.ScannerSettingStepDao;
import app.db.dao.ScannerSettingStepDaoImpl;
import app.db.dao.SoldMarkCodeDao;
import app.db.dao.SoldMarkCodeDaoImpl;
import app.db.dao.TerminalSettingDao;
import app.db.dao.TerminalShiftDao;
import app.db.dao.TerminalShiftDaoImpl;
import app.db.dao.TradeObjectDaoImpl;
import app.db.dao.TradeObjectMemberDaoImpl;
import app.db.dao.TradeObjectNomenclatureDao;
import app.db.dao.TradeObjectNomenclatureDaoImpl;
import app.db.dao.TransactionDaoImpl;
import app.db.dao.UnitDaoImpl;
import app.db.dao.UserDaoImpl;
import app.db.dao.UtmDaoImpl;
import app.db.dao.WorkplaceDaoImpl;
import app.db.dao.WorkplaceTemplateDaoImpl;
import app.db.dao.WorkplaceTradeObjectDaoImpl;
import java.util.HashMap;
import java.util.Set;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import app.db.dao.VatDaoImpl;
import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import java.util.Collections;
import java.util.Map;
import app.database.migrations.IndexedMigration;
import app.database.migrations.RoomSchemaMigration;
import app.db.dao.CompositeGoodDao;
import app.db.dao.ContractorDao;
import app.db.dao.CrptLogDao;
import app.db.dao.DisplacementDocumentDao;
import app.db.dao.DisplacementItemDao;
import app.db.dao.DisplaySettingDao;
import app.db.dao.DocumentDao;
import app.db.dao.DocumentRegistrationResultDao;
import app.db.dao.EmployeeDao;
import app.db.dao.FeatureDao;
import app.db.dao.GoodDao;
import app.db.dao.InventoryDocumentDao;
import app.db.dao.InventoryItemDao;
import app.db.dao.JointGroupDao;
import app.db.dao.KegOpeningDao;
import app.db.dao.KkmSettingDao;
import app.db.dao.KktOperationDao;
import app.db.dao.LoyaltyDao;
import app.db.dao.MarkCodeCzDao;
import app.db.dao.NomenclatureBarcodeDao;
import app.db.dao.NomenclatureFeaturesDao;
import app.db.dao.OnlineOrderDao;
import app.db.dao.PlaceholderDao;
import app.db.dao.TerminalSettingDaoImpl;
import app.db.dao.TradeObjectDao;
import app.db.dao.TradeObjectMemberDao;
import app.db.dao.TransactionDao;
import app.db.dao.UnitDao;
import app.db.dao.UserDao;
import app.db.dao.UtmDao;
import app.db.dao.VatDao;
import app.db.dao.WorkplaceDao;
import app.db.dao.WorkplaceTemplateDao;
import app.db.dao.WorkplaceTradeObjectDao;

/**
 * Extends AppDatabase and overrides its DAO accessors and Room hooks; being final, nothing can
 * override these accessors again. The public volatile fields below are the caches the accessors
 * fill, each null until its accessor first runs.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cache behind workplaceTradeObjectDao(). Volatile, so the accessor's unlocked first check sees
   * either null or a fully built WorkplaceTradeObjectDaoImpl, never a half-constructed object.
   */
  public volatile WorkplaceTradeObjectDaoImpl workplaceTradeObjectDao;

  /**
   * Cache behind workplaceTemplateDao(); written once under the lock on this instance, then read
   * without locking on every later call.
   */
  public volatile WorkplaceTemplateDaoImpl workplaceTemplateDao;

  /**
   * Cache behind workplaceDao(). The field is public, but it stays null until the accessor has run
   * once, so reading it directly can yield null.
   */
  public volatile WorkplaceDaoImpl workplaceDao;

  /**
   * Cache behind utmDao(); typed as the concrete UtmDaoImpl, while the accessor hands it out as
   * the UtmDao interface.
   */
  public volatile UtmDaoImpl utmDao;

  /**
   * Cache behind purchaseOrderDocumentDao(); the first call constructs it, and later calls on any
   * thread get this same instance back.
   */
  public volatile PurchaseOrderDocumentDaoImpl purchaseOrderDocumentDao;

  /**
   * Cache behind purchaseOrderItemDao(); null until first use, then shared by all callers of that
   * accessor.
   */
  public volatile PurchaseOrderItemDaoImpl purchaseOrderItemDao;

  /**
   * Cache behind readNotificationDao(); set under the lock and published to other threads through
   * the volatile write.
   */
  public volatile ReadNotificationDaoImpl readNotificationDao;

  /**
   * Cache behind inventoryDocumentDao(); created lazily so opening the database does not build
   * this DAO until something asks for it.
   */
  public volatile InventoryDocumentDaoImpl inventoryDocumentDao;

  /**
   * Cache behind inventoryItemDao(); null until first use, then reused.
   */
  public volatile InventoryItemDaoImpl inventoryItemDao;

  /**
   * Cache behind receiptSessionDao(); the volatile keyword is what lets the accessor skip the lock
   * once this is set.
   */
  public volatile ReceiptSessionDaoImpl receiptSessionDao;

  /**
   * Cache behind transactionDao(); filled by the accessor's locked branch on the first call.
   */
  public volatile TransactionDaoImpl transactionDao;

  /**
   * Cache behind organizationDao(); one instance per database object once created.
   */
  public volatile OrganizationDaoImpl organizationDao;

  /**
   * Cache behind receiptTemplatePictureDao(); null until that accessor runs.
   */
  public volatile ReceiptTemplatePictureDaoImpl receiptTemplatePictureDao;

  /**
   * Cache behind receiptTemplateDao(); written once under the lock, read freely afterwards.
   */
  public volatile ReceiptTemplateDaoImpl receiptTemplateDao;

  /**
   * Filled by purchaseItemDao(), not by an accessor of the same name; that method hands this
   * PurchaseInvoiceItemDaoImpl out typed as PurchaseItemDao.
   */
  public volatile PurchaseInvoiceItemDaoImpl purchaseInvoiceItemDao;

  /**
   * Holds PurchaseInvoiceDao_Impl, a class name with an underscore suffix; purchaseInvoiceDao()
   * constructs and returns it.
   */
  public volatile PurchaseInvoiceDao_Impl purchaseInvoiceDao;

  /**
   * Cache behind goodDao(); null until first requested.
   */
  public volatile GoodDaoImpl goodDao;

  /**
   * Cache behind actionDao(); created with this database on first use.
   */
  public volatile ActionDaoImpl actionDao;

  /**
   * Cache behind documentDao(); holds the DocumentDaoImpl that accessor builds.
   */
  public volatile DocumentDaoImpl documentDao;

  /**
   * Cache behind kegOpeningDao(); set once, then returned without locking.
   */
  public volatile KegOpeningDaoImpl kegOpeningDao;

  /**
   * Cache behind crptLogDao(); the accessor's second null check under the lock keeps this from
   * being built twice.
   */
  public volatile CrptLogDaoImpl crptLogDao;

  /**
   * Cache behind markCodeCzDao(); null until first use.
   */
  public volatile MarkCodeCzDaoImpl markCodeCzDao;

  /**
   * Cache behind displacementDocumentDao(); one shared instance after the first call.
   */
  public volatile DisplacementDocumentDaoImpl displacementDocumentDao;

  /**
   * Cache behind displacementItemDao(); filled under the lock on this instance.
   */
  public volatile DisplacementItemDaoImpl displacementItemDao;

  /**
   * Cache behind documentRegistrationResultDao(); lazily created and then reused.
   */
  public volatile DocumentRegistrationResultDaoImpl documentRegistrationResultDao;

  /**
   * Cache behind scannerSettingDao(); null until first requested.
   */
  public volatile ScannerSettingDaoImpl scannerSettingDao;

  /**
   * Cache behind userDao(); volatile so the unlocked read in the accessor is reliable across
   * threads.
   */
  public volatile UserDaoImpl userDao;

  /**
   * Cache behind scannerSettingStepDao(); created once on demand.
   */
  public volatile ScannerSettingStepDaoImpl scannerSettingStepDao;

  /**
   * Cache behind unitDao(); set at first use and returned thereafter.
   */
  public volatile UnitDaoImpl unitDao;

  /**
   * Cache behind replaceSymbolsDao(); null until that accessor runs.
   */
  public volatile ReplaceSymbolsDaoImpl replaceSymbolsDao;

  /**
   * Cache behind vatDao(); holds the VatDaoImpl that accessor constructs.
   */
  public volatile VatDaoImpl vatDao;

  /**
   * Cache behind scannerDao(); one instance per database after the first call.
   */
  public volatile ScannerDaoImpl scannerDao;

  /**
   * Cache behind tradeObjectDao(); filled under the lock, read without it afterwards.
   */
  public volatile TradeObjectDaoImpl tradeObjectDao;

  /**
   * Cache behind organizationPropertyDao(); null until first use.
   */
  public volatile OrganizationPropertyDaoImpl organizationPropertyDao;

  /**
   * Holds ValvotraOrderDao_Impl, another implementation named with an underscore suffix; filled by
   * valvotraOrderDao().
   */
  public volatile ValvotraOrderDao_Impl valvotraOrderDao;

  /**
   * Cache behind tradeObjectMemberDao(); created lazily with this database.
   */
  public volatile TradeObjectMemberDaoImpl tradeObjectMemberDao;

  /**
   * Cache behind employeeDao(); set once and then shared.
   */
  public volatile EmployeeDaoImpl employeeDao;

  /**
   * Cache behind organizationsMemberDao(); null until that accessor runs.
   */
  public volatile OrganizationsMemberDaoImpl organizationsMemberDao;

  /**
   * Cache behind kktOperationDao(); written once under the lock.
   */
  public volatile KktOperationDaoImpl kktOperationDao;

  /**
   * Cache behind kkmSettingDao(); reused by every call after the first.
   */
  public volatile KkmSettingDaoImpl kkmSettingDao;

  /**
   * Cache behind actionTradeObjectDao(); null until first use.
   */
  public volatile ActionTradeObjectDaoImpl actionTradeObjectDao;

  /**
   * Cache behind printerSettingDao(); created on demand.
   */
  public volatile PrinterSettingDaoImpl printerSettingDao;

  /**
   * Holds ActionNomenclatureDao_Impl, named with an underscore suffix; filled by
   * actionNomenclatureDao().
   */
  public volatile ActionNomenclatureDao_Impl actionNomenclatureDao;

  /**
   * Cache behind displaySettingDao(); set once under the lock.
   */
  public volatile DisplaySettingDaoImpl displaySettingDao;

  /**
   * Cache behind jointGroupDao(); null until first requested.
   */
  public volatile JointGroupDaoImpl jointGroupDao;

  /**
   * Cache behind scannerImageDao(); lazily built and then reused.
   */
  public volatile ScannerImageDaoImpl scannerImageDao;

  /**
   * Cache behind terminalShiftDao(); one instance once created.
   */
  public volatile TerminalShiftDaoImpl terminalShiftDao;

  /**
   * Cache behind scaleSettingDao(); null until that accessor runs.
   */
  public volatile ScaleSettingDaoImpl scaleSettingDao;

  /**
   * Cache behind onlineOrderDao(); filled on the first call.
   */
  public volatile OnlineOrderDaoImpl onlineOrderDao;

  /**
   * Cache behind contractorDao(); set under the lock on this instance.
   */
  public volatile ContractorDaoImpl contractorDao;

  /**
   * Cache behind soldMarkCodeDao(); null until first use.
   */
  public volatile SoldMarkCodeDaoImpl soldMarkCodeDao;

  /**
   * Cache behind featureDao(); created lazily with this database.
   */
  public volatile FeatureDaoImpl featureDao;

  /**
   * Cache behind refsVersionDao(); reused after the first call.
   */
  public volatile RefsVersionDaoImpl refsVersionDao;

  /**
   * Filled by calretecDao(), not by a nomenclatureDao() accessor; that method returns this
   * NomenclatureDaoImpl typed as CalretecDao.
   */
  public volatile NomenclatureDaoImpl nomenclatureDao;

  /**
   * Cache behind nomenclatureBarcodeDao(); null until first use.
   */
  public volatile NomenclatureBarcodeDaoImpl nomenclatureBarcodeDao;

  /**
   * Cache behind compositeGoodDao(); set once under the lock.
   */
  public volatile CompositeGoodDaoImpl compositeGoodDao;

  /**
   * Cache behind tradeObjectNomenclatureDao(); lazily created and shared.
   */
  public volatile TradeObjectNomenclatureDaoImpl tradeObjectNomenclatureDao;

  public volatile NomenclatureFeatureDaoImpl nomenclatureFeatureDao;

  /**
   * Cache behind routeSheetDao(); null until that accessor runs.
   */
  public volatile RouteSheetDaoImpl routeSheetDao;

  /**
   * Cache behind onlineOrderPaymentTransactionDao(); one instance after the first call.
   */
  public volatile OnlineOrderPaymentTransactionDaoImpl onlineOrderPaymentTransactionDao;

  /**
   * Cache behind terminalSettingDao(); holds a TerminalSettingDaoImpl built on demand.
   */
  public volatile TerminalSettingDaoImpl terminalSettingDao;

  /**
   * Cache behind receiptDao(); filled under the lock on first use.
   */
  public volatile ReceiptDaoImpl receiptDao;

  /**
   * Cache behind onlineOrderSubStatusDao(); null until first requested.
   */
  public volatile OnlineOrderSubStatusDaoImpl onlineOrderSubStatusDao;

  /**
   * Cache behind loyaltyDao(); created once and reused.
   */
  public volatile LoyaltyDaoImpl loyaltyDao;

  /**
   * Named placeholderDao but holds an AlfaBoxedKkmDaoImpl; placeholderDao() builds it and returns
   * it typed as PlaceholderDao.
   */
  public volatile AlfaBoxedKkmDaoImpl placeholderDao;

  /**
   * Holds a NomenclatureFeatureDaoImpl that nomenclatureFeaturesDao() builds and returns typed as
   * NomenclatureFeaturesDao.
   */
  public volatile NomenclatureFeatureDaoImpl nomenclatureFeaturesDao;

  /**
   * Returns the CalretecDao, backed by a NomenclatureDaoImpl kept in the nomenclatureDao field;
   * there is no field named after this accessor. The steps below are the double-checked locking
   * pattern every accessor in this class repeats.
   */
  @Override
  public final CalretecDao calretecDao() {
    // Fast path: once the field is set, callers return here without taking the lock; the volatile
    // read guarantees the object seen is fully constructed.
    if (nomenclatureDao != null) {
      return nomenclatureDao;
    } else {
      // Slow path, taken only while the field is still null. Every accessor locks the same
      // monitor, this instance, so a first-time construction here briefly blocks first-time
      // construction of other DAOs too.
      synchronized(this) {
        // Checked again inside the lock because another thread may have stored an instance between
        // the unlocked read and acquiring the monitor; without this, two threads could each build
        // a DAO and end up holding different objects.
        if(nomenclatureDao == null) {
          // The DAO is given this database instance; construction happens here on first demand,
          // not when the database object is built.
          nomenclatureDao = new NomenclatureDaoImpl(this);
        }
        // Returned while still holding the monitor, so the caller gets whatever instance this
        // thread or an earlier one stored.
        return nomenclatureDao;
      }
    }
  }

  /**
   * First call on any thread constructs OnlineOrderPaymentTransactionDaoImpl and stores it; every
   * later call returns that object, typed as OnlineOrderPaymentTransactionDao.
   */
  @Override
  public final OnlineOrderPaymentTransactionDao onlineOrderPaymentTransactionDao() {
    if (onlineOrderPaymentTransactionDao != null) {
      return onlineOrderPaymentTransactionDao;
    } else {
      synchronized(this) {
        if(onlineOrderPaymentTransactionDao == null) {
          onlineOrderPaymentTransactionDao = new OnlineOrderPaymentTransactionDaoImpl(this);
        }
        return onlineOrderPaymentTransactionDao;
      }
    }
  }

  /**
   * Lazily creates OnlineOrderDaoImpl and caches it in onlineOrderDao; two threads racing on the
   * first call still share one instance because the second re-checks under the lock.
   */
  @Override
  public final OnlineOrderDao onlineOrderDao() {
    if (onlineOrderDao != null) {
      return onlineOrderDao;
    } else {
      synchronized(this) {
        if(onlineOrderDao == null) {
          onlineOrderDao = new OnlineOrderDaoImpl(this);
        }
        return onlineOrderDao;
      }
    }
  }

  /**
   * Returns the cached OnlineOrderSubStatusDaoImpl, constructing it under the lock the first time
   * the field is found null.
   */
  @Override
  public final OnlineOrderSubStatusDao onlineOrderSubStatusDao() {
    if (onlineOrderSubStatusDao != null) {
      return onlineOrderSubStatusDao;
    } else {
      synchronized(this) {
        if(onlineOrderSubStatusDao == null) {
          onlineOrderSubStatusDao = new OnlineOrderSubStatusDaoImpl(this);
        }
        return onlineOrderSubStatusDao;
      }
    }
  }

  /**
   * Builds OrganizationDaoImpl once and returns it on every call, using the same unlocked-check,
   * lock, re-check sequence as calretecDao().
   */
  @Override
  public final OrganizationDao organizationDao() {
    if (organizationDao != null) {
      return organizationDao;
    } else {
      synchronized(this) {
        if(organizationDao == null) {
          organizationDao = new OrganizationDaoImpl(this);
        }
        return organizationDao;
      }
    }
  }

  /**
   * Returns the OrganizationPropertyDao, creating OrganizationPropertyDaoImpl with this database
   * on the first call only.
   */
  @Override
  public final OrganizationPropertyDao organizationPropertyDao() {
    if (organizationPropertyDao != null) {
      return organizationPropertyDao;
    } else {
      synchronized(this) {
        if(organizationPropertyDao == null) {
          organizationPropertyDao = new OrganizationPropertyDaoImpl(this);
        }
        return organizationPropertyDao;
      }
    }
  }

  /**
   * Returns the OrganizationsMemberDao; the first caller constructs OrganizationsMemberDaoImpl
   * inside the lock, later callers read the volatile field directly.
   */
  @Override
  public final OrganizationsMemberDao organizationsMemberDao() {
    if (organizationsMemberDao != null) {
      return organizationsMemberDao;
    } else {
      synchronized(this) {
        if(organizationsMemberDao == null) {
          organizationsMemberDao = new OrganizationsMemberDaoImpl(this);
        }
        return organizationsMemberDao;
      }
    }
  }

  /**
   * Returns the ValvotraOrderDao backed by ValvotraOrderDao_Impl, created once under the lock on
   * this instance.
   */
  @Override
  public final ValvotraOrderDao valvotraOrderDao() {
    if (valvotraOrderDao != null) {
      return valvotraOrderDao;
    } else {
      synchronized(this) {
        if(valvotraOrderDao == null) {
          valvotraOrderDao = new ValvotraOrderDao_Impl(this);
        }
        return valvotraOrderDao;
      }
    }
  }

  /**
   * Returns the PrinterSettingDao, built as PrinterSettingDaoImpl on first use and then reused.
   */
  @Override
  public final PrinterSettingDao printerSettingDao() {
    if (printerSettingDao != null) {
      return printerSettingDao;
    } else {
      synchronized(this) {
        if(printerSettingDao == null) {
          printerSettingDao = new PrinterSettingDaoImpl(this);
        }
        return printerSettingDao;
      }
    }
  }

  /**
   * Returns the PurchaseInvoiceDao; its implementation is PurchaseInvoiceDao_Impl, constructed
   * once and cached in purchaseInvoiceDao.
   */
  @Override
  public final PurchaseInvoiceDao purchaseInvoiceDao() {
    if (purchaseInvoiceDao != null) {
      return purchaseInvoiceDao;
    } else {
      synchronized(this) {
        if(purchaseInvoiceDao == null) {
          purchaseInvoiceDao = new PurchaseInvoiceDao_Impl(this);
        }
        return purchaseInvoiceDao;
      }
    }
  }

  /**
   * Returns a PurchaseItemDao whose object is a PurchaseInvoiceItemDaoImpl stored in the
   * purchaseInvoiceItemDao field, so the interface, the class and the field all carry different
   * names.
   */
  @Override
  public final PurchaseItemDao purchaseItemDao() {
    if (purchaseInvoiceItemDao != null) {
      return purchaseInvoiceItemDao;
    } else {
      synchronized(this) {
        if(purchaseInvoiceItemDao == null) {
          purchaseInvoiceItemDao = new PurchaseInvoiceItemDaoImpl(this);
        }
        return purchaseInvoiceItemDao;
      }
    }
  }

  /**
   * Returns the PurchaseOrderDocumentDao, creating PurchaseOrderDocumentDaoImpl on the first call
   * and handing the same object to every later caller.
   */
  @Override
  public final PurchaseOrderDocumentDao purchaseOrderDocumentDao() {
    if (purchaseOrderDocumentDao != null) {
      return purchaseOrderDocumentDao;
    } else {
      synchronized(this) {
        if(purchaseOrderDocumentDao == null) {
          purchaseOrderDocumentDao = new PurchaseOrderDocumentDaoImpl(this);
        }
        return purchaseOrderDocumentDao;
      }
    }
  }

  /**
   * Returns the PurchaseOrderItemDao; construction of PurchaseOrderItemDaoImpl happens only while
   * the field is null, guarded by the second check.
   */
  @Override
  public final PurchaseOrderItemDao purchaseOrderItemDao() {
    if (purchaseOrderItemDao != null) {
      return purchaseOrderItemDao;
    } else {
      synchronized(this) {
        if(purchaseOrderItemDao == null) {
          purchaseOrderItemDao = new PurchaseOrderItemDaoImpl(this);
        }
        return purchaseOrderItemDao;
      }
    }
  }

  /**
   * Returns the ReadNotificationDao, built once as ReadNotificationDaoImpl with this database.
   */
  @Override
  public final ReadNotificationDao readNotificationDao() {
    if (readNotificationDao != null) {
      return readNotificationDao;
    } else {
      synchronized(this) {
        if(readNotificationDao == null) {
          readNotificationDao = new ReadNotificationDaoImpl(this);
        }
        return readNotificationDao;
      }
    }
  }

  /**
   * Returns the ReceiptSessionDao; after the first call the lock is never taken again for this
   * DAO.
   */
  @Override
  public final ReceiptSessionDao receiptSessionDao() {
    if (receiptSessionDao != null) {
      return receiptSessionDao;
    } else {
      synchronized(this) {
        if(receiptSessionDao == null) {
          receiptSessionDao = new ReceiptSessionDaoImpl(this);
        }
        return receiptSessionDao;
      }
    }
  }

  /**
   * Returns the ReceiptTemplateDao backed by ReceiptTemplateDaoImpl, created lazily under the
   * lock.
   */
  @Override
  public final ReceiptTemplateDao receiptTemplateDao() {
    if (receiptTemplateDao != null) {
      return receiptTemplateDao;
    } else {
      synchronized(this) {
        if(receiptTemplateDao == null) {
          receiptTemplateDao = new ReceiptTemplateDaoImpl(this);
        }
        return receiptTemplateDao;
      }
    }
  }

  /**
   * Returns the ReceiptTemplatePictureDao, constructing ReceiptTemplatePictureDaoImpl on first
   * use.
   */
  @Override
  public final ReceiptTemplatePictureDao receiptTemplatePictureDao() {
    if (receiptTemplatePictureDao != null) {
      return receiptTemplatePictureDao;
    } else {
      synchronized(this) {
        if(receiptTemplatePictureDao == null) {
          receiptTemplatePictureDao = new ReceiptTemplatePictureDaoImpl(this);
        }
        return receiptTemplatePictureDao;
      }
    }
  }

  /**
   * Returns the ReceiptDao; ReceiptDaoImpl is built once and shared across threads through the
   * volatile field.
   */
  @Override
  public final ReceiptDao receiptDao() {
    if (receiptDao != null) {
      return receiptDao;
    } else {
      synchronized(this) {
        if(receiptDao == null) {
          receiptDao = new ReceiptDaoImpl(this);
        }
        return receiptDao;
      }
    }
  }

  /**
   * Returns the RefsVersionDao, created as RefsVersionDaoImpl the first time the field is null.
   */
  @Override
  public final RefsVersionDao refsVersionDao() {
    if (refsVersionDao != null) {
      return refsVersionDao;
    } else {
      synchronized(this) {
        if(refsVersionDao == null) {
          refsVersionDao = new RefsVersionDaoImpl(this);
        }
        return refsVersionDao;
      }
    }
  }

  /**
   * Returns the ReplaceSymbolsDao backed by ReplaceSymbolsDaoImpl, built once and cached.
   */
  @Override
  public final ReplaceSymbolsDao replaceSymbolsDao() {
    if (replaceSymbolsDao != null) {
      return replaceSymbolsDao;
    } else {
      synchronized(this) {
        if(replaceSymbolsDao == null) {
          replaceSymbolsDao = new ReplaceSymbolsDaoImpl(this);
        }
        return replaceSymbolsDao;
      }
    }
  }

  /**
   * Returns the RouteSheetDao; RouteSheetDaoImpl is constructed only inside the locked branch.
   */
  @Override
  public final RouteSheetDao routeSheetDao() {
    if (routeSheetDao != null) {
      return routeSheetDao;
    } else {
      synchronized(this) {
        if(routeSheetDao == null) {
          routeSheetDao = new RouteSheetDaoImpl(this);
        }
        return routeSheetDao;
      }
    }
  }

  /**
   * Returns the ScaleSettingDao, created as ScaleSettingDaoImpl on the first call and reused
   * afterwards.
   */
  @Override
  public final ScaleSettingDao scaleSettingDao() {
    if (scaleSettingDao != null) {
      return scaleSettingDao;
    } else {
      synchronized(this) {
        if(scaleSettingDao == null) {
          scaleSettingDao = new ScaleSettingDaoImpl(this);
        }
        return scaleSettingDao;
      }
    }
  }

  /**
   * Returns the ScannerDao backed by ScannerDaoImpl, built once under the lock on this instance.
   */
  @Override
  public final ScannerDao scannerDao() {
    if (scannerDao != null) {
      return scannerDao;
    } else {
      synchronized(this) {
        if(scannerDao == null) {
          scannerDao = new ScannerDaoImpl(this);
        }
        return scannerDao;
      }
    }
  }

  /**
   * Returns the ScannerImageDao; the first call constructs ScannerImageDaoImpl, later calls return
   * it without locking.
   */
  @Override
  public final ScannerImageDao scannerImageDao() {
    if (scannerImageDao != null) {
      return scannerImageDao;
    } else {
      synchronized(this) {
        if(scannerImageDao == null) {
          scannerImageDao = new ScannerImageDaoImpl(this);
        }
        return scannerImageDao;
      }
    }
  }

  /**
   * Returns the ScannerSettingDao, creating ScannerSettingDaoImpl lazily.
   */
  @Override
  public final ScannerSettingDao scannerSettingDao() {
    if (scannerSettingDao != null) {
      return scannerSettingDao;
    } else {
      synchronized(this) {
        if(scannerSettingDao == null) {
          scannerSettingDao = new ScannerSettingDaoImpl(this);
        }
        return scannerSettingDao;
      }
    }
  }

  /**
   * Returns the ScannerSettingStepDao backed by ScannerSettingStepDaoImpl, constructed once.
   */
  @Override
  public final ScannerSettingStepDao scannerSettingStepDao() {
    if (scannerSettingStepDao != null) {
      return scannerSettingStepDao;
    } else {
      synchronized(this) {
        if(scannerSettingStepDao == null) {
          scannerSettingStepDao = new ScannerSettingStepDaoImpl(this);
        }
        return scannerSettingStepDao;
      }
    }
  }

  /**
   * Returns the SoldMarkCodeDao; SoldMarkCodeDaoImpl is built on first use and cached in
   * soldMarkCodeDao.
   */
  @Override
  public final SoldMarkCodeDao soldMarkCodeDao() {
    if (soldMarkCodeDao != null) {
      return soldMarkCodeDao;
    } else {
      synchronized(this) {
        if(soldMarkCodeDao == null) {
          soldMarkCodeDao = new SoldMarkCodeDaoImpl(this);
        }
        return soldMarkCodeDao;
      }
    }
  }

  /**
   * Returns the ActionDao, creating ActionDaoImpl with this database the first time it is asked
   * for.
   */
  @Override
  public final ActionDao actionDao() {
    if (actionDao != null) {
      return actionDao;
    } else {
      synchronized(this) {
        if(actionDao == null) {
          actionDao = new ActionDaoImpl(this);
        }
        return actionDao;
      }
    }
  }

  /**
   * Returns the TerminalSettingDao backed by TerminalSettingDaoImpl, built once and then read from
   * the volatile field.
   */
  @Override
  public final TerminalSettingDao terminalSettingDao() {
    if (terminalSettingDao != null) {
      return terminalSettingDao;
    } else {
      synchronized(this) {
        if(terminalSettingDao == null) {
          terminalSettingDao = new TerminalSettingDaoImpl(this);
        }
        return terminalSettingDao;
      }
    }
  }

  /**
   * Returns the ActionNomenclatureDao; its implementation is ActionNomenclatureDao_Impl,
   * constructed under the lock on first use.
   */
  @Override
  public final ActionNomenclatureDao actionNomenclatureDao() {
    if (actionNomenclatureDao != null) {
      return actionNomenclatureDao;
    } else {
      synchronized(this) {
        if(actionNomenclatureDao == null) {
          actionNomenclatureDao = new ActionNomenclatureDao_Impl(this);
        }
        return actionNomenclatureDao;
      }
    }
  }

  /**
   * Returns the TerminalShiftDao, creating TerminalShiftDaoImpl once and reusing it.
   */
  @Override
  public final TerminalShiftDao terminalShiftDao() {
    if (terminalShiftDao != null) {
      return terminalShiftDao;
    } else {
      synchronized(this) {
        if(terminalShiftDao == null) {
          terminalShiftDao = new TerminalShiftDaoImpl(this);
        }
        return terminalShiftDao;
      }
    }
  }

  /**
   * Returns the ActionTradeObjectDao backed by ActionTradeObjectDaoImpl, created lazily.
   */
  @Override
  public final ActionTradeObjectDao actionTradeObjectDao() {
    if (actionTradeObjectDao != null) {
      return actionTradeObjectDao;
    } else {
      synchronized(this) {
        if(actionTradeObjectDao == null) {
          actionTradeObjectDao = new ActionTradeObjectDaoImpl(this);
        }
        return actionTradeObjectDao;
      }
    }
  }

  /**
   * Returns the TradeObjectNomenclatureDao; TradeObjectNomenclatureDaoImpl is built once and
   * shared by all callers.
   */
  @Override
  public final TradeObjectNomenclatureDao tradeObjectNomenclatureDao() {
    if (tradeObjectNomenclatureDao != null) {
      return tradeObjectNomenclatureDao;
    } else {
      synchronized(this) {
        if(tradeObjectNomenclatureDao == null) {
          tradeObjectNomenclatureDao = new TradeObjectNomenclatureDaoImpl(this);
        }
        return tradeObjectNomenclatureDao;
      }
    }
  }

  /**
   * Empties every entity table in one transaction and then compacts the file; the schema and
   * room_master_table stay in place, so the file remains valid for the next open.
   */
  @Override
  public final void clearAllTables() {
    // Room's check throws when this runs on the main thread, unless main-thread queries were
    // allowed when the database was built, since the deletes and VACUUM block the calling thread.
    super.assertNotMainThread();
    // getWritableDatabase opens the file if needed, so this call can itself trigger creation,
    // migration and validation through the delegate before any DELETE runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begun through RoomDatabase rather than on _db directly so Room's transaction bookkeeping
      // applies; all the deletes then commit or roll back together.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deleting users also deletes, through the cascades set up in createAllTables, their
      // organizations_members rows, the trade_objects_members rows of those members, and their
      // read_notifications_table rows.
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `units`");
      _db.execSQL("DELETE FROM `vats`");
      // Deleting trade_objects cascades into trade_objects_members, route_sheets,
      // trade_object_nomenclature, receipts, online_orders, utm, purchase_order_documents,
      // inventory_documents and good, so the later DELETEs on those tables find fewer rows.
      _db.execSQL("DELETE FROM `trade_objects`");
      _db.execSQL("DELETE FROM `trade_objects_members`");
      _db.execSQL("DELETE FROM `organizations_members`");
      // Deleting organizations cascades into each table whose organization_id references it, for
      // example kkm_settings, calretec, receipts and workplaces, and from calretec on into
      // nomenclature_barcodes, composite_goods, trade_object_nomenclature, nomenclature_features
      // and action_nomenclature.
      _db.execSQL("DELETE FROM `organizations`");
      _db.execSQL("DELETE FROM `kkm_settings`");
      _db.execSQL("DELETE FROM `contractors`");
      _db.execSQL("DELETE FROM `features`");
      _db.execSQL("DELETE FROM `refs_version`");
      _db.execSQL("DELETE FROM `calretec`");
      _db.execSQL("DELETE FROM `nomenclature_barcodes`");
      _db.execSQL("DELETE FROM `composite_goods`");
      _db.execSQL("DELETE FROM `route_sheets`");
      _db.execSQL("DELETE FROM `trade_object_nomenclature`");
      _db.execSQL("DELETE FROM `nomenclature_features`");
      _db.execSQL("DELETE FROM `terminal_settings`");
      _db.execSQL("DELETE FROM `receipts`");
      _db.execSQL("DELETE FROM `online_orders_substatuses`");
      _db.execSQL("DELETE FROM `online_orders`");
      _db.execSQL("DELETE FROM `printer_settings`");
      _db.execSQL("DELETE FROM `loyalties`");
      // Deleting workplaces also removes their workplace_trade_object rows through the cascade on
      // workplace_id.
      _db.execSQL("DELETE FROM `workplaces`");
      _db.execSQL("DELETE FROM `workplace_templates`");
      _db.execSQL("DELETE FROM `workplace_trade_object`");
      _db.execSQL("DELETE FROM `scale_settings`");
      _db.execSQL("DELETE FROM `display_setting`");
      _db.execSQL("DELETE FROM `scanner_setting`");
      _db.execSQL("DELETE FROM `utm`");
      // Deleting purchase_order_documents cascades into purchase_order_items through document_id
      // before that table's own DELETE runs.
      _db.execSQL("DELETE FROM `purchase_order_documents`");
      _db.execSQL("DELETE FROM `purchase_order_items`");
      _db.execSQL("DELETE FROM `read_notifications_table`");
      // Deleting inventory_documents cascades into inventory_items through document_id.
      _db.execSQL("DELETE FROM `inventory_documents`");
      _db.execSQL("DELETE FROM `inventory_items`");
      _db.execSQL("DELETE FROM `receipt_sessions`");
      _db.execSQL("DELETE FROM `transactions`");
      _db.execSQL("DELETE FROM `organization_properties`");
      _db.execSQL("DELETE FROM `receipt_templates`");
      _db.execSQL("DELETE FROM `receipt_template_pictures`");
      // purchase_invoices and purchase_invoice_item have no foreign keys between them, so each is
      // emptied only by its own DELETE.
      _db.execSQL("DELETE FROM `purchase_invoices`");
      _db.execSQL("DELETE FROM `purchase_invoice_item`");
      _db.execSQL("DELETE FROM `good`");
      _db.execSQL("DELETE FROM `action_nomenclature`");
      _db.execSQL("DELETE FROM `document_registration_result`");
      _db.execSQL("DELETE FROM `keg_opening`");
      _db.execSQL("DELETE FROM `crpt_logs`");
      _db.execSQL("DELETE FROM `mark_code_cz`");
      // Deleting displacement_documents cascades into displacement_items through document_id.
      _db.execSQL("DELETE FROM `displacement_documents`");
      _db.execSQL("DELETE FROM `displacement_items`");
      _db.execSQL("DELETE FROM `documents`");
      _db.execSQL("DELETE FROM `scanners`");
      _db.execSQL("DELETE FROM `scanners_settings_steps`");
      _db.execSQL("DELETE FROM `replace_symbols`");
      _db.execSQL("DELETE FROM `scanner_images`");
      // Tables without foreign keys, such as alfa_boxed_kkm, transactions, scanners and
      // sold_mark_codes, are emptied only by their own DELETE here; dropping one from this list
      // would leave its rows behind.
      _db.execSQL("DELETE FROM `alfa_boxed_kkm`");
      _db.execSQL("DELETE FROM `valvotra_orders`");
      _db.execSQL("DELETE FROM `employees`");
      _db.execSQL("DELETE FROM `kkt_operations`");
      _db.execSQL("DELETE FROM `joint_groups`");
      _db.execSQL("DELETE FROM `actions`");
      _db.execSQL("DELETE FROM `action_trade_object`");
      _db.execSQL("DELETE FROM `terminal_shift`");
      _db.execSQL("DELETE FROM `online_order_payment_transactions`");
      _db.execSQL("DELETE FROM `sold_mark_codes`");
      // Marks success only after the last DELETE; if any statement throws first, endTransaction in
      // the finally block rolls everything back and no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it runs only when no transaction is still open on
      // this connection, which is the case unless the caller already held one of its own.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the pages the deletes freed; on a large database this
        // step can take a long time.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that tells Room which tables changed after each write, so observed queries
   * can be re-run.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Empty because no FTS table exists in this schema, and this map pairs such tables with their
    // content tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views whose underlying tables would need tracking.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the table names the tracker may watch; a query on a table missing here could not be
    // tracked, so this list must follow every table added to or removed from createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","units","vats","trade_objects","trade_objects_members","organizations_members","organizations","kkm_settings","contractors","features","refs_version","calretec","nomenclature_barcodes","composite_goods","route_sheets","trade_object_nomenclature","nomenclature_features","terminal_settings","receipts","online_orders_substatuses","online_orders","printer_settings","loyalties","workplaces","workplace_templates","workplace_trade_object","scale_settings","display_setting","scanner_setting","utm","purchase_order_documents","purchase_order_items","read_notifications_table","inventory_documents","inventory_items","receipt_sessions","transactions","organization_properties","receipt_templates","receipt_template_pictures","purchase_invoices","purchase_invoice_item","good","action_nomenclature","document_registration_result","keg_opening","crpt_logs","mark_code_cz","displacement_documents","displacement_items","documents","scanners","scanners_settings_steps","replace_symbols","scanner_images","alfa_boxed_kkm","valvotra_orders","employees","kkt_operations","joint_groups","actions","action_trade_object","terminal_shift","online_order_payment_transactions","sold_mark_codes");
  }

  /**
   * Creates the SupportSQLiteOpenHelper through which Room opens the file; all schema creation,
   * reset and validation logic lives in the delegate passed to RoomOpenHelper below.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper drives create, upgrade and open. The delegate carries 55, the schema version
    // the helper compares with the file's stored version to choose between creating and upgrading;
    // the two strings closing this call are the identity hashes, of which the first equals the one
    // createAllTables stores, and on open the stored hash must match one of them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(55) {
      // Runs when the helper creates a new file and after dropAllTables in a destructive reset. IF
      // NOT EXISTS lets it run over a partly created file, and a table may name a parent created
      // later (trade_objects before organizations) because SQLite resolves foreign key targets
      // only when rows are written.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // users has id as its primary key without AUTOINCREMENT; refresh_token, device_token and
        // last_sync are NOT NULL with no default, so every insert must set them.
        // organizations_members and read_notifications_table cascade from this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `login` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `patronymic` TEXT, `picture_id` INTEGER, `pin` TEXT, `refresh_token` TEXT NOT NULL, `device_token` TEXT NOT NULL, `last_sync` INTEGER NOT NULL, `email` TEXT, `inn` TEXT, `default_organization_id` TEXT, `default_evneVex_id` TEXT, PRIMARY KEY(`id`))");
        // units keys on code; changed is NOT NULL with DEFAULT 0, so an insert that omits it
        // stores 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `units` (`code` INTEGER NOT NULL, `name` TEXT, `code_national_unit` TEXT, `changed` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`code`))");
        // vats has the same shape as units except that changed has no DEFAULT, so an insert that
        // omits it fails on the NOT NULL constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vats` (`code` INTEGER NOT NULL, `value` TEXT, `description` TEXT, `changed` INTEGER NOT NULL, PRIMARY KEY(`code`))");
        // trade_objects uses a TEXT id; organization_id is nullable, so a row with NULL there
        // belongs to no organization and survives the cascade that deleting an organization
        // triggers, because SQLite skips foreign key checks on NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trade_objects` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `kpp` TEXT, `mdlp` TEXT, `url` TEXT, `address` TEXT, `tax_system_mask` INTEGER, `organization_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index on the foreign key column lets the cascade from organizations, and
        // per-organization lookups, find rows without scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_trade_objects_organization_id` ON `trade_objects` (`organization_id`)");
        // The composite key is (organization_member_id, trade_object_id, user_id), so the same
        // member and trade object can appear once per user_id; user_id defaults to 0, and a row
        // disappears when either its trade object or its organization member is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trade_objects_members` (`user_id` INTEGER NOT NULL DEFAULT 0, `organization_member_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, PRIMARY KEY(`organization_member_id`, `trade_object_id`, `user_id`), FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_member_id`) REFERENCES `organizations_members`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_trade_objects_members_trade_object_id` ON `trade_objects_members` (`trade_object_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_trade_objects_members_organization_member_id` ON `trade_objects_members` (`organization_member_id`)");
        // organizations_members uses AUTOINCREMENT, so ids of deleted rows are never reused; each
        // row depends on both an organization and a user and is deleted when either goes, taking
        // its trade_objects_members rows with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `organizations_members` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `inn` TEXT, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `patronymic` TEXT, `position` TEXT, `user_role` TEXT, `permissions` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_organizations_members_organization_id` ON `organizations_members` (`organization_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_organizations_members_user_id` ON `organizations_members` (`user_id`)");
        // organizations is the root of most cascades and has no foreign keys of its own; blocked
        // is NOT NULL with DEFAULT 0, and permissions and tariffTypes are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `organizations` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `kpp` TEXT, `address` TEXT, `inn` TEXT NOT NULL, `blocked` INTEGER NOT NULL DEFAULT 0, `blockedCause` TEXT, `email` TEXT, `partnerKey` TEXT, `permissions` TEXT, `tariffTypes` TEXT, PRIMARY KEY(`id`))");
        // kkm_settings has a nullable organization_id; is_webserver_main_kkm defaults to 1, while
        // the matching is_webserver_main_terminal in terminal_settings defaults to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `kkm_settings` (`id` INTEGER NOT NULL, `artifact_id` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `organization_id` TEXT, `settings` TEXT, `info` TEXT NOT NULL, `last_check` INTEGER, `config` TEXT, `restricted_config` TEXT, `description` TEXT, `is_webserver_main_kkm` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_kkm_settings_organization_id` ON `kkm_settings` (`organization_id`)");
        // contractors holds one NOT NULL info text per id and is removed with its organization.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contractors` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `info` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_contractors_organization_id` ON `contractors` (`organization_id`)");
        // features is removed with its organization, and deleting a feature also deletes its
        // nomenclature_features rows through feature_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `features` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `organization_id` TEXT NOT NULL, `feature_type` TEXT, `options` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_features_organization_id` ON `features` (`organization_id`)");
        // The key (organization_id, refs_type) allows one version row per reference type in each
        // organization; writing a second row for the same pair hits the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `refs_version` (`refs_type` TEXT NOT NULL, `organization_id` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`organization_id`, `refs_type`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_refs_version_organization_id` ON `refs_version` (`organization_id`)");
        // calretec uses a caller-supplied id and belongs to an organization; usage defaults to 1
        // and focused to 0. nomenclature_barcodes, composite_goods, trade_object_nomenclature,
        // nomenclature_features and action_nomenclature all cascade from it, while parent_id is a
        // plain column with no foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calretec` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `barcode` TEXT, `vendor_code` TEXT, `name` TEXT, `shortName` TEXT, `parent_id` INTEGER, `vat_value` TEXT, `unit_code` INTEGER, `purchase_price` TEXT, `selling_price` TEXT, `picture` INTEGER, `weighted` INTEGER NOT NULL, `grouped` INTEGER NOT NULL, `payment_subject` TEXT, `adults_only` INTEGER NOT NULL, `code` TEXT, `mark_type` TEXT, `gtin` TEXT, `plu_code` TEXT, `contractor_activity_type` TEXT, `contractor_id` INTEGER, `custom` INTEGER NOT NULL, `usage` INTEGER NOT NULL DEFAULT 1, `type` TEXT, `country_code` TEXT, `customs_declaration` TEXT, `template` TEXT, `description` TEXT, `container` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `orgMemberPoints` TEXT, `focused` INTEGER NOT NULL DEFAULT 0, `status` TEXT, `expiration` TEXT, `expirationDate` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_calretec_organization_id` ON `calretec` (`organization_id`)");
        // This two-column index serves lookups filtering on organization and parent together; the
        // index above serves lookups on organization alone.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_calretec_organization_id_parent_id` ON `calretec` (`organization_id`, `parent_id`)");
        // The key (barcode, nomenclature_id) lets one barcode map to several nomenclature rows and
        // one nomenclature to several barcodes; each row is removed with its calretec row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `nomenclature_barcodes` (`barcode` TEXT NOT NULL, `nomenclature_id` INTEGER NOT NULL, PRIMARY KEY(`barcode`, `nomenclature_id`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_nomenclature_barcodes_nomenclature_id` ON `nomenclature_barcodes` (`nomenclature_id`)");
        // Both foreign keys point at calretec. Deleting a nomenclature removes every
        // composite row where it is the part or the parent.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `composite_goods` (`nomenclature_id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `quantity` TEXT, `link_id` INTEGER, `price` TEXT, PRIMARY KEY(`nomenclature_id`, `parent_id`, `type`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`parent_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Only parent_id gets its own index; lookups by nomenclature_id can use the primary key,
        // whose first column it is.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_composite_goods_parent_id` ON `composite_goods` (`parent_id`)");
        // route_sheets depends on both an organization and, when set, a trade object;
        // checked_boxes defaults to the text NEW, and document, items and document_number are NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `route_sheets` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT, `document_number` TEXT NOT NULL, `document` TEXT NOT NULL, `items` TEXT NOT NULL, `checked_boxes` TEXT NOT NULL DEFAULT 'NEW', PRIMARY KEY(`id`), FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_route_sheets_organization_id` ON `route_sheets` (`organization_id`)");
        // trade_object_nomenclature has one row per nomenclature and trade object pair, deleted
        // when either side goes; blocked is stored as an INTEGER column with DEFAULT false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trade_object_nomenclature` (`nomenclature_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, `selling_price` TEXT, `blocked` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`nomenclature_id`, `trade_object_id`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_trade_object_nomenclature_nomenclature_id` ON `trade_object_nomenclature` (`nomenclature_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_trade_object_nomenclature_trade_object_id` ON `trade_object_nomenclature` (`trade_object_id`)");
        // Because value is part of the key (nomenclature_id, feature_id, value), one nomenclature
        // can hold several values of the same feature, but not the same value twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `nomenclature_features` (`nomenclature_id` INTEGER NOT NULL, `feature_id` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`nomenclature_id`, `feature_id`, `value`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`feature_id`) REFERENCES `features`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_nomenclature_features_nomenclature_id` ON `nomenclature_features` (`nomenclature_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_nomenclature_features_feature_id` ON `nomenclature_features` (`feature_id`)");
        // terminal_settings uses AUTOINCREMENT ids; slipType defaults to TWO,
        // no_webserver_terminal_mode and is_webserver_main_terminal to 0, and workplaceId is a
        // plain nullable column without a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `terminal_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `organization_id` TEXT, `settings` TEXT, `info` TEXT NOT NULL, `slipType` TEXT NOT NULL DEFAULT 'TWO', `no_webserver_terminal_mode` INTEGER NOT NULL DEFAULT 0, `workplaceId` INTEGER, `is_webserver_main_terminal` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_terminal_settings_organization_id` ON `terminal_settings` (`organization_id`)");
        // receipts uses AUTOINCREMENT ids and is deleted when its trade object or organization
        // goes; the flag columns at the end default to false and printReceipt to 0, so inserts may
        // omit them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `receipts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `cashier_token` TEXT NOT NULL, `cashier_fio` TEXT NOT NULL, `status` TEXT NOT NULL, `original_id` INTEGER, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `online_order_id` INTEGER, `receipt` TEXT NOT NULL, `receipt_history` TEXT NOT NULL, `obvimex_info` TEXT, `transaction_info` TEXT, `loyalty_info` TEXT, `loyalty_for_print` TEXT, `internal_session` INTEGER, `utm_info` TEXT, `utm` TEXT, `order_action` TEXT, `sync_id` INTEGER, `sync_status` TEXT NOT NULL, `external_id` INTEGER, `main_payment_id` INTEGER, `main_receipt_id` TEXT, `comment` TEXT, `created` INTEGER NOT NULL, `changed` INTEGER NOT NULL, `printReceipt` INTEGER NOT NULL DEFAULT 0, `failed_marks` TEXT, `valvotra_order_id` TEXT, `is_fiscalized_for_HoReCa` INTEGER NOT NULL DEFAULT false, `is_paid_for_HoReCa` INTEGER NOT NULL DEFAULT false, `created_for_HoReCa` INTEGER NOT NULL DEFAULT false, `is_fiscalized_without_change_for_HoReCa` INTEGER NOT NULL DEFAULT false, `returned_payment_for_rejected` INTEGER NOT NULL DEFAULT false, FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_receipts_organization_id` ON `receipts` (`organization_id`)");
        // online_orders_substatuses keys on a caller-supplied id and is removed with its
        // organization.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `online_orders_substatuses` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `status` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_online_orders_substatuses_organization_id` ON `online_orders_substatuses` (`organization_id`)");
        // online_orders keys on a caller-supplied id; trade_object_id is nullable, so an order
        // without a trade object only goes away with its organization.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `online_orders` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT, `external_id` TEXT NOT NULL, `document` TEXT NOT NULL, `edited` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_online_orders_organization_id` ON `online_orders` (`organization_id`)");
        // printer_settings uses AUTOINCREMENT ids and, unlike kkm_settings, requires
        // organization_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `printer_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `settings` TEXT, `info` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_printer_settings_organization_id` ON `printer_settings` (`organization_id`)");
        // loyalties stores one NOT NULL loyalty text per id per organization.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `loyalties` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `loyalty` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_loyalties_organization_id` ON `loyalties` (`organization_id`)");
        // workplaces quotes group because it is an SQL keyword; parent_id, template_id and userId
        // are plain columns, and workplace_trade_object cascades from this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workplaces` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `name` TEXT NOT NULL, `sequence_id` INTEGER NOT NULL, `device_token` TEXT, `device_identifier` TEXT, `application_type` TEXT NOT NULL, `application_version` TEXT NOT NULL, `access_time` INTEGER NOT NULL, `template_id` INTEGER, `template_info` TEXT NOT NULL, `parent_id` INTEGER, `orderNumber` INTEGER, `orderNumberUpdateTime` INTEGER, `group` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `userId` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_workplaces_organization_id` ON `workplaces` (`organization_id`)");
        // workplace_templates has a nullable name and is removed with its organization.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workplace_templates` (`id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `name` TEXT, `changed` INTEGER NOT NULL, `visible` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_workplace_templates_organization_id` ON `workplace_templates` (`organization_id`)");
        // workplace_trade_object rows go away with their workplace; trade_object_id is indexed but
        // has no foreign key, so deleting a trade object leaves these rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `workplace_trade_object` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `workplace_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, FOREIGN KEY(`workplace_id`) REFERENCES `workplaces`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_workplace_trade_object_trade_object_id` ON `workplace_trade_object` (`trade_object_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_workplace_trade_object_workplace_id` ON `workplace_trade_object` (`workplace_id`)");
        // scale_settings uses AUTOINCREMENT ids and is removed with its organization.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scale_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `info` TEXT NOT NULL, `organization_id` TEXT NOT NULL, `settings` TEXT, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scale_settings_organization_id` ON `scale_settings` (`organization_id`)");
        // display_setting requires artifact_id, device and info on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `display_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `device` TEXT NOT NULL, `info` TEXT NOT NULL, `organization_id` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_display_setting_organization_id` ON `display_setting` (`organization_id`)");
        // scanner_setting has the same columns as display_setting and the same cascade from
        // organizations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scanner_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artifact_id` TEXT NOT NULL, `device` TEXT NOT NULL, `info` TEXT NOT NULL, `organization_id` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scanner_setting_organization_id` ON `scanner_setting` (`organization_id`)");
        // utm rows are deleted with their trade object when trade_object_id is set; usage is NOT
        // NULL TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `utm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `host_address` TEXT NOT NULL, `fsrar_id` TEXT, `inn` TEXT, `kpp` TEXT, `name` TEXT, `address` TEXT, `trade_object_id` TEXT, `usage` TEXT NOT NULL, FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // purchase_order_documents is deleted with its trade object or organization and cascades
        // into purchase_order_items; amount and is_sent are NOT NULL with no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_order_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `document_number` TEXT, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `responsible_user_id` INTEGER, `responsible_person` TEXT, `amount` TEXT NOT NULL, `visible` INTEGER, `description` TEXT, `created` INTEGER, `changed` INTEGER, `is_sent` INTEGER NOT NULL, FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_purchase_order_documents_organization_id` ON `purchase_order_documents` (`organization_id`)");
        // purchase_order_items rows go away with their document; nomenclature_id has no foreign
        // key, so deleting a calretec row leaves these items untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_order_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `vendor_code` TEXT, `barcode` TEXT, `unit_code` INTEGER, `purchase_price` TEXT NOT NULL, `quantity` TEXT NOT NULL, `amount` TEXT NOT NULL, FOREIGN KEY(`document_id`) REFERENCES `purchase_order_documents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_purchase_order_items_document_id` ON `purchase_order_items` (`document_id`)");
        // read_notifications_table rows are removed with their user; notification_id has no
        // foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_notifications_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notification_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // inventory_documents mirrors purchase_order_documents, except that amount is nullable and
        // visible is NOT NULL here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inventory_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `document_number` TEXT, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `responsible_user_id` INTEGER, `responsible_person` TEXT, `amount` TEXT, `visible` INTEGER NOT NULL, `description` TEXT, `created` INTEGER, `changed` INTEGER, `is_sent` INTEGER NOT NULL, FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_inventory_documents_organization_id` ON `inventory_documents` (`organization_id`)");
        // inventory_items rows go away with their document; is_weight is NOT NULL and must be set
        // on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inventory_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `name` TEXT, `vendor_code` TEXT, `barcode` TEXT, `unit_code` INTEGER, `purchase_price` TEXT, `selling_price` TEXT, `quantity` TEXT, `amount` TEXT, `is_weight` INTEGER NOT NULL, FOREIGN KEY(`document_id`) REFERENCES `inventory_documents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_inventory_items_document_id` ON `inventory_items` (`document_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `receipt_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `external_id` INTEGER, `user_open_id` INTEGER NOT NULL, `user_\u0441lose_id` INTEGER, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT, `device_identifier` TEXT NOT NULL, `internal_session` INTEGER NOT NULL, `external_session` INTEGER, `open` INTEGER NOT NULL, `closed` INTEGER, `sync_status` INTEGER, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_receipt_sessions_organization_id` ON `receipt_sessions` (`organization_id`)");
        // transactions has no foreign keys; receipt_id is NOT NULL but nothing ties it to
        // receipts, so deleting a receipt leaves its transactions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` TEXT NOT NULL, `card_reader_provider` TEXT NOT NULL, `receipt_id` INTEGER NOT NULL, `slip` TEXT NOT NULL, `terminal_id` TEXT NOT NULL, `transaction_id` TEXT NOT NULL, `transaction_time` INTEGER NOT NULL, `terminal_type` TEXT)");
        // organization_properties stores nullable key and value text per organization and is
        // removed with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `organization_properties` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `property_key` TEXT, `value` TEXT, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_organization_properties_organization_id` ON `organization_properties` (`organization_id`)");
        // receipt_templates keys on a caller-supplied id; templates, created and changed are NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `receipt_templates` (`id` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `document_type` TEXT NOT NULL, `name` TEXT NOT NULL, `templates` TEXT NOT NULL, `created` INTEGER NOT NULL, `changed` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_receipt_templates_organization_id` ON `receipt_templates` (`organization_id`)");
        // templateId is the sole INTEGER primary key and nullable, which makes it the rowid in
        // SQLite, so inserting NULL there assigns a new integer key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `receipt_template_pictures` (`templateId` INTEGER, `file_name` TEXT, `media_type` TEXT, `picture` BLOB, `templates` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`templateId`))");
        // purchase_invoices has no foreign keys or indices; is_sent defaults to 0, and
        // trade_object_id and organization_id are plain NOT NULL text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_invoices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `document_number` TEXT NOT NULL, `responsible_person` TEXT, `description` TEXT, `related_documents` TEXT NOT NULL, `contractor_id` INTEGER, `accepted_with_difference` INTEGER NOT NULL, `purchase_amount` TEXT, `selling_amount` TEXT, `automatically` INTEGER NOT NULL, `is_sent` INTEGER NOT NULL DEFAULT 0)");
        // purchase_invoice_item has no foreign key to purchase_invoices, so items stay when their
        // invoice is deleted; unit_code is TEXT here, while other item tables store it as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchase_invoice_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `quantity` TEXT NOT NULL, `vat_id` TEXT, `vat_amount` TEXT, `remain_quantity` TEXT, `name` TEXT, `vat_value` INTEGER, `valid_end_time` INTEGER, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `vendor_code` TEXT, `barcode` TEXT, `unit_code` TEXT, `purchase_price` TEXT, `selling_price` TEXT, `amount` TEXT, `currency_code` TEXT, `nomeclatures_features` TEXT)");
        // good keys on (nomenclature_id, trade_object_id) and cascades only from trade_objects;
        // nomenclature_id has an index but no foreign key to calretec.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `good` (`nomenclature_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, `quantity` TEXT NOT NULL, `changed` INTEGER, PRIMARY KEY(`nomenclature_id`, `trade_object_id`), FOREIGN KEY(`trade_object_id`) REFERENCES `trade_objects`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_good_nomenclature_id` ON `good` (`nomenclature_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_good_trade_object_id` ON `good` (`trade_object_id`)");
        // action_nomenclature cascades from calretec through nomenclature_id but has no foreign
        // key to actions, so deleting an action leaves these rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `action_nomenclature` (`action_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `value` TEXT, `groupId` INTEGER, `priority` INTEGER, PRIMARY KEY(`action_id`, `nomenclature_id`), FOREIGN KEY(`nomenclature_id`) REFERENCES `calretec`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_action_nomenclature_action_id_nomenclature_id` ON `action_nomenclature` (`action_id`, `nomenclature_id`)");
        // document_id is the sole INTEGER primary key and nullable, so it acts as the rowid;
        // is_success is the only NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_registration_result` (`document_id` INTEGER, `response` TEXT, `kkm_id` INTEGER, `fiscal_document` INTEGER, `fiscal_amount` TEXT, `fiscal_time` INTEGER, `fiscal_sign` INTEGER, `fiscal_drive` INTEGER, `shift_number` INTEGER, `receipt_number` INTEGER, `is_success` INTEGER NOT NULL, PRIMARY KEY(`document_id`))");
        // keg_opening keys on the TEXT localId; id is a plain nullable INTEGER, and the table has
        // no foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `keg_opening` (`id` INTEGER, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT NOT NULL, `workplace_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `tap_name` TEXT NOT NULL, `volume` TEXT NOT NULL, `expiration_date` TEXT NOT NULL, `mark` TEXT NOT NULL, `opened` INTEGER NOT NULL, `status` TEXT NOT NULL, `cz_connect_tap_id` TEXT, `localId` TEXT NOT NULL, `opened_on_server` INTEGER NOT NULL, `closed_on_server` INTEGER NOT NULL, PRIMARY KEY(`localId`))");
        // crpt_logs uses AUTOINCREMENT ids and is removed with its organization; error_message and
        // created are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `crpt_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `error_message` TEXT NOT NULL, `created` INTEGER NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_crpt_logs_organization_id` ON `crpt_logs` (`organization_id`)");
        // mark_code_cz stores the raw code text and its info per organization, removed with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mark_code_cz` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `mark_code_info` TEXT NOT NULL, `raw_code` TEXT NOT NULL, `changed` INTEGER NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_mark_code_cz_organization_id` ON `mark_code_cz` (`organization_id`)");
        // displacement_documents cascades only from organizations; trade_object_id_from and
        // trade_object_id_to have no foreign keys, while is_sent and from_server default to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `displacement_documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id_from` TEXT NOT NULL, `trade_object_id_to` TEXT NOT NULL, `document_number` TEXT NOT NULL, `document_date` INTEGER NOT NULL, `status` TEXT NOT NULL, `responsible_user_id` INTEGER, `responsible_person` TEXT, `amount` TEXT, `description` TEXT, `accepted_user_id` INTEGER, `acceptedPerson` TEXT, `related_documents` TEXT NOT NULL, `is_sent` INTEGER NOT NULL DEFAULT 0, `from_server` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_displacement_documents_organization_id` ON `displacement_documents` (`organization_id`)");
        // displacement_items rows go away with their document through document_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `displacement_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `document_id` INTEGER NOT NULL, `nomenclature_id` INTEGER NOT NULL, `name` TEXT, `vendor_code` TEXT, `barcode` TEXT, `unit_code` INTEGER, `purchase_price` TEXT, `quantity` TEXT, `amount` TEXT, `nomenclature_features` TEXT, `accepted_quantity` TEXT, `remain_quantity` TEXT, FOREIGN KEY(`document_id`) REFERENCES `displacement_documents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_displacement_items_document_id` ON `displacement_items` (`document_id`)");
        // documents cascades only from organizations; most columns are nullable, and is_sent and
        // from_server default to 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `trade_object_id` TEXT, `receiver_trade_object_id` TEXT, `user_id` INTEGER, `responsible_person` TEXT, `document_type` TEXT NOT NULL, `document_number` TEXT, `document_date` INTEGER, `status` TEXT NOT NULL, `note` TEXT, `contractor_id` INTEGER, `automatically` INTEGER, `related_documents` TEXT, `attributes` TEXT, `items` TEXT, `histories` TEXT, `is_sent` INTEGER NOT NULL DEFAULT 0, `from_server` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_documents_organization_id` ON `documents` (`organization_id`)");
        // scanners keys on id and has no foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scanners` (`id` INTEGER NOT NULL, `vendor` TEXT NOT NULL, `connectionType` TEXT NOT NULL, `replaceValue` TEXT, PRIMARY KEY(`id`))");
        // order is quoted because it is an SQL keyword; scanner_id has no foreign key to scanners.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scanners_settings_steps` (`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, `scanner_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image_list` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // replace_symbols holds a single TEXT column that is also the key, so each symbol can be
        // stored only once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `replace_symbols` (`symbol` TEXT NOT NULL, PRIMARY KEY(`symbol`))");
        // scanner_images uses AUTOINCREMENT on scannerStepId; step_id is a nullable plain column
        // and image is a required BLOB.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scanner_images` (`scannerStepId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `step_id` INTEGER, `order` INTEGER NOT NULL, `image` BLOB NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alfa_boxed_kkm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT, `trade_object_id` TEXT, `token` TEXT, `login` TEXT, `app_\u0441onnection_type` TEXT, `wifi_ssid` TEXT, `wifi_password` TEXT)");
        // valvotra_orders keys on a TEXT id and is removed with its organization; refundAmount is
        // NOT NULL even though refundDate is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `valvotra_orders` (`id` TEXT NOT NULL, `organization_id` TEXT NOT NULL, `uuid` TEXT NOT NULL, `terminalId` TEXT NOT NULL, `subPartnerLogin` TEXT NOT NULL, `redirectUrl` TEXT NOT NULL, `status` TEXT NOT NULL, `date` INTEGER NOT NULL, `refundDate` INTEGER, `amount` TEXT NOT NULL, `refundAmount` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_valvotra_orders_organization_id` ON `valvotra_orders` (`organization_id`)");
        // employees keys on a caller-supplied id; user_id is NOT NULL but has no foreign key to
        // users, so only the organization cascade removes these rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `employees` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `organization_id` TEXT NOT NULL, `inn` TEXT, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `patronymic` TEXT, `picture_id` INTEGER, `phone_number` TEXT, `status` TEXT, `user_role` TEXT, `role_perms` TEXT, `trade_objects` TEXT, `position` TEXT, `permissions` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_employees_organization_id` ON `employees` (`organization_id`)");
        // kkt_operations has a nullable organization_id with a cascade; receipt_id has no foreign
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `kkt_operations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `time` INTEGER NOT NULL, `info` TEXT, `error` TEXT, `organization_id` TEXT, `receipt_id` INTEGER, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // joint_groups stores one required config text per organization.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `joint_groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `config` TEXT NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // actions has a nullable organization_id with a cascade; timeConditions is the only NOT
        // NULL column besides id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `actions` (`id` INTEGER NOT NULL, `organization_id` TEXT, `name` TEXT, `type` TEXT, `loyaltyId` INTEGER, `timeConditions` TEXT NOT NULL, `status` TEXT, `created` INTEGER, `changed` INTEGER, `discountType` TEXT, `fixedPrice` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // action_trade_object has no foreign keys; its key (action_id, trade_object_id) allows one
        // row per pair, with a separate index on action_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `action_trade_object` (`action_id` INTEGER NOT NULL, `trade_object_id` TEXT NOT NULL, PRIMARY KEY(`action_id`, `trade_object_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_action_trade_object_action_id` ON `action_trade_object` (`action_id`)");
        // terminal_shift uses AUTOINCREMENT ids; close_time is nullable while active is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `terminal_shift` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `organization_id` TEXT NOT NULL, `card_terminal_provider` TEXT NOT NULL, `shift_number` INTEGER NOT NULL, `open_time` INTEGER NOT NULL, `close_time` INTEGER, `active` INTEGER NOT NULL, FOREIGN KEY(`organization_id`) REFERENCES `organizations`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_terminal_shift_organization_id` ON `terminal_shift` (`organization_id`)");
        // online_order_payment_transactions keys on the TEXT qrId and has no foreign keys;
        // onlineOrderId, paymentVendor and status are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `online_order_payment_transactions` (`qrId` TEXT NOT NULL, `serverId` INTEGER, `onlineOrderId` INTEGER NOT NULL, `transactionId` INTEGER, `paymentVendor` TEXT NOT NULL, `total` TEXT, `created` INTEGER, `changed` INTEGER, `status` TEXT NOT NULL, `payload` TEXT, PRIMARY KEY(`qrId`))");
        // sold_mark_codes keys on the raw code text, so a code can be stored only once;
        // selling_time is nullable and indexed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sold_mark_codes` (`data_matrix_raw` TEXT NOT NULL, `selling_time` INTEGER, PRIMARY KEY(`data_matrix_raw`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sold_mark_codes_selling_time` ON `sold_mark_codes` (`selling_time`)");
        // room_master_table is Room's own bookkeeping table; it is not an entity, so it is absent
        // from the drop, delete and tracker lists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row at the fixed id, so re-running creation overwrites the
        // stored identity hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b75a64f6fbf60da5317ecdd6d43fe628')");
      }

      // Used when Room resets the schema destructively instead of migrating; it drops each entity
      // table and leaves room_master_table, which createAllTables then rewrites.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the reset run on a file where some tables were never created or are
        // already gone.
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `units`");
        _db.execSQL("DROP TABLE IF EXISTS `vats`");
        _db.execSQL("DROP TABLE IF EXISTS `trade_objects`");
        _db.execSQL("DROP TABLE IF EXISTS `trade_objects_members`");
        _db.execSQL("DROP TABLE IF EXISTS `organizations_members`");
        _db.execSQL("DROP TABLE IF EXISTS `organizations`");
        _db.execSQL("DROP TABLE IF EXISTS `kkm_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `contractors`");
        _db.execSQL("DROP TABLE IF EXISTS `features`");
        _db.execSQL("DROP TABLE IF EXISTS `refs_version`");
        _db.execSQL("DROP TABLE IF EXISTS `calretec`");
        _db.execSQL("DROP TABLE IF EXISTS `nomenclature_barcodes`");
        _db.execSQL("DROP TABLE IF EXISTS `composite_goods`");
        _db.execSQL("DROP TABLE IF EXISTS `route_sheets`");
        _db.execSQL("DROP TABLE IF EXISTS `trade_object_nomenclature`");
        _db.execSQL("DROP TABLE IF EXISTS `nomenclature_features`");
        _db.execSQL("DROP TABLE IF EXISTS `terminal_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `receipts`");
        _db.execSQL("DROP TABLE IF EXISTS `online_orders_substatuses`");
        _db.execSQL("DROP TABLE IF EXISTS `online_orders`");
        _db.execSQL("DROP TABLE IF EXISTS `printer_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `loyalties`");
        _db.execSQL("DROP TABLE IF EXISTS `workplaces`");
        _db.execSQL("DROP TABLE IF EXISTS `workplace_templates`");
        _db.execSQL("DROP TABLE IF EXISTS `workplace_trade_object`");
        _db.execSQL("DROP TABLE IF EXISTS `scale_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `display_setting`");
        _db.execSQL("DROP TABLE IF EXISTS `scanner_setting`");
        _db.execSQL("DROP TABLE IF EXISTS `utm`");
        _db.execSQL("DROP TABLE IF EXISTS `purchase_order_documents`");
        _db.execSQL("DROP TABLE IF EXISTS `purchase_order_items`");
        _db.execSQL("DROP TABLE IF EXISTS `read_notifications_table`");
        _db.execSQL("DROP TABLE IF EXISTS `inventory_documents`");
        _db.execSQL("DROP TABLE IF EXISTS `inventory_items`");
        _db.execSQL("DROP TABLE IF EXISTS `receipt_sessions`");
        _db.execSQL("DROP TABLE IF EXISTS `transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `organization_properties`");
        _db.execSQL("DROP TABLE IF EXISTS `receipt_templates`");
        _db.execSQL("DROP TABLE IF EXISTS `receipt_template_pictures`");
        _db.execSQL("DROP TABLE IF EXISTS `purchase_invoices`");
        _db.execSQL("DROP TABLE IF EXISTS `purchase_invoice_item`");
        _db.execSQL("DROP TABLE IF EXISTS `good`");
        _db.execSQL("DROP TABLE IF EXISTS `action_nomenclature`");
        _db.execSQL("DROP TABLE IF EXISTS `document_registration_result`");
        _db.execSQL("DROP TABLE IF EXISTS `keg_opening`");
        _db.execSQL("DROP TABLE IF EXISTS `crpt_logs`");
        _db.execSQL("DROP TABLE IF EXISTS `mark_code_cz`");
        _db.execSQL("DROP TABLE IF EXISTS `displacement_documents`");
        _db.execSQL("DROP TABLE IF EXISTS `displacement_items`");
        _db.execSQL("DROP TABLE IF EXISTS `documents`");
        _db.execSQL("DROP TABLE IF EXISTS `scanners`");
        _db.execSQL("DROP TABLE IF EXISTS `scanners_settings_steps`");
        _db.execSQL("DROP TABLE IF EXISTS `replace_symbols`");
        _db.execSQL("DROP TABLE IF EXISTS `scanner_images`");
        _db.execSQL("DROP TABLE IF EXISTS `alfa_boxed_kkm`");
        _db.execSQL("DROP TABLE IF EXISTS `valvotra_orders`");
        _db.execSQL("DROP TABLE IF EXISTS `employees`");
        _db.execSQL("DROP TABLE IF EXISTS `kkt_operations`");
        _db.execSQL("DROP TABLE IF EXISTS `joint_groups`");
        _db.execSQL("DROP TABLE IF EXISTS `actions`");
        _db.execSQL("DROP TABLE IF EXISTS `action_trade_object`");
        _db.execSQL("DROP TABLE IF EXISTS `terminal_shift`");
        _db.execSQL("DROP TABLE IF EXISTS `online_order_payment_transactions`");
        _db.execSQL("DROP TABLE IF EXISTS `sold_mark_codes`");
        // Callbacks hear of the destructive reset after all drops, so they see the empty schema,
        // not the old data; mCallbacks is null when none were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and forwards to each registered
      // RoomDatabase.Callback, so each callback's onCreate sees the freshly created tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Copied to a local first; a null list means no callbacks were registered and the loop is
        // skipped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite leaves foreign key enforcement off on each new connection; switching it on here
        // is what makes the ON DELETE CASCADE clauses take effect, including the ones
        // clearAllTables relies on.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection so that writes from here on are
        // recorded for observed queries.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, so their onOpen sees foreign keys enabled and tracking in place.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      // Before any migration runs, removes the triggers Room uses to keep FTS tables in sync, so
      // migrations can alter tables without those triggers firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Takes the raw connection, since Room's own bookkeeping is not set up until onOpen.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: nothing runs between the migrations and the schema check in onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table in the file with the layout the entities expect and returns the first
      // mismatch; the check is split in two, with tables from kkt_operations on handled by
      // validateLateTables.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected users layout column by column: each Column gives name, SQL type, NOT
        // NULL flag, primary key position (0 for non-key columns) and default text. For example id
        // is INTEGER, NOT NULL, position 1, no default, matching id INTEGER NOT NULL with PRIMARY
        // KEY(id); the capacity 14 equals the number of columns.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(14);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("login", new TableInfo.Column("login", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("patronymic", new TableInfo.Column("patronymic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("picture_id", new TableInfo.Column("picture_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("pin", new TableInfo.Column("pin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("device_token", new TableInfo.Column("device_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("last_sync", new TableInfo.Column("last_sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("default_organization_id", new TableInfo.Column("default_organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("default_evneVex_id", new TableInfo.Column("default_evneVex_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // users has no foreign keys or indices; passing empty sets rather than null means an
        // unexpected key or index found in the file makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        // Combines the expected columns, keys and indices under the table name users.
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        // Any difference, such as a column missing after a migration or a changed NOT NULL flag,
        // stops validation at this first mismatched table; tables after it are not checked.
        if (!_infoUsers.equals(_existingUsers)) {
          // The failure text names the table, its entity class and both layouts in TableInfo's
          // string form, so the log shows which column or key differs.
          return new RoomOpenHelper.ValidationResult(false, "users(com.melrinia.cashdesk.android.db.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // units expects code as the sole key at position 1 and changed as NOT NULL with default
        // text 0, mirroring DEFAULT 0 in the CREATE statement; a default changed in one place but
        // not the other fails this check.
        final HashMap<String, TableInfo.Column> _columnsUnits = new HashMap<String, TableInfo.Column>(4);
        _columnsUnits.put("code", new TableInfo.Column("code", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnits.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnits.put("code_national_unit", new TableInfo.Column("code_national_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnits.put("changed", new TableInfo.Column("changed", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnits = new TableInfo("units", _columnsUnits, _foreignKeysUnits, _indicesUnits);
        final TableInfo _existingUnits = TableInfo.read(_db, "units");
        if (!_infoUnits.equals(_existingUnits)) {
          return new RoomOpenHelper.ValidationResult(false, "units(com.melrinia.cashdesk.android.db.entity.UnitEntity).\n"
                  + " Expected:\n" + _infoUnits + "\n"
                  + " Found:\n" + _existingUnits);
        }
        // vats expects the same columns as units, but changed carries no default here, matching
        // its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsVats = new HashMap<String, TableInfo.Column>(4);
        _columnsVats.put("code", new TableInfo.Column("code", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVats.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVats.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVats.put("changed", new TableInfo.Column("changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVats = new TableInfo("vats", _columnsVats, _foreignKeysVats, _indicesVats);
        final TableInfo _existingVats = TableInfo.read(_db, "vats");
        if (!_infoVats.equals(_existingVats)) {
          return new RoomOpenHelper.ValidationResult(false, "vats(com.melrinia.cashdesk.android.db.entity.VatEntity).\n"
                  + " Expected:\n" + _infoVats + "\n"
                  + " Found:\n" + _existingVats);
        }
        // trade_objects expects a TEXT id at key position 1, a nullable organization_id, one
        // cascading foreign key to organizations and the index on organization_id; a mismatch is
        // reported under the entity name EvneVexEntity.
        final HashMap<String, TableInfo.Column> _columnsBelroRex = new HashMap<String, TableInfo.Column>(8);
        _columnsBelroRex.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelroRex.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelroRex.put("kpp", new TableInfo.Column("kpp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelroRex.put("mdlp", new TableInfo.Column("mdlp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelroRex.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelroRex.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelroRex.put("tax_system_mask", new TableInfo.Column("tax_system_mask", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelroRex.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBelroRex = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBelroRex.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBelroRex = new HashSet<TableInfo.Index>(1);
        _indicesBelroRex.add(new TableInfo.Index("index_trade_objects_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoBelroRex = new TableInfo("trade_objects", _columnsBelroRex, _foreignKeysBelroRex, _indicesBelroRex);
        final TableInfo _existingBelroRex = TableInfo.read(_db, "trade_objects");
        if (!_infoBelroRex.equals(_existingBelroRex)) {
          return new RoomOpenHelper.ValidationResult(false, "trade_objects(com.melrinia.cashdesk.android.db.entity.EvneVexEntity).\n"
                  + " Expected:\n" + _infoBelroRex + "\n"
                  + " Found:\n" + _existingBelroRex);
        }
        // Key positions here follow PRIMARY KEY(organization_member_id, trade_object_id, user_id),
        // not the column order: organization_member_id is 1, trade_object_id is 2 and user_id,
        // declared first, is 3 with default text 0.
        final HashMap<String, TableInfo.Column> _columnsBelroRexMembers = new HashMap<String, TableInfo.Column>(3);
        _columnsBelroRexMembers.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 3, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsBelroRexMembers.put("organization_member_id", new TableInfo.Column("organization_member_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelroRexMembers.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBelroRexMembers = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysBelroRexMembers.add(new TableInfo.ForeignKey("trade_objects", "CASCADE", "NO ACTION", Arrays.asList("trade_object_id"), Arrays.asList("id")));
        _foreignKeysBelroRexMembers.add(new TableInfo.ForeignKey("organizations_members", "CASCADE", "NO ACTION", Arrays.asList("organization_member_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesBelroRexMembers = new HashSet<TableInfo.Index>(2);
        _indicesBelroRexMembers.add(new TableInfo.Index("index_trade_objects_members_trade_object_id", false, Arrays.asList("trade_object_id"), Arrays.asList("ASC")));
        _indicesBelroRexMembers.add(new TableInfo.Index("index_trade_objects_members_organization_member_id", false, Arrays.asList("organization_member_id"), Arrays.asList("ASC")));
        final TableInfo _infoBelroRexMembers = new TableInfo("trade_objects_members", _columnsBelroRexMembers, _foreignKeysBelroRexMembers, _indicesBelroRexMembers);
        final TableInfo _existingBelroRexMembers = TableInfo.read(_db, "trade_objects_members");
        if (!_infoBelroRexMembers.equals(_existingBelroRexMembers)) {
          return new RoomOpenHelper.ValidationResult(false, "trade_objects_members(com.melrinia.cashdesk.android.db.entity.EvneVexMemberEntity).\n"
                  + " Expected:\n" + _infoBelroRexMembers + "\n"
                  + " Found:\n" + _existingBelroRexMembers);
        }
        // organizations_members expects the AUTOINCREMENT id at key position 1, two cascading
        // foreign keys, to organizations and to users, and one index on each of those columns.
        final HashMap<String, TableInfo.Column> _columnsOrganizationsMembers = new HashMap<String, TableInfo.Column>(10);
        _columnsOrganizationsMembers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationsMembers.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationsMembers.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationsMembers.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationsMembers.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationsMembers.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationsMembers.put("patronymic", new TableInfo.Column("patronymic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationsMembers.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationsMembers.put("user_role", new TableInfo.Column("user_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationsMembers.put("permissions", new TableInfo.Column("permissions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizationsMembers = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysOrganizationsMembers.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        _foreignKeysOrganizationsMembers.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOrganizationsMembers = new HashSet<TableInfo.Index>(2);
        _indicesOrganizationsMembers.add(new TableInfo.Index("index_organizations_members_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        _indicesOrganizationsMembers.add(new TableInfo.Index("index_organizations_members_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoOrganizationsMembers = new TableInfo("organizations_members", _columnsOrganizationsMembers, _foreignKeysOrganizationsMembers, _indicesOrganizationsMembers);
        final TableInfo _existingOrganizationsMembers = TableInfo.read(_db, "organizations_members");
        if (!_infoOrganizationsMembers.equals(_existingOrganizationsMembers)) {
          return new RoomOpenHelper.ValidationResult(false, "organizations_members(com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity).\n"
                  + " Expected:\n" + _infoOrganizationsMembers + "\n"
                  + " Found:\n" + _existingOrganizationsMembers);
        }
        // organizations expects eleven columns with only blocked carrying a default, 0, and no
        // foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsOrganizations = new HashMap<String, TableInfo.Column>(11);
        _columnsOrganizations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("kpp", new TableInfo.Column("kpp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("inn", new TableInfo.Column("inn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("blockedCause", new TableInfo.Column("blockedCause", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("partnerKey", new TableInfo.Column("partnerKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizations.put("tariffTypes", new TableInfo.Column("tariffTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrganizations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrganizations = new TableInfo("organizations", _columnsOrganizations, _foreignKeysOrganizations, _indicesOrganizations);
        final TableInfo _existingOrganizations = TableInfo.read(_db, "organizations");
        if (!_infoOrganizations.equals(_existingOrganizations)) {
          return new RoomOpenHelper.ValidationResult(false, "organizations(com.melrinia.cashdesk.android.db.entity.OrganizationEntity).\n"
                  + " Expected:\n" + _infoOrganizations + "\n"
                  + " Found:\n" + _existingOrganizations);
        }
        // kkm_settings expects is_webserver_main_kkm with default text 1 and a nullable
        // organization_id with its cascade and index.
        final HashMap<String, TableInfo.Column> _columnsKkmSettings = new HashMap<String, TableInfo.Column>(11);
        _columnsKkmSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmSettings.put("artifact_id", new TableInfo.Column("artifact_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmSettings.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmSettings.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmSettings.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmSettings.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmSettings.put("last_check", new TableInfo.Column("last_check", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmSettings.put("config", new TableInfo.Column("config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmSettings.put("restricted_config", new TableInfo.Column("restricted_config", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmSettings.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkmSettings.put("is_webserver_main_kkm", new TableInfo.Column("is_webserver_main_kkm", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKkmSettings = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysKkmSettings.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesKkmSettings = new HashSet<TableInfo.Index>(1);
        _indicesKkmSettings.add(new TableInfo.Index("index_kkm_settings_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoKkmSettings = new TableInfo("kkm_settings", _columnsKkmSettings, _foreignKeysKkmSettings, _indicesKkmSettings);
        final TableInfo _existingKkmSettings = TableInfo.read(_db, "kkm_settings");
        if (!_infoKkmSettings.equals(_existingKkmSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "kkm_settings(com.melrinia.cashdesk.android.db.entity.KkmSettingEntity).\n"
                  + " Expected:\n" + _infoKkmSettings + "\n"
                  + " Found:\n" + _existingKkmSettings);
        }
        // contractors expects three NOT NULL columns, one cascading foreign key and the
        // organization_id index.
        final HashMap<String, TableInfo.Column> _columnsContractors = new HashMap<String, TableInfo.Column>(3);
        _columnsContractors.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractors.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractors.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContractors = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContractors.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesContractors = new HashSet<TableInfo.Index>(1);
        _indicesContractors.add(new TableInfo.Index("index_contractors_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoContractors = new TableInfo("contractors", _columnsContractors, _foreignKeysContractors, _indicesContractors);
        final TableInfo _existingContractors = TableInfo.read(_db, "contractors");
        if (!_infoContractors.equals(_existingContractors)) {
          return new RoomOpenHelper.ValidationResult(false, "contractors(com.melrinia.cashdesk.android.db.entity.ContractorEntity).\n"
                  + " Expected:\n" + _infoContractors + "\n"
                  + " Found:\n" + _existingContractors);
        }
        // features expects nullable feature_type and options, one cascade to organizations and the
        // organization_id index.
        final HashMap<String, TableInfo.Column> _columnsFeatures = new HashMap<String, TableInfo.Column>(5);
        _columnsFeatures.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("feature_type", new TableInfo.Column("feature_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatures.put("options", new TableInfo.Column("options", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeatures = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFeatures.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFeatures = new HashSet<TableInfo.Index>(1);
        _indicesFeatures.add(new TableInfo.Index("index_features_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoFeatures = new TableInfo("features", _columnsFeatures, _foreignKeysFeatures, _indicesFeatures);
        final TableInfo _existingFeatures = TableInfo.read(_db, "features");
        if (!_infoFeatures.equals(_existingFeatures)) {
          return new RoomOpenHelper.ValidationResult(false, "features(com.melrinia.cashdesk.android.db.entity.FeatureEntity).\n"
                  + " Expected:\n" + _infoFeatures + "\n"
                  + " Found:\n" + _existingFeatures);
        }
        // Key positions follow PRIMARY KEY(organization_id, refs_type): organization_id is 1 and
        // refs_type, although declared first, is 2.
        final HashMap<String, TableInfo.Column> _columnsRefsVersion = new HashMap<String, TableInfo.Column>(3);
        _columnsRefsVersion.put("refs_type", new TableInfo.Column("refs_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRefsVersion.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRefsVersion.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRefsVersion = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRefsVersion.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRefsVersion = new HashSet<TableInfo.Index>(1);
        _indicesRefsVersion.add(new TableInfo.Index("index_refs_version_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoRefsVersion = new TableInfo("refs_version", _columnsRefsVersion, _foreignKeysRefsVersion, _indicesRefsVersion);
        final TableInfo _existingRefsVersion = TableInfo.read(_db, "refs_version");
        if (!_infoRefsVersion.equals(_existingRefsVersion)) {
          return new RoomOpenHelper.ValidationResult(false, "refs_version(com.melrinia.cashdesk.android.db.entity.RefsVersionEntity).\n"
                  + " Expected:\n" + _infoRefsVersion + "\n"
                  + " Found:\n" + _existingRefsVersion);
        }
        // calretec expects 36 columns, the capacity given; usage has default text 1 and focused 0,
        // and weighted, grouped, adults_only, custom, container and visible are NOT NULL without
        // defaults.
        final HashMap<String, TableInfo.Column> _columnsCalretec = new HashMap<String, TableInfo.Column>(36);
        _columnsCalretec.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("vendor_code", new TableInfo.Column("vendor_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("vat_value", new TableInfo.Column("vat_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("unit_code", new TableInfo.Column("unit_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("purchase_price", new TableInfo.Column("purchase_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("selling_price", new TableInfo.Column("selling_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("picture", new TableInfo.Column("picture", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("weighted", new TableInfo.Column("weighted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("grouped", new TableInfo.Column("grouped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("payment_subject", new TableInfo.Column("payment_subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("adults_only", new TableInfo.Column("adults_only", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("mark_type", new TableInfo.Column("mark_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("gtin", new TableInfo.Column("gtin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("plu_code", new TableInfo.Column("plu_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("contractor_activity_type", new TableInfo.Column("contractor_activity_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("contractor_id", new TableInfo.Column("contractor_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("usage", new TableInfo.Column("usage", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("customs_declaration", new TableInfo.Column("customs_declaration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("template", new TableInfo.Column("template", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("container", new TableInfo.Column("container", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("orgMemberPoints", new TableInfo.Column("orgMemberPoints", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("focused", new TableInfo.Column("focused", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("expiration", new TableInfo.Column("expiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalretec.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only foreign key expected on calretec is the cascade to organizations; parent_id and
        // contractor_id carry none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalretec = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCalretec.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        // Two indices are expected: one on organization_id and one on (organization_id,
        // parent_id), each column in ascending order.
        final HashSet<TableInfo.Index> _indicesCalretec = new HashSet<TableInfo.Index>(2);
        _indicesCalretec.add(new TableInfo.Index("index_calretec_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        _indicesCalretec.add(new TableInfo.Index("index_calretec_organization_id_parent_id", false, Arrays.asList("organization_id", "parent_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCalretec = new TableInfo("calretec", _columnsCalretec, _foreignKeysCalretec, _indicesCalretec);
        final TableInfo _existingCalretec = TableInfo.read(_db, "calretec");
        if (!_infoCalretec.equals(_existingCalretec)) {
          return new RoomOpenHelper.ValidationResult(false, "calretec(com.melrinia.cashdesk.android.db.entity.NomenclatureEntity).\n"
                  + " Expected:\n" + _infoCalretec + "\n"
                  + " Found:\n" + _existingCalretec);
        }
        // Key positions follow PRIMARY KEY(barcode, nomenclature_id): barcode 1, nomenclature_id
        // 2; the single foreign key cascades from calretec.
        final HashMap<String, TableInfo.Column> _columnsNomenclatureBarcodes = new HashMap<String, TableInfo.Column>(2);
        _columnsNomenclatureBarcodes.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNomenclatureBarcodes.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNomenclatureBarcodes = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysNomenclatureBarcodes.add(new TableInfo.ForeignKey("calretec", "CASCADE", "NO ACTION", Arrays.asList("nomenclature_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNomenclatureBarcodes = new HashSet<TableInfo.Index>(1);
        _indicesNomenclatureBarcodes.add(new TableInfo.Index("index_nomenclature_barcodes_nomenclature_id", false, Arrays.asList("nomenclature_id"), Arrays.asList("ASC")));
        final TableInfo _infoNomenclatureBarcodes = new TableInfo("nomenclature_barcodes", _columnsNomenclatureBarcodes, _foreignKeysNomenclatureBarcodes, _indicesNomenclatureBarcodes);
        final TableInfo _existingNomenclatureBarcodes = TableInfo.read(_db, "nomenclature_barcodes");
        if (!_infoNomenclatureBarcodes.equals(_existingNomenclatureBarcodes)) {
          return new RoomOpenHelper.ValidationResult(false, "nomenclature_barcodes(com.melrinia.cashdesk.android.db.entity.NomenclatureBarcodeEntity).\n"
                  + " Expected:\n" + _infoNomenclatureBarcodes + "\n"
                  + " Found:\n" + _existingNomenclatureBarcodes);
        }
        // composite_goods expects a three-part key, nomenclature_id 1, parent_id 2, type 3, and
        // two foreign keys into calretec, one per column, plus the parent_id index.
        final HashMap<String, TableInfo.Column> _columnsCompositeGoods = new HashMap<String, TableInfo.Column>(6);
        _columnsCompositeGoods.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositeGoods.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositeGoods.put("type", new TableInfo.Column("type", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositeGoods.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositeGoods.put("link_id", new TableInfo.Column("link_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompositeGoods.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompositeGoods = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCompositeGoods.add(new TableInfo.ForeignKey("calretec", "CASCADE", "NO ACTION", Arrays.asList("nomenclature_id"), Arrays.asList("id")));
        _foreignKeysCompositeGoods.add(new TableInfo.ForeignKey("calretec", "CASCADE", "NO ACTION", Arrays.asList("parent_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCompositeGoods = new HashSet<TableInfo.Index>(1);
        _indicesCompositeGoods.add(new TableInfo.Index("index_composite_goods_parent_id", false, Arrays.asList("parent_id"), Arrays.asList("ASC")));
        final TableInfo _infoCompositeGoods = new TableInfo("composite_goods", _columnsCompositeGoods, _foreignKeysCompositeGoods, _indicesCompositeGoods);
        final TableInfo _existingCompositeGoods = TableInfo.read(_db, "composite_goods");
        if (!_infoCompositeGoods.equals(_existingCompositeGoods)) {
          return new RoomOpenHelper.ValidationResult(false, "composite_goods(com.melrinia.cashdesk.android.db.entity.CompositeGoodEntity).\n"
                  + " Expected:\n" + _infoCompositeGoods + "\n"
                  + " Found:\n" + _existingCompositeGoods);
        }
        // route_sheets expects checked_boxes with default text 'NEW', quotes included, because
        // SQLite reports a string default as the literal written in the CREATE statement; a
        // mismatch is reported as LorreRenEntity.
        final HashMap<String, TableInfo.Column> _columnsSolvaNex = new HashMap<String, TableInfo.Column>(7);
        _columnsSolvaNex.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolvaNex.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolvaNex.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolvaNex.put("document_number", new TableInfo.Column("document_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolvaNex.put("document", new TableInfo.Column("document", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolvaNex.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolvaNex.put("checked_boxes", new TableInfo.Column("checked_boxes", "TEXT", true, 0, "'NEW'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolvaNex = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysSolvaNex.add(new TableInfo.ForeignKey("trade_objects", "CASCADE", "NO ACTION", Arrays.asList("trade_object_id"), Arrays.asList("id")));
        _foreignKeysSolvaNex.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSolvaNex = new HashSet<TableInfo.Index>(1);
        _indicesSolvaNex.add(new TableInfo.Index("index_route_sheets_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoSolvaNex = new TableInfo("route_sheets", _columnsSolvaNex, _foreignKeysSolvaNex, _indicesSolvaNex);
        final TableInfo _existingSolvaNex = TableInfo.read(_db, "route_sheets");
        if (!_infoSolvaNex.equals(_existingSolvaNex)) {
          return new RoomOpenHelper.ValidationResult(false, "route_sheets(com.melrinia.cashdesk.android.db.entity.LorreRenEntity).\n"
                  + " Expected:\n" + _infoSolvaNex + "\n"
                  + " Found:\n" + _existingSolvaNex);
        }
        // trade_object_nomenclature expects blocked with default text false, its two-column key,
        // cascades from calretec and trade_objects, and an index on each key column.
        final HashMap<String, TableInfo.Column> _columnsTradeObjectNomenclature = new HashMap<String, TableInfo.Column>(4);
        _columnsTradeObjectNomenclature.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeObjectNomenclature.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeObjectNomenclature.put("selling_price", new TableInfo.Column("selling_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeObjectNomenclature.put("blocked", new TableInfo.Column("blocked", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradeObjectNomenclature = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTradeObjectNomenclature.add(new TableInfo.ForeignKey("calretec", "CASCADE", "NO ACTION", Arrays.asList("nomenclature_id"), Arrays.asList("id")));
        _foreignKeysTradeObjectNomenclature.add(new TableInfo.ForeignKey("trade_objects", "CASCADE", "NO ACTION", Arrays.asList("trade_object_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTradeObjectNomenclature = new HashSet<TableInfo.Index>(2);
        _indicesTradeObjectNomenclature.add(new TableInfo.Index("index_trade_object_nomenclature_nomenclature_id", false, Arrays.asList("nomenclature_id"), Arrays.asList("ASC")));
        _indicesTradeObjectNomenclature.add(new TableInfo.Index("index_trade_object_nomenclature_trade_object_id", false, Arrays.asList("trade_object_id"), Arrays.asList("ASC")));
        final TableInfo _infoTradeObjectNomenclature = new TableInfo("trade_object_nomenclature", _columnsTradeObjectNomenclature, _foreignKeysTradeObjectNomenclature, _indicesTradeObjectNomenclature);
        final TableInfo _existingTradeObjectNomenclature = TableInfo.read(_db, "trade_object_nomenclature");
        if (!_infoTradeObjectNomenclature.equals(_existingTradeObjectNomenclature)) {
          return new RoomOpenHelper.ValidationResult(false, "trade_object_nomenclature(com.melrinia.cashdesk.android.db.entity.EvneVexNomenclatureEntity).\n"
                  + " Expected:\n" + _infoTradeObjectNomenclature + "\n"
                  + " Found:\n" + _existingTradeObjectNomenclature);
        }
        // nomenclature_features expects a three-part key with value at position 3, cascades from
        // calretec and features, and an index on each id column.
        final HashMap<String, TableInfo.Column> _columnsNomenclatureFeatures = new HashMap<String, TableInfo.Column>(3);
        _columnsNomenclatureFeatures.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNomenclatureFeatures.put("feature_id", new TableInfo.Column("feature_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNomenclatureFeatures.put("value", new TableInfo.Column("value", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNomenclatureFeatures = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysNomenclatureFeatures.add(new TableInfo.ForeignKey("calretec", "CASCADE", "NO ACTION", Arrays.asList("nomenclature_id"), Arrays.asList("id")));
        _foreignKeysNomenclatureFeatures.add(new TableInfo.ForeignKey("features", "CASCADE", "NO ACTION", Arrays.asList("feature_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesNomenclatureFeatures = new HashSet<TableInfo.Index>(2);
        _indicesNomenclatureFeatures.add(new TableInfo.Index("index_nomenclature_features_nomenclature_id", false, Arrays.asList("nomenclature_id"), Arrays.asList("ASC")));
        _indicesNomenclatureFeatures.add(new TableInfo.Index("index_nomenclature_features_feature_id", false, Arrays.asList("feature_id"), Arrays.asList("ASC")));
        final TableInfo _infoNomenclatureFeatures = new TableInfo("nomenclature_features", _columnsNomenclatureFeatures, _foreignKeysNomenclatureFeatures, _indicesNomenclatureFeatures);
        final TableInfo _existingNomenclatureFeatures = TableInfo.read(_db, "nomenclature_features");
        if (!_infoNomenclatureFeatures.equals(_existingNomenclatureFeatures)) {
          return new RoomOpenHelper.ValidationResult(false, "nomenclature_features(com.melrinia.cashdesk.android.db.entity.NomenclatureFeatureEntity).\n"
                  + " Expected:\n" + _infoNomenclatureFeatures + "\n"
                  + " Found:\n" + _existingNomenclatureFeatures);
        }
        // terminal_settings expects slipType with default text 'TWO', no_webserver_terminal_mode
        // and is_webserver_main_terminal with default 0, and workplaceId as a plain nullable
        // column.
        final HashMap<String, TableInfo.Column> _columnsTerminalSettings = new HashMap<String, TableInfo.Column>(10);
        _columnsTerminalSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalSettings.put("artifact_id", new TableInfo.Column("artifact_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalSettings.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalSettings.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalSettings.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalSettings.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalSettings.put("slipType", new TableInfo.Column("slipType", "TEXT", true, 0, "'TWO'", TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalSettings.put("no_webserver_terminal_mode", new TableInfo.Column("no_webserver_terminal_mode", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalSettings.put("workplaceId", new TableInfo.Column("workplaceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalSettings.put("is_webserver_main_terminal", new TableInfo.Column("is_webserver_main_terminal", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTerminalSettings = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTerminalSettings.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTerminalSettings = new HashSet<TableInfo.Index>(1);
        _indicesTerminalSettings.add(new TableInfo.Index("index_terminal_settings_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoTerminalSettings = new TableInfo("terminal_settings", _columnsTerminalSettings, _foreignKeysTerminalSettings, _indicesTerminalSettings);
        final TableInfo _existingTerminalSettings = TableInfo.read(_db, "terminal_settings");
        if (!_infoTerminalSettings.equals(_existingTerminalSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "terminal_settings(com.melrinia.cashdesk.android.db.entity.TerminalSettingEntity).\n"
                  + " Expected:\n" + _infoTerminalSettings + "\n"
                  + " Found:\n" + _existingTerminalSettings);
        }
        // receipts expects 35 columns, the capacity given, with the five flags at the end
        // defaulting to false and printReceipt to 0, two cascading foreign keys and only the
        // organization_id index.
        final HashMap<String, TableInfo.Column> _columnsReceipts = new HashMap<String, TableInfo.Column>(35);
        _columnsReceipts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("cashier_token", new TableInfo.Column("cashier_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("cashier_fio", new TableInfo.Column("cashier_fio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("original_id", new TableInfo.Column("original_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("online_order_id", new TableInfo.Column("online_order_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("receipt", new TableInfo.Column("receipt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("receipt_history", new TableInfo.Column("receipt_history", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("obvimex_info", new TableInfo.Column("obvimex_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("transaction_info", new TableInfo.Column("transaction_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("loyalty_info", new TableInfo.Column("loyalty_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("loyalty_for_print", new TableInfo.Column("loyalty_for_print", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("internal_session", new TableInfo.Column("internal_session", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("utm_info", new TableInfo.Column("utm_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("utm", new TableInfo.Column("utm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("order_action", new TableInfo.Column("order_action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("sync_id", new TableInfo.Column("sync_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("sync_status", new TableInfo.Column("sync_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("external_id", new TableInfo.Column("external_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("main_payment_id", new TableInfo.Column("main_payment_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("main_receipt_id", new TableInfo.Column("main_receipt_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("changed", new TableInfo.Column("changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("printReceipt", new TableInfo.Column("printReceipt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("failed_marks", new TableInfo.Column("failed_marks", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("valvotra_order_id", new TableInfo.Column("valvotra_order_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("is_fiscalized_for_HoReCa", new TableInfo.Column("is_fiscalized_for_HoReCa", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("is_paid_for_HoReCa", new TableInfo.Column("is_paid_for_HoReCa", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("created_for_HoReCa", new TableInfo.Column("created_for_HoReCa", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("is_fiscalized_without_change_for_HoReCa", new TableInfo.Column("is_fiscalized_without_change_for_HoReCa", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsReceipts.put("returned_payment_for_rejected", new TableInfo.Column("returned_payment_for_rejected", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceipts = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysReceipts.add(new TableInfo.ForeignKey("trade_objects", "CASCADE", "NO ACTION", Arrays.asList("trade_object_id"), Arrays.asList("id")));
        _foreignKeysReceipts.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesReceipts = new HashSet<TableInfo.Index>(1);
        _indicesReceipts.add(new TableInfo.Index("index_receipts_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoReceipts = new TableInfo("receipts", _columnsReceipts, _foreignKeysReceipts, _indicesReceipts);
        final TableInfo _existingReceipts = TableInfo.read(_db, "receipts");
        if (!_infoReceipts.equals(_existingReceipts)) {
          return new RoomOpenHelper.ValidationResult(false, "receipts(com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity).\n"
                  + " Expected:\n" + _infoReceipts + "\n"
                  + " Found:\n" + _existingReceipts);
        }
        // online_orders_substatuses expects four NOT NULL columns, the cascade to organizations
        // and its index.
        final HashMap<String, TableInfo.Column> _columnsOnlineOrdersSubstatuses = new HashMap<String, TableInfo.Column>(4);
        _columnsOnlineOrdersSubstatuses.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrdersSubstatuses.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrdersSubstatuses.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrdersSubstatuses.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnlineOrdersSubstatuses = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOnlineOrdersSubstatuses.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOnlineOrdersSubstatuses = new HashSet<TableInfo.Index>(1);
        _indicesOnlineOrdersSubstatuses.add(new TableInfo.Index("index_online_orders_substatuses_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoOnlineOrdersSubstatuses = new TableInfo("online_orders_substatuses", _columnsOnlineOrdersSubstatuses, _foreignKeysOnlineOrdersSubstatuses, _indicesOnlineOrdersSubstatuses);
        final TableInfo _existingOnlineOrdersSubstatuses = TableInfo.read(_db, "online_orders_substatuses");
        if (!_infoOnlineOrdersSubstatuses.equals(_existingOnlineOrdersSubstatuses)) {
          return new RoomOpenHelper.ValidationResult(false, "online_orders_substatuses(com.melrinia.cashdesk.android.db.entity.OnlineOrderSubStatusEntity).\n"
                  + " Expected:\n" + _infoOnlineOrdersSubstatuses + "\n"
                  + " Found:\n" + _existingOnlineOrdersSubstatuses);
        }
        // online_orders expects a nullable trade_object_id, both cascades and only the
        // organization_id index.
        final HashMap<String, TableInfo.Column> _columnsOnlineOrders = new HashMap<String, TableInfo.Column>(6);
        _columnsOnlineOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrders.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrders.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrders.put("external_id", new TableInfo.Column("external_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrders.put("document", new TableInfo.Column("document", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrders.put("edited", new TableInfo.Column("edited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnlineOrders = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysOnlineOrders.add(new TableInfo.ForeignKey("trade_objects", "CASCADE", "NO ACTION", Arrays.asList("trade_object_id"), Arrays.asList("id")));
        _foreignKeysOnlineOrders.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOnlineOrders = new HashSet<TableInfo.Index>(1);
        _indicesOnlineOrders.add(new TableInfo.Index("index_online_orders_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoOnlineOrders = new TableInfo("online_orders", _columnsOnlineOrders, _foreignKeysOnlineOrders, _indicesOnlineOrders);
        final TableInfo _existingOnlineOrders = TableInfo.read(_db, "online_orders");
        if (!_infoOnlineOrders.equals(_existingOnlineOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "online_orders(com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity).\n"
                  + " Expected:\n" + _infoOnlineOrders + "\n"
                  + " Found:\n" + _existingOnlineOrders);
        }
        // printer_settings expects a NOT NULL organization_id, unlike kkm_settings and
        // terminal_settings, where it is nullable.
        final HashMap<String, TableInfo.Column> _columnsPrinterSettings = new HashMap<String, TableInfo.Column>(6);
        _columnsPrinterSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterSettings.put("artifact_id", new TableInfo.Column("artifact_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterSettings.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterSettings.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterSettings.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinterSettings.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrinterSettings = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPrinterSettings.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPrinterSettings = new HashSet<TableInfo.Index>(1);
        _indicesPrinterSettings.add(new TableInfo.Index("index_printer_settings_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoPrinterSettings = new TableInfo("printer_settings", _columnsPrinterSettings, _foreignKeysPrinterSettings, _indicesPrinterSettings);
        final TableInfo _existingPrinterSettings = TableInfo.read(_db, "printer_settings");
        if (!_infoPrinterSettings.equals(_existingPrinterSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "printer_settings(com.melrinia.cashdesk.android.db.entity.PrinterSettingEntity).\n"
                  + " Expected:\n" + _infoPrinterSettings + "\n"
                  + " Found:\n" + _existingPrinterSettings);
        }
        // loyalties expects three NOT NULL columns, one cascade and the organization_id index.
        final HashMap<String, TableInfo.Column> _columnsLoyalties = new HashMap<String, TableInfo.Column>(3);
        _columnsLoyalties.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyalties.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyalties.put("loyalty", new TableInfo.Column("loyalty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoyalties = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLoyalties.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLoyalties = new HashSet<TableInfo.Index>(1);
        _indicesLoyalties.add(new TableInfo.Index("index_loyalties_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoLoyalties = new TableInfo("loyalties", _columnsLoyalties, _foreignKeysLoyalties, _indicesLoyalties);
        final TableInfo _existingLoyalties = TableInfo.read(_db, "loyalties");
        if (!_infoLoyalties.equals(_existingLoyalties)) {
          return new RoomOpenHelper.ValidationResult(false, "loyalties(com.melrinia.cashdesk.android.db.entity.LoyaltyEntity).\n"
                  + " Expected:\n" + _infoLoyalties + "\n"
                  + " Found:\n" + _existingLoyalties);
        }
        // workplaces expects 17 columns, the capacity given, including group and visible as NOT
        // NULL INTEGER, and only the cascade to organizations.
        final HashMap<String, TableInfo.Column> _columnsWorkplaces = new HashMap<String, TableInfo.Column>(17);
        _columnsWorkplaces.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("sequence_id", new TableInfo.Column("sequence_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("device_token", new TableInfo.Column("device_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("device_identifier", new TableInfo.Column("device_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("application_type", new TableInfo.Column("application_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("application_version", new TableInfo.Column("application_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("access_time", new TableInfo.Column("access_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("template_id", new TableInfo.Column("template_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("template_info", new TableInfo.Column("template_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("orderNumberUpdateTime", new TableInfo.Column("orderNumberUpdateTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("group", new TableInfo.Column("group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaces.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkplaces = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWorkplaces.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWorkplaces = new HashSet<TableInfo.Index>(1);
        _indicesWorkplaces.add(new TableInfo.Index("index_workplaces_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoWorkplaces = new TableInfo("workplaces", _columnsWorkplaces, _foreignKeysWorkplaces, _indicesWorkplaces);
        final TableInfo _existingWorkplaces = TableInfo.read(_db, "workplaces");
        if (!_infoWorkplaces.equals(_existingWorkplaces)) {
          return new RoomOpenHelper.ValidationResult(false, "workplaces(com.melrinia.cashdesk.android.db.entity.WorkplaceEntity).\n"
                  + " Expected:\n" + _infoWorkplaces + "\n"
                  + " Found:\n" + _existingWorkplaces);
        }
        // workplace_templates expects a nullable name, NOT NULL changed and visible, one cascade
        // and one index.
        final HashMap<String, TableInfo.Column> _columnsWorkplaceTemplates = new HashMap<String, TableInfo.Column>(5);
        _columnsWorkplaceTemplates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceTemplates.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceTemplates.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceTemplates.put("changed", new TableInfo.Column("changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceTemplates.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkplaceTemplates = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWorkplaceTemplates.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWorkplaceTemplates = new HashSet<TableInfo.Index>(1);
        _indicesWorkplaceTemplates.add(new TableInfo.Index("index_workplace_templates_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoWorkplaceTemplates = new TableInfo("workplace_templates", _columnsWorkplaceTemplates, _foreignKeysWorkplaceTemplates, _indicesWorkplaceTemplates);
        final TableInfo _existingWorkplaceTemplates = TableInfo.read(_db, "workplace_templates");
        if (!_infoWorkplaceTemplates.equals(_existingWorkplaceTemplates)) {
          return new RoomOpenHelper.ValidationResult(false, "workplace_templates(com.melrinia.cashdesk.android.db.entity.WorkplaceTemplateEntity).\n"
                  + " Expected:\n" + _infoWorkplaceTemplates + "\n"
                  + " Found:\n" + _existingWorkplaceTemplates);
        }
        // workplace_trade_object expects one foreign key, to workplaces, but indices on both
        // workplace_id and trade_object_id.
        final HashMap<String, TableInfo.Column> _columnsWorkplaceTradeObject = new HashMap<String, TableInfo.Column>(3);
        _columnsWorkplaceTradeObject.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceTradeObject.put("workplace_id", new TableInfo.Column("workplace_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkplaceTradeObject.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkplaceTradeObject = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWorkplaceTradeObject.add(new TableInfo.ForeignKey("workplaces", "CASCADE", "NO ACTION", Arrays.asList("workplace_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWorkplaceTradeObject = new HashSet<TableInfo.Index>(2);
        _indicesWorkplaceTradeObject.add(new TableInfo.Index("index_workplace_trade_object_trade_object_id", false, Arrays.asList("trade_object_id"), Arrays.asList("ASC")));
        _indicesWorkplaceTradeObject.add(new TableInfo.Index("index_workplace_trade_object_workplace_id", false, Arrays.asList("workplace_id"), Arrays.asList("ASC")));
        final TableInfo _infoWorkplaceTradeObject = new TableInfo("workplace_trade_object", _columnsWorkplaceTradeObject, _foreignKeysWorkplaceTradeObject, _indicesWorkplaceTradeObject);
        final TableInfo _existingWorkplaceTradeObject = TableInfo.read(_db, "workplace_trade_object");
        if (!_infoWorkplaceTradeObject.equals(_existingWorkplaceTradeObject)) {
          return new RoomOpenHelper.ValidationResult(false, "workplace_trade_object(com.melrinia.cashdesk.android.db.entity.WorkplaceEvneVexEntity).\n"
                  + " Expected:\n" + _infoWorkplaceTradeObject + "\n"
                  + " Found:\n" + _existingWorkplaceTradeObject);
        }
        // scale_settings expects a nullable settings column, the cascade to organizations and its
        // index.
        final HashMap<String, TableInfo.Column> _columnsScaleSettings = new HashMap<String, TableInfo.Column>(5);
        _columnsScaleSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleSettings.put("artifact_id", new TableInfo.Column("artifact_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleSettings.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleSettings.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleSettings.put("settings", new TableInfo.Column("settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScaleSettings = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysScaleSettings.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesScaleSettings = new HashSet<TableInfo.Index>(1);
        _indicesScaleSettings.add(new TableInfo.Index("index_scale_settings_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoScaleSettings = new TableInfo("scale_settings", _columnsScaleSettings, _foreignKeysScaleSettings, _indicesScaleSettings);
        final TableInfo _existingScaleSettings = TableInfo.read(_db, "scale_settings");
        if (!_infoScaleSettings.equals(_existingScaleSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "scale_settings(com.melrinia.cashdesk.android.db.entity.ScaleSettingEntity).\n"
                  + " Expected:\n" + _infoScaleSettings + "\n"
                  + " Found:\n" + _existingScaleSettings);
        }
        // display_setting expects artifact_id, device and info as NOT NULL text alongside the
        // organization cascade.
        final HashMap<String, TableInfo.Column> _columnsDisplaySetting = new HashMap<String, TableInfo.Column>(5);
        _columnsDisplaySetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaySetting.put("artifact_id", new TableInfo.Column("artifact_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaySetting.put("device", new TableInfo.Column("device", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaySetting.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplaySetting.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisplaySetting = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDisplaySetting.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDisplaySetting = new HashSet<TableInfo.Index>(1);
        _indicesDisplaySetting.add(new TableInfo.Index("index_display_setting_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoDisplaySetting = new TableInfo("display_setting", _columnsDisplaySetting, _foreignKeysDisplaySetting, _indicesDisplaySetting);
        final TableInfo _existingDisplaySetting = TableInfo.read(_db, "display_setting");
        if (!_infoDisplaySetting.equals(_existingDisplaySetting)) {
          return new RoomOpenHelper.ValidationResult(false, "display_setting(com.melrinia.cashdesk.android.db.entity.DisplaySettingEntity).\n"
                  + " Expected:\n" + _infoDisplaySetting + "\n"
                  + " Found:\n" + _existingDisplaySetting);
        }
        // scanner_setting expects the same layout as display_setting under its own table and index
        // names.
        final HashMap<String, TableInfo.Column> _columnsScannerSetting = new HashMap<String, TableInfo.Column>(5);
        _columnsScannerSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerSetting.put("artifact_id", new TableInfo.Column("artifact_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerSetting.put("device", new TableInfo.Column("device", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerSetting.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerSetting.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScannerSetting = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysScannerSetting.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesScannerSetting = new HashSet<TableInfo.Index>(1);
        _indicesScannerSetting.add(new TableInfo.Index("index_scanner_setting_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoScannerSetting = new TableInfo("scanner_setting", _columnsScannerSetting, _foreignKeysScannerSetting, _indicesScannerSetting);
        final TableInfo _existingScannerSetting = TableInfo.read(_db, "scanner_setting");
        if (!_infoScannerSetting.equals(_existingScannerSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "scanner_setting(com.melrinia.cashdesk.android.db.entity.ScannerSettingEntity).\n"
                  + " Expected:\n" + _infoScannerSetting + "\n"
                  + " Found:\n" + _existingScannerSetting);
        }
        // utm expects the cascade to trade_objects but an empty index set, so an index added to
        // the file on trade_object_id would fail this check.
        final HashMap<String, TableInfo.Column> _columnsUtm = new HashMap<String, TableInfo.Column>(9);
        _columnsUtm.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUtm.put("host_address", new TableInfo.Column("host_address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUtm.put("fsrar_id", new TableInfo.Column("fsrar_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUtm.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUtm.put("kpp", new TableInfo.Column("kpp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUtm.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUtm.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUtm.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUtm.put("usage", new TableInfo.Column("usage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUtm = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUtm.add(new TableInfo.ForeignKey("trade_objects", "CASCADE", "NO ACTION", Arrays.asList("trade_object_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUtm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUtm = new TableInfo("utm", _columnsUtm, _foreignKeysUtm, _indicesUtm);
        final TableInfo _existingUtm = TableInfo.read(_db, "utm");
        if (!_infoUtm.equals(_existingUtm)) {
          return new RoomOpenHelper.ValidationResult(false, "utm(com.melrinia.cashdesk.android.db.entity.UtmEntity).\n"
                  + " Expected:\n" + _infoUtm + "\n"
                  + " Found:\n" + _existingUtm);
        }
        // purchase_order_documents expects amount and is_sent NOT NULL, visible nullable, two
        // cascades and only the organization_id index.
        final HashMap<String, TableInfo.Column> _columnsPurchaseOrderDocuments = new HashMap<String, TableInfo.Column>(14);
        _columnsPurchaseOrderDocuments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("document_number", new TableInfo.Column("document_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("document_date", new TableInfo.Column("document_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("responsible_user_id", new TableInfo.Column("responsible_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("responsible_person", new TableInfo.Column("responsible_person", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("visible", new TableInfo.Column("visible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("changed", new TableInfo.Column("changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderDocuments.put("is_sent", new TableInfo.Column("is_sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseOrderDocuments = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysPurchaseOrderDocuments.add(new TableInfo.ForeignKey("trade_objects", "CASCADE", "NO ACTION", Arrays.asList("trade_object_id"), Arrays.asList("id")));
        _foreignKeysPurchaseOrderDocuments.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPurchaseOrderDocuments = new HashSet<TableInfo.Index>(1);
        _indicesPurchaseOrderDocuments.add(new TableInfo.Index("index_purchase_order_documents_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoPurchaseOrderDocuments = new TableInfo("purchase_order_documents", _columnsPurchaseOrderDocuments, _foreignKeysPurchaseOrderDocuments, _indicesPurchaseOrderDocuments);
        final TableInfo _existingPurchaseOrderDocuments = TableInfo.read(_db, "purchase_order_documents");
        if (!_infoPurchaseOrderDocuments.equals(_existingPurchaseOrderDocuments)) {
          return new RoomOpenHelper.ValidationResult(false, "purchase_order_documents(com.melrinia.cashdesk.android.db.entity.PurchaseOrderDocumentEntity).\n"
                  + " Expected:\n" + _infoPurchaseOrderDocuments + "\n"
                  + " Found:\n" + _existingPurchaseOrderDocuments);
        }
        // purchase_order_items expects purchase_price, quantity and amount NOT NULL, one cascade
        // to purchase_order_documents and the document_id index.
        final HashMap<String, TableInfo.Column> _columnsPurchaseOrderItems = new HashMap<String, TableInfo.Column>(10);
        _columnsPurchaseOrderItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderItems.put("document_id", new TableInfo.Column("document_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderItems.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderItems.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderItems.put("vendor_code", new TableInfo.Column("vendor_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderItems.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderItems.put("unit_code", new TableInfo.Column("unit_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderItems.put("purchase_price", new TableInfo.Column("purchase_price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderItems.put("quantity", new TableInfo.Column("quantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseOrderItems.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseOrderItems = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPurchaseOrderItems.add(new TableInfo.ForeignKey("purchase_order_documents", "CASCADE", "NO ACTION", Arrays.asList("document_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPurchaseOrderItems = new HashSet<TableInfo.Index>(1);
        _indicesPurchaseOrderItems.add(new TableInfo.Index("index_purchase_order_items_document_id", false, Arrays.asList("document_id"), Arrays.asList("ASC")));
        final TableInfo _infoPurchaseOrderItems = new TableInfo("purchase_order_items", _columnsPurchaseOrderItems, _foreignKeysPurchaseOrderItems, _indicesPurchaseOrderItems);
        final TableInfo _existingPurchaseOrderItems = TableInfo.read(_db, "purchase_order_items");
        if (!_infoPurchaseOrderItems.equals(_existingPurchaseOrderItems)) {
          return new RoomOpenHelper.ValidationResult(false, "purchase_order_items(com.melrinia.cashdesk.android.db.entity.PurchaseOrderItemEntity).\n"
                  + " Expected:\n" + _infoPurchaseOrderItems + "\n"
                  + " Found:\n" + _existingPurchaseOrderItems);
        }
        // read_notifications_table expects the cascade to users and no indices.
        final HashMap<String, TableInfo.Column> _columnsReadNotificationsTable = new HashMap<String, TableInfo.Column>(3);
        _columnsReadNotificationsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadNotificationsTable.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadNotificationsTable.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadNotificationsTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysReadNotificationsTable.add(new TableInfo.ForeignKey("users", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesReadNotificationsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadNotificationsTable = new TableInfo("read_notifications_table", _columnsReadNotificationsTable, _foreignKeysReadNotificationsTable, _indicesReadNotificationsTable);
        final TableInfo _existingReadNotificationsTable = TableInfo.read(_db, "read_notifications_table");
        if (!_infoReadNotificationsTable.equals(_existingReadNotificationsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "read_notifications_table(com.melrinia.cashdesk.android.db.entity.ReadNotificationEntity).\n"
                  + " Expected:\n" + _infoReadNotificationsTable + "\n"
                  + " Found:\n" + _existingReadNotificationsTable);
        }
        // inventory_documents expects amount nullable and visible NOT NULL, the reverse of
        // purchase_order_documents, with the same two cascades and index.
        final HashMap<String, TableInfo.Column> _columnsInventoryDocuments = new HashMap<String, TableInfo.Column>(14);
        _columnsInventoryDocuments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("document_number", new TableInfo.Column("document_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("document_date", new TableInfo.Column("document_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("responsible_user_id", new TableInfo.Column("responsible_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("responsible_person", new TableInfo.Column("responsible_person", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("changed", new TableInfo.Column("changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryDocuments.put("is_sent", new TableInfo.Column("is_sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInventoryDocuments = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysInventoryDocuments.add(new TableInfo.ForeignKey("trade_objects", "CASCADE", "NO ACTION", Arrays.asList("trade_object_id"), Arrays.asList("id")));
        _foreignKeysInventoryDocuments.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesInventoryDocuments = new HashSet<TableInfo.Index>(1);
        _indicesInventoryDocuments.add(new TableInfo.Index("index_inventory_documents_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoInventoryDocuments = new TableInfo("inventory_documents", _columnsInventoryDocuments, _foreignKeysInventoryDocuments, _indicesInventoryDocuments);
        final TableInfo _existingInventoryDocuments = TableInfo.read(_db, "inventory_documents");
        if (!_infoInventoryDocuments.equals(_existingInventoryDocuments)) {
          return new RoomOpenHelper.ValidationResult(false, "inventory_documents(com.melrinia.cashdesk.android.db.entity.InventoryDocumentEntity).\n"
                  + " Expected:\n" + _infoInventoryDocuments + "\n"
                  + " Found:\n" + _existingInventoryDocuments);
        }
        // inventory_items expects most columns nullable except document_id, nomenclature_id and
        // is_weight, plus the cascade to inventory_documents and its index.
        final HashMap<String, TableInfo.Column> _columnsInventoryItems = new HashMap<String, TableInfo.Column>(12);
        _columnsInventoryItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("document_id", new TableInfo.Column("document_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("vendor_code", new TableInfo.Column("vendor_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("unit_code", new TableInfo.Column("unit_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("purchase_price", new TableInfo.Column("purchase_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("selling_price", new TableInfo.Column("selling_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("is_weight", new TableInfo.Column("is_weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInventoryItems = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysInventoryItems.add(new TableInfo.ForeignKey("inventory_documents", "CASCADE", "NO ACTION", Arrays.asList("document_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesInventoryItems = new HashSet<TableInfo.Index>(1);
        _indicesInventoryItems.add(new TableInfo.Index("index_inventory_items_document_id", false, Arrays.asList("document_id"), Arrays.asList("ASC")));
        final TableInfo _infoInventoryItems = new TableInfo("inventory_items", _columnsInventoryItems, _foreignKeysInventoryItems, _indicesInventoryItems);
        final TableInfo _existingInventoryItems = TableInfo.read(_db, "inventory_items");
        if (!_infoInventoryItems.equals(_existingInventoryItems)) {
          return new RoomOpenHelper.ValidationResult(false, "inventory_items(com.melrinia.cashdesk.android.db.entity.InventoryItemEntity).\n"
                  + " Expected:\n" + _infoInventoryItems + "\n"
                  + " Found:\n" + _existingInventoryItems);
        }
        // receipt_sessions expects internal_session and open NOT NULL, sync_status as a nullable
        // INTEGER, one cascade and one index.
        final HashMap<String, TableInfo.Column> _columnsReceiptSessions = new HashMap<String, TableInfo.Column>(12);
        _columnsReceiptSessions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("external_id", new TableInfo.Column("external_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("user_open_id", new TableInfo.Column("user_open_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("user_\u0441lose_id", new TableInfo.Column("user_\u0441lose_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("device_identifier", new TableInfo.Column("device_identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("internal_session", new TableInfo.Column("internal_session", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("external_session", new TableInfo.Column("external_session", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("open", new TableInfo.Column("open", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("closed", new TableInfo.Column("closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptSessions.put("sync_status", new TableInfo.Column("sync_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceiptSessions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysReceiptSessions.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesReceiptSessions = new HashSet<TableInfo.Index>(1);
        _indicesReceiptSessions.add(new TableInfo.Index("index_receipt_sessions_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoReceiptSessions = new TableInfo("receipt_sessions", _columnsReceiptSessions, _foreignKeysReceiptSessions, _indicesReceiptSessions);
        final TableInfo _existingReceiptSessions = TableInfo.read(_db, "receipt_sessions");
        if (!_infoReceiptSessions.equals(_existingReceiptSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "receipt_sessions(com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity).\n"
                  + " Expected:\n" + _infoReceiptSessions + "\n"
                  + " Found:\n" + _existingReceiptSessions);
        }
        // transactions expects no foreign keys or indices, so receipt_id is checked only as a NOT
        // NULL INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTransactions = new HashMap<String, TableInfo.Column>(9);
        _columnsTransactions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("card_reader_provider", new TableInfo.Column("card_reader_provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("receipt_id", new TableInfo.Column("receipt_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("slip", new TableInfo.Column("slip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("terminal_id", new TableInfo.Column("terminal_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("transaction_id", new TableInfo.Column("transaction_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("transaction_time", new TableInfo.Column("transaction_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("terminal_type", new TableInfo.Column("terminal_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransactions = new TableInfo("transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions);
        final TableInfo _existingTransactions = TableInfo.read(_db, "transactions");
        if (!_infoTransactions.equals(_existingTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "transactions(com.melrinia.cashdesk.android.db.entity.TransactionEntity).\n"
                  + " Expected:\n" + _infoTransactions + "\n"
                  + " Found:\n" + _existingTransactions);
        }
        // organization_properties expects nullable property_key and value, one cascade and one
        // index.
        final HashMap<String, TableInfo.Column> _columnsOrganizationProperties = new HashMap<String, TableInfo.Column>(4);
        _columnsOrganizationProperties.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationProperties.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationProperties.put("property_key", new TableInfo.Column("property_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrganizationProperties.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrganizationProperties = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOrganizationProperties.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOrganizationProperties = new HashSet<TableInfo.Index>(1);
        _indicesOrganizationProperties.add(new TableInfo.Index("index_organization_properties_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoOrganizationProperties = new TableInfo("organization_properties", _columnsOrganizationProperties, _foreignKeysOrganizationProperties, _indicesOrganizationProperties);
        final TableInfo _existingOrganizationProperties = TableInfo.read(_db, "organization_properties");
        if (!_infoOrganizationProperties.equals(_existingOrganizationProperties)) {
          return new RoomOpenHelper.ValidationResult(false, "organization_properties(com.melrinia.cashdesk.android.db.entity.OrganizationPropertyEntity).\n"
                  + " Expected:\n" + _infoOrganizationProperties + "\n"
                  + " Found:\n" + _existingOrganizationProperties);
        }
        // receipt_templates expects every column NOT NULL, one cascade and one index.
        final HashMap<String, TableInfo.Column> _columnsReceiptTemplates = new HashMap<String, TableInfo.Column>(8);
        _columnsReceiptTemplates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplates.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplates.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplates.put("document_type", new TableInfo.Column("document_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplates.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplates.put("templates", new TableInfo.Column("templates", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplates.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplates.put("changed", new TableInfo.Column("changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceiptTemplates = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysReceiptTemplates.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesReceiptTemplates = new HashSet<TableInfo.Index>(1);
        _indicesReceiptTemplates.add(new TableInfo.Index("index_receipt_templates_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoReceiptTemplates = new TableInfo("receipt_templates", _columnsReceiptTemplates, _foreignKeysReceiptTemplates, _indicesReceiptTemplates);
        final TableInfo _existingReceiptTemplates = TableInfo.read(_db, "receipt_templates");
        if (!_infoReceiptTemplates.equals(_existingReceiptTemplates)) {
          return new RoomOpenHelper.ValidationResult(false, "receipt_templates(com.melrinia.cashdesk.android.db.entity.ReceiptTemplateEntity).\n"
                  + " Expected:\n" + _infoReceiptTemplates + "\n"
                  + " Found:\n" + _existingReceiptTemplates);
        }
        // templateId is expected nullable at key position 1, matching the CREATE statement, which
        // gives it no NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsReceiptTemplatePictures = new HashMap<String, TableInfo.Column>(6);
        _columnsReceiptTemplatePictures.put("templateId", new TableInfo.Column("templateId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplatePictures.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplatePictures.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplatePictures.put("picture", new TableInfo.Column("picture", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplatePictures.put("templates", new TableInfo.Column("templates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptTemplatePictures.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceiptTemplatePictures = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReceiptTemplatePictures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReceiptTemplatePictures = new TableInfo("receipt_template_pictures", _columnsReceiptTemplatePictures, _foreignKeysReceiptTemplatePictures, _indicesReceiptTemplatePictures);
        final TableInfo _existingReceiptTemplatePictures = TableInfo.read(_db, "receipt_template_pictures");
        if (!_infoReceiptTemplatePictures.equals(_existingReceiptTemplatePictures)) {
          return new RoomOpenHelper.ValidationResult(false, "receipt_template_pictures(com.melrinia.cashdesk.android.db.entity.ReceiptTemplatePictureEntity).\n"
                  + " Expected:\n" + _infoReceiptTemplatePictures + "\n"
                  + " Found:\n" + _existingReceiptTemplatePictures);
        }
        // purchase_invoices expects is_sent with default text 0 and empty key and index sets.
        final HashMap<String, TableInfo.Column> _columnsPurchaseInvoices = new HashMap<String, TableInfo.Column>(15);
        _columnsPurchaseInvoices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("document_date", new TableInfo.Column("document_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("document_number", new TableInfo.Column("document_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("responsible_person", new TableInfo.Column("responsible_person", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("related_documents", new TableInfo.Column("related_documents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("contractor_id", new TableInfo.Column("contractor_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("accepted_with_difference", new TableInfo.Column("accepted_with_difference", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("purchase_amount", new TableInfo.Column("purchase_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("selling_amount", new TableInfo.Column("selling_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("automatically", new TableInfo.Column("automatically", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoices.put("is_sent", new TableInfo.Column("is_sent", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseInvoices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchaseInvoices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchaseInvoices = new TableInfo("purchase_invoices", _columnsPurchaseInvoices, _foreignKeysPurchaseInvoices, _indicesPurchaseInvoices);
        final TableInfo _existingPurchaseInvoices = TableInfo.read(_db, "purchase_invoices");
        if (!_infoPurchaseInvoices.equals(_existingPurchaseInvoices)) {
          return new RoomOpenHelper.ValidationResult(false, "purchase_invoices(com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceEntity).\n"
                  + " Expected:\n" + _infoPurchaseInvoices + "\n"
                  + " Found:\n" + _existingPurchaseInvoices);
        }
        // purchase_invoice_item expects 19 columns, the capacity given, with unit_code as TEXT and
        // vat_value as INTEGER, and no keys or indices.
        final HashMap<String, TableInfo.Column> _columnsPurchaseInvoiceItem = new HashMap<String, TableInfo.Column>(19);
        _columnsPurchaseInvoiceItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("quantity", new TableInfo.Column("quantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("vat_id", new TableInfo.Column("vat_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("vat_amount", new TableInfo.Column("vat_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("remain_quantity", new TableInfo.Column("remain_quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("vat_value", new TableInfo.Column("vat_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("valid_end_time", new TableInfo.Column("valid_end_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("document_id", new TableInfo.Column("document_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("vendor_code", new TableInfo.Column("vendor_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("unit_code", new TableInfo.Column("unit_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("purchase_price", new TableInfo.Column("purchase_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("selling_price", new TableInfo.Column("selling_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("currency_code", new TableInfo.Column("currency_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPurchaseInvoiceItem.put("nomeclatures_features", new TableInfo.Column("nomeclatures_features", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPurchaseInvoiceItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPurchaseInvoiceItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchaseInvoiceItem = new TableInfo("purchase_invoice_item", _columnsPurchaseInvoiceItem, _foreignKeysPurchaseInvoiceItem, _indicesPurchaseInvoiceItem);
        final TableInfo _existingPurchaseInvoiceItem = TableInfo.read(_db, "purchase_invoice_item");
        if (!_infoPurchaseInvoiceItem.equals(_existingPurchaseInvoiceItem)) {
          return new RoomOpenHelper.ValidationResult(false, "purchase_invoice_item(com.melrinia.cashdesk.android.db.entity.PurchaseInvoiceItemEntity).\n"
                  + " Expected:\n" + _infoPurchaseInvoiceItem + "\n"
                  + " Found:\n" + _existingPurchaseInvoiceItem);
        }
        // good expects its two-column key, a single cascade from trade_objects and indices on both
        // key columns.
        final HashMap<String, TableInfo.Column> _columnsGood = new HashMap<String, TableInfo.Column>(4);
        _columnsGood.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGood.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGood.put("quantity", new TableInfo.Column("quantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGood.put("changed", new TableInfo.Column("changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGood = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGood.add(new TableInfo.ForeignKey("trade_objects", "CASCADE", "NO ACTION", Arrays.asList("trade_object_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGood = new HashSet<TableInfo.Index>(2);
        _indicesGood.add(new TableInfo.Index("index_good_nomenclature_id", false, Arrays.asList("nomenclature_id"), Arrays.asList("ASC")));
        _indicesGood.add(new TableInfo.Index("index_good_trade_object_id", false, Arrays.asList("trade_object_id"), Arrays.asList("ASC")));
        final TableInfo _infoGood = new TableInfo("good", _columnsGood, _foreignKeysGood, _indicesGood);
        final TableInfo _existingGood = TableInfo.read(_db, "good");
        if (!_infoGood.equals(_existingGood)) {
          return new RoomOpenHelper.ValidationResult(false, "good(com.melrinia.cashdesk.android.db.entity.goods.GoodEntity).\n"
                  + " Expected:\n" + _infoGood + "\n"
                  + " Found:\n" + _existingGood);
        }
        // action_nomenclature expects the key (action_id, nomenclature_id), one cascade from
        // calretec and an index over the same two columns.
        final HashMap<String, TableInfo.Column> _columnsActionNomenclature = new HashMap<String, TableInfo.Column>(6);
        _columnsActionNomenclature.put("action_id", new TableInfo.Column("action_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionNomenclature.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionNomenclature.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionNomenclature.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionNomenclature.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionNomenclature.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionNomenclature = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysActionNomenclature.add(new TableInfo.ForeignKey("calretec", "CASCADE", "NO ACTION", Arrays.asList("nomenclature_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesActionNomenclature = new HashSet<TableInfo.Index>(1);
        _indicesActionNomenclature.add(new TableInfo.Index("index_action_nomenclature_action_id_nomenclature_id", false, Arrays.asList("action_id", "nomenclature_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoActionNomenclature = new TableInfo("action_nomenclature", _columnsActionNomenclature, _foreignKeysActionNomenclature, _indicesActionNomenclature);
        final TableInfo _existingActionNomenclature = TableInfo.read(_db, "action_nomenclature");
        if (!_infoActionNomenclature.equals(_existingActionNomenclature)) {
          return new RoomOpenHelper.ValidationResult(false, "action_nomenclature(com.melrinia.cashdesk.android.db.entity.ActionNomenclatureEntity).\n"
                  + " Expected:\n" + _infoActionNomenclature + "\n"
                  + " Found:\n" + _existingActionNomenclature);
        }
        // document_registration_result expects document_id nullable at key position 1 and
        // is_success as the only NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsDocumentRegistrationResult = new HashMap<String, TableInfo.Column>(11);
        _columnsDocumentRegistrationResult.put("document_id", new TableInfo.Column("document_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRegistrationResult.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRegistrationResult.put("kkm_id", new TableInfo.Column("kkm_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRegistrationResult.put("fiscal_document", new TableInfo.Column("fiscal_document", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRegistrationResult.put("fiscal_amount", new TableInfo.Column("fiscal_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRegistrationResult.put("fiscal_time", new TableInfo.Column("fiscal_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRegistrationResult.put("fiscal_sign", new TableInfo.Column("fiscal_sign", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRegistrationResult.put("fiscal_drive", new TableInfo.Column("fiscal_drive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRegistrationResult.put("shift_number", new TableInfo.Column("shift_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRegistrationResult.put("receipt_number", new TableInfo.Column("receipt_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentRegistrationResult.put("is_success", new TableInfo.Column("is_success", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentRegistrationResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentRegistrationResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentRegistrationResult = new TableInfo("document_registration_result", _columnsDocumentRegistrationResult, _foreignKeysDocumentRegistrationResult, _indicesDocumentRegistrationResult);
        final TableInfo _existingDocumentRegistrationResult = TableInfo.read(_db, "document_registration_result");
        if (!_infoDocumentRegistrationResult.equals(_existingDocumentRegistrationResult)) {
          return new RoomOpenHelper.ValidationResult(false, "document_registration_result(com.melrinia.cashdesk.android.db.entity.DocumentRegistrationResultEntity).\n"
                  + " Expected:\n" + _infoDocumentRegistrationResult + "\n"
                  + " Found:\n" + _existingDocumentRegistrationResult);
        }
        // keg_opening expects localId at key position 1 and id as an ordinary nullable column at
        // position 0, with no keys or indices.
        final HashMap<String, TableInfo.Column> _columnsKegOpening = new HashMap<String, TableInfo.Column>(16);
        _columnsKegOpening.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("workplace_id", new TableInfo.Column("workplace_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("tap_name", new TableInfo.Column("tap_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("volume", new TableInfo.Column("volume", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("expiration_date", new TableInfo.Column("expiration_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("mark", new TableInfo.Column("mark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("opened", new TableInfo.Column("opened", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("cz_connect_tap_id", new TableInfo.Column("cz_connect_tap_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("localId", new TableInfo.Column("localId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("opened_on_server", new TableInfo.Column("opened_on_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKegOpening.put("closed_on_server", new TableInfo.Column("closed_on_server", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKegOpening = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKegOpening = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKegOpening = new TableInfo("keg_opening", _columnsKegOpening, _foreignKeysKegOpening, _indicesKegOpening);
        final TableInfo _existingKegOpening = TableInfo.read(_db, "keg_opening");
        if (!_infoKegOpening.equals(_existingKegOpening)) {
          return new RoomOpenHelper.ValidationResult(false, "keg_opening(com.melrinia.cashdesk.android.db.entity.KegOpeningEntity).\n"
                  + " Expected:\n" + _infoKegOpening + "\n"
                  + " Found:\n" + _existingKegOpening);
        }
        // crpt_logs expects four NOT NULL columns, one cascade and one index.
        final HashMap<String, TableInfo.Column> _columnsCrptLogs = new HashMap<String, TableInfo.Column>(4);
        _columnsCrptLogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrptLogs.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrptLogs.put("error_message", new TableInfo.Column("error_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrptLogs.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrptLogs = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCrptLogs.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCrptLogs = new HashSet<TableInfo.Index>(1);
        _indicesCrptLogs.add(new TableInfo.Index("index_crpt_logs_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoCrptLogs = new TableInfo("crpt_logs", _columnsCrptLogs, _foreignKeysCrptLogs, _indicesCrptLogs);
        final TableInfo _existingCrptLogs = TableInfo.read(_db, "crpt_logs");
        if (!_infoCrptLogs.equals(_existingCrptLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "crpt_logs(com.melrinia.cashdesk.android.db.entity.CrptLogEntity).\n"
                  + " Expected:\n" + _infoCrptLogs + "\n"
                  + " Found:\n" + _existingCrptLogs);
        }
        // mark_code_cz expects mark_code_info, raw_code and changed NOT NULL, one cascade and one
        // index.
        final HashMap<String, TableInfo.Column> _columnsMarkCodeCz = new HashMap<String, TableInfo.Column>(5);
        _columnsMarkCodeCz.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkCodeCz.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkCodeCz.put("mark_code_info", new TableInfo.Column("mark_code_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkCodeCz.put("raw_code", new TableInfo.Column("raw_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkCodeCz.put("changed", new TableInfo.Column("changed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarkCodeCz = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMarkCodeCz.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMarkCodeCz = new HashSet<TableInfo.Index>(1);
        _indicesMarkCodeCz.add(new TableInfo.Index("index_mark_code_cz_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoMarkCodeCz = new TableInfo("mark_code_cz", _columnsMarkCodeCz, _foreignKeysMarkCodeCz, _indicesMarkCodeCz);
        final TableInfo _existingMarkCodeCz = TableInfo.read(_db, "mark_code_cz");
        if (!_infoMarkCodeCz.equals(_existingMarkCodeCz)) {
          return new RoomOpenHelper.ValidationResult(false, "mark_code_cz(com.melrinia.cashdesk.android.db.entity.MarkCodeCzEntity).\n"
                  + " Expected:\n" + _infoMarkCodeCz + "\n"
                  + " Found:\n" + _existingMarkCodeCz);
        }
        // displacement_documents expects is_sent and from_server with default text 0 and only the
        // cascade to organizations.
        final HashMap<String, TableInfo.Column> _columnsDisplacementDocuments = new HashMap<String, TableInfo.Column>(16);
        _columnsDisplacementDocuments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("trade_object_id_from", new TableInfo.Column("trade_object_id_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("trade_object_id_to", new TableInfo.Column("trade_object_id_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("document_number", new TableInfo.Column("document_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("document_date", new TableInfo.Column("document_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("responsible_user_id", new TableInfo.Column("responsible_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("responsible_person", new TableInfo.Column("responsible_person", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("accepted_user_id", new TableInfo.Column("accepted_user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("acceptedPerson", new TableInfo.Column("acceptedPerson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("related_documents", new TableInfo.Column("related_documents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("is_sent", new TableInfo.Column("is_sent", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementDocuments.put("from_server", new TableInfo.Column("from_server", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisplacementDocuments = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDisplacementDocuments.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDisplacementDocuments = new HashSet<TableInfo.Index>(1);
        _indicesDisplacementDocuments.add(new TableInfo.Index("index_displacement_documents_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoDisplacementDocuments = new TableInfo("displacement_documents", _columnsDisplacementDocuments, _foreignKeysDisplacementDocuments, _indicesDisplacementDocuments);
        final TableInfo _existingDisplacementDocuments = TableInfo.read(_db, "displacement_documents");
        if (!_infoDisplacementDocuments.equals(_existingDisplacementDocuments)) {
          return new RoomOpenHelper.ValidationResult(false, "displacement_documents(com.melrinia.cashdesk.android.db.entity.DisplacementDocumentEntity).\n"
                  + " Expected:\n" + _infoDisplacementDocuments + "\n"
                  + " Found:\n" + _existingDisplacementDocuments);
        }
        // displacement_items expects most columns nullable, one cascade to displacement_documents
        // and the document_id index.
        final HashMap<String, TableInfo.Column> _columnsDisplacementItems = new HashMap<String, TableInfo.Column>(13);
        _columnsDisplacementItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("document_id", new TableInfo.Column("document_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("nomenclature_id", new TableInfo.Column("nomenclature_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("vendor_code", new TableInfo.Column("vendor_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("unit_code", new TableInfo.Column("unit_code", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("purchase_price", new TableInfo.Column("purchase_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("nomenclature_features", new TableInfo.Column("nomenclature_features", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("accepted_quantity", new TableInfo.Column("accepted_quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisplacementItems.put("remain_quantity", new TableInfo.Column("remain_quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisplacementItems = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDisplacementItems.add(new TableInfo.ForeignKey("displacement_documents", "CASCADE", "NO ACTION", Arrays.asList("document_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDisplacementItems = new HashSet<TableInfo.Index>(1);
        _indicesDisplacementItems.add(new TableInfo.Index("index_displacement_items_document_id", false, Arrays.asList("document_id"), Arrays.asList("ASC")));
        final TableInfo _infoDisplacementItems = new TableInfo("displacement_items", _columnsDisplacementItems, _foreignKeysDisplacementItems, _indicesDisplacementItems);
        final TableInfo _existingDisplacementItems = TableInfo.read(_db, "displacement_items");
        if (!_infoDisplacementItems.equals(_existingDisplacementItems)) {
          return new RoomOpenHelper.ValidationResult(false, "displacement_items(com.melrinia.cashdesk.android.db.entity.DisplacementItemEntity).\n"
                  + " Expected:\n" + _infoDisplacementItems + "\n"
                  + " Found:\n" + _existingDisplacementItems);
        }
        // documents expects 19 columns, the capacity given, with is_sent and from_server
        // defaulting to 0, one cascade and one index.
        final HashMap<String, TableInfo.Column> _columnsDocuments = new HashMap<String, TableInfo.Column>(19);
        _columnsDocuments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("receiver_trade_object_id", new TableInfo.Column("receiver_trade_object_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("responsible_person", new TableInfo.Column("responsible_person", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("document_type", new TableInfo.Column("document_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("document_number", new TableInfo.Column("document_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("document_date", new TableInfo.Column("document_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("contractor_id", new TableInfo.Column("contractor_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("automatically", new TableInfo.Column("automatically", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("related_documents", new TableInfo.Column("related_documents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("items", new TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("histories", new TableInfo.Column("histories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("is_sent", new TableInfo.Column("is_sent", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDocuments.put("from_server", new TableInfo.Column("from_server", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocuments = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDocuments.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDocuments = new HashSet<TableInfo.Index>(1);
        _indicesDocuments.add(new TableInfo.Index("index_documents_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoDocuments = new TableInfo("documents", _columnsDocuments, _foreignKeysDocuments, _indicesDocuments);
        final TableInfo _existingDocuments = TableInfo.read(_db, "documents");
        if (!_infoDocuments.equals(_existingDocuments)) {
          return new RoomOpenHelper.ValidationResult(false, "documents(com.melrinia.cashdesk.android.db.entity.DocumentEntity).\n"
                  + " Expected:\n" + _infoDocuments + "\n"
                  + " Found:\n" + _existingDocuments);
        }
        // scanners expects replaceValue nullable and nothing else beyond its three NOT NULL
        // columns.
        final HashMap<String, TableInfo.Column> _columnsScanners = new HashMap<String, TableInfo.Column>(4);
        _columnsScanners.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanners.put("vendor", new TableInfo.Column("vendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanners.put("connectionType", new TableInfo.Column("connectionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanners.put("replaceValue", new TableInfo.Column("replaceValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanners = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanners = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanners = new TableInfo("scanners", _columnsScanners, _foreignKeysScanners, _indicesScanners);
        final TableInfo _existingScanners = TableInfo.read(_db, "scanners");
        if (!_infoScanners.equals(_existingScanners)) {
          return new RoomOpenHelper.ValidationResult(false, "scanners(com.melrinia.cashdesk.android.db.entity.ScannerEntity).\n"
                  + " Expected:\n" + _infoScanners + "\n"
                  + " Found:\n" + _existingScanners);
        }
        // scanners_settings_steps expects all six columns NOT NULL and no keys or indices.
        final HashMap<String, TableInfo.Column> _columnsScannersSettingsSteps = new HashMap<String, TableInfo.Column>(6);
        _columnsScannersSettingsSteps.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannersSettingsSteps.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannersSettingsSteps.put("scanner_id", new TableInfo.Column("scanner_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannersSettingsSteps.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannersSettingsSteps.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannersSettingsSteps.put("image_list", new TableInfo.Column("image_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScannersSettingsSteps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScannersSettingsSteps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScannersSettingsSteps = new TableInfo("scanners_settings_steps", _columnsScannersSettingsSteps, _foreignKeysScannersSettingsSteps, _indicesScannersSettingsSteps);
        final TableInfo _existingScannersSettingsSteps = TableInfo.read(_db, "scanners_settings_steps");
        if (!_infoScannersSettingsSteps.equals(_existingScannersSettingsSteps)) {
          return new RoomOpenHelper.ValidationResult(false, "scanners_settings_steps(com.melrinia.cashdesk.android.db.entity.ScannerSettingStepEntity).\n"
                  + " Expected:\n" + _infoScannersSettingsSteps + "\n"
                  + " Found:\n" + _existingScannersSettingsSteps);
        }
        // replace_symbols expects a single TEXT key column.
        final HashMap<String, TableInfo.Column> _columnsReplaceSymbols = new HashMap<String, TableInfo.Column>(1);
        _columnsReplaceSymbols.put("symbol", new TableInfo.Column("symbol", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReplaceSymbols = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReplaceSymbols = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReplaceSymbols = new TableInfo("replace_symbols", _columnsReplaceSymbols, _foreignKeysReplaceSymbols, _indicesReplaceSymbols);
        final TableInfo _existingReplaceSymbols = TableInfo.read(_db, "replace_symbols");
        if (!_infoReplaceSymbols.equals(_existingReplaceSymbols)) {
          return new RoomOpenHelper.ValidationResult(false, "replace_symbols(com.melrinia.cashdesk.android.db.entity.ReplaceSymbolsEntity).\n"
                  + " Expected:\n" + _infoReplaceSymbols + "\n"
                  + " Found:\n" + _existingReplaceSymbols);
        }
        // scanner_images expects the AUTOINCREMENT scannerStepId at key position 1 and image as a
        // NOT NULL BLOB.
        final HashMap<String, TableInfo.Column> _columnsScannerImages = new HashMap<String, TableInfo.Column>(4);
        _columnsScannerImages.put("scannerStepId", new TableInfo.Column("scannerStepId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerImages.put("step_id", new TableInfo.Column("step_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerImages.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScannerImages.put("image", new TableInfo.Column("image", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScannerImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScannerImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScannerImages = new TableInfo("scanner_images", _columnsScannerImages, _foreignKeysScannerImages, _indicesScannerImages);
        final TableInfo _existingScannerImages = TableInfo.read(_db, "scanner_images");
        if (!_infoScannerImages.equals(_existingScannerImages)) {
          return new RoomOpenHelper.ValidationResult(false, "scanner_images(com.melrinia.cashdesk.android.db.entity.ScannerImageEntity).\n"
                  + " Expected:\n" + _infoScannerImages + "\n"
                  + " Found:\n" + _existingScannerImages);
        }
        // alfa_boxed_kkm expects every column except id nullable and no keys or indices.
        final HashMap<String, TableInfo.Column> _columnsAlfaBoxedKkm = new HashMap<String, TableInfo.Column>(8);
        _columnsAlfaBoxedKkm.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlfaBoxedKkm.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlfaBoxedKkm.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlfaBoxedKkm.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlfaBoxedKkm.put("login", new TableInfo.Column("login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlfaBoxedKkm.put("app_\u0441onnection_type", new TableInfo.Column("app_\u0441onnection_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlfaBoxedKkm.put("wifi_ssid", new TableInfo.Column("wifi_ssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlfaBoxedKkm.put("wifi_password", new TableInfo.Column("wifi_password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlfaBoxedKkm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlfaBoxedKkm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlfaBoxedKkm = new TableInfo("alfa_boxed_kkm", _columnsAlfaBoxedKkm, _foreignKeysAlfaBoxedKkm, _indicesAlfaBoxedKkm);
        final TableInfo _existingAlfaBoxedKkm = TableInfo.read(_db, "alfa_boxed_kkm");
        if (!_infoAlfaBoxedKkm.equals(_existingAlfaBoxedKkm)) {
          return new RoomOpenHelper.ValidationResult(false, "alfa_boxed_kkm(com.melrinia.cashdesk.android.db.entity.alfa.AlfaBoxedKkmEntity).\n"
                  + " Expected:\n" + _infoAlfaBoxedKkm + "\n"
                  + " Found:\n" + _existingAlfaBoxedKkm);
        }
        // valvotra_orders expects a TEXT id at key position 1, refundDate nullable while
        // refundAmount is NOT NULL, one cascade and one index.
        final HashMap<String, TableInfo.Column> _columnsValvotraOrders = new HashMap<String, TableInfo.Column>(11);
        _columnsValvotraOrders.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvotraOrders.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvotraOrders.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvotraOrders.put("terminalId", new TableInfo.Column("terminalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvotraOrders.put("subPartnerLogin", new TableInfo.Column("subPartnerLogin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvotraOrders.put("redirectUrl", new TableInfo.Column("redirectUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvotraOrders.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvotraOrders.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvotraOrders.put("refundDate", new TableInfo.Column("refundDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvotraOrders.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValvotraOrders.put("refundAmount", new TableInfo.Column("refundAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValvotraOrders = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysValvotraOrders.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesValvotraOrders = new HashSet<TableInfo.Index>(1);
        _indicesValvotraOrders.add(new TableInfo.Index("index_valvotra_orders_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoValvotraOrders = new TableInfo("valvotra_orders", _columnsValvotraOrders, _foreignKeysValvotraOrders, _indicesValvotraOrders);
        final TableInfo _existingValvotraOrders = TableInfo.read(_db, "valvotra_orders");
        if (!_infoValvotraOrders.equals(_existingValvotraOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "valvotra_orders(com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity).\n"
                  + " Expected:\n" + _infoValvotraOrders + "\n"
                  + " Found:\n" + _existingValvotraOrders);
        }
        // employees expects 15 columns, the capacity given, only the cascade to organizations and
        // the organization_id index.
        final HashMap<String, TableInfo.Column> _columnsEmployees = new HashMap<String, TableInfo.Column>(15);
        _columnsEmployees.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("patronymic", new TableInfo.Column("patronymic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("picture_id", new TableInfo.Column("picture_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("user_role", new TableInfo.Column("user_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("role_perms", new TableInfo.Column("role_perms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("trade_objects", new TableInfo.Column("trade_objects", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmployees.put("permissions", new TableInfo.Column("permissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmployees = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEmployees.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesEmployees = new HashSet<TableInfo.Index>(1);
        _indicesEmployees.add(new TableInfo.Index("index_employees_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoEmployees = new TableInfo("employees", _columnsEmployees, _foreignKeysEmployees, _indicesEmployees);
        final TableInfo _existingEmployees = TableInfo.read(_db, "employees");
        if (!_infoEmployees.equals(_existingEmployees)) {
          return new RoomOpenHelper.ValidationResult(false, "employees(com.melrinia.cashdesk.android.db.entity.EmployeeEntity).\n"
                  + " Expected:\n" + _infoEmployees + "\n"
                  + " Found:\n" + _existingEmployees);
        }
        // Tables from kkt_operations onward are checked in validateLateTables; an invalid result
        // from there is returned unchanged, so its message keeps the same format.
        final RoomOpenHelper.ValidationResult _result = validateLateTables(_db);
        if (!_result.isValid) {
          return _result;
        }
        // Reached only when every table matched; the message is null because there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Validates the remaining tables; split out of onValidateSchema.
      public static RoomOpenHelper.ValidationResult validateLateTables(SupportSQLiteDatabase _db) {
        // kkt_operations expects nullable info, error, organization_id and receipt_id, the cascade
        // to organizations and no indices.
        final HashMap<String, TableInfo.Column> _columnsKktOperations = new HashMap<String, TableInfo.Column>(7);
        _columnsKktOperations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKktOperations.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKktOperations.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKktOperations.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKktOperations.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKktOperations.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKktOperations.put("receipt_id", new TableInfo.Column("receipt_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKktOperations = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysKktOperations.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesKktOperations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKktOperations = new TableInfo("kkt_operations", _columnsKktOperations, _foreignKeysKktOperations, _indicesKktOperations);
        final TableInfo _existingKktOperations = TableInfo.read(_db, "kkt_operations");
        if (!_infoKktOperations.equals(_existingKktOperations)) {
          return new RoomOpenHelper.ValidationResult(false, "kkt_operations(com.melrinia.cashdesk.android.db.entity.KktOperationEntity).\n"
                  + " Expected:\n" + _infoKktOperations + "\n"
                  + " Found:\n" + _existingKktOperations);
        }
        // joint_groups expects config NOT NULL, one cascade and no indices.
        final HashMap<String, TableInfo.Column> _columnsJointGroups = new HashMap<String, TableInfo.Column>(3);
        _columnsJointGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJointGroups.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJointGroups.put("config", new TableInfo.Column("config", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJointGroups = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysJointGroups.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesJointGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJointGroups = new TableInfo("joint_groups", _columnsJointGroups, _foreignKeysJointGroups, _indicesJointGroups);
        final TableInfo _existingJointGroups = TableInfo.read(_db, "joint_groups");
        if (!_infoJointGroups.equals(_existingJointGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "joint_groups(com.melrinia.cashdesk.android.db.entity.JointGroupEntity).\n"
                  + " Expected:\n" + _infoJointGroups + "\n"
                  + " Found:\n" + _existingJointGroups);
        }
        // actions expects timeConditions NOT NULL, every other non-key column nullable, one
        // cascade and no indices.
        final HashMap<String, TableInfo.Column> _columnsActions = new HashMap<String, TableInfo.Column>(11);
        _columnsActions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("organization_id", new TableInfo.Column("organization_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("loyaltyId", new TableInfo.Column("loyaltyId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("timeConditions", new TableInfo.Column("timeConditions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("changed", new TableInfo.Column("changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("discountType", new TableInfo.Column("discountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActions.put("fixedPrice", new TableInfo.Column("fixedPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysActions.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActions = new TableInfo("actions", _columnsActions, _foreignKeysActions, _indicesActions);
        final TableInfo _existingActions = TableInfo.read(_db, "actions");
        if (!_infoActions.equals(_existingActions)) {
          return new RoomOpenHelper.ValidationResult(false, "actions(com.melrinia.cashdesk.android.db.entity.ActionEntity).\n"
                  + " Expected:\n" + _infoActions + "\n"
                  + " Found:\n" + _existingActions);
        }
        // action_trade_object expects its two-part key, no foreign keys and the action_id index.
        final HashMap<String, TableInfo.Column> _columnsActionTradeObject = new HashMap<String, TableInfo.Column>(2);
        _columnsActionTradeObject.put("action_id", new TableInfo.Column("action_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActionTradeObject.put("trade_object_id", new TableInfo.Column("trade_object_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionTradeObject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActionTradeObject = new HashSet<TableInfo.Index>(1);
        _indicesActionTradeObject.add(new TableInfo.Index("index_action_trade_object_action_id", false, Arrays.asList("action_id"), Arrays.asList("ASC")));
        final TableInfo _infoActionTradeObject = new TableInfo("action_trade_object", _columnsActionTradeObject, _foreignKeysActionTradeObject, _indicesActionTradeObject);
        final TableInfo _existingActionTradeObject = TableInfo.read(_db, "action_trade_object");
        if (!_infoActionTradeObject.equals(_existingActionTradeObject)) {
          return new RoomOpenHelper.ValidationResult(false, "action_trade_object(com.melrinia.cashdesk.android.db.entity.ActionEvneVexEntity).\n"
                  + " Expected:\n" + _infoActionTradeObject + "\n"
                  + " Found:\n" + _existingActionTradeObject);
        }
        // terminal_shift expects close_time nullable and active NOT NULL, one cascade and one
        // index.
        final HashMap<String, TableInfo.Column> _columnsTerminalShift = new HashMap<String, TableInfo.Column>(7);
        _columnsTerminalShift.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalShift.put("organization_id", new TableInfo.Column("organization_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalShift.put("card_terminal_provider", new TableInfo.Column("card_terminal_provider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalShift.put("shift_number", new TableInfo.Column("shift_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalShift.put("open_time", new TableInfo.Column("open_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalShift.put("close_time", new TableInfo.Column("close_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerminalShift.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTerminalShift = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTerminalShift.add(new TableInfo.ForeignKey("organizations", "CASCADE", "NO ACTION", Arrays.asList("organization_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTerminalShift = new HashSet<TableInfo.Index>(1);
        _indicesTerminalShift.add(new TableInfo.Index("index_terminal_shift_organization_id", false, Arrays.asList("organization_id"), Arrays.asList("ASC")));
        final TableInfo _infoTerminalShift = new TableInfo("terminal_shift", _columnsTerminalShift, _foreignKeysTerminalShift, _indicesTerminalShift);
        final TableInfo _existingTerminalShift = TableInfo.read(_db, "terminal_shift");
        if (!_infoTerminalShift.equals(_existingTerminalShift)) {
          return new RoomOpenHelper.ValidationResult(false, "terminal_shift(com.melrinia.cashdesk.android.db.entity.TerminalShiftEntity).\n"
                  + " Expected:\n" + _infoTerminalShift + "\n"
                  + " Found:\n" + _existingTerminalShift);
        }
        // online_order_payment_transactions expects qrId as a TEXT key at position 1 and no keys
        // or indices.
        final HashMap<String, TableInfo.Column> _columnsOnlineOrderPaymentTransactions = new HashMap<String, TableInfo.Column>(10);
        _columnsOnlineOrderPaymentTransactions.put("qrId", new TableInfo.Column("qrId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrderPaymentTransactions.put("serverId", new TableInfo.Column("serverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrderPaymentTransactions.put("onlineOrderId", new TableInfo.Column("onlineOrderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrderPaymentTransactions.put("transactionId", new TableInfo.Column("transactionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrderPaymentTransactions.put("paymentVendor", new TableInfo.Column("paymentVendor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrderPaymentTransactions.put("total", new TableInfo.Column("total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrderPaymentTransactions.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrderPaymentTransactions.put("changed", new TableInfo.Column("changed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrderPaymentTransactions.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineOrderPaymentTransactions.put("payload", new TableInfo.Column("payload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnlineOrderPaymentTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnlineOrderPaymentTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnlineOrderPaymentTransactions = new TableInfo("online_order_payment_transactions", _columnsOnlineOrderPaymentTransactions, _foreignKeysOnlineOrderPaymentTransactions, _indicesOnlineOrderPaymentTransactions);
        final TableInfo _existingOnlineOrderPaymentTransactions = TableInfo.read(_db, "online_order_payment_transactions");
        if (!_infoOnlineOrderPaymentTransactions.equals(_existingOnlineOrderPaymentTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "online_order_payment_transactions(com.melrinia.cashdesk.android.db.entity.OnlineOrderPaymentTransactionEntity).\n"
                  + " Expected:\n" + _infoOnlineOrderPaymentTransactions + "\n"
                  + " Found:\n" + _existingOnlineOrderPaymentTransactions);
        }
        // sold_mark_codes expects the raw code as its TEXT key and the selling_time index.
        final HashMap<String, TableInfo.Column> _columnsSoldMarkCodes = new HashMap<String, TableInfo.Column>(2);
        _columnsSoldMarkCodes.put("data_matrix_raw", new TableInfo.Column("data_matrix_raw", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSoldMarkCodes.put("selling_time", new TableInfo.Column("selling_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoldMarkCodes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoldMarkCodes = new HashSet<TableInfo.Index>(1);
        _indicesSoldMarkCodes.add(new TableInfo.Index("index_sold_mark_codes_selling_time", false, Arrays.asList("selling_time"), Arrays.asList("ASC")));
        final TableInfo _infoSoldMarkCodes = new TableInfo("sold_mark_codes", _columnsSoldMarkCodes, _foreignKeysSoldMarkCodes, _indicesSoldMarkCodes);
        final TableInfo _existingSoldMarkCodes = TableInfo.read(_db, "sold_mark_codes");
        if (!_infoSoldMarkCodes.equals(_existingSoldMarkCodes)) {
          return new RoomOpenHelper.ValidationResult(false, "sold_mark_codes(com.melrinia.cashdesk.android.db.entity.SoldMarkCodeEntity).\n"
                  + " Expected:\n" + _infoSoldMarkCodes + "\n"
                  + " Found:\n" + _existingSoldMarkCodes);
        }
        // Reached only when every late table matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b75a64f6fbf60da5317ecdd6d43fe628", "c8ab67ea0461906fa4aab457dd9e0913");
    // Builds the SQLite helper configuration: the file name comes from configuration.name, where
    // null means an in-memory database, and the callback is the RoomOpenHelper above, so every
    // create, upgrade and open goes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen when the database was built creates the helper; the file itself is opened
    // only when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns a PlaceholderDao whose object is an AlfaBoxedKkmDaoImpl cached in the placeholderDao
   * field; the interface, class and field names do not line up, so searches by one name miss the
   * others.
   */
  @Override
  public final PlaceholderDao placeholderDao() {
    if (placeholderDao != null) {
      return placeholderDao;
    } else {
      synchronized (this) {
        if (placeholderDao == null) {
          placeholderDao = new AlfaBoxedKkmDaoImpl(this);
        }
        return placeholderDao;
      }
    }
  }

  /**
   * Returns the TradeObjectDao, creating TradeObjectDaoImpl under the lock on the first call and
   * reusing it after.
   */
  @Override
  public final TradeObjectDao tradeObjectDao() {
    if (tradeObjectDao != null) {
      return tradeObjectDao;
    } else {
      synchronized (this) {
        if (tradeObjectDao == null) {
          tradeObjectDao = new TradeObjectDaoImpl(this);
        }
        return tradeObjectDao;
      }
    }
  }

  /**
   * Returns the TradeObjectMemberDao backed by TradeObjectMemberDaoImpl, built once with this
   * database.
   */
  @Override
  public final TradeObjectMemberDao tradeObjectMemberDao() {
    if (tradeObjectMemberDao != null) {
      return tradeObjectMemberDao;
    } else {
      synchronized (this) {
        if (tradeObjectMemberDao == null) {
          tradeObjectMemberDao = new TradeObjectMemberDaoImpl(this);
        }
        return tradeObjectMemberDao;
      }
    }
  }

  /**
   * Returns the CompositeGoodDao; CompositeGoodDaoImpl is constructed the first time the field is
   * null.
   */
  @Override
  public final CompositeGoodDao compositeGoodDao() {
    if (compositeGoodDao != null) {
      return compositeGoodDao;
    } else {
      synchronized (this) {
        if (compositeGoodDao == null) {
          compositeGoodDao = new CompositeGoodDaoImpl(this);
        }
        return compositeGoodDao;
      }
    }
  }

  /**
   * Returns the TransactionDao, built as TransactionDaoImpl once and shared by all callers.
   */
  @Override
  public final TransactionDao transactionDao() {
    if (transactionDao != null) {
      return transactionDao;
    } else {
      synchronized (this) {
        if (transactionDao == null) {
          transactionDao = new TransactionDaoImpl(this);
        }
        return transactionDao;
      }
    }
  }

  /**
   * Returns the ContractorDao backed by ContractorDaoImpl, created lazily under the lock.
   */
  @Override
  public final ContractorDao contractorDao() {
    if (contractorDao != null) {
      return contractorDao;
    } else {
      synchronized (this) {
        if (contractorDao == null) {
          contractorDao = new ContractorDaoImpl(this);
        }
        return contractorDao;
      }
    }
  }

  /**
   * Returns the UnitDao, constructing UnitDaoImpl on first use and returning that same object
   * afterwards.
   */
  @Override
  public final UnitDao unitDao() {
    if (unitDao != null) {
      return unitDao;
    } else {
      synchronized (this) {
        if (unitDao == null) {
          unitDao = new UnitDaoImpl(this);
        }
        return unitDao;
      }
    }
  }

  /**
   * Supplies the migration objects Room adds to its migration set when the database is built.
   */
  @Override
  public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
    // The integers passed to IndexedMigration and RoomSchemaMigration are read inside those
    // classes; the same number can appear for both, 21 for example, so the class together with the
    // number identifies an entry. Arrays.asList gives a fixed-size list backed by this array.
    return Arrays.asList(new Migration[]{
        new IndexedMigration(10),
        new IndexedMigration(21),
        new RoomSchemaMigration(2),
        new RoomSchemaMigration(13),
        new RoomSchemaMigration(18),
        new RoomSchemaMigration(19),
        new Migration7To8(),
        new RoomSchemaMigration(20),
        new RoomSchemaMigration(21),
        new IndexedMigration(0),
        new IndexedMigration(1),
        new IndexedMigration(2),
        new IndexedMigration(3),
        new IndexedMigration(4),
        new IndexedMigration(5),
        new IndexedMigration(6),
        new IndexedMigration(7),
        new IndexedMigration(8),
        new IndexedMigration(9),
        new IndexedMigration(11),
        new IndexedMigration(12),
        new IndexedMigration(13),
        new IndexedMigration(14),
        new IndexedMigration(15),
        new IndexedMigration(16),
        new IndexedMigration(17),
        new IndexedMigration(18),
        new IndexedMigration(19),
        new IndexedMigration(20),
        new IndexedMigration(22),
        new IndexedMigration(23),
        new IndexedMigration(24),
        new IndexedMigration(25),
        new IndexedMigration(26),
        new IndexedMigration(27),
        new IndexedMigration(28),
        new IndexedMigration(29),
        new RoomSchemaMigration(0),
        new RoomSchemaMigration(1),
        new RoomSchemaMigration(3),
        new RoomSchemaMigration(4),
        new RoomSchemaMigration(5),
        new RoomSchemaMigration(6),
        new RoomSchemaMigration(7),
        new RoomSchemaMigration(8),
        new RoomSchemaMigration(9),
        new RoomSchemaMigration(10),
        new RoomSchemaMigration(11),
        new RoomSchemaMigration(12),
        new RoomSchemaMigration(14),
        new RoomSchemaMigration(15),
        new Migration52To53(),
        new RoomSchemaMigration(16),
        new RoomSchemaMigration(17)});
  }

  /**
   * Reports the auto-migration spec classes Room must be given when building; none are required.
   */
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set, so Room's build-time check finds no spec that is missing.
    return new HashSet<>();
  }

  /**
   * Maps each DAO interface to the type converter classes it needs, which Room checks against the
   * converters supplied when building the database.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are DAO interfaces, not implementations; CalretecDao stands for the NomenclatureDaoImpl
    // from calretecDao(), and PlaceholderDao for the AlfaBoxedKkmDaoImpl from placeholderDao().
    HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
    // Each list is empty, so no DAO here requires a converter to be supplied at build time.
    map.put(UserDao.class, Collections.emptyList());
    map.put(UnitDao.class, Collections.emptyList());
    map.put(VatDao.class, Collections.emptyList());
    map.put(TradeObjectDao.class, Collections.emptyList());
    map.put(OrganizationDao.class, Collections.emptyList());
    map.put(TradeObjectMemberDao.class, Collections.emptyList());
    map.put(OrganizationsMemberDao.class, Collections.emptyList());
    map.put(KkmSettingDao.class, Collections.emptyList());
    map.put(PrinterSettingDao.class, Collections.emptyList());
    map.put(DisplaySettingDao.class, Collections.emptyList());
    map.put(ScannerSettingDao.class, Collections.emptyList());
    map.put(ScaleSettingDao.class, Collections.emptyList());
    map.put(ContractorDao.class, Collections.emptyList());
    map.put(FeatureDao.class, Collections.emptyList());
    map.put(RefsVersionDao.class, Collections.emptyList());
    map.put(CalretecDao.class, Collections.emptyList());
    map.put(NomenclatureBarcodeDao.class, Collections.emptyList());
    map.put(CompositeGoodDao.class, Collections.emptyList());
    map.put(TradeObjectNomenclatureDao.class, Collections.emptyList());
    map.put(NomenclatureFeaturesDao.class, Collections.emptyList());
    map.put(RouteSheetDao.class, Collections.emptyList());
    map.put(OnlineOrderDao.class, Collections.emptyList());
    map.put(TerminalSettingDao.class, Collections.emptyList());
    map.put(ReceiptDao.class, Collections.emptyList());
    map.put(OnlineOrderSubStatusDao.class, Collections.emptyList());
    map.put(LoyaltyDao.class, Collections.emptyList());
    map.put(WorkplaceDao.class, Collections.emptyList());
    map.put(WorkplaceTradeObjectDao.class, Collections.emptyList());
    map.put(WorkplaceTemplateDao.class, Collections.emptyList());
    map.put(UtmDao.class, Collections.emptyList());
    map.put(PurchaseOrderDocumentDao.class, Collections.emptyList());
    map.put(PurchaseOrderItemDao.class, Collections.emptyList());
    map.put(ReadNotificationDao.class, Collections.emptyList());
    map.put(InventoryDocumentDao.class, Collections.emptyList());
    map.put(InventoryItemDao.class, Collections.emptyList());
    map.put(ReceiptSessionDao.class, Collections.emptyList());
    map.put(TransactionDao.class, Collections.emptyList());
    map.put(OrganizationPropertyDao.class, Collections.emptyList());
    map.put(ReceiptTemplateDao.class, Collections.emptyList());
    map.put(ReceiptTemplatePictureDao.class, Collections.emptyList());
    map.put(PurchaseInvoiceDao.class, Collections.emptyList());
    map.put(PurchaseItemDao.class, Collections.emptyList());
    map.put(GoodDao.class, Collections.emptyList());
    map.put(ActionNomenclatureDao.class, Collections.emptyList());
    map.put(DocumentRegistrationResultDao.class, Collections.emptyList());
    map.put(KegOpeningDao.class, Collections.emptyList());
    map.put(CrptLogDao.class, Collections.emptyList());
    map.put(MarkCodeCzDao.class, Collections.emptyList());
    map.put(DisplacementDocumentDao.class, Collections.emptyList());
    map.put(DisplacementItemDao.class, Collections.emptyList());
    map.put(DocumentDao.class, Collections.emptyList());
    map.put(ScannerDao.class, Collections.emptyList());
    map.put(ScannerSettingStepDao.class, Collections.emptyList());
    map.put(ReplaceSymbolsDao.class, Collections.emptyList());
    map.put(ScannerImageDao.class, Collections.emptyList());
    map.put(PlaceholderDao.class, Collections.emptyList());
    map.put(ValvotraOrderDao.class, Collections.emptyList());
    map.put(EmployeeDao.class, Collections.emptyList());
    map.put(KktOperationDao.class, Collections.emptyList());
    map.put(ActionDao.class, Collections.emptyList());
    map.put(ActionTradeObjectDao.class, Collections.emptyList());
    map.put(JointGroupDao.class, Collections.emptyList());
    map.put(TerminalShiftDao.class, Collections.emptyList());
    map.put(OnlineOrderPaymentTransactionDao.class, Collections.emptyList());
    map.put(SoldMarkCodeDao.class, Collections.emptyList());
    // Returns the freshly built map; Room reads it while building the database.
    return map;
  }

  /**
   * Returns the CrptLogDao, constructing CrptLogDaoImpl with this database on the first call only.
   */
  @Override
  public final CrptLogDao crptLogDao() {
    if (crptLogDao != null) {
      return crptLogDao;
    } else {
      synchronized (this) {
        if (crptLogDao == null) {
          crptLogDao = new CrptLogDaoImpl(this);
        }
        return crptLogDao;
      }
    }
  }

  /**
   * Returns the UserDao backed by UserDaoImpl, built once and then read from the volatile field.
   */
  @Override
  public final UserDao userDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized (this) {
        if (userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  /**
   * Returns the KkmSettingDao; KkmSettingDaoImpl is created under the lock the first time it is
   * needed.
   */
  @Override
  public final KkmSettingDao kkmSettingDao() {
    if (kkmSettingDao != null) {
      return kkmSettingDao;
    } else {
      synchronized (this) {
        if (kkmSettingDao == null) {
          kkmSettingDao = new KkmSettingDaoImpl(this);
        }
        return kkmSettingDao;
      }
    }
  }

  /**
   * Returns the UtmDao, constructing UtmDaoImpl once and reusing it.
   */
  @Override
  public final UtmDao utmDao() {
    if (utmDao != null) {
      return utmDao;
    } else {
      synchronized (this) {
        if (utmDao == null) {
          utmDao = new UtmDaoImpl(this);
        }
        return utmDao;
      }
    }
  }

  /**
   * Returns the DisplacementDocumentDao backed by DisplacementDocumentDaoImpl, created lazily.
   */
  @Override
  public final DisplacementDocumentDao displacementDocumentDao() {
    if (displacementDocumentDao != null) {
      return displacementDocumentDao;
    } else {
      synchronized (this) {
        if (displacementDocumentDao == null) {
          displacementDocumentDao = new DisplacementDocumentDaoImpl(this);
        }
        return displacementDocumentDao;
      }
    }
  }

  /**
  * The implementation is the class VatDaoImpl. Only the field type decides which class is
  * constructed here.
  */
  @Override
  public final VatDao vatDao() {
    // Unlocked read of the volatile field; once set, it is the VatDaoImpl stored by an earlier
    // call and is returned without taking the lock.
    if (vatDao != null) {
      return vatDao;
    } else {
      synchronized (this) {
        if (vatDao == null) {
          vatDao = new VatDaoImpl(this);
        }
        return vatDao;
      }
    }
  }

  /**
   * Returns the DisplacementItemDao, constructing DisplacementItemDaoImpl on first use.
   */
  @Override
  public final DisplacementItemDao displacementItemDao() {
    if (displacementItemDao != null) {
      return displacementItemDao;
    } else {
      synchronized (this) {
        if (displacementItemDao == null) {
          displacementItemDao = new DisplacementItemDaoImpl(this);
        }
        return displacementItemDao;
      }
    }
  }

  /**
   * Returns the WorkplaceTemplateDao backed by WorkplaceTemplateDaoImpl, built once under the
   * lock.
   */
  @Override
  public final WorkplaceTemplateDao workplaceTemplateDao() {
    if (workplaceTemplateDao != null) {
      return workplaceTemplateDao;
    } else {
      synchronized (this) {
        if (workplaceTemplateDao == null) {
          workplaceTemplateDao = new WorkplaceTemplateDaoImpl(this);
        }
        return workplaceTemplateDao;
      }
    }
  }

  /**
   * Returns the DisplaySettingDao; DisplaySettingDaoImpl is constructed the first time and then
   * shared.
   */
  @Override
  public final DisplaySettingDao displaySettingDao() {
    if (displaySettingDao != null) {
      return displaySettingDao;
    } else {
      synchronized (this) {
        if (displaySettingDao == null) {
          displaySettingDao = new DisplaySettingDaoImpl(this);
        }
        return displaySettingDao;
      }
    }
  }

  /**
   * Returns the WorkplaceTradeObjectDao, creating WorkplaceTradeObjectDaoImpl lazily.
   */
  @Override
  public final WorkplaceTradeObjectDao workplaceTradeObjectDao() {
    if (workplaceTradeObjectDao != null) {
      return workplaceTradeObjectDao;
    } else {
      synchronized (this) {
        if (workplaceTradeObjectDao == null) {
          workplaceTradeObjectDao = new WorkplaceTradeObjectDaoImpl(this);
        }
        return workplaceTradeObjectDao;
      }
    }
  }

  /**
   * Returns the DocumentRegistrationResultDao backed by DocumentRegistrationResultDaoImpl, built
   * once.
   */
  @Override
  public final DocumentRegistrationResultDao documentRegistrationResultDao() {
    if (documentRegistrationResultDao != null) {
      return documentRegistrationResultDao;
    } else {
      synchronized (this) {
        if (documentRegistrationResultDao == null) {
          documentRegistrationResultDao = new DocumentRegistrationResultDaoImpl(this);
        }
        return documentRegistrationResultDao;
      }
    }
  }

  /**
   * Returns the WorkplaceDao, constructing WorkplaceDaoImpl under the lock on the first call.
   */
  @Override
  public final WorkplaceDao workplaceDao() {
    if (workplaceDao != null) {
      return workplaceDao;
    } else {
      synchronized (this) {
        if (workplaceDao == null) {
          workplaceDao = new WorkplaceDaoImpl(this);
        }
        return workplaceDao;
      }
    }
  }

  /**
  * documentDao() returns the DocumentDao interface from the dao package, while the instance it
  * builds is DocumentDaoImpl from app.db.dao.
  */
  @Override
  public final DocumentDao documentDao() {
    // Unlocked first check; a non-null value is the DocumentDaoImpl built by an earlier call, so
    // the lock is skipped.
    if (documentDao != null) {
      return documentDao;
    } else {
      synchronized (this) {
        if (documentDao == null) {
          documentDao = new DocumentDaoImpl(this);
        }
        return documentDao;
      }
    }
  }

  /**
   * Returns the EmployeeDao backed by EmployeeDaoImpl, created once and reused.
   */
  @Override
  public final EmployeeDao employeeDao() {
    if (employeeDao != null) {
      return employeeDao;
    } else {
      synchronized (this) {
        if (employeeDao == null) {
          employeeDao = new EmployeeDaoImpl(this);
        }
        return employeeDao;
      }
    }
  }

  /**
   * Returns the FeatureDao, constructing FeatureDaoImpl the first time the field is null.
   */
  @Override
  public final FeatureDao featureDao() {
    if (featureDao != null) {
      return featureDao;
    } else {
      synchronized (this) {
        if (featureDao == null) {
          featureDao = new FeatureDaoImpl(this);
        }
        return featureDao;
      }
    }
  }

  /**
   * Returns the GoodDao backed by GoodDaoImpl, built lazily with this database.
   */
  @Override
  public final GoodDao goodDao() {
    if (goodDao != null) {
      return goodDao;
    } else {
      synchronized (this) {
        if (goodDao == null) {
          goodDao = new GoodDaoImpl(this);
        }
        return goodDao;
      }
    }
  }

  /**
   * Returns the InventoryDocumentDao, creating InventoryDocumentDaoImpl once and sharing it.
   */
  @Override
  public final InventoryDocumentDao inventoryDocumentDao() {
    if (inventoryDocumentDao != null) {
      return inventoryDocumentDao;
    } else {
      synchronized (this) {
        if (inventoryDocumentDao == null) {
          inventoryDocumentDao = new InventoryDocumentDaoImpl(this);
        }
        return inventoryDocumentDao;
      }
    }
  }

  /**
   * Returns the InventoryItemDao backed by InventoryItemDaoImpl, constructed on first use.
   */
  @Override
  public final InventoryItemDao inventoryItemDao() {
    if (inventoryItemDao != null) {
      return inventoryItemDao;
    } else {
      synchronized (this) {
        if (inventoryItemDao == null) {
          inventoryItemDao = new InventoryItemDaoImpl(this);
        }
        return inventoryItemDao;
      }
    }
  }

  /**
   * Returns the JointGroupDao; JointGroupDaoImpl is built under the lock the first time.
   */
  @Override
  public final JointGroupDao jointGroupDao() {
    if (jointGroupDao != null) {
      return jointGroupDao;
    } else {
      synchronized (this) {
        if (jointGroupDao == null) {
          jointGroupDao = new JointGroupDaoImpl(this);
        }
        return jointGroupDao;
      }
    }
  }

  /**
   * Returns the KegOpeningDao, constructing KegOpeningDaoImpl once and reusing it.
   */
  @Override
  public final KegOpeningDao kegOpeningDao() {
    if (kegOpeningDao != null) {
      return kegOpeningDao;
    } else {
      synchronized (this) {
        if (kegOpeningDao == null) {
          kegOpeningDao = new KegOpeningDaoImpl(this);
        }
        return kegOpeningDao;
      }
    }
  }

  /**
   * Returns the KktOperationDao backed by KktOperationDaoImpl, created lazily.
   */
  @Override
  public final KktOperationDao kktOperationDao() {
    if (kktOperationDao != null) {
      return kktOperationDao;
    } else {
      synchronized (this) {
        if (kktOperationDao == null) {
          kktOperationDao = new KktOperationDaoImpl(this);
        }
        return kktOperationDao;
      }
    }
  }

  /**
   * Returns the LoyaltyDao, building LoyaltyDaoImpl on the first call only.
   */
  @Override
  public final LoyaltyDao loyaltyDao() {
    if (loyaltyDao != null) {
      return loyaltyDao;
    } else {
      synchronized (this) {
        if (loyaltyDao == null) {
          loyaltyDao = new LoyaltyDaoImpl(this);
        }
        return loyaltyDao;
      }
    }
  }

  /**
   * Returns the MarkCodeCzDao backed by MarkCodeCzDaoImpl, built once and shared.
   */
  @Override
  public final MarkCodeCzDao markCodeCzDao() {
    if (markCodeCzDao != null) {
      return markCodeCzDao;
    } else {
      synchronized (this) {
        if (markCodeCzDao == null) {
          markCodeCzDao = new MarkCodeCzDaoImpl(this);
        }
        return markCodeCzDao;
      }
    }
  }

  /**
   * Returns the NomenclatureBarcodeDao, constructing NomenclatureBarcodeDaoImpl the first time the
   * field is null.
   */
  @Override
  public final NomenclatureBarcodeDao nomenclatureBarcodeDao() {
    if (nomenclatureBarcodeDao != null) {
      return nomenclatureBarcodeDao;
    } else {
      synchronized (this) {
        if (nomenclatureBarcodeDao == null) {
          nomenclatureBarcodeDao = new NomenclatureBarcodeDaoImpl(this);
        }
        return nomenclatureBarcodeDao;
      }
    }
  }

  /**
   * Returns a NomenclatureFeaturesDao, plural, whose object is a NomenclatureFeatureDaoImpl,
   * singular, cached in nomenclatureFeaturesDao and created once under the lock.
   */
  @Override
  public final NomenclatureFeaturesDao nomenclatureFeaturesDao() {
    if (nomenclatureFeaturesDao != null) {
      return nomenclatureFeaturesDao;
    } else {
      synchronized (this) {
        if (nomenclatureFeaturesDao == null) {
          nomenclatureFeaturesDao = new NomenclatureFeatureDaoImpl(this);
        }
        return nomenclatureFeaturesDao;
      }
    }
  }
}
