/*
 * Wraps a JSON-RPC response whose result is a JSON string, which Gson parses on the first typed
 * getter call into a string-keyed map that later calls reuse. Gson reads JSON numbers in such a
 * map as Double, so the int and long getters cast to Double and then convert.
 */
package com.melrinia.cashdesk.android.salut.beans

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.HashMap

data class SalutResponse(
    val id: Int = 0,
    val jsonrpc: String = "2.0",
    val result: String? = null,
    var resultMap: Map<String, Any>? = null,
    val error: Map<String, Any>? = null
) {
    var gson: Gson? = GsonBuilder().setDateFormat("dd.MM.yyyy").create()
    fun <K, V> fromMap(json: String?, keyClass: Class<K>?, valueClass: Class<V>?): Map<K, V>? {
        return gson!!.fromJson(json, map(keyClass, valueClass))
    }

    private operator fun get(rawType: Type, vararg typeArguments: Type): Type {
        return TypeToken.getParameterized(rawType, *typeArguments).type
    }

    fun map(key: Type?, value: Type?): Type? {
        return get(HashMap::class.java, key!!, value!!)
    }

    /**
     * Parses only while resultMap is null, so a map passed to the constructor or set earlier is
     * kept.
     */
    private fun parse() {
        if (resultMap == null) {
            resultMap = fromMap(result, String::class.java, Any::class.java)
        }
    }

    fun getBooleanParam(key: String?): Boolean {
        parse()
        return resultMap?.get(key) as Boolean
    }

    fun getIntParam(key: String?): Int {
        parse()
        // Truncates toward zero, so 5.9 gives 5, and a missing key makes the !! throw.
        return (resultMap?.get(key) as Double?)!!.toInt()
    }

    fun getLongParam(key: String?): Long {
        parse()
        return (resultMap?.get(key) as Double?)!!.toLong()
    }

    fun getStringParam(key: String?): String? {
        parse()
        return resultMap?.get(key) as String?
    }
}
