/*
 * Captures List<NomenclatureFeature> for Gson, keeping the element type that erasure drops.
 */
package com.melrinia.cashdesk.android.dialog.migrationLegacy

import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.google.gson.reflect.TypeToken

class ConvertCursorFeatureListType: TypeToken<List<NomenclatureFeature>>()
