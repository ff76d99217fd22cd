/*
 * Parcelable request that bundles an index, a size and a SaleDealUserQuery.
 */
package com.ts.trinax.mine.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SaleDealUserReq(
    val index: Int,
    val query: SaleDealUserQuery,
    val size: Int
): Parcelable
