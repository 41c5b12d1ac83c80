/*
 * Builds one page of nomenclature item view models for the calretec screen and publishes it to
 * mutableItems on the main thread. The mode value is stored in pendingCount and passed to each
 * list query. Mode 0 is a fresh load: it refreshes contractors, inserts the synthetic entries and
 * replaces the list, while any other value appends. categoryId picks the source: the root list,
 * the actions folder with id -100, or one category's contents. Each entity is then joined with its
 * good, remaining quantity, contractor name and saved selection state.
 */
package app.calretec.callbacks

import android.view.View
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.CalretecViewModel
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.prefs.BoolPref
import app.base.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.math.BigDecimal

suspend fun CalretecViewModel.loadCalretecCoroutine(mode: Int, categoryId: Long?) {

    busyState.busy.set(true)

    // Later checks read pendingCount rather than mode, so this must be set before them.
    pendingCount = mode

    // Contractors are fetched only on a fresh load, so appended pages resolve names against the
    // list from the last mode-0 call.
    if (mode == 0) {
        contractors = contractorRepository.getContractors(
            ownerOrganizationId = userContext.requiredOrgId()
        )
    }

    // With a nonzero mode the new page is added after the items shown when it is delivered (a copy
    // taken here could be older than a fresh load still being posted, which it would then undo).
    val resultItems = ArrayList<NomenclatureItemViewModel>()

    // Three sources: a null categoryId gives the root list, -100 gives the actions folder, and any
    // other id gives that category's contents.
    val nomenclatureEntities: MutableList<NomenclatureEntity> = if (categoryId == null) {

        (if (hasPendingChanges) {
            // hasPendingChanges picks the pending query over the full one; both take the same
            // arguments.
            nomenclatureRepository.getPendingCalretec(
                organizationId = organizationId,
                evneVexId = evneVexId,
                hasServices = navigateToReceipts,
                mode = pendingCount
            ).toMutableList()
        }
        else {
            //SHOW ALL CALRETEC
            nomenclatureRepository.getCalretec(
                organizationId = organizationId,
                evneVexId = evneVexId,
                hasServices = navigateToReceipts,
                mode = pendingCount
            ).toMutableList()
        }).also { list ->

            // actions folder goes on top of the root list if there are actions
            with(actionsCache) {

                // The actions folder is added only for sales, on a fresh load, when the cache
                // holds both actions and mapped calretec.
                val hasActions = !actions.isNullOrEmpty()

                if (hasActions && actionNomenclatureMap.isNotEmpty() && pendingCount == 0) {
                    if (receiptType == ReceiptType.SALE) {
                        // This entry's id, -100, is what the categoryId == -100 branch below opens
                        // when the folder is chosen.
                        list.add(
                            0,
                            NomenclatureEntity(
                                id = -100L,
                                organizationId = this@loadCalretecCoroutine.userContext.requiredOrgId(),
                                name = "Товары по акции",
                                weighted = false,
                                grouped = true,
                                adultsOnly = false,
                                custom = false,
                                container = false,
                                visible = true,
                                focused = false
                            )
                        )
                    }
                }


            }

        }

    }
    // -100 is the id of the actions folder
    else if (categoryId == -100L) {

        // This branch always queries getPendingCalretec, whatever hasPendingChanges is, and keeps
        // only entries for which actionsCache finds an action.
        val actionItems = nomenclatureRepository
            .getPendingCalretec(
                organizationId = organizationId,
                evneVexId = evneVexId,
                hasServices = navigateToReceipts,
                mode = pendingCount
            )
            .filter { actionsCache.findActionNomenclature(it) != null }
            .toMutableList()

        // Only the first page gets the back entry, so appended pages do not repeat it.
        if (pendingCount == 0) {
            // -1 is the id of the "back" entry
            actionItems.add(
                0,
                NomenclatureEntity(
                    id = -1L,
                    organizationId = userContext.requiredOrgId(),
                    name = null,
                    weighted = false,
                    grouped = false,
                    adultsOnly = false,
                    custom = false,
                    container = false,
                    visible = true,
                    focused = false
                )
            )
        }

        actionItems
    }
    else {

        // The same organization id is used for the query and for the back entry's owner.
        val toId = userContext.requiredOrgId()

        //SHOW FOLDER CALRETEC
        nomenclatureRepository
            .getCalretecByCategory(
                categoryId = categoryId,
                evneVexId = evneVexId,
                toId = toId,
                mode = pendingCount
            )
            .toMutableList()
            .also { list ->

                if (pendingCount == 0) {
                    // -1 is the id of the "back" entry
                    list.add(
                        0,
                        NomenclatureEntity(
                            id = -1L,
                            organizationId = toId,
                            name = null,
                            weighted = false,
                            grouped = false,
                            adultsOnly = false,
                            custom = false,
                            container = false,
                            visible = true,
                            focused = false
                        )
                    )
                }
            }
    }

    // Each entity is looked up in goodsRepository by its id as a string under requiredToId, which
    // may find no good.
    nomenclatureEntities
        .map { entity ->

            val compositeGoods = goodsRepository
                .findGood(entity.id.toString(), userContext.requiredToId())

            // Both branches pass compositeGoods as it stands, null or found, so a found good is
            // always taken into account for the quantity.
            val remainQuantity = if (compositeGoods == null) nomenclatureRepository.getRemainQuantity(
                nomenclatureEntity = entity,
                goodEntity = null
            ) else {
                nomenclatureRepository.getRemainQuantity(
                    nomenclatureEntity = entity,
                    goodEntity = compositeGoods
                )
            }

            // notAllowedNegativeStock is true only when a good was found and the user lacks the
            // negative-stock permission; the contractor is null when the entity has no
            // contractorId or no loaded contractor matches.
            NomenclatureItemViewModel(
                item = entity,
                loadImageFromServer = loadImages,
                good = compositeGoods,
                notAllowedNegativeStock = compositeGoods != null && !userContext.hasPermission(Permission.ALLOW_SALE_AND_PRODUCTION_AT_NEGATIVE_STOCKS),
                displayRemainGoods = userContext.getBooleanProperty(BoolPref.DISPLAY_REMAIN_GOODS),
                remainQuantity = remainQuantity,
                contractor = entity.contractorId?.let { id -> contractors.find { it.id == id }?.info?.shortName },
                receiptType = receiptType,
                actionsCache = actionsCache
            ).apply {
                // Restores the selection state kept in selectedCalretec, so it survives a
                // reload.
                nomenclatureData = selectedCalretec[entity.id]
                // Only a long-selected entry gets selection 8 and VISIBLE; an entry with no saved
                // data, or one that is not long-selected, gets 0 and GONE.
                if (selectedCalretec[entity.id]?.onItemLongSelectedAction == true) {
                    selection = 8
                    visibility = View.VISIBLE
                } else {
                    selection = 0
                    visibility = View.GONE
                }
            }
        }
        .also { list ->
            resultItems.addAll(list)
        }

    // The busy flag is cleared before the items are delivered on the main thread.
    busyState.busy.set(false)

    // With mode 0 the list is replaced, for example shown [A, B] and result [C] gives [C];
    // otherwise it gives [A, B, C].
    withContext(Dispatchers.Main) { mutableItems.value = if (mode == 0) resultItems else mutableItems.value.orEmpty() + resultItems }

    // Navigation is signalled only after a fresh load, not after an appended page.
    if (pendingCount == 0) navigationEvents.postValue(Event(Unit))

}
