package com.melrinia.cashdesk.android.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.migrations.IndexedMigration;
import app.database.migrations.RoomSchemaMigration;

import app.db.dao.ActionDao;
import app.db.dao.ActionDaoImpl;
import app.db.dao.ActionNomenclatureDao;
import app.db.dao.ActionEvneVexDao;
import app.db.dao.ActionEvneVexDaoImpl;
import app.db.dao.AlfaBoxedKkmDaoImpl;
import app.db.dao.CompositeGoodDao;
import dao.CompositeGoodDaoImpl;
import app.db.dao.ContractorDao;
import app.db.dao.ContractorDaoImpl;
import app.db.dao.CrptLogDao;
import app.db.dao.CrptLogDaoImpl;
import app.db.dao.DisplacementDocumentDao;
import dao.DisplacementDocumentDaoImpl;
import app.db.dao.DisplacementItemDao;
import dao.DisplacementItemDaoImpl;
import app.db.dao.DisplaySettingDao;
import app.db.dao.DisplaySettingDaoImpl;
import dao.DocumentDao;
import app.db.dao.DocumentDao2;
import app.db.dao.DocumentRegistrationResultDao;
import app.db.dao.DocumentRegistrationResultDaoImpl;
import app.db.dao.EmployeeDao;
import app.db.dao.EmployeeDao2;
import app.db.dao.FeatureDao;
import app.db.dao.FeatureDaoImpl;
import dao.GoodDao;
import app.db.dao.GoodDao2;
import dao.InventoryDocumentDao;
import app.db.dao.InventoryDocumentDaoImpl;
import app.db.dao.InventoryItemDao;
import app.db.dao.InventoryItemDaoImpl;
import dao.JointGroupDao;
import app.db.dao.JointGroupDaoImpl;
import app.db.dao.KegOpeningDao;
import app.db.dao.KegOpeningDao2;
import dao.KkmSettingDao;
import app.db.dao.KkmSettingDaoImpl;
import app.db.dao.KktOperationDao;
import app.db.dao.KktOperationDaoImpl;
import app.db.dao.LoyaltyDao;
import app.db.dao.LoyaltyDao2;
import app.db.dao.MarkCodeCzDao;
import dao.MarkCodeCzDaoImpl;
import app.db.dao.NomenclatureBarcodeDao;
import app.db.dao.NomenclatureBarcodeDaoImpl;
import dao.NomenclatureDaoImpl;
import app.db.dao.NomenclatureFeatureDaoImpl;
import app.db.dao.NomenclatureFeaturesDao;
import app.db.dao.CalretecDao;
import app.db.dao.OnlineOrderDao;
import app.db.dao.OnlineOrderDao2;
import app.db.dao.OnlineOrderPaymentTransactionDao;
import app.db.dao.OnlineOrderPaymentTransactionDao2;
import app.db.dao.OnlineOrderSubStatusDao;
import app.db.dao.OnlineOrderSubStatusDao2;
import app.db.dao.OrganizationDao;
import app.db.dao.OrganizationDaoImpl;
import app.db.dao.OrganizationPropertyDao;
import app.db.dao.OrganizationsMemberDao;
import app.db.dao.OrganizationsMemberDaoImpl;
import app.db.dao.PlaceholderDao;
import app.db.dao.ValvotraOrderDao;
import app.db.dao.ValvotraOrderDao_Impl;
import app.db.dao.PrinterSettingDao;
import dao.PrinterSettingDaoImpl;
import app.db.dao.PurchaseInvoiceDao;
import app.db.dao.PurchaseItemDao;
import app.db.dao.PurchaseOrderDocumentDao;
import app.db.dao.PurchaseOrderItemDao;
import app.db.dao.ReadNotificationDao;
import app.db.dao.ReceiptDao;
import dao.ReceiptDaoImpl;
import app.db.dao.ReceiptSessionDao;
import app.db.dao.ReceiptTemplateDao;
import app.db.dao.ReceiptTemplatePictureDao;
import app.db.dao.RefsVersionDao;
import app.db.dao.RefsVersionDaoImpl;
import app.db.dao.ReplaceSymbolsDao;
import app.db.dao.LorreRenDao;
import app.db.dao.LorreRenDaoImpl;
import app.db.dao.ScaleSettingDao;
import dao.ScaleSettingDaoImpl;
import app.db.dao.ScannerDao;
import app.db.dao.ScannerImageDao;
import app.db.dao.ScannerSettingDao;
import app.db.dao.ScannerSettingDaoImpl;
import app.db.dao.ScannerSettingStepDao;
import app.db.dao.SoldMarkCodeDao;
import app.db.dao.SoldMarkCodeDaoImpl;
import dao.TerminalSettingDao;
import app.db.dao.TerminalSettingDao2;
import app.db.dao.TerminalShiftDao;
import app.db.dao.TerminalShiftDaoImpl;
import app.db.dao.EvneVexDao;
import app.db.dao.EvneVexDaoImpl;
import app.db.dao.EvneVexMemberDao;
import app.db.dao.EvneVexMemberDaoImpl;
import app.db.dao.EvneVexNomenclatureDao;
import app.db.dao.EvneVexNomenclatureDaoImpl;
import dao.TransactionDao;
import app.db.dao.TransactionDaoImpl;
import app.db.dao.UnitDao;
import app.db.dao.UnitDaoImpl;
import app.db.dao.UserDao;
import app.db.dao.UserDaoImpl;
import app.db.dao.UtmDao;
import app.db.dao.UtmDaoImpl;
import app.db.dao.VatDao;
import app.db.dao.VatDao2;
import dao.WorkplaceDao;
import app.db.dao.WorkplaceDaoImpl;
import app.db.dao.WorkplaceTemplateDao;
import app.db.dao.WorkplaceTemplateDao2;
import app.db.dao.WorkplaceEvneVexDao;
import app.db.dao.WorkplaceEvneVexDaoImpl;

