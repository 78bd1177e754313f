/*
 * Builds the app's notifications: two ongoing ones on a minimum-importance channel, returned to
 * the caller as Notification objects, and a high-importance one that this object posts itself.
 * Each path creates its channel on Android O and later. It then fills a collapsed and an expanded
 * RemoteViews from layout resources and sends taps to SplashActivity with a string "type" extra
 * that tells the splash screen which feature to open. Each method logs an analytics event whose
 * key is picked from the type. Only showLockScreenNotification touches outside state: it reads and
 * increments DateTimeUtils.repeatCount and compares it with RemoteConfigHelper.allNotificationNum
 * to cap how many notifications are posted.
 */
package com.draberel.phonefinder.ui.helper

import app.analytics.AnalyticsManager
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.GsonUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.util.ActionHelper
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.app.util.DateTimeUtils
import com.draberel.phonefinder.ui.activity.SplashActivity
import com.draberel.phonefinder.ui.bean.CreateServiceList
import com.google.gson.Gson
import kotlin.random.Random

/**
 * A Kotlin object with no fields, so its methods are called as
 * NotificationHelper.createAliveNotification(...) and so on, with no instance and no per-call
 * state beyond locals.
 */
object NotificationHelper {


    /**
     * Builds, but does not post, the ongoing feature-shortcut notification. Posting or attaching
     * it to a service is left to the caller. The analytics event fires on every build, so building
     * without showing still counts as a show.
     */
    fun createAliveNotification(context: Context): Notification {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Calling createNotificationChannel again with an existing ID does not add a second
        // channel, so running this on every build keeps one "BaoHuo" channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // This ID must match the one passed to NotificationCompat.Builder below and in
            // createServiceNotification. On O and later, a builder pointed at a channel that was
            // never created has nothing to post to.
            val channelId = "BaoHuo"
            val channelName = "保活通知"

            // IMPORTANCE_MIN keeps the channel silent and out of the status bar, so the ongoing
            // notification does not interrupt the user.
            val importance = NotificationManager.IMPORTANCE_MIN
            val channel = NotificationChannel(channelId, channelName, importance)
            notificationManager.createNotificationChannel(channel)
        }

