package app.workplace

import kotlinx.coroutines.CoroutineScope
import workplace.WorkplaceViewModel

/** The workplace form's delete button (FragmentWorklaceBindingImpl): unlinks the workplace. */
class WorkplaceCancelAction(private val viewModel: WorkplaceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.unlinkWorkplace()
}
