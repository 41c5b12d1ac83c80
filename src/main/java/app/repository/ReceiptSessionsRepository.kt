/*
 * Keeps the local record of cash-desk receipt sessions for the current organization and device,
 * and pushes those records to the server. Methods that open or close a session first write the
 * change through the DAO and then call syncSessions. syncSessions walks the unsynced rows one at a
 * time under a mutex shared by every instance. Each session is first created on the server, which
 * gives it an external id, and is later updated there once it is closed. syncReceiptSession runs
 * the other way: when no local session exists, it pulls the server's last session into the local
 * table. Each caller reads device, organization and user from the shared UserContext and gets a
 * failed `!!` as an exception.
 */
package app.repository

import app.common.log.FileLogger
import app.db.dao.ReceiptSessionDao
import app.net.result.ApiCallException
import app.net.result.ApiResult
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.receipt_session.ReceiptSession
import com.melrinia.cashdesk.android.core.receipt_session.ReceiptSessionSyncStatus
import com.melrinia.cashdesk.android.db.entity.ReceiptSessionEntity
import com.melrinia.cashdesk.android.rest.api.ReceiptSessionApi
import com.melrinia.cashdesk.android.rest.api.VisitApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.melrinia.cashdesk.android.prefs.AppPreferences
import java.util.Date

