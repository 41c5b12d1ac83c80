/*
 * Parcelable carrier of transaction parameters kept in a Bundle. The BigDecimal constructor stores
 * the amount under "amount" as a Serializable value. The Parcel constructor, used by CREATOR,
 * restores the whole bundle that writeToParcel wrote.
 */
package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

public final class TransactionParams2 implements Parcelable {
    public final Bundle bundle;

    public TransactionParams2(BigDecimal amount) {
        this.bundle = new Bundle();
        // BigDecimal is stored with putSerializable because Bundle has no typed setter for it.
        this.bundle.putSerializable("amount", amount);
    }

    @NonNull
    @Override
    public final String toString() {
        return "TransactionParams{" +
                "bundle=" + this.bundle +
                '}';
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int n) {
        parcel.writeBundle(this.bundle);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public TransactionParams2(Parcel parcel) {
        // The class loader lets serialized or parcelable values inside the bundle be rebuilt when
        // read.
        this.bundle = parcel.readBundle(TransactionParams2.class.getClassLoader());
    }

    public static final Creator<TransactionParams2> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
           return new TransactionParams2(parcel);
        }

        @Override
        public final Object[] newArray(int n) {
            return new TransactionParams2[n];
        }
    };
}
