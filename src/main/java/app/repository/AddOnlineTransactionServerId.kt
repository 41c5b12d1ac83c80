/*
 * Converts the entity with toObject, sends it through addOnlineTransaction and returns the awaited
 * result.
 */
package app.repository

import com.melrinia.cashdesk.android.db.entity.OnlineOrderPaymentTransactionEntity

suspend fun OnlineOrdersRepository.addOnlineTransactionServerId(e: OnlineOrderPaymentTransactionEntity) = api.addOnlineTransaction(e.toObject()).await()
