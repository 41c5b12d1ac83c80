/*
 * Captures every argument of one terminal operation, so it can run later, typically on another
 * thread. When run, it passes them unchanged and in the same order to
 * TerminalService.runOperation. The object holds no state of its own beyond these final fields.
 */
package com.melrinia.cashdesk.android.sdk;

import android.app.Activity;
import android.content.Context;

import callbacks.BiCallback;
import callbacks.Callback;

import com.melrinia.cashdesk.android.core.beans.DeviceSetting;

public final class TerminalRunnable implements Runnable {
    public final DeviceSetting setting;
    public final Context context;
    public final Object argument;
    public final Activity activity;
    public final Callback onError;
    public final BiCallback onSuccess;
    public final BiCallback onCancel;
    public final BiCallback onTimeout;
    public final Callback onStart;
    public final Callback onProgress;
    public final Callback onFinish;
    public final TerminalService service;
    public final boolean flag;
    public final Callback onResult;

    /**
     * The parameter order mirrors runOperation's, and run passes the fields back positionally.
     * Adding or reordering a parameter here therefore means changing run to match, or callbacks of
     * the same type could be swapped without a compile error.
     */
    public TerminalRunnable(DeviceSetting setting, Context context, Object argument, Activity activity, Callback onError, BiCallback onSuccess, BiCallback onCancel, BiCallback onTimeout, Callback onStart, Callback onProgress, Callback onFinish, TerminalService service, boolean flag, Callback onResult) {
        this.setting = setting;
        this.context = context;
        this.argument = argument;
        this.activity = activity;
        this.onError = onError;
        this.onSuccess = onSuccess;
        this.onCancel = onCancel;
        this.onTimeout = onTimeout;
        this.onStart = onStart;
        this.onProgress = onProgress;
        this.onFinish = onFinish;
        this.service = service;
        this.flag = flag;
        this.onResult = onResult;
    }

    @Override
    public final void run() {
        TerminalService.runOperation(this.setting, this.context, this.argument, this.activity, this.onError, this.onSuccess, this.onCancel, this.onTimeout, this.onStart, this.onProgress, this.onFinish, this.service, this.flag, this.onResult);
    }
}
