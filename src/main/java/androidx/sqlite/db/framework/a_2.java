/*
 * Adapts SQLiteDatabase's cursor factory callback to one of two FrameworkSQLiteDatabase helpers,
 * picked by an integer tag set at construction; the target is cast only when newCursor runs, so a
 * target of the wrong type for its tag fails there with ClassCastException.
 */
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.functions.Function4;

public final class a_2 implements SQLiteDatabase.CursorFactory {
    // 0 builds the cursor from a SupportSQLiteQuery, any other value from a Function4 target
    public final int a;
    public final Object b;

    /**
     * Target comes first and the tag second, the reverse of the field order.
     */
    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        switch (this.a) {
            case 0:
                return FrameworkSQLiteDatabase.a((SupportSQLiteQuery) this.b, database, driver, editTable, query);
            default:
                return FrameworkSQLiteDatabase.d((Function4) this.b, database, driver, editTable, query);
        }
    }
}
