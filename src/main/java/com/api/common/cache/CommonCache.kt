package com.api.common.cache

import java.io.Serializable

/**
 * 缓存数据接口
 */
interface CommonCache {
    /**
     * 保存用户名，密码
     */
    fun saveUserNamePassword(userName: String, password: String)

    /**
     * 获取用户名
     */
    fun getUserName(): String

    /**
     * 获取密码摘要（不是明文），未保存时为空
     */
    fun getPassword(): String

    /**
     * 获取对象
     */
    fun <T : Serializable> get(key: String): T?

    /**
     * 保存对象
     */
    fun <T : Serializable> set(key: String, value: T)

    /**
     * 获取二进制数据
     */
    fun getByteArray(key: String): ByteArray?

    /**
     * 保存二进制数据
     */
    fun setByteArray(key: String, value: ByteArray)
}
