package app.repository

import app.common.log.TextSink
import app.util.AppSettings
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity

class ReferencesSyncContinuation2(
    val repository: ReferencesRepository,
    val organization: OrganizationEntity,
    val source: String,
    val onError: (String) -> Unit,
    val progress: kotlin.jvm.internal.x_2,
    val stepCount: Int,
    val onProgress: (Int, Int) -> Unit,
    val stepIndex: Int
) {
    suspend fun sync() {
        val logSource = source;
        val logger = repository.logger;
        // Each cleanup step has its own try, so a failure in the first still lets the second run.
        try {
            repository.posCryptoHelper.getOrganizationDao().deleteLogs(organization.getId());
        } catch (e1: Exception) {
            // Failures go both to the logger and to the stored log, tagged with the caller's
            // source.
            TextSink.LogUtils.log(logger, e1.message as String)
            repository.posCryptoHelper.insertLog("Ошибка при удалении устаревших логов CRPT " + e1.message, logSource)
        }

        // The cutoff is now minus 172,800,000 ms; the Int product fits without overflow before
        // subtracting from a Long.
        try {
            // drops results older than two days
            repository.posCryptoHelper.getAuditLog().deleteOlderThan(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000)
        } catch (e1: Exception) {
            TextSink.LogUtils.log(logger, e1.message as String)
            repository.posCryptoHelper.insertLog("Ошибка при удалении устаревших результатов проверки марок в Честном Знаке " + e1.message, logSource)

        }

        AppSettings;

    }
}
