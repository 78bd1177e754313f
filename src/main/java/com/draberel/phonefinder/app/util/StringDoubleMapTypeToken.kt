package com.draberel.phonefinder.app.util

import com.google.gson.reflect.TypeToken

/**
 * @Description 类型匹配辅助类
 */

internal class StringDoubleMapTypeToken : TypeToken<HashMap<String?, Double?>?>()
