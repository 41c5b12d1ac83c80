/*
 * Wraps a Product list under the singular JSON key product.
 */
package ru.fenvavo.external.core

import com.google.gson.annotations.SerializedName

data class Goods (
  @SerializedName("product") var product : ArrayList<Product> = arrayListOf()
)
