/*
 * Maps between device objects and the strings shown for selection, using the converter to render
 * each device. getSelectionList renders the whole list, and getObject maps a chosen string back to
 * its device.
 */
package ru.fenvavo.cardreaderlib.readers.allreader.converter

import com.google.common.base.Converter
import com.google.common.collect.Lists

open class SelectionService<X, T : List<X>, C : Converter<X?, String?>>(val deviceList: T?, val converter: C?) {
    fun getObject(id: String): X? {
        // deviceList must be non-null or !! throws; with duplicate strings the first match wins,
        // and no match or a null converter gives null.
        for (x in deviceList!!) {
            val s = converter?.convert(x)
            if (id == s) return x
        }
        return null
    }

    /**
     * The converter must be non-null here, while a null deviceList yields an empty list.
     */
    fun getSelectionList(): List<String> {
        val strings = Lists.newArrayList(
                converter!!.convertAll(deviceList ?: emptyList())
        )
        return  strings.toList()
    }
}
