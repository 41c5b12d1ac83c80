/*
 * Immutable pair of code and attribute strings, both fixed at construction.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class Attribute(val code: String, val attribute: String) {
}
