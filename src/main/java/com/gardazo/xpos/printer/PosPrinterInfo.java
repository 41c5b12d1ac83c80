/*
 * Holds one printer's properties in public fields and carries them across Android process
 * boundaries through the Parcelable contract. writeToParcel writes seven ints and then three
 * strings. Both CREATOR.createFromParcel and readFromParcel read them back in that same order, so
 * adding or reordering a field means changing all three together. copyFrom and the copy
 * constructor duplicate another instance field by field, giving each text field a new String
 * object.
 */
package com.gardazo.xpos.printer;

import android.os.Parcel;
import android.os.Parcelable;

public class PosPrinterInfo implements Parcelable {

    /**
     * These initial values only last in the no-argument constructor, because every other
     * constructor and copyFrom assign all ten fields.
     */
    public int mId = -1;
    public int mType = 0;
    public int mPixelX = 0;
    public int mPixelY = 0;
    public int mHavePaper = 0;
    public int mTemperature = -1;
    public int mLineCharactersCnt = 0;
    public String mName = "";
    public String mAddress = "";
    public String mVendor = "";

    public PosPrinterInfo() {
    }

    /**
     * Overwrites this object in place. new String throws NullPointerException if any source text
     * field is null, which can happen after readFromParcel reads back a null string.
     */
    public void copyFrom(PosPrinterInfo printerInfo) {
        this.mId = printerInfo.mId;
        this.mType = printerInfo.mType;
        this.mPixelX = printerInfo.mPixelX;
        this.mPixelY = printerInfo.mPixelY;
        this.mHavePaper = printerInfo.mHavePaper;
        this.mTemperature = printerInfo.mTemperature;
        this.mLineCharactersCnt = printerInfo.mLineCharactersCnt;
        this.mName = new String(printerInfo.mName);
        this.mAddress = new String(printerInfo.mAddress);
        this.mVendor = new String(printerInfo.mVendor);
    }

    /**
     * Must read in writeToParcel's order, because one read out of place shifts every later field.
     * For example, reading mType first would put the id into mType. Unlike createFromParcel, this
     * refills an existing instance.
     */
    public void readFromParcel(Parcel parcel) {
        this.mId = parcel.readInt();
        this.mType = parcel.readInt();
        this.mPixelX = parcel.readInt();
        this.mPixelY = parcel.readInt();
        this.mHavePaper = parcel.readInt();
        this.mTemperature = parcel.readInt();
        this.mLineCharactersCnt = parcel.readInt();
        this.mName = parcel.readString();
        this.mAddress = parcel.readString();
        this.mVendor = parcel.readString();
    }

    @Override
    public String toString() {
        return "PosPrinterInfo:mId= " + mId
                + ", mType= " + mType
                + ", mPixelX= " + mPixelX
                + ", mPixelY= " + mPixelY
                + ", mHavePaper= " + mHavePaper
                + ", mTemperature= " + mTemperature
                + ", mLineCharactersCnt= " + mLineCharactersCnt
                + ", mName= " + this.mName
                + ", mAddress= " + this.mAddress
                + ", mVendor= " + this.mVendor;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the layout both readers depend on.
        parcel.writeInt(mId);
        parcel.writeInt(mType);
        parcel.writeInt(mPixelX);
        parcel.writeInt(mPixelY);
        parcel.writeInt(mHavePaper);
        parcel.writeInt(mTemperature);
        parcel.writeInt(mLineCharactersCnt);
        parcel.writeString(mName);
        parcel.writeString(mAddress);
        parcel.writeString(mVendor);
    }

    public static final Parcelable.Creator<PosPrinterInfo> CREATOR = new Parcelable.Creator<PosPrinterInfo>() {
        @Override
        public PosPrinterInfo createFromParcel(Parcel parcel) {
            // Read in the same order as writeToParcel: seven ints, then three strings
            int id = parcel.readInt();
            int type = parcel.readInt();
            int pixelX = parcel.readInt();
            int pixelY = parcel.readInt();
            int havePaper = parcel.readInt();
            int temperature = parcel.readInt();
            int lineCharactersCnt = parcel.readInt();
            String name = parcel.readString();
            String address = parcel.readString();
            String vendor = parcel.readString();
            // The constructor takes the name first and then the ints, which differs from the
            // parcel order. That is why each value is read into a local before the object is
            // built.
            return new PosPrinterInfo(name, id, type, pixelX, pixelY, havePaper, temperature, lineCharactersCnt,
                    address, vendor);
        }

        @Override
        public PosPrinterInfo[] newArray(int i) {
            // Returns an array of nulls of the requested size, as the Parcelable contract requires
            // for array unmarshalling.
            return new PosPrinterInfo[i];
        }
    };

    public PosPrinterInfo(String mName, int mId, int mType, int mPixelX, int mPixelY, int mHavePaper, int mTemperature,
            int mLineCharactersCnt) {
        this.mId = mId;
        this.mType = mType;
        this.mPixelX = mPixelX;
        this.mPixelY = mPixelY;
        this.mHavePaper = mHavePaper;
        this.mTemperature = mTemperature;
        this.mLineCharactersCnt = mLineCharactersCnt;
        this.mName = mName;
        // Empty strings rather than null here keep copyFrom and the copy constructor from failing
        // on these two fields.
        this.mAddress = "";
        this.mVendor = "";
    }

    public PosPrinterInfo(String mName, int mId, int mType, int mPixelX, int mPixelY, int mHavePaper, int mTemperature,
            int mLineCharactersCnt, String mAddress, String mVendor) {
        this.mId = mId;
        this.mType = mType;
        this.mPixelX = mPixelX;
        this.mPixelY = mPixelY;
        this.mHavePaper = mHavePaper;
        this.mTemperature = mTemperature;
        this.mLineCharactersCnt = mLineCharactersCnt;
        this.mName = mName;
        this.mAddress = mAddress;
        this.mVendor = mVendor;
    }

    /**
     * Does the same copy as copyFrom but into a new object. A null argument, or a null text field
     * in it, throws NullPointerException.
     */
    public PosPrinterInfo(PosPrinterInfo printerInfo) {
        this.mId = printerInfo.mId;
        this.mType = printerInfo.mType;
        this.mPixelX = printerInfo.mPixelX;
        this.mPixelY = printerInfo.mPixelY;
        this.mHavePaper = printerInfo.mHavePaper;
        this.mTemperature = printerInfo.mTemperature;
        this.mLineCharactersCnt = printerInfo.mLineCharactersCnt;
        this.mName = new String(printerInfo.mName);
        this.mAddress = new String(printerInfo.mAddress);
        this.mVendor = new String(printerInfo.mVendor);
    }

}
