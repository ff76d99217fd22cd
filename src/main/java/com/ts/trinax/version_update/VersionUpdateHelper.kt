/*
 * Decides whether to show an update prompt and opens the download target. shouldShowUpdate limits
 * non-forced prompts by checking a CheckVersionBean stored as JSON in MmkvStore. openDownloadUrl
 * either opens an external link or opens the market listing, depending on user state.
 */
package com.ts.trinax.version_update

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import app.ui.IntentRouter
import app.ui.MmkvStore
import common.UserState
import com.google.gson.Gson

object VersionUpdateHelper {

    /**
     * The Gson instance is built the first time gson is read and then reused.
     */
    private val gsonLazy = lazy { Gson() }

    val gson: Gson
        get() = gsonLazy.value

    fun shouldShowUpdate(versionInfo: VersionUpdateDataResp): Boolean {
        try {
            if (versionInfo.needUpdate()) {
                // Forced updates skip the time check and always return true.
                if (!versionInfo.isForce()) {

                    val checkVersionSts: CheckVersionBean? =
                        gson.fromJson(MmkvStore.getString("KEY_LAST_SHOW_BEAN", null), CheckVersionBean::class.java)

                    // When no JSON is stored, fromJson returns null, so a default bean with
                    // checkTime 0 is used and the time window cannot match.
                    val cvs = checkVersionSts ?: CheckVersionBean()
                    val checkTime = System.currentTimeMillis()

                    // 当前弹出版本号跟上一次一致并且弹窗间隔小于一天
                    if (versionInfo.buildVersion == cvs.versionName && checkTime - cvs.checkTime <= DateUtils.DAY_IN_MILLIS) {
                        return false
                    }
                }

                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    fun openDownloadUrl(url: String, director: Boolean) {
        // When director is true, user state is skipped and the URL opens externally.
        if (director) {
            IntentRouter.openExternalUrl(url)
            return
        }

        // Only a user who is none of logged in, VIP, enterprise or authorized gets the external
        // URL; any one of those states opens the market listing instead.
        if (!UserState.isLoggedIn() && !UserState.isVip() && !UserState.isEnterprise() && !UserState.isAuthorized()) {
            IntentRouter.openExternalUrl(url)
        } else {
            IntentRouter.openMarketListing()
        }
    }

    data class CheckVersionBean(

        val versionName: String = "",
        val checkTime: Long = 0L,

        ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match createFromParcel, which reads the string first and then the
         * long.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(versionName)
            out.writeLong(checkTime)
        }

        class CheckVersionBeanCreator : Parcelable.Creator<CheckVersionBean> {
            override fun createFromParcel(parcel: Parcel) = CheckVersionBean(
                parcel.readString()!!,
                parcel.readLong(),
            )

            override fun newArray(size: Int) = arrayOfNulls<CheckVersionBean>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CheckVersionBean> = CheckVersionBeanCreator()
        }

    }

}
