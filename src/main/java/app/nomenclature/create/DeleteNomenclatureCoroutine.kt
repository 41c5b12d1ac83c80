package app.nomenclature.create

import app.base.Event
import com.melrinia.cashdesk.android.activity.R

suspend fun NomenclatureCreateViewModel.deleteNomenclature() {
    val nomenclature = currentNomenclature
    // A group can be deleted only when it has no children; checkedOnly = false counts every child,
    // not just checked ones.
    if (nomenclature != null && nomenclature.grouped) {
        val items = nomenclatureInteractor.findGroupedChildren(
            groupId = nomenclature.id, orgId = userContext.requiredToId(),
            terminalId = userContext.requiredOrgId(), checkedOnly = false
        )
        if (items.isNotEmpty()) {
            errorMessage.postValue(Event(context.getString(R.string.calretec_dialog_group_delete_error)))
            return
        }
    }
    // No blocking children: errorEvent is posted, and the delete itself happens in
    // proceedDeleteNomenclature.
    errorEvent.postValue(Event(Any()))
}
