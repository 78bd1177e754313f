package http

import cloud.garrinia.analytics.network.HttpMethod
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** A sent request with the server's answer: its HTTP code (-1 when none came) and body. */
class HttpRequest private constructor(val code: Int, val body: String) {

    fun isSuccess(): Boolean = code in 200..299

    /** The server's clock from the answer's "serverTime"; 0 when the answer has none. */
    fun getServerTime(): Long = if (isSuccess()) runCatching { JSONObject(body).optLong("serverTime") }.getOrDefault(0L) else 0L

    class Builder(private val method: HttpMethod, private val url: String) {
        private var body = ""
        private var retry = 0

        fun body(body: String): Builder = apply { this.body = body }

        fun retry(times: Int): Builder = apply { retry = times }

        /** Sends the JSON body on this thread, trying again up to retry times while it fails. */
        fun build(): HttpRequest {
            var request = send()
            repeat(retry) {
                if (request.isSuccess()) return request
                request = send()
            }
            return request
        }

        private fun send(): HttpRequest = try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = when (method) {
                HttpMethod.POST_SYNC -> "POST"
            }
            connection.connectTimeout = 15_000
            connection.readTimeout = 15_000
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(body.toByteArray()) }
            val code = connection.responseCode
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            HttpRequest(code, stream?.bufferedReader()?.use { it.readText() } ?: "")
        } catch (e: IOException) {
            HttpRequest(-1, "")
        }
    }
}
