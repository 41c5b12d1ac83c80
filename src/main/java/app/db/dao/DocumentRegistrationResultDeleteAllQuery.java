/*
 * Supplies Room with a reusable statement that empties the document_registration_result table; it
 * has no parameters to bind.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DocumentRegistrationResultDeleteAllQuery extends SharedSQLiteStatement {

    public DocumentRegistrationResultDeleteAllQuery(@NonNull final RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        final String _query = "DELETE FROM document_registration_result";
        return _query;
    }
}
