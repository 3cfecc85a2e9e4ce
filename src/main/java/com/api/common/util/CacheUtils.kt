package com.api.common.util

import android.content.Context
import com.api.common.cache.CommonCache
import com.api.common.cache.CommonCacheImpl
import com.api.common.constants.FeatureEnum
import com.api.common.net.common.vo.LoginVO

/**
 * Stored user name and the digest of the password (not the password itself).
 */
data class UserPassword(val userName: String, val password: String)

/**
 * Login state kept in CommonCache: the user name and password digest, and the last LoginVO.
 */
object CacheUtils {
    private const val kLoginData = "com.api.common.loginData"
    private lateinit var cache: CommonCache

    fun init(context: Context) {
        cache = CommonCacheImpl(context)
    }

    fun getUserPassword() = UserPassword(cache.getUserName(), cache.getPassword())

    fun setUserNamePassword(userName: String, password: String) {
        cache.saveUserNamePassword(userName, password)
    }

    /**
     * An empty LoginVO when none is stored.
     */
    fun getLoginData(): LoginVO = cache.get<LoginVO>(kLoginData) ?: LoginVO()

    fun setLoginData(loginVO: LoginVO) {
        cache.set(kLoginData, loginVO)
    }

    /**
     * True when the stored login holds the feature with time left (or no time limit) and amount
     * left (or no amount limit).
     */
    fun canUse(feature: FeatureEnum): Boolean {
        val now = System.currentTimeMillis()
        return getLoginData().userFeatures.any {
            it.feature == feature && (!it.isLimitExpireTime || it.expireTime > now) &&
                    (!it.isLimitAmount || it.amount > 0)
        }
    }
}
