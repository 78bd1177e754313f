/*
 * Hashes a string with MD5 into 32 lowercase hex characters. Empty input, or a platform without
 * MD5, gives an empty string.
 */
package com.draberel.phonefinder.app.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Utils {

    /**
     * 计算字符串的MD5值（小写十六进制）
     */
    fun md5(data: String): String {
        if (data.isEmpty()) {
            return ""
        }
        try {
            val md5 = MessageDigest.getInstance("MD5")
            // Kotlin's toByteArray encodes as UTF-8.
            md5.update(data.toByteArray())
            val byteArray = md5.digest()
            val hexValue = StringBuffer("")
            for (i in byteArray.indices) {
                var s = byteArray[i].toInt()
                // Bytes are signed, so -1 becomes 255 and prints as "ff".
                if (s < 0) {
                    s += 256
                }
                // Values below 16 are padded, so 10 prints as "0a" and every byte gives exactly
                // two characters.
                if (s < 16) {
                    hexValue.append("0")
                }
                hexValue.append(Integer.toHexString(s))
            }
            return hexValue.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }
}
