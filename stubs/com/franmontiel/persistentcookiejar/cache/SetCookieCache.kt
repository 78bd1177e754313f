// Stand-in for PersistentCookieJar's SetCookieCache: the cookies in memory, one per name, domain and path.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

class SetCookieCache {
    val cookies = mutableListOf<Cookie>()

    fun addAll(newCookies: Collection<Cookie>) {
        newCookies.forEach { new ->
            cookies.removeAll { it.name == new.name && it.domain == new.domain && it.path == new.path && it.secure == new.secure }
            cookies.add(new)
        }
    }
}
