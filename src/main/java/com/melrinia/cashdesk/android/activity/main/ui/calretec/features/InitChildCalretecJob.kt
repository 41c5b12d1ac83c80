package com.melrinia.cashdesk.android.activity.main.ui.calretec.features

import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.core.permission.Permission

import app.features.FeatureItemModel

/**
 * Инициализация дочерних номенклатур
 */
class InitChildCalretecJob(
        private val viewModel: FeaturesViewModel
) {
    /**
     * Fills the shared view model state and publishes one list; each FeatureItemModel starts
     * unselected.
     */
    suspend fun run() {
        with(viewModel) {
            rootEntity = repository.getRootNomenclature(params.id, false)
                    ?.apply { description = context.getString(R.string.without_features) }

            // The root entry goes first in the list, ahead of its children; a null root is skipped
            // and only children are listed.
            rootEntity?.let { calretec.add(it) }

            // Children are filtered by the current organization, point and the user's GTIN, EGAIS
            // sale and agent-receipt permissions, then each is expanded with its own children.
            calretec.addAll(repository.calretecDao
                    .getByParent(
                            toId = userContext.requiredToId(),
                            parent = params.id,
                            org = userContext.requiredOrgId(),
                            isGtin = repository.userContext.hasPermission(Permission.GTIN),
                            isEgaisSell = repository.userContext.hasPermission(Permission.EGAIS_SELL),
                            isRecIntr = repository.userContext.hasPermission(Permission.RECEIPTS_AGENTS)
                    )
                    .map { repository.loadChildren(it) })

            // postValue allows publishing from a background coroutine; only the latest value may
            // be delivered.
            liveData.postValue(calretec.map {
                val links = repository.nomenclatureFeaturesDao.getFeatureLinks(it.id)
                val features = links
                        .mapNotNullTo(mutableSetOf()) {
                            repository.featureDao
                                    .getFeature(it.featureId)
                        }
                val good = goodsRepository.recipeDao.findGood(it.id.toString(), userContext.requiredToId())

                FeatureItemModel(
                        context = context,
                        userContext = userContext,
                        nomenclature = it,
                        links = links,
                        features = features,
                        good = good,
                        quantityDescription = repository.getQuantityDescription(it, good),
                        receiptType = params.receiptType,
                        isSelected = false
                )
            })
        }
    }
}
