/*
 * Carries a host's code and description, both optional strings for Gson.
 */
package ru.fenvavo.external.core

import com.google.gson.annotations.SerializedName

data class HostResponse (
  @SerializedName("code")
  var code: String? = null,

  @SerializedName("description")
  var description: String? = null
)
