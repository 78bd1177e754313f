// Stand-in for PersistentCookieJar (com.github.franmontiel:PersistentCookieJar): an OkHttp CookieJar that keeps
// cookies in memory and writes the persistent ones through, so a session outlives a restart of the process.
package com.franmontiel.persistentcookiejar

import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class PersistentCookieJar(private val cache: SetCookieCache, private val persistor: SharedPrefsCookiePersistor) : CookieJar {
    init {
        cache.addAll(persistor.loadAll())
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cache.addAll(cookies)
        persistor.saveAll(cookies.filter { it.persistent })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val expired = cache.cookies.filter { it.expiresAt < System.currentTimeMillis() }
        cache.cookies.removeAll(expired.toSet())
        persistor.removeAll(expired)
        return cache.cookies.filter { it.matches(url) }
    }
}
