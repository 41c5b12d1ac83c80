/*
 * Reads picture rows for receipt templates from a prepared Room query and returns them as a list
 * of entities, one per row. The query and the database come from the given DAO. Each column is
 * found by name, NULL cells become null fields, and the templates text is parsed by the DAO's
 * converter. The cursor is closed and the query released in a finally block, so an instance serves
 * a single call.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.db.entity.ReceiptTemplatePictureEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Получить картинки шаблонов чеков */
public final class ReceiptTemplatePictureListQuery implements Callable<List<ReceiptTemplatePictureEntity>> {
    public final ReceiptTemplatePictureDaoImpl dao;
    public final RoomSQLiteQuery query;

    public ReceiptTemplatePictureListQuery(ReceiptTemplatePictureDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<ReceiptTemplatePictureEntity> call() throws Exception {
        ReceiptTemplatePictureDaoImpl dao = this.dao;
        RoomDatabase db = dao.database;
        RoomSQLiteQuery query = this.query;
        Cursor cursor = DBUtil.query(db, query, false, null);
        ArrayList<ReceiptTemplatePictureEntity> list;
        try {
            // templateId is looked up in camel case while the other columns use snake case. Each
            // name must match the stored column exactly, or getColumnIndexOrThrow throws before
            // any row is read.
            int templateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templateId");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            int mediaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_type");
            int pictureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "picture");
            int templatesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templates");
            int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            // Presized to the row count; no rows give an empty list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Every column except created is checked for NULL first; created is read as a
                // primitive long.
                Long templateId = cursor.isNull(templateIdIndex) ? null : Long.valueOf(cursor.getLong(templateIdIndex));
                String fileName = cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex);
                String mediaType = cursor.isNull(mediaTypeIndex) ? null : cursor.getString(mediaTypeIndex);
                byte[] picture = cursor.isNull(pictureIndex) ? null : cursor.getBlob(pictureIndex);
                String templatesValue = cursor.isNull(templatesIndex) ? null : cursor.getString(templatesIndex);
                // The converter receives null when the templates column is NULL and decides what
                // list, if any, that becomes.
                List templates = dao.converter.parseTemplates(templatesValue);
                long created = cursor.getLong(createdIndex);
                list.add(new ReceiptTemplatePictureEntity(templateId, fileName, mediaType, picture, templates, created));
            }
        } finally {
            cursor.close();
            query.release();
        }
        // Returned only after the finally block. If reading throws, the exception passes on and no
        // list is returned, but the cursor and query are still freed.
        return list;
    }
}
