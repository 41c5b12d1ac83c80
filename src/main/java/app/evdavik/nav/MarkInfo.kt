/*
 * Parcelable value holding a mark string, a receipt item UUID and an optional processed flag.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order.
 */
package app.evdavik.nav

import android.os.Parcel
import android.os.Parcelable

data class MarkInfo(val mark: String, val receiptItemUUID: String,val processed: Boolean?): Parcelable {
     override fun describeContents(): Int {
          return 0
     }

     override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeString(mark)
          dest.writeString(receiptItemUUID)
          // presence flag, then the value itself
          if (processed == null) {
               dest.writeInt(0)
          } else {
               dest.writeInt(1)
               dest.writeInt(if (processed) 1 else 0)
          }
     }

     class Creator : Parcelable.Creator<MarkInfo> {
          override fun createFromParcel(parcel: Parcel): MarkInfo {
               // Kotlin evaluates arguments left to right, so reads follow the write order. The
               // second readInt runs only when the presence flag is non-zero. A null processed
               // uses one int (0); true uses 1 then 1.
               return MarkInfo(parcel.readString()!!, parcel.readString()!!, if (parcel.readInt() == 0) null else parcel.readInt() != 0)
          }

          override fun newArray(size: Int): Array<MarkInfo?> {
               return arrayOfNulls(size)
          }
     }

     companion object {
          @JvmField
          val CREATOR: Parcelable.Creator<MarkInfo> = Creator()
     }

}
