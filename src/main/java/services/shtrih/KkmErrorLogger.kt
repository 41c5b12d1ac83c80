/*
 * Forwards a core access failure to onError as fixed text plus the throwable's message.
 */
package services.shtrih

internal class KkmErrorLogger(
    private val onError: (String) -> Unit
) : Function2<Throwable, String, Unit> {

    override fun invoke(e: Throwable, message: String) {
        onError("Ошибка обращения к кассовому ядру: ${e.message}")
    }
}
