/*
 * Parcelable holder of a transaction result kept in a Bundle and read through an int "code" and
 * the strings "rc" and "slip". CREATOR rebuilds the holder from the bundle that writeToParcel
 * wrote.
 */
package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TransactionResult2 implements Parcelable {
    public final Bundle bundle;

    public TransactionResult2() {
        // An empty bundle makes getCode return 0 and both string getters return null.
        this.bundle = new Bundle();
    }

    public final int getCode() {
        // Bundle.getInt gives 0 for a missing key, so an absent code reads the same as code 0.
        return this.bundle.getInt("code");
    }

    @Nullable
    public final String getRc() {
        return this.bundle.getString("rc");
    }

    @Nullable
    public final String getSlip() {
        return this.bundle.getString("slip");
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int n) {
        parcel.writeBundle(this.bundle);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public TransactionResult2(Parcel parcel) {
        // The class loader lets any parcelable values inside the bundle be rebuilt.
        this.bundle = parcel.readBundle(TransactionResult2.class.getClassLoader());
    }

    @NonNull
    public static final Creator<TransactionResult2> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new TransactionResult2(parcel);
        }

        @Override
        public final Object[] newArray(int n) {
            return new TransactionResult2[n];
        }
    };

}
