/*
 * Inserts one ReceiptTemplatePictureEntity through ReceiptTemplatePictureDaoImpl's Room insert
 * adapter inside a transaction and returns Kotlin's Unit.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.melrinia.cashdesk.android.db.entity.ReceiptTemplatePictureEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ReceiptTemplatePictureInsertCallable
        implements Callable {

    public final ReceiptTemplatePictureDaoImpl _dao;

    public final ReceiptTemplatePictureEntity picture;

    public ReceiptTemplatePictureInsertCallable(ReceiptTemplatePictureDaoImpl dao,
            ReceiptTemplatePictureEntity picture) {
        this._dao = dao;
        this.picture = picture;
    }

    @Override
    public final Object call() throws Exception {
        final RoomDatabase database = _dao.database;

        database.beginTransaction();

        try {
            // This insert form returns nothing, so no generated row id reaches the caller. An
            // exception skips the success mark and rolls back.
            _dao.insertAdapter.insert(picture);
            database.setTransactionSuccessful();

            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
