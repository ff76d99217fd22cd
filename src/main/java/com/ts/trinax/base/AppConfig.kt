/*
 * Groups app-wide settings: two mutable string keys, plus nested objects of fixed validation
 * values such as status codes, patterns and user types.
 */
package com.ts.trinax.base

/**
 * 应用配置类
 */
object AppConfig {
    var home: String = "home"

    var accessToken: String = "access_token"

    /**
     * 验证规则相关常量
     */
    object ValidationRules {

        val authFailureCodes: Set<Int> = setOf(401, 498, 499)

        /** 名称规则（包含下划线） */
        val nameRegex: Regex = Regex("[A-Za-z0-9_-]{1,80}")

        /** 路由模式 */
        val pathRegex: Regex = Regex("""/((content|download-center|ai-service)(/[^/]+)?|content-favorites|help/(guide|faq)(/[^/]+)?)/?""")

        /** 用户类型 */
        object UserTypes {
            val userTypes: Set<String> = setOf("GUEST", "FORMAL")
        }
    }

    object IdPattern {
        /**
         * Same characters as nameRegex, but allows 1 to 128 of them instead of 1 to 80.
         */
        val idRegex: Regex =
            Regex("[A-Za-z0-9_-]{1,128}")
    }
}
