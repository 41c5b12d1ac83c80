/*
 * Restores the sales-group list from JSON under the "groups" key of the saved state, and picks the
 * medium and bold typefaces and a text color, each choosing between two resources based on
 * DimensionUtils.isGeometria().
 */
package com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.sales_group_filter

import app.base.BaseViewModel
import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.SavedStateHandle
import com.melrinia.cashdesk.android.activity.R
import com.melrinia.cashdesk.android.utils.gson
import com.google.gson.reflect.TypeToken
import j6.SalesGroup
import j9.DimensionUtils

class SalesGroupFilterViewModel(context : Context, state : SavedStateHandle) : BaseViewModel() {

    /**
     * Construction fails if the "groups" key is missing, because both the stored string and the
     * parsed list are asserted non-null. The TypeToken makes Gson build SalesGroup objects rather
     * than untyped maps.
     */
    val groups : List<SalesGroup> = gson.fromJson(state.get<String>("groups")!!,
        TypeToken.getParameterized(List::class.java, SalesGroup::class.java).getType())!!


    val regularFont : Typeface = ResourcesCompat.getFont(context, if (DimensionUtils.isGeometria()) R.font.geometria_medium else R.font.montserrat_medium)!!
    val boldFont : Typeface = ResourcesCompat.getFont(context, if (DimensionUtils.isGeometria()) R.font.geometria_bold else R.font.montserrat_bold)!!
    val textColor = ContextCompat.getColor(context, if (DimensionUtils.isGeometria()) R.color.color_dark else R.color.colorPrimary)


}
