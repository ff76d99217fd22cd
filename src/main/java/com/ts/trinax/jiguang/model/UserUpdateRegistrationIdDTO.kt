/*
 * Packs a registration id, a user id and an alert text into a Parcelable. writeToParcel writes the
 * three strings, and the nested creator reads them back in the same order to rebuild the object.
 */
package com.ts.trinax.jiguang.model

import android.os.Parcel
import android.os.Parcelable

data class UserUpdateRegistrationIdDTO(
    val registrationId : String,
    val userId : String,
    val alert : String
) : Parcelable {
    class UserUpdateRegistrationIdDTOCreator : Parcelable.Creator<UserUpdateRegistrationIdDTO> {
        override fun createFromParcel(parcel: Parcel): UserUpdateRegistrationIdDTO {
            // Reads must follow the write order in writeToParcel (registrationId, userId, alert).
            // Swapping either side mixes up fields without any error, and a null in any slot makes
            // !! throw.
            return UserUpdateRegistrationIdDTO(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<UserUpdateRegistrationIdDTO?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(registrationId)
        parcel.writeString(userId)
        parcel.writeString(alert)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserUpdateRegistrationIdDTO> = UserUpdateRegistrationIdDTOCreator()
    }
}
