package com.solralin.config.ui.model

import android.app.Application
import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.AdUnitIdUtils
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.solralin.config.RemoteAdConfig

/** One remote-config entry: its key, the value RemoteAdConfig gives, and whether a local value is saved for it. */
data class ConfigItem(val key: String, val value: String, val local: Boolean)

/** The remote-config entries, filtered by the search query; reset removes every local value. */
class DebugConfigModel(application: Application) : AndroidViewModel(application) {
    private val localJson = application.getSharedPreferences(AdUnitIdUtils.LOCAL_JSON_PREFS, Context.MODE_PRIVATE)
    private val queryState = mutableStateOf("")
    private val itemsData = MutableLiveData<List<ConfigItem>>(emptyList())

    val query: State<String> get() = queryState
    val items: LiveData<List<ConfigItem>> get() = itemsData

    fun updateQuery(query: String) {
        queryState.value = query
        refresh()
    }

    fun refresh() {
        // The local JSON store also keeps the local-override switch, a Boolean: only String entries are values.
        val localKeys = localJson.all.filterValues { it is String }.keys
        itemsData.value = (Firebase.remoteConfig.getKeysByPrefix("") + localKeys).sorted()
            .filter { it.contains(queryState.value.trim(), ignoreCase = true) }
            .map { ConfigItem(it, RemoteAdConfig.getString(it), it in localKeys) }
    }

    fun reset() {
        val editor = localJson.edit()
        localJson.all.filterValues { it is String }.keys.forEach { editor.remove(it) }
        editor.commit()
        refresh()
    }
}
