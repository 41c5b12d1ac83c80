/*
 * Removes a KKM setting locally, refreshes the list, then deletes it on the server, ignoring any
 * server failure.
 */
package app.tallaro

import app.util.ApiCallWrapper

suspend fun DeleteKkmContinuation(state: KkmsViewModel, id: Long) {
    val kkm = state.repository.findById(id)
    state.repository.deleteById(id)
    state.loadData()
    // A missing record (null kkm) still leads to the server call.
    if (!(kkm?.artifactId.equals("com.melrinia.cashdesk.desktop.plugin.kkm.fp"))) {
        try {
            ApiCallWrapper.safeApiCall { state.kkmsApi.deleteKkm(id).await() }
        } catch (e: Exception) {
            // errors of the server call are ignored
        }
    }
}
