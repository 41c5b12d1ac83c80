/*
 * Runs a Room query on the inventory item DAO's database and turns the first row into an
 * InventoryItemEntity, or returns null when no row matches. Column positions are resolved by name,
 * and the nullable text and integer columns are NULL-checked. Purchase price, selling price,
 * quantity and amount are read as text and passed to the DAO's converter to become BigDecimal
 * values. The cursor is closed and the statement released in a finally block.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.InventoryItemEntity;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

public final class InventoryItemCallable implements Callable<InventoryItemEntity> {
  public final InventoryItemDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public InventoryItemCallable(InventoryItemDaoImpl dao, RoomSQLiteQuery resultRoomSQLiteQuery) {
    this.dao = dao;
    this.statement = resultRoomSQLiteQuery;
  }

  @Override
  public InventoryItemEntity call() throws Exception {
    // Uses the DAO's database field, with no cancellation signal.
    Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false, null);
    try {
      // Indexes are resolved before moveToFirst, so a missing column throws
      // IllegalArgumentException even when the query returns no rows.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "document_id");
      int _cursorIndexOfNomenclatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "nomenclature_id");
      int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      int _cursorIndexOfVendorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor_code");
      int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      int _cursorIndexOfUnitCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_code");
      int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_price");
      int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "selling_price");
      int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      int _cursorIndexOfIsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "is_weight");
      final InventoryItemEntity _result;
      // Only the first row is read; further rows are ignored, and an empty result yields null.
      if (_cursor.moveToFirst()) {
        // The three identifier columns are read as primitive longs with no NULL checks.
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpDocumentId = _cursor.getLong(_cursorIndexOfDocumentId);
        final long _tmpNomenclatureId = _cursor.getLong(_cursorIndexOfNomenclatureId);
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
        final Long _tmpUnitCode;
        if (_cursor.isNull(_cursorIndexOfUnitCode)) {
          _tmpUnitCode = null;
        } else {
          _tmpUnitCode = _cursor.getLong(_cursorIndexOfUnitCode);
        }
        // The money and quantity columns are read as strings, and stringToDecimal receives null
        // for a NULL column, so the converter decides whether that stays null.
        final String _tmpPurchasePrice;
        if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
          _tmpPurchasePrice = null;
        } else {
          _tmpPurchasePrice = _cursor.getString(_cursorIndexOfPurchasePrice);
        }
        final BigDecimal _tmpPurchasePrice_1 = this.dao.converter.stringToDecimal(_tmpPurchasePrice);
        final String _tmpSellingPrice;
        if (_cursor.isNull(_cursorIndexOfSellingPrice)) {
          _tmpSellingPrice = null;
        } else {
          _tmpSellingPrice = _cursor.getString(_cursorIndexOfSellingPrice);
        }
        final BigDecimal _tmpSellingPrice_1 = this.dao.converter.stringToDecimal(_tmpSellingPrice);
        final String _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
        }
        final BigDecimal _tmpQuantity_1 = this.dao.converter.stringToDecimal(_tmpQuantity);
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        final BigDecimal _tmpAmount_1 = this.dao.converter.stringToDecimal(_tmpAmount);
        // is_weight is not NULL-checked; any nonzero integer means true.
        final boolean _tmpIsWeight = _cursor.getInt(_cursorIndexOfIsWeight) != 0;
        // Arguments are positional; the four BigDecimal values must stay in purchase, selling,
        // quantity, amount order because a swap among them still compiles.
        _result = new InventoryItemEntity(_tmpId, _tmpDocumentId, _tmpNomenclatureId, _tmpName, _tmpVendorCode, _tmpBarcode, _tmpUnitCode, _tmpPurchasePrice_1, _tmpSellingPrice_1, _tmpQuantity_1, _tmpAmount_1, _tmpIsWeight);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the return and exception paths; release hands the statement back to Room's
      // pool, so it must not be used again.
      _cursor.close();
      this.statement.release();
    }
  }
}
