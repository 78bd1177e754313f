/*
 * Checks FileDownloader against the replacement server that ReplacementServerRule starts before
 * each test. A good download must land in the app's files directory, match
 * stubs/server/data/sounds.json byte for byte and report 100 as its last progress value. A stopped
 * server must instead produce an exception and leave no file behind. Each test waits on a
 * CountDownLatch, for up to 10 seconds, for the success or failure callback before it asserts.
 */
package network

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ReplacementServerRule
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FileDownloaderTest {
    private val url = "https://cdn.app-host.example/voice/sounds.json"
    @get:Rule
    val serverRule = ReplacementServerRule()
    /**
     * The server is read through the rule on each use because the rule assigns its lateinit server
     * only in before(), after this class has been built.
     */
    private val server get() = serverRule.server

    @Test
    fun downloadsIntoFilesDirWithProgress() {
        val dest = FileDownloader.getOutputFile(RuntimeEnvironment.getApplication(), url)
        val progress = mutableListOf<Int>()
        val done = CountDownLatch(1)
        FileDownloader.download(url = url, outputFile = dest, onProgress = { progress += it }, onSuccess = { done.countDown() })

        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(RuntimeEnvironment.getApplication().filesDir, dest.parentFile)
        // This relative path resolves against the working directory, so the test expects to run
        // from the folder that holds stubs/.
        assertArrayEquals(File("stubs/server/data/sounds.json").readBytes(), dest.readBytes())
        // last() throws if no progress was reported at all, so the test also fails in that case.
        assertEquals(100, progress.last())
    }

    @Test
    fun failsWhenTheServerIsDown() {
        server.stop()
        val dest = FileDownloader.getOutputFile(RuntimeEnvironment.getApplication(), url)
        var error: Exception? = null
        val done = CountDownLatch(1)
        FileDownloader.download(url = url, outputFile = dest, onSuccess = { done.countDown() }, onFailure = {
            error = it
            done.countDown()
        })

        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertNotNull(error)
        // A failed download must leave no partial file at the destination.
        assertFalse(dest.exists())
    }
}
