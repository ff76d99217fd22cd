/*
 * Turns a list of address beans into the rows of a sectioned list, where rows with an initial are
 * group headers and rows with a city are entries. groupByInitial sorts the beans by the first
 * character of alphabetOrder and adds a header each time that character changes. It also sets each
 * entry's divider flag. The Parcelable code writes and reads the three fields in the same order,
 * so both sides must change together.
 */
package com.ts.trinax.enterprise

import android.os.Parcel
import android.os.Parcelable
import com.ts.trinax.enterprise.model.EnterpriseAddressBean

/**
 * Description: 支持 bean 转换多布局类型的实体类
 */
data class CityEntity(
    /** 首字母 */
    val initial: Char? = null,
    /** 城市信息 */
    val city: EnterpriseAddressBean? = null,
    /** 是否有分割线 */
    val hasDivide: Boolean = false
) : Parcelable {

    /** 获取item类型 */
    fun getItemType() = if (initial != null) TYPE_INITIAL else TYPE_CITY

    /**
     * Each nullable field is written as a presence int (0 absent, 1 present), followed by the
     * value only when it is present; the initial is written as its char code.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (initial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(initial.code)
        }
        if (city == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            city.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (hasDivide) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /** 首字母类型 */
        const val TYPE_INITIAL = 1

        /** 城市类型 */
        const val TYPE_CITY = 2

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism
         * requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CityEntity> {
            // Arguments are evaluated in order, so each presence int is read just before its
            // value, matching writeToParcel.
            override fun createFromParcel(parcel: Parcel): CityEntity {
                return CityEntity(
                    if (parcel.readInt() == 0) null else parcel.readInt().toChar(),
                    if (parcel.readInt() == 0) null else EnterpriseAddressBean.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CityEntity?> {
                return arrayOfNulls(size)
            }
        }

        /** 按照首字母分组 */
        fun groupByInitial(bean: List<EnterpriseAddressBean>): MutableList<CityEntity> {
            var lastInitial: Char? = null
            val list = mutableListOf<CityEntity>()
            // sortedWith is stable, so beans with the same initial keep their input order.
            val copyBean = bean.sortedWith(AlphabetOrderComparator())
            copyBean.forEachIndexed { index, enterpriseAddressBean ->
                val alphabetOrder = enterpriseAddressBean.alphabetOrder?.firstOrNull()
                /* 比对当前及最后一个首字母字符是否一致 */
                if (lastInitial != alphabetOrder) {
                    list.add(CityEntity(initial = alphabetOrder))
                    lastInitial = alphabetOrder
                }
                // A non-null initial here means a header was just added, so this bean is the first
                // in its group. For sorted initials B,B,C this yields header B, city (true), city
                // (true), header C, city (false).
                val lastInitialCityEntity = list.lastOrNull()
                /* 组内首行时，仅当下一行首字母相同才显示分割线 */
                val hasDivide = if (lastInitialCityEntity?.initial != null) {
                    val nextAlphabetOrder =
                        copyBean.getOrNull(index + 1)?.alphabetOrder?.firstOrNull()
                    alphabetOrder == nextAlphabetOrder
                } else {
                    true
                }
                val newCityEntity = CityEntity(city = enterpriseAddressBean, hasDivide = hasDivide)
                list.add(newCityEntity)
            }
            return list
        }

        /** 按首字母排序，缺省为 'A' */
        private class AlphabetOrderComparator : Comparator<EnterpriseAddressBean> {
            override fun compare(
                o1: EnterpriseAddressBean,
                o2: EnterpriseAddressBean
            ): Int {
                // A null or empty alphabetOrder sorts as 'A'. The Char difference orders beans by
                // character code.
                val o1AlphabetOrder = o1.alphabetOrder?.firstOrNull() ?: 'A'
                val o2AlphabetOrder = o2.alphabetOrder?.firstOrNull() ?: 'A'
                return (o1AlphabetOrder - o2AlphabetOrder).toInt()
            }
        }
    }
}
