package app.pririfen

import com.melrinia.cashdesk.android.core.documents.egais.EgaisOrganization
import com.melrinia.cashdesk.android.core.documents.egais.EgaisProduct
import com.melrinia.cashdesk.android.core.documents.egais.EgaisUtm
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity

/**
 * Info For Beer Opening
 *
 * @property nomenclature номенклатура
 * @property organization организация
 * @property egaisProduct информация о пиве
 * @property utm информация о УТМ
 */
data class EgaisPririFenInfo(
    val nomenclature: NomenclatureEntity?,
    val organization: EgaisOrganization,
    val egaisProduct: EgaisProduct,
    val utm: EgaisUtm
)
