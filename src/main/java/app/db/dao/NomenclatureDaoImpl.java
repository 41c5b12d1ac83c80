/*
 * Stores and reads nomenclature rows of the calretec table through Room, and every public call
 * returns its result through CoroutinesRoom.execute and a continuation. Writes go through two
 * adapters whose bind methods fill 36 positional placeholders from a NomenclatureEntity, turning
 * decimals, enums, the template and the status into text; the update adds a 37th placeholder for
 * its WHERE id. Reads acquire a pooled RoomSQLiteQuery, bind arguments strictly in placeholder
 * order, and hand it to a callable that turns cursor rows into entities. Most reads join
 * trade_object_nomenclature for a per-trade-object price and nomenclature_barcodes for extra
 * barcodes, then filter by organization, visibility, mark type, contractor and status; the paged
 * variants fetch 64 rows.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.core.ExtensionsKt;
import com.melrinia.cashdesk.android.core.beans.Template;
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType;
import com.melrinia.cashdesk.android.core.enums.GoodsType;
import com.melrinia.cashdesk.android.core.enums.MarkType;
import com.melrinia.cashdesk.android.core.enums.NomenclatureStatus;
import com.melrinia.cashdesk.android.core.enums.PaymentSubject;
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity;


import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the calretec table. The adapters are built once in the constructor and reused for
 * each write, while each read method builds and binds its own query on every call.
 */
public final class NomenclatureDaoImpl implements CalretecDao {
    /**
     * Database every call runs against. Writes pass true for the transaction flag of
     * CoroutinesRoom.execute; reads pass false together with a cancellation signal from DBUtil.
     */
    public final RoomDatabase __db;
    /**
     * Built in the constructor from NomenclatureInsertionAdapter; its INSERT OR REPLACE statement
     * replaces a row that clashes on a unique key instead of failing.
     */
    public final EntityInsertionAdapter<NomenclatureEntity> __insertionAdapterOfNomenclatureEntity;
    /**
     * Runs the UPDATE OR ABORT statement of NomenclatureUpdateAdapter; update calls its handle
     * inside an explicit transaction.
     */
    public final EntityDeletionOrUpdateAdapter<NomenclatureEntity> __updateAdapterOfNomenclatureEntity;
    /**
     * Turns the BigDecimal fields (VAT, purchase price, selling price, orgMemberPoints) into text
     * for binding, and the text back into BigDecimal when rows are read. The adapters check its
     * result for null and bind NULL in that case.
     */
    public final DatabaseConverters decimalConverter = new DatabaseConverters(0);
    /**
     * Reads use its stringToTemplate to rebuild the template column; writes turn the Template into
     * JSON with ExtensionsKt.toJson directly instead.
     */
    public final DatabaseConverters templateConverter = new DatabaseConverters(21);
    /**
     * Status is written as text from ExtensionsKt.toJson in both adapters. The queries compare the
     * status column against names wrapped in double quotes, so those literals must match the text
     * toJson writes for a status.
     */
    public final DatabaseConverters statusConverter = new DatabaseConverters(12);
    public final NomenclatureDeleteByOrganizationStatement clearStatement;
    public final NomenclatureDeleteVisibleHiddenStatement deleteStatement;

    /**
     * Writes one entity as a full row. Room takes the statement text from createQuery and calls
     * bind for each entity before executing it.
     */
    class NomenclatureInsertionAdapter extends EntityInsertionAdapter<NomenclatureEntity> {

        NomenclatureInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // Thirty-six columns and thirty-six placeholders; the placeholder index of each column
            // is its position in this list, and bind below relies on that order, so adding or
            // moving a column means renumbering every bind call after it and changing the update
            // adapter the same way.
            return "INSERT OR REPLACE INTO `calretec` (`id`,`organization_id`,`barcode`,`vendor_code`,`name`,`shortName`,`parent_id`,`vat_value`,`unit_code`,`purchase_price`,`selling_price`,`picture`,`weighted`,`grouped`,`payment_subject`,`adults_only`,`code`,`mark_type`,`gtin`,`plu_code`,`contractor_activity_type`,`contractor_id`,`custom`,`usage`,`type`,`country_code`,`customs_declaration`,`template`,`description`,`container`,`visible`,`orgMemberPoints`,`focused`,`status`,`expiration`,`expirationDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement supportSQLiteStatement, NomenclatureEntity nomenclatureEntity) {
            // The id is a primitive long, so it is always bound as a number and never as NULL.
            supportSQLiteStatement.bindLong(1, nomenclatureEntity.getId());
            // Every optional text column uses this shape: bindNull for a Java null, bindString
            // otherwise. The same shape repeats for each nullable column below.
            if (nomenclatureEntity.getOrganizationId() == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, nomenclatureEntity.getOrganizationId());
            }
            if (nomenclatureEntity.getBarcode() == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, nomenclatureEntity.getBarcode());
            }
            if (nomenclatureEntity.getVendorCode() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, nomenclatureEntity.getVendorCode());
            }
            if (nomenclatureEntity.getName() == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, nomenclatureEntity.getName());
            }
            if (nomenclatureEntity.getShortName() == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindString(6, nomenclatureEntity.getShortName());
            }
            // parent_id holds the id of the row this one sits under; the read queries use
            // parent_id IS NULL for top-level rows and parent_id = ? for the children of one row.
            if (nomenclatureEntity.getParentId() == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindLong(7, nomenclatureEntity.getParentId().longValue());
            }
            // VAT goes in as the text decimalToString returns; the same local value is reused for
            // the other three decimal columns at placeholders 10, 11 and 32.
            String value = NomenclatureDaoImpl.this.decimalConverter.decimalToString(nomenclatureEntity.getVatValue());
            if (value == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindString(8, value);
            }
            if (nomenclatureEntity.getUnitCode() == null) {
                supportSQLiteStatement.bindNull(9);
            } else {
                supportSQLiteStatement.bindLong(9, nomenclatureEntity.getUnitCode().longValue());
            }
            // Purchase price at placeholder 10 uses the same decimal converter; the read queries
            // return this column unchanged, unlike selling price.
            value = NomenclatureDaoImpl.this.decimalConverter.decimalToString(nomenclatureEntity.getPurchasePrice());
            if (value == null) {
                supportSQLiteStatement.bindNull(10);
            } else {
                supportSQLiteStatement.bindString(10, value);
            }
            // Selling price at 11 is the row's own price. The read queries that join
            // trade_object_nomenclature replace it through COALESCE with the trade object's price
            // whenever the joined link has one.
            value = NomenclatureDaoImpl.this.decimalConverter.decimalToString(nomenclatureEntity.getSellingPrice());
            if (value == null) {
                supportSQLiteStatement.bindNull(11);
            } else {
                supportSQLiteStatement.bindString(11, value);
            }
            // picture is a nullable Long and is stored as a number, unboxed only when present.
            if (nomenclatureEntity.getPicture() == null) {
                supportSQLiteStatement.bindNull(12);
            } else {
                supportSQLiteStatement.bindLong(12, nomenclatureEntity.getPicture().longValue());
            }
            // Booleans are stored as 1 or 0; the readers treat any nonzero integer as true, and
            // the SQL filters compare grouped, custom and visible against 1 and 0.
            supportSQLiteStatement.bindLong(13, nomenclatureEntity.getWeighted() ? 1 : 0);
            supportSQLiteStatement.bindLong(14, nomenclatureEntity.getGrouped() ? 1 : 0);
            // Enum columns go through the static name mappers at the bottom of the class; the null
            // check here means the mapper is reached only with a value.
            PaymentSubject paymentSubject = nomenclatureEntity.getPaymentSubject();
            if (paymentSubject == null) {
                supportSQLiteStatement.bindNull(15);
            } else {
                // paymentSubjectToString writes the enum name and stringToPaymentSubject reads the
                // same names back, so both switches must list the same constants with the same
                // text.
                supportSQLiteStatement.bindString(15, NomenclatureDaoImpl.paymentSubjectToString(NomenclatureDaoImpl.this, paymentSubject));
            }
            supportSQLiteStatement.bindLong(16, nomenclatureEntity.getAdultsOnly() ? 1 : 0);
            if (nomenclatureEntity.getCode() == null) {
                supportSQLiteStatement.bindNull(17);
            } else {
                supportSQLiteStatement.bindString(17, nomenclatureEntity.getCode());
            }
            // mark_type text must stay exactly the names markTypeToString writes, because the read
            // queries filter on the literals 'UNKNOWN' and 'ALCOHOL'.
            MarkType markType = nomenclatureEntity.getMarkType();
            if (markType == null) {
                supportSQLiteStatement.bindNull(18);
            } else {
                supportSQLiteStatement.bindString(18, NomenclatureDaoImpl.markTypeToString(NomenclatureDaoImpl.this, markType));
            }
            if (nomenclatureEntity.getGtin() == null) {
                supportSQLiteStatement.bindNull(19);
            } else {
                supportSQLiteStatement.bindString(19, nomenclatureEntity.getGtin());
            }
            if (nomenclatureEntity.getPluCode() == null) {
                supportSQLiteStatement.bindNull(20);
            } else {
                supportSQLiteStatement.bindString(20, nomenclatureEntity.getPluCode());
            }
            // Contractor activity type is stored by name through contractorActivityTypeToString; a
            // constant missing from that switch throws IllegalArgumentException and fails the
            // whole write.
            ContractorActivityType contractorActivityType = nomenclatureEntity.getContractorActivityType();
            if (contractorActivityType == null) {
                supportSQLiteStatement.bindNull(21);
            } else {
                supportSQLiteStatement.bindString(21, NomenclatureDaoImpl.contractorActivityTypeToString(NomenclatureDaoImpl.this, contractorActivityType));
            }
            // contractor_id is the column the contractorGoodsAllowed filter tests: with that flag
            // at 0 only rows whose contractor_id is NULL pass.
            if (nomenclatureEntity.getContractorId() == null) {
                supportSQLiteStatement.bindNull(22);
            } else {
                supportSQLiteStatement.bindLong(22, nomenclatureEntity.getContractorId().longValue());
            }
            // custom works together with trade_object_nomenclature in the reads: where the custom
            // check is active, a custom row passes only when linked to the given trade object and
            // not blocked.
            supportSQLiteStatement.bindLong(23, nomenclatureEntity.getCustom() ? 1 : 0);
            // usage is an int widened to long; queries whose ordering flag is bound to 1 sort on
            // it first.
            supportSQLiteStatement.bindLong(24, (long) nomenclatureEntity.getUsage());
            // The type name 'RECIPE' written through goodsTypeToString is the literal several
            // queries exclude.
            GoodsType type = nomenclatureEntity.getType();
            if (type == null) {
                supportSQLiteStatement.bindNull(25);
            } else {
                supportSQLiteStatement.bindString(25, NomenclatureDaoImpl.goodsTypeToString(NomenclatureDaoImpl.this, type));
            }
            if (nomenclatureEntity.getCountryCode() == null) {
                supportSQLiteStatement.bindNull(26);
            } else {
                supportSQLiteStatement.bindString(26, nomenclatureEntity.getCountryCode());
            }
            if (nomenclatureEntity.getCustomsDeclaration() == null) {
                supportSQLiteStatement.bindNull(27);
            } else {
                supportSQLiteStatement.bindString(27, nomenclatureEntity.getCustomsDeclaration());
            }
            // A null template binds NULL; otherwise the template is stored as its JSON text from
            // ExtensionsKt.toJson, and reads rebuild it through
            // templateConverter.stringToTemplate.
            Template template = nomenclatureEntity.getTemplate();
            NomenclatureDaoImpl.this.templateConverter.getClass();
            String json = template == null ? null : ExtensionsKt.toJson(template);
            if (json == null) {
                supportSQLiteStatement.bindNull(28);
            } else {
                supportSQLiteStatement.bindString(28, json);
            }
            if (nomenclatureEntity.getDescription() == null) {
                supportSQLiteStatement.bindNull(29);
            } else {
                supportSQLiteStatement.bindString(29, nomenclatureEntity.getDescription());
            }
            // container is stored as 1 or 0 like the other flags; the readers take it from a
            // column that comes after visible in their SELECT list.
            supportSQLiteStatement.bindLong(30, nomenclatureEntity.getContainer() ? 1 : 0);
            // visible is bound as 0 or 1, so rows written by this adapter never hold NULL in that
            // column.
            supportSQLiteStatement.bindLong(31, nomenclatureEntity.getVisible() ? 1 : 0);
            // orgMemberPoints reuses the decimal converter and the shared local, landing at
            // placeholder 32.
            value = NomenclatureDaoImpl.this.decimalConverter.decimalToString(nomenclatureEntity.getOrgMemberPoints());
            if (value == null) {
                supportSQLiteStatement.bindNull(32);
            } else {
                supportSQLiteStatement.bindString(32, value);
            }
            // focused feeds the focused DESC sort key of every ordered read, so within the same
            // grouped value focused rows come first.
            supportSQLiteStatement.bindLong(33, nomenclatureEntity.getFocused() ? 1 : 0);
            // Status is stored as JSON text; a null status binds NULL, and the status filters in
            // the reads let NULL through with an explicit IS NULL test.
            NomenclatureStatus status = nomenclatureEntity.getStatus();
            NomenclatureDaoImpl.this.statusConverter.getClass();
            json = status == null ? null : ExtensionsKt.toJson(status);
            if (json == null) {
                supportSQLiteStatement.bindNull(34);
            } else {
                supportSQLiteStatement.bindString(34, json);
            }
            if (nomenclatureEntity.getExpiration() == null) {
                supportSQLiteStatement.bindNull(35);
            } else {
                supportSQLiteStatement.bindString(35, nomenclatureEntity.getExpiration());
            }
            // expirationDate is a nullable Long stored as a number; the last placeholder of the
            // insert statement.
            if (nomenclatureEntity.getExpirationDate() == null) {
                supportSQLiteStatement.bindNull(36);
            } else {
                supportSQLiteStatement.bindLong(36, nomenclatureEntity.getExpirationDate().longValue());
            }
        }
    }

    /**
     * Same row layout as the insertion adapter, but overwrites an existing row matched by id
     * instead of adding one.
     */
    class NomenclatureUpdateAdapter extends EntityDeletionOrUpdateAdapter<NomenclatureEntity> {

        NomenclatureUpdateAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // Thirty-six SET placeholders plus one for WHERE id, 37 in total; OR ABORT makes a
            // constraint conflict fail the statement and undo its change instead of replacing a
            // row.
            return "UPDATE OR ABORT `calretec` SET `id` = ?,`organization_id` = ?,`barcode` = ?,`vendor_code` = ?,`name` = ?,`shortName` = ?,`parent_id` = ?,`vat_value` = ?,`unit_code` = ?,`purchase_price` = ?,`selling_price` = ?,`picture` = ?,`weighted` = ?,`grouped` = ?,`payment_subject` = ?,`adults_only` = ?,`code` = ?,`mark_type` = ?,`gtin` = ?,`plu_code` = ?,`contractor_activity_type` = ?,`contractor_id` = ?,`custom` = ?,`usage` = ?,`type` = ?,`country_code` = ?,`customs_declaration` = ?,`template` = ?,`description` = ?,`container` = ?,`visible` = ?,`orgMemberPoints` = ?,`focused` = ?,`status` = ?,`expiration` = ?,`expirationDate` = ? WHERE `id` = ?";
        }

        @Override
        public final void bind(SupportSQLiteStatement supportSQLiteStatement, NomenclatureEntity nomenclatureEntity) {
            // Setting id to its own value keeps the SET list complete without moving the row to a
            // new key.
            supportSQLiteStatement.bindLong(1, nomenclatureEntity.getId());
            if (nomenclatureEntity.getOrganizationId() == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, nomenclatureEntity.getOrganizationId());
            }
            if (nomenclatureEntity.getBarcode() == null) {
                supportSQLiteStatement.bindNull(3);
            } else {
                supportSQLiteStatement.bindString(3, nomenclatureEntity.getBarcode());
            }
            if (nomenclatureEntity.getVendorCode() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, nomenclatureEntity.getVendorCode());
            }
            if (nomenclatureEntity.getName() == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, nomenclatureEntity.getName());
            }
            if (nomenclatureEntity.getShortName() == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindString(6, nomenclatureEntity.getShortName());
            }
            if (nomenclatureEntity.getParentId() == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindLong(7, nomenclatureEntity.getParentId().longValue());
            }
            String value = NomenclatureDaoImpl.this.decimalConverter.decimalToString(nomenclatureEntity.getVatValue());
            if (value == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindString(8, value);
            }
            if (nomenclatureEntity.getUnitCode() == null) {
                supportSQLiteStatement.bindNull(9);
            } else {
                supportSQLiteStatement.bindLong(9, nomenclatureEntity.getUnitCode().longValue());
            }
            value = NomenclatureDaoImpl.this.decimalConverter.decimalToString(nomenclatureEntity.getPurchasePrice());
            if (value == null) {
                supportSQLiteStatement.bindNull(10);
            } else {
                supportSQLiteStatement.bindString(10, value);
            }
            value = NomenclatureDaoImpl.this.decimalConverter.decimalToString(nomenclatureEntity.getSellingPrice());
            if (value == null) {
                supportSQLiteStatement.bindNull(11);
            } else {
                supportSQLiteStatement.bindString(11, value);
            }
            if (nomenclatureEntity.getPicture() == null) {
                supportSQLiteStatement.bindNull(12);
            } else {
                supportSQLiteStatement.bindLong(12, nomenclatureEntity.getPicture().longValue());
            }
            supportSQLiteStatement.bindLong(13, nomenclatureEntity.getWeighted() ? 1 : 0);
            supportSQLiteStatement.bindLong(14, nomenclatureEntity.getGrouped() ? 1 : 0);
            PaymentSubject paymentSubject = nomenclatureEntity.getPaymentSubject();
            if (paymentSubject == null) {
                supportSQLiteStatement.bindNull(15);
            } else {
                supportSQLiteStatement.bindString(15, NomenclatureDaoImpl.paymentSubjectToString(NomenclatureDaoImpl.this, paymentSubject));
            }
            supportSQLiteStatement.bindLong(16, nomenclatureEntity.getAdultsOnly() ? 1 : 0);
            if (nomenclatureEntity.getCode() == null) {
                supportSQLiteStatement.bindNull(17);
            } else {
                supportSQLiteStatement.bindString(17, nomenclatureEntity.getCode());
            }
            MarkType markType = nomenclatureEntity.getMarkType();
            if (markType == null) {
                supportSQLiteStatement.bindNull(18);
            } else {
                supportSQLiteStatement.bindString(18, NomenclatureDaoImpl.markTypeToString(NomenclatureDaoImpl.this, markType));
            }
            if (nomenclatureEntity.getGtin() == null) {
                supportSQLiteStatement.bindNull(19);
            } else {
                supportSQLiteStatement.bindString(19, nomenclatureEntity.getGtin());
            }
            if (nomenclatureEntity.getPluCode() == null) {
                supportSQLiteStatement.bindNull(20);
            } else {
                supportSQLiteStatement.bindString(20, nomenclatureEntity.getPluCode());
            }
            ContractorActivityType contractorActivityType = nomenclatureEntity.getContractorActivityType();
            if (contractorActivityType == null) {
                supportSQLiteStatement.bindNull(21);
            } else {
                supportSQLiteStatement.bindString(21, NomenclatureDaoImpl.contractorActivityTypeToString(NomenclatureDaoImpl.this, contractorActivityType));
            }
            if (nomenclatureEntity.getContractorId() == null) {
                supportSQLiteStatement.bindNull(22);
            } else {
                supportSQLiteStatement.bindLong(22, nomenclatureEntity.getContractorId().longValue());
            }
            supportSQLiteStatement.bindLong(23, nomenclatureEntity.getCustom() ? 1 : 0);
            supportSQLiteStatement.bindLong(24, (long) nomenclatureEntity.getUsage());
            GoodsType type = nomenclatureEntity.getType();
            if (type == null) {
                supportSQLiteStatement.bindNull(25);
            } else {
                supportSQLiteStatement.bindString(25, NomenclatureDaoImpl.goodsTypeToString(NomenclatureDaoImpl.this, type));
            }
            if (nomenclatureEntity.getCountryCode() == null) {
                supportSQLiteStatement.bindNull(26);
            } else {
                supportSQLiteStatement.bindString(26, nomenclatureEntity.getCountryCode());
            }
            if (nomenclatureEntity.getCustomsDeclaration() == null) {
                supportSQLiteStatement.bindNull(27);
            } else {
                supportSQLiteStatement.bindString(27, nomenclatureEntity.getCustomsDeclaration());
            }
            Template template = nomenclatureEntity.getTemplate();
            NomenclatureDaoImpl.this.templateConverter.getClass();
            String json = template == null ? null : ExtensionsKt.toJson(template);
            if (json == null) {
                supportSQLiteStatement.bindNull(28);
            } else {
                supportSQLiteStatement.bindString(28, json);
            }
            if (nomenclatureEntity.getDescription() == null) {
                supportSQLiteStatement.bindNull(29);
            } else {
                supportSQLiteStatement.bindString(29, nomenclatureEntity.getDescription());
            }
            supportSQLiteStatement.bindLong(30, nomenclatureEntity.getContainer() ? 1 : 0);
            supportSQLiteStatement.bindLong(31, nomenclatureEntity.getVisible() ? 1 : 0);
            value = NomenclatureDaoImpl.this.decimalConverter.decimalToString(nomenclatureEntity.getOrgMemberPoints());
            if (value == null) {
                supportSQLiteStatement.bindNull(32);
            } else {
                supportSQLiteStatement.bindString(32, value);
            }
            supportSQLiteStatement.bindLong(33, nomenclatureEntity.getFocused() ? 1 : 0);
            NomenclatureStatus status = nomenclatureEntity.getStatus();
            NomenclatureDaoImpl.this.statusConverter.getClass();
            json = status == null ? null : ExtensionsKt.toJson(status);
            if (json == null) {
                supportSQLiteStatement.bindNull(34);
            } else {
                supportSQLiteStatement.bindString(34, json);
            }
            if (nomenclatureEntity.getExpiration() == null) {
                supportSQLiteStatement.bindNull(35);
            } else {
                supportSQLiteStatement.bindString(35, nomenclatureEntity.getExpiration());
            }
            if (nomenclatureEntity.getExpirationDate() == null) {
                supportSQLiteStatement.bindNull(36);
            } else {
                supportSQLiteStatement.bindLong(36, nomenclatureEntity.getExpirationDate().longValue());
            }
            // The WHERE id repeats the id set at 1; if no row has that id, the statement changes
            // nothing and raises no error.
            supportSQLiteStatement.bindLong(37, nomenclatureEntity.getId());
        }
    }

    /**
     * Wires every adapter and statement to the RoomDatabase passed in, so writes and reads share
     * that database's connections and transaction state.
     */
    public NomenclatureDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfNomenclatureEntity = new NomenclatureInsertionAdapter(roomDatabase);
        new NomenclatureDeleteAdapter(roomDatabase);
        this.__updateAdapterOfNomenclatureEntity = new NomenclatureUpdateAdapter(roomDatabase);
        new NomenclatureUsageUpdateStatement(roomDatabase);
        this.clearStatement = new NomenclatureDeleteByOrganizationStatement(roomDatabase);
        this.deleteStatement = new NomenclatureDeleteVisibleHiddenStatement(roomDatabase);
    }

    @Override
    public Object insert(NomenclatureEntity nomenclatureEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new NomenclatureInsertTask(this, nomenclatureEntity), continuation);
    }

    @Override
    public Object deleteHidden(String organizationId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new DeleteByStringCallable(this, organizationId), continuation);
    }

    @Override
    public Object insert(List<NomenclatureEntity> list, Continuation<? super Unit> continuation) {
        return CalretecDao.DefaultImpls.insert(this, list, continuation);
    }

    @Override
    public Object update(NomenclatureEntity nomenclatureEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // beginTransaction, setTransactionSuccessful and endTransaction must stay in this
                // order: if handle throws, setTransactionSuccessful is skipped and endTransaction
                // in the finally rolls the change back.
                NomenclatureDaoImpl.this.__db.beginTransaction();
                try {
                    NomenclatureDaoImpl.this.__updateAdapterOfNomenclatureEntity.handle(nomenclatureEntity);
                    NomenclatureDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NomenclatureDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByOrganization(String organizationId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new StringKeyDeleteCallable(this, organizationId), continuation);
    }

    @Override
    public Object findByBarcode(String barcode, String organizationId, Continuation<? super List<NomenclatureEntity>> continuation) {
        // The LEFT JOIN on nomenclature_barcodes yields one row per extra barcode, and DISTINCT
        // folds those copies back into one. The match is a substring: '460' finds '4601234'
        // through either column. No status, description or expiration column is selected, and no
        // trade object is joined, so prices are the row's own.
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire("\n        SELECT DISTINCT " + "\n" + "                n.id," + "\n" + "                n.organization_id," + "\n" + "                n.barcode," + "\n" + "                n.vendor_code," + "\n" + "                n.name," + "\n" + "                n.shortName," + "\n" + "                n.parent_id," + "\n" + "                n.vat_value," + "\n" + "                n.unit_code," + "\n" + "                n.purchase_price," + "\n" + "                n.selling_price," + "\n" + "                n.picture," + "\n" + "                n.weighted," + "\n" + "                n.grouped," + "\n" + "                n.payment_subject," + "\n" + "                n.adults_only," + "\n" + "                n.code," + "\n" + "                n.mark_type," + "\n" + "                n.gtin," + "\n" + "                n.plu_code," + "\n" + "                n.contractor_activity_type," + "\n" + "                n.contractor_id," + "\n" + "                n.custom," + "\n" + "                n.type," + "\n" + "                n.country_code," + "\n" + "                n.customs_declaration," + "\n" + "                n.template," + "\n" + "                n.visible," + "\n" + "                n.container," + "\n" + "                n.focused," + "\n" + "                n.orgMemberPoints," + "\n" + "                n.usage" + "\n" + "        FROM calretec n" + "\n" + "            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id " + "\n" + "        WHERE (custom = 0) " + " " + "\n" + "            AND (visible = 1 OR visible = NULL) " + "\n" + "            AND (n.barcode LIKE '%' || ? || '%' OR nb.barcode LIKE '%' || ? || '%')" + "\n" + "            AND n.organization_id = ? " + "\n" + "            AND type != 'RECIPE'" + "\n" + "    ", 3);
        // The same barcode fills both LIKE slots, 1 for n.barcode and 2 for nb.barcode. A null
        // barcode makes '%' || NULL || '%' NULL, so neither LIKE holds and the result is empty.
        if (barcode == null) {
            sQLiteQuery.bindNull(1);
        } else {
            sQLiteQuery.bindString(1, barcode);
        }
        if (barcode == null) {
            sQLiteQuery.bindNull(2);
        } else {
            sQLiteQuery.bindString(2, barcode);
        }
        // organization_id = NULL is never true in SQL, so a null organization id also yields no
        // rows.
        if (organizationId == null) {
            sQLiteQuery.bindNull(3);
        } else {
            sQLiteQuery.bindString(3, organizationId);
        }
        // Read path: false for the transaction flag since nothing is written, and a new
        // cancellation signal from DBUtil.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<NomenclatureEntity>>() {
            @Override
            public List<NomenclatureEntity> call() throws Exception {
                NomenclatureDaoImpl dao = NomenclatureDaoImpl.this;
                // maybeCopy false reads straight from the database cursor, and the null argument
                // passes no cancellation signal to the cursor query.
                Cursor query = DBUtil.query(dao.__db, sQLiteQuery, false, null);
                try {
                    // Columns are read by their position in the SELECT list above
                    ArrayList<NomenclatureEntity> arrayList = new ArrayList<>(query.getCount());
                    // Column indexes 0 to 31 follow the SELECT list above, with usage last and no
                    // status; the other queries select status after usage at 32, so their indexes
                    // differ from these.
                    while (query.moveToNext()) {
                        long id = query.getLong(0);
                        // Each nullable column is tested with isNull before reading, so a SQL NULL
                        // becomes a Java null instead of a default value.
                        String entityOrganizationId = query.isNull(1) ? null : query.getString(1);
                        String entityBarcode = query.isNull(2) ? null : query.getString(2);
                        String vendorCode = query.isNull(3) ? null : query.getString(3);
                        String name = query.isNull(4) ? null : query.getString(4);
                        String shortName = query.isNull(5) ? null : query.getString(5);
                        // parent_id comes back as a boxed Long, null for a top-level row.
                        Long parentId = query.isNull(6) ? null : Long.valueOf(query.getLong(6));
                        String vatText = query.isNull(7) ? null : query.getString(7);
                        // stringToDecimal turns the stored text back into BigDecimal; null text is
                        // passed straight in.
                        BigDecimal vatValue = dao.decimalConverter.stringToDecimal(vatText);
                        Long unitCode = query.isNull(8) ? null : Long.valueOf(query.getLong(8));
                        BigDecimal purchasePrice = dao.decimalConverter.stringToDecimal(query.isNull(9) ? null : query.getString(9));
                        BigDecimal sellingPrice = dao.decimalConverter.stringToDecimal(query.isNull(10) ? null : query.getString(10));
                        Long picture = query.isNull(11) ? null : Long.valueOf(query.getLong(11));
                        // Boolean columns are read as nonzero-is-true, the inverse of the 1 or 0
                        // the adapters write.
                        boolean weighted = query.getInt(12) != 0;
                        boolean grouped = query.getInt(13) != 0;
                        // Enum text is read without an isNull test; the mappers return null for
                        // null text and throw IllegalArgumentException for any name they don't
                        // list, which fails the whole result.
                        PaymentSubject paymentSubject = NomenclatureDaoImpl.stringToPaymentSubject(dao, query.getString(14));
                        boolean adultsOnly = query.getInt(15) != 0;
                        String code = query.isNull(16) ? null : query.getString(16);
                        MarkType markType = NomenclatureDaoImpl.stringToMarkType(dao, query.getString(17));
                        String gtin = query.isNull(18) ? null : query.getString(18);
                        String pluCode = query.isNull(19) ? null : query.getString(19);
                        ContractorActivityType contractorActivityType = NomenclatureDaoImpl.stringToContractorActivityType(dao, query.getString(20));
                        Long contractorId = query.isNull(21) ? null : Long.valueOf(query.getLong(21));
                        boolean custom = query.getInt(22) != 0;
                        // Goods type at 23; rows of type 'RECIPE' never reach here because the
                        // WHERE clause excludes them.
                        GoodsType type = NomenclatureDaoImpl.stringToGoodsType(dao, query.getString(23));
                        String countryCode = query.isNull(24) ? null : query.getString(24);
                        String customsDeclaration = query.isNull(25) ? null : query.getString(25);
                        String templateText = query.isNull(26) ? null : query.getString(26);
                        // The template text is rebuilt into a Template by the template converter;
                        // null text is passed straight in.
                        Template template = dao.templateConverter.stringToTemplate(templateText);
                        // visible is read at 27 and container at 28, matching the SELECT order,
                        // while the constructor takes container before visible.
                        boolean visible = query.getInt(27) != 0;
                        boolean container = query.getInt(28) != 0;
                        boolean focused = query.getInt(29) != 0;
                        // orgMemberPoints at 30 goes back through the decimal converter like VAT
                        // and the prices.
                        BigDecimal orgMemberPoints = dao.decimalConverter.stringToDecimal(query.isNull(30) ? null : query.getString(30));
                        // usage is the last selected column, at index 31.
                        int usage = query.getInt(31);
                        // Description, status, expiration and expirationDate are not selected, so
                        // they are passed as null; the null right after template fills the
                        // description slot.
                        arrayList.add(new NomenclatureEntity(id, entityOrganizationId, entityBarcode, vendorCode, name, shortName, parentId, vatValue, unitCode, purchasePrice, sellingPrice, picture, weighted, grouped, paymentSubject, adultsOnly, code, markType, gtin, pluCode, contractorActivityType, contractorId, custom, usage, type, countryCode, customsDeclaration, template, null, container, visible, orgMemberPoints, focused, null, null, null));
                    }
                    // A cursor with no rows gives an empty list, not null.
                    return arrayList;
                } finally {
                    // The finally closes the cursor and releases the pooled query even when
                    // mapping throws, for example on an unknown enum name.
                    query.close();
                    sQLiteQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object searchByGtin(String tobjId, String gtin, String organizationId, boolean unknownGoodsAllowed, boolean alcoholGoodsAllowed, boolean contractorGoodsAllowed, boolean showInactive, boolean showWithdrawn, Continuation<? super List<NomenclatureEntity>> continuation) {
        // COALESCE(ton.selling_price, n.selling_price) takes the trade object price if the joined
        // link has one and the row's own price otherwise; the result keeps the name selling_price.
        // Custom rows pass only when linked to this trade object and not blocked. Placeholders in
        // order: trade object, gtin, organization, three filter flags, then five status slots.
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire("\n        SELECT DISTINCT " + "\n" + "                n.id," + "\n" + "                n.organization_id," + "\n" + "                n.barcode," + "\n" + "                n.vendor_code," + "\n" + "                n.name," + "\n" + "                n.shortName," + "\n" + "                n.parent_id," + "\n" + "                n.vat_value," + "\n" + "                n.unit_code," + "\n" + "                n.purchase_price," + "\n" + "                COALESCE(ton.selling_price, n.selling_price) AS selling_price," + "\n" + "                n.picture," + "\n" + "                n.weighted," + "\n" + "                n.grouped," + "\n" + "                n.payment_subject," + "\n" + "                n.adults_only," + "\n" + "                n.code," + "\n" + "                n.mark_type," + "\n" + "                n.gtin," + "\n" + "                n.plu_code," + "\n" + "                n.contractor_activity_type," + "\n" + "                n.contractor_id," + "\n" + "                n.custom," + "\n" + "                n.type," + "\n" + "                n.country_code," + "\n" + "                n.customs_declaration," + "\n" + "                n.template," + "\n" + "                n.visible," + "\n" + "                n.container," + "\n" + "                n.focused," + "\n" + "                n.orgMemberPoints," + "\n" + "                n.usage," + "\n" + "                n.status" + "\n" + "        FROM calretec n" + "\n" + "            LEFT JOIN trade_object_nomenclature ton " + "\n" + "                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? " + "\n" + "            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id " + "\n" + "        WHERE (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0)) " + "\n" + "            AND (visible = 1 OR visible = NULL)" + "\n" + "            AND n.gtin LIKE '%' || ? || '%'" + "\n" + "            AND n.organization_id = ? " + "\n" + "            AND (? = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) " + "\n" + "            AND (? = 1 OR n.mark_type != 'ALCOHOL') " + "\n" + "            AND (? = 1 OR n.contractor_id is null) " + "\n" + "            AND (" + "\n" + "            CASE " + "\n" + "                WHEN ? AND ? THEN 1 = 1" + "\n" + "                WHEN NOT ? AND NOT ? THEN " + "\n" + "                    (n.status != '\"NOT_ACTIVE\"' AND n.status != '\"WITHDRAWN\"') OR n.status IS NULL" + "\n" + "                WHEN NOT ? THEN " + "\n" + "                    (n.status != '\"NOT_ACTIVE\"' OR n.status IS NULL)" + "\n" + "                ELSE " + "\n" + "                    (n.status != '\"WITHDRAWN\"' OR n.status IS NULL)" + "\n" + "            END" + "\n" + "        )" + "\n" + "    ", 11);
        // With a null trade object id the join condition trade_object_id = NULL never holds, so
        // every ton column is NULL: custom rows drop out and each price falls back to the row's
        // own.
        if (tobjId == null) {
            sQLiteQuery.bindNull(1);
        } else {
            sQLiteQuery.bindString(1, tobjId);
        }
        // A null gtin makes the LIKE pattern NULL and the result empty.
        if (gtin == null) {
            sQLiteQuery.bindNull(2);
        } else {
            sQLiteQuery.bindString(2, gtin);
        }
        if (organizationId == null) {
            sQLiteQuery.bindNull(3);
        } else {
            sQLiteQuery.bindString(3, organizationId);
        }
        // The flags become 1 or 0 for the '? = 1 OR ...' tests, where 1 switches a filter off.
        // With unknownGoodsAllowed 0 only mark types 'UNKNOWN' and 'ALCOHOL' pass; with
        // alcoholGoodsAllowed also 0 only 'UNKNOWN' is left. A NULL mark_type fails each of these
        // tests whose flag is 0.
        sQLiteQuery.bindLong(4, unknownGoodsAllowed ? 1 : 0);
        sQLiteQuery.bindLong(5, alcoholGoodsAllowed ? 1 : 0);
        // contractorGoodsAllowed 0 keeps only rows with no contractor_id.
        sQLiteQuery.bindLong(6, contractorGoodsAllowed ? 1 : 0);
        // The status CASE reads its five slots as showInactive, showWithdrawn, showInactive,
        // showWithdrawn, showInactive. Both 1 accept every row; both 0 drop NOT_ACTIVE and
        // WITHDRAWN; showInactive 0 alone drops NOT_ACTIVE; showWithdrawn 0 alone drops WITHDRAWN.
        // A NULL status passes in every branch.
        long j = (long) (showInactive ? 1 : 0);
        sQLiteQuery.bindLong(7, j);
        long j2 = (long) (showWithdrawn ? 1 : 0);
        sQLiteQuery.bindLong(8, j2);
        sQLiteQuery.bindLong(9, j);
        sQLiteQuery.bindLong(10, j2);
        sQLiteQuery.bindLong(11, j);
        // The bound query goes to NomenclatureGtinSearchQuery together with this DAO.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new NomenclatureGtinSearchQuery(this, sQLiteQuery), continuation);
    }

    @Override
    public Object searchByBarcode(String tobjId, String barcode, String organizationId, boolean custom, boolean unknownGoodsAllowed, boolean alcoholGoodsAllowed, boolean contractorGoodsAllowed, boolean showInactive, boolean showWithdrawn, Continuation<? super List<NomenclatureEntity>> continuation) {
        // With the custom flag at 0 the first WHERE test is true for every row, so custom rows are
        // not restricted; with 1 a custom row needs an unblocked link to the trade object.
        // Thirteen placeholders: trade object, custom, barcode twice, organization, three flags,
        // five status slots.
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire("\n        SELECT DISTINCT " + "\n" + "                n.id," + "\n" + "                n.organization_id," + "\n" + "                n.barcode," + "\n" + "                n.vendor_code," + "\n" + "                n.name," + "\n" + "                n.shortName," + "\n" + "                n.parent_id," + "\n" + "                n.vat_value," + "\n" + "                n.unit_code," + "\n" + "                n.purchase_price," + "\n" + "                COALESCE(ton.selling_price, n.selling_price) AS selling_price," + "\n" + "                n.picture," + "\n" + "                n.weighted," + "\n" + "                n.grouped," + "\n" + "                n.payment_subject," + "\n" + "                n.adults_only," + "\n" + "                n.code," + "\n" + "                n.mark_type," + "\n" + "                n.gtin," + "\n" + "                n.plu_code," + "\n" + "                n.contractor_activity_type," + "\n" + "                n.contractor_id," + "\n" + "                n.custom," + "\n" + "                n.type," + "\n" + "                n.country_code," + "\n" + "                n.customs_declaration," + "\n" + "                n.template," + "\n" + "                n.visible," + "\n" + "                n.container," + "\n" + "                n.focused," + "\n" + "                n.orgMemberPoints," + "\n" + "                n.usage," + "\n" + "                n.status" + "\n" + "        FROM calretec n" + "\n" + "            LEFT JOIN trade_object_nomenclature ton " + "\n" + "                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? " + "\n" + "            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id " + "\n" + "        WHERE (? = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))) " + "\n" + "            AND (visible = 1 OR visible = NULL) " + "\n" + "            AND (n.barcode LIKE '%' || ? || '%' OR nb.barcode LIKE '%' || ? || '%')" + "\n" + "            AND n.organization_id = ?" + "\n" + "            AND (? = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) " + "\n" + "            AND (? = 1 OR n.mark_type != 'ALCOHOL') " + "\n" + "            AND (? = 1 OR n.contractor_id is null) " + "\n" + "            AND (" + "\n" + "                CASE " + "\n" + "                    WHEN ? AND ? THEN 1 = 1" + "\n" + "                    WHEN NOT ? AND NOT ? THEN " + "\n" + "                        (n.status != '\"NOT_ACTIVE\"' AND n.status != '\"WITHDRAWN\"') OR n.status IS NULL" + "\n" + "                    WHEN NOT ? THEN " + "\n" + "                        (n.status != '\"NOT_ACTIVE\"' OR n.status IS NULL)" + "\n" + "                    ELSE " + "\n" + "                        (n.status != '\"WITHDRAWN\"' OR n.status IS NULL)" + "\n" + "                END" + "\n" + "            )" + "\n" + "    ", 13);
        if (tobjId == null) {
            sQLiteQuery.bindNull(1);
        } else {
            sQLiteQuery.bindString(1, tobjId);
        }
        sQLiteQuery.bindLong(2, custom ? 1 : 0);
        // The barcode fills slots 3 and 4, one for the row's own barcode and one for the linked
        // extra barcodes.
        if (barcode == null) {
            sQLiteQuery.bindNull(3);
        } else {
            sQLiteQuery.bindString(3, barcode);
        }
        if (barcode == null) {
            sQLiteQuery.bindNull(4);
        } else {
            sQLiteQuery.bindString(4, barcode);
        }
        if (organizationId == null) {
            sQLiteQuery.bindNull(5);
        } else {
            sQLiteQuery.bindString(5, organizationId);
        }
        // Slots 6 to 8 carry the unknown, alcohol and contractor flags, each switching its filter
        // off when 1.
        sQLiteQuery.bindLong(6, unknownGoodsAllowed ? 1 : 0);
        sQLiteQuery.bindLong(7, alcoholGoodsAllowed ? 1 : 0);
        sQLiteQuery.bindLong(8, contractorGoodsAllowed ? 1 : 0);
        // Slots 9 to 13 feed the status CASE as showInactive, showWithdrawn, showInactive,
        // showWithdrawn, showInactive, the same pattern as the GTIN search.
        long j = (long) (showInactive ? 1 : 0);
        sQLiteQuery.bindLong(9, j);
        long j2 = (long) (showWithdrawn ? 1 : 0);
        sQLiteQuery.bindLong(10, j2);
        sQLiteQuery.bindLong(11, j);
        sQLiteQuery.bindLong(12, j2);
        sQLiteQuery.bindLong(13, j);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new NomenclatureListCall(this, sQLiteQuery), continuation);
    }

    @Override
    public Object searchByKeywordPage(String organizationId, String query, String tobjId, boolean custom, boolean unknownGoodsAllowed, boolean alcoholGoodsAllowed, boolean contractorGoodsAllowed, boolean withRecipes, boolean showInactive, boolean showWithdrawn, int offset, Continuation<? super List<NomenclatureEntity>> continuation) {
        // grouped = 0 keeps groups out of the result; the CASE on type keeps or drops recipes by
        // flag; the ORDER BY's first key is switched by a flag. Twenty placeholders: trade object,
        // custom, query five times, organization, three flags, recipes flag, five status slots,
        // ordering flag, limit, offset.
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire("\n        SELECT DISTINCT " + "\n" + "                n.id," + "\n" + "                n.organization_id," + "\n" + "                n.barcode," + "\n" + "                n.vendor_code," + "\n" + "                n.name," + "\n" + "                n.shortName," + "\n" + "                n.parent_id," + "\n" + "                n.vat_value," + "\n" + "                n.unit_code," + "\n" + "                n.purchase_price," + "\n" + "                COALESCE(ton.selling_price, n.selling_price) AS selling_price," + "\n" + "                n.picture," + "\n" + "                n.weighted," + "\n" + "                n.grouped," + "\n" + "                n.payment_subject," + "\n" + "                n.adults_only," + "\n" + "                n.code," + "\n" + "                n.mark_type," + "\n" + "                n.gtin," + "\n" + "                n.plu_code," + "\n" + "                n.contractor_activity_type," + "\n" + "                n.contractor_id," + "\n" + "                n.custom," + "\n" + "                n.type," + "\n" + "                n.country_code," + "\n" + "                n.customs_declaration," + "\n" + "                n.template," + "\n" + "                n.visible," + "\n" + "                n.container," + "\n" + "                n.focused," + "\n" + "                n.orgMemberPoints," + "\n" + "                n.usage," + "\n" + "                n.status" + "\n" + "        FROM calretec n" + "\n" + "            LEFT JOIN trade_object_nomenclature ton " + "\n" + "                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? " + "\n" + "            LEFT JOIN nomenclature_barcodes nb " + "\n" + "                ON n.id = nb.nomenclature_id " + "\n" + "        WHERE (? = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))) " + "\n" + "            AND grouped = 0" + "\n" + "            AND (visible = 1 OR visible = NULL) " + "\n" + "            AND (name LIKE '%' || ? || '%' " + "\n" + "            OR vendor_code LIKE '%' || ? || '%'   " + "\n" + "            OR plu_code LIKE '%' || ? || '%' " + "\n" + "            OR (n.barcode LIKE '%' || ? || '%' OR nb.barcode LIKE '%' || ? || '%')) " + "\n" + "            AND n.organization_id = ? " + "\n" + "            AND (? = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) " + "\n" + "            AND (? = 1 OR n.mark_type != 'ALCOHOL') " + "\n" + "            AND (? = 1 OR n.contractor_id is null) " + "\n" + "            AND (CASE WHEN ? = 0 THEN n.type != 'RECIPE' ELSE 1 END)" + "\n" + "            AND (" + "\n" + "                CASE " + "\n" + "                    WHEN ? AND ? THEN 1 = 1" + "\n" + "                    WHEN NOT ? AND NOT ? THEN " + "\n" + "                        (n.status != '\"NOT_ACTIVE\"' AND n.status != '\"WITHDRAWN\"') OR n.status IS NULL" + "\n" + "                    WHEN NOT ? THEN " + "\n" + "                        (n.status != '\"NOT_ACTIVE\"' OR n.status IS NULL)" + "\n" + "                    ELSE " + "\n" + "                        (n.status != '\"WITHDRAWN\"' OR n.status IS NULL)" + "\n" + "                END" + "\n" + "            )" + "\n" + "        ORDER BY CASE WHEN ? THEN usage ELSE null END, grouped DESC, focused DESC, name" + "\n" + "    LIMIT ? OFFSET ?", 20);
        if (tobjId == null) {
            sQLiteQuery.bindNull(1);
        } else {
            sQLiteQuery.bindString(1, tobjId);
        }
        sQLiteQuery.bindLong(2, custom ? 1 : 0);
        // The query text fills five slots, 3 to 7, one per searched column; a null query makes
        // every LIKE NULL and the page empty.
        if (query == null) {
            sQLiteQuery.bindNull(3);
        } else {
            sQLiteQuery.bindString(3, query);
        }
        if (query == null) {
            sQLiteQuery.bindNull(4);
        } else {
            sQLiteQuery.bindString(4, query);
        }
        if (query == null) {
            sQLiteQuery.bindNull(5);
        } else {
            sQLiteQuery.bindString(5, query);
        }
        if (query == null) {
            sQLiteQuery.bindNull(6);
        } else {
            sQLiteQuery.bindString(6, query);
        }
        if (query == null) {
            sQLiteQuery.bindNull(7);
        } else {
            sQLiteQuery.bindString(7, query);
        }
        // The organization goes to slot 8, after the five query slots.
        if (organizationId == null) {
            sQLiteQuery.bindNull(8);
        } else {
            sQLiteQuery.bindString(8, organizationId);
        }
        sQLiteQuery.bindLong(9, unknownGoodsAllowed ? 1 : 0);
        sQLiteQuery.bindLong(10, alcoholGoodsAllowed ? 1 : 0);
        sQLiteQuery.bindLong(11, contractorGoodsAllowed ? 1 : 0);
        // withRecipes 0 turns the CASE into type != 'RECIPE', which also drops rows with a NULL
        // type because that comparison is NULL; 1 makes the CASE yield 1 and keeps every type.
        sQLiteQuery.bindLong(12, withRecipes ? 1 : 0);
        // Slots 13 to 17 feed the status CASE as showInactive, showWithdrawn, showInactive,
        // showWithdrawn, showInactive.
        long j = (long) (showInactive ? 1 : 0);
        sQLiteQuery.bindLong(13, j);
        long j2 = (long) (showWithdrawn ? 1 : 0);
        sQLiteQuery.bindLong(14, j2);
        sQLiteQuery.bindLong(15, j);
        sQLiteQuery.bindLong(16, j2);
        sQLiteQuery.bindLong(17, j);
        // The usage ordering flag is bound to 0, so the CASE yields NULL for every row and the
        // sort falls to grouped DESC, focused DESC, name; with grouped fixed at 0 here, that means
        // focused rows first, then by name.
        sQLiteQuery.bindLong(18, 0);
        // Sixty-four rows per page; offset counts rows, not pages, so offset 128 returns rows 129
        // to 192 of the sorted result.
        sQLiteQuery.bindLong(19, 64);
        sQLiteQuery.bindLong(20, (long) offset);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new NomenclatureListCallable(this, sQLiteQuery), continuation);
    }

    @Override
    public Object searchByKeywordUnpaged(String tobjId, String query, String organizationId, boolean custom, boolean unknownGoodsAllowed, boolean alcoholGoodsAllowed, boolean contractorGoodsAllowed, boolean withRecipes, boolean showInactive, boolean showWithdrawn, Continuation<? super List<NomenclatureEntity>> continuation) {
        // Eighteen placeholders: those of the paged version less limit and offset, in the same
        // order.
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire("\n        SELECT DISTINCT " + "\n" + "                n.id," + "\n" + "                n.organization_id," + "\n" + "                n.barcode," + "\n" + "                n.vendor_code," + "\n" + "                n.name," + "\n" + "                n.shortName," + "\n" + "                n.parent_id," + "\n" + "                n.vat_value," + "\n" + "                n.unit_code," + "\n" + "                n.purchase_price," + "\n" + "                COALESCE(ton.selling_price, n.selling_price) AS selling_price," + "\n" + "                n.picture," + "\n" + "                n.weighted," + "\n" + "                n.grouped," + "\n" + "                n.payment_subject," + "\n" + "                n.adults_only," + "\n" + "                n.code," + "\n" + "                n.mark_type," + "\n" + "                n.gtin," + "\n" + "                n.plu_code," + "\n" + "                n.contractor_activity_type," + "\n" + "                n.contractor_id," + "\n" + "                n.custom," + "\n" + "                n.type," + "\n" + "                n.country_code," + "\n" + "                n.customs_declaration," + "\n" + "                n.template," + "\n" + "                n.visible," + "\n" + "                n.container," + "\n" + "                n.focused," + "\n" + "                n.orgMemberPoints," + "\n" + "                n.usage," + "\n" + "                n.status" + "\n" + "        FROM calretec n" + "\n" + "            LEFT JOIN trade_object_nomenclature ton " + "\n" + "                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? " + "\n" + "            LEFT JOIN nomenclature_barcodes nb " + "\n" + "                ON n.id = nb.nomenclature_id " + "\n" + "        WHERE (? = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))) " + "\n" + "            AND grouped = 0" + "\n" + "            AND (visible = 1 OR visible = NULL) " + "\n" + "            AND (name LIKE '%' || ? || '%' " + "\n" + "            OR vendor_code LIKE '%' || ? || '%'   " + "\n" + "            OR plu_code LIKE '%' || ? || '%' " + "\n" + "            OR (n.barcode LIKE '%' || ? || '%' OR nb.barcode LIKE '%' || ? || '%')) " + "\n" + "            AND n.organization_id = ? " + "\n" + "            AND (? = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) " + "\n" + "            AND (? = 1 OR n.mark_type != 'ALCOHOL') " + "\n" + "            AND (? = 1 OR n.contractor_id is null) " + "\n" + "            AND (CASE WHEN ? = 0 THEN n.type != 'RECIPE' ELSE 1 END)" + "\n" + "            AND (" + "\n" + "                CASE " + "\n" + "                    WHEN ? AND ? THEN 1 = 1" + "\n" + "                    WHEN NOT ? AND NOT ? THEN " + "\n" + "                        (n.status != '\"NOT_ACTIVE\"' AND n.status != '\"WITHDRAWN\"') OR n.status IS NULL" + "\n" + "                    WHEN NOT ? THEN " + "\n" + "                        (n.status != '\"NOT_ACTIVE\"' OR n.status IS NULL)" + "\n" + "                    ELSE " + "\n" + "                        (n.status != '\"WITHDRAWN\"' OR n.status IS NULL)" + "\n" + "                END" + "\n" + "            )" + "\n" + "        ORDER BY CASE WHEN ? THEN usage ELSE null END, grouped DESC, focused DESC, name" + "\n" + "    ", 18);
        if (tobjId == null) {
            sQLiteQuery.bindNull(1);
        } else {
            sQLiteQuery.bindString(1, tobjId);
        }
        sQLiteQuery.bindLong(2, custom ? 1 : 0);
        if (query == null) {
            sQLiteQuery.bindNull(3);
        } else {
            sQLiteQuery.bindString(3, query);
        }
        if (query == null) {
            sQLiteQuery.bindNull(4);
        } else {
            sQLiteQuery.bindString(4, query);
        }
        if (query == null) {
            sQLiteQuery.bindNull(5);
        } else {
            sQLiteQuery.bindString(5, query);
        }
        if (query == null) {
            sQLiteQuery.bindNull(6);
        } else {
            sQLiteQuery.bindString(6, query);
        }
        if (query == null) {
            sQLiteQuery.bindNull(7);
        } else {
            sQLiteQuery.bindString(7, query);
        }
        if (organizationId == null) {
            sQLiteQuery.bindNull(8);
        } else {
            sQLiteQuery.bindString(8, organizationId);
        }
        sQLiteQuery.bindLong(9, unknownGoodsAllowed ? 1 : 0);
        sQLiteQuery.bindLong(10, alcoholGoodsAllowed ? 1 : 0);
        sQLiteQuery.bindLong(11, contractorGoodsAllowed ? 1 : 0);
        sQLiteQuery.bindLong(12, withRecipes ? 1 : 0);
        long j = (long) (showInactive ? 1 : 0);
        sQLiteQuery.bindLong(13, j);
        long j2 = (long) (showWithdrawn ? 1 : 0);
        sQLiteQuery.bindLong(14, j2);
        sQLiteQuery.bindLong(15, j);
        sQLiteQuery.bindLong(16, j2);
        sQLiteQuery.bindLong(17, j);
        // The ordering flag is bound to 0, as in the paged version.
        sQLiteQuery.bindLong(18, 0);
        // Uses the same callable class as searchByKeyword.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new NomenclatureKeywordSearchQuery(this, sQLiteQuery), continuation);
    }

    @Override
    public Object searchByKeyword(String tobjId, String organizationId, String query, boolean custom, boolean unknownGoodsAllowed, boolean alcoholGoodsAllowed, boolean contractorGoodsAllowed, boolean showInactive, boolean showWithdrawn, int offset, Continuation<? super List<NomenclatureEntity>> continuation) {
        // The status test is four ORed terms fed by showInactive, showWithdrawn, showInactive,
        // showWithdrawn; the last term alone accepts rows whose status is neither NOT_ACTIVE nor
        // WITHDRAWN, or is NULL. Because grouped rows stay in, grouped DESC in the ORDER BY lists
        // groups before items.
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire("\n        SELECT DISTINCT " + "\n" + "                n.id," + "\n" + "                n.organization_id," + "\n" + "                n.barcode," + "\n" + "                n.vendor_code," + "\n" + "                n.name," + "\n" + "                n.shortName," + "\n" + "                n.parent_id," + "\n" + "                n.vat_value," + "\n" + "                n.unit_code," + "\n" + "                n.purchase_price," + "\n" + "                COALESCE(ton.selling_price, n.selling_price) AS selling_price," + "\n" + "                n.picture," + "\n" + "                n.weighted," + "\n" + "                n.grouped," + "\n" + "                n.payment_subject," + "\n" + "                n.adults_only," + "\n" + "                n.code," + "\n" + "                n.mark_type," + "\n" + "                n.gtin," + "\n" + "                n.plu_code," + "\n" + "                n.contractor_activity_type," + "\n" + "                n.contractor_id," + "\n" + "                n.custom," + "\n" + "                n.type," + "\n" + "                n.country_code," + "\n" + "                n.customs_declaration," + "\n" + "                n.template," + "\n" + "                n.visible," + "\n" + "                n.container," + "\n" + "                n.focused," + "\n" + "                n.orgMemberPoints," + "\n" + "                n.usage," + "\n" + "                n.status" + "\n" + "        FROM calretec n" + "\n" + "            LEFT JOIN trade_object_nomenclature ton " + "\n" + "                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? " + "\n" + "            LEFT JOIN nomenclature_barcodes nb " + "\n" + "                ON n.id = nb.nomenclature_id " + "\n" + "        WHERE (? = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))) " + "\n" + "            AND (visible = 1 OR visible = NULL) " + "\n" + "            AND (name LIKE '%' || ? || '%' " + "\n" + "            OR vendor_code LIKE '%' || ? || '%'   " + "\n" + "            OR plu_code LIKE '%' || ? || '%' " + "\n" + "            OR (n.barcode LIKE '%' || ? || '%' OR nb.barcode LIKE '%' || ? || '%')) " + "\n" + "            AND n.organization_id = ? " + "\n" + "            AND (? = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) " + "\n" + "            AND (? = 1 OR n.mark_type != 'ALCOHOL') " + "\n" + "            AND (? = 1 OR n.contractor_id is null) " + "\n" + "            AND (" + "\n" + "            (? AND ?) " + "\n" + "            OR (? AND n.status != '\"NOT_ACTIVE\"')" + "\n" + "            OR (? AND n.status != '\"WITHDRAWN\"')" + "\n" + "            OR (n.status != '\"NOT_ACTIVE\"' AND n.status != '\"WITHDRAWN\"' OR n.status IS NULL))" + "\n" + "        ORDER BY CASE WHEN ? THEN usage ELSE null END, grouped DESC, focused DESC, name" + "\n" + "        LIMIT ? OFFSET ?" + "\n" + "    ", 18);
        if (tobjId == null) {
            sQLiteQuery.bindNull(1);
        } else {
            sQLiteQuery.bindString(1, tobjId);
        }
        sQLiteQuery.bindLong(2, custom ? 1 : 0);
        if (query == null) {
            sQLiteQuery.bindNull(3);
        } else {
            sQLiteQuery.bindString(3, query);
        }
        if (query == null) {
            sQLiteQuery.bindNull(4);
        } else {
            sQLiteQuery.bindString(4, query);
        }
        if (query == null) {
            sQLiteQuery.bindNull(5);
        } else {
            sQLiteQuery.bindString(5, query);
        }
        if (query == null) {
            sQLiteQuery.bindNull(6);
        } else {
            sQLiteQuery.bindString(6, query);
        }
        if (query == null) {
            sQLiteQuery.bindNull(7);
        } else {
            sQLiteQuery.bindString(7, query);
        }
        if (organizationId == null) {
            sQLiteQuery.bindNull(8);
        } else {
            sQLiteQuery.bindString(8, organizationId);
        }
        sQLiteQuery.bindLong(9, unknownGoodsAllowed ? 1 : 0);
        sQLiteQuery.bindLong(10, alcoholGoodsAllowed ? 1 : 0);
        sQLiteQuery.bindLong(11, contractorGoodsAllowed ? 1 : 0);
        // Slots 12 to 15 carry the status flags; with both at 1 the first term (? AND ?) is true
        // and every row passes whatever its status.
        long j = (long) (showInactive ? 1 : 0);
        sQLiteQuery.bindLong(12, j);
        long j2 = (long) (showWithdrawn ? 1 : 0);
        sQLiteQuery.bindLong(13, j2);
        sQLiteQuery.bindLong(14, j);
        sQLiteQuery.bindLong(15, j2);
        // Slots 16 to 18: ordering flag 0, page size 64, then the row offset.
        sQLiteQuery.bindLong(16, 0);
        sQLiteQuery.bindLong(17, 64);
        sQLiteQuery.bindLong(18, (long) offset);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new NomenclatureKeywordSearchQuery(this, sQLiteQuery), continuation);
    }

    @Override
    public Object getRootPage(String tobjId, String organizationId, boolean unknownGoodsAllowed, boolean alcoholGoodsAllowed, boolean contractorGoodsAllowed, boolean showInactive, boolean showWithdrawn, boolean custom, int offset, Continuation<? super List<NomenclatureEntity>> continuation) {
        // Thirteen placeholders: trade object, custom, organization, three flags, four status
        // slots, ordering flag, limit and offset. The status test is the same ORed form as in
        // searchByKeyword.
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire(" \n        SELECT DISTINCT " + "\n" + "                n.id," + "\n" + "                n.organization_id," + "\n" + "                n.barcode," + "\n" + "                n.vendor_code," + "\n" + "                n.name," + "\n" + "                n.shortName," + "\n" + "                n.parent_id," + "\n" + "                n.vat_value," + "\n" + "                n.unit_code," + "\n" + "                n.purchase_price," + "\n" + "                COALESCE(ton.selling_price, n.selling_price) AS selling_price," + "\n" + "                n.picture," + "\n" + "                n.weighted," + "\n" + "                n.grouped," + "\n" + "                n.payment_subject," + "\n" + "                n.adults_only," + "\n" + "                n.code," + "\n" + "                n.mark_type," + "\n" + "                n.gtin," + "\n" + "                n.plu_code," + "\n" + "                n.contractor_activity_type," + "\n" + "                n.contractor_id," + "\n" + "                n.custom," + "\n" + "                n.type," + "\n" + "                n.country_code," + "\n" + "                n.customs_declaration," + "\n" + "                n.template," + "\n" + "                n.visible," + "\n" + "                n.container," + "\n" + "                n.focused," + "\n" + "                n.orgMemberPoints," + "\n" + "                n.usage," + "\n" + "                n.status" + "\n" + "        FROM calretec n " + "\n" + "            LEFT JOIN trade_object_nomenclature ton " + "\n" + "                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? " + "\n" + "            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id " + "\n" + "        WHERE (? = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0)))" + "\n" + "            AND (visible = 1 OR visible = NULL) " + "\n" + "            AND parent_id is NULL" + "\n" + "            AND n.organization_id = ? " + "\n" + "            AND (? = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) " + "\n" + "            AND (? = 1 OR n.mark_type != 'ALCOHOL') " + "\n" + "            AND (? = 1 OR n.contractor_id is null) " + "\n" + "            AND (" + "\n" + "            (? AND ?) " + "\n" + "            OR (? AND n.status != '\"NOT_ACTIVE\"')" + "\n" + "            OR (? AND n.status != '\"WITHDRAWN\"')" + "\n" + "            OR (n.status != '\"NOT_ACTIVE\"' AND n.status != '\"WITHDRAWN\"' OR n.status IS NULL))" + "\n" + "        ORDER BY CASE WHEN ? THEN usage ELSE null END, grouped DESC, focused DESC, name" + "\n" + "        LIMIT ? OFFSET ?" + "\n" + "    ", 13);
        if (tobjId == null) {
            sQLiteQuery.bindNull(1);
        } else {
            sQLiteQuery.bindString(1, tobjId);
        }
        sQLiteQuery.bindLong(2, custom ? 1 : 0);
        if (organizationId == null) {
            sQLiteQuery.bindNull(3);
        } else {
            sQLiteQuery.bindString(3, organizationId);
        }
        sQLiteQuery.bindLong(4, unknownGoodsAllowed ? 1 : 0);
        sQLiteQuery.bindLong(5, alcoholGoodsAllowed ? 1 : 0);
        sQLiteQuery.bindLong(6, contractorGoodsAllowed ? 1 : 0);
        // Slots 7 to 10 carry showInactive, showWithdrawn, showInactive, showWithdrawn for the
        // ORed status terms.
        long j = (long) (showInactive ? 1 : 0);
        sQLiteQuery.bindLong(7, j);
        long j2 = (long) (showWithdrawn ? 1 : 0);
        sQLiteQuery.bindLong(8, j2);
        sQLiteQuery.bindLong(9, j);
        sQLiteQuery.bindLong(10, j2);
        // Ordering flag 0, then 64 rows from offset.
        sQLiteQuery.bindLong(11, 0);
        sQLiteQuery.bindLong(12, 64);
        sQLiteQuery.bindLong(13, (long) offset);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new NomenclatureRootPageQuery(this, sQLiteQuery), continuation);
    }

    @Override
    public Object getRootGroups(String tobjId, String organizationId, boolean useUsage, Continuation<? super List<NomenclatureEntity>> continuation) {
        // No nomenclature_barcodes join here, since nothing filters on barcodes. Three
        // placeholders: trade object, organization, usage flag.
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire("\n        SELECT DISTINCT " + "\n" + "                n.id," + "\n" + "                n.organization_id," + "\n" + "                n.barcode," + "\n" + "                n.vendor_code," + "\n" + "                n.name," + "\n" + "                n.shortName," + "\n" + "                n.parent_id," + "\n" + "                n.vat_value," + "\n" + "                n.unit_code," + "\n" + "                n.purchase_price," + "\n" + "                COALESCE(ton.selling_price, n.selling_price) AS selling_price," + "\n" + "                n.picture," + "\n" + "                n.weighted," + "\n" + "                n.grouped," + "\n" + "                n.payment_subject," + "\n" + "                n.adults_only," + "\n" + "                n.code," + "\n" + "                n.mark_type," + "\n" + "                n.gtin," + "\n" + "                n.plu_code," + "\n" + "                n.contractor_activity_type," + "\n" + "                n.contractor_id," + "\n" + "                n.custom," + "\n" + "                n.type," + "\n" + "                n.country_code," + "\n" + "                n.customs_declaration," + "\n" + "                n.template," + "\n" + "                n.visible," + "\n" + "                n.container," + "\n" + "                n.focused," + "\n" + "                n.orgMemberPoints," + "\n" + "                n.usage," + "\n" + "                n.status" + "\n" + "        FROM calretec n " + "\n" + "            LEFT JOIN trade_object_nomenclature ton " + "\n" + "                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? " + "\n" + "        WHERE (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))  " + "\n" + "            AND (visible = 1 OR visible = NULL)" + "\n" + "            AND parent_id is NULL" + "\n" + "            AND n.organization_id = ? " + "\n" + "            AND grouped = 1" + "\n" + "        ORDER BY CASE WHEN ? THEN usage ELSE null END, grouped DESC, focused DESC, name" + "\n" + "    ", 3);
        if (tobjId == null) {
            sQLiteQuery.bindNull(1);
        } else {
            sQLiteQuery.bindString(1, tobjId);
        }
        if (organizationId == null) {
            sQLiteQuery.bindNull(2);
        } else {
            sQLiteQuery.bindString(2, organizationId);
        }
        // useUsage 1 makes usage ascending the first sort key, so a row with usage 3 comes before
        // one with usage 10, and SQLite puts NULL usage first in ascending order. With 0 the key
        // is NULL for every row and has no effect.
        sQLiteQuery.bindLong(3, useUsage ? 1 : 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new NomenclatureRootGroupsQuery(this, sQLiteQuery), (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object getUngroupedPage(String tobjId, String organizationId, boolean unknownGoodsAllowed, boolean alcoholGoodsAllowed, boolean contractorGoodsAllowed, boolean showInactive, boolean showWithdrawn, boolean custom, int offset, Continuation<? super List<NomenclatureEntity>> continuation) {
        // Fourteen placeholders: trade object, custom, organization, three flags, five status
        // slots in the CASE order, ordering flag, limit and offset.
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire(" \n        SELECT DISTINCT " + "\n" + "                n.id," + "\n" + "                n.organization_id," + "\n" + "                n.barcode," + "\n" + "                n.vendor_code," + "\n" + "                n.name," + "\n" + "                n.shortName," + "\n" + "                n.parent_id," + "\n" + "                n.vat_value," + "\n" + "                n.unit_code," + "\n" + "                n.purchase_price," + "\n" + "                COALESCE(ton.selling_price, n.selling_price) AS selling_price," + "\n" + "                n.picture," + "\n" + "                n.weighted," + "\n" + "                n.grouped," + "\n" + "                n.payment_subject," + "\n" + "                n.adults_only," + "\n" + "                n.code," + "\n" + "                n.mark_type," + "\n" + "                n.gtin," + "\n" + "                n.plu_code," + "\n" + "                n.contractor_activity_type," + "\n" + "                n.contractor_id," + "\n" + "                n.custom," + "\n" + "                n.type," + "\n" + "                n.country_code," + "\n" + "                n.customs_declaration," + "\n" + "                n.template," + "\n" + "                n.visible," + "\n" + "                n.container," + "\n" + "                n.focused," + "\n" + "                n.orgMemberPoints," + "\n" + "                n.usage," + "\n" + "                n.status" + "\n" + "        FROM calretec n " + "\n" + "            LEFT JOIN trade_object_nomenclature ton " + "\n" + "                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? " + "\n" + "            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id " + "\n" + "        WHERE (? = 0 OR (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0)))" + "\n" + "            AND (visible = 1 OR visible = NULL) " + "\n" + "            AND grouped = 0" + "\n" + "            AND n.organization_id = ? " + "\n" + "            AND (? = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) " + "\n" + "            AND (? = 1 OR n.mark_type != 'ALCOHOL') " + "\n" + "            AND (? = 1 OR n.contractor_id is null) " + "\n" + "            AND (" + "\n" + "                CASE " + "\n" + "                    WHEN ? AND ? THEN 1 = 1" + "\n" + "                    WHEN NOT ? AND NOT ? THEN " + "\n" + "                        (n.status != '\"NOT_ACTIVE\"' AND n.status != '\"WITHDRAWN\"') OR n.status IS NULL" + "\n" + "                    WHEN NOT ? THEN " + "\n" + "                        (n.status != '\"NOT_ACTIVE\"' OR n.status IS NULL)" + "\n" + "                    ELSE " + "\n" + "                        (n.status != '\"WITHDRAWN\"' OR n.status IS NULL)" + "\n" + "                END" + "\n" + "            )" + "\n" + "        ORDER BY CASE WHEN ? THEN usage ELSE null END, grouped DESC, focused DESC, name" + "\n" + "        LIMIT ? OFFSET ?" + "\n" + "    ", 14);
        if (tobjId == null) {
            sQLiteQuery.bindNull(1);
        } else {
            sQLiteQuery.bindString(1, tobjId);
        }
        sQLiteQuery.bindLong(2, custom ? 1 : 0);
        if (organizationId == null) {
            sQLiteQuery.bindNull(3);
        } else {
            sQLiteQuery.bindString(3, organizationId);
        }
        sQLiteQuery.bindLong(4, unknownGoodsAllowed ? 1 : 0);
        sQLiteQuery.bindLong(5, alcoholGoodsAllowed ? 1 : 0);
        sQLiteQuery.bindLong(6, contractorGoodsAllowed ? 1 : 0);
        // Slots 7 to 11 feed the status CASE as showInactive, showWithdrawn, showInactive,
        // showWithdrawn, showInactive.
        long j = (long) (showInactive ? 1 : 0);
        sQLiteQuery.bindLong(7, j);
        long j2 = (long) (showWithdrawn ? 1 : 0);
        sQLiteQuery.bindLong(8, j2);
        sQLiteQuery.bindLong(9, j);
        sQLiteQuery.bindLong(10, j2);
        sQLiteQuery.bindLong(11, j);
        // Ordering flag 0, page size 64, then offset, at slots 12 to 14.
        sQLiteQuery.bindLong(12, 0);
        sQLiteQuery.bindLong(13, 64);
        sQLiteQuery.bindLong(14, (long) offset);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new NomenclatureListQueryCallable(this, sQLiteQuery), continuation);
    }

    @Override
    public Object getUngroupedByIds(String tobjId, List<Long> list, Continuation<? super List<NomenclatureEntity>> continuation) {
        // The SQL is assembled at run time because the number of id placeholders depends on the
        // list size.
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append(" ");
        newStringBuilder.append("\n");
        newStringBuilder.append("    SELECT DISTINCT ");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.id,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.organization_id,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.barcode,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.vendor_code,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.name,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.shortName,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.parent_id,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.vat_value,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.unit_code,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.purchase_price,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            COALESCE(ton.selling_price, n.selling_price) AS selling_price,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.picture,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.weighted,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.grouped,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.payment_subject,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.adults_only,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.code,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.mark_type,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.gtin,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.plu_code,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.contractor_activity_type,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.contractor_id,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.custom,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.type,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.country_code,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.customs_declaration,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.template,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.visible,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.container,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.focused,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.orgMemberPoints,");
        newStringBuilder.append("\n");
        newStringBuilder.append("            n.usage");
        newStringBuilder.append("\n");
        newStringBuilder.append("    FROM calretec n");
        newStringBuilder.append("\n");
        newStringBuilder.append("    LEFT JOIN trade_object_nomenclature ton ");
        newStringBuilder.append("\n");
        // Placeholder 1 is the trade object id used in the join condition.
        newStringBuilder.append("                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ");
        newStringBuilder.append("?");
        newStringBuilder.append(" ");
        newStringBuilder.append("\n");
        newStringBuilder.append("        LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id ");
        newStringBuilder.append("\n");
        // appendPlaceholders writes size comma-separated '?' marks; for an empty list the clause
        // reads IN (), which SQLite accepts and which matches nothing.
        newStringBuilder.append("    WHERE n.id IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        newStringBuilder.append(" ");
        newStringBuilder.append("\n");
        // Here a NULL visible passes through IS NULL, alongside visible = 1.
        newStringBuilder.append("        AND (visible = 1 OR visible IS NULL) ");
        newStringBuilder.append("\n");
        newStringBuilder.append("        AND grouped = 0");
        newStringBuilder.append("\n");
        // No usage key and no LIMIT: every matching row comes back, focused first, then by name.
        newStringBuilder.append("    ORDER BY grouped DESC, focused DESC, name");
        newStringBuilder.append("\n");
        // The trade object id takes the first argument, the ids follow it
        int i = 2;
        // Total placeholders: one for the trade object plus one per id; for ids [5, 9, 12] that is
        // 4, with 5, 9 and 12 at slots 2, 3 and 4.
        int i2 = size + 1;
        newStringBuilder.append("    ");
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire(newStringBuilder.toString(), i2);
        if (tobjId == null) {
            sQLiteQuery.bindNull(1);
        } else {
            sQLiteQuery.bindString(1, tobjId);
        }
        // Ids are bound in list order starting at slot 2; a null element binds NULL, which n.id IN
        // (...) never matches, and a repeated id only fills another slot.
        for (Long l : list) {
            if (l == null) {
                sQLiteQuery.bindNull(i);
            } else {
                sQLiteQuery.bindLong(i, (long) l.longValue());
            }
            i++;
        }
        // The bound query goes to NomenclatureLoader together with this DAO.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new NomenclatureLoader(this, sQLiteQuery), continuation);
    }

    @Override
    public Object getPageByParentId(String tobjId, long l, String organizationId, boolean unknownGoodsAllowed, boolean alcoholGoodsAllowed, boolean contractorGoodsAllowed, int offset, Continuation<? super List<NomenclatureEntity>> continuation) {
        // organization_id = ? appears twice in the WHERE clause, so the organization fills slots 2
        // and 4 with the parent id between them at 3; ten placeholders in all.
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire(" \n        SELECT DISTINCT " + "\n" + "                n.id," + "\n" + "                n.organization_id," + "\n" + "                n.barcode," + "\n" + "                n.vendor_code," + "\n" + "                n.name," + "\n" + "                n.shortName," + "\n" + "                n.parent_id," + "\n" + "                n.vat_value," + "\n" + "                n.unit_code," + "\n" + "                n.purchase_price," + "\n" + "                COALESCE(ton.selling_price, n.selling_price) AS selling_price," + "\n" + "                n.picture," + "\n" + "                n.weighted," + "\n" + "                n.grouped," + "\n" + "                n.payment_subject," + "\n" + "                n.adults_only," + "\n" + "                n.code," + "\n" + "                n.mark_type," + "\n" + "                n.gtin," + "\n" + "                n.plu_code," + "\n" + "                n.contractor_activity_type," + "\n" + "                n.contractor_id," + "\n" + "                n.custom," + "\n" + "                n.type," + "\n" + "                n.country_code," + "\n" + "                n.customs_declaration," + "\n" + "                n.template," + "\n" + "                n.visible," + "\n" + "                n.container," + "\n" + "                n.focused," + "\n" + "                n.orgMemberPoints," + "\n" + "                n.usage," + "\n" + "                n.status" + "\n" + "        FROM calretec n" + "\n" + "            LEFT JOIN trade_object_nomenclature ton ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? " + "\n" + "            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id " + "\n" + "        WHERE n.organization_id = ? " + "\n" + "            AND (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))" + "\n" + "            AND (visible = 1 OR visible = NULL) " + "\n" + "            AND parent_id = ?" + "\n" + "            AND n.organization_id = ? " + "\n" + "            AND (? = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) " + "\n" + "            AND (? = 1 OR n.mark_type != 'ALCOHOL') " + "\n" + "            AND (? = 1 OR n.contractor_id is null)" + "\n" + "       ORDER BY CASE WHEN ? THEN usage ELSE null END, grouped DESC, focused DESC, name" + "\n" + "     LIMIT ? OFFSET ?", 10);
        if (tobjId == null) {
            sQLiteQuery.bindNull(1);
        } else {
            sQLiteQuery.bindString(1, tobjId);
        }
        if (organizationId == null) {
            sQLiteQuery.bindNull(2);
        } else {
            sQLiteQuery.bindString(2, organizationId);
        }
        // The parent id is a primitive long, so it is always bound as a number.
        sQLiteQuery.bindLong(3, l);
        if (organizationId == null) {
            sQLiteQuery.bindNull(4);
        } else {
            sQLiteQuery.bindString(4, organizationId);
        }
        sQLiteQuery.bindLong(5, unknownGoodsAllowed ? 1 : 0);
        sQLiteQuery.bindLong(6, alcoholGoodsAllowed ? 1 : 0);
        sQLiteQuery.bindLong(7, contractorGoodsAllowed ? 1 : 0);
        // Ordering flag 0, page size 64, then offset, at slots 8 to 10.
        sQLiteQuery.bindLong(8, 0);
        sQLiteQuery.bindLong(9, 64);
        sQLiteQuery.bindLong(10, (long) offset);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new NomenclaturePageByParentQuery(this, sQLiteQuery), continuation);
    }

    @Override
    public Object getByParent(String tobjId, long l, String organizationId, boolean unknownGoodsAllowed, boolean alcoholGoodsAllowed, boolean contractorGoodsAllowed, Continuation<? super List<NomenclatureEntity>> continuation) {
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire(" \n        SELECT DISTINCT " + "\n" + "                n.id," + "\n" + "                n.organization_id," + "\n" + "                n.barcode," + "\n" + "                n.vendor_code," + "\n" + "                n.name," + "\n" + "                n.shortName," + "\n" + "                n.parent_id," + "\n" + "                n.vat_value," + "\n" + "                n.unit_code," + "\n" + "                n.purchase_price," + "\n" + "                COALESCE(ton.selling_price, n.selling_price) AS selling_price," + "\n" + "                n.picture," + "\n" + "                n.weighted," + "\n" + "                n.grouped," + "\n" + "                n.payment_subject," + "\n" + "                n.adults_only," + "\n" + "                n.code," + "\n" + "                n.mark_type," + "\n" + "                n.gtin," + "\n" + "                n.plu_code," + "\n" + "                n.contractor_activity_type," + "\n" + "                n.contractor_id," + "\n" + "                n.custom," + "\n" + "                n.type," + "\n" + "                n.country_code," + "\n" + "                n.customs_declaration," + "\n" + "                n.template," + "\n" + "                n.visible," + "\n" + "                n.container," + "\n" + "                n.focused," + "\n" + "                n.orgMemberPoints," + "\n" + "                n.usage," + "\n" + "                n.status" + "\n" + "        FROM calretec n" + "\n" + "            LEFT JOIN trade_object_nomenclature ton ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? " + "\n" + "            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id " + "\n" + "        WHERE n.organization_id = ? " + "\n" + "            AND (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))" + "\n" + "            AND (visible = 1 OR visible = NULL) " + "\n" + "            AND parent_id = ?" + "\n" + "            AND n.organization_id = ? " + "\n" + "            AND (? = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) " + "\n" + "            AND (? = 1 OR n.mark_type != 'ALCOHOL') " + "\n" + "            AND (? = 1 OR n.contractor_id is null)" + "\n" + "       ORDER BY CASE WHEN ? THEN usage ELSE null END, grouped DESC, focused DESC, name" + "\n" + "    ", 8);
        if (tobjId == null) {
            sQLiteQuery.bindNull(1);
        } else {
            sQLiteQuery.bindString(1, tobjId);
        }
        if (organizationId == null) {
            sQLiteQuery.bindNull(2);
        } else {
            sQLiteQuery.bindString(2, organizationId);
        }
        sQLiteQuery.bindLong(3, l);
        if (organizationId == null) {
            sQLiteQuery.bindNull(4);
        } else {
            sQLiteQuery.bindString(4, organizationId);
        }
        sQLiteQuery.bindLong(5, unknownGoodsAllowed ? 1 : 0);
        sQLiteQuery.bindLong(6, alcoholGoodsAllowed ? 1 : 0);
        sQLiteQuery.bindLong(7, contractorGoodsAllowed ? 1 : 0);
        // The ordering flag at slot 8 is bound to 0, leaving grouped DESC, focused DESC, name as
        // the order.
        sQLiteQuery.bindLong(8, 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new NomenclatureQueryCall(this, sQLiteQuery), continuation);
    }

    @Override
    public Object getGroupedCalretec(String organizationId, String tobjId, boolean unknownGoodsAllowed, boolean alcoholGoodsAllowed, boolean contractorGoodsAllowed, Continuation<? super List<NomenclatureEntity>> continuation) {
        // visible is tested only with = 1 here. Six placeholders: trade object, organization,
        // three flags, ordering flag.
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire(" \n        SELECT DISTINCT " + "\n" + "                n.id," + "\n" + "                n.organization_id," + "\n" + "                n.barcode," + "\n" + "                n.vendor_code," + "\n" + "                n.name," + "\n" + "                n.shortName," + "\n" + "                n.parent_id," + "\n" + "                n.vat_value," + "\n" + "                n.unit_code," + "\n" + "                n.purchase_price," + "\n" + "                COALESCE(ton.selling_price, n.selling_price) AS selling_price," + "\n" + "                n.picture," + "\n" + "                n.weighted," + "\n" + "                n.grouped," + "\n" + "                n.payment_subject," + "\n" + "                n.adults_only," + "\n" + "                n.code," + "\n" + "                n.mark_type," + "\n" + "                n.gtin," + "\n" + "                n.plu_code," + "\n" + "                n.contractor_activity_type," + "\n" + "                n.contractor_id," + "\n" + "                n.custom," + "\n" + "                n.type," + "\n" + "                n.country_code," + "\n" + "                n.customs_declaration," + "\n" + "                n.template," + "\n" + "                n.visible," + "\n" + "                n.container," + "\n" + "                n.focused," + "\n" + "                n.orgMemberPoints," + "\n" + "                n.usage," + "\n" + "                n.status" + "\n" + "        FROM calretec n " + "\n" + "            LEFT JOIN trade_object_nomenclature ton " + "\n" + "                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? " + "\n" + "            LEFT JOIN nomenclature_barcodes nb ON n.id = nb.nomenclature_id " + "\n" + "        WHERE (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))  " + "\n" + "            AND (visible = 1) " + "\n" + "            AND grouped = 1" + "\n" + "            AND type != 'RECIPE'" + "\n" + "            AND n.organization_id = ? " + "\n" + "            AND (? = 1 OR (n.mark_type = 'UNKNOWN' OR n.mark_type = 'ALCOHOL')) " + "\n" + "            AND (? = 1 OR n.mark_type != 'ALCOHOL') " + "\n" + "            AND (? = 1 OR n.contractor_id is null) " + "\n" + "        ORDER BY CASE WHEN ? THEN usage ELSE null END, grouped DESC, focused DESC, name" + "\n" + "    ", 6);
        // Both ids go straight to bindString; the trade object id fills slot 1 and the
        // organization slot 2, the reverse of the parameter order.
        sQLiteQuery.bindString(1, tobjId);
        sQLiteQuery.bindString(2, organizationId);
        sQLiteQuery.bindLong(3, unknownGoodsAllowed ? 1 : 0);
        sQLiteQuery.bindLong(4, alcoholGoodsAllowed ? 1 : 0);
        sQLiteQuery.bindLong(5, contractorGoodsAllowed ? 1 : 0);
        // The ordering flag is bound to 0, so groups sort by focused DESC, then name.
        sQLiteQuery.bindLong(6, 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new NomenclatureQueryCallable(this, sQLiteQuery), (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object getChildren(long parentId, Continuation<? super List<NomenclatureEntity>> continuation) {
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire("\n        SELECT *" + "\n" + "        FROM calretec" + "\n" + "        WHERE parent_id = ? AND grouped = 0" + "\n" + "    ", 1);
        sQLiteQuery.bindLong(1, parentId);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new NomenclatureChildrenQuery(this, sQLiteQuery), continuation);
    }

    @Override
    public Object getGroupsByParent(String tobjId, String organizationId, long parentId, Continuation<? super List<NomenclatureEntity>> continuation) {
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire("\n        SELECT DISTINCT " + "\n" + "                n.id," + "\n" + "                n.organization_id," + "\n" + "                n.barcode," + "\n" + "                n.vendor_code," + "\n" + "                n.name," + "\n" + "                n.shortName," + "\n" + "                n.parent_id," + "\n" + "                n.vat_value," + "\n" + "                n.unit_code," + "\n" + "                n.purchase_price," + "\n" + "                COALESCE(ton.selling_price, n.selling_price) AS selling_price," + "\n" + "                n.picture," + "\n" + "                n.weighted," + "\n" + "                n.grouped," + "\n" + "                n.payment_subject," + "\n" + "                n.adults_only," + "\n" + "                n.code," + "\n" + "                n.mark_type," + "\n" + "                n.gtin," + "\n" + "                n.plu_code," + "\n" + "                n.contractor_activity_type," + "\n" + "                n.contractor_id," + "\n" + "                n.custom," + "\n" + "                n.type," + "\n" + "                n.country_code," + "\n" + "                n.customs_declaration," + "\n" + "                n.template," + "\n" + "                n.visible," + "\n" + "                n.container," + "\n" + "                n.focused," + "\n" + "                n.orgMemberPoints," + "\n" + "                n.usage," + "\n" + "                n.status" + "\n" + "        FROM calretec n " + "\n" + "            LEFT JOIN trade_object_nomenclature ton " + "\n" + "                ON n.id = ton.nomenclature_id AND ton.trade_object_id = ? " + "\n" + "        WHERE (custom = 0 OR (ton.nomenclature_id IS NOT NULL AND ton.blocked = 0))  " + "\n" + "            AND (visible = 1 OR visible = NULL)" + "\n" + "            AND n.organization_id = ? " + "\n" + "            AND grouped = 1" + "\n" + "            AND parent_id = ?" + "\n" + "        ORDER BY CASE WHEN ? THEN usage ELSE null END, grouped DESC, focused DESC, name" + "\n" + "    ", 4);
        if (tobjId == null) {
            sQLiteQuery.bindNull(1);
        } else {
            sQLiteQuery.bindString(1, tobjId);
        }
        if (organizationId == null) {
            sQLiteQuery.bindNull(2);
        } else {
            sQLiteQuery.bindString(2, organizationId);
        }
        sQLiteQuery.bindLong(3, parentId);
        // The ordering flag at slot 4 is bound to 0, so groups sort by focused DESC, then name.
        sQLiteQuery.bindLong(4, 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new NomenclatureGroupsByParentQuery(this, sQLiteQuery), continuation);
    }

    @Override
    public Object getAllIds(Continuation<? super List<Long>> continuation) {
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire("SELECT id FROM calretec", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new IdListCallable(this, sQLiteQuery), continuation);
    }

    @Override
    public Object getById(long j, Continuation<? super NomenclatureEntity> continuation) {
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM calretec WHERE id = ?", 1);
        sQLiteQuery.bindLong(1, j);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new NomenclatureEntityCallable(this, sQLiteQuery), continuation);
    }

    @Override
    public Object getByIds(ArrayList<Long> list, Continuation<? super List<NomenclatureEntity>> continuation) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM calretec WHERE id IN (");
        int size = list.size();
        // An empty list gives IN () and so an empty result.
        StringUtil.appendPlaceholders(newStringBuilder, size);
        newStringBuilder.append(")");
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size);
        int i = 1;
        // A null element binds NULL and matches no row; the others bind as numbers in list order.
        for (Long l : list) {
            if (l == null) {
                sQLiteQuery.bindNull(i);
            } else {
                sQLiteQuery.bindLong(i, (long) l.longValue());
            }
            i++;
        }
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new NomenclatureByIdsQuery(this, sQLiteQuery), continuation);
    }

    /**
     * Maps stored mark_type text back to the enum by exact, case-sensitive name; null text gives
     * null, and any other unlisted text throws IllegalArgumentException, which fails the whole
     * read.
     */
    public static MarkType stringToMarkType(NomenclatureDaoImpl dao, String text) {
        if (text == null) {
            return null;
        }
        // A switch on a null String throws NullPointerException, so the null check above must stay
        // first.
        switch (text) {
            case "MEDICAMENT":
                return MarkType.MEDICAMENT;
            case "PRESCRIPTION_DRUG":
                return MarkType.PRESCRIPTION_DRUG;
            case "VETERINARY_DRUG":
                return MarkType.VETERINARY_DRUG;
            case "TOBACCO":
                return MarkType.TOBACCO;
            case "ALCOHOL":
                return MarkType.ALCOHOL;
            case "OSU":
                return MarkType.OSU;
            case "PPE":
                return MarkType.PPE;
            case "PERFUME":
                return MarkType.PERFUME;
            case "OTHER":
                return MarkType.OTHER;
            case "SHOES":
                return MarkType.SHOES;
            case "VETERINARY_PRESCRIPTION_DRUG":
                return MarkType.VETERINARY_PRESCRIPTION_DRUG;
            case "UNKNOWN":
                return MarkType.UNKNOWN;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + text);
        }
    }

    /**
     * Inverse of stringToMarkType; the strings it returns are what the queries' 'UNKNOWN' and
     * 'ALCOHOL' literals compare against, so they must not change.
     */
    public static String markTypeToString(NomenclatureDaoImpl dao, MarkType markType) {
        if (markType == null) {
            return null;
        }
        // A switch on a null enum throws NullPointerException, which the check above prevents; the
        // default branch is reached only by a constant missing from this list.
        switch (markType) {
            case UNKNOWN:
                return "UNKNOWN";
            case ALCOHOL:
                return "ALCOHOL";
            case TOBACCO:
                return "TOBACCO";
            case OSU:
                return "OSU";
            case PPE:
                return "PPE";
            case PERFUME:
                return "PERFUME";
            case SHOES:
                return "SHOES";
            case PRESCRIPTION_DRUG:
                return "PRESCRIPTION_DRUG";
            case VETERINARY_DRUG:
                return "VETERINARY_DRUG";
            case VETERINARY_PRESCRIPTION_DRUG:
                return "VETERINARY_PRESCRIPTION_DRUG";
            case OTHER:
                return "OTHER";
            case MEDICAMENT:
                return "MEDICAMENT";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + markType);
        }
    }

    /**
     * Maps stored payment_subject text back to the enum by exact name; null gives null and
     * unlisted text throws, failing the read that met it.
     */
    public static PaymentSubject stringToPaymentSubject(NomenclatureDaoImpl dao, String text) {
        if (text == null) {
            return null;
        }
        // The null check above must stay first, since a switch on a null String throws
        // NullPointerException.
        switch (text) {
            case "PLEDGE":
                return PaymentSubject.PLEDGE;
            case "PROVISION_RID":
                return PaymentSubject.PROVISION_RID;
            case "OTHER_SUBJECT":
                return PaymentSubject.OTHER_SUBJECT;
            case "SERVICE":
                return PaymentSubject.SERVICE;
            case "LOTTERY_TICKET":
                return PaymentSubject.LOTTERY_TICKET;
            case "RESORT_FEE":
                return PaymentSubject.RESORT_FEE;
            case "TRADE_FEE":
                return PaymentSubject.TRADE_FEE;
            case "PAYMENT":
                return PaymentSubject.PAYMENT;
            case "TM":
                return PaymentSubject.TM;
            case "ATM":
                return PaymentSubject.ATM;
            case "JOB":
                return PaymentSubject.JOB;
            case "TNM":
                return PaymentSubject.TNM;
            case "ATNM":
                return PaymentSubject.ATNM;
            case "EXCISABLE_PRODUCT":
                return PaymentSubject.EXCISABLE_PRODUCT;
            case "CONTRIBUTIONS_CHI_SE":
                return PaymentSubject.CONTRIBUTIONS_CHI_SE;
            case "PRODUCT":
                return PaymentSubject.PRODUCT;
            case "GAMBLING_WIN":
                return PaymentSubject.GAMBLING_WIN;
            case "GAMBLING_RATE":
                return PaymentSubject.GAMBLING_RATE;
            case "CONTRIBUTIONS_MPI_SE":
                return PaymentSubject.CONTRIBUTIONS_MPI_SE;
            case "COMPOUND_SUBJECT":
                return PaymentSubject.COMPOUND_SUBJECT;
            case "LOTTERY_WIN":
                return PaymentSubject.LOTTERY_WIN;
            case "INSURANCE_CONTRIBUTIONS":
                return PaymentSubject.INSURANCE_CONTRIBUTIONS;
            case "CONSUMPTION":
                return PaymentSubject.CONSUMPTION;
            case "PROPERTY_LAW":
                return PaymentSubject.PROPERTY_LAW;
            case "CASINO_PAYMENT":
                return PaymentSubject.CASINO_PAYMENT;
            case "MONEY_PAYMENT":
                return PaymentSubject.MONEY_PAYMENT;
            case "NON_OPERATING_INCOME":
                return PaymentSubject.NON_OPERATING_INCOME;
            case "CONTRIBUTIONS_CHI":
                return PaymentSubject.CONTRIBUTIONS_CHI;
            case "CONTRIBUTIONS_MPI":
                return PaymentSubject.CONTRIBUTIONS_MPI;
            case "CONTRIBUTIONS_MSI":
                return PaymentSubject.CONTRIBUTIONS_MSI;
            case "AGENCY":
                return PaymentSubject.AGENCY;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + text);
        }
    }

    /**
     * Writes the enum name for the payment_subject column; each constant must appear here and in
     * stringToPaymentSubject with the same text, or a value could be written that cannot be read
     * back.
     */
    public static String paymentSubjectToString(NomenclatureDaoImpl dao, PaymentSubject paymentSubject) {
        if (paymentSubject == null) {
            return null;
        }
        // The default branch throws only for a constant missing from this switch.
        switch (paymentSubject) {
            case PRODUCT:
                return "PRODUCT";
            case EXCISABLE_PRODUCT:
                return "EXCISABLE_PRODUCT";
            case JOB:
                return "JOB";
            case SERVICE:
                return "SERVICE";
            case GAMBLING_RATE:
                return "GAMBLING_RATE";
            case GAMBLING_WIN:
                return "GAMBLING_WIN";
            case LOTTERY_TICKET:
                return "LOTTERY_TICKET";
            case LOTTERY_WIN:
                return "LOTTERY_WIN";
            case PROVISION_RID:
                return "PROVISION_RID";
            case PAYMENT:
                return "PAYMENT";
            case AGENCY:
                return "AGENCY";
            case COMPOUND_SUBJECT:
                return "COMPOUND_SUBJECT";
            case OTHER_SUBJECT:
                return "OTHER_SUBJECT";
            case PROPERTY_LAW:
                return "PROPERTY_LAW";
            case NON_OPERATING_INCOME:
                return "NON_OPERATING_INCOME";
            case INSURANCE_CONTRIBUTIONS:
                return "INSURANCE_CONTRIBUTIONS";
            case TRADE_FEE:
                return "TRADE_FEE";
            case RESORT_FEE:
                return "RESORT_FEE";
            case PLEDGE:
                return "PLEDGE";
            case CONSUMPTION:
                return "CONSUMPTION";
            case CONTRIBUTIONS_MPI_SE:
                return "CONTRIBUTIONS_MPI_SE";
            case CONTRIBUTIONS_MPI:
                return "CONTRIBUTIONS_MPI";
            case CONTRIBUTIONS_CHI_SE:
                return "CONTRIBUTIONS_CHI_SE";
            case CONTRIBUTIONS_CHI:
                return "CONTRIBUTIONS_CHI";
            case CONTRIBUTIONS_MSI:
                return "CONTRIBUTIONS_MSI";
            case CASINO_PAYMENT:
                return "CASINO_PAYMENT";
            case MONEY_PAYMENT:
                return "MONEY_PAYMENT";
            case ATNM:
                return "ATNM";
            case ATM:
                return "ATM";
            case TNM:
                return "TNM";
            case TM:
                return "TM";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + paymentSubject);
        }
    }

    /**
     * Maps stored contractor_activity_type text back to the enum; null gives null and unlisted
     * text throws IllegalArgumentException.
     */
    public static ContractorActivityType stringToContractorActivityType(NomenclatureDaoImpl dao, String dbValue) {
        if (dbValue == null) {
            return null;
        }
        // The null check above must stay first, since a switch on a null String throws
        // NullPointerException.
        switch (dbValue) {
            case "PAYMENT_SUBAGENT":
                return ContractorActivityType.PAYMENT_SUBAGENT;
            case "AGENT":
                return ContractorActivityType.AGENT;
            case "BANK_PAYMENT_SUBAGENT":
                return ContractorActivityType.BANK_PAYMENT_SUBAGENT;
            case "ATTORNEY":
                return ContractorActivityType.ATTORNEY;
            case "PAYMENT_AGENT":
                return ContractorActivityType.PAYMENT_AGENT;
            case "COMMISSIONER":
                return ContractorActivityType.COMMISSIONER;
            case "BANK_PAYMENT_AGENT":
                return ContractorActivityType.BANK_PAYMENT_AGENT;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + dbValue);
        }
    }

    /**
     * Writes the enum name for contractor_activity_type; must list the same constants and text as
     * stringToContractorActivityType.
     */
    public static String contractorActivityTypeToString(NomenclatureDaoImpl dao, ContractorActivityType activityType) {
        if (activityType == null) {
            return null;
        }
        // The default branch throws only for a constant missing from this switch.
        switch (activityType) {
            case AGENT:
                return "AGENT";
            case PAYMENT_SUBAGENT:
                return "PAYMENT_SUBAGENT";
            case PAYMENT_AGENT:
                return "PAYMENT_AGENT";
            case ATTORNEY:
                return "ATTORNEY";
            case COMMISSIONER:
                return "COMMISSIONER";
            case BANK_PAYMENT_AGENT:
                return "BANK_PAYMENT_AGENT";
            case BANK_PAYMENT_SUBAGENT:
                return "BANK_PAYMENT_SUBAGENT";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + activityType);
        }
    }

    /**
     * Maps stored type text back to GoodsType; the 'RECIPE' case reads the same literal the
     * queries exclude, and unlisted text throws IllegalArgumentException.
     */
    public static GoodsType stringToGoodsType(NomenclatureDaoImpl dao, String text) {
        if (text == null) {
            return null;
        }
        // The null check above must stay first, since a switch on a null String throws
        // NullPointerException.
        switch (text) {
            case "DEFAULT":
                return GoodsType.DEFAULT;
            case "RECIPE":
                return GoodsType.RECIPE;
            case "TEMPLATE":
                return GoodsType.TEMPLATE;
            case "KIT":
                return GoodsType.KIT;
            case "GOODS":
                return GoodsType.GOODS;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + text);
        }
    }

    /**
     * Writes the GoodsType name; 'RECIPE' must stay exactly this text for the type != 'RECIPE'
     * filters in the reads to work.
     */
    public static String goodsTypeToString(NomenclatureDaoImpl dao, GoodsType type) {
        if (type == null) {
            return null;
        }
        // The default branch throws only for a constant missing from this switch.
        switch (type) {
            case DEFAULT:
                return "DEFAULT";
            case RECIPE:
                return "RECIPE";
            case KIT:
                return "KIT";
            case TEMPLATE:
                return "TEMPLATE";
            case GOODS:
                return "GOODS";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
        }
    }

}
