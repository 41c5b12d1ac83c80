/*
 * Creates and updates trade objects through the remote API and mirrors created ones in local Room
 * tables. Creation first gets an id from the API. It then writes the object and a membership row
 * built from the current user's organization membership, and reads the object back through
 * toTradeObject. Failures go to the handler and the log and yield null, while updates only call
 * the API and report success as a Boolean.
 */
package app.repository

import app.common.log.FileLogger
import app.db.dao.OrganizationsMemberDao
import app.db.dao.TradeObjectDao
import app.db.dao.TradeObjectMemberDao
import app.evnevex.CreateErrorHandler
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexMemberEntity
import com.melrinia.cashdesk.android.rest.api.TradeObjectApi
import com.melrinia.cashdesk.android.rest.bean.organization.TradeObject
import com.melrinia.cashdesk.android.utils.toTradeObjectEntity
import java.io.IOException

class EvneVexRepository(
    val api: TradeObjectApi,
    private val organizationMemberDao: OrganizationsMemberDao,
    private val tradeObjectMemberDao: TradeObjectMemberDao,
    val tradeObjectDao: TradeObjectDao,
    private val userContext: UserContext,
    private val logInterceptor: FileLogger,
) {
    /**
     * Создаёт торговый объект. В Room-таблицах создаются две записи - сам торговый объект
     * и членство в нём пользователя, который его создаёт.
     */
    suspend fun createEvneVex(
        evneVex: TradeObject,
        onError: CreateErrorHandler,
    ): TradeObject? {
        try {
            val id: String = ApiCallWrapper.safeApiCall {
                api.createEvneVex(evneVex).await()
            }.getOrThrow()
            // The server-assigned id is written into the passed object, so the caller's instance
            // changes even if a later step fails.
            evneVex.id = id
            tradeObjectDao.insertTradeObject(evneVex.toTradeObjectEntity())
            // Each !! turns a missing organization id, user id or membership row into an
            // exception, which the Throwable branch below handles.
            val organizationId: String = evneVex.organizationId!!
            val userId: Long = userContext.userId!!
            val organizationMemberEntity: OrganizationsMemberEntity = organizationMemberDao.getMember(
                userId,
                organizationId,
            )!!
            tradeObjectMemberDao.insert(
                EvneVexMemberEntity(
                    userId = organizationMemberEntity.userId,
                    organizationMemberId = organizationMemberEntity.id,
                    evneVexId = id,
                ),
            )
            return tradeObjectDao.findTradeObjectById(id)!!.toTradeObject()
        } catch (e: IOException) {
            // Both branches pass on the message, or the exception's text when the message is null,
            // and log the stack trace; only the order of these two steps differs.
            onError(e.message ?: e.toString())
            logInterceptor.writeInfo(e.stackTraceToString())
        } catch (e: Throwable) {
            logInterceptor.writeInfo(e.stackTraceToString())
            onError(e.message ?: e.toString())
        }
        return null
    }

    suspend fun updateTradeObject(id: String, evneVex: TradeObject): Boolean {
        var result = true

        try {
            // throwIfError turns an error result into an exception, so the catch below sets the
            // result to false.
            ApiCallWrapper.safeApiCall { api.updateTradeObject(id, evneVex).await() }.throwIfError()
        } catch (e: Exception) {
            result = false
            logInterceptor.writeInfo("Не удалось обновить TO")
            logInterceptor.writeInfo(e.stackTraceToString())
        }

        return result
    }

    companion object {
        /**
         * Maps a stored row back to the API object; a null taxSystemMask becomes 0.
         */
        fun EvneVexEntity.toTradeObject(): TradeObject {
            return TradeObject(
                id = this.id,
                organizationId = this.organizationId,
                name = this.name,
                address = this.address,
                taxSystemMask = this.taxSystemMask?.toLong() ?: 0,
                kpp = this.kpp,
                url = this.url,
                mdlp = this.mdlp,
            )
        }
    }
}
