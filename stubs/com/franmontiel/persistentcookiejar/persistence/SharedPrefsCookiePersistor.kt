// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor: cookies kept in SharedPreferences as their
// Set-Cookie text, under their scheme, domain, path and name.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl

class SharedPrefsCookiePersistor(context: Context) {
    private val prefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    private fun Cookie.url() = "${if (secure) "https" else "http"}://$domain$path"

    private fun Cookie.key() = "${url()}|$name"

    fun loadAll(): List<Cookie> = prefs.all.mapNotNull { (key, value) ->
        Cookie.parse(key.substringBefore('|').toHttpUrl(), value as String)
    }

    fun saveAll(cookies: Collection<Cookie>) {
        prefs.edit().apply { cookies.forEach { putString(it.key(), it.toString()) } }.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        prefs.edit().apply { cookies.forEach { remove(it.key()) } }.apply()
    }
}
