/*
 * Runs a prepared nomenclature query and turns at most the first result row into a
 * NomenclatureEntity, or returns null when the cursor is empty. It reads through the DAO's
 * database, looks up all 36 columns by name, and converts enum columns through static helpers on
 * NomenclatureDaoImpl. Decimal, template and status columns are converted through
 * DatabaseConverters. The query is released once the cursor is closed, so each instance serves a
 * single call.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import com.melrinia.cashdesk.android.core.beans.Template;
import com.melrinia.cashdesk.android.core.enums.ContractorActivityType;
import com.melrinia.cashdesk.android.core.enums.GoodsType;
import com.melrinia.cashdesk.android.core.enums.MarkType;
import com.melrinia.cashdesk.android.core.enums.NomenclatureStatus;
import com.melrinia.cashdesk.android.core.enums.PaymentSubject;
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

/**
 * Reads the first nomenclature row of the query, or null when there is none.
 */
public final class NomenclatureEntityCallable implements Callable {
    /**
     * Supplies the database and serves as the context argument for the enum converters.
     */
    public final NomenclatureDaoImpl dao;

    /**
     * A bound query owned by this callable from here on; call releases it.
     */
    public final RoomSQLiteQuery query;

    public NomenclatureEntityCallable(NomenclatureDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        // Stays null unless a row is found, so an empty result yields null rather than an
        // exception.
        NomenclatureEntity entity = null;
        RoomDatabase database = this.dao.__db;
        RoomSQLiteQuery statement = this.query;
        // The false flag leaves the query unsorted by Room's own rules, and no cancellation signal
        // is passed, so only closing the cursor ends the read.
        Cursor src = DBUtil.query(database, statement, false, null);
        try {
            // Every column is resolved before any row is read; a schema without one of these names
            // fails here with an exception instead of producing a half-filled entity.
            int colIdx = CursorUtil.getColumnIndexOrThrow(src, "id");
            int colIdx_1 = CursorUtil.getColumnIndexOrThrow(src, "organization_id");
            int colIdx_2 = CursorUtil.getColumnIndexOrThrow(src, "barcode");
            int colIdx_3 = CursorUtil.getColumnIndexOrThrow(src, "vendor_code");
            int colIdx_4 = CursorUtil.getColumnIndexOrThrow(src, "name");
            int colIdx_5 = CursorUtil.getColumnIndexOrThrow(src, "shortName");
            int colIdx_6 = CursorUtil.getColumnIndexOrThrow(src, "parent_id");
            int colIdx_7 = CursorUtil.getColumnIndexOrThrow(src, "vat_value");
            int colIdx_8 = CursorUtil.getColumnIndexOrThrow(src, "unit_code");
            int colIdx_9 = CursorUtil.getColumnIndexOrThrow(src, "purchase_price");
            int colIdx_10 = CursorUtil.getColumnIndexOrThrow(src, "selling_price");
            int colIdx_11 = CursorUtil.getColumnIndexOrThrow(src, "picture");
            int colIdx_12 = CursorUtil.getColumnIndexOrThrow(src, "weighted");
            int colIdx_13 = CursorUtil.getColumnIndexOrThrow(src, "grouped");
            int colIdx_14 = CursorUtil.getColumnIndexOrThrow(src, "payment_subject");
            int colIdx_15 = CursorUtil.getColumnIndexOrThrow(src, "adults_only");
            int colIdx_16 = CursorUtil.getColumnIndexOrThrow(src, "code");
            int colIdx_17 = CursorUtil.getColumnIndexOrThrow(src, "mark_type");
            int colIdx_18 = CursorUtil.getColumnIndexOrThrow(src, "gtin");
            int colIdx_19 = CursorUtil.getColumnIndexOrThrow(src, "plu_code");
            int colIdx_20 = CursorUtil.getColumnIndexOrThrow(src, "contractor_activity_type");
            int colIdx_21 = CursorUtil.getColumnIndexOrThrow(src, "contractor_id");
            int colIdx_22 = CursorUtil.getColumnIndexOrThrow(src, "custom");
            int colIdx_23 = CursorUtil.getColumnIndexOrThrow(src, "usage");
            int colIdx_24 = CursorUtil.getColumnIndexOrThrow(src, "type");
            int colIdx_25 = CursorUtil.getColumnIndexOrThrow(src, "country_code");
            int colIdx_26 = CursorUtil.getColumnIndexOrThrow(src, "customs_declaration");
            int colIdx_27 = CursorUtil.getColumnIndexOrThrow(src, "template");
            int colIdx_28 = CursorUtil.getColumnIndexOrThrow(src, "description");
            int colIdx_29 = CursorUtil.getColumnIndexOrThrow(src, "container");
            int colIdx_30 = CursorUtil.getColumnIndexOrThrow(src, "visible");
            int colIdx_31 = CursorUtil.getColumnIndexOrThrow(src, "orgMemberPoints");
            int colIdx_32 = CursorUtil.getColumnIndexOrThrow(src, "focused");
            int colIdx_33 = CursorUtil.getColumnIndexOrThrow(src, "status");
            int colIdx_34 = CursorUtil.getColumnIndexOrThrow(src, "expiration");
            int colIdx_35 = CursorUtil.getColumnIndexOrThrow(src, "expirationDate");
            // Only the first row is mapped, and any further rows the query returns are ignored.
            if (src.moveToFirst()) {
                long tmpId = src.getLong(colIdx);
                String tmpOrganizationId = src.isNull(colIdx_1) ? null : src.getString(colIdx_1);
                String tmpBarcode = src.isNull(colIdx_2) ? null : src.getString(colIdx_2);
                String tmpVendorCode = src.isNull(colIdx_3) ? null : src.getString(colIdx_3);
                String tmpName = src.isNull(colIdx_4) ? null : src.getString(colIdx_4);
                String tmpShortName = src.isNull(colIdx_5) ? null : src.getString(colIdx_5);
                // Nullable integer columns are boxed into Long so that a NULL stays distinct from
                // 0.
                Long tmpParentId = src.isNull(colIdx_6) ? null : Long.valueOf(src.getLong(colIdx_6));
                String vatValue = src.isNull(colIdx_7) ? null : src.getString(colIdx_7);
                // Prices, VAT and points are stored as text and turned into BigDecimal by
                // DatabaseConverters, which keeps decimal values exact where a floating-point column
                // would not.
                BigDecimal tmpVatValue = DatabaseConverters.toBigDecimal(vatValue);
                // The unit code column is an integer column, unlike the decimal columns around it.
                Long tmpUnitCode = src.isNull(colIdx_8) ? null : Long.valueOf(src.getLong(colIdx_8));
                String purchasePrice = src.isNull(colIdx_9) ? null : src.getString(colIdx_9);
                BigDecimal tmpPurchasePrice = DatabaseConverters.toBigDecimal(purchasePrice);
                String sellingPrice = src.isNull(colIdx_10) ? null : src.getString(colIdx_10);
                BigDecimal tmpSellingPrice = DatabaseConverters.toBigDecimal(sellingPrice);
                Long tmpPicture = src.isNull(colIdx_11) ? null : Long.valueOf(src.getLong(colIdx_11));
                // Flags are stored as integers, and any non-zero value reads as true, so 1 gives
                // true and 0 gives false.
                boolean tmpWeighted = src.getInt(colIdx_12) != 0;
                boolean tmpGrouped = src.getInt(colIdx_13) != 0;
                // The payment subject is read with no isNull check and handed straight to
                // stringToPaymentSubject, which does the NULL and unknown-value handling.
                String paymentSubject = src.getString(colIdx_14);
                PaymentSubject tmpPaymentSubject = NomenclatureDaoImpl.stringToPaymentSubject(this.dao, paymentSubject);
                boolean tmpAdultsOnly = src.getInt(colIdx_15) != 0;
                String tmpCode;
                if (src.isNull(colIdx_16)) {
                    tmpCode = null;
                } else {
                    tmpCode = src.getString(colIdx_16);
                }
                // The mark type follows the same path as the payment subject: a direct getString,
                // then the DAO's converter.
                String markType = src.getString(colIdx_17);
                MarkType tmpMarkType = NomenclatureDaoImpl.stringToMarkType(this.dao, markType);
                String tmpGtin;
                if (src.isNull(colIdx_18)) {
                    tmpGtin = null;
                } else {
                    tmpGtin = src.getString(colIdx_18);
                }
                String tmpPluCode;
                if (src.isNull(colIdx_19)) {
                    tmpPluCode = null;
                } else {
                    tmpPluCode = src.getString(colIdx_19);
                }
                // The contractor activity type is converted the same way, with no null check here.
                String contractorActivityType = src.getString(colIdx_20);
                ContractorActivityType tmpContractorActivityType = NomenclatureDaoImpl.stringToContractorActivityType(this.dao, contractorActivityType);
                Long tmpContractorId;
                if (src.isNull(colIdx_21)) {
                    tmpContractorId = null;
                } else {
                    tmpContractorId = src.getLong(colIdx_21);
                }
                boolean tmpCustom = src.getInt(colIdx_22) != 0;
                // Usage is read as a plain int, so a NULL column reads as 0.
                int tmpUsage = src.getInt(colIdx_23);
                String goodsTypeValue = src.getString(colIdx_24);
                // The goods type column, named "type", also goes through a DAO converter.
                GoodsType goodsType = NomenclatureDaoImpl.stringToGoodsType(this.dao, goodsTypeValue);
                String tmpCountryCode;
                if (src.isNull(colIdx_25)) {
                    tmpCountryCode = null;
                } else {
                    tmpCountryCode = src.getString(colIdx_25);
                }
                String tmpCustomsDeclaration;
                if (src.isNull(colIdx_26)) {
                    tmpCustomsDeclaration = null;
                } else {
                    tmpCustomsDeclaration = src.getString(colIdx_26);
                }
                String template = src.isNull(colIdx_27) ? null : src.getString(colIdx_27);
                // The template is kept as text in the row and rebuilt into a Template object by
                // DatabaseConverters.
                Template tmpTemplate = DatabaseConverters.toTemplate(template);
                String tmpDescription = src.isNull(colIdx_28) ? null : src.getString(colIdx_28);
                boolean tmpContainer = src.getInt(colIdx_29) != 0;
                boolean tmpVisible = src.getInt(colIdx_30) != 0;
                String orgMemberPoints = src.isNull(colIdx_31) ? null : src.getString(colIdx_31);
                BigDecimal tmpOrgMemberPoints = DatabaseConverters.toBigDecimal(orgMemberPoints);
                boolean tmpFocused = src.getInt(colIdx_32) != 0;
                String status = src.isNull(colIdx_33) ? null : src.getString(colIdx_33);
                // The status is stored as text and converted by DatabaseConverters rather than by
                // a helper on the DAO.
                NomenclatureStatus tmpStatus = DatabaseConverters.toNomenclatureStatus(status);
                String tmpExpiration = src.isNull(colIdx_34) ? null : src.getString(colIdx_34);
                // The expiration date is a nullable long, while expiration next to it is kept as
                // raw text.
                Long tmpExpirationDate = src.isNull(colIdx_35) ? null : Long.valueOf(src.getLong(colIdx_35));
                // Arguments are positional and must follow the NomenclatureEntity constructor
                // order exactly. Swapping two values of the same type, such as the purchase and
                // selling prices, would compile and silently store the wrong fields.
                entity = new NomenclatureEntity(tmpId, tmpOrganizationId, tmpBarcode, tmpVendorCode, tmpName, tmpShortName, tmpParentId, tmpVatValue, tmpUnitCode, tmpPurchasePrice, tmpSellingPrice, tmpPicture, tmpWeighted, tmpGrouped, tmpPaymentSubject, tmpAdultsOnly, tmpCode, tmpMarkType, tmpGtin, tmpPluCode, tmpContractorActivityType, tmpContractorId, tmpCustom, tmpUsage, goodsType, tmpCountryCode, tmpCustomsDeclaration, tmpTemplate, tmpDescription, tmpContainer, tmpVisible, tmpOrgMemberPoints, tmpFocused, tmpStatus, tmpExpiration, tmpExpirationDate);
            }
            return entity;
        } finally {
            // Runs whether mapping succeeds or throws, so neither the cursor nor the pooled query
            // leaks.
            src.close();
            this.query.release();
        }
    }
}
