/*
 * Small helpers for hex digests, Base64 conversion, case changes that ignore the device locale,
 * and file-extension lookup.
 */
package com.api.common.categories

import java.math.BigInteger
import java.security.MessageDigest
import java.util.Base64
import java.util.Locale

/**
 * The hex text is padded to 64 digits because BigInteger drops leading zeros, so a digest starting
 * with byte 0x0A would otherwise print only 63 digits.
 */
fun String.sha256() = MessageDigest
    .getInstance("SHA-256")
    .digest(this.toByteArray())
    .let { BigInteger(1, it).toString(16).padStart(64, '0') }

fun String.fromBase64(): ByteArray = Base64.getDecoder()
    .decode(this)

fun ByteArray.base64(): String {
    return Base64.getEncoder()
        .encodeToString(this)
}

/**
 * Locale.ROOT gives the same result on every device, unlike a Turkish locale, which maps i to a
 * dotted capital.
 */
fun String.toLower() = toLowerCase(Locale.ROOT)

fun String.toUpper() = toUpperCase(Locale.ROOT)

/**
 * The double suffixes are checked first and returned in lower case, so "a.TAR.GZ" gives ".tar.gz".
 * Otherwise the text from the last dot is returned, so "photo.jpg" gives ".jpg" and "README" gives
 * "".
 */
fun String.extension(): String {
    if (endsWith(".tar.gz", ignoreCase = true))
        return ".tar.gz"
    if (endsWith(".tar.bz2", ignoreCase = true))
        return ".tar.bz2"
    if (endsWith(".tar.xz", ignoreCase = true))
        return ".tar.xz"
    val idx = lastIndexOf(".")
    return if (idx < 0) "" else substring(idx)
}

/**
 * Produces the same hex form as sha256, but with 32 digits.
 */
fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    val digest = md.digest(this.toByteArray())
    val bigInt = BigInteger(1, digest)
    var hashtext = bigInt.toString(16)
    // Now we need to zero pad it if you actually want the full 32 chars.
    while (hashtext.length < 32) {
        hashtext = "0$hashtext"
    }
    return hashtext
}
