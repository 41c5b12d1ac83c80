/*
 * Holds the data for one list row showing a nomenclature's features, and builds the text that
 * describes them. getFeaturesDescription matches each nomenclature feature to a FeatureEntity by
 * id. It formats the value with GoodsUtil according to that entity's type. When the nomenclature
 * description equals the localized no-features string, it returns that string instead.
 */
package app.features

import android.content.Context
import app.base.ListItem
import app.util.GoodsUtil
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType
import com.melrinia.cashdesk.android.db.entity.FeatureEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity
import com.melrinia.cashdesk.android.db.entity.NomenclatureFeatureEntity
import com.melrinia.cashdesk.android.db.entity.goods.GoodEntity

data class FeatureItemModel(
    val context: Context,
    val userContext: UserContext,
    val nomenclatureEntity: NomenclatureEntity,
    val nomenclatureFeatures: List<NomenclatureFeatureEntity>,
    val featuresSet: Set<FeatureEntity>,
    val good: GoodEntity?,
    val quantityDescription: String,
    val receiptType: ReceiptType?,
    val isSelected: Boolean
) : ListItem {
    override val layoutId = R.layout.item_layout_feature

    /**
     * Resolved once when the item is built, so it uses the strings of the context passed in.
     */
    val withoutFeaturesText: String = context.getString(R.string.without_features)

    /**
     * Returns the no-features text when the description equals it. Otherwise it returns every
     * non-empty formatted feature value joined by "; ", with the trailing separator removed.
     */
    fun getFeaturesDescription(): String {
        val result = StringBuilder("")
        // On a match, the feature list is not read at all.
        if (withoutFeaturesText == nomenclatureEntity.description) {
            result.append(withoutFeaturesText)
        } else {
            for (f in nomenclatureFeatures) {
                if (f.value.isEmpty()) continue

                // A feature with no matching entity gives a null type, which is passed to
                // formatFeatureValue as is.
                val featureEntity = featuresSet.firstOrNull { it != null && f.featureId == it.id }
                val formattedValue =
                    GoodsUtil.formatFeatureValue(
                        context,
                        featureEntity?.featureType,
                        f.value
                    )

                // Appends each non-empty formatted value followed by the separator.
                if (formattedValue.isNotEmpty()) {
                    result.append(formattedValue)
                    result.append(if (formattedValue.isEmpty()) "" else "; ")
                }
            }

            // Every append in the loop ends with the two-character separator, so dropping the last
            // two characters turns "Red; XL; " into "Red; XL".
            if (result.isNotEmpty()) result.delete(result.length - 2, result.length)
        }

        return result.toString()
    }


    override val spanSize get() = 0
}
