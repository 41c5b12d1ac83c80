/*
 * Holds the retail online-order filter state and the parcelable Filters value that the filter
 * fragment returns as its result. On creation the view model reads the "status" IntArray from its
 * SavedStateHandle. It sets filterState's active and visible flags from whether the ACCEPTED and
 * DISTRIBUTED codes appear there. Filters writes its list as a count followed by each int, and
 * FiltersCreator reads them back in that same order.
 */
package com.melrinia.cashdesk.android.activity.main.ui.online_orders_retail.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderStatusType
import app.onlineorders.filter.OnlineOrdersFilterState

class OnlineOrdersRetailFilterViewModel(
    state: SavedStateHandle
): BaseViewModel() {

    val filterState = OnlineOrdersFilterState().apply {
        // A "status" array must be present in the saved state; if it is absent, the !! throws
        // NullPointerException while the view model is being built.
        val filterStatuses = state.get<IntArray>("status")
            ?.toList()!!

        // Example: a status array holding only ACCEPTED.code gives active = true and visible =
        // false.
        active = filterStatuses.contains(OnlineOrderStatusType.ACCEPTED.code)
        visible = filterStatuses.contains(OnlineOrderStatusType.DISTRIBUTED.code)
    }

    class Filters(
        statuses: ArrayList<Int>
    ): Parcelable {
        val statuses: List<Int> = statuses

        override fun describeContents(): Int { return 0 }

        /**
         * The parcel layout is the size followed by each status, so two statuses take three ints.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(statuses.size)
            for (status in statuses) {
                dest.writeInt(status)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Filters> = FiltersCreator()
        }

        /**
         * hashCode and equals both depend only on statuses, so two Filters with the same codes in
         * the same order are equal.
         */
        override fun hashCode(): Int {
            return statuses.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Filters) return false

            if (statuses != other.statuses) return false

            return true
        }

        override fun toString(): String {
            return "Filters(onlineOrderStatusType=$statuses)"
        }

        class FiltersCreator: Parcelable.Creator<Filters> {
            override fun createFromParcel(source: Parcel): Filters {
                // Reads the leading count first, then exactly that many ints, matching the order
                // used by writeToParcel.
                val size = source.readInt()
                val statuses = ArrayList<Int>(size)
                repeat(size) {
                    statuses.add(source.readInt())
                }
                return Filters(statuses)
            }

            override fun newArray(size: Int) = arrayOfNulls<Filters>(size)
        }
    }
}
