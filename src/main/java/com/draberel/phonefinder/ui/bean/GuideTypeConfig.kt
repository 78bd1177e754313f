package com.draberel.phonefinder.ui.bean

/**
 * Remote "guide_type_config": {"value":{"switch":1}} shows one shared guide ad, 2 one per feature.
 */
data class GuideTypeConfig(val value: Value? = null) {
    data class Value(val switch: Int = 1)
}
