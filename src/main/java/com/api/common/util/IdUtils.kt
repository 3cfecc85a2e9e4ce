/*
 * Produces a per-process device identifier and caches it, always as the md5 of a source value.
 * getUniqueId tries the Widevine DRM device ID first, then the secure Android ID, then a UUID
 * built from Build fields and the serial. initContext must run before the Android ID branch is
 * reached, or reading the lateinit context throws out of getUniqueId.
 */
package com.api.common.util

import android.content.Context
import android.media.MediaDrm
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.api.common.categories.md5
import java.util.Base64
import java.util.UUID

object IdUtils {

    /**
     * 获取上下文
     */
    private lateinit var context: Context

    fun initContext(context: Context) {
        this.context = context
    }

    /**
     * Empty means not yet computed; once set, the value is reused for the rest of the process.
     */
    private var uniqueId: String = ""

    fun getUniqueId(): String {
        if (uniqueId == "") {
            try {
                val WIDEVINE_UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
                val mediaDrm = MediaDrm(WIDEVINE_UUID)
                // release runs in finally, so the MediaDrm is freed even when reading the property
                // throws.
                val wideVineId = try {
                    mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
                } finally {
                    mediaDrm.release()
                }
                uniqueId = Base64.getEncoder().encodeToString(wideVineId) ?: ""
                uniqueId = uniqueId.md5()
            } catch (e: java.lang.Exception) {
                // Any failure in the DRM path lands here, for example when the device does not
                // support the scheme. The Android ID is only tried from API 26 up.
                if (Build.VERSION.SDK_INT >= 26) {
                    val androidId = Settings.Secure.getString(
                        context.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                    // Empty IDs and one fixed value are rejected, which leaves uniqueId empty so
                    // the Build-based fallback runs.
                    if (!TextUtils.isEmpty(androidId) && "9774d56d682e549c" != androidId) {
                        uniqueId = "androidid_$androidId"
                        uniqueId = uniqueId.md5()
                    }
                }
            }
            // Reached when neither earlier source produced a value; that result is hashed like the
            // others.
            if (uniqueId == "") {
                uniqueId = getUniqueId2()
                uniqueId = uniqueId.md5()
            }
        }
        return uniqueId
    }

    /**
     * The high half of the UUID is the hash of the digit string and the low half is the hash of
     * the SERIAL field read by reflection. If reflection fails, the literal "serial" is hashed
     * instead, so a value is always returned. For example, a BOARD of "goldfish" (8 chars) adds
     * the digit 8.
     */
    private fun getUniqueId2(): String {
        // "35" followed by one digit from each Build field; the parentheses keep the "+ ..." lines
        // in the one expression
        var m_szDevIDShort = ("35"
        +Build.BOARD.length % 10
        +Build.BRAND.length % 10
        +Build.CPU_ABI.length % 10
        +Build.DEVICE.length % 10
        +Build.DISPLAY.length % 10
        +Build.HOST.length % 10
        +Build.ID.length % 10
        +Build.MANUFACTURER.length % 10
        +Build.MODEL.length % 10
        +Build.PRODUCT.length % 10
        +Build.TAGS.length % 10
        +Build.TYPE.length % 10
        +Build.USER.length % 10)
        var serial: String?
        return try {
            serial = Build::class.java.getField("SERIAL")[null].toString()
            UUID(m_szDevIDShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
        } catch (exception: Exception) {
            serial = "serial"
            UUID(m_szDevIDShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
        }
    }
}
