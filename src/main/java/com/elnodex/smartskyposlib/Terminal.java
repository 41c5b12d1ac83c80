/*
 * Describes one terminal (its id, its name and a list of Operation objects), all kept in a private
 * Bundle. That Bundle is the only thing written to or read from a Parcel. Setters store values
 * under fixed keys, and getters return null for keys never set.
 */
package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class Terminal implements Parcelable
{
    private final Bundle bundle;
    private static final String OPERATIONS = "operations";
    private static final String TERMINAL_ID = "terminalId";
    private static final String TERMINAL_NAME = "terminalName";

    public static final Creator<Terminal> CREATOR = new Creator<Terminal>() {
        @Override
        public Terminal createFromParcel(Parcel in) {
            return new Terminal(in);
        }

        @Override
        public Terminal[] newArray(int size) {
            return new Terminal[size];
        }
    };

    public Terminal() {
        this.bundle = new Bundle();
    }

    public void setOperations(ArrayList<Operation> operations) {
        // Stores the list as parcelables inside the Bundle, so each Operation is written out
        // whenever the Terminal is parcelled.
        this.bundle.putParcelableArrayList(OPERATIONS, operations);
    }

    public final void setTerminalId(@Nullable String terminalId) {
        this.bundle.putString(TERMINAL_ID, terminalId);
    }

    public final void setTerminalName(@Nullable String terminalName) {
        this.bundle.putString(TERMINAL_NAME, terminalName);
    }

    public @Nullable ArrayList<Operation> getOperations() {
        return this.bundle.getParcelableArrayList(OPERATIONS);
    }

    public final @Nullable String getTerminalId() {
        return this.bundle.getString(TERMINAL_ID);
    }

    public final @Nullable String getTerminalName() {
        return this.bundle.getString(TERMINAL_NAME);
    }

    private Terminal(Parcel in) {
        // Passes this class's loader so the Operation objects inside the Bundle can be found by
        // class when they are unparcelled.
        this.bundle = in.readBundle(Terminal.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeBundle(this.bundle);
    }
}
