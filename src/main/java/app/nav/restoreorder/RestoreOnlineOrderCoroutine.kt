/*
 * Restores an online order after the view model has parsed it from saved state. The container is
 * restored first, and then an entity is built from its order fields, inserted and logged. Then the
 * open receipt records for that order are deleted, a true result is posted and the loading flag is
 * cleared.
 */
package app.nav.restoreorder

import app.base.Event
import app.common.log.FileLogger
import app.util.AppSettings
import com.melrinia.cashdesk.android.db.entity.OnlineOrderEntity

internal suspend fun restoreOnlineOrderCoroutine(viewModel: RestoreOnlineOrderViewModel) {
    // This runs before the entity is built, so the stored document holds the restored container.
    viewModel.onlineOrderContainer.restore()

    val entity = OnlineOrderEntity(
        id = viewModel.onlineOrderContainer.onlineOrder.id,
        organizationId = viewModel.onlineOrderContainer.onlineOrder.organizationId,
        evneVexId = viewModel.onlineOrderContainer.onlineOrder.evneVexId,
        externalId = viewModel.onlineOrderContainer.onlineOrder.externalId,
        document = viewModel.onlineOrderContainer,
        false
    )
    // Logging and the cleanup below run only after the insert returns.
    viewModel.onlineOrderRepository.insert(entity)

    FileLogger.logOrder(
        viewModel.logger,
        AppSettings.buildOnlineOrderLog(entity, true),
        entity,
        true
    )

    viewModel.settingsRepository.deleteOpenByOnlineOrder(viewModel.onlineOrderContainer.onlineOrder.id)
    viewModel.restoreResult.postValue(Event(true))

    // The loading flag is cleared only on this path, after the result has been posted.
    viewModel.loading.set(false)
}