// Room database implementation: each DAO is created lazily on first access
// (double-checked locking on the volatile field).
public final class AppDatabase_Impl extends AppDatabase {

    public volatile WorkplaceDaoImpl workplaceDao;

    public volatile WorkplaceEvneVexDaoImpl workplaceEvneVexDao;

    public volatile WorkplaceTemplateDao2 workplaceTemplateDao;

    public volatile UtmDaoImpl utmDao;

    public volatile InventoryDocumentDaoImpl inventoryDocumentDao;

    public volatile InventoryItemDaoImpl inventoryItemDao;

    public volatile TransactionDaoImpl transactionDao;

    public volatile GoodDao2 goodDao;

    public volatile DocumentRegistrationResultDaoImpl documentRegistrationResultDao;

    public volatile KegOpeningDao2 kegOpeningDao;

    public volatile CrptLogDaoImpl crptLogDao;

    public volatile MarkCodeCzDaoImpl markCodeCzDao;

    public volatile DisplacementDocumentDaoImpl displacementDocumentDao;

    public volatile DisplacementItemDaoImpl displacementItemDao;

    public volatile DocumentDao2 documentDao;

    public volatile UserDaoImpl userDao;

    public volatile UnitDaoImpl unitDao;

    public volatile VatDao2 vatDao;

    public volatile EvneVexDaoImpl evneVexDao;

    public volatile AlfaBoxedKkmDaoImpl placeholderDao;

    public volatile OrganizationDaoImpl organizationDao;

    public volatile ValvotraOrderDao_Impl valvotraOrderDao;

    public volatile EvneVexMemberDaoImpl evneVexMemberDao;

    public volatile EmployeeDao2 employeeDao;

    public volatile OrganizationsMemberDaoImpl organizationsMemberDao;

    public volatile KktOperationDaoImpl kktOperationDao;

    public volatile KkmSettingDaoImpl kkmSettingDao;

    public volatile ActionDaoImpl actionDao;

    public volatile PrinterSettingDaoImpl printerSettingDao;

    public volatile ActionEvneVexDaoImpl actionEvneVexDao;

    public volatile DisplaySettingDaoImpl displaySettingDao;

    public volatile JointGroupDaoImpl jointGroupDao;

    public volatile ScannerSettingDaoImpl scannerSettingDao;

    public volatile TerminalShiftDaoImpl terminalShiftDao;

    public volatile ScaleSettingDaoImpl scaleSettingDao;

    public volatile OnlineOrderPaymentTransactionDao2 onlineOrderPaymentTransactionDao;

    public volatile ContractorDaoImpl contractorDao;

    public volatile SoldMarkCodeDaoImpl soldMarkCodeDao;

    public volatile FeatureDaoImpl featureDao;

    public volatile RefsVersionDaoImpl refsVersionDao;

    public volatile NomenclatureDaoImpl nomenclatureDao;

    public volatile NomenclatureBarcodeDaoImpl nomenclatureBarcodeDao;

