// Stand-in for Android-PickerView's TimePickerBuilder: the options of a time picker, then build().
package com.bigkoo.pickerview.builder

import android.content.Context
import android.graphics.Color
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class TimePickerBuilder(val context: Context, val listener: OnTimeSelectListener) {
    var type = booleanArrayOf(true, true, true, false, false, false)
    var cancelText = "Cancel"
    var submitText = "Confirm"
    var titleText = ""
    var contentTextSize = 18
    var lineSpacingMultiplier = 1.6f
    var outSideCancelable = true
    var cyclic = false
    var bgColor = Color.WHITE
    var titleBgColor = 0xFFF5F5F5.toInt()
    var titleColor = Color.BLACK
    var submitColor = 0xFF057DFF.toInt()
    var cancelColor = 0xFF057DFF.toInt()
    var textColorCenter = 0xFF2A2A2A.toInt()
    var textColorOut = 0xFFA8A8A8.toInt()
    var date: Calendar = Calendar.getInstance()
    var centerLabel = true
    var dialog = false

    fun setType(type: BooleanArray) = apply { this.type = type }
    fun setCancelText(text: String) = apply { cancelText = text }
    fun setSubmitText(text: String) = apply { submitText = text }
    fun setContentTextSize(size: Int) = apply { contentTextSize = size }
    fun setLineSpacingMultiplier(multiplier: Float) = apply { lineSpacingMultiplier = multiplier }
    fun setTitleText(text: String) = apply { titleText = text }
    fun setOutSideCancelable(cancelable: Boolean) = apply { outSideCancelable = cancelable }
    fun isCyclic(cyclic: Boolean) = apply { this.cyclic = cyclic }
    fun setTitleColor(color: Int) = apply { titleColor = color }
    fun setSubmitColor(color: Int) = apply { submitColor = color }
    fun setCancelColor(color: Int) = apply { cancelColor = color }
    fun setTextColorCenter(color: Int) = apply { textColorCenter = color }
    fun setDate(date: Calendar) = apply { this.date = date }
    fun setTextColorOut(color: Int) = apply { textColorOut = color }
    fun setTitleBgColor(color: Int) = apply { titleBgColor = color }
    fun setBgColor(color: Int) = apply { bgColor = color }
    fun isCenterLabel(center: Boolean) = apply { centerLabel = center }
    fun isDialog(dialog: Boolean) = apply { this.dialog = dialog }

    /**
     * The view receives this builder itself and reads its fields, whereas the library's build()
     * passes a separate PickerOptions object.
     */
    fun build() = TimePickerView(this)
}
