/*
 * Backs CommonCache with two stores: SharedPreferences holds the username and a password digest,
 * and the default MMKV instance holds objects and raw bytes. Objects pass through FST
 * serialization into bytes before MMKV stores them, and the same FST configuration turns them back
 * into objects on read.
 */
package com.api.common.cache

import android.content.Context
import com.api.common.categories.base64
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.Serializable
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import org.nustaq.serialization.FSTConfiguration

/**
 * 缓存数据接口实现
 */
class CommonCacheImpl(val context: Context) : CommonCache {
    private val loginFile = File(context.filesDir, "login.data")
    private val appConfigFile = File(context.filesDir, "appConfig.data")
    private val sp = context.getSharedPreferences("com.api.common", Context.MODE_PRIVATE)
    private val fst = FSTConfiguration.createDefaultConfiguration()

    private val kUserName = "com.api.common.userName"
    private val kPassword = "com.api.common.password"

    override fun saveUserNamePassword(userName: String, password: String) {
        sp.edit()
            .putString(kUserName, userName)
            // Only a salted PBKDF2 digest is kept, never the password itself; an empty one stays
            // empty.
            .putString(kPassword, if (password.isEmpty()) "" else digest(password))
            .apply()
    }

    /**
     * A fresh random 16-byte salt on each call means saving the same password twice gives
     * different strings. The salt is placed before the 32-byte (256-bit) hash before Base64, so
     * anyone checking the digest must split the decoded bytes at 16.
     */
    private fun digest(password: String): String {
        val salt = ByteArray(16)
        SecureRandom().nextBytes(salt)
        val spec = PBEKeySpec(password.toCharArray(), salt, 10000, 256)
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
        return (salt + hash).base64()
    }

    /**
     * A missing key, or a stored null, reads back as an empty string.
     */
    override fun getUserName() = sp.getString(kUserName, "") ?: ""

    override fun getPassword() = sp.getString(kPassword, "") ?: ""

    @Suppress("UNCHECKED_CAST")
    override fun <T : Serializable> get(key: String): T? {
        // Checking containsKey first makes an absent key give null instead of decoding the empty
        // default array.
        if (!MMKV.defaultMMKV().containsKey(key)) {
            return null
        }
        val bs = MMKV.defaultMMKV().decodeBytes(key, byteArrayOf())
        return fst.asObject(bs) as T?
    }

    override fun <T : Serializable> set(key: String, value: T) {
        // The value is stored as FST bytes, so get must read it with this same configuration.
        val bos = fst.asByteArray(value)
        MMKV.defaultMMKV().encode(key, bos)
    }

    override fun getByteArray(key: String): ByteArray? {
        // Returns null for keys that were never stored.
        return if (MMKV.defaultMMKV().containsKey(key)) MMKV.defaultMMKV().decodeBytes(key) else null
    }

    override fun setByteArray(key: String, value: ByteArray) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
