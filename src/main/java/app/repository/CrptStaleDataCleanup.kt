/*
 * Deletes stale CRPT data for one organisation in two independent steps: first log entries through
 * deleteOlderThan, then mark-check results by change time. Each step has its own try, so a failure
 * in the first does not stop the second.
 */
package app.repository

import app.common.log.TextSink

class CrptStaleDataCleanup(
    val repository: ReferencesRepository,
    val organizationId: String
) {
    suspend fun clean() {
        val logger = repository.logger;
        try {
            repository.crptRepository.crptLogDao.deleteOlderThan(organizationId);
        } catch (e1: Exception) {
            // Failures go both to the logger and to the organisation's stored log.
            TextSink.LogUtils.log(logger, e1.message ?: e1.toString())
            repository.crptRepository.insertLog("Ошибка при удалении устаревших логов CRPT " + e1.message, organizationId)
        }

        // The cutoff is now minus 172,800,000 ms; that product still fits in Int before it is
        // subtracted from the Long time.
        try {
            // drops results older than two days
            repository.crptRepository.markCodeCzDao.deleteChangedBefore(System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000)
        } catch (e1: Exception) {
            TextSink.LogUtils.log(logger, e1.message ?: e1.toString())
            repository.crptRepository.insertLog("Ошибка при удалении устаревших результатов проверки марок в Честном Знаке " + e1.message, organizationId)

        }
    }
}
