package com.melrinia.cashdesk.android.db;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.db.dao.ActionDao;
import app.db.dao.ActionDaoImpl;
import app.db.dao.ActionNomenclatureDao;
import app.db.dao.ActionNomenclatureDao_Impl;
import app.db.dao.ActionEvneVexDao;
import app.db.dao.ActionEvneVexDaoImpl;
import app.db.dao.AlfaBoxedKkmDaoImpl;
import dao.CompositeGoodDaoImpl;
import app.db.dao.ContractorDaoImpl;
import app.db.dao.CrptLogDaoImpl;
import dao.DisplacementDocumentDaoImpl;
import dao.DisplacementItemDaoImpl;
import app.db.dao.DisplaySettingDaoImpl;
import app.db.dao.DocumentDao2;
import app.db.dao.DocumentRegistrationResultDaoImpl;
import app.db.dao.EmployeeDao2;
import app.db.dao.FeatureDaoImpl;
import app.db.dao.GoodDao2;
import app.db.dao.InventoryDocumentDaoImpl;
import app.db.dao.InventoryItemDaoImpl;
import app.db.dao.JointGroupDaoImpl;
import app.db.dao.KegOpeningDao2;
import app.db.dao.KkmSettingDaoImpl;
import app.db.dao.KktOperationDaoImpl;
import app.db.dao.LoyaltyDao2;
import dao.MarkCodeCzDaoImpl;
import app.db.dao.NomenclatureBarcodeDaoImpl;
import dao.NomenclatureDaoImpl;
import app.db.dao.NomenclatureFeatureDaoImpl;
import app.db.dao.CalretecDao;
import app.db.dao.OnlineOrderDao2;
import app.db.dao.OnlineOrderPaymentTransactionDao;
import app.db.dao.OnlineOrderPaymentTransactionDao2;
import app.db.dao.OnlineOrderSubStatusDao;
import app.db.dao.OnlineOrderSubStatusDao2;
import app.db.dao.OrganizationDao;
import app.db.dao.OrganizationDaoImpl;
import app.db.dao.OrganizationPropertyDao;
import app.db.dao.OrganizationPropertyDao2;
import app.db.dao.OrganizationsMemberDao;
import app.db.dao.OrganizationsMemberDaoImpl;
import app.db.dao.ValvotraOrderDao;
import app.db.dao.ValvotraOrderDao_Impl;
import app.db.dao.PrinterSettingDao;
import dao.PrinterSettingDaoImpl;
import app.db.dao.PurchaseInvoiceDao;
import app.db.dao.PurchaseInvoiceDao2;
import app.db.dao.PurchaseInvoiceItemDaoImpl;
import app.db.dao.PurchaseItemDao;
import dao.PurchaseOrderDocumentDao;
import dao.PurchaseOrderDocumentDaoImpl;
import app.db.dao.PurchaseOrderItemDao;
import dao.PurchaseOrderItemDaoImpl;
import app.db.dao.ReadNotificationDao;
import app.db.dao.ReadNotificationDaoImpl;
import app.db.dao.ReceiptDao;
import dao.ReceiptDaoImpl;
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
import app.db.dao.LorreRenDao;
import app.db.dao.LorreRenDaoImpl;
import app.db.dao.ScaleSettingDao;
import dao.ScaleSettingDaoImpl;
import app.db.dao.ScannerDao;
import app.db.dao.ScannerDaoImpl;
import app.db.dao.ScannerImageDao;
import app.db.dao.ScannerImageDao2;
import app.db.dao.ScannerSettingDao;
import app.db.dao.ScannerSettingDaoImpl;
import app.db.dao.ScannerSettingStepDao;
import app.db.dao.ScannerSettingStepDaoImpl;
import app.db.dao.SoldMarkCodeDao;
import app.db.dao.SoldMarkCodeDaoImpl;
import dao.TerminalSettingDao;
import dao.TerminalSettingDaoImpl;
import app.db.dao.TerminalShiftDao;
import app.db.dao.TerminalShiftDaoImpl;
import app.db.dao.EvneVexDaoImpl;
import app.db.dao.EvneVexMemberDaoImpl;
import app.db.dao.EvneVexNomenclatureDao;
import app.db.dao.EvneVexNomenclatureDaoImpl;
import app.db.dao.TransactionDaoImpl;
import app.db.dao.UnitDaoImpl;
import app.db.dao.UserDaoImpl;
import app.db.dao.UtmDaoImpl;
import dao.VatDaoImpl;
import app.db.dao.WorkplaceDaoImpl;
import app.db.dao.WorkplaceTemplateDao2;
import app.db.dao.WorkplaceEvneVexDaoImpl;
import java.util.HashMap;
import java.util.Set;

