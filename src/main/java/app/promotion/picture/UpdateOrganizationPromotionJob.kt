/*
 * Sends an update request for one organization promotion through the view model's repository and
 * reports the outcome as message events. On success it posts an info event, hides loadingState and
 * notifies its binding. On failure it only posts an error event.
 */
package app.promotion.picture

import app.base.Event
import com.melrinia.cashdesk.android.activity.R

suspend fun updateOrganizationPromotion(
    viewModel: PromotionPictureViewModel,
    organizationPromotionId: Long
) {
    // The loading flag is cleared after updateOrganizationPromotion returns, whatever the outcome.
    viewModel.loading.set(true)
    viewModel.repository.updateOrganizationPromotion(
        promotionId = organizationPromotionId,
        onSuccess = {
            viewModel.infoMessage.postValue(Event(viewModel.context.getString(R.string.organization_promotion_request_success)))
            viewModel.loadingState.visible = false
            viewModel.loadingState.notifyPropertyChanged(76)
        },
        onFailure = { viewModel.errorMessage.postValue(Event(viewModel.context.getString(R.string.organization_promotion_request_failed))) }
    )
    viewModel.loading.set(false)
}
