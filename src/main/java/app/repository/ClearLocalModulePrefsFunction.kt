/*
 * Removes every entry from the private "data_load_prefs" shared preferences via the repository's
 * context. It logs success, or the exception message on failure.
 */
package app.repository

import android.content.Context
import android.util.Log
import androidx.core.content.edit

internal class ClearLocalModulePrefsFunction(
    private val repository: CrptRepository
) {
    operator fun invoke() {
        try {
            val prefs = repository.context.getSharedPreferences(
                "data_load_prefs", Context.MODE_PRIVATE
            )
            prefs.edit {
                clear()
            }
            Log.d("CZ_LOCAL_MODULE", "База данных успешно очищена.")
        } catch (e: Exception) {
            Log.d("CZ_LOCAL_MODULE", "ЛМ ЧЗ. Ошибка при очистке базы данных: ${e.message}")
        }
    }
}
