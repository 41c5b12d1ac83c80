/*
 * Immutable pair of code and parameter strings, collected by Parameters.addParameter.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class Parameter(val code: String, val parameter: String)
