/*
 * Wraps loyalty REST calls in ApiCallWrapper.safeApiCall and unwraps each result with getOrThrow
 * or throwIfError. Every public suspend method has the same shape: make the call, unwrap it, catch
 * IOException and then Throwable, log the stack trace to the shared FileLogger, pass the exception
 * message to the callback, and return null. The two apply-codes methods log through
 * logLoyaltyError, which filters out one server message, while the other methods log everything.
 * Null means failure, except in notifyLoyaltyClients, which returns null either way, so there only
 * the callback reports an error.
 */
package app.repository

import app.common.log.TextSink.LogUtils
import app.common.log.FileLogger
import app.db.dao.LoyaltyDao
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.core.beans.Client
import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyCardContainer
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Status
import com.melrinia.cashdesk.android.rest.api.LoyaltyApi
import java.io.IOException
import kotlinx.coroutines.CancellationException

class LoyaltyRepository(val api: LoyaltyApi, val session: LoyaltyDao, val logger: FileLogger) {
    suspend fun applyCodes(shopId: String, loyalty: AppliedLoyalty, callback: (String) -> Unit): AppliedLoyalty? {
        return try {
            // getOrThrow returns the wrapped value or throws the stored failure, which the catch
            // blocks below then handle.
            val result = ApiCallWrapper.safeApiCall({ api.applyCodes(shopId, loyalty).await() })
            result.getOrThrow()
        } catch (e: IOException) {
            logLoyaltyError(e.stackTraceToString())
            // A null exception message reaches the callback as the text "null", because Kotlin's
            // toString on a null receiver returns that string.
            callback(e.message.toString())
            return null
        } catch (e: Throwable) {
            // Unlike searchLoyaltyCards, this branch does not rethrow CancellationException, so a
            // cancelled call also ends with the callback and a null result.
            logLoyaltyError(e.stackTraceToString())
            callback(e.message.toString())
            return null
        }
    }

    //Retail
    suspend fun retailApplyCodes(shopId: String, requestId: String, loyalty: AppliedLoyalty, callback: (String) -> Unit): AppliedLoyalty? {
        return try {
            // Same flow as applyCodes, with requestId also passed to the retail endpoint.
            val result = ApiCallWrapper.safeApiCall({ api.retailApplyCodes(shopId, requestId, loyalty).await() })
            result.getOrThrow()
        } catch (e: IOException) {
            logLoyaltyError(e.stackTraceToString())
            callback(e.message.toString())
            return null
        } catch (e: Throwable) {
            logLoyaltyError(e.stackTraceToString())
            callback(e.message.toString())
            return null
        }
    }

    suspend fun searchLoyaltyCards(filterString: String, searchParam: String, callback: (String) -> Unit): List<Client>? {
        return try {
            // findLoyaltyClients takes searchParam first and filterString second, the reverse of
            // this method's parameter order.
            val result = ApiCallWrapper.safeApiCall({ findLoyaltyClients(searchParam, filterString) })
            result.getOrThrow()
        } catch (e: IOException) {
            LogUtils.write(logger, e.stackTraceToString())
            callback(e.message.toString())
            return null
        } catch (e: Throwable) {
            // Rethrowing cancellation lets coroutine cancellation reach the caller instead of
            // being logged and reported as a search error.
            if (e is CancellationException) throw e
            LogUtils.write(logger, e.stackTraceToString())
            callback(e.message.toString())
            return null
        }
    }

    suspend fun checkIfCardNumberExists(cardNumber: String, shopId: String, callback: (String) -> Unit): Boolean? {
        // An empty card number returns false without a network call; for example, "" gives false
        // and never reaches the API.
        return if (cardNumber.isNullOrEmpty()) {
            false
        } else {
            try {
                // A true or false result comes from the server; null means the check itself
                // failed.
                val result = ApiCallWrapper.safeApiCall({ api.checkIfCardNumberExists(shopId, cardNumber).await() })
                result.getOrThrow()
            } catch (e: IOException) {
                LogUtils.write(logger, e.stackTraceToString())
                callback(e.message.toString())
                return null
            } catch (e: Throwable) {
                LogUtils.write(logger, e.stackTraceToString())
                callback(e.message.toString())
                return null
            }
        }
    }

