/*
 * Executes a prepared Room query and builds a ValvotraOrderEntity from the first row, or returns
 * null if there is none. Columns are resolved by name first, and the nullable text columns and the
 * refund date are null-checked. The status text is converted by the DAO's statusFromString, and
 * the amount and refund amount are converted from text to BigDecimal. The cursor is closed and the
 * statement released in the finally block even on failure, so each instance runs once.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import com.melrinia.cashdesk.android.core.beans.valvotra.ValvotraOrderStatus;
import com.melrinia.cashdesk.android.db.entity.ValvotraOrderEntity;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ValvotraOrderQuery implements Callable<ValvotraOrderEntity> {
    public final RoomSQLiteQuery statement;
    public final ValvotraOrderDao_Impl dao;

    public ValvotraOrderQuery(ValvotraOrderDao_Impl valvotraOrderDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = valvotraOrderDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public ValvotraOrderEntity call() throws Exception {
        // Reads through the dao's database with no cursor copy and no cancellation signal.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // A missing column throws here, before moveToFirst, so a query that leaves out any of
            // these eleven names fails even when it would return no row.
            int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int organizationIdIndex = CursorUtil.getColumnIndexOrThrow(query, "organization_id");
            int uuidIndex = CursorUtil.getColumnIndexOrThrow(query, "uuid");
            int terminalIdIndex = CursorUtil.getColumnIndexOrThrow(query, "terminalId");
            int subPartnerLoginIndex = CursorUtil.getColumnIndexOrThrow(query, "subPartnerLogin");
            int redirectUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "redirectUrl");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(query, "status");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(query, "date");
            int refundDateIndex = CursorUtil.getColumnIndexOrThrow(query, "refundDate");
            int amountIndex = CursorUtil.getColumnIndexOrThrow(query, "amount");
            int refundAmountIndex = CursorUtil.getColumnIndexOrThrow(query, "refundAmount");
            ValvotraOrderEntity valvotraOrderEntity = null;
            if (query.moveToFirst()) {
                String id = query.isNull(idIndex) ? null : query.getString(idIndex);
                String organizationId = query.isNull(organizationIdIndex) ? null : query.getString(organizationIdIndex);
                String uuid = query.isNull(uuidIndex) ? null : query.getString(uuidIndex);
                String terminalId = query.isNull(terminalIdIndex) ? null : query.getString(terminalIdIndex);
                String subPartnerLogin = query.isNull(subPartnerLoginIndex) ? null : query.getString(subPartnerLoginIndex);
                String redirectUrl = query.isNull(redirectUrlIndex) ? null : query.getString(redirectUrlIndex);
                // status is read without a null check, unlike the text columns around it, and is
                // passed together with the dao to statusFromString.
                ValvotraOrderStatus status = ValvotraOrderDao_Impl.statusFromString(this.dao, query.getString(statusIndex));
                // date is a required long, while refundDate stays null when unset; for example, a
                // row with a NULL refundDate gives an entity whose refundDate is null.
                long date = query.getLong(dateIndex);
                Long refundDate = query.isNull(refundDateIndex) ? null : Long.valueOf(query.getLong(refundDateIndex));
                // Both money columns are stored as text, and a NULL reaches the converter as a
                // null string.
                String amountText = query.isNull(amountIndex) ? null : query.getString(amountIndex);
                BigDecimal amount = DatabaseConverters.toBigDecimal(amountText);
                String refundAmountText = query.isNull(refundAmountIndex) ? null : query.getString(refundAmountIndex);
                BigDecimal refundAmount = DatabaseConverters.toBigDecimal(refundAmountText);
                valvotraOrderEntity = new ValvotraOrderEntity(id, organizationId, uuid, terminalId, subPartnerLogin, redirectUrl, status, date, refundDate, amount, refundAmount);
            }
            return valvotraOrderEntity;
        } finally {
            query.close();
            // The statement goes back to Room's pool here, so the same instance must not be called
            // twice.
            this.statement.release();
        }
    }
}
