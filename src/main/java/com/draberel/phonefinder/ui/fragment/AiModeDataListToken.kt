/*
 * Gson type token that captures List<AiModeData> for generic deserialization.
 */
package com.draberel.phonefinder.ui.fragment

import com.draberel.phonefinder.ui.bean.AiModeData
import com.google.gson.reflect.TypeToken

class AiModeDataListToken : TypeToken<List<AiModeData>>()
