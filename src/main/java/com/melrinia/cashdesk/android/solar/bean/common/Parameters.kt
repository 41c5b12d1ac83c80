/*
 * Wraps a mutable parameter list; addParameter appends, keeping insertion order and duplicates.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class Parameters {

    val parameter: MutableList<Parameter> = ArrayList()

    fun addParameter(parameter: Parameter) {
        this.parameter.add(parameter)
    }

}
