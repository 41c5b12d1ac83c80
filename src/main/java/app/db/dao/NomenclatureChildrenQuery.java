/*
 * Runs a query handed in together with a NomenclatureDaoImpl and maps every resulting row into a
 * NomenclatureEntity, returning them as a list when the Callable executes. The query is run as
 * given; this class only executes it, reads columns 0 to 32 by position, and releases it. Decimal
 * and status text pass through the DAO's decimalConverter, discount text through its
 * templateConverter, and the other enum columns through static converters on NomenclatureDaoImpl.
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

public final class NomenclatureChildrenQuery implements Callable<List<NomenclatureEntity>> {
  /**
   * call releases this query at its end, so each instance supports a single call.
   */
  public final RoomSQLiteQuery query;

  /**
   * Source of the database and of the converters used while mapping rows.
   */
  public final NomenclatureDaoImpl dao;

  public NomenclatureChildrenQuery(NomenclatureDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  @NonNull
  public List<NomenclatureEntity> call() throws Exception {
    // Executes the query with no cancellation signal; the returned cursor is closed in the finally
    // block.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // Presized from the row count; no rows gives an empty list, never null.
      final List<NomenclatureEntity> _result = new ArrayList<NomenclatureEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomenclatureEntity _item;
        final long _tmpId;
        // Columns are read by position, not by name, from 0 to 32. The query must return exactly
        // these columns in this order, for example position 7 as the price text and 32 as the
        // status text, or values land in the wrong fields or fail to convert.
        _tmpId = _cursor.getLong(0);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpCode;
        if (_cursor.isNull(2)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(2);
        }
        final String _tmpMarkCode;
        if (_cursor.isNull(3)) {
          _tmpMarkCode = null;
        } else {
          _tmpMarkCode = _cursor.getString(3);
        }
        final String _tmpArticle;
        if (_cursor.isNull(4)) {
          _tmpArticle = null;
        } else {
          _tmpArticle = _cursor.getString(4);
        }
        final String _tmpBarcode;
        if (_cursor.isNull(5)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(5);
        }
        final Long _tmpOrganizationId;
        if (_cursor.isNull(6)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getLong(6);
        }
        final String _tmpPrice;
        if (_cursor.isNull(7)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(7);
        }
        final BigDecimal _tmpPrice_1;
        // Price, balance, price discount and minimum price are stored as text and turned into
        // BigDecimal by decimalConverter; a NULL column is passed on as null.
        _tmpPrice_1 = dao.decimalConverter.stringToBigDecimal(_tmpPrice);
        final Long _tmpGroupId;
        if (_cursor.isNull(8)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(8);
        }
        final String _tmpBalance;
        if (_cursor.isNull(9)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getString(9);
        }
        final BigDecimal _tmpBalance_1;
        _tmpBalance_1 = dao.decimalConverter.stringToBigDecimal(_tmpBalance);
        final String _tmpPriceDiscount;
        if (_cursor.isNull(10)) {
          _tmpPriceDiscount = null;
        } else {
          _tmpPriceDiscount = _cursor.getString(10);
        }
        final BigDecimal _tmpPriceDiscount_1;
        _tmpPriceDiscount_1 = dao.decimalConverter.stringToBigDecimal(_tmpPriceDiscount);
        final Long _tmpMinGroupId;
        if (_cursor.isNull(11)) {
          _tmpMinGroupId = null;
        } else {
          _tmpMinGroupId = _cursor.getLong(11);
        }
        final boolean _tmpPin;
        final int _tmp;
        // Flag columns read 0 as false and any other integer as true, for example 1 gives true;
        // pin, hidden, needMark, isJewelryCategory, hasModifiers, updated and minPriceIsLimit all
        // follow this rule.
        _tmp = _cursor.getInt(12);
        _tmpPin = _tmp != 0;
        final boolean _tmpHidden;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(13);
        _tmpHidden = _tmp_1 != 0;
        final PaymentSubject _tmpPaymentSubject;
        final String _tmp_2;
        // Enum columns 14, 17, 20 and 23 are read without an isNull check and handed straight to
        // NomenclatureDaoImpl's static converters, which decide how null or unknown text is
        // handled.
        _tmp_2 = _cursor.getString(14);
        _tmpPaymentSubject = NomenclatureDaoImpl.stringToPaymentSubject(dao, _tmp_2);
        final boolean _tmpNeedMark;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(15);
        _tmpNeedMark = _tmp_3 != 0;
        final String _tmpBarcodeList;
        if (_cursor.isNull(16)) {
          _tmpBarcodeList = null;
        } else {
          _tmpBarcodeList = _cursor.getString(16);
        }
        final MarkType _tmpMarkType;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(17);
        _tmpMarkType = NomenclatureDaoImpl.stringToMarkType(dao, _tmp_4);
        final String _tmpBonusActionId;
        if (_cursor.isNull(18)) {
          _tmpBonusActionId = null;
        } else {
          _tmpBonusActionId = _cursor.getString(18);
        }
        final String _tmpBonusActionName;
        if (_cursor.isNull(19)) {
          _tmpBonusActionName = null;
        } else {
          _tmpBonusActionName = _cursor.getString(19);
        }
        final ContractorActivityType _tmpMinGroupName;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(20);
        // Position 20 is converted to a ContractorActivityType and passed in the slot held by
        // _tmpMinGroupName.
        _tmpMinGroupName = NomenclatureDaoImpl.stringToContractorActivityType(dao, _tmp_5);
        final Long _tmpUuid;
        if (_cursor.isNull(21)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getLong(21);
        }
        final boolean _tmpIsJewelryCategory;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(22);
        _tmpIsJewelryCategory = _tmp_6 != 0;
        final GoodsType _tmpType;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(23);
        _tmpType = NomenclatureDaoImpl.stringToGoodsType(dao, _tmp_7);
        final String _tmpQuantity;
        if (_cursor.isNull(24)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getString(24);
        }
        final String _tmpMeasurementUnit;
        if (_cursor.isNull(25)) {
          _tmpMeasurementUnit = null;
        } else {
          _tmpMeasurementUnit = _cursor.getString(25);
        }
        final String _tmpDiscount;
        if (_cursor.isNull(26)) {
          _tmpDiscount = null;
        } else {
          _tmpDiscount = _cursor.getString(26);
        }
        final Template _tmpDiscount_1;
        // The discount text is parsed into a Template object rather than a number.
        _tmpDiscount_1 = dao.templateConverter.stringToTemplate(_tmpDiscount);
        final boolean _tmpHasModifiers;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(27);
        _tmpHasModifiers = _tmp_8 != 0;
        final boolean _tmpUpdated;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(28);
        _tmpUpdated = _tmp_9 != 0;
        final boolean _tmpMinPriceIsLimit;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(29);
        _tmpMinPriceIsLimit = _tmp_10 != 0;
        final BigDecimal _tmpMinPrice;
        final String _tmp_11;
        if (_cursor.isNull(30)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(30);
        }
        _tmpMinPrice = dao.decimalConverter.stringToBigDecimal(_tmp_11);
        final int _tmpMaxDiscount;
        // Read directly as an int with no null check, unlike the nullable Long columns.
        _tmpMaxDiscount = _cursor.getInt(31);
        final NomenclatureStatus _tmpStatus;
        final String _tmp_12;
        if (_cursor.isNull(32)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(32);
        }
        // Status text, with NULL passed as null, is converted by decimalConverter's
        // stringToNomenclatureStatus.
        _tmpStatus = dao.decimalConverter.stringToNomenclatureStatus(_tmp_12);
        // Constructor order differs from column order: maxDiscount from position 31 comes before
        // type from position 23, updated from 28 before hasModifiers from 27, and minPrice from 30
        // before minPriceIsLimit from 29. The 29th argument and the last two are passed as null
        // and are not read from the query.
        _item = new NomenclatureEntity(_tmpId,_tmpName,_tmpCode,_tmpMarkCode,_tmpArticle,_tmpBarcode,_tmpOrganizationId,_tmpPrice_1,_tmpGroupId,_tmpBalance_1,_tmpPriceDiscount_1,_tmpMinGroupId,_tmpPin,_tmpHidden,_tmpPaymentSubject,_tmpNeedMark,_tmpBarcodeList,_tmpMarkType,_tmpBonusActionId,_tmpBonusActionName,_tmpMinGroupName,_tmpUuid,_tmpIsJewelryCategory,_tmpMaxDiscount,_tmpType,_tmpQuantity,_tmpMeasurementUnit,_tmpDiscount_1,null,_tmpUpdated,_tmpHasModifiers,_tmpMinPrice,_tmpMinPriceIsLimit,_tmpStatus,null,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor close and query release run on every path, including when a converter throws
      // partway through the rows.
      _cursor.close();
      query.release();
    }
  }
}
