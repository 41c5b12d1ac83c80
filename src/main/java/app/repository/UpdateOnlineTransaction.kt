package app.repository

import com.melrinia.cashdesk.android.db.entity.OnlineOrderPaymentTransactionEntity

/**
 * The id may be null; the entity is converted with toObject first.
 */
suspend fun OnlineOrdersRepository.updateOnlineTransaction(id: Long?, e: OnlineOrderPaymentTransactionEntity) = api.updateOnlineTransaction(id, e.toObject()).await()
