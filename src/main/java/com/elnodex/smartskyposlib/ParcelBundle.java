/*
 * Wraps a public Bundle, extras, so a whole Bundle can travel as one Parcelable; getDeviceInfo
 * returns it. The no-argument constructor starts with an empty Bundle, while CREATOR uses the int
 * constructor and then sets extras to whatever readBundle returns.
 */
package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ParcelBundle implements Parcelable
{
    public Bundle extras;

    public static final Creator<ParcelBundle> CREATOR = new Creator<ParcelBundle>() {
        @Override
        public ParcelBundle createFromParcel(Parcel in) {
            ParcelBundle bundle = new ParcelBundle(0);
            bundle.extras = new Bundle();
            bundle.extras = in.readBundle(ParcelBundle.class.getClassLoader());
            return bundle;
        }

        @Override
        public ParcelBundle[] newArray(int size) {
            return new ParcelBundle[size];
        }
    };

    public ParcelBundle() {
        extras = new Bundle();
    }

    // Leaves extras unset; the creator fills it from the parcel
    public ParcelBundle(int i) {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeBundle(extras);
    }
}
