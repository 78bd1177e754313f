/*
 * Checks FileUtils' copy of a picked file: three bytes in the cache dir are copied through a file
 * Uri to the path getFilePath builds for "custom/sound.mp3", which the test reads back under
 * filesDir; a null Uri makes the copy return false.
 */
package com.draberel.phonefinder.app.util

import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileUtilsTest {

    @Test
    fun copiesAPickedFileToTheCustomSoundPath() {
        val context = RuntimeEnvironment.getApplication()
        val picked = File(context.cacheDir, "picked.mp3").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val dest = FileUtils.getFilePath(context, "custom/sound.mp3")

        assertTrue(FileUtils.copyUriToFile(context, Uri.fromFile(picked), dest))
        assertArrayEquals(byteArrayOf(1, 2, 3), File(context.filesDir, "custom/sound.mp3").readBytes())
        assertFalse(FileUtils.copyUriToFile(context, null, dest))
    }
}
