/*
 * Holds one workplace record: ids, organization, application type and version, OS details,
 * template link, parent and group flags, visibility and timestamps.
 */
package com.melrinia.cashdesk.android.core.workplace

import android.os.Build
import com.melrinia.cashdesk.android.core.enums.WorkplaceApplicationType

class Workplace(
        val id: Long? = null,
        val organizationId: String,
        val name: String? = null,
        val sequenceId: Long? = null,
        val deviceToken: String? = null,
        val deviceIdentifier: String? = null,
        val applicationType: WorkplaceApplicationType,
        var applicationVersion: String,
        var osName: String = "Android",
        var osVersion: String = Build.VERSION.RELEASE,
        val accessTime: Long? = null,
        var templateId: Long? = null,
        @Transient
        var templateValueMap: Map<String, String>? = emptyMap(),
        @Transient
        var orderNumber: Int? = null,
        @Transient
        var orderNumberUpdateTime: Long? = null,
        val parentId: Long? = null,
        val group: Boolean = false,
        val visible: Boolean = false,
        val created: Long? = null,
        val changed: Long? = null
)
