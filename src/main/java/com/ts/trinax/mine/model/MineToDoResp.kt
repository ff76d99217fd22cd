package com.ts.trinax.mine.model

import android.os.Parcel
import android.os.Parcelable

data class MineToDoResp(
    val done: Int,
    val todo: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(done)
        parcel.writeInt(todo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MineToDoResp> {
        override fun createFromParcel(parcel: Parcel): MineToDoResp {
            return MineToDoResp(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MineToDoResp?> {
            return arrayOfNulls(size)
        }
    }
}
