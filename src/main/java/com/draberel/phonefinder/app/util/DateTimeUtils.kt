/*
 * Date helpers and checks against the daily schedule. The schedule checks read "HH:mm" times and
 * JSON weekday lists from AppSettingsStore and compare them with the current hour and minute or
 * with the current weekday. The object also holds public mutable flags and hour and minute fields
 * that live for the whole process.
 */
package com.draberel.phonefinder.app.util

import android.annotation.SuppressLint
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具类
 */
object DateTimeUtils {

    var enabledFlag = false

    var sessionFlag = false

    var silentFlag = false

    var activeFlag = false

    var repeatCount = 0

    var startHour = 0

    var endHour = 0

    var startMinute = 0

    var endMinute = 0

    /**
     * Day precision, used by daysBetween so that times of day cancel out.
     */
    private val DATE_PATTERN = "yyyy-MM-dd"

    /**
     * 字符串日期格式
     *
     * @param formatStyle 格式
     * @param date        date
     * @return Date
     */
    @SuppressLint("SimpleDateFormat")
    fun normalizeDate(formatStyle: String, date: Date?): Date {
        // Formatting and then parsing again drops every field the pattern lacks. With
        // "yyyy-MM-dd", 14:35 on a date becomes local midnight of that date. A null date or a
        // failed parse gives the current time.
        if (date != null) {
            val format: DateFormat = SimpleDateFormat(formatStyle)
            val str = format.format(date)
            try {
                return format.parse(str)
            } catch (e: ParseException) {
                e.printStackTrace()
                return Date()
            }
        }
        return Date()
    }

    /**
     * 判断今天是否为工作日
     *
     * @return 工作日  true  周末  false
     */
    fun isWorkday(): Boolean {
        val c = Calendar.getInstance()
        var day = c[Calendar.DAY_OF_WEEK]
        // Calendar numbers the days with Sunday as 1 and Saturday as 7. Both branches return, so
        // the function ends here.
        day = if (day == 7 || day == 1) {//7代表星期六
            //1代表星期日
            return false
        } else {
            return true
        }
    }

    /**
     * 获取两个日期之间相隔的天数
     *
     * @param startTime startTime
     * @param endTime    endTime
     * @return long
     */
    fun daysBetween(startTime: Long, endTime: Long): Long {
        val formatStartDate = normalizeDate(DATE_PATTERN, Date().apply { this.time = startTime })
        val formatEndDate = normalizeDate(DATE_PATTERN, Date().apply { this.time = endTime })
        // Both ends are first cut back to local midnight, so 23:00 on one day to 01:00 on the next
        // gives 1. Rounding absorbs days of 23 or 25 hours around daylight-saving changes.
        return Math.round((formatEndDate.time - formatStartDate.time) / (1000.0 * 3600 * 24))
    }

    /**
     * 判断当前时间是否与两个设定时间之一一致
     *
     */
    fun isAtScheduledTime(): Boolean {
        // Matches at minute precision against the "To" times of both the morning and evening
        // windows, so it stays true for the whole matching minute.
        val calendar = Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]

        // 获取目标时间字符串
        val targetTime1 = AppSettingsStore.morningTo.toString()
        val targetTime2 = AppSettingsStore.eveningTo.toString()

        // 解析字符串时间为小时和分钟
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        // "HH:mm" parses to a date on the epoch day in the default zone. Text that cannot be
        // parsed throws a ParseException instead of returning null.
        val timeToVibrate1 = sdf.parse(targetTime1)
        val timeToVibrate2 = sdf.parse(targetTime2)

