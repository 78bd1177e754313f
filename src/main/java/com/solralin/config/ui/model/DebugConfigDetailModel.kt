/*
 * Backs a screen that edits one config key. load sets the key, keeps the remote value (used only
 * to decide the key's kind) and shows the value RemoteAdConfig currently gives. The screen edits
 * valueState and reads errorState. validate checks the trimmed text against that kind and sets or
 * clears the message, and save writes the trimmed text only when validation passes.
 */
package com.solralin.config.ui.model

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import app.util.AdUnitIdUtils
import com.draberel.phonefinder.R
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.gson.JsonParser
import com.solralin.config.RemoteAdConfig

/**
 * Edits the value of one key: saved as the key's local JSON (AdUnitIdUtils.readLocalJson), which
 * RemoteAdConfig gives in debug mode. A value must keep the kind of the remote value.
 */
class DebugConfigDetailModel(application: Application) : AndroidViewModel(application) {
    private var key = ""
    private var remote = ""
    private val value = mutableStateOf("")
    private val error = mutableStateOf<String?>(null)

    fun valueState(): MutableState<String> = value

    fun errorState(): State<String?> = error

    fun load(key: String) {
        this.key = key
        remote = Firebase.remoteConfig.getString(key).trim()
        value.value = RemoteAdConfig.getString(key)
        error.value = null
    }

    fun validate(): Boolean {
        val text = value.value.trim()
        val errorId = when {
            // The checks go from narrowest to widest. A remote "30" is a Long, so "2.5" fails; a
            // remote "2.5" takes the Double branch and accepts "3".
            remote.toLongOrNull() != null -> R.string.debug_config_invalid_number.takeIf { text.toLongOrNull() == null }
            remote.toDoubleOrNull() != null -> R.string.debug_config_invalid_number.takeIf { text.toDoubleOrNull() == null }
            // Booleans compare case-insensitively: "TRUE" passes and "yes" fails.
            remote.lowercase().toBooleanStrictOrNull() != null ->
                R.string.debug_config_invalid_boolean.takeIf { text.lowercase().toBooleanStrictOrNull() == null }
            // JSON is checked when either side looks like it, so text starting with "{" must parse
            // as an object or array even for a plain-text key. A parse error counts as invalid.
            isJson(remote) || isJson(text) -> R.string.debug_config_invalid_json.takeIf {
                runCatching { JsonParser.parseString(text) }.getOrNull()?.let { it.isJsonObject || it.isJsonArray } != true
            }
            else -> null
        }
        error.value = errorId?.let { getApplication<Application>().getString(it) }
        return errorId == null
    }

    fun save(): Boolean {
        if (!validate()) return false
        // commit writes synchronously, so the value is stored before save returns true.
        getApplication<Application>().getSharedPreferences(AdUnitIdUtils.LOCAL_JSON_PREFS, Context.MODE_PRIVATE)
            .edit().putString(key, value.value.trim()).commit()
        return true
    }

    /**
     * Only the first character is looked at; both the remote value and the edited text are trimmed
     * before they reach here.
     */
    private fun isJson(text: String) = text.startsWith("{") || text.startsWith("[")
}