/**
 * Room database implementation. Each DAO is built lazily on first request and then cached in its
 * field for the life of this instance. The class also wipes every table and registers those tables
 * for change tracking.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * DAO fields are volatile so the unlocked first read in each accessor only sees fully
   * constructed DAOs. Without volatile, another thread could observe a non-null reference before
   * the constructor's writes are visible.
   */
  public volatile WorkplaceEvneVexDaoImpl workplaceEvneVexDao;

  public volatile WorkplaceTemplateDao2 workplaceTemplateDao;

  public volatile WorkplaceDaoImpl workplaceDao;

  public volatile UtmDaoImpl utmDao;

  public volatile PurchaseOrderDocumentDaoImpl purchaseOrderDocumentDao;

  public volatile PurchaseOrderItemDaoImpl purchaseOrderItemDao;

  public volatile ReadNotificationDaoImpl readNotificationDao;

  public volatile InventoryDocumentDaoImpl inventoryDocumentDao;

  public volatile InventoryItemDaoImpl inventoryItemDao;

  public volatile ReceiptSessionDaoImpl receiptSessionDao;

  public volatile TransactionDaoImpl transactionDao;

  public volatile OrganizationDaoImpl organizationDao;

  public volatile ReceiptTemplatePictureDaoImpl receiptTemplatePictureDao;

  public volatile ReceiptTemplateDaoImpl receiptTemplateDao;

  public volatile PurchaseInvoiceItemDaoImpl purchaseInvoiceItemDao;

  public volatile PurchaseInvoiceDao2 purchaseInvoiceDao;

  public volatile GoodDao2 goodDao;

  public volatile ActionDaoImpl actionDao;

  public volatile DocumentDao2 documentDao;

  public volatile KegOpeningDao2 kegOpeningDao;

  public volatile CrptLogDaoImpl crptLogDao;

  public volatile MarkCodeCzDaoImpl markCodeCzDao;

  public volatile DisplacementDocumentDaoImpl displacementDocumentDao;

  public volatile DisplacementItemDaoImpl displacementItemDao;

  public volatile DocumentRegistrationResultDaoImpl documentRegistrationResultDao;

  public volatile ScannerSettingDaoImpl scannerSettingDao;

  public volatile UserDaoImpl userDao;

  public volatile ScannerSettingStepDaoImpl scannerSettingStepDao;

  public volatile UnitDaoImpl unitDao;

  public volatile ReplaceSymbolsDaoImpl replaceSymbolsDao;

  public volatile VatDaoImpl vatDao;

  public volatile ScannerDaoImpl scannerDao;

  public volatile EvneVexDaoImpl evneVexDao;

  public volatile AlfaBoxedKkmDaoImpl alfaBoxedKkmDao;

  public volatile OrganizationPropertyDao2 organizationPropertyDao;

  public volatile ValvotraOrderDao_Impl valvotraOrderDao;

  public volatile EvneVexMemberDaoImpl evneVexMemberDao;

  public volatile EmployeeDao2 employeeDao;

  public volatile OrganizationsMemberDaoImpl organizationsMemberDao;

  public volatile KktOperationDaoImpl kktOperationDao;

  public volatile KkmSettingDaoImpl kkmSettingDao;

  public volatile ActionEvneVexDaoImpl actionEvneVexDao;

  public volatile PrinterSettingDaoImpl printerSettingDao;

  public volatile ActionNomenclatureDao_Impl actionNomenclatureDao;

  public volatile DisplaySettingDaoImpl displaySettingDao;

  public volatile JointGroupDaoImpl jointGroupDao;

  public volatile ScannerImageDao2 scannerImageDao;

  public volatile TerminalShiftDaoImpl terminalShiftDao;

  public volatile ScaleSettingDaoImpl scaleSettingDao;

  public volatile OnlineOrderDao2 onlineOrderDao;

  public volatile ContractorDaoImpl contractorDao;

  public volatile SoldMarkCodeDaoImpl soldMarkCodeDao;

  public volatile FeatureDaoImpl featureDao;

  public volatile RefsVersionDaoImpl refsVersionDao;

  public volatile NomenclatureDaoImpl nomenclatureDao;

  public volatile NomenclatureBarcodeDaoImpl nomenclatureBarcodeDao;

  public volatile CompositeGoodDaoImpl compositeGoodDao;

  public volatile EvneVexNomenclatureDaoImpl evneVexNomenclatureDao;

  public volatile NomenclatureFeatureDaoImpl nomenclatureFeatureDao;

  public volatile LorreRenDaoImpl lorreRenDao;

  public volatile OnlineOrderPaymentTransactionDao2 onlineOrderPaymentTransactionDao;

  public volatile TerminalSettingDaoImpl terminalSettingDao;

  public volatile ReceiptDaoImpl receiptDao;

  public volatile OnlineOrderSubStatusDao2 onlineOrderSubStatusDao;

  public volatile LoyaltyDao2 loyaltyDao;

  /**
   * All DAO accessors below follow the same double-checked pattern. A non-null cached field is
   * returned without locking. Otherwise the lock on this database object is taken and the field is
   * checked again.
   */
  @Override
  public final CalretecDao calretecDao() {
    // Fast path that avoids synchronization once the DAO exists.
    if (nomenclatureDao != null) {
      return nomenclatureDao;
    } else {
      // Locks on the database instance itself, so every accessor here shares one monitor.
      // Concurrent first calls for different DAOs are therefore serialized.
      synchronized(this) {
        // The second check is needed because another thread may have created the DAO while this
        // one waited for the lock. Without it two instances could be built and one would overwrite
        // the other.
        if(nomenclatureDao == null) {
          nomenclatureDao = new NomenclatureDaoImpl(this);
        }
        return nomenclatureDao;
      }
    }
  }

  @Override
  public final OnlineOrderPaymentTransactionDao onlineOrderPaymentTransactionDao() {
    if (onlineOrderPaymentTransactionDao != null) {
      return onlineOrderPaymentTransactionDao;
    } else {
      synchronized(this) {
        if(onlineOrderPaymentTransactionDao == null) {
          onlineOrderPaymentTransactionDao = new OnlineOrderPaymentTransactionDao2(this);
        }
        return onlineOrderPaymentTransactionDao;
      }
    }
  }

  @Override
  public final OnlineOrderSubStatusDao onlineOrderSubStatusDao() {
    if (onlineOrderSubStatusDao != null) {
      return onlineOrderSubStatusDao;
    } else {
      synchronized(this) {
        if(onlineOrderSubStatusDao == null) {
          onlineOrderSubStatusDao = new OnlineOrderSubStatusDao2(this);
        }
        return onlineOrderSubStatusDao;
      }
    }
  }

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

  @Override
  public final OrganizationPropertyDao organizationPropertyDao() {
    if (organizationPropertyDao != null) {
      return organizationPropertyDao;
    } else {
      synchronized(this) {
        if(organizationPropertyDao == null) {
          organizationPropertyDao = new OrganizationPropertyDao2(this);
        }
        return organizationPropertyDao;
      }
    }
  }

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

  @Override
  public final PurchaseInvoiceDao purchaseInvoiceDao() {
    if (purchaseInvoiceDao != null) {
      return purchaseInvoiceDao;
    } else {
      synchronized(this) {
        if(purchaseInvoiceDao == null) {
          purchaseInvoiceDao = new PurchaseInvoiceDao2(this);
        }
        return purchaseInvoiceDao;
      }
    }
  }

  /**
   * This accessor is backed by the purchaseInvoiceItemDao field and PurchaseInvoiceItemDaoImpl,
   * not by a field named after PurchaseItemDao.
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

  @Override
  public final LorreRenDao lorreRenDao() {
    if (lorreRenDao != null) {
      return lorreRenDao;
    } else {
      synchronized(this) {
        if(lorreRenDao == null) {
          lorreRenDao = new LorreRenDaoImpl(this);
        }
        return lorreRenDao;
      }
    }
  }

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

  @Override
  public final ScannerImageDao scannerImageDao() {
    if (scannerImageDao != null) {
      return scannerImageDao;
    } else {
      synchronized(this) {
        if(scannerImageDao == null) {
          scannerImageDao = new ScannerImageDao2(this);
        }
        return scannerImageDao;
      }
    }
  }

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

  @Override
  public final ActionEvneVexDao actionEvneVexDao() {
    if (actionEvneVexDao != null) {
      return actionEvneVexDao;
    } else {
      synchronized(this) {
        if(actionEvneVexDao == null) {
          actionEvneVexDao = new ActionEvneVexDaoImpl(this);
        }
        return actionEvneVexDao;
      }
    }
  }

  @Override
  public final EvneVexNomenclatureDao evneVexNomenclatureDao() {
    if (evneVexNomenclatureDao != null) {
      return evneVexNomenclatureDao;
    } else {
      synchronized(this) {
        if(evneVexNomenclatureDao == null) {
          evneVexNomenclatureDao = new EvneVexNomenclatureDaoImpl(this);
        }
        return evneVexNomenclatureDao;
      }
    }
  }

  /**
   * Deletes all rows from every table in one transaction, then compacts the database file. If any
   * DELETE throws, nothing is removed, because the transaction is never marked successful and is
   * rolled back.
   */
  @Override
  public final void clearAllTables() {
    // Room's check that throws when called on the main thread. This method does blocking disk
    // work, including VACUUM.
    super.assertNotMainThread();
    // Opened before the try block so the finally clause can always use _db. If opening fails, no
    // transaction has started and nothing needs ending.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Every table named in createInvalidationTracker must also be cleared here. A table added to
      // one list but not the other would survive a wipe or escape change tracking.
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `units`");
      _db.execSQL("DELETE FROM `vats`");
      _db.execSQL("DELETE FROM `trade_objects`");
      _db.execSQL("DELETE FROM `trade_objects_members`");
      _db.execSQL("DELETE FROM `organizations_members`");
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
      _db.execSQL("DELETE FROM `workplaces`");
      _db.execSQL("DELETE FROM `workplace_templates`");
      _db.execSQL("DELETE FROM `workplace_trade_object`");
      _db.execSQL("DELETE FROM `scale_settings`");
      _db.execSQL("DELETE FROM `display_setting`");
      _db.execSQL("DELETE FROM `scanner_setting`");
      _db.execSQL("DELETE FROM `utm`");
      _db.execSQL("DELETE FROM `purchase_order_documents`");
      _db.execSQL("DELETE FROM `purchase_order_items`");
      _db.execSQL("DELETE FROM `read_notifications_table`");
      _db.execSQL("DELETE FROM `inventory_documents`");
      _db.execSQL("DELETE FROM `inventory_items`");
      _db.execSQL("DELETE FROM `receipt_sessions`");
      _db.execSQL("DELETE FROM `transactions`");
      _db.execSQL("DELETE FROM `organization_properties`");
      _db.execSQL("DELETE FROM `receipt_templates`");
      _db.execSQL("DELETE FROM `receipt_template_pictures`");
      _db.execSQL("DELETE FROM `purchase_invoices`");
      _db.execSQL("DELETE FROM `purchase_invoice_item`");
      _db.execSQL("DELETE FROM `good`");
      _db.execSQL("DELETE FROM `action_nomenclature`");
      _db.execSQL("DELETE FROM `document_registration_result`");
      _db.execSQL("DELETE FROM `keg_opening`");
      _db.execSQL("DELETE FROM `crpt_logs`");
      _db.execSQL("DELETE FROM `mark_code_cz`");
      _db.execSQL("DELETE FROM `displacement_documents`");
      _db.execSQL("DELETE FROM `displacement_items`");
      _db.execSQL("DELETE FROM `documents`");
      _db.execSQL("DELETE FROM `scanners`");
      _db.execSQL("DELETE FROM `scanners_settings_steps`");
      _db.execSQL("DELETE FROM `replace_symbols`");
      _db.execSQL("DELETE FROM `scanner_images`");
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
      // Reached only if every DELETE succeeded. endTransaction commits only when this flag is set;
      // otherwise it rolls back.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, whether or not the deletes succeeded, so the connection is
      // not left holding an open transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had its own outer transaction, the
      // endTransaction above only closed the nested level and the connection is still in a
      // transaction, so compaction is skipped rather than failing.
      if (!_db.inTransaction()) {
        // Rebuilds the database file, which returns the pages freed by the deletes to the file
        // system. Without it the file keeps its size even though the tables are empty.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that tells observers and live queries when any of the listed tables change.
   * Each table name must match a table actually created in the database schema.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Empty because this database declares no shadow tables, such as full-text search content
    // tables. The initial capacity of 0 reflects that.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no database views are declared, so no view has to be mapped to the tables it
    // reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table list mirrors the order and set of tables cleared in clearAllTables. Queries
    // touching a table left out here would not be re-run when that table changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users","units","vats","trade_objects","trade_objects_members","organizations_members","organizations","kkm_settings","contractors","features","refs_version","calretec","nomenclature_barcodes","composite_goods","route_sheets","trade_object_nomenclature","nomenclature_features","terminal_settings","receipts","online_orders_substatuses","online_orders","printer_settings","loyalties","workplaces","workplace_templates","workplace_trade_object","scale_settings","display_setting","scanner_setting","utm","purchase_order_documents","purchase_order_items","read_notifications_table","inventory_documents","inventory_items","receipt_sessions","transactions","organization_properties","receipt_templates","receipt_template_pictures","purchase_invoices","purchase_invoice_item","good","action_nomenclature","document_registration_result","keg_opening","crpt_logs","mark_code_cz","displacement_documents","displacement_items","documents","scanners","scanners_settings_steps","replace_symbols","scanner_images","alfa_boxed_kkm","valvotra_orders","employees","kkt_operations","joint_groups","actions","action_trade_object","terminal_shift","online_order_payment_transactions","sold_mark_codes");
  }
}
