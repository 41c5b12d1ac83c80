/*
 * Bundles a workplace with its optional device account, Workplace2TradeObject list, template,
 * template values and plugin configuration as one value.
 */
package com.melrinia.cashdesk.android.core.workplace

import com.melrinia.cashdesk.android.core.beans.DeviceInfo
import com.melrinia.cashdesk.android.core.beans.PluginConfiguration
import com.melrinia.cashdesk.android.core.workplace.template.WorkplaceTemplate

/**
 * Only workplace is required; every other property defaults to null.
 */
class WorkplaceContainer(
    val workplace: Workplace,
    val deviceAccount: DeviceInfo? = null,
    val workplace2EvneVexList: List<Workplace2TradeObject>? = null,
    val workplaceTemplate: WorkplaceTemplate? = null,
    val workplaceTemplateValueMap: Map<String, String>? = null,
    val nspkConfig: PluginConfiguration? = null,
)
