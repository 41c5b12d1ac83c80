/*
 * Holds a plugin's string settings map, linked to an entity by type and id.
 */
package com.melrinia.cashdesk.android.core.beans

data class PluginConfiguration(
        val id: Long,
        val entityType: EntityType,
        val entityId: String,
        val artifactId: String,
        val configuration: Map<String, String>,
        val version: String
)
