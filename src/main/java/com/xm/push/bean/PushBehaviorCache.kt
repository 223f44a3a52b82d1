/*
 * A Parcelable record of an id, a show count and a last push time, written to a Parcel as int,
 * int, long and rebuilt from one in the same order.
 */
package com.xm.push.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class PushBehaviorCache(
    val id: Int,
    val showTimes: Int,
    val lastPushTime: Long
): Parcelable {

    /**
     * Reads the values in the order writeToParcel writes them, so changing the order on either
     * side would put values in the wrong fields.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readLong())

    override fun toString(): String {
        return "PushCache(id=$id, count=$showTimes, lastPushTime=$lastPushTime)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(showTimes)
        parcel.writeLong(lastPushTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushBehaviorCache> {
        override fun createFromParcel(parcel: Parcel): PushBehaviorCache {
            return PushBehaviorCache(parcel)
        }

        override fun newArray(size: Int): Array<PushBehaviorCache?> {
            return arrayOfNulls(size)
        }
    }
}
