/*
 * Creates a fresh picture state for the promotion picture screen, next to an injected context and
 * promotions repository that this class never calls.
 */
package com.melrinia.cashdesk.android.activity.enter.ui.organization_promotions.promotion_picture

import app.base.BaseViewModel
import android.content.Context
import app.nomenclature.picture.PictureState
import app.repository.OrganizationPromotionsRepository

class PromotionPictureViewModel(
    val context: Context,
    val organizationPromotionsRepository: OrganizationPromotionsRepository
): BaseViewModel() {

    val pictureState = PictureState()

}
