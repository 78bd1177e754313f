package network

// The ad-click API; the setting phonefinder.api_url points it elsewhere (here: the replacement server).
private const val API_URL = "https://api.app-host.example/"

private var service: Pair<String, AdClickService>? = null

/** The API's service, made again when the setting names another server. */
val apiService: AdClickService
    @Synchronized get() {
        val url = System.getProperty("phonefinder.api_url") ?: API_URL
        return service?.takeIf { it.first == url }?.second
            ?: NetworkConfig.instance.getApi(AdClickService::class.java, url).also { service = url to it }
    }
