/*
 * Masks password text by returning a view over the source in which every character reads as '*',
 * while length and sub-ranges follow the original without copying it. Subsequences stay masked,
 * and getInstance hands out one lazily created shared instance.
 */
package com.ts.trinax.login.ui

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * 密码遮罩
 */
class AsteriskTransformationMethod private constructor() : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return MaskedSequence(source)
    }

    internal class MaskedSequence(
        private val source: CharSequence
    ) : CharSequence {
        override fun get(index: Int): Char = '*'

        override val length: Int
            get() = source.length

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return MaskedSequence(source.subSequence(startIndex, endIndex))
        }
    }

    companion object {
        private val sInstance by lazy { AsteriskTransformationMethod() }

        fun getInstance(): AsteriskTransformationMethod {
            return sInstance
        }
    }
}
