/*
 * Deletes the view model's user through its DAO, then posts a true result Event.
 */
package app.dialog.delete

import app.base.Event

internal suspend fun deleteUserJob(viewModel: DeleteUserViewModel) {
    viewModel.repository.deleteById(id = viewModel.userId)
    viewModel.mutableDeleteResult.postValue(Event(true))
}
