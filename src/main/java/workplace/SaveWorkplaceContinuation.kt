/*
 * Saves the workplace form: checks the name, updates the workplace's trade object links from the
 * checked flags and, only when the name changed, sends the new name to the server before updating
 * the local record. Outcomes go out through errorEvent and saveResult, and saveResult gets true
 * only on the success paths. invoke lets the object run as a suspend function taking a
 * CoroutineScope.
 */
package workplace

import app.base.Event
import app.database.migrations.ProviderHelper
import com.melrinia.cashdesk.android.activity.R
import kotlinx.coroutines.CoroutineScope

/** The form's save button (FragmentWorklaceBindingImpl launches it in the view model's scope). */
class SaveWorkplaceContinuation(private val viewModel: WorkplaceViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = save()

    suspend fun save() {
        viewModel.run {
            // The visible flag stays on during the save and is cleared after an empty or unchanged
            // name or any server reply.
            model.visible = true
            model.name.let { name ->
                if (name.isNullOrEmpty()) {
                    // An empty name posts an error and stops before any repository call.
                    errorEvent.postValue(Event(context.getString(R.string.workplace_name_error)))
                    model.visible = false
                } else {
                    // Links are saved before the name check, so they update even when the name is
                    // unchanged; only keys whose flag is true are sent, and a failure posts its
                    // message, clears visible and returns.
                    workplaceRepository.updateRelations(userContext.currentOrganization!!, workplace!!.id, checkedBelroRex.filterValues { it }.keys)
                        .exceptionOrNull()?.let { errorEvent.postValue(Event(it.message.toString())); model.visible = false; return }
                    // An unchanged name skips the server call entirely.
                    if (originalName == name) {
                        saveResult.postValue(Event(true))
                        model.visible = false
                    } else {
                        workplace!!.let {
                            // The name is set on the in-memory workplace before the server call,
                            // so it stays changed even if that call fails.
                            it.name = name
                            // Messages from the server call are handed with errorEvent to
                            // ProviderHelper.postMessage.
                            val result = workplaceRepository.sendReportToServer(it.id, it.name) { s ->
                                ProviderHelper.postMessage(s, errorEvent)
                            }
                            // The local record is updated only after a true result; on false no
                            // saveResult is posted.
                            if (result) {
                                workplaceRepository.update(it)
                                saveResult.postValue(Event(true))
                                model.visible = false
                            } else {
                                model.visible = false
                            }
                        }

                    }
                }

            }


        }
    }
}
