/*
 * Parcelable holder for an agreement's version, content, type and title, all nullable;
 * writeToParcel and the creator must handle the four strings in the same order, because Parcel
 * reads are positional.
 */
package com.ts.trinax.login.model

import android.os.Parcel
import android.os.Parcelable

data class AgreementBean(
        val version: String? = null,
        val content: String? = null,
        val type: String? = null,
        val title: String? = null
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(version)
        dest.writeString(content)
        dest.writeString(type)
        dest.writeString(title)
    }

    class AgreementBeanCreator: Parcelable.Creator<AgreementBean> {
        /**
         * Reads map to constructor parameters by position, so reordering either side swaps fields;
         * null strings come back as null.
         */
        override fun createFromParcel(source: Parcel): AgreementBean {
            return AgreementBean(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }
        override fun newArray(size: Int): Array<AgreementBean?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgreementBean> = AgreementBeanCreator()
    }
}
