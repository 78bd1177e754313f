/*
 * Removes event parameters and whole events that the Facebook app settings mark as deprecated.
 * enable sets a flag and parses the restrictive-data setting into per-event parameter rules plus a
 * set of deprecated event names. filterParams and filterEvents edit the caller's collections in
 * place and do nothing until enable has run. Every public method first asks CrashShieldHandler
 * whether this object is crashing and passes any throwable to it, so errors do not reach the
 * caller.
 */
package app.analytics2

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONObject

/**
 * Additional filter for parameters keys of events/parameters defined on server as
 * deprecated.
 */
object DeprecatedParamFilter {
    /**
     * Set only by enable and never reset.
     */
    private var isEnabled = false
    /**
     * Written under the object lock in loadDeprecatedRules and copied under the same lock in
     * filterParams.
     */
    private val deprecatedRules = mutableListOf<DeprecatedRule>()
    /**
     * Only deprecatedRules is cleared on reload, so event names build up across calls to enable.
     */
    private val deprecatedEvents = mutableSetOf<String>()

    /**
     * Pairs an event name with its parameter names; the list is replaced after construction when
     * the setting supplies one.
     */
    class DeprecatedRule(
        val eventName: String,
        deprecateParams: List<String>
    ) {
        var deprecatedParams: List<String>

        init {
            this.deprecatedParams = deprecateParams
        }
    }

    @JvmStatic
    fun enable() {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedParamFilter::class.java)) {
            return
        }

        try {
            // Set before loading, so if no rules are found the filters run but match nothing.
            isEnabled = true
            loadDeprecatedRules()
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, DeprecatedParamFilter::class.java)
        }
    }

    @Synchronized
    private fun loadDeprecatedRules() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }

        try {
            // A null result from the settings query leaves the current rules untouched.
            val settings =
                FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
                    ?: return
            val rawKeys = settings.restrictiveDataSetting

            // A null or empty setting likewise keeps the previous rules.
            if (rawKeys == null || rawKeys.isEmpty()) {
                return
            }

            // Expected shape is an object keyed by event name, e.g.
            // {"purchase":{"deprecated_param":["a"]},"old":{"is_deprecated_event":true}} gives the
            // rule purchase→[a] and adds "old" to deprecatedEvents.
            val json = JSONObject(rawKeys)
            // Cleared only after the JSON parses, so malformed text keeps the old rules.
            deprecatedRules.clear()
            val keys: Iterator<*> = json.keys()

            while (keys.hasNext()) {
                val key = keys.next() as String
                // getJSONObject throws when a value is not an object, which ends the loop with
                // only the earlier keys loaded.
                val rule = json.getJSONObject(key)

                if (rule != null) {
                    val isDeprecatedEvent = rule.optBoolean("is_deprecated_event")

                    if (isDeprecatedEvent) {
                        deprecatedEvents.add(key)
                    } else {
                        val array = rule.optJSONArray("deprecated_param")
                        // Without a deprecated_param array the rule keeps this empty list and
                        // removes nothing.
                        val param = mutableListOf<String>()
                        val deprecatedRule =
                            DeprecatedRule(key, param)

                        if (array != null) {
                            deprecatedRule.deprecatedParams = Utility.convertJSONArrayToList(array)
                        }

                        deprecatedRules.add(deprecatedRule)
                    }
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    @JvmStatic
    fun filterParams(parameters: MutableMap<String, Any?>, eventName: String) {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedParamFilter::class.java)) {
            return
        }

        try {
            if (isEnabled) {
                // Copying the keys lets entries be removed from parameters while iterating.
                val keys: ArrayList<*> = ArrayList<String>(parameters.keys)
                // Snapshot taken under the lock so a concurrent reload cannot change the list
                // mid-loop.
                val deprecatedRules = synchronized(this) { ArrayList<DeprecatedRule>(deprecatedRules) }
                val ruleIterator: Iterator<*> = deprecatedRules.iterator()

                // The inner do-while skips rules for other events and returns once the rules are
                // exhausted. Each matching rule removes its names; for "purchase" with keys {a, b}
                // and rule [a], only a is removed.
                while (true) {
                    var rule: DeprecatedRule
                    do {
                        if (!ruleIterator.hasNext()) {
                            return
                        }

                        rule = ruleIterator.next() as DeprecatedRule
                    } while (rule.eventName != eventName)

                    val keyIterator: Iterator<*> = keys.iterator()

                    while (keyIterator.hasNext()) {
                        val param = keyIterator.next() as String

                        if (rule.deprecatedParams.contains(param)) {
                            parameters.remove(param)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, DeprecatedParamFilter::class.java)
        }
    }

    @JvmStatic
    fun filterEvents(events: MutableList<AppEvent>) {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedParamFilter::class.java)) {
            return
        }

        try {
            if (isEnabled) {
                // Removal goes through the iterator, so the caller's list shrinks in place.
                val eventIterator = events.iterator()

                while (eventIterator.hasNext()) {
                    val event = eventIterator.next()

                    // Read without the lock used while loading.
                    if (deprecatedEvents.contains(event.name)) {
                        eventIterator.remove()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, DeprecatedParamFilter::class.java)
        }
    }
}
