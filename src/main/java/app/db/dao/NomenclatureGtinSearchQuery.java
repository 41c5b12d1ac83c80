/*
 * Runs an already bound nomenclature query on the DAO's database and turns each returned row into
 * a NomenclatureEntity. Columns are read by fixed position rather than by name, and nullable ones
 * are checked before reading. Decimals, template and status go through the DAO's converters, and
 * the payment subject, mark type, contractor activity type and goods type go through static
 * helpers on NomenclatureDaoImpl that take the DAO. The cursor is closed and the query released
 * when call finishes, whether or not mapping succeeds, so one instance serves a single call.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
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

public final class NomenclatureGtinSearchQuery implements Callable<List<NomenclatureEntity>> {
  /**
   * DAO whose database, converters and static helper methods the row mapping relies on.
   */
  public final NomenclatureDaoImpl dao;
  /**
   * Bound query object; call releases it at the end, so the caller must neither release nor reuse
   * it.
   */
  public final RoomSQLiteQuery statement;

  public NomenclatureGtinSearchQuery(NomenclatureDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @NonNull
  @Override
  public final List<NomenclatureEntity> call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.__db, statement, false, null);
    try {
      // Positions 0 to 32 are fixed, so the statement must return exactly these columns in this
      // order, id at 0 through status at 32; a query that adds, drops or reorders a column would
      // map values to the wrong fields.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfVendorCode = 2;
      final int _cursorIndexOfBarcode = 3;
      final int _cursorIndexOfCode = 4;
      final int _cursorIndexOfDescription = 5;
      final int _cursorIndexOfGroupId = 6;
      final int _cursorIndexOfPurchasePrice = 7;
      final int _cursorIndexOfUnitCode = 8;
      final int _cursorIndexOfQuantity = 9;
      final int _cursorIndexOfAmount = 10;
      final int _cursorIndexOfTaxId = 11;
      final int _cursorIndexOfIsMarked = 12;
      final int _cursorIndexOfIsActive = 13;
      final int _cursorIndexOfPaymentSubject = 14;
      final int _cursorIndexOfIsWeighed = 15;
      final int _cursorIndexOfComment = 16;
      final int _cursorIndexOfMarkType = 17;
      final int _cursorIndexOfCountryOfOrigin = 18;
      final int _cursorIndexOfManufacturerName = 19;
      final int _cursorIndexOfContractorActivityType = 20;
      final int _cursorIndexOfParentId = 21;
      final int _cursorIndexOfIsExcise = 22;
      final int _cursorIndexOfGoodsType = 23;
      final int _cursorIndexOfDeclarationNumber = 24;
      final int _cursorIndexOfBarcodePrefix = 25;
      final int _cursorIndexOfTemplate = 26;
      final int _cursorIndexOfIsRequired = 27;
      final int _cursorIndexOfIsDeleted = 28;
      final int _cursorIndexOfIsLocked = 29;
      final int _cursorIndexOfWeight = 30;
      final int _cursorIndexOfSortOrder = 31;
      final int _cursorIndexOfStatus = 32;
      // Pre-sized to the row count; a search with no matches returns an empty list.
      final List<NomenclatureEntity> _result = new ArrayList<NomenclatureEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomenclatureEntity _item;
        final long _tmpId;
        // id is read as a primitive long without a null check.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpVendorCode;
        if (_cursor.isNull(_cursorIndexOfVendorCode)) {
          _tmpVendorCode = null;
        } else {
          _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
        }
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        // Optional numeric ids such as group_id stay null rather than becoming 0.
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        final BigDecimal _tmpPurchasePrice;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPurchasePrice);
        }
        // Decimal columns hold text that decimalConverter turns back into BigDecimal; a NULL
        // column reaches the converter as null.
        _tmpPurchasePrice = dao.decimalConverter.stringToDecimal(_tmp);
        final Long _tmpUnitCode;
        if (_cursor.isNull(_cursorIndexOfUnitCode)) {
          _tmpUnitCode = null;
        } else {
          _tmpUnitCode = _cursor.getLong(_cursorIndexOfUnitCode);
        }
        final BigDecimal _tmpQuantity;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfQuantity);
        }
        _tmpQuantity = dao.decimalConverter.stringToDecimal(_tmp_1);
        final BigDecimal _tmpAmount;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAmount);
        }
        _tmpAmount = dao.decimalConverter.stringToDecimal(_tmp_2);
        final Long _tmpTaxId;
        if (_cursor.isNull(_cursorIndexOfTaxId)) {
          _tmpTaxId = null;
        } else {
          _tmpTaxId = _cursor.getLong(_cursorIndexOfTaxId);
        }
        final boolean _tmpIsMarked;
        final int _tmp_3;
        // Flags are stored as integers: 0 gives false and any other value gives true, so 1 and 2
        // both read as true.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsMarked);
        _tmpIsMarked = _tmp_3 != 0;
        final boolean _tmpIsActive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_4 != 0;
        final PaymentSubject _tmpPaymentSubject;
        final String _tmp_5;
        // payment_subject is read without an isNull check, unlike the optional text columns, and
        // handed straight to the helper.
        _tmp_5 = _cursor.getString(_cursorIndexOfPaymentSubject);
        // A static helper on NomenclatureDaoImpl, taking the DAO as its first argument, maps the
        // text to a PaymentSubject; mark type, contractor activity type and goods type use
        // matching helpers.
        _tmpPaymentSubject = NomenclatureDaoImpl.stringToPaymentSubject(dao, _tmp_5);
        final boolean _tmpIsWeighed;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsWeighed);
        _tmpIsWeighed = _tmp_6 != 0;
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final MarkType _tmpMarkType;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfMarkType);
        _tmpMarkType = NomenclatureDaoImpl.stringToMarkType(dao, _tmp_7);
        final String _tmpCountryOfOrigin;
        if (_cursor.isNull(_cursorIndexOfCountryOfOrigin)) {
          _tmpCountryOfOrigin = null;
        } else {
          _tmpCountryOfOrigin = _cursor.getString(_cursorIndexOfCountryOfOrigin);
        }
        final String _tmpManufacturerName;
        if (_cursor.isNull(_cursorIndexOfManufacturerName)) {
          _tmpManufacturerName = null;
        } else {
          _tmpManufacturerName = _cursor.getString(_cursorIndexOfManufacturerName);
        }
        final ContractorActivityType _tmpContractorActivityType;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfContractorActivityType);
        _tmpContractorActivityType = NomenclatureDaoImpl.stringToContractorActivityType(dao, _tmp_8);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        final boolean _tmpIsExcise;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsExcise);
        _tmpIsExcise = _tmp_9 != 0;
        final GoodsType _tmpGoodsType;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfGoodsType);
        _tmpGoodsType = NomenclatureDaoImpl.stringToGoodsType(dao, _tmp_10);
        // Position 24 is the declaration number column; its value is kept in this variable and
        // passed to the constructor right after the goods type.
        final String _tmpComment_1;
        if (_cursor.isNull(_cursorIndexOfDeclarationNumber)) {
          _tmpComment_1 = null;
        } else {
          _tmpComment_1 = _cursor.getString(_cursorIndexOfDeclarationNumber);
        }
        final String _tmpBarcodePrefix;
        if (_cursor.isNull(_cursorIndexOfBarcodePrefix)) {
          _tmpBarcodePrefix = null;
        } else {
          _tmpBarcodePrefix = _cursor.getString(_cursorIndexOfBarcodePrefix);
        }
        final Template _tmpTemplate;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTemplate)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTemplate);
        }
        // The template is rebuilt from text by the DAO's template converter; a NULL column passes
        // null.
        _tmpTemplate = dao.templateConverter.stringToTemplate(_tmp_11);
        final boolean _tmpIsRequired;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsRequired);
        _tmpIsRequired = _tmp_12 != 0;
        final boolean _tmpIsDeleted;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_13 != 0;
        final boolean _tmpIsLocked;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsLocked);
        _tmpIsLocked = _tmp_14 != 0;
        final BigDecimal _tmpWeight;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfWeight);
        }
        _tmpWeight = dao.decimalConverter.stringToDecimal(_tmp_15);
        final int _tmpSortOrder;
        // sort_order is read as a primitive int without a null check.
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final NomenclatureStatus _tmpStatus;
        final String _tmp_16;
        // Status, unlike the columns read through the static helpers, is null-checked before the
        // DAO's status converter maps it.
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = dao.statusConverter.stringToNomenclatureStatus(_tmp_16);
        // Argument order differs from column order: sort order comes right after the excise flag,
        // the deleted flag precedes the required flag, and weight precedes the locked flag. Three
        // arguments are null literals fed by no column, one after the template and two at the end.
        // Check the NomenclatureEntity constructor before changing this call.
        _item = new NomenclatureEntity(_tmpId,_tmpName,_tmpVendorCode,_tmpBarcode,_tmpCode,_tmpDescription,_tmpGroupId,_tmpPurchasePrice,_tmpUnitCode,_tmpQuantity,_tmpAmount,_tmpTaxId,_tmpIsMarked,_tmpIsActive,_tmpPaymentSubject,_tmpIsWeighed,_tmpComment,_tmpMarkType,_tmpCountryOfOrigin,_tmpManufacturerName,_tmpContractorActivityType,_tmpParentId,_tmpIsExcise,_tmpSortOrder,_tmpGoodsType,_tmpComment_1,_tmpBarcodePrefix,_tmpTemplate,null,_tmpIsDeleted,_tmpIsRequired,_tmpWeight,_tmpIsLocked,_tmpStatus,null, null);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws, so the cursor is always closed and the pooled
      // query returned.
      _cursor.close();
      statement.release();
    }
  }
}
