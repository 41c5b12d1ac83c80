/*
 * Marks a KKM as the organization's default, posts an empty event to message, then reloads the
 * list.
 */
package app.tallaro

import app.base.Event

suspend fun MakeDefaultKkmContinuation(state: KkmsViewModel, id: Long) {
    state.repository.setDefault(id, state.userContext.requiredOrgId())
    state.message.postValue(
        Event(Any()
        )
    )
    state.loadData()
}
