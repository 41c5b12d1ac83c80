/*
 * Runs a Room query for nomenclature rows and turns each row into a NomenclatureEntity, returning
 * them as a list in cursor order. The column positions are looked up by name once, then every row
 * is read by position. Raw values go through converters: decimals, template and status through
 * DatabaseConverters, the other four enum columns through static helpers on NomenclatureDaoImpl
 * that take the dao. The cursor is closed and the query released in a finally block, so both are
 * freed even when a lookup or conversion throws.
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
import java.util.ArrayList;
import java.util.concurrent.Callable;


/**
 * Used as a raw Callable whose call returns an ArrayList of NomenclatureEntity as Object, so
 * callers must cast the result.
 */
public final class NomenclatureLoader implements Callable {
	/**
	 * Supplies the RoomDatabase through its __db field and is passed to the enum conversion
	 * helpers.
	 */
	public final NomenclatureDaoImpl dao;
	/**
	 * Released at the end of call, so each instance should have call run only once.
	 */
	public final RoomSQLiteQuery query;
	
	public NomenclatureLoader(NomenclatureDaoImpl dao, RoomSQLiteQuery query) {
		this.dao = dao;
		this.query = query;
	}
	
	@Override
	public final Object call() throws Exception {
		NomenclatureDaoImpl dao = this.dao;
		RoomDatabase database = dao.__db;
		RoomSQLiteQuery sql = this.query;
		
		// The false argument asks DBUtil not to copy the cursor into memory first, and null means
		// no cancellation signal, so rows are read straight from the database cursor.
		Cursor cursor = DBUtil.query(database, sql, false, null);
		try {
			// Each lookup throws if the result set lacks that column name, before any row is read;
			// the finally block still closes the cursor in that case.
			int columnId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int columnOrganizationId = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
			int columnBarcode = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
			int columnVendorCode = CursorUtil.getColumnIndexOrThrow(cursor, "vendor_code");
			int columnItem = CursorUtil.getColumnIndexOrThrow(cursor, "name");
			int columnShortName = CursorUtil.getColumnIndexOrThrow(cursor, "shortName");
			int columnParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
			int columnVatValue = CursorUtil.getColumnIndexOrThrow(cursor, "vat_value");
			int columnUnitCode = CursorUtil.getColumnIndexOrThrow(cursor, "unit_code");
			int columnPurchasePrice = CursorUtil.getColumnIndexOrThrow(cursor, "purchase_price");
			int columnSellingPrice = CursorUtil.getColumnIndexOrThrow(cursor, "selling_price");
			int columnPicture = CursorUtil.getColumnIndexOrThrow(cursor, "picture");
			int columnWeighted = CursorUtil.getColumnIndexOrThrow(cursor, "weighted");
			int columnGrouped = CursorUtil.getColumnIndexOrThrow(cursor, "grouped");
			int columnPaymentSubject = CursorUtil.getColumnIndexOrThrow(cursor, "payment_subject");
			int columnAdultsOnly = CursorUtil.getColumnIndexOrThrow(cursor, "adults_only");
			int columnCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
			int columnMarkType = CursorUtil.getColumnIndexOrThrow(cursor, "mark_type");
			int columnGtin = CursorUtil.getColumnIndexOrThrow(cursor, "gtin");
			int columnPLUCode = CursorUtil.getColumnIndexOrThrow(cursor, "plu_code");
			int columnContractorActivityType = CursorUtil.getColumnIndexOrThrow(cursor, "contractor_activity_type");
			int columnContractorId = CursorUtil.getColumnIndexOrThrow(cursor, "contractor_id");
			int columnCustom = CursorUtil.getColumnIndexOrThrow(cursor, "custom");
			int columnUsage = CursorUtil.getColumnIndexOrThrow(cursor, "usage");
			int columnType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
			int columnCountryCode = CursorUtil.getColumnIndexOrThrow(cursor, "country_code");
			int columnCustomsDeclaration = CursorUtil.getColumnIndexOrThrow(cursor, "customs_declaration");
			int columnTemplate = CursorUtil.getColumnIndexOrThrow(cursor, "template");
			int columnDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
			int columnContainer = CursorUtil.getColumnIndexOrThrow(cursor, "container");
			int columnVisible = CursorUtil.getColumnIndexOrThrow(cursor, "visible");
			int columnOrgMemberPoints = CursorUtil.getColumnIndexOrThrow(cursor, "orgMemberPoints");
			int columnFocused = CursorUtil.getColumnIndexOrThrow(cursor, "focused");
			int columnStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
			int columnExpiration = CursorUtil.getColumnIndexOrThrow(cursor, "expiration");
			int columnExpirationDate = CursorUtil.getColumnIndexOrThrow(cursor, "expirationDate");
			
			// Sized from getCount, so a result of 3 rows allocates room for exactly 3 entities and
			// the list never grows while filling.
			var calretec = new ArrayList<NomenclatureEntity>(cursor.getCount());
			
			while (cursor.moveToNext()) {
				// The id is read without a NULL check, so it is always a primitive long.
				long id = cursor.getLong(columnId);
				// Nullable columns are checked with isNull first so that a NULL stays null instead
				// of becoming an empty value or 0 from the typed getter.
				var organizationId = cursor.isNull(columnOrganizationId) ? null : cursor.getString(columnOrganizationId);
				var barcode = cursor.isNull(columnBarcode) ? null : cursor.getString(columnBarcode);
				var vendorCode = cursor.isNull(columnVendorCode) ? null : cursor.getString(columnVendorCode);
				var name = cursor.isNull(columnItem) ? null : cursor.getString(columnItem);
				var shortName = cursor.isNull(columnShortName) ? null : cursor.getString(columnShortName);
				var parentId = cursor.isNull(columnParentId) ? null : cursor.getLong(columnParentId);
				var vatValue = cursor.isNull(columnVatValue) ? null : cursor.getString(columnVatValue);
				// Decimal amounts are stored as text and parsed here; toDecimal is handed null
				// when the column is NULL.
				BigDecimal decimalVatValue = DatabaseConverters.toDecimal(vatValue);
				var unitCode = cursor.isNull(columnUnitCode) ? null : cursor.getLong(columnUnitCode);
				var purchasePriceRaw = cursor.isNull(columnPurchasePrice) ? null : cursor.getString(columnPurchasePrice);
				BigDecimal purchasePrice = DatabaseConverters.toDecimal(purchasePriceRaw);
				var sellingPriceRaw = cursor.isNull(columnSellingPrice) ? null : cursor.getString(columnSellingPrice);
				BigDecimal sellingPrice = DatabaseConverters.toDecimal(sellingPriceRaw);
				var picture = cursor.isNull(columnPicture) ? null : cursor.getLong(columnPicture);
				// Flags are stored as integers and read without a NULL check: 0 gives false, and
				// any other value, such as 1 or 2, gives true.
				var weighted = cursor.getInt(columnWeighted) != 0;
				var grouped = cursor.getInt(columnGrouped) != 0;
				// The enum columns are read without isNull, so their raw string goes directly into
				// the dao's converter.
				var paymentSubjectRaw = cursor.getString(columnPaymentSubject);
				PaymentSubject paymentSubject = NomenclatureDaoImpl.stringToPaymentSubject(dao, paymentSubjectRaw);
				var adultsOnly = cursor.getInt(columnAdultsOnly) != 0;
				var code = cursor.isNull(columnCode) ? null : cursor.getString(columnCode);
				var markTypeRaw = cursor.getString(columnMarkType);
				MarkType markType = NomenclatureDaoImpl.stringToMarkType(dao, markTypeRaw);
				var gtin = cursor.isNull(columnGtin) ? null : cursor.getString(columnGtin);
				var pluCode = cursor.isNull(columnPLUCode) ? null : cursor.getString(columnPLUCode);
				var contractorActivityTypeRaw = cursor.getString(columnContractorActivityType);
				ContractorActivityType contractorActivityType = NomenclatureDaoImpl.stringToContractorActivityType(dao, contractorActivityTypeRaw);
				var contractorId = cursor.isNull(columnContractorId) ? null : cursor.getLong(columnContractorId);
				var custom = cursor.getInt(columnCustom) != 0;
				// Read as a plain int with no NULL check, unlike the other numeric columns.
				var usage = cursor.getInt(columnUsage);
				var typeRaw = cursor.getString(columnType);
				GoodsType type = NomenclatureDaoImpl.stringToGoodsType(dao, typeRaw);
				var countryCode = cursor.isNull(columnCountryCode) ? null : cursor.getString(columnCountryCode);
				var customsDeclaration = cursor.isNull(columnCustomsDeclaration) ? null : cursor.getString(columnCustomsDeclaration);
				var templateRaw = cursor.isNull(columnTemplate) ? null : cursor.getString(columnTemplate);
				// The template column holds text that DatabaseConverters turns into a Template
				// object.
				Template templateObj = DatabaseConverters.toTemplate(templateRaw);
				var description = cursor.isNull(columnDescription) ? null : cursor.getString(columnDescription);
				var container = cursor.getInt(columnContainer) != 0;
				var visible = cursor.getInt(columnVisible) != 0;
				var orgMemberPointsRaw = cursor.isNull(columnOrgMemberPoints) ? null : cursor.getString(columnOrgMemberPoints);
				BigDecimal decimalOrgMemberPoints = DatabaseConverters.toDecimal(orgMemberPointsRaw);
				var focused = cursor.getInt(columnFocused) != 0;
				var statusRaw = cursor.isNull(columnStatus) ? null : cursor.getString(columnStatus);
				// Unlike the other enums, status goes through DatabaseConverters rather than the dao, and
				// its NULL check is done here before conversion.
				NomenclatureStatus status = DatabaseConverters.toStatus(statusRaw);
				var expiration = cursor.isNull(columnExpiration) ? null : cursor.getString(columnExpiration);
				var expirationDate = cursor.isNull(columnExpirationDate) ? null : cursor.getLong(columnExpirationDate);
				
				// Arguments are positional and many share a type, such as the long run of Strings,
				// so reordering them here or in the NomenclatureEntity constructor would still
				// compile but silently put values in the wrong fields.
				var nomenclature = new NomenclatureEntity(
					id,
					organizationId,
					barcode,
					vendorCode,
					name,
					shortName,
					parentId,
					decimalVatValue,
					unitCode,
					purchasePrice,
					sellingPrice,
					picture,
					weighted,
					grouped,
					paymentSubject,
					adultsOnly,
					code,
					markType,
					gtin,
					pluCode,
					contractorActivityType,
					contractorId,
					custom,
					usage,
					type,
					countryCode,
					customsDeclaration,
					templateObj,
					description,
					container,
					visible,
					decimalOrgMemberPoints,
					focused,
					status,
					expiration,
					expirationDate
				);
				
				// Rows are appended in the order the cursor returns them, so any ORDER BY in the
				// query carries through to the list.
				calretec.add(nomenclature);
			}
			
			// An empty result gives an empty list, not null.
			return calretec;
		} finally {
			// Closing happens before release so that the query goes back to Room's shared pool
			// only after the cursor built from it is closed.
			cursor.close();
			sql.release();
		}
	}
}
