package app.talsalin

/**
 * Shows the spinner for the whole sync, then reloads the list with a null argument once the sync
 * call has returned.
 */
suspend fun ListBeerKegOpeningViewModel.syncBeerKegsContinuation() {
    loading.set(true)
    tareOpeningRepository.syncBeerKegs(
        userContext.currentOrganization!!,
        userContext.currentTradeOject!!,
        true
    ) { v ->
        postMessage(v, errorMessage)
    }
    load(null)
    loading.set(false)
}
