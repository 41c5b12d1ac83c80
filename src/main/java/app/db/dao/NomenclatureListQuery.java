/*
 * Runs a prepared Room query and turns each result row into a NomenclatureEntity, returning them
 * as a list. The Callable holds the DAO, whose database handle and string-to-enum helpers it uses,
 * and the query, which it owns from construction. call resolves every column index once, walks the
 * cursor building one entity per row, then in a finally block closes the cursor and releases the
 * query. Text columns holding decimals, the template and the status go through DatabaseConverters,
 * while four enum columns go through static helpers on NomenclatureDaoImpl that also take the DAO
 * instance.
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
import java.util.List;
import java.util.concurrent.Callable;


/** Maps every row of the query to a NomenclatureEntity and releases the query afterwards. */
public final class NomenclatureListQuery implements Callable<List<NomenclatureEntity>> {
  /**
   * Prepared statement with its bound arguments; call releases it when it finishes, so each
   * instance can be called only once.
   */
  public final RoomSQLiteQuery query;

  /**
   * Supplies the database handle __db and the instance passed into the static string-to-enum
   * helpers such as stringToPaymentSubject.
   */
  public final NomenclatureDaoImpl dao;

  public NomenclatureListQuery(NomenclatureDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<NomenclatureEntity> call() throws Exception {
    final RoomDatabase __db = dao.__db;
    // The false and null arguments ask for no in-memory copy of the cursor and no cancellation
    // signal, so rows are read straight from the live cursor, which must stay open until the loop
    // ends.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    // All cursor reads sit inside try, so the finally block closes the cursor and releases the
    // query even when a column lookup, a converter, an enum helper or the entity constructor
    // throws.
    try {
      // Indexes are resolved once before the loop rather than per row; getColumnIndexOrThrow
      // throws if the result set lacks a named column, so the query's SELECT list must supply all
      // 36 names spelled exactly as here, including the camel-case shortName, orgMemberPoints and
      // expirationDate.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfVatValue = CursorUtil.getColumnIndexOrThrow(_cursor, "vat_value");
      final int _cursorIndexOfUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_code");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_price");
      final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "selling_price");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfWeighted = CursorUtil.getColumnIndexOrThrow(_cursor, "weighted");
      final int _cursorIndexOfGrouped = CursorUtil.getColumnIndexOrThrow(_cursor, "grouped");
      final int _cursorIndexOfPaymentSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_subject");
      final int _cursorIndexOfAdultsOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "adults_only");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfMarkType = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_type");
      final int _cursorIndexOfGtin = CursorUtil.getColumnIndexOrThrow(_cursor, "gtin");
      final int _cursorIndexOfPluCode = CursorUtil.getColumnIndexOrThrow(_cursor, "plu_code");
      final int _cursorIndexOfContractorActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "contractor_activity_type");
      final int _cursorIndexOfContractorId = CursorUtil.getColumnIndexOrThrow(_cursor, "contractor_id");
      final int _cursorIndexOfCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "custom");
      final int _cursorIndexOfUsage = CursorUtil.getColumnIndexOrThrow(_cursor, "usage");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
      final int _cursorIndexOfCustomsDeclaration = CursorUtil.getColumnIndexOrThrow(_cursor, "customs_declaration");
      final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "container");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfOrgMemberPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "orgMemberPoints");
      final int _cursorIndexOfFocused = CursorUtil.getColumnIndexOrThrow(_cursor, "focused");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      // Sized to the row count up front; a query that matches nothing yields an empty list, never
      // null.
      final List<NomenclatureEntity> _result = new ArrayList<NomenclatureEntity>(_cursor.getCount());
      // The cursor starts before the first row, so each moveToNext that returns true moves to
      // exactly one new row and the loop ends after the last.
      while (_cursor.moveToNext()) {
        final NomenclatureEntity _item;
        final long _tmpId;
        // id is read as a primitive long with no null check, unlike the nullable columns below.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpOrganizationId;
        // Nullable columns check isNull before reading, so a SQL NULL becomes a Java null instead
        // of the empty or zero default a direct get call could return.
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final String _tmpVendorCode;
        if (_cursor.isNull(_cursorIndexOfVendorCode)) {
          _tmpVendorCode = null;
        } else {
          _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        // Integer columns that may be NULL are held as boxed Long so the null survives into the
        // entity.
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        // Decimal columns are stored as text and turned into BigDecimal by DatabaseConverters, so a NULL
        // column still goes through the converter as a null string.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfVatValue)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfVatValue);
        }
        final BigDecimal _tmpVatValue;
        _tmpVatValue = DatabaseConverters.toBigDecimal(_tmp);
        final Long _tmpUnitCode;
        if (_cursor.isNull(_cursorIndexOfUnitCode)) {
          _tmpUnitCode = null;
        } else {
          _tmpUnitCode = _cursor.getLong(_cursorIndexOfUnitCode);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPurchasePrice);
        }
        final BigDecimal _tmpPurchasePrice;
        _tmpPurchasePrice = DatabaseConverters.toBigDecimal(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSellingPrice)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSellingPrice);
        }
        final BigDecimal _tmpSellingPrice;
        _tmpSellingPrice = DatabaseConverters.toBigDecimal(_tmp_2);
        final Long _tmpPicture;
        if (_cursor.isNull(_cursorIndexOfPicture)) {
          _tmpPicture = null;
        } else {
          _tmpPicture = _cursor.getLong(_cursorIndexOfPicture);
        }
        final boolean _tmpWeighted;
        final int _tmp_3;
        // Flags are stored as integers and any non-zero value counts as true: 1 or 2 give true,
        // only 0 gives false.
        _tmp_3 = _cursor.getInt(_cursorIndexOfWeighted);
        _tmpWeighted = _tmp_3 != 0;
        final boolean _tmpGrouped;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfGrouped);
        _tmpGrouped = _tmp_4 != 0;
        final PaymentSubject _tmpPaymentSubject;
        final String _tmp_5;
        // payment_subject is read without an isNull check, and whatever getString returns goes
        // straight to the DAO helper together with the DAO itself.
        _tmp_5 = _cursor.getString(_cursorIndexOfPaymentSubject);
        _tmpPaymentSubject = NomenclatureDaoImpl.stringToPaymentSubject(dao, _tmp_5);
        final boolean _tmpAdultsOnly;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAdultsOnly);
        _tmpAdultsOnly = _tmp_6 != 0;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final MarkType _tmpMarkType;
        final String _tmp_7;
        // mark_type follows the same unchecked read and DAO-helper conversion as payment_subject.
        _tmp_7 = _cursor.getString(_cursorIndexOfMarkType);
        _tmpMarkType = NomenclatureDaoImpl.stringToMarkType(dao, _tmp_7);
        final String _tmpGtin;
        if (_cursor.isNull(_cursorIndexOfGtin)) {
          _tmpGtin = null;
        } else {
          _tmpGtin = _cursor.getString(_cursorIndexOfGtin);
        }
        final String _tmpPluCode;
        if (_cursor.isNull(_cursorIndexOfPluCode)) {
          _tmpPluCode = null;
        } else {
          _tmpPluCode = _cursor.getString(_cursorIndexOfPluCode);
        }
        final ContractorActivityType _tmpContractorActivityType;
        final String _tmp_8;
        // contractor_activity_type is likewise read without an isNull check before conversion by
        // the DAO helper.
        _tmp_8 = _cursor.getString(_cursorIndexOfContractorActivityType);
        _tmpContractorActivityType = NomenclatureDaoImpl.stringToContractorActivityType(dao, _tmp_8);
        final Long _tmpContractorId;
        if (_cursor.isNull(_cursorIndexOfContractorId)) {
          _tmpContractorId = null;
        } else {
          _tmpContractorId = _cursor.getLong(_cursorIndexOfContractorId);
        }
        final boolean _tmpCustom;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfCustom);
        _tmpCustom = _tmp_9 != 0;
        final int _tmpUsage;
        // usage is a primitive int read directly, with no null handling.
        _tmpUsage = _cursor.getInt(_cursorIndexOfUsage);
        final GoodsType _tmpType;
        final String _tmp_10;
        // The goods type column is stored as text under the name type and converted by the DAO
        // helper without an isNull check.
        _tmp_10 = _cursor.getString(_cursorIndexOfType);
        _tmpType = NomenclatureDaoImpl.stringToGoodsType(dao, _tmp_10);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final String _tmpCustomsDeclaration;
        if (_cursor.isNull(_cursorIndexOfCustomsDeclaration)) {
          _tmpCustomsDeclaration = null;
        } else {
          _tmpCustomsDeclaration = _cursor.getString(_cursorIndexOfCustomsDeclaration);
        }
        final Template _tmpTemplate;
        final String _tmp_11;
        // template is stored as text and rebuilt by DatabaseConverters.toTemplate; a NULL column passes
        // null to it.
        if (_cursor.isNull(_cursorIndexOfTemplate)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTemplate);
        }
        _tmpTemplate = DatabaseConverters.toTemplate(_tmp_11);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpContainer;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfContainer);
        _tmpContainer = _tmp_12 != 0;
        final boolean _tmpVisible;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp_13 != 0;
        final BigDecimal _tmpOrgMemberPoints;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfOrgMemberPoints)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfOrgMemberPoints);
        }
        // orgMemberPoints goes through the same text-to-BigDecimal conversion as the VAT and price
        // columns.
        _tmpOrgMemberPoints = DatabaseConverters.toBigDecimal(_tmp_14);
        final boolean _tmpFocused;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfFocused);
        _tmpFocused = _tmp_15 != 0;
        final NomenclatureStatus _tmpStatus;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfStatus);
        }
        // status is converted by DatabaseConverters rather than a DAO helper, and unlike the four
        // enum columns above it is null-checked first.
        _tmpStatus = DatabaseConverters.toNomenclatureStatus(_tmp_16);
        final String _tmpExpiration;
        if (_cursor.isNull(_cursorIndexOfExpiration)) {
          _tmpExpiration = null;
        } else {
          // expiration stays a plain string, while expirationDate below is a separate nullable
          // Long.
          _tmpExpiration = _cursor.getString(_cursorIndexOfExpiration);
        }
        final Long _tmpExpirationDate;
        if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
          _tmpExpirationDate = null;
        } else {
          _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
        }
        // Arguments are positional, so their order must match NomenclatureEntity's constructor;
        // adding a column means adding an index lookup, a read and an argument in the matching
        // slot.
        _item = new NomenclatureEntity(_tmpId,_tmpOrganizationId,_tmpBarcode,_tmpVendorCode,_tmpName,_tmpShortName,_tmpParentId,_tmpVatValue,_tmpUnitCode,_tmpPurchasePrice,_tmpSellingPrice,_tmpPicture,_tmpWeighted,_tmpGrouped,_tmpPaymentSubject,_tmpAdultsOnly,_tmpCode,_tmpMarkType,_tmpGtin,_tmpPluCode,_tmpContractorActivityType,_tmpContractorId,_tmpCustom,_tmpUsage,_tmpType,_tmpCountryCode,_tmpCustomsDeclaration,_tmpTemplate,_tmpDescription,_tmpContainer,_tmpVisible,_tmpOrgMemberPoints,_tmpFocused,_tmpStatus,_tmpExpiration,_tmpExpirationDate);
        _result.add(_item);
      }
      // The list is returned before finally runs, which is fine because each entity holds only
      // values already copied out of the cursor.
      return _result;
    } finally {
      // The cursor is closed before the query is released.
      _cursor.close();
      // Returns the statement to Room's shared query pool, after which this instance's query field
      // must not be executed again.
      query.release();
    }
  }
}
