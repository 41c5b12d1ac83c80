/*
 * Holds a named feature of an organization with its type, option strings (empty by default) and a
 * visibility flag.
 */
package com.melrinia.cashdesk.android.core.beans

import com.melrinia.cashdesk.android.core.enums.FeatureType

class Feature(
    val id: Long,
    val name: String,
    val organizationId: String,
    val featureType: FeatureType,
    val options: List<String> = emptyList(),
    val visible: Boolean
)
