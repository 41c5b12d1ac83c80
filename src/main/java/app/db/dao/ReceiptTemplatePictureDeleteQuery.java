/*
 * Supplies Room with a reusable statement that deletes the pictures of one template. The
 * templateId is bound to its single placeholder at index 1.
 */
package app.db.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReceiptTemplatePictureDeleteQuery extends SharedSQLiteStatement {

    public ReceiptTemplatePictureDeleteQuery(@NonNull final RoomDatabase database) {
        super(database);
    }

    @Override
    @NonNull
    public String createQuery() {
        final String _query = "DELETE FROM receipt_template_pictures WHERE templateId = ?";
        return _query;
    }
}
