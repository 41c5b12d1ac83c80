/*
 * Groups three required, mutable parts: the organization, the device settings and the ofd
 * settings. It is a plain class, so two instances compare by reference, not by content.
 */
package com.melrinia.cashdesk.android.core.beans.atol.response

import com.melrinia.cashdesk.android.core.beans.atol.entity.KktSettingsEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.OfdSettingsEntity
import com.melrinia.cashdesk.android.core.beans.atol.entity.OrganizationEntity

class RegistrationInfoResponse(
    var organization: OrganizationEntity,
    var device: KktSettingsEntity,
    var ofd: OfdSettingsEntity
)
