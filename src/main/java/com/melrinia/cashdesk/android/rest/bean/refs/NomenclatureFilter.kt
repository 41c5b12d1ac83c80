/*
 * Filter parameters for nomenclature queries, all optional.
 */
package com.melrinia.cashdesk.android.rest.bean.refs

import com.melrinia.cashdesk.android.core.enums.GoodsType
import com.melrinia.cashdesk.android.core.enums.PaymentSubject

/**
 * Every field defaults to null, so NomenclatureFilter() has nothing set; parentId is the only var,
 * so it alone can change after construction.
 */
data class NomenclatureFilter(
        val organizationId: String? = null,
        val evneVexId: String? = null,
        val grouped: Boolean? = null,
        val withoutParent: Boolean? = null,
        var parentId: Long? = null,
        val visible: Boolean? = null,
        val types: Set<GoodsType>? = null,
        val includePaymentSubjects: Set<PaymentSubject>? = null,
        val excludeNomenclatureIdList: Collection<Long>? = null,
        val limit: Int? = null,
        val offset: Int? = null,
        val findText: String? = null
)
