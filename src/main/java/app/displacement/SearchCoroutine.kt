package app.displacement

/**
 * Корутина для обработки поискового запроса документов перемещения.
 * Вызывает загрузку данных из репозитория с учетом строки поиска и обновляет UI.
 */
class SearchCoroutine(
    private val viewModel: DisplacementDocumentsViewModel,
    private val query: String,
) {
    suspend fun run() {
        // Passes the query through unchanged, so the search path of load applies its status and
        // trade object filter too.
        viewModel.load(query)
    }
}
