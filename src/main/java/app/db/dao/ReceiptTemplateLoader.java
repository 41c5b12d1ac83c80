/*
 * Runs a prepared Room query and maps at most the first row of its result into a
 * ReceiptTemplateEntity, returning null when no row comes back. It opens a cursor on the DAO's
 * database, looks up each column's position by name, then reads the row's values. The stored
 * document type text is turned back into its enum constant, and the templates column goes to
 * DatabaseConverters.parseTemplates. Both the cursor and the query are released in a finally
 * block, so a loader's query is handed back to Room once call returns.
 */
package app.db.dao;

import app.db.converters.DatabaseConverters;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.melrinia.cashdesk.android.core.enums.ReceiptTemplateDocumentType;
import com.melrinia.cashdesk.android.db.entity.ReceiptTemplateEntity;

import java.util.List;
import java.util.concurrent.Callable;


public final class ReceiptTemplateLoader implements Callable {
    /**
     * Prepared statement with its bound arguments; this loader releases it at the end of call, so
     * it is not meant for reuse afterwards.
     */
    public final RoomSQLiteQuery query;

    public final ReceiptTemplateDaoImpl dao;

    public ReceiptTemplateLoader(ReceiptTemplateDaoImpl receiptTemplateDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = receiptTemplateDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        RoomDatabase database = this.dao.database;
        // The cursor is read directly rather than copied into memory, and no cancellation signal
        // is passed.
        Cursor cursor = DBUtil.query(database, this.query, false, null);
        try {
            // Each lookup throws if the query did not select that column, so a query missing any
            // of these eight columns fails before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int visibleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visible");
            int organizationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "organization_id");
            int documentTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "document_type");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int templatesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "templates");
            int createdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created");
            int changedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "changed");
            ReceiptTemplateEntity result = null;
            // Only the first row is mapped; further rows are ignored, and an empty result leaves
            // result as null.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                // Stored as an integer: 0 gives false, and any other value, such as 1 or 2, gives
                // true.
                boolean visible = cursor.getInt(visibleIndex) != 0;
                String organizationId = cursor.isNull(organizationIdIndex) ? null : cursor.getString(organizationIdIndex);
                // No isNull check here; a null from the cursor becomes a null document type in the
                // branch below.
                String documentTypeName = cursor.getString(documentTypeIndex);
                // Maps the stored enum name back to the document type
                ReceiptTemplateDocumentType documentType;
                if (documentTypeName == null) {
                    documentType = null;
                } else {
                    // Matching is by exact, case-sensitive name: "RECEIPT" maps to RECEIPT, while
                    // "receipt" falls to the default case.
                    switch (documentTypeName) {
                        case "DISPLACEMENT_DOCUMENT":
                            documentType = ReceiptTemplateDocumentType.DISPLACEMENT_DOCUMENT;
                            break;
                        case "INVENTORY_DOCUMENT":
                            documentType = ReceiptTemplateDocumentType.INVENTORY_DOCUMENT;
                            break;
                        case "WRITE_OFF_DOCUMENT":
                            documentType = ReceiptTemplateDocumentType.WRITE_OFF_DOCUMENT;
                            break;
                        case "RECEIPT":
                            documentType = ReceiptTemplateDocumentType.RECEIPT;
                            break;
                        case "PURCHASE_ORDER_DOCUMENT":
                            documentType = ReceiptTemplateDocumentType.PURCHASE_ORDER_DOCUMENT;
                            break;
                        case "PURCHASE_INVOICE_DOCUMENT":
                            documentType = ReceiptTemplateDocumentType.PURCHASE_INVOICE_DOCUMENT;
                            break;
                        default:
                            // An unknown name aborts the whole load; the finally block still
                            // closes the cursor and releases the query.
                            throw new IllegalArgumentException("Can't convert value to enum, unknown value: "
                                    .concat(documentTypeName));
                    }
                }
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String templatesValue = cursor.isNull(templatesIndex) ? null : cursor.getString(templatesIndex);
                // The raw text, which may be null, is handed to the converter to build the list.
                List templates = DatabaseConverters.parseTemplates(templatesValue);
                // Read as long with no null check, unlike the text columns above.
                long created = cursor.getLong(createdIndex);
                long changed = cursor.getLong(changedIndex);
                result = new ReceiptTemplateEntity(id, visible, organizationId, documentType, name, templates, created, changed);
            }
            return result;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