        // 获取目标时间的小时数和分钟数
        val calendarTarget1 = Calendar.getInstance()
        if (timeToVibrate1 != null) {
            calendarTarget1.time = timeToVibrate1
        }
        // Only the hour of day and the minute are read, so the date part of the parsed value does
        // not matter. For example, "07:30" gives 7 and 30.
        val targetHour1 = calendarTarget1[Calendar.HOUR_OF_DAY]
        val targetMinute1 = calendarTarget1[Calendar.MINUTE]
        // 获取目标时间的小时数和分钟数
        val calendarTarget2 = Calendar.getInstance()
        if (timeToVibrate2 != null) {
            calendarTarget2.time = timeToVibrate2
        }
        val targetHour2 = calendarTarget2[Calendar.HOUR_OF_DAY]
        val targetMinute2 = calendarTarget2[Calendar.MINUTE]
        return (hour == targetHour1 && minute == targetMinute1) || (hour == targetHour2 && minute == targetMinute2)
    }

    /**
     * 判断今天是否在列表
     *
     */
    fun isTodayInEveningDays(): Boolean {

        // 获取周期列表字符串
        if (TextUtils.isEmpty(AppSettingsStore.eveningListDay)) {
            // A null or empty list string counts as "not today" and is never handed to Gson.
            return false
        }

        // 获取今天的星期几
        val calendar = Calendar.getInstance()
        val todayWeekday = calendar[Calendar.DAY_OF_WEEK]
        val typeToken = object : TypeToken<List<Int?>?>() {}.type
        val gson = Gson()
        val remindDayList: MutableList<Int?> = gson.fromJson(AppSettingsStore.eveningListDay, typeToken)
        // The stored list holds Calendar weekday numbers, so "[2,3,4,5,6]" matches Monday through
        // Friday.
        return remindDayList.contains(todayWeekday)
    }

    /**
     * 判断当前时间是否与设定时间一致
     *
     */
    fun isAtEveningStart(): Boolean {
        // Uses the same minute-level match as isAtScheduledTime, but against eveningFrom only.
        val calendar = Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]

        // 获取目标时间字符串
        val targetTime1 = AppSettingsStore.eveningFrom.toString()

        // 解析字符串时间为小时和分钟
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val timeToVibrate1 = sdf.parse(targetTime1)

        // 获取目标时间的小时数和分钟数
        val calendarTarget1 = Calendar.getInstance()
        if (timeToVibrate1 != null) {
            calendarTarget1.time = timeToVibrate1
        }
        val targetHour1 = calendarTarget1[Calendar.HOUR_OF_DAY]
        val targetMinute1 = calendarTarget1[Calendar.MINUTE]
        return (hour == targetHour1 && minute == targetMinute1)
    }

    /**
     * Same rule as isTodayInEveningDays, but it reads morningListDay.
     */
    fun isTodayInMorningDays(): Boolean {

        // 获取周期列表字符串
        if (TextUtils.isEmpty(AppSettingsStore.morningListDay)) {
            return false
        }

        // 获取今天的星期几
        val calendar = Calendar.getInstance()
        val todayWeekday = calendar[Calendar.DAY_OF_WEEK]
        val typeToken = object : TypeToken<List<Int?>?>() {}.type
        val gson = Gson()
        val remindDayList: MutableList<Int?> = gson.fromJson(AppSettingsStore.morningListDay, typeToken)
        return remindDayList.contains(todayWeekday)
    }

    /**
     * 判断当前时间是否与设定时间一致
     *
     */
    fun isAtMorningStart(): Boolean {
        // Uses the same minute-level match, but against morningFrom, the start of the morning
        // window.
        val calendar = Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]

        // 获取目标时间字符串
        val targetTime1 = AppSettingsStore.morningFrom.toString()

        // 解析字符串时间为小时和分钟
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val timeToVibrate1 = sdf.parse(targetTime1)

        // 获取目标时间的小时数和分钟数
        val calendarTarget1 = Calendar.getInstance()
        if (timeToVibrate1 != null) {
            calendarTarget1.time = timeToVibrate1
        }
        val targetHour1 = calendarTarget1[Calendar.HOUR_OF_DAY]
        val targetMinute1 = calendarTarget1[Calendar.MINUTE]
        return (hour == targetHour1 && minute == targetMinute1)
    }

    private var DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"

    private var DATE_MINUTE_PATTERN = "yyyy-MM-dd HH:mm"

}
