/*
 * Saves the order container through the repository, then posts an `Event` carrying a bare `Any()`.
 */
package app.zenvitro

import app.base.Event

suspend fun MarkCodesScanViewModel.runMarkAction() {
    onlineOrdersRepository.saveOrder(container, true)
    _eventData.postValue(Event(Any()))
}
