/*
 * Captures List<NomenclatureFeature> for Gson, keeping the element type that erasure would drop.
 */
package com.melrinia.cashdesk.android.dialog.migrationLegacy

import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature
import com.google.gson.reflect.TypeToken

class MigratePurchaseInvoiceItemsFeatureListType: TypeToken<List<NomenclatureFeature>>()
