/*
 * Deletes the organization_properties rows of one organization whose property_key is in a given
 * list. It builds the SQL with one placeholder per key, binds the organization id first and the
 * keys after it, and runs the delete inside a transaction.
 */
package app.db.dao;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class OrganizationPropertiesDeleteCallable implements Callable<Unit> {

    public final OrganizationPropertyDaoImpl dao;

    public final String organizationId;

    /**
     * This is a raw list that call() iterates as Strings. Its size sets how many placeholders the
     * IN list gets.
     */
    public final List propertyKeys;

    /**
     * The key list is the second argument and the organization id the third, which is the reverse
     * of the field declaration order.
     */
    public OrganizationPropertiesDeleteCallable(final OrganizationPropertyDaoImpl dao,
            final ArrayList list,
            final String str) {
        this.dao = dao;
        this.propertyKeys = list;
        this.organizationId = str;
    }

    @Override
    public Unit call() {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("            DELETE FROM organization_properties");
        _stringBuilder.append("\n");
        _stringBuilder.append("            WHERE organization_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append("\n");
        _stringBuilder.append("            AND property_key IN (");
        // One placeholder is written per key. For example, three keys give "IN (?,?,?)" and are
        // bound at indexes 2, 3 and 4. With no keys the list reads IN (), which SQLite accepts and
        // which matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, this.propertyKeys.size());
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh on every call because its placeholder count depends on
        // the list. It is not taken from a shared pool.
        final SupportSQLiteStatement _stmt = dao.database.compileStatement(_sql);
        int _argIndex = 1;
        if (organizationId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, organizationId);
        }
        _argIndex = 2;
        // Keys are bound in list order starting at 2, right after the organization id. A null key
        // is bound as NULL.
        for (final String _item : (List<String>) propertyKeys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // If executeUpdateDelete throws, the success flag is never set, so endTransaction rolls
        // the delete back.
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
