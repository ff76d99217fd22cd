package com.ts.trinax.base.net.model

/**
 * data 为列表的统一返回结构
 */
typealias ResponseList<T> = Response<List<T>>
