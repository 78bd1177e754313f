/*
 * Downloads a remote file on a new background thread, streams it to a local file while reporting
 * percentage progress, and derives stable local file names from an MD5 hash of the URL. download
 * starts the thread. downloadInternal rewrites the CDN prefix, runs the call synchronously and
 * sends any exception to the failure callback. writeBody copies the bytes. The Retrofit instance
 * and the API proxy are built lazily on the first download and reused after that.
 */
package network

import android.content.Context
import com.draberel.phonefinder.app.util.Md5Utils
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.io.File
import java.util.concurrent.TimeUnit

object FileDownloader {
    // The CDN that the code names; the setting phonefinder.cdn_url points it elsewhere (here: the replacement server).
    private const val CDN_URL = "https://cdn.app-host.example/voice/"

    /**
     * The property is read on every call, so it can change the host for each download, but the
     * Retrofit base URL keeps whatever value it had on first use.
     */
    private fun cdnUrl(): String = System.getProperty("phonefinder.cdn_url") ?: CDN_URL

    interface DownloadApi {
        @Streaming
        @GET
        fun fetchStream(@Url url: String): Call<ResponseBody>
    }


    /**
     * 异步下载文件
     *
     * @param url        远程下载地址
     * @param outputFile 保存目标文件
     * @param onProgress 进度回调（0~100）
     * @param onSuccess  下载完成回调
     * @param onFailure  下载出错回调
     */
    fun download(
        url: String,
        outputFile: File,
        onProgress: ((percent: Int) -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((e: Exception) -> Unit)? = null
    ) {
        // All callbacks, including progress, run on this new thread rather than the caller's, so
        // UI work inside them needs its own switch to the main thread.
        Thread {
            downloadInternal(url, outputFile, onProgress, onSuccess, onFailure)
        }.start()
    }

    private fun downloadInternal(
        url: String,
        outputFile: File,
        onProgress: ((Int) -> Unit)?,
        onSuccess: (() -> Unit)?,
        onError: ((Exception) -> Unit)?
    ) {
        try {
            // Only the exact CDN_URL prefix is swapped, and URLs on other hosts pass through
            // unchanged. execute() blocks, which is why this runs off the caller's thread. An HTTP
            // error response can have a null body, and that case ends in the catch below.
            val response = api.fetchStream(url.replace(CDN_URL, cdnUrl())).execute()
            val body = response.body() ?: throw Exception("ResponseBody is null")

            writeBody(body, outputFile, onProgress)

            onSuccess?.invoke()
        } catch (e: Exception) {
            onError?.invoke(e)
        }
    }

    private fun writeBody(
        body: ResponseBody,
        file: File,
        onProgress: ((Int) -> Unit)?
    ) {
        val input = body.byteStream()
        val output = file.outputStream()
        val buffer = ByteArray(4096)
        var total = 0L
        val totalLength = body.contentLength()
        var bytesRead: Int

        try {
            while (true) {
                bytesRead = input.read(buffer)
                if (bytesRead == -1) break

                output.write(buffer, 0, bytesRead)
                total += bytesRead

                // contentLength() is -1 when the server sends no length, so no progress is
                // reported then. Example: 2048 of 8192 bytes gives 2048*100/8192 = 25.
                if (totalLength > 0) {
                    val percent = (total * 100 / totalLength).toInt()
                    onProgress?.invoke(percent)
                }
            }
            output.flush()
        } finally {
            // Both streams close even when a read or write throws, and the exception then reaches
            // the catch in downloadInternal.
            input.close()
            output.close()
        }
    }


    fun getOutputFile(context: Context, url: String): File {
        return File(getFilePath(context, url))
    }

    fun getFilePath(context: Context, url: String): String {
        return context.filesDir.absolutePath + "/${buildFileName(url)}"
    }

    /**
     * 生成保存在本地的文件名
     */
    fun buildFileName(url: String): String {
        // The same URL always gives the same name, so a file saved earlier can be found again with
        // getOutputFile.
        return Md5Utils.md5(url) + fileExtension(url)
    }

    private fun fileExtension(url: String): String {
        val ext = url.substringAfterLast(".")
        if (!ext.contains('/')) return "." + ext
        val name = url.substringBefore('?').substringBefore('#').substringAfterLast('/')
        return if (name.contains('.')) "." + name.substringAfterLast('.') else ""
    }

    private val retrofit by lazy { createRetrofit() }
    private val api by lazy { createApi() }

    private fun createApi(): DownloadApi {
        return retrofit.create(DownloadApi::class.java)
    }

    private fun createRetrofit(): Retrofit {
        // Retrofit requires the base URL to end in a slash, so a property value without one fails
        // when this is first built.
        return Retrofit.Builder()
            .baseUrl(cdnUrl())
            .client(createClient())
            .build()
    }

    private fun createClient(): OkHttpClient {
        // Only the connect timeout is set, and read and write timeouts keep the OkHttp defaults.
        return OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .build()
    }
}
