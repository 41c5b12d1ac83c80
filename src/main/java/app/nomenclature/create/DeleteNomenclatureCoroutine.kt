package app.nomenclature.create

import app.base.Event
import com.melrinia.cashdesk.android.activity.R

suspend fun NomenclatureCreateViewModel.deleteNomenclature() {
    val nomenclature = currentNomenclature
    // A group can be deleted only when it has no children: neither goods nor groups under it.
    if (nomenclature != null && nomenclature.grouped) {
        val items = nomenclatureInteractor.calretecDao.getChildren(nomenclature.id) +
            nomenclatureInteractor.calretecDao.getGroupsByParent(userContext.requiredToId(), userContext.requiredOrgId(), nomenclature.id)
        if (items.isNotEmpty()) {
            errorMessage.postValue(Event(context.getString(R.string.calretec_dialog_group_delete_error)))
            return
        }
    }
    // No blocking children: errorEvent is posted, and the delete itself happens in
    // proceedDeleteNomenclature.
    errorEvent.postValue(Event(Any()))
}
