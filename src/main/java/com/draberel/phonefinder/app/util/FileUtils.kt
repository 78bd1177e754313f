/*
 * Builds paths inside the app's private files directory and copies the content behind a Uri into a
 * file at such a path. Missing parent directories are created before the copy.
 */
package com.draberel.phonefinder.app.util

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtils {

    fun getFilePath(context: Context, path: String): String {
        // For example, "custom/sound.mp3" becomes filesDir + "/custom/sound.mp3".
        return context.filesDir.absolutePath + File.separator + path
    }

    fun copyUriToFile(context: Context, uri: Uri?, filePath: String): Boolean {
        if (uri == null) {
            return false
        }
        var input: InputStream? = null
        try {
            input = context.contentResolver.openInputStream(uri)
            val file = File(filePath)
            if (!file.exists()) {
                // Directories are created only when the file is absent. If the file exists,
                // FileOutputStream overwrites it.
                file.parentFile?.mkdirs()
            }
            val output = FileOutputStream(file)
            input?.use { input ->
                output.use { output ->
                    input.copyTo(output)
                }
            }
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
    }
}
