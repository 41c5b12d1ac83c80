/*
 * Carries a tariff id with its active and ended flags.
 */
package com.melrinia.cashdesk.android.rest.bean.organization

import com.melrinia.cashdesk.android.core.tariff.TariffType

data class Tariff(val tariffId: Long,
                  val active: Boolean,
                  val ended: Boolean) {
    companion object {
        /**
         * Ids that fromId maps to null are dropped, duplicate types collapse in the set, and the
         * flags are not checked.
         */
        fun List<Tariff>.toTariffTypes(): Set<TariffType> =
                mapNotNullTo(mutableSetOf()) { TariffType.fromId(it.tariffId) }
    }
}
