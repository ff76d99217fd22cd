package com.ts.trinax.debug

import app.ui.MmkvStore

/**
 * 环境配置管理类
 * 负责处理不同环境(dev/sit/uat/prd)的配置切换
 */
object EnvironmentConfig {

    // ================= 存储键值定义 =================
    private const val KEY_ENVIRONMENT = "KEY_ENVIRONMENT"           // 当前环境
    /**
     * Holds the link string itself, not a flag.
     */
    private const val KEY_HAS_TEST_H5_LINK = "KEY_HAS_TEST_H5_LINK" // 测试H5链接

    /**
     * 获取默认环境配置
     * @return 固定返回 prd
     */
    fun getDefaultEnvironment(): String {
        // Ignores the stored KEY_ENVIRONMENT value; every caller gets prd.
        return "prd"
    }

    // ================= 环境配置方法 =================
    /**
     * 保存环境配置
     * @param environment 要保存的环境(dev/sit/uat/prd)
     */
    fun saveEnvironment(environment: String) {
        MmkvStore.putString(KEY_ENVIRONMENT, environment)
    }

    // ================= 测试H5链接管理 =================
    /**
     * 保存测试H5链接
     * @param link H5测试环境链接
     */
    fun saveTestH5Link(link: String) {
        MmkvStore.putString(KEY_HAS_TEST_H5_LINK, link)
    }

    /**
     * 获取测试H5链接
     * @return 返回保存的H5链接,可能为空
     */
    fun getH5Link() = MmkvStore.getString(KEY_HAS_TEST_H5_LINK)

    /**
     * 检查是否已配置测试H5链接
     * @return 如果已配置测试链接返回true,否则返回false
     */
    fun hasTestH5Link(): Boolean {
        // Whitespace-only links count as not configured.
        val testLink = MmkvStore.getStringOrDefault(KEY_HAS_TEST_H5_LINK, "")
        return !testLink.isNullOrBlank()
    }


    /**
     * 检查是否为测试环境
     * @return 如果是测试环境(UAT/SIT/DEV)返回true,生产环境返回false
     */
    fun isTestEnvironment(): Boolean {
        // Compares the value from getDefaultEnvironment; with its fixed prd this is false.
        return getDefaultEnvironment() == "uat" || getDefaultEnvironment() == "sit" || getDefaultEnvironment() == "dev"
    }

    /**
     * 预留的重置入口，目前不执行任何操作
     */
    fun reset() {
    }
}
