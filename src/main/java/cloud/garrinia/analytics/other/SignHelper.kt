package cloud.garrinia.analytics.other

import java.security.MessageDigest

object SignHelper {
    /** The lower-case hex MD5 of the UTF-8 text. */
    fun sign(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
