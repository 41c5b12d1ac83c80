/*
 * Pair of code and identifier strings; unlike Attribute, both fields can be reassigned.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class Identifier(var code: String, var identifier: String) {
}
