/*
 * Loads nomenclature records through one of four repository queries and emits them as
 * NomenclatureItemViewModel items. A filter text, a parent category, pending changes or none of
 * these picks the query. pendingCount separates a first load (0) from later loads. A first load
 * may prepend placeholder entries, replaces the shown items and posts a navigation event. A later
 * load appends to the current mutableItems. busyState loading is switched on at the start and off
 * after the emit.
 */
package app.calretec.callbacks

import android.view.View
import app.base.Event
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

suspend fun FlowCollector<List<NomenclatureItemViewModel>>.calretecFlow(vm: CalretecViewModel, filterString: String?, parentId: Long?) {
    vm.busyState.setLoading(true)
    vm.busyState.apply {
        // A changed filter text resets pendingCount to 0, so the load starts fresh instead of
        // appending to results of the old text. For example, title "ab" and filter "abc" gives 0.
        // A null filter counts as "".
        if ((filterString ?: "") != title) {
            vm.pendingCount = 0
        }
        title = filterString ?: ""
        notifyPropertyChanged(441)

        // The empty-state view is hidden before every load and shown again below only when a first
        // load finds nothing.
        if (visibility == View.VISIBLE) {
            visibility = View.GONE
            notifyPropertyChanged(200)
        }
    }
    val calretec : List<NomenclatureEntity>
    if (!filterString.isNullOrEmpty()) {
        // With pending changes, searchAllCalretec is used with an extra true argument instead of
        // searchCalretec.
        val list = if (vm.hasPendingChanges) {
            vm.nomenclatureRepository.searchAllCalretec(filterString, vm.organizationId, vm.evneVexId, true, vm.navigateToReceipts, vm.pendingCount)
        } else {
            vm.nomenclatureRepository.searchCalretec(filterString, vm.organizationId, vm.evneVexId, vm.navigateToReceipts, vm.pendingCount)
        }.toMutableList()
        val action = vm.actionsCache.actions
        // The extra entry is considered only on a first load, and only when both the action list
        // and the action-to-nomenclature map are non-empty.
        if (!action.isNullOrEmpty() && vm.actionsCache.actionNomenclatureMap.isNotEmpty()
            && vm.pendingCount == 0) {
            // promotional goods entry, shown only for sale receipts
            if (vm.receiptType == ReceiptType.SALE) {
                // Index 0 with id -100 keeps this grouped entry at the head of the results.
                list.add(0, NomenclatureEntity(
                    id = -100,
                    organizationId = vm.userContext.requiredOrgId(),
                    name = "Товары по акции",
                    grouped = true,
                    weighted = false,
                    adultsOnly = false,
                    custom = false,
                    container = false,
                    visible = true,
                    focused = false
                ))
            }
        }
        calretec = list
    } else if (parentId != null) {
        val list = vm.nomenclatureRepository.getCalretecByCategory(parentId, vm.evneVexId, vm.userContext.requiredOrgId(), vm.pendingCount).toMutableList()
        // On a first category load, an unnamed entry with id -1 is put at index 0.
        if (vm.pendingCount == 0) {
            list.add(0, NomenclatureEntity(
                id = -1,
                organizationId = vm.userContext.requiredOrgId(),
                grouped = false,
                weighted = false,
                adultsOnly = false,
                custom = false,
                container = false,
                visible = true,
                focused = false
            ))
        }
        calretec = list
    } else if (vm.hasPendingChanges) {
        calretec = vm.nomenclatureRepository.getPendingCalretec(
            vm.organizationId,
            vm.evneVexId,
            vm.navigateToReceipts,
            vm.pendingCount
        )
    } else {
        calretec = vm.nomenclatureRepository.getCalretec(
            vm.organizationId,
            vm.evneVexId,
            vm.navigateToReceipts,
            vm.pendingCount
        )
    }
    // An empty later page leaves the empty-state view hidden, because earlier items are still
    // shown.
    if (calretec.isEmpty() && vm.pendingCount == 0) {
        vm.busyState.apply {
            visibility = View.VISIBLE
            notifyPropertyChanged(200)
        }
    }
    // A non-zero pendingCount starts from a copy of the current items so the new ones are
    // appended. A null value gives an empty list.
    val data =
        if (vm.pendingCount != 0) {
            vm.mutableItems.value?.toMutableList() ?: mutableListOf()
        } else mutableListOf()

    val loadImages = vm.userContext.getBooleanProperty(BoolPref.LOAD_CALRETEC_IMAGES)
    calretec.mapTo(data) {
        val uuid = it.id.toString()
        // The good is looked up by the entity id as a string within requiredToId.
        val good = vm.goodsRepository.findGood(uuid, vm.userContext.requiredToId())
        // Sale is blocked only when a good exists and the user lacks the negative-stock
        // permission.
        val blockedSale = good != null && !vm.userContext.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS)
        val displayReminder = vm.userContext.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS)
        val reminderText = if (good == null) vm.nomenclatureRepository.getRemainQuantity(it, null)
                        else vm.nomenclatureRepository.getRemainQuantity(it, good)
        // Source is the short name of the contractor whose id matches contractorId, or null when
        // there is none.
        val source = vm.contractors.find { contractor -> contractor.id == it.contractorId }?.info?.shortName
        NomenclatureItemViewModel(
            it,
            loadImages,
            good,
            blockedSale, displayReminder, reminderText, source,
            vm.receiptType, vm.actionsCache ).also { item ->

            item.nomenclatureData = vm.selectedCalretec[it.id]
            // A true long-select flag hides the selection view and shows the other one. Null or
            // false does the reverse.
            val isSelected = item.nomenclatureData?.onItemLongSelectedAction
            if (isSelected == true) {
                item.selection = View.GONE
                item.visibility = View.VISIBLE
            } else {
                item.selection = View.VISIBLE
                item.visibility = View.GONE
            }
        }
    }
    emit(data)
    // The navigation event is posted only after a first load.
    if (vm.pendingCount == 0) {
        vm.navigationEvents.postValue(Event(Unit))
    }
    vm.busyState.setLoading(false)
}
