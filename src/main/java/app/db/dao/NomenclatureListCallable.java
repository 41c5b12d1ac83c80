/*
 * Runs a prepared nomenclature query on the DAO's database and turns each cursor row into a
 * NomenclatureEntity. Columns are read by fixed position. Nullable text and numbers become null
 * when the cell is NULL, and integer flags become booleans. Decimal, enum, template and status
 * text is converted through the DAO's converters and static helpers. The cursor is closed and the
 * query released in finally, so each instance serves a single call.
 */
package app.db.dao;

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

public final class NomenclatureListCallable implements Callable<List<NomenclatureEntity>> {
  public final NomenclatureDaoImpl dao;
  public final RoomSQLiteQuery _statement;

  public NomenclatureListCallable(final NomenclatureDaoImpl dao, final RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final List<NomenclatureEntity> call() throws Exception {
    // false asks Room not to copy the cursor into memory, and null means no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
    try {
      // The indices are fixed rather than looked up by name. The query must return exactly these
      // 33 columns in this order, or values would land in the wrong fields.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfArticle = 2;
      final int _cursorIndexOfSku = 3;
      final int _cursorIndexOfBarcode = 4;
      final int _cursorIndexOfUnit = 5;
      final int _cursorIndexOfCategoryId = 6;
      final int _cursorIndexOfPrice = 7;
      final int _cursorIndexOfVatId = 8;
      final int _cursorIndexOfCostPrice = 9;
      final int _cursorIndexOfStock = 10;
      final int _cursorIndexOfParentId = 11;
      final int _cursorIndexOfIsGroup = 12;
      final int _cursorIndexOfIsActive = 13;
      final int _cursorIndexOfPaymentSubject = 14;
      final int _cursorIndexOfIsWeighted = 15;
      final int _cursorIndexOfDescription = 16;
      final int _cursorIndexOfMarkType = 17;
      final int _cursorIndexOfComment = 18;
      final int _cursorIndexOfExtraCode = 19;
      final int _cursorIndexOfContractor = 20;
      final int _cursorIndexOfSupplierId = 21;
      final int _cursorIndexOfIsExcisable = 22;
      final int _cursorIndexOfGoodsType = 23;
      final int _cursorIndexOfCustomerId = 24;
      final int _cursorIndexOfCustomerCode = 25;
      final int _cursorIndexOfTemplate = 26;
      final int _cursorIndexOfIsHidden = 27;
      final int _cursorIndexOfIsService = 28;
      final int _cursorIndexOfIsMarked = 29;
      final int _cursorIndexOfMinStock = 30;
      final int _cursorIndexOfSortOrder = 31;
      final int _cursorIndexOfStatus = 32;
      // The list is presized to the row count. An empty result yields an empty list, never null.
      final List<NomenclatureEntity> _result = new ArrayList<NomenclatureEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpId;
        // The id is read with getLong and no isNull check, unlike the nullable columns that
        // follow.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpArticle;
        if (_cursor.isNull(_cursorIndexOfArticle)) {
          _tmpArticle = null;
        } else {
          _tmpArticle = _cursor.getString(_cursorIndexOfArticle);
        }
        final String _tmpSku;
        if (_cursor.isNull(_cursorIndexOfSku)) {
          _tmpSku = null;
        } else {
          _tmpSku = _cursor.getString(_cursorIndexOfSku);
        }
        final String _tmpBarcode;
        if (_cursor.isNull(_cursorIndexOfBarcode)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPrice);
        }
        final BigDecimal _tmpPrice;
        // Price is stored as text and parsed by the DAO's decimal converter. A NULL cell passes
        // null to the converter, which decides the result. Cost price, stock and minimum stock
        // follow the same path.
        _tmpPrice = dao.decimalConverter.stringToDecimal(_tmp);
        final Long _tmpVatId;
        if (_cursor.isNull(_cursorIndexOfVatId)) {
          _tmpVatId = null;
        } else {
          _tmpVatId = _cursor.getLong(_cursorIndexOfVatId);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCostPrice);
        }
        final BigDecimal _tmpCostPrice;
        _tmpCostPrice = dao.decimalConverter.stringToDecimal(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStock)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfStock);
        }
        final BigDecimal _tmpStock;
        _tmpStock = dao.decimalConverter.stringToDecimal(_tmp_2);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        final boolean _tmpIsGroup;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsGroup);
        // Any nonzero integer counts as true: 1 gives true, 0 gives false. The same rule applies
        // to every boolean flag below.
        _tmpIsGroup = _tmp_3 != 0;
        final boolean _tmpIsActive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_4 != 0;
        final PaymentSubject _tmpPaymentSubject;
        final String _tmp_5;
        // Read without an isNull check and passed to the DAO's static helper along with the DAO.
        // Mark type (17), contractor (20) and goods type (23) are read the same way.
        _tmp_5 = _cursor.getString(_cursorIndexOfPaymentSubject);
        _tmpPaymentSubject = NomenclatureDaoImpl.stringToPaymentSubject(dao, _tmp_5);
        final boolean _tmpIsWeighted;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsWeighted);
        _tmpIsWeighted = _tmp_6 != 0;
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final MarkType _tmpMarkType;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfMarkType);
        _tmpMarkType = NomenclatureDaoImpl.stringToMarkType(dao, _tmp_7);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmpExtraCode;
        if (_cursor.isNull(_cursorIndexOfExtraCode)) {
          _tmpExtraCode = null;
        } else {
          _tmpExtraCode = _cursor.getString(_cursorIndexOfExtraCode);
        }
        final ContractorActivityType _tmpContractor;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfContractor);
        _tmpContractor = NomenclatureDaoImpl.stringToContractorActivityType(dao, _tmp_8);
        final Long _tmpSupplierId;
        if (_cursor.isNull(_cursorIndexOfSupplierId)) {
          _tmpSupplierId = null;
        } else {
          _tmpSupplierId = _cursor.getLong(_cursorIndexOfSupplierId);
        }
        final boolean _tmpIsExcisable;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsExcisable);
        _tmpIsExcisable = _tmp_9 != 0;
        final GoodsType _tmpGoodsType;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfGoodsType);
        _tmpGoodsType = NomenclatureDaoImpl.stringToGoodsType(dao, _tmp_10);
        final String _tmpExternalId;
        if (_cursor.isNull(_cursorIndexOfCustomerId)) {
          _tmpExternalId = null;
        } else {
          // Columns 24 and 25 fill the locals that become the entity's external id and external
          // code arguments.
          _tmpExternalId = _cursor.getString(_cursorIndexOfCustomerId);
        }
        final String _tmpExternalCode;
        if (_cursor.isNull(_cursorIndexOfCustomerCode)) {
          _tmpExternalCode = null;
        } else {
          _tmpExternalCode = _cursor.getString(_cursorIndexOfCustomerCode);
        }
        final Template _tmpTemplate;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfTemplate)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfTemplate);
        }
        // Template text, NULL included, is handed to the template converter, which produces the
        // Template value.
        _tmpTemplate = dao.templateConverter.stringToTemplate(_tmp_11);
        final boolean _tmpIsHidden;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsHidden);
        _tmpIsHidden = _tmp_12 != 0;
        final boolean _tmpIsService;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfIsService);
        _tmpIsService = _tmp_13 != 0;
        final boolean _tmpIsMarked;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsMarked);
        _tmpIsMarked = _tmp_14 != 0;
        final BigDecimal _tmpMinStock;
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfMinStock)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfMinStock);
        }
        _tmpMinStock = dao.decimalConverter.stringToDecimal(_tmp_15);
        final int _tmpSortOrder;
        // Sort order is read as a plain int with no null branch.
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final NomenclatureStatus _tmpStatus;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfStatus);
        }
        // Status uses the DAO's status converter instead of a static enum helper, and receives
        // null for a NULL cell.
        _tmpStatus = dao.statusConverter.stringToNomenclatureStatus(_tmp_16);
        // Constructor order differs from column order. Sort order comes right after the excisable
        // flag, the service flag precedes the hidden flag, and minimum stock precedes the marked
        // flag. Arguments 29, 35 and 36 are null literals, so there are 36 in all. Check this
        // order whenever a column or constructor parameter changes.
        final NomenclatureEntity _item = new NomenclatureEntity(_tmpId,_tmpName,_tmpArticle,_tmpSku,_tmpBarcode,_tmpUnit,_tmpCategoryId,_tmpPrice,_tmpVatId,_tmpCostPrice,_tmpStock,_tmpParentId,_tmpIsGroup,_tmpIsActive,_tmpPaymentSubject,_tmpIsWeighted,_tmpDescription,_tmpMarkType,_tmpComment,_tmpExtraCode,_tmpContractor,_tmpSupplierId,_tmpIsExcisable,_tmpSortOrder,_tmpGoodsType,_tmpExternalId,_tmpExternalCode,_tmpTemplate,null,_tmpIsService,_tmpIsHidden,_tmpMinStock,_tmpIsMarked,_tmpStatus,null,null);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both run in finally, so a converter
      // exception still frees them.
      _cursor.close();
      _statement.release();
    }
  }
}
