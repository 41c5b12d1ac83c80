package app.features

import app.base.Event
import com.melrinia.cashdesk.android.activity.main.ui.calretec.features.FeaturesViewModel
import com.melrinia.cashdesk.android.core.permission.Permission

/**
 * Posts the done event unless an expiration check blocks it.
 */
suspend fun FeaturesDoneCoroutine(vm:FeaturesViewModel) {

    if (vm.userContext.hasPermission(Permission.EXPIRED_GOODS_OPERATIONS)) {
        val expiration = vm.selectedNomenclature?.expiration

        // Only calretec with a non-empty expiration are checked, and only for users with the
        // expired-goods permission. A true result returns before the event is posted.
        if (!expiration.isNullOrEmpty() && vm.isSelectedNomenclatureOverdue()) {
            return
        }
    }

    vm.featureSelectedData.postValue(Event(Any()))

}
