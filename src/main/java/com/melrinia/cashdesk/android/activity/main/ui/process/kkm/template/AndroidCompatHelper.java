/*
 * Groups one-call wrappers around platform APIs that older Android releases lack. They build
 * notification channels, register broadcast receivers with export flags, set a bitmap decode
 * colour space, clip a canvas and start a foreground service. The methods keep no state and can be
 * called in any order.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;

import androidx.activity.ComponentActivity;


public final class AndroidCompatHelper {
    public static NotificationChannel createCashierChannel(String str) {
        // Importance 3 is the platform's default level. The channel only takes effect once it is
        // passed to NotificationManager.createNotificationChannel.
        return new NotificationChannel(str, "Касса", 3);
    }

    public static NotificationChannel createGmsAvailabilityChannel(String str) {
        // Here the channel id is fixed and the caller supplies the display name, the reverse of
        // createCashierChannel. Importance 4 is the high level.
        return new NotificationChannel("com.google.android.gms.availability", str, 4);
    }

    public static NotificationChannel createUtmStatusChannel() {
        return new NotificationChannel("utm_status_channel", "Статус УТМ", 3);
    }

    public static NotificationChannel getGmsAvailabilityChannel(NotificationManager notificationManager) {
        // Looks up the same fixed id used by createGmsAvailabilityChannel; it returns null until a
        // channel with that id has been registered.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void doNothing() {
    }

    public static void registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Flag 4 is RECEIVER_NOT_EXPORTED, so only broadcasts from this app reach the receiver;
        // registerUsbPermissionReceiver below passes the same flag.
        context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static void registerUsbPermissionReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clipCanvasOutRect(Canvas canvas, RectF rectF) {
        // Removes the rectangle from the current clip, so later drawing on this canvas skips that
        // area.
        canvas.clipOutRect(rectF);
    }

    public static void registerActivityReceiver(ComponentActivity activity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Unlike the other receiver helpers, this one passes flag 2, RECEIVER_EXPORTED, so
        // broadcasts from other apps can also reach this receiver.
        activity.registerReceiver(broadcastReceiver, intentFilter, 2);
    }

    public static void startForegroundServiceFromActivity(ComponentActivity activity, Intent intent) {
        // The started service must call startForeground shortly after it starts, or the platform
        // stops it.
        activity.startForegroundService(intent);
    }
}
