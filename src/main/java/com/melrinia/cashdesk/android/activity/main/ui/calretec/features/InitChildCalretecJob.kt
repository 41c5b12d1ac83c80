/*
 * Builds the item list for a features screen of one parent nomenclature. It loads the parent,
 * relabelled as the "without features" choice, and its permission-filtered children. For each
 * entity it gathers feature links, resolved features and the matching good, then posts the models
 * to the view model's featuresData. It also stores the parent in parentNomenclature.
 */
package com.melrinia.cashdesk.android.activity.main.ui.calretec.features

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.permission.Permission
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity

import app.features.FeatureItemModel

/**
 * Инициализация дочерних номенклатур
 */
class InitChildCalretecJob(
        private val viewModel: FeaturesViewModel
) {
    /**
     * Reads wrapper, userContext and repositories from the view model, so these must be set before
     * the call.
     */
    suspend fun run() {
        with(viewModel) {
            val calretec = ArrayList<NomenclatureEntity>()
            // If no parent is found, parentNomenclature becomes null and the list holds only
            // children.
            parentNomenclature = nomenclatureRepository.loadNomenclature(wrapper.parentNomenclatureId, false)
                    ?.apply { description = context.getString(R.string.without_features) }

            // Adding the parent first puts it at the head of the posted list.
            parentNomenclature?.let { calretec.add(it) }

            // Children are filtered by the current organization, point and the user's GTIN, EGAIS
            // sale and agent-receipt permissions.
            calretec.addAll(nomenclatureRepository.calretecDao
                    .getByParent(
                            evneVexId = userContext.requiredToId(),
                            parentId = wrapper.parentNomenclatureId,
                            organizationId = userContext.requiredOrgId(),
                            markType = userContext.hasPermission(Permission.GTIN),
                            alco = userContext.hasPermission(Permission.EGAIS_SELL),
                            agent = userContext.hasPermission(Permission.RECEIPTS_AGENTS)
                    ))

            // Each entity becomes one model in list order, and none starts selected.
            featuresData.postValue(calretec.map {
                val links = nomenclatureRepository.nomenclatureFeaturesDao.findByNomenclatureId(it.id)
                // Links whose featureId finds no feature are dropped, and the set keeps each
                // feature once.
                val features = links
                        .mapNotNullTo(mutableSetOf()) {
                            nomenclatureRepository.featureDao
                                    .getById(it.featureId)
                        }
                // The good is looked up by the entity id as text and the point id, and it also
                // feeds the remaining-quantity text.
                val good = goodsRepository.findGood(it.id.toString(), userContext.requiredToId())

                FeatureItemModel(
                        context = context,
                        userContext = userContext,
                        nomenclatureEntity = it,
                        nomenclatureFeatures = links,
                        featuresSet = features,
                        good = good,
                        quantityDescription = nomenclatureRepository.getRemainQuantity(it, good),
                        receiptType = wrapper.receiptType,
                        isSelected = false
                )
            })
        }
    }
}
