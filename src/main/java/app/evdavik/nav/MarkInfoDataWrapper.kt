/*
 * Parcelable map from string keys to lists of MarkInfo. It is written as the entry count, then,
 * for each entry, its key, its list size and each MarkInfo in MarkInfo's own layout. Creator reads
 * back in exactly that order into a LinkedHashMap, so entries keep the order they were written in.
 */
package app.evdavik.nav

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

data class MarkInfoDataWrapper(val orderItemsInvalidMarks: Map<String,List<MarkInfo>>) : Parcelable {
     /**
      * An empty map parcels as a single count of 0 and reads back as an empty LinkedHashMap.
      */
     constructor() : this(HashMap())
     override fun describeContents(): Int {
          return 0
     }

     override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(orderItemsInvalidMarks.size)
          orderItemsInvalidMarks.forEach { e ->
               dest.writeString(e.key)
               dest.writeInt(e.value.size)
               e.value.forEach { it.writeToParcel(dest, flags) }
          }
     }

     class Creator : Parcelable.Creator<MarkInfoDataWrapper> {
          override fun createFromParcel(parcel: Parcel): MarkInfoDataWrapper {
               val count = parcel.readInt()
               val map1 = LinkedHashMap<String, List<MarkInfo>>(count)
               for (j in 0 until count) {
                    val key = parcel.readString()!!
                    val size: Int = parcel.readInt()
                    val list = ArrayList<MarkInfo>(size)
                    for (i in 0 until size) {
                         // Each MarkInfo read uses exactly the ints and strings its writeToParcel
                         // produced, so the parcel ends up at the next element or key.
                         list.add(MarkInfo.CREATOR.createFromParcel(parcel))
                    }
                    map1[key] = list
               }
               return MarkInfoDataWrapper(map1)
          }

          override fun newArray(size: Int): Array<MarkInfoDataWrapper?> {
               return arrayOfNulls(size)
          }
     }

     companion object {
          @JvmField
          val CREATOR: Parcelable.Creator<MarkInfoDataWrapper> = Creator()
     }

}
