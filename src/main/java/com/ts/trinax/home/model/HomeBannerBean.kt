/*
 * Holds one banner's fields and makes it Parcelable by hand, so it can be written to a Parcel and
 * rebuilt from it. writeToParcel writes all sixteen properties in declaration order.
 * CREATOR.createFromParcel reads them back in that same order straight into the constructor. The
 * two methods share no state, only this field order.
 */
package com.ts.trinax.home.model

import android.os.Parcel
import android.os.Parcelable

data class HomeBannerBean(

	val createdBy: String?,

	val createdName: String?,

	val createdTime: String?,

	val id: Int,

	val imageUrl: String?,

	val isDeleted: Int,

	val seq: Int,

	val title: String?,

	val type: String?,

	val updatedBy: String,

	val updatedName: String?,

	val updatedTime: String?,

	val url: String?,

	val bizId: String?,

	val bizType: String?,

	val linkType: String?
) : Parcelable {

	/**
	 * This order is the whole wire format, because createFromParcel reads by position. Adding,
	 * removing or reordering a property here must be mirrored there, or values shift into the
	 * wrong fields.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(createdBy)
		out.writeString(createdName)
		out.writeString(createdTime)
		out.writeInt(id)
		out.writeString(imageUrl)
		out.writeInt(isDeleted)
		out.writeInt(seq)
		out.writeString(title)
		out.writeString(type)
		out.writeString(updatedBy)
		out.writeString(updatedName)
		out.writeString(updatedTime)
		out.writeString(url)
		out.writeString(bizId)
		out.writeString(bizType)
		out.writeString(linkType)
	}

	/**
	 * Returns 0, so no special contents such as file descriptors are flagged.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<HomeBannerBean> {
			// The tenth read fills updatedBy, the only non-null String property, hence the !!.
			override fun createFromParcel(parcel: Parcel): HomeBannerBean {
				return HomeBannerBean(
					parcel.readString(), parcel.readString(), parcel.readString(),
					parcel.readInt(), parcel.readString(), parcel.readInt(),
					parcel.readInt(), parcel.readString(), parcel.readString(),
					parcel.readString()!!, parcel.readString(), parcel.readString(),
					parcel.readString(), parcel.readString(), parcel.readString(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<HomeBannerBean?> {
				return arrayOfNulls(size)
			}
		}
	}
}