    public volatile CompositeGoodDaoImpl compositeGoodDao;

    public volatile EvneVexNomenclatureDaoImpl evneVexNomenclatureDao;

    public volatile NomenclatureFeatureDaoImpl nomenclatureFeaturesDao;

    public volatile LorreRenDaoImpl lorreRenDao;

    public volatile OnlineOrderDao2 onlineOrderDao;

    public volatile TerminalSettingDao2 terminalSettingDao;

    public volatile ReceiptDaoImpl receiptDao;

    public volatile OnlineOrderSubStatusDao2 onlineOrderSubStatusDao;

    public volatile LoyaltyDao2 loyaltyDao;

    /**
     * The first null check runs without a lock so that callers after initialisation never contend
     * on the monitor. Reading the field is only safe because it is volatile: a thread that sees a
     * non-null reference also sees the fully constructed object behind it.
     */
    @Override
    public final PlaceholderDao placeholderDao() {
        if (placeholderDao != null) {
            return placeholderDao;
        } else {
            // All lazy getters in this class lock the same monitor (the database instance), so two
            // different DAOs are never initialised at the same moment, even though each guards its
            // own field.
            synchronized (this) {
                // The second check is required because another thread may have created the
                // instance while this one waited for the lock. Without it, two instances could be
                // built and callers could end up holding different objects.
                if (placeholderDao == null) {
                    // The DAO receives this database as its owner, so it lives exactly as long as
                    // this instance and is created at most once per instance.
                    placeholderDao = new AlfaBoxedKkmDaoImpl(this);
                }
                // The field is returned while the lock is still held, so the value the caller
                // receives is always the one this block saw or wrote.
                return placeholderDao;
            }
        }
    }

    /**
     * Same double-checked lazy creation as placeholderDao(). The getters below follow this pattern
     * and differ only in the field and the implementation class.
     */
    @Override
    public final EvneVexDao evneVexDao() {
        if (evneVexDao != null) {
            return evneVexDao;
        } else {
            synchronized (this) {
                if (evneVexDao == null) {
                    evneVexDao = new EvneVexDaoImpl(this);
                }
                return evneVexDao;
            }
        }
    }

    /**
     * The field is typed with the concrete class, while the method returns the interface. Callers
     * therefore depend only on OnlineOrderPaymentTransactionDao.
     */
    @Override
    public final OnlineOrderPaymentTransactionDao onlineOrderPaymentTransactionDao() {
        if (onlineOrderPaymentTransactionDao != null) {
            return onlineOrderPaymentTransactionDao;
        } else {
            synchronized (this) {
                if (onlineOrderPaymentTransactionDao == null) {
                    onlineOrderPaymentTransactionDao = new OnlineOrderPaymentTransactionDao2(this);
                }
                return onlineOrderPaymentTransactionDao;
            }
        }
    }

