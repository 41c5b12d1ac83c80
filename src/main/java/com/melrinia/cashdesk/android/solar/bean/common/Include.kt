/*
 * Pair of data and include strings, both mutable, stored as entries of Includes.
 */
package com.melrinia.cashdesk.android.solar.bean.common

class Include(var data: String, var include: String)
