/*
 * Holds a product's codes as sixteen optional strings, one per code kind plus one for an
 * unrecognized code, and is held by ProductInfo as its productCode.
 */
package com.melrinia.cashdesk.android.salut.beans

/**
 * As a data class, equality, hashCode and copy cover all sixteen fields; each defaults to null, so
 * a caller passes by name only the fields it has.
 */
data class ProductCode(val unrecognizedProductCode: String? = null,
                              val ktEan8: String? = null,
                              val ktEan13: String? = null,
                              val ktItf14: String? = null,
                              val ktGs10: String? = null,
                              val ktGs1M: String? = null,
                              val ktKmk: String? = null,
                              val ktMi: String? = null,
                              val ktEgais20: String? = null,
                              val ktEgais30: String? = null,
                              val ktF1: String? = null,
                              val ktF2: String? = null,
                              val ktF3: String? = null,
                              val ktF4: String? = null,
                              val ktF5: String? = null,
                              val ktF6: String? = null)
