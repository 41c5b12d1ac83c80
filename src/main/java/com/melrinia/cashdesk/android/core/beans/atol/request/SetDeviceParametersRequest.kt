/*
 * Wraps a list of device parameter entities in a request tagged with the fixed name
 * setDeviceParameters.
 */
package com.melrinia.cashdesk.android.core.beans.atol.request

import com.melrinia.cashdesk.android.core.beans.atol.entity.DeviceParametersEntity

class SetDeviceParametersRequest(
    val deviceParameters: List<DeviceParametersEntity>
) : AbstractRequest("setDeviceParameters")
