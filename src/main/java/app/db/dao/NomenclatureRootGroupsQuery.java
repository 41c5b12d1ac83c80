/*
 * Reads every row of a prepared query as a NomenclatureEntity and returns them as a List in cursor
 * order. Columns are taken at fixed positions 0 to 32 instead of by name, so the SQL the caller
 * passes in must select exactly those columns in exactly this order. A reordered or inserted
 * column would be read into the wrong field. Four enum columns are mapped by static helpers on
 * NomenclatureDaoImpl that take the DAO. Text-stored numbers, the template and the status go
 * through DatabaseConverters. The finally block closes the cursor and releases the statement.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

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


@SuppressWarnings({"unchecked", "deprecation"})
public final class NomenclatureRootGroupsQuery implements Callable<Object> {
  // Released to Room at the end of call(), so each instance is good for one call.
  public final RoomSQLiteQuery _statement;

  // Provides __db and the enum-mapping helpers used for payment subject, mark type, contractor
  // activity type and goods type.
  public final NomenclatureDaoImpl dao;

  public NomenclatureRootGroupsQuery(NomenclatureDaoImpl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;

    this._statement = _statement;
  }

  // Returns a List<NomenclatureEntity> typed as Object; a query with no rows gives an empty list.
  @Override
  public final Object call() throws Exception {
    // The cursor is not copied, and no cancellation signal is passed, so the read cannot be
    // cancelled from outside.
    final Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
    try {
      // Positions are hard-coded rather than looked up by name. For example, _cursorIndexOfPrice =
      // 7 means price must be the eighth selected column. Nothing checks a column's name, so
      // changing the SELECT list means renumbering all of these.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfOrganizationId = 1;
      final int _cursorIndexOfCode = 2;
      final int _cursorIndexOfName = 3;
      final int _cursorIndexOfFullName = 4;
      final int _cursorIndexOfDescription = 5;
      final int _cursorIndexOfParentId = 6;
      final int _cursorIndexOfPrice = 7;
      final int _cursorIndexOfMeasureId = 8;
      final int _cursorIndexOfMinPrice = 9;
      final int _cursorIndexOfMaxPrice = 10;
      final int _cursorIndexOfGroupId = 11;
      final int _cursorIndexOfGroup = 12;
      final int _cursorIndexOfActive = 13;
      final int _cursorIndexOfPaymentSubject = 14;
      final int _cursorIndexOfMarked = 15;
      final int _cursorIndexOfBarcode = 16;
      final int _cursorIndexOfMarkType = 17;
      final int _cursorIndexOfUnit = 18;
      final int _cursorIndexOfVendor = 19;
      final int _cursorIndexOfContractorActivityType = 20;
      final int _cursorIndexOfTaxId = 21;
      final int _cursorIndexOfWeighted = 22;
      final int _cursorIndexOfGoodsType = 23;
      final int _cursorIndexOfPicture = 24;
      final int _cursorIndexOfPictureUrl = 25;
      final int _cursorIndexOfTemplate = 26;
      final int _cursorIndexOfService = 27;
      final int _cursorIndexOfExcise = 28;
      final int _cursorIndexOfDeleted = 29;
      final int _cursorIndexOfStock = 30;
      final int _cursorIndexOfSorting = 31;
      final int _cursorIndexOfStatus = 32;
      // Sized to the row count; an empty cursor skips the loop.
      final List<NomenclatureEntity> _result = new ArrayList<NomenclatureEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NomenclatureEntity _item;
        // id is a primitive long read without a null check. By contrast, parentId, measureId,
        // groupId and taxId are boxed and keep SQL NULL as null.
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpOrganizationId;
        if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
          _tmpOrganizationId = null;
        } else {
          _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        final BigDecimal _tmpPrice;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPrice);
        }
        // price, min price, max price and stock are stored as text and parsed by
        // DatabaseConverters.toBigDecimal. A NULL column passes null to the converter.
        _tmpPrice = DatabaseConverters.toBigDecimal(_tmp);
        final Long _tmpMeasureId;
        if (_cursor.isNull(_cursorIndexOfMeasureId)) {
          _tmpMeasureId = null;
        } else {
          _tmpMeasureId = _cursor.getLong(_cursorIndexOfMeasureId);
        }
        final BigDecimal _tmpMinPrice;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMinPrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMinPrice);
        }
        _tmpMinPrice = DatabaseConverters.toBigDecimal(_tmp_1);
        final BigDecimal _tmpMaxPrice;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMaxPrice)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMaxPrice);
        }
        _tmpMaxPrice = DatabaseConverters.toBigDecimal(_tmp_2);
        final Long _tmpGroupId;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        }
        final boolean _tmpGroup;
        // Flags are stored as integers and read as value != 0: 0 gives false, and 1 or any other
        // nonzero value gives true. The same applies to active, marked, weighted, service, excise
        // and deleted.
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfGroup);
        _tmpGroup = _tmp_3 != 0;
        final boolean _tmpActive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfActive);
        _tmpActive = _tmp_4 != 0;
        final PaymentSubject _tmpPaymentSubject;
        // Payment subject, mark type, contractor activity type and goods type have no isNull
        // check. The raw getString result goes to the matching NomenclatureDaoImpl helper together
        // with the DAO.
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfPaymentSubject);
        _tmpPaymentSubject = NomenclatureDaoImpl.stringToPaymentSubject(dao, _tmp_5);
        final boolean _tmpMarked;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfMarked);
        _tmpMarked = _tmp_6 != 0;
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final MarkType _tmpMarkType;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfMarkType);
        _tmpMarkType = NomenclatureDaoImpl.stringToMarkType(dao, _tmp_7);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final String _tmpVendor;
        if (_cursor.isNull(_cursorIndexOfVendor)) {
          _tmpVendor = null;
        } else {
          _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
        }
        final ContractorActivityType _tmpContractorActivityType;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfContractorActivityType);
        _tmpContractorActivityType = NomenclatureDaoImpl.stringToContractorActivityType(dao, _tmp_8);
        final Long _tmpTaxId;
        if (_cursor.isNull(_cursorIndexOfTaxId)) {
          _tmpTaxId = null;
        } else {
          _tmpTaxId = _cursor.getLong(_cursorIndexOfTaxId);
        }
        final boolean _tmpWeighted;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfWeighted);
        _tmpWeighted = _tmp_9 != 0;
        final GoodsType _tmpGoodsType;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfGoodsType);
        _tmpGoodsType = NomenclatureDaoImpl.stringToGoodsType(dao, _tmp_10);
        final String _tmpPicture;
        if (_cursor.isNull(_cursorIndexOfPicture)) {
          _tmpPicture = null;
        } else {
          _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
        }
        final String _tmpPictureUrl;
        if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
          _tmpPictureUrl = null;
        } else {
          _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl);
        }
        final Template _tmpTemplate;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTemplate)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTemplate);
        }
        // template is stored as a string and rebuilt by DatabaseConverters.toTemplate.
        _tmpTemplate = DatabaseConverters.toTemplate(_tmp_11);
        final boolean _tmpService;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfService);
        _tmpService = _tmp_12 != 0;
        final boolean _tmpExcise;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfExcise);
        _tmpExcise = _tmp_13 != 0;
        final boolean _tmpDeleted;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_14 != 0;
        final BigDecimal _tmpStock;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfStock)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfStock);
        }
        _tmpStock = DatabaseConverters.toBigDecimal(_tmp_15);
        final int _tmpSorting;
        // sorting is a primitive int with no null check.
        _tmpSorting = _cursor.getInt(_cursorIndexOfSorting);
        final NomenclatureStatus _tmpStatus;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfStatus);
        }
        // status, unlike the dao-mapped enums above, is null-checked and converted through
        // DatabaseConverters.
        _tmpStatus = DatabaseConverters.toNomenclatureStatus(_tmp_16);
        // Arguments follow the constructor's parameter order, not the read order. sorting goes in
        // right after weighted and before goodsType, excise comes before service, and stock before
        // deleted. Three parameters, one after template and the last two, receive a literal null
        // and are not read from the cursor. Same-typed neighbours such as excise and service would
        // still compile if swapped, so recheck these positions whenever the constructor changes.
        _item = new NomenclatureEntity(_tmpId,_tmpOrganizationId,_tmpCode,_tmpName,_tmpFullName,_tmpDescription,_tmpParentId,_tmpPrice,_tmpMeasureId,_tmpMinPrice,_tmpMaxPrice,_tmpGroupId,_tmpGroup,_tmpActive,_tmpPaymentSubject,_tmpMarked,_tmpBarcode,_tmpMarkType,_tmpUnit,_tmpVendor,_tmpContractorActivityType,_tmpTaxId,_tmpWeighted,_tmpSorting,_tmpGoodsType,_tmpPicture,_tmpPictureUrl,_tmpTemplate,null,_tmpExcise,_tmpService,_tmpStock,_tmpDeleted,_tmpStatus,null,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the loop finishes or a conversion throws, so the cursor is closed and the
      // pooled statement returned in both cases.
      _cursor.close();
      _statement.release();
    }
  }
}
