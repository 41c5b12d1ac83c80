/*
 * Describes one configurable parameter as a data class: its label, key, current value and type,
 * plus optional choices, validation pattern, nested parameter lists and scanning or execution
 * flags.
 */
package com.melrinia.cashdesk.android.core.beans

import java.math.BigDecimal

data class ParamInfo(val name: String,
                     val key: String,
                     var value: String? = null,
                     val type: ParamType,
                     val chooseType: ParamChooseType? = null,
                     val required: Boolean = false,
                     val mask: String? = null,
                     val defaultValue: String? = null,
                     var entries: List<String>? = null,
                     var entryValues: List<String>? = null,
                     val regexp: String? = null,
                     val subParams: Map<String, List<ParamInfo>>? = null,
                     val scannable: Boolean = false,
                     val isGroupScan: Boolean = false,
                     var editable: Boolean = true,
                     val executable: Boolean = false,
                     val buttonName: String? = null,
                     val factor: BigDecimal? = null,
                     var minimumValue: String? = null) {

    /**
     * Marks required parameters for display by appending " *", so a required parameter named
     * "Amount" shows as "Amount *"; otherwise the name is returned unchanged.
     */
    fun visibleName() = name + if (required) " *" else ""
}
