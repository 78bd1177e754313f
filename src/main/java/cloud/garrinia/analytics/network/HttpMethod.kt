package cloud.garrinia.analytics.network

enum class HttpMethod {
    /** A POST that runs on the calling thread. */
    POST_SYNC,
}