        // The collapsed view and the expanded view are separate RemoteViews. Every visibility and
        // click setting below is applied to both so that the two views stay in step.
        val remoteViews1 = RemoteViews(context.packageName, R.layout.notification_item1)
        val remoteViews1Big = RemoteViews(context.packageName, R.layout.notification_item1_big)
        // Each shortcut gets its own request code, equal to its type value (1, 2, 3, 4 and 13), so
        // the five PendingIntents stay distinct. FLAG_IMMUTABLE is required from Android 12, and
        // CLEAR_TOP with SINGLE_TOP lets an existing SplashActivity receive the intent instead of
        // stacking a new one.
        val pendingIntentItem1 = Intent(context, SplashActivity::class.java).let {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The type travels as a String ("1"), not an Int, so the receiving activity has to
            // read it as a string extra.
            it.putExtra("type", 1.toString())
            // Intent matching compares the action, so a timestamp action makes each build's intent
            // differ from earlier ones. A new PendingIntent is therefore normally created rather
            // than an older one with the same request code being replaced.
            it.action = System.currentTimeMillis().toString()
            PendingIntent.getActivity(
                context,
                1,
                it,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        // Request code and type 2, wired below to the tv_touch view.
        val pendingIntentItem2 = Intent(context, SplashActivity::class.java).let {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            it.putExtra("type", 2.toString())
            it.action = System.currentTimeMillis().toString()
            PendingIntent.getActivity(
                context,
                2,
                it,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        // Request code and type 3, wired below to the tv_clap_to_find view.
        val pendingIntentItem3 = Intent(context, SplashActivity::class.java).let {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            it.putExtra("type", 3.toString())
            it.action = System.currentTimeMillis().toString()
            PendingIntent.getActivity(
                context,
                3,
                it,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        // Request code and type 4, wired below to the tv_voice_passcode view.
        val pendingIntentItem4 = Intent(context, SplashActivity::class.java).let {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            it.putExtra("type", 4.toString())
            it.action = System.currentTimeMillis().toString()
            PendingIntent.getActivity(
                context,
                4,
                it,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        // Request code and type 13, wired below to the tv_battery_notifier view.
        val pendingIntentItem13 = Intent(context, SplashActivity::class.java).let {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            it.putExtra("type", 13.toString())
            it.action = System.currentTimeMillis().toString()
            PendingIntent.getActivity(
                context,
                13,
                it,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        // Remote config holds a JSON array of feature labels. When it is empty, the layouts keep
        // their default visibility. Otherwise each of the five shortcuts is shown only if its
        // exact, case-sensitive label is in the array; for example, ["Clap to Find","Pocket Mode"]
        // shows those two and hides Don't Touch, Voice Passcode and Battery Notifier.
        if (!TextUtils.isEmpty(RemoteConfigHelper.functionNotificationShow)) {
            val array = Gson().fromJson(RemoteConfigHelper.functionNotificationShow, Array<String>::class.java)
            val filterList = array.toList()
            remoteViews1.setViewVisibility(R.id.tv_clap_to_find, if (filterList.contains("Clap to Find")) View.VISIBLE else View.GONE)
            remoteViews1Big.setViewVisibility(R.id.tv_clap_to_find, if (filterList.contains("Clap to Find")) View.VISIBLE else View.GONE)
            remoteViews1.setViewVisibility(R.id.tv_touch, if (filterList.contains("Don't Touch")) View.VISIBLE else View.GONE)
            remoteViews1Big.setViewVisibility(R.id.tv_touch, if (filterList.contains("Don't Touch")) View.VISIBLE else View.GONE)
            remoteViews1.setViewVisibility(R.id.tv_pocket_mode, if (filterList.contains("Pocket Mode")) View.VISIBLE else View.GONE)
            remoteViews1Big.setViewVisibility(R.id.tv_pocket_mode, if (filterList.contains("Pocket Mode")) View.VISIBLE else View.GONE)
            remoteViews1.setViewVisibility(R.id.tv_voice_passcode, if (filterList.contains("Voice Passcode")) View.VISIBLE else View.GONE)
            remoteViews1Big.setViewVisibility(R.id.tv_voice_passcode, if (filterList.contains("Voice Passcode")) View.VISIBLE else View.GONE)
            remoteViews1.setViewVisibility(R.id.tv_battery_notifier, if (filterList.contains("Battery Notifier")) View.VISIBLE else View.GONE)
            remoteViews1Big.setViewVisibility(R.id.tv_battery_notifier, if (filterList.contains("Battery Notifier")) View.VISIBLE else View.GONE)
        }

        // Click targets are set no matter what visibility was chosen above. Note that the mapping
        // is not in order: pocket mode opens type 1, touch type 2, clap type 3, voice passcode
        // type 4 and battery notifier type 13.
        remoteViews1.setOnClickPendingIntent(R.id.tv_clap_to_find, pendingIntentItem3)
        remoteViews1Big.setOnClickPendingIntent(R.id.tv_clap_to_find, pendingIntentItem3)
        remoteViews1.setOnClickPendingIntent(R.id.tv_touch, pendingIntentItem2)
        remoteViews1Big.setOnClickPendingIntent(R.id.tv_touch, pendingIntentItem2)
        remoteViews1.setOnClickPendingIntent(R.id.tv_pocket_mode, pendingIntentItem1)
        remoteViews1Big.setOnClickPendingIntent(R.id.tv_pocket_mode, pendingIntentItem1)
        remoteViews1.setOnClickPendingIntent(R.id.tv_voice_passcode, pendingIntentItem4)
        remoteViews1Big.setOnClickPendingIntent(R.id.tv_voice_passcode, pendingIntentItem4)
        remoteViews1.setOnClickPendingIntent(R.id.tv_battery_notifier, pendingIntentItem13)
        remoteViews1Big.setOnClickPendingIntent(R.id.tv_battery_notifier, pendingIntentItem13)

        val builder =
            NotificationCompat.Builder(context, "BaoHuo")
                .setShowWhen(true)
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setCustomContentView(remoteViews1).setCustomBigContentView(remoteViews1Big)
                .setContent(remoteViews1)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC) // 锁屏通知
        val notification = builder.build()
        // Logged with a fixed key, since this notification has only one variant.
        AnalyticsManager.trackNotificationShow("alive_notice_function")
        return notification
    }


    /**
     * Builds, without posting, a single-feature ongoing notification on the same "BaoHuo" channel.
     * Type 16 gets the battery layouts and an orange accent. Every other type gets the item2
     * layouts, but only types 3 and 13 get their icons and title set here.
     */
    @SuppressLint("RemoteViewLayout")
    fun createServiceNotification(context: Context, type: Int): Notification {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channelId = "BaoHuo"
            val channelName = "保活通知"

            val importance = NotificationManager.IMPORTANCE_MIN
            val channel = NotificationChannel(channelId, channelName, importance)
            notificationManager.createNotificationChannel(channel)
        }

        val remoteViews1: RemoteViews
        val remoteViews1Big: RemoteViews
        // The layout pair is chosen before the when below because the view IDs set there must
        // exist in whichever layout was inflated.
        if (type == 16) {
            remoteViews1 = RemoteViews(context.packageName, R.layout.notification_battery)
            remoteViews1Big = RemoteViews(context.packageName, R.layout.notification_battery_big)
        } else {
            remoteViews1 = RemoteViews(context.packageName, R.layout.notification_item2)
            remoteViews1Big = RemoteViews(context.packageName, R.layout.notification_item2_big)
        }

        var key = ""
        // There is no else branch, so any type other than 3, 13 or 16 keeps the layout's default
        // icons and text, and its key keeps its initial value.
        when (type) {
            // Type 3 uses the ic_switch drawable as its second icon and the item3 title text, and
            // logs as alive_notice_clap.
            3 -> {
                remoteViews1.setImageViewResource(R.id.image_icon, R.drawable.ic_notification_item2)
                remoteViews1.setImageViewResource(R.id.image_icon1, R.drawable.ic_switch)
                remoteViews1.setTextViewText(R.id.tv_title, context.getString(R.string.notification_item3_title))
                remoteViews1Big.setImageViewResource(R.id.image_icon, R.drawable.ic_notification_item2)
                remoteViews1Big.setImageViewResource(R.id.image_icon1, R.drawable.ic_switch)
                remoteViews1Big.setTextViewText(R.id.tv_title, context.getString(R.string.notification_item3_title))
                key = "alive_notice_clap"
            }
            // Type 13 uses the item3 icon with its close drawable and the item12 title text, and
            // logs as alive_notice_battery.
            13 -> {
                remoteViews1.setImageViewResource(R.id.image_icon, R.drawable.ic_notification_item3)
                remoteViews1.setImageViewResource(R.id.image_icon1, R.drawable.ic_notification_item3_close)
                remoteViews1.setTextViewText(R.id.tv_title, context.getString(R.string.notification_item12_title))
                remoteViews1Big.setImageViewResource(R.id.image_icon, R.drawable.ic_notification_item3)
                remoteViews1Big.setImageViewResource(R.id.image_icon1, R.drawable.ic_notification_item3_close)
                remoteViews1Big.setTextViewText(R.id.tv_title, context.getString(R.string.notification_item12_title))
                key = "alive_notice_battery"

            }
            // Type 16 sets only the title, because the battery layouts bring their own icons. It
            // also sets no key.
            16 -> {
                remoteViews1.setTextViewText(R.id.tv_title, context.getString(R.string.battery_service_notification_title))
                remoteViews1Big.setTextViewText(R.id.tv_title, context.getString(R.string.battery_service_notification_title))
            }
        }



        // One content intent carries the caller's type, so tapping anywhere on the notification
        // opens SplashActivity with that type. Request code 2 is also used by the touch shortcut
        // above, and the timestamp action keeps the two intents apart.
        val pendingIntentItem1 = Intent(context, SplashActivity::class.java).let {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            it.putExtra("type", type.toString())
            it.action = System.currentTimeMillis().toString()
            PendingIntent.getActivity(
                context,
                2,
                it,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        // The accent color is #FFA133 with the battery small icon for type 16, and #5075A1 with
        // ic_notification1 for every other type.
        val builder =
            NotificationCompat.Builder(context, "BaoHuo")
                .setShowWhen(true)
                .setColor(Color.parseColor( if (type == 16) "#FFA133" else "#5075A1"))
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setSmallIcon(if (type == 16) R.drawable.ic_notice_battery else R.drawable.ic_notification1)
                .setCustomContentView(remoteViews1).setCustomBigContentView(remoteViews1Big)
                .setContentIntent(pendingIntentItem1)
                .setContent(remoteViews1)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC) // 锁屏通知
        val notification = builder.build()
        // Uses the key chosen in the when above, so types other than 3 and 13 are tracked with the
        // initial key.
        AnalyticsManager.trackNotificationShow(key)

        return notification
    }

    /**
     * Builds and posts a promotional or reminder notification for types 5 through 12, 14 and 15.
     * It always uses notification ID 3, so each post replaces the previous one. Posting is capped
     * by a call counter that is shared with other code through DateTimeUtils.
     */
    fun showLockScreenNotification(context: Context, type: Int) {
        // 1.获取系统通知管理服务
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The "SuoPing" channel is created with IMPORTANCE_HIGH so that, on O and later, it can
        // show as a heads-up and on the lock screen, unlike the minimum-importance "BaoHuo"
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "SuoPing"
            val channelName = "锁屏通知"
            // 2.构建 NotificationChannel
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance)
            // 3.创建通知渠道
            notificationManager.createNotificationChannel(channel)
        }

        // The collapsed view only gets a short title. The expanded view gets an image, title,
        // content and button text, with the text set after the when so every branch shares that
        // code.
        val remoteViews1 = RemoteViews(context.packageName, R.layout.notification_item3)
        val remoteViews1Big = RemoteViews(context.packageName, R.layout.notification_item3_big)
        var title = ""
        var content = ""
        var btn = ""
        var key = ""
        // Any type not listed, such as 13 or 16, falls through with title, content and button left
        // unset and no image or collapsed title, but the notification is still built and may be
        // posted.
        when (type) {
            5 -> {
                title = context.getString(R.string.notification_item5_title)
                content = context.getString(R.string.notification_item5_content)
                btn = context.getString(R.string.notification_item5_btn)
                remoteViews1Big.setImageViewResource(R.id.image_photo, R.drawable.ic_notification_packet)
                remoteViews1.setTextViewText(R.id.tv_title, context.getString(R.string.notification_item5_small_content))
                key = "notice_lock_packet"
            }
            6 -> {
                title = context.getString(R.string.notification_item6_title)
                content = context.getString(R.string.notification_item6_content)
                btn = context.getString(R.string.notification_item6_btn)
                remoteViews1Big.setImageViewResource(R.id.image_photo, R.drawable.ic_notification_touch)
                remoteViews1.setTextViewText(R.id.tv_title, context.getString(R.string.notification_item6_small_content))
                key = "notice_touch"
            }
            // Types 7 and 12 share the same texts and image. Only their analytics key differs,
            // morning for 7 and evening for 12. The button text is taken from the item9 string.
            7, 12 -> {
                key = if (type == 7) "notice_morning_anti_theft" else "notice_evening_anti_theft"
                title = context.getString(R.string.notification_item7_title)
                content = context.getString(R.string.notification_item7_content)
                btn = context.getString(R.string.notification_item9_btn)
                remoteViews1Big.setImageViewResource(R.id.image_photo, R.drawable.ic_notification_antitheft)
                remoteViews1.setTextViewText(R.id.tv_title, context.getString(R.string.notification_item7_small_content))
            }
            8 -> {
                title = context.getString(R.string.notification_item8_title)
                content = context.getString(R.string.notification_item8_content)
                btn = context.getString(R.string.notification_item8_btn)
                remoteViews1Big.setImageViewResource(R.id.image_photo, R.drawable.ic_notification_ai)
                remoteViews1.setTextViewText(R.id.tv_title, context.getString(R.string.notification_item8_small_content))
                key = "notice_lock_ai_addTime"
            }
            9 -> {
                title = context.getString(R.string.notification_item9_title)
                content = context.getString(R.string.notification_item9_content)
                btn = context.getString(R.string.notification_item9_btn)
                remoteViews1Big.setImageViewResource(R.id.image_photo, R.drawable.ic_notification_ai)
                remoteViews1.setTextViewText(R.id.tv_title, context.getString(R.string.notification_item9_small_content))
                key = "notice_lock_ai_tryNow"
            }
            10 -> {
                title = context.getString(R.string.notification_item10_title)
                content = context.getString(R.string.notification_item10_content)
                btn = context.getString(R.string.notification_item9_btn)
                remoteViews1Big.setImageViewResource(R.id.image_photo, R.drawable.ic_notification_soundtype)
                remoteViews1.setTextViewText(R.id.tv_title, context.getString(R.string.notification_item10_small_content))
                key = "notice_soundType"
            }
            11 -> {
                title = context.getString(R.string.notification_item11_title)
                content = context.getString(R.string.notification_item11_content)
                btn = context.getString(R.string.resume)
                remoteViews1Big.setImageViewResource(R.id.image_photo, R.drawable.ic_notification_dark)
                remoteViews1.setTextViewText(R.id.tv_title, context.getString(R.string.notification_item11_small_content))
                key = "notice_FindPhone_dark"
            }
            // Type 14 sets no image, so the expanded view keeps the layout's default picture.
            14 ->{
                title = context.getString(R.string.notification_item13_title)
                content = context.getString(R.string.notification_item13_content)
                btn = context.getString(R.string.notification_get)
                remoteViews1.setTextViewText(R.id.tv_title, context.getString(R.string.notification_item13_title))
                key = "notice_battery_not_set"
            }
            15 ->{

                // Type 15 chooses its content from the stored battery alert list. An entry matches
                // when it is type 3 and the current level is at or above aboveProgress, or type 4
                // and the level is at or below belowProgress. For example, at level 85 with
                // entries {3, above 80} and {4, below 20}, only the first matches and the content
                // becomes the "above" text followed by " 80%".
                title = context.getString(R.string.notification_item14_title)

                val createServiceList =
                    GsonUtils.fromJson(AppSettingsStore.batteryList, CreateServiceList::class.java)
                val currentBatteryProgress = ActionHelper.getBatteryLevel()
                val list = createServiceList?.list?.filter {
                    ( it.type == 3 && currentBatteryProgress >= it.aboveProgress) || (it.type== 4 && currentBatteryProgress <= it.belowProgress)
                }
                // If the stored list parses to null, or no entry's threshold is met right now,
                // content is left unset and the notification goes out without a body line.
                if (!list.isNullOrEmpty()) {
                    // nextInt's upper bound is exclusive, so the index runs from 0 to size-1 and
                    // picks one of the matching entries with equal chance. The same index is
                    // reused below to read that entry's type and threshold.
                    val random = Random.nextInt(0, list.size)
                    when(list[random].type) {
                        3 -> {
                            content = context.getString(R.string.create_service_battery_above) + " " + list[random].aboveProgress + "%"
                        }
                        4 -> {
                            content = context.getString(R.string.create_service_battery_below)  + " "+ list[random].belowProgress + "%"
                        }
                    }
                }
                key = "notice_battery_set"
                btn = context.getString(R.string.notification_get)
                remoteViews1.setTextViewText(R.id.tv_title, context.getString(R.string.notification_item14_title))
            }
        }

        // The expanded view gets the title, content and button chosen above. The collapsed view's
        // tv_go keeps its layout text.
        remoteViews1Big.setTextViewText(R.id.tv_title,title)
        remoteViews1Big.setTextViewText(R.id.tv_content,content)
        remoteViews1Big.setTextViewText(R.id.tv_go,btn)


        // The timestamp action again keeps this intent distinct from others that share request
        // code 3, such as the clap shortcut in createAliveNotification.
        val pendingIntent = Intent(context, SplashActivity::class.java).let {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            it.putExtra("type", type.toString())
            it.action = System.currentTimeMillis().toString()
            PendingIntent.getActivity(
                context,
                3,
                it,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        // The button in both views and the whole notification (set as content intent below) all
        // open the same PendingIntent.
        remoteViews1.setOnClickPendingIntent(R.id.tv_go,pendingIntent)
        remoteViews1Big.setOnClickPendingIntent(R.id.tv_go,pendingIntent)
        // 4.创建通知 Notification
        val builder =
            NotificationCompat.Builder(context, "SuoPing")
                .setShowWhen(true)
                .setColor(Color.parseColor("#5075A1"))
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setCustomContentView(remoteViews1)
                .setCustomBigContentView(remoteViews1Big)
                .setContent(remoteViews1)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setOngoing(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC) // 锁屏通知

        // setPriority HIGH is what Android versions before O use to allow heads-up display. On O
        // and later the SuoPing channel's importance decides this instead. setAutoCancel removes
        // the notification once its content intent is tapped.
        val notification = builder.build()
        // 5.展示通知
        try {
            // The notification is posted only while the shared counter is at or below the remote
            // limit. For example, with allNotificationNum at 2, calls made at counts 0, 1 and 2
            // post, and later calls only raise the counter. The counter rises even when nothing is
            // posted.
            if (DateTimeUtils.repeatCount <= RemoteConfigHelper.allNotificationNum) {
                // The fixed ID 3 means a newer lock-screen notification replaces any older one
                // instead of adding to the shade.
                notificationManager.notify(3, notification)
                AnalyticsManager.trackNotificationShow(key)
            }
            DateTimeUtils.repeatCount += 1
        } catch (th: Exception) {
            // If notify or tracking throws, the error is printed and swallowed, so the caller sees
            // no failure. The counter increment above is then skipped for that call.
            th.printStackTrace()
        }

    }


}
