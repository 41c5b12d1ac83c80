/*
 * Reads at most one organization from an OrganizationDaoImpl query and builds an
 * OrganizationEntity from it, or returns null when the query yields no row. Every column index is
 * looked up by name before any row is read. Text columns map NULL to null, and the raw permissions
 * and tariffTypes strings go through the DAO's converters to become sets. The cursor is closed and
 * the query released in finally, whether or not mapping succeeds.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.OrganizationEntity;

import com.melrinia.cashdesk.android.core.permission.Permission;
import com.melrinia.cashdesk.android.core.tariff.TariffType;

import java.util.Set;
import java.util.concurrent.Callable;

public final class OrganizationLoader implements Callable {
  public final OrganizationDaoImpl dao;
  public final RoomSQLiteQuery query;

  public OrganizationLoader(OrganizationDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() throws Exception {
    // No cancellation signal is passed, so this read cannot be cancelled once it starts.
    final Cursor cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Each lookup throws when its name is absent from the result, for example when the query
      // selects fewer columns. In that case the exception comes before any row is touched.
      final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      final int cursorIndexOfKpp = CursorUtil.getColumnIndexOrThrow(cursor, "kpp");
      final int cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(cursor, "address");
      final int cursorIndexOfInn = CursorUtil.getColumnIndexOrThrow(cursor, "inn");
      final int cursorIndexOfBlocked = CursorUtil.getColumnIndexOrThrow(cursor, "blocked");
      final int cursorIndexOfBlockedCause = CursorUtil.getColumnIndexOrThrow(cursor, "blockedCause");
      final int cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
      final int cursorIndexOfPartnerKey = CursorUtil.getColumnIndexOrThrow(cursor, "partnerKey");
      final int cursorIndexOfPermissionsRaw = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
      final int cursorIndexOfTariffTypesRaw = CursorUtil.getColumnIndexOrThrow(cursor, "tariffTypes");
      final OrganizationEntity _result;
      // Only the first row is mapped, and any further rows are ignored.
      if(cursor.moveToFirst()) {
        final String _tmpId;
        if (cursor.isNull(cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = cursor.getString(cursorIndexOfId);
        }
        final String _tmpName;
        if (cursor.isNull(cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = cursor.getString(cursorIndexOfName);
        }
        final String _tmpKpp;
        if (cursor.isNull(cursorIndexOfKpp)) {
          _tmpKpp = null;
        } else {
          _tmpKpp = cursor.getString(cursorIndexOfKpp);
        }
        final String _tmpAddress;
        if (cursor.isNull(cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = cursor.getString(cursorIndexOfAddress);
        }
        final String _tmpInn;
        if (cursor.isNull(cursorIndexOfInn)) {
          _tmpInn = null;
        } else {
          _tmpInn = cursor.getString(cursorIndexOfInn);
        }
        final boolean _tmpBlocked;
        final int _tmp;
        // blocked has no null check. Any nonzero integer counts as true: 1 or 2 give true, and 0
        // gives false.
        _tmp = cursor.getInt(cursorIndexOfBlocked);
        _tmpBlocked = _tmp != 0;
        final String _tmpBlockedCause;
        if (cursor.isNull(cursorIndexOfBlockedCause)) {
          _tmpBlockedCause = null;
        } else {
          _tmpBlockedCause = cursor.getString(cursorIndexOfBlockedCause);
        }
        final String _tmpEmail;
        if (cursor.isNull(cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = cursor.getString(cursorIndexOfEmail);
        }
        final String _tmpPartnerKey;
        if (cursor.isNull(cursorIndexOfPartnerKey)) {
          _tmpPartnerKey = null;
        } else {
          _tmpPartnerKey = cursor.getString(cursorIndexOfPartnerKey);
        }
        final String _tmpPermissionsRaw;
        if (cursor.isNull(cursorIndexOfPermissionsRaw)) {
          _tmpPermissionsRaw = null;
        } else {
          _tmpPermissionsRaw = cursor.getString(cursorIndexOfPermissionsRaw);
        }
        final Set<Permission> _tmpPermissions;
        // The raw text, which may be null, is passed unchanged to permissionConverter.toSet.
        // Whatever that converter returns for null is what the entity receives.
        _tmpPermissions = dao.permissionConverter.toSet(_tmpPermissionsRaw);
        final String _tmpTariffTypesRaw;
        if (cursor.isNull(cursorIndexOfTariffTypesRaw)) {
          _tmpTariffTypesRaw = null;
        } else {
          _tmpTariffTypesRaw = cursor.getString(cursorIndexOfTariffTypesRaw);
        }
        final Set<TariffType> _tmpTariffTypes;
        // tariffTypes follows the same path as permissions, through tariffTypeConverter, with null
        // passed straight through.
        _tmpTariffTypes = dao.tariffTypeConverter.toSet(_tmpTariffTypesRaw);
        // Arguments follow the entity constructor's order. Several neighbours are Strings, so
        // swapping kpp and inn here would compile but store each value in the other's field.
        _result = new OrganizationEntity(_tmpId,_tmpName,_tmpKpp,_tmpAddress,_tmpInn,_tmpBlocked,_tmpBlockedCause,_tmpEmail,_tmpPartnerKey,_tmpPermissions,_tmpTariffTypes);
      } else {
        // No row gives null rather than an exception, so callers must handle a missing
        // organization.
        _result = null;
      }
      return _result;
    } finally {
      cursor.close();
      query.release();
    }
  }
}
