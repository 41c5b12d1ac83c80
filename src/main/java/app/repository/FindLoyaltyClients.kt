/*
 * Suspends until api.findLoyaltyClients answers for the query and client id, returning that
 * result.
 */
package app.repository

suspend fun LoyaltyRepository.findLoyaltyClients(query: String, clientId: String) = api.findLoyaltyClients(query, clientId).await()
