package callback

import listener.AdEventListener

/**
 * The app's ad callback, set with setAdListener; the same events as [AdEventListener].
 */
open class AdEventCallback : AdEventListener()