class ReceiptSessionsRepository(
    val userContext: UserContext,
    private val receiptSessionDao: ReceiptSessionDao,
    private val logger: FileLogger,
    appPreferences: AppPreferences,
    private val receiptSessionApi: ReceiptSessionApi,
    val visitApi: VisitApi
) {

    /**
     * Reuses the latest session while it is unclosed. Otherwise it inserts a new NOT_READY session
     * numbered one past the previous one, so a previous internalSession of 4 gives 5 and no
     * previous session gives 1. The insert happens whatever createIfMissing is; the flag only
     * decides whether postSessionResult is called. Any exception, including missing context
     * values, is logged and turned into null.
     */
    suspend fun getOrCreateSession(
        createIfMissing: Boolean,
        postSessionResult: (ReceiptSessionEntity) -> Unit
    ): ReceiptSessionEntity? {
        try {
            val deviceIdentifier = userContext.deviceIdentifier!!
            val orgId = userContext.currentOrganization!!
            val session = receiptSessionDao.findLatestSession(orgId, deviceIdentifier)

            // An open session is returned as is, without calling postSessionResult.
            if (session != null && session.closed == null) return session
            val session2 = ReceiptSessionEntity(
                syncStatus = ReceiptSessionSyncStatus.NOT_READY.code,
                open = Date().time,
                internalSession = 1 + (session?.internalSession ?: 0),
                deviceIdentifier = deviceIdentifier,
                evneVexId = userContext.currentTradeOject,
                organizationId = orgId,
                userOpenId = userContext.userId!!
            )
            receiptSessionDao.insert(session2)
            if (createIfMissing) {
                postSessionResult.invoke(session2)
            }
            return session2
        } catch (ex: Exception) {
            logger.write("Ошибка: ${ex.message}")
            return null
        }
    }

    /**
     * Stamps the latest open session with close time, closing user and READY status, saves it and
     * then syncs. It returns null when there is no open session, and also on an exception, after
     * passing the message to callback.
     */
    suspend fun closeSession(callback: ((message: String) -> Unit)): ReceiptSessionEntity? {
        return try {
            val deviceIdentifier = userContext.deviceIdentifier!!
            val orgId = userContext.currentOrganization!!
            var session = receiptSessionDao.findLatestSession(orgId, deviceIdentifier)
            if (session != null && session.closed == null) {
                session?.closed = Date().time
                session?.userCloseId = userContext.userId
                session?.syncStatus = ReceiptSessionSyncStatus.READY.code
                session?.let { receiptSessionDao.update(it) }
                // The caller waits for the sync attempt, but per-session server errors are caught
                // inside syncSession, so the closed session is still returned when sending fails.
                syncSessions()
                return session
            }
            return null
        } catch (ex: Exception) {
            logger.write(ex.stackTraceToString())
            callback.invoke(ex.message.toString())
            null
        }
    }

    /**
     * findUnsynced is read inside the lock, so two concurrent callers cannot both send the same
     * row. Sessions are sent in sequence, and one failure does not stop the rest.
     */
    suspend fun syncSessions() {
        syncMutex.withLock {
            receiptSessionDao.findUnsynced().forEach {
                syncSession(it)
            }
        }
    }

    //Sends one session to the server and marks it as synchronized
    private suspend fun syncSession(entity: ReceiptSessionEntity) {
        try {
            // A session that already has an external id but is still open is skipped; it is sent
            // again only after it has been closed.
            if (entity.externalId != null) {
                if (entity.closed != null) {
                    // The result of safeApiCall is checked here, so a failed update throws and
                    // the session is not marked synchronized.
                    ApiCallWrapper.safeApiCall {
                        receiptSessionApi.updateReceiptSession(
                            entity.convertToReceiptSession(entity.externalId)
                        ).await()
                    }.throwIfError()
                    entity.syncStatus = ReceiptSessionSyncStatus.SYNCHRONIZED.code
                    receiptSessionDao.update(entity)
                }
            } else {
                // An open session gets its external id here but stays unsynced, so its later close
                // goes through the update branch. A session that was already closed is created and
                // marked SYNCHRONIZED in the same step.
                val externalId = ApiCallWrapper.safeApiCall {
                    receiptSessionApi.createReceiptSession(entity.convertToReceiptSession(null)).await()
                }.getOrThrow()
                entity.externalId = externalId
                if (entity.closed != null) {
                    entity.syncStatus = ReceiptSessionSyncStatus.SYNCHRONIZED.code
                }
                receiptSessionDao.update(entity)
            }
        } catch (ex: ApiCallException) {
            logger.write("Ошибка: ${ex.message}")
            // A 400 answer marks the session SYNCHRONIZED as if it had been sent; any other status
            // leaves it for a later pass.
            if (ex.statusCode == 400) {
                entity.syncStatus = ReceiptSessionSyncStatus.SYNCHRONIZED.code
                receiptSessionDao.update(entity)
            }
        } catch (ex: Exception) {
            // Rethrowing keeps coroutine cancellation from being swallowed as an ordinary sync
            // error.
            if (ex is CancellationException) throw ex
            logger.write("Ошибка: ${ex.message}")
            // other errors are logged, the session stays unsynchronized
        }
    }

    /**
     * Returns the session only when it was closed here. It returns null both when no session is
     * open and when the open session has not expired yet; the not-expired case records a visit
     * instead, and markVisit failures reach onError.
     */
    suspend fun checkShiftExpiry(
        closeShift: Boolean,
        onOpened: (ReceiptSessionEntity) -> Unit,
        onError: (String) -> Unit
    ): ReceiptSessionEntity? {
        return try {
            val deviceIdentifier = userContext.deviceIdentifier!!
            val currentOrg = userContext.currentOrganization!!
            val session = receiptSessionDao.findLatestSession(currentOrg, deviceIdentifier)
            if (session == null || session.closed != null) return null

            val openSessionTime = session.open
            val nowTime = System.currentTimeMillis()
            if (closeShift) { //Обязательное закрытие сессии
                // The forced close time is set one second in the past, so now = 1,000,000 ms gives
                // closed = 999,000.
                session.closed = nowTime - 1000
                session.userCloseId = userContext.userId

                //Отметка о закрытии сессии
                session.syncStatus = ReceiptSessionSyncStatus.READY.code
                receiptSessionDao.update(session)

                syncSessions()
                session
            } else { //Автоматически по времени
                // 24 * 60 * 60 * 1000 = 86,400,000 ms, so a session opened at 0 counts as expired
                // from now = 86,400,000 on, since the test uses >=.
                val expiredTimeOpenedSession = nowTime - openSessionTime >= 24 * 60 * 60 * 1000
                if (expiredTimeOpenedSession) { //Автоматическое закрытие сессии по истечении суток
                    session.closed = nowTime
                    session.userCloseId = userContext.userId

                    //Отметка о закрытии сессии
                    session.syncStatus = ReceiptSessionSyncStatus.READY.code
                    receiptSessionDao.update(session)

                    syncSessions()
                    // onOpened is called only on the expiry path, after the sync; the forced close
                    // does not call it.
                    onOpened(session)
                    session
                } else {
                    markVisit { onError(it) }
                    null
                }
            }
        } catch (ex: Exception) {
            logger.write("Ошибка проверки срока действия смены: \n${ex.stackTraceToString()}")
            onError(("Ошибка проверки срока действия смены: ${ex.message}"))
            null
        }
    }

    /**
     * Always inserts a new NOT_READY session without checking whether the latest one is still
     * closed. It stores loginScriptId as externalSession and syncs right away so the new row is
     * created on the server.
     */
    suspend fun openSession(loginScriptId: Long?, callback: ((message: String) -> Unit)): ReceiptSessionEntity? {
        // This variable is declared outside try so that the catch block can still return a session
        // that was already inserted.
        var session2: ReceiptSessionEntity? = null
        return try {
            val deviceIdentifier = userContext.deviceIdentifier!!
            val orgId = userContext.currentOrganization!!
            val session = receiptSessionDao.findLatestSession(orgId, deviceIdentifier)
            val newSession = ReceiptSessionEntity(
                externalSession = loginScriptId,
                syncStatus = ReceiptSessionSyncStatus.NOT_READY.code,
                open = Date().time,
                internalSession = 1 + (session?.internalSession ?: 0),
                deviceIdentifier = deviceIdentifier,
                evneVexId = userContext.currentTradeOject,
                organizationId = orgId,
                userOpenId = userContext.userId!!
            )
            receiptSessionDao.insert(newSession)
            session2 = newSession
            syncSessions()
            session2
        } catch (ex: Exception) {
            // If the sync fails after the entity was saved, the saved entity is still returned
            // alongside the error message; a failed insert returns null.
            callback(ex.message.toString())
            session2
        }
    }

    /**
     * Uses the same open test as the other methods; it has no try, so a missing organization or
     * device id throws to the caller.
     */
    suspend fun sessionIsOpen(): Boolean {
        val orgId = userContext.currentOrganization!!
        val deviceIdentifier = userContext.deviceIdentifier!!
        val session = receiptSessionDao.findLatestSession(orgId, deviceIdentifier)
        return session != null && session.closed == null
    }

    //Loads the last session from the server when there is none locally
    suspend fun syncReceiptSession(deviceIdentifier: String?, branchId: String?, orgId: String) {
        // A non-empty branchId selects the lookup by trade object, and otherwise the lookup is by
        // organization. The server is asked only when the matching local lookup finds nothing;
        // otherwise response stays null and saveSyncedSession stores nothing.
        val response = if (!branchId.isNullOrEmpty()) {
            if (receiptSessionDao.findLatestByTradeObject(branchId, deviceIdentifier) == null) {
                ApiCallWrapper.safeApiCall {
                    receiptSessionApi.findLastReceiptSession(branchId, deviceIdentifier).await()
                }
            } else null
        } else {
            if (receiptSessionDao.findLatestSession(orgId, deviceIdentifier) == null) {
                ApiCallWrapper.safeApiCall {
                    receiptSessionApi.findLastReceiptSessionForOrganization(orgId, deviceIdentifier).await()
                }
            } else null
        }
        saveSyncedSession(response, deviceIdentifier)
    }

    //Saves the session received from the server locally
    private suspend fun saveSyncedSession(response: ApiResult<ReceiptSession?>?, deviceIdentifier: String?) {
        val data = try {
            response?.getOrThrow()
        } catch (err: ApiCallException) {
            // A 200 status surfacing as an ApiCallException is taken to mean the server has no last
            // session, so nothing is stored; other statuses propagate to the caller.
            if (err.statusCode == 200) null
            else throw err
        }
        // A null response, or a server answer without data, ends here without an insert.
        data ?: return
        // The server's id becomes externalSession and id is cleared, so a server id of 77 is
        // stored with externalSession 77 and no id. The row is stored as SYNCHRONIZED under the
        // caller's device identifier. If that identifier is null, the `!!` below throws.
        data.externalSession = data.id
        data.id = null
        data.syncStatus = ReceiptSessionSyncStatus.SYNCHRONIZED.code
        data.deviceIdentifier = deviceIdentifier
        val session = ReceiptSessionEntity(
            externalId = data.externalId,
            userOpenId = data.userOpenId,
            userCloseId = data.userCloseId,
            organizationId = data.organizationId,
            evneVexId = data.evneVexId,
            deviceIdentifier = data.deviceIdentifier!!,
            internalSession = data.internalSession,
            externalSession = data.externalSession,
            open = data.open,
            closed = data.closed,
            syncStatus = data.syncStatus
        )
        receiptSessionDao.insert(session)
    }

    /**
     * Fetches the last visit and sends a leaving time only when that visit has none. Any failure,
     * including from getOrThrow, is reported as a message to callback, so the method itself never
     * throws a non-cancellation Exception.
     */
    suspend fun markVisit(callback: (String) -> Unit) {
        try {
            val lastVisit = ApiCallWrapper.safeApiCall(LastVisitRequest(this)::invoke).getOrThrow()
            if (lastVisit.leavingTime == null ) {
                // Leaving time is only sent when the last visit has none; a failure of this call
                // is reported through the callback, since its result is checked.
                ApiCallWrapper.safeApiCall(VisitProcessLeavingTimeRequest(this)::invoke).throwIfError()
            }
        } catch (ex: Exception){
            callback.invoke("Не удалось отметить пользователя о приходе/уходе: ${ex.message}")
        }
    }

    companion object {
        // Shared by all instances so that only one synchronization runs at a time
        private val syncMutex = Mutex()

        /**
         * Copies each entity field into a ReceiptSession, except id, which comes from the
         * parameter: syncSession passes the entity's externalId for an update and null for a
         * create.
         */
        fun ReceiptSessionEntity.convertToReceiptSession(externalId: Long?) =
            ReceiptSession(
                id = externalId,
                externalId = this.externalId,
                userOpenId = this.userOpenId,
                userCloseId = this.userCloseId,
                organizationId = this.organizationId,
                evneVexId = this.evneVexId,
                deviceIdentifier = this.deviceIdentifier,
                internalSession = this.internalSession,
                externalSession = this.externalSession,
                open = this.open,
                closed = this.closed,
                syncStatus = this.syncStatus

            )
    }
}
