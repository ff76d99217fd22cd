/*
 * Request body holding the feedback text; @Parcelize makes it Parcelable.
 */
package com.ts.trinax.feedback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedbackRequestBean(
    val feedbackContent: String,
) : Parcelable