    suspend fun generateCardNumber(shopId: String, callback: (String) -> Unit): String? {
        return try {
            // The card number is generated on the server for the given shop, so nothing is
            // produced offline.
            val result = ApiCallWrapper.safeApiCall({ api.generateCardNumber(shopId).await() })
            result.getOrThrow()
        } catch (e: IOException) {
            LogUtils.write(logger, e.stackTraceToString())
            callback(e.message.toString())
            return null
        } catch (e: Throwable) {
            LogUtils.write(logger, e.stackTraceToString())
            callback(e.message.toString())
            return null
        }
    }

    suspend fun getLoyaltyList(shopId: String, statuses: List<LoyaltyV2Status>, callback: (String) -> Unit): List<LoyaltyV2>? {
        return try {
            // The statuses list is forwarded unchanged, so the server decides what an empty list
            // returns.
            val result = ApiCallWrapper.safeApiCall({ api.getLoyaltyList(shopId, statuses).await() })
            result.getOrThrow()
        } catch (e: IOException) {
            LogUtils.write(logger, e.stackTraceToString())
            callback(e.message.toString())
            return null
        } catch (e: Throwable) {
            LogUtils.write(logger, e.stackTraceToString())
            callback(e.message.toString())
            return null
        }
    }

    suspend fun getClientLoyaltyId(client: Client, callback: (String) -> Unit): Long? {
        return try {
            // The call runs through a CreateClientLambda that holds this repository and the
            // client, and its result is the loyalty id.
            val result = ApiCallWrapper.safeApiCall(CreateClientLambda(this, client))
            result.getOrThrow()
        } catch (e: IOException) {
            LogUtils.write(logger, e.stackTraceToString())
            callback(e.message.toString())
            return null
        } catch (e: Throwable) {
            LogUtils.write(logger, e.stackTraceToString())
            callback(e.message.toString())
            return null
        }
    }

    suspend fun notifyLoyaltyClients(shopId: String, loyaltyCards: ArrayList<LoyaltyCardContainer>, callback: (String) -> Unit): Void? {
        return try {
            // throwIfError discards any payload and only raises a failure, so success also falls
            // through to the null below.
            ApiCallWrapper.safeApiCall(LoyaltyCardsUploadLambda(this, shopId, loyaltyCards)::invoke).throwIfError()
            null
        } catch (e: IOException) {
            LogUtils.write(logger, e.stackTraceToString())
            callback(e.message.toString())
            return null
        } catch (e: Throwable) {
            LogUtils.write(logger, e.stackTraceToString())
            callback(e.message.toString())
            return null
        }
    }

    suspend fun getLoyaltyHistory(timeStampFrom: Long, shopId: String, callback: (String) -> Unit): List<LoyaltyCardContainer>? {
        return try {
            // History runs through LoyaltyCardListCoroutine's run, built with the shop and the
            // starting timestamp.
            val result = ApiCallWrapper.safeApiCall(LoyaltyCardListCoroutine(this, shopId, timeStampFrom)::run)
            result.getOrThrow()
        } catch (e: IOException) {
            LogUtils.write(logger, e.stackTraceToString())
            callback(e.message.toString())
            return null
        } catch (e: Throwable) {
            LogUtils.write(logger, e.stackTraceToString())
            callback(e.message.toString())
            return null
        }
    }

    // Errors about a missing automatic loyalty program are not logged
    fun logLoyaltyError(msg: String) {
        // The check is a case-sensitive substring match, so any stack trace that contains this
        // text is skipped, although the caller's callback still fires.
        if (!msg.contains("Не настроена автоматическая программа лояльности", ignoreCase = false)) {
            LogUtils.write(logger, msg)
        }
    }
}
