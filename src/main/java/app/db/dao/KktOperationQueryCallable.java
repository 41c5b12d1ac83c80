/*
 * Runs a prepared query against the database of a KktOperationDaoImpl and maps at most one row to
 * a KktOperationEntity. The caller binds the query and passes it in. From then on this callable
 * owns it, closing the cursor and releasing the query when done, so the query is not available for
 * a second run. The type column is turned into a KktOperationType by
 * KktOperationDaoImpl.parseType, which also receives the DAO.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.beans.KktOperationType;
import com.melrinia.cashdesk.android.db.entity.KktOperationEntity;

import java.util.concurrent.Callable;

public final class KktOperationQueryCallable implements Callable<KktOperationEntity> {
    public final KktOperationDaoImpl dao;
    public final RoomSQLiteQuery query;

    public KktOperationQueryCallable(KktOperationDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final KktOperationEntity call() throws Exception {
        // Column positions are resolved once by name. A missing column throws before any row is
        // read.
        final Cursor _cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
            final int _cursorIndexOfOrganizationId = CursorUtil.getColumnIndexOrThrow(_cursor, "organization_id");
            final int _cursorIndexOfReceiptId = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_id");
            final KktOperationEntity _result;
            // Only the first row is mapped. Extra rows are ignored, and an empty result returns
            // null.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);

                final KktOperationType _tmpType;
                // type is read without a null check and handed, with the DAO, to parseType.
                _tmpType = KktOperationDaoImpl.parseType(this.dao, (_cursor.getString(_cursorIndexOfType)));

                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);

                final String _tmpInfo;
                if (_cursor.isNull(_cursorIndexOfInfo)) {
                    _tmpInfo = null;
                } else {
                    _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
                }

                final String _tmpError;
                if (_cursor.isNull(_cursorIndexOfError)) {
                    _tmpError = null;
                } else {
                    _tmpError = _cursor.getString(_cursorIndexOfError);
                }

                final String _tmpOrganizationId;
                if (_cursor.isNull(_cursorIndexOfOrganizationId)) {
                    _tmpOrganizationId = null;
                } else {
                    _tmpOrganizationId = _cursor.getString(_cursorIndexOfOrganizationId);
                }

                // Boxed Long keeps a NULL receipt_id as null instead of 0.
                final Long _tmpReceiptId;
                if (_cursor.isNull(_cursorIndexOfReceiptId)) {
                    _tmpReceiptId = null;
                } else {
                    _tmpReceiptId = _cursor.getLong(_cursorIndexOfReceiptId);
                }
                _result = new KktOperationEntity(_tmpId,_tmpType,_tmpTime,_tmpInfo,_tmpError,_tmpOrganizationId,_tmpReceiptId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on success and on failure, so the pooled query is returned even if mapping
            // throws.
            _cursor.close();
            this.query.release();
        }
    }
}
