/*
 * One-line static wrappers around Android and JDK calls. They cover a UTC time zone, an EXIF
 * reader for a file descriptor, wrapping an IOException as unchecked, a collection spliterator, a
 * joiner for category lists, the charging requirement of a download, and stopping a foreground
 * service.
 */
package com.melrinia.cashdesk.android.sdk;

import android.app.DownloadManager;
import android.icu.util.TimeZone;
import android.media.ExifInterface;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.StringJoiner;

public final class PlatformUtils {
    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static ExifInterface openExif(FileDescriptor fileDescriptor) throws IOException {
        return new ExifInterface(fileDescriptor);
    }

    public static UncheckedIOException toUnchecked(IOException e) {
        return new UncheckedIOException(e);
    }

    public static Spliterator spliteratorOf(Collection collection) {
        // The int is the characteristics bitmask given to Spliterators.spliterator, which also
        // reports SIZED and SUBSIZED from the collection's size.
        return Spliterators.spliterator(collection, 1296);
    }

    public static StringJoiner categoryJoiner() {
        // Joining "a" and "b" gives " conversion category (one of: a, b)"; with no elements only
        // the prefix and suffix are produced.
        return new StringJoiner(", ", " conversion category (one of: ", ")");
    }

    public static void noop() {
    }

    public static void setRequiresCharging(DownloadManager.Request request, boolean required) {
        request.setRequiresCharging(required);
    }

    public static void stopForegroundService(ScannerService scannerService) {
        scannerService.stopForeground(1);
    }
}
