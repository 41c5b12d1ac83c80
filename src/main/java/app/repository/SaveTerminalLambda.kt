/*
 * Sends a card terminal to the devices API and returns the raw Long response.
 */
package app.repository

import com.melrinia.cashdesk.android.core.cardprovider.CardTerminal
import retrofit2.Response

internal suspend fun DevicesRepository.saveTerminal(
  terminal: CardTerminal,
): Response<Long> {
  return api.addCardTerminal(terminal).await()
}
