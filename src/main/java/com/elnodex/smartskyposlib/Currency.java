/*
 * Holds a currency's caption and code in a private Bundle and moves across Binder by writing that
 * one Bundle to a Parcel and reading it back through CREATOR. Setters store under fixed keys, and
 * getters return null for any key never set.
 */
package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Currency implements Parcelable
{
    private final Bundle bundle;
    private static final String CURRENCY_CAPTION = "currencyCaption";
    private static final String CURRENCY_CODE = "currencyCode";

    public static final Creator<Currency> CREATOR = new Creator<Currency>() {
        @Override
        public Currency createFromParcel(Parcel in) {
            return new Currency(in);
        }

        @Override
        public Currency[] newArray(int size) {
            return new Currency[size];
        }
    };

    public Currency() {
        this.bundle = new Bundle();
    }

    public void setCurrencyCaption(String caption) {
        this.bundle.putString(CURRENCY_CAPTION, caption);
    }

    public void setCurrencyCode(String code) {
        this.bundle.putString(CURRENCY_CODE, code);
    }

    public @Nullable String getCurrencyCaption() {
        return this.bundle.getString(CURRENCY_CAPTION);
    }

    public @Nullable String getCurrencyCode() {
        return this.bundle.getString(CURRENCY_CODE);
    }

    private Currency(Parcel in) {
        // Reads back the single Bundle that writeToParcel writes; the class loader given here is
        // the one the Bundle uses when its values need class lookup.
        this.bundle = in.readBundle(Currency.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }
}
