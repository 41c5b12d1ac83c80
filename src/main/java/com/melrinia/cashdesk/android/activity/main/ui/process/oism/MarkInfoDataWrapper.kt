/*
 * Parcelable wrapper around a map from string keys to MarkInfo lists, empty by default, so it can
 * travel through Android bundles.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.oism

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import app.check.viewmodel.MarkInfo

@Parcelize
data class MarkInfoDataWrapper(
        val orderItemsInvalidMarks: Map<String, List<MarkInfo>> = HashMap()
) : Parcelable
