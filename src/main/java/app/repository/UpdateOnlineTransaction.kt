package app.repository

import com.melrinia.cashdesk.android.db.entity.OnlineOrderPaymentTransactionEntity

/**
 * The id is the server's id (null when the backend never answered one: the call then fails); the entity is
 * converted with toObject first.
 */
suspend fun OnlineOrdersRepository.updateOnlineTransaction(id: Long?, e: OnlineOrderPaymentTransactionEntity) = api.updateOnlineTransaction(id!!, e.toObject()).await()
