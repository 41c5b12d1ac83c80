/*
 * Maps a DocumentRegistrationResultEntity onto an INSERT OR REPLACE statement for the
 * document_registration_result table. Room's EntityInsertionAdapter prepares the statement from
 * createQuery and fills it through bind for each entity. The fiscal amount is turned into text by
 * DatabaseConverters; the other columns are bound as numbers, text or NULL.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melrinia.cashdesk.android.db.entity.DocumentRegistrationResultEntity;


public final class DocumentRegistrationResultInsertAdapter extends EntityInsertionAdapter<DocumentRegistrationResultEntity> {

    private final DatabaseConverters converter;

    public DocumentRegistrationResultInsertAdapter(@NonNull final RoomDatabase database,
            @NonNull final DatabaseConverters converter) {
        super(database);
        this.converter = converter;
    }

    @Override
    public String createQuery() {
        // OR REPLACE means a new row whose primary or unique key conflicts with an existing row
        // replaces that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `document_registration_result` (`document_id`,`response`,`kkm_id`,`fiscal_document`,`fiscal_amount`,`fiscal_time`,`fiscal_sign`,`fiscal_drive`,`shift_number`,`receipt_number`,`is_success`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(@NonNull final SupportSQLiteStatement statement,
            @NonNull final DocumentRegistrationResultEntity entity) {
        // Placeholders are 1-based and follow the column order in createQuery. Each nullable field
        // is bound as NULL when absent, because bindLong and bindString need an actual value.
        if (entity.getDocumentId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getDocumentId());
        }
        if (entity.getResponse() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getResponse());
        }
        if (entity.getKkmId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, entity.getKkmId());
        }
        if (entity.getFiscalDocument() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, entity.getFiscalDocument());
        }
        // The decimal is stored as the text returned by decimalToString; a null result binds NULL
        // at index 5.
        final String _tmp = DatabaseConverters.decimalToString(entity.getFiscalAmount());
        if (_tmp == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, _tmp);
        }
        if (entity.getFiscalTime() == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, entity.getFiscalTime());
        }
        if (entity.getFiscalSign() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, entity.getFiscalSign());
        }
        if (entity.getFiscalDrive() == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, entity.getFiscalDrive());
        }
        if (entity.getShiftNumber() == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, entity.getShiftNumber());
        }
        if (entity.getReceiptNumber() == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, entity.getReceiptNumber());
        }
        // The boolean is stored as an integer, where true becomes 1 and false becomes 0, so this
        // column is never bound as NULL.
        final int _tmp_1 = entity.isSuccess() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
    }
}
