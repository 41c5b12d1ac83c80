/*
 * Tracks card-terminal shifts, keyed by terminal id and provider. The terminal id is stored and
 * queried as the organization id. Errors are written to the file log, and the call then returns
 * null or just returns.
 */
package app.repository

import com.melrinia.cashdesk.android.core.cardprovider.CardTerminalProvider
import com.melrinia.cashdesk.android.db.entity.TerminalShiftEntity
import app.common.log.FileLogger
import app.db.dao.TerminalShiftDao

class TerminalShiftRepository(private val dao: TerminalShiftDao, private val logger: FileLogger) {

    /**
     * Returns null if the lookup throws, which is logged here, or if openShift fails, which
     * openShift logs itself.
     */
    suspend fun ensureOpen(
        terminalId: String,
        provider: CardTerminalProvider
    ): TerminalShiftEntity? {
        return try {
            val shift = dao.findActiveShift(
                orgId = terminalId,
                provider = provider
            ) ?: openShift(terminalId = terminalId, provider = provider)
            shift
        } catch (e: Exception) {
            logger.write(
                "ensureOpen. Ошибка открытия терминальной смены\n ${e.stackTraceToString()}"
            )
            null
        }
    }

    suspend fun closeShift(
        terminalId: String,
        provider: CardTerminalProvider
    ) {
        try {
            // With no active shift there is nothing to close.
            val ended =
                dao.findActiveShift(orgId = terminalId, provider = provider) ?: return
            // Marks the fetched entity closed and stamps it in epoch milliseconds before writing
            // it back.
            ended.active = false
            ended.closeTime = System.currentTimeMillis()
            dao.updateShift(ended)
        } catch (e: Exception) {
            logger.write("Ошибка закрытия терминальной смены\n ${e.stackTraceToString()}")
        }
    }

    suspend fun openShift(
        terminalId: String,
        provider: CardTerminalProvider
    ): TerminalShiftEntity? {
        return try {
            // The number follows the latest shift for this terminal and provider: latest 7 gives
            // 8, and no shift gives 1.
            val shift = TerminalShiftEntity(
                organizationId = terminalId,
                cardTerminalProvider = provider,
                shiftNumber = (dao.findLatestShift(
                    orgId = terminalId,
                    provider = provider
                )?.shiftNumber ?: 0L) + 1L,
                openTime = System.currentTimeMillis(),
                active = true
            )

            // The inserted row's id is copied in, so callers get a shift that matches storage.
            shift.id = dao.insertShift(entity = shift)
            shift
        } catch (e: Exception) {
            logger.write("Ошибка открытия терминальной смены\n ${e.stackTraceToString()}")
            null
        }

    }
}
