/*
 * Holds an enterprise id, a dealer user id and an auth status for a rebind request, and copies
 * them through a Parcel as two strings and an int.
 */
package com.ts.trinax.enterprise.model

import android.os.Parcel
import android.os.Parcelable
import com.ts.trinax.mine.UserInfoCache

/**
 * When dealerUserId is omitted, it is taken from the cached user info at construction time and is
 * null if no user is cached; authStatus falls back to 2.
 */
data class EnterpriseRebindReq(
    val enterpriseId: String?,
    val dealerUserId: String? = UserInfoCache.getUserInfo()?.userId,
    val authStatus: Int = 2
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(enterpriseId)
            writeString(dealerUserId)
            writeInt(authStatus)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterpriseRebindReq> = RebindReqCreator()
    }

    class RebindReqCreator : Parcelable.Creator<EnterpriseRebindReq> {
        /**
         * All three values are passed explicitly, so the defaults are not applied and the cached
         * user id is not read again when unparcelling.
         */
        override fun createFromParcel(source: Parcel): EnterpriseRebindReq = EnterpriseRebindReq(
            source.readString(),
            source.readString(),
            source.readInt()
        )

        override fun newArray(size: Int): Array<EnterpriseRebindReq?> = arrayOfNulls(size)
    }
}
