/*
 * Captures List<CompositeGood> as a Gson type token so list generics survive erasure.
 */
package com.melrinia.cashdesk.android.dialog.migrationLegacy

import com.melrinia.cashdesk.android.core.beans.CompositeGood
import com.google.gson.reflect.TypeToken

class ConvertCursorCompositeGoodListType: TypeToken<List<CompositeGood>>()
