/*
 * Holds the context, repository and loading-state observable that updateOrganizationPromotion
 * reads and changes.
 */
package app.promotion.picture

import android.content.Context
import app.base.BaseViewModel
import app.repository.OrganizationPromotionsRepository

class PromotionPictureViewModel(
    val context: Context,
    val repository: OrganizationPromotionsRepository
) : BaseViewModel() {

    val loadingState = VisibilityObservable()

}
