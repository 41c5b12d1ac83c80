/*
 * Extension stubs on SupportSQLiteDatabase: execSQL with bind arguments always throws, and
 * write-ahead logging is always reported as off.
 */
package normevan

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

object NormeVan {
    fun SupportSQLiteDatabase.execSQL(sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<Any?>?) {
        throw UnsupportedOperationException()
    }
    fun SupportSQLiteDatabase.isWriteAheadLoggingEnabled(): Boolean = false
}
