package entity

/** One stored setting of the analytics SDK. */
data class KeyValueEntity(val key: String?, val value: String)
