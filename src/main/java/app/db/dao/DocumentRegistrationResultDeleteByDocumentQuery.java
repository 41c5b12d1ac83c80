/*
 * Supplies Room with a reusable statement that deletes document registration results for one
 * document. Callers bind the document id to its single placeholder at index 1.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DocumentRegistrationResultDeleteByDocumentQuery extends SharedSQLiteStatement {

    public DocumentRegistrationResultDeleteByDocumentQuery(@NonNull final RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        final String _query = "DELETE FROM document_registration_result WHERE document_id = ?";
        return _query;
    }
}
