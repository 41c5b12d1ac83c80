/*
 * Parcelable wrapper around a Bundle whose "terminals" entry holds a list of Terminal objects. The
 * whole bundle is written and read, so every key in it travels together.
 */
package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class TerminalList implements Parcelable {
    public Bundle bundle;

    public TerminalList() {
        this.bundle = new Bundle();
    }

    @Nullable
    public final ArrayList<Terminal> getTerminals() {
        // Returns null when the bundle has no "terminals" list.
        return this.bundle.getParcelableArrayList("terminals");
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int n) {
        parcel.writeBundle(this.bundle);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    // Leaves the bundle unset; the caller assigns it
    public TerminalList(int i) {}

    @NonNull
    public static final Creator<TerminalList> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            TerminalList terminalList = new TerminalList(0);
            terminalList.bundle = new Bundle();
            // The class loader lets the bundle rebuild the Terminal parcelables inside it when the
            // list is read.
            terminalList.bundle = parcel.readBundle(TerminalList.class.getClassLoader());
            return terminalList;
        }

        @Override
        public final Object[] newArray(int n) {
            return new TerminalList[n];
        }
    };
}
