/*
 * Holds one enterprise detail record and makes it Parcelable so Android can pass it between
 * components. writeToParcel writes every field to the Parcel in declaration order. The private
 * constructor reads them back in that same order, so the two sequences must stay aligned. The
 * nullable nested industry object and the nullable Boolean each get an int presence flag before
 * their value. CREATOR is the entry point Android uses to rebuild instances from a Parcel.
 */
package com.ts.trinax.enterprise.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Only localEnterpriseName is mutable. id is non-null, and the reading constructor applies !! to
 * it, so a parcel holding null in that slot throws.
 */
data class EnterpriseTianYanChaDetailBean(
    var localEnterpriseName: String?,
    val actualCapital: String?,
    val actualCapitalCurrency: String?,
    val alias: String?,
    val approvedTime: String?,
    val base: String?,
    val bondName: String?,
    val bondNum: String?,
    val businessScope: String?,
    val cancelDate: String?,
    val cancelReason: String?,
    val city: String?,
    val compForm: Int,
    val companyOrgType: String?,
    val creditCode: String?,
    val estiblishTime: String?,
    val fromTime: String?,
    val historyNameList: List<String>?,
    val historyNames: String?,
    val id: String,
    val industry: String?,
    val industryAll: EnterpriseTianYanChaDetailIndustryAll?,
    val isMicroEnt: Int,
    val legalPersonName: String?,
    val orgNumber: String?,
    val property3: String?,
    val regCapital: String?,
    val regCapitalCurrency: String?,
    val regInstitute: String?,
    val regLocation: String?,
    val regNumber: String?,
    val regStatus: String?,
    val revokeDate: String?,
    val revokeReason: String?,
    val socialStaffNum: Int,
    val staffNumRange: String?,
    val tags: String?,
    val taxNumber: String?,
    val toTime: String?,
    val type: Int,
    val updateTimes: String?,
    val usedBondName: String?,
    val subsisting: Boolean?
):Parcelable{
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    private constructor(parcel: Parcel) : this(parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else EnterpriseTianYanChaDetailIndustryAll.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
    }

    /**
     * Each write here pairs with the read at the same position in the private constructor.
     * Inserting, removing or reordering a field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(localEnterpriseName)
        parcel.writeString(actualCapital)
        parcel.writeString(actualCapitalCurrency)
        parcel.writeString(alias)
        parcel.writeString(approvedTime)
        parcel.writeString(base)
        parcel.writeString(bondName)
        parcel.writeString(bondNum)
        parcel.writeString(businessScope)
        parcel.writeString(cancelDate)
        parcel.writeString(cancelReason)
        parcel.writeString(city)
        parcel.writeInt(compForm)
        parcel.writeString(companyOrgType)
        parcel.writeString(creditCode)
        parcel.writeString(estiblishTime)
        parcel.writeString(fromTime)
        // A null list is written with a length of -1, which createStringArrayList turns back into
        // null rather than an empty list.
        parcel.writeStringList(historyNameList)
        parcel.writeString(historyNames)
        parcel.writeString(id)
        parcel.writeString(industry)
        // The local copy lets the null check and the writeToParcel call below use the same
        // reference.
        val industryAll = this.industryAll
        if (industryAll == null) {
            // Flag 0 makes the constructor's readInt() == 0 branch yield null without consuming
            // any nested data.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline, so its own write order must match its CREATOR's
            // read order, or every field after it misreads.
            industryAll.writeToParcel(parcel, flags)
        }
        parcel.writeInt(isMicroEnt)
        parcel.writeString(legalPersonName)
        parcel.writeString(orgNumber)
        parcel.writeString(property3)
        parcel.writeString(regCapital)
        parcel.writeString(regCapitalCurrency)
        parcel.writeString(regInstitute)
        parcel.writeString(regLocation)
        parcel.writeString(regNumber)
        parcel.writeString(regStatus)
        parcel.writeString(revokeDate)
        parcel.writeString(revokeReason)
        parcel.writeInt(socialStaffNum)
        parcel.writeString(staffNumRange)
        parcel.writeString(tags)
        parcel.writeString(taxNumber)
        parcel.writeString(toTime)
        parcel.writeInt(type)
        parcel.writeString(updateTimes)
        parcel.writeString(usedBondName)
        // The Boolean? takes one or two ints: null becomes [0], true becomes [1, 1], and false
        // becomes [1, 0]. The constructor reads the flag first, then maps any nonzero second int
        // to true.
        val subsisting = this.subsisting
        if (subsisting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (subsisting) 1 else 0)
        }
    }

    /**
     * Returns 0 because none of the written content includes file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that it compiles to the static CREATOR field that Android
     * looks up when unparceling this type.
     */
    companion object CREATOR : Parcelable.Creator<EnterpriseTianYanChaDetailBean> {
        override fun createFromParcel(parcel: Parcel): EnterpriseTianYanChaDetailBean {
            // Reading starts at the Parcel's current position, which must be where writeToParcel
            // began writing.
            return EnterpriseTianYanChaDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<EnterpriseTianYanChaDetailBean?> {
            // Used when Android unparcels arrays of this type; the slots start as null and are
            // filled afterwards.
            return arrayOfNulls(size)
        }
    }

}
