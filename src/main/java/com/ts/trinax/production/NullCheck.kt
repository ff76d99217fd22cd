/*
 * Top-level helpers that test a nullable Int for null. isNullMaxInt also counts Int.MAX_VALUE as
 * empty, and the other helpers pass the value on to one another.
 */
package com.ts.trinax.production

/**
 * 判断Int对象是否为null
 * @param integerNumber 需要判断的Int对象
 * @return true：空对象，false：非空对象
 */
fun isNullInt(integerNumber: Int?): Boolean = integerNumber == null

/**
 * 判断Int对象是否为null或Int.MAX_VALUE（上限未填写时按Int.MAX_VALUE比较）
 * @param integerNumber 需要判断的Int对象
 * @return true：空对象或最大值，false：其他
 */
fun isNullMaxInt(integerNumber: Int?): Boolean = integerNumber == null || integerNumber == Int.MAX_VALUE

/**
 * Passes the value to isIntegerNull, so it gives the same result as isNullInt and isIntNull.
 */
fun isNullInteger(integerNumber: Int?): Boolean {
    return (isIntegerNull(integerNumber))
}

/**
 * Passes the value to isNullInt, so it gives the same answer as the plain null check.
 */
fun isIntNull(integerNumber: Int?): Boolean {
    return (isNullInt(integerNumber))
}

fun isIntegerNull(integerNumber: Int?): Boolean {
    return integerNumber == null
}
