/*
 * Receives a user context, a repository and an API client, and offers observers one read-only
 * stream of one-shot Boolean results backed by a private MutableLiveData.
 */
package com.melrinia.cashdesk.android.activity.main.ui.solvanex.scan

import app.base.BaseViewModel
import app.base.Event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.rest.api.SolvaNexApi

import app.repository.SolvaNexRepository

class ScanLorreRenViewModel(
    private val userContext: UserContext,
    private val solvaNexRepository: SolvaNexRepository,
    private val solvaNexApi: SolvaNexApi
): BaseViewModel() {

    private val resultLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * The cast hands out the same object typed as LiveData, so callers holding this reference
     * cannot post to it.
     */
    val resultExposed = resultLiveData as LiveData<Event<Boolean>>

}