    @Override
    public final EvneVexMemberDao evneVexMemberDao() {
        if (evneVexMemberDao != null) {
            return evneVexMemberDao;
        } else {
            synchronized (this) {
                if (evneVexMemberDao == null) {
                    evneVexMemberDao = new EvneVexMemberDaoImpl(this);
                }
                return evneVexMemberDao;
            }
        }
    }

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
     * Returns the migrations in the exact order listed. Arrays.asList gives a fixed-size list
     * backed by the array, so any caller that tries to add or remove elements gets
     * UnsupportedOperationException. New instances are built on every call, so no migration object
     * is shared between calls.
     */
    @Override
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // Each IndexedMigration and RoomSchemaMigration is distinguished only by its integer
        // argument. The same argument may appear in both classes, for example 21 for each. Keep
        // each pair unique within its class, or the same step would be registered twice.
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
     * No auto-migration specs are required, so the set is empty. A fresh mutable HashSet is
     * returned on every call, which means callers cannot affect later results by changing it.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * Every DAO interface is mapped to an empty list, meaning none of them needs a type converter.
     * Any DAO added to the database should get an entry here too. The map is rebuilt on each call.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(UserDao.class, Collections.emptyList());
        map.put(UnitDao.class, Collections.emptyList());
        map.put(VatDao.class, Collections.emptyList());
        map.put(EvneVexDao.class, Collections.emptyList());
        map.put(OrganizationDao.class, Collections.emptyList());
        map.put(EvneVexMemberDao.class, Collections.emptyList());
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
        map.put(EvneVexNomenclatureDao.class, Collections.emptyList());
        map.put(NomenclatureFeaturesDao.class, Collections.emptyList());
        map.put(LorreRenDao.class, Collections.emptyList());
        map.put(OnlineOrderDao.class, Collections.emptyList());
        map.put(TerminalSettingDao.class, Collections.emptyList());
        map.put(ReceiptDao.class, Collections.emptyList());
        map.put(OnlineOrderSubStatusDao.class, Collections.emptyList());
        map.put(LoyaltyDao.class, Collections.emptyList());
        map.put(WorkplaceDao.class, Collections.emptyList());
        map.put(WorkplaceEvneVexDao.class, Collections.emptyList());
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
        // PlaceholderDao is registered through its interface. Its implementation class is the one
        // stored in the placeholderDao field.
        map.put(PlaceholderDao.class, Collections.emptyList());
        map.put(ValvotraOrderDao.class, Collections.emptyList());
        map.put(EmployeeDao.class, Collections.emptyList());
        map.put(KktOperationDao.class, Collections.emptyList());
        map.put(ActionDao.class, Collections.emptyList());
        map.put(ActionEvneVexDao.class, Collections.emptyList());
        map.put(JointGroupDao.class, Collections.emptyList());
        map.put(TerminalShiftDao.class, Collections.emptyList());
        map.put(OnlineOrderPaymentTransactionDao.class, Collections.emptyList());
        map.put(SoldMarkCodeDao.class, Collections.emptyList());
        return map;
    }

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
     * The implementation is the class VatDao2, not a class with an Impl suffix. Only the field
     * type decides which class is constructed here.
     */
    @Override
    public final VatDao vatDao() {
        if (vatDao != null) {
            return vatDao;
        } else {
            synchronized (this) {
                if (vatDao == null) {
                    vatDao = new VatDao2(this);
                }
                return vatDao;
            }
        }
    }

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

    @Override
    public final WorkplaceTemplateDao workplaceTemplateDao() {
        if (workplaceTemplateDao != null) {
            return workplaceTemplateDao;
        } else {
            synchronized (this) {
                if (workplaceTemplateDao == null) {
                    workplaceTemplateDao = new WorkplaceTemplateDao2(this);
                }
                return workplaceTemplateDao;
            }
        }
    }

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

    @Override
    public final WorkplaceEvneVexDao workplaceEvneVexDao() {
        if (workplaceEvneVexDao != null) {
            return workplaceEvneVexDao;
        } else {
            synchronized (this) {
                if (workplaceEvneVexDao == null) {
                    workplaceEvneVexDao = new WorkplaceEvneVexDaoImpl(this);
                }
                return workplaceEvneVexDao;
            }
        }
    }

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
     * builds is DocumentDao2 from app.db.dao.
     */
    @Override
    public final DocumentDao documentDao() {
        if (documentDao != null) {
            return documentDao;
        } else {
            synchronized (this) {
                if (documentDao == null) {
                    documentDao = new DocumentDao2(this);
                }
                return documentDao;
            }
        }
    }

    @Override
    public final EmployeeDao employeeDao() {
        if (employeeDao != null) {
            return employeeDao;
        } else {
            synchronized (this) {
                if (employeeDao == null) {
                    employeeDao = new EmployeeDao2(this);
                }
                return employeeDao;
            }
        }
    }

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

    @Override
    public final GoodDao goodDao() {
        if (goodDao != null) {
            return goodDao;
        } else {
            synchronized (this) {
                if (goodDao == null) {
                    goodDao = new GoodDao2(this);
                }
                return goodDao;
            }
        }
    }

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

    @Override
    public final KegOpeningDao kegOpeningDao() {
        if (kegOpeningDao != null) {
            return kegOpeningDao;
        } else {
            synchronized (this) {
                if (kegOpeningDao == null) {
                    kegOpeningDao = new KegOpeningDao2(this);
                }
                return kegOpeningDao;
            }
        }
    }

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

    @Override
    public final LoyaltyDao loyaltyDao() {
        if (loyaltyDao != null) {
            return loyaltyDao;
        } else {
            synchronized (this) {
                if (loyaltyDao == null) {
                    loyaltyDao = new LoyaltyDao2(this);
                }
                return loyaltyDao;
            }
        }
    }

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
     * The method and field name are plural (nomenclatureFeaturesDao), while the implementation
     * class name is singular (NomenclatureFeatureDaoImpl). Keep both spellings exactly as they are
     * when referencing either one.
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
