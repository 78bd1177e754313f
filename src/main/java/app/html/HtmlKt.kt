/*
 * Converts an HTML string to a Spanned, applying the flag on API 24 and above and ignoring it
 * below.
 */
package app.html

import android.os.Build
import android.text.Html
import android.text.Spanned

/**
 * Replace `Html.fromHtml(s)` with `s.toHtml()`.
 */
fun String.toHtml(flag: Int = Html.FROM_HTML_MODE_LEGACY): Spanned {
	return when {
		Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> Html.fromHtml(this, flag)
		else -> {
			@Suppress("DEPRECATION")
			Html.fromHtml(this)
		}
	}
}
