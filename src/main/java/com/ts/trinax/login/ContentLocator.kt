/*
 * Checks a route path against this locator's source and id and returns this locator, a favorites
 * locator, or null when the path does not correspond.
 */
package com.ts.trinax.login

import com.ts.trinax.base.AppConfig

/** 内容路由定位解析。 */
class ContentLocator(val source: String, val id: String) {

    fun resolve(path: String): ContentLocator? {
        // Trailing slashes are dropped, so "/content-favorites/" still matches the favorites case.
        val suffix = path.trimEnd('/')
        if (source == "content" && id.isEmpty()) {
            return if (suffix == "/content-favorites") {
                ContentLocator(source = "content-favorites", id = "")
            } else {
                null
            }
        }
        return if (source in listOf("content", "download-center") && id.matches(AppConfig.IdPattern.idRegex) && suffix == "/$source/$id") {
            this
        } else {
            null
        }
    }
}
