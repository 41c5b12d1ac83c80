/*
 * Fetches one order container by id through getOnlineOrderContainer and returns the awaited
 * Retrofit Response, status and body included.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer

import retrofit2.Response

suspend fun OnlineOrdersRepository.loadOnlineOrderContainerAlt(id: Long): Response<OnlineOrderContainer> = api.getOnlineOrderContainer(id).await()
