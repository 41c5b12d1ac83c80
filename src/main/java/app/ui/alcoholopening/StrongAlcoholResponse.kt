/*
 * Carries the result of one strong-alcohol lookup: the EGAIS records together with the matching
 * nomenclature entry.
 */
package app.ui.alcoholopening

import com.melrinia.cashdesk.android.core.documents.egais.EgaisMark
import com.melrinia.cashdesk.android.core.documents.egais.EgaisOrganization
import com.melrinia.cashdesk.android.core.documents.egais.EgaisProduct
import com.melrinia.cashdesk.android.core.documents.egais.EgaisProductLink
import com.melrinia.cashdesk.android.core.documents.egais.EgaisUtm
import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity

/**
 * Every part may be null; StrongAlcoholOpeningViewModel checks the parts it needs before using
 * them.
 */
data class StrongAlcoholResponse(
    val egaisUtm: EgaisUtm?,
    val egaisMark: EgaisMark?,
    val egaisProduct: EgaisProduct?,
    val egaisOrganization: EgaisOrganization?,
    val egaisProductLink: EgaisProductLink?,
    val nomenclature: NomenclatureEntity?
)
