/*
 * Carries an optional list of triplets, each holding two strings and a BigDecimal.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template

import java.math.BigDecimal

data class PrintLabelEvent(var calretecInfo: List<Triplet<String,String,BigDecimal>>?=null)
