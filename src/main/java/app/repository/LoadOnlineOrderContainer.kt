/*
 * Suspends while fetching one order container by id and returns the whole Retrofit Response, so
 * callers can inspect status and body.
 */
package app.repository

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer

import retrofit2.Response

suspend fun OnlineOrdersRepository.loadOnlineOrderContainer(id: Long): Response<OnlineOrderContainer> = api.getOnlineOrderContainer(id).await()
