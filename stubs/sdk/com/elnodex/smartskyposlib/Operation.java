// Stand-in for an operation entry of the SmartSkyPos SDK (no registry serves that SDK): the element
// type of a terminal's operation list in the service's terminal status; it travels as a Bundle like
// the SDK's other parcels.
package com.elnodex.smartskyposlib;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class Operation implements Parcelable {
    public final Bundle bundle;

    public Operation() {
        this.bundle = new Bundle();
    }

    private Operation(Parcel in) {
        this.bundle = in.readBundle(Operation.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeBundle(this.bundle);
    }

    public static final Creator<Operation> CREATOR = new Creator<Operation>() {
        @Override
        public Operation createFromParcel(Parcel in) {
            return new Operation(in);
        }

        @Override
        public Operation[] newArray(int size) {
            return new Operation[size];
        }
    };
}
