package app.dialog.delete

import app.base.Event

/**
 * The event is posted only after deleteById returns, so a throwing delete posts nothing.
 */
private suspend fun deleteUserJob(viewModel: DeleteUserViewModel) {
    viewModel.repository.deleteById(userId = viewModel.userId)
    viewModel.mutableDeleteResult.postValue(Event(true))
}
