/*
 * Gson type token that captures Map<BuyerScreenType, Boolean?>? so the full parameterized map type
 * survives erasure when deserializing.
 */
package com.melrinia.cashdesk.android.activity.webserver.repository

import com.melrinia.cashdesk.android.rest.bean.web_server.BuyerScreenType
import com.google.gson.reflect.TypeToken

class ScreenContentRepositoryProcessNeedUpdateTypeToken : TypeToken<Map<BuyerScreenType, Boolean?>?>()
