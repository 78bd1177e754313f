package server

import org.junit.rules.ExternalResource

/** Starts the replacement server for each test and points the app's URL settings at it; puts the settings back after. */
class ReplacementServerRule : ExternalResource() {
    lateinit var server: ReplacementServer
    private val savedSettings = mutableMapOf<String, String?>()

    override fun before() {
        server = ReplacementServer.start()
        server.settings().forEach { (key, value) -> savedSettings[key] = System.setProperty(key, value) }
    }

    override fun after() {
        server.stop()
        savedSettings.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
    }
}
