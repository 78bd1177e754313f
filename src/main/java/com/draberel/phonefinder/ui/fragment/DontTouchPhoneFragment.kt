/*
 * Shows a countdown screen and, when it ends, either starts GyroscopeService (type "pocket") or
 * opens TraActivity, then sends the app's task to the background. A "TouchEvent" message on
 * LiveEventBus switches the screen to its found state, which plays a sound and cancels the
 * countdown so the monitor never starts. The icon, the ripple animation and the tap-to-deactivate
 * text all end the session the same way: they post "finish", stop the sound, return to the home
 * screen and stop GyroscopeService. The back key is swallowed while this screen is shown.
 */
package com.draberel.phonefinder.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseAdFragment1
import com.draberel.phonefinder.app.ext.navigateFromFragment
import com.draberel.phonefinder.app.ext.setClickTracked
import com.draberel.phonefinder.app.util.SoundPlayManager
import com.draberel.phonefinder.databinding.FragmentDontTouchPhoneBinding
import com.draberel.phonefinder.ui.activity.TraActivity
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.draberel.phonefinder.ui.service.GyroscopeService
import com.jeremyliao.liveeventbus.LiveEventBus
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class DontTouchPhoneFragment : BaseAdFragment1<BaseViewModel, FragmentDontTouchPhoneBinding>() {

    private lateinit var countDownTimer: CountDownTimer
    /**
     * Set from the "type" argument in initView; only the value "pocket" changes what onFinish
     * does.
     */
    var type: String = ""

    override fun createPageTag() = "DontTouchPhoneFragment"

    override fun onAdsInitialized() {
        val adConfig = RemoteConfigHelper
        // Any value other than "native" or "banner" loads no ad.
        when (adConfig.countDownTimeAdType) {
            "native" -> initNativeAd(
                adConfig = adConfig.nativeAdConfig.countDownTime,
                container = binding.nativeAdView
            )

            "banner" -> initBannerAd(
                adConfig = adConfig.bannerAdConfig.countDownTime,
                container = binding.bannerAdView
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 获取参数
        val argument = requireArguments().getString("type")
        // The string template turns a missing argument into the text "null", so type is never null
        // and such a value takes the non-pocket branch.
        this.type = "$argument"

        // 初始化倒计时器
        countDownTimer = object : CountDownTimer(RemoteConfigHelper.countDownTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isVisible) {
                    // Integer division truncates, e.g. 4500 ms left shows 4.
                    val seconds = millisUntilFinished / 1000
                    binding.tvTime.text = seconds.toString()
                }
            }

            override fun onFinish() {
                // Skips all side effects when the fragment is no longer visible, so leaving the
                // screen early does not start the monitor or the activity.
                if (!isVisible) return
                binding.tvTime.visibility = View.GONE
                if (type == "pocket") {
                    GyroscopeService.start(requireContext())
                } else {
                    startActivity(Intent(context, TraActivity::class.java))
                }
                val activity = requireActivity()
                // Runs after the monitor or activity is started, so the app goes to the background
                // only once that step is done.
                activity.moveTaskToBack(true)
            }
        }.start()

        binding.imageIcon.setClickTracked(pageTag) {
            LiveEventBus.get<String>("finish").postDelay("", 100L)
            SoundPlayManager.stop(true)
            navigateFromFragment(R.id.homeFragment)
            GyroscopeService.stop(requireContext())
        }

        // 处理动画点击事件
        binding.lottieRipple.setClickTracked(pageTag) {
            LiveEventBus.get<String>("finish").postDelay("", 100L)
            SoundPlayManager.stop(true)
            navigateFromFragment(R.id.homeFragment)
            GyroscopeService.stop(requireContext())
        }

        // 处理“再次点击停用”文本的点击事件
        binding.tvTapToDeactivated.setClickTracked(pageTag) {
            LiveEventBus.get<String>("finish").postDelay("", 100L)
            SoundPlayManager.stop(true)
            navigateFromFragment(R.id.homeFragment)
            GyroscopeService.stop(requireContext())
        }

        // 监听触屏事件，显示“找到手机”状态
        LiveEventBus.get("TouchEvent", String::class.java).observe(this, Observer<String> { showFoundState() })
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The callback is enabled and has an empty body; while this fragment is alive, back
        // presses do nothing.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // 拦截返回键，不做处理
                }
            })
    }

    private fun showFoundState() {
        binding.apply {
            tvText.visibility = View.GONE
            lottieRipple.visibility = View.VISIBLE
            imageIcon.visibility = View.GONE
            tvTime.visibility = View.GONE
            tvTapToDeactivated.visibility = View.VISIBLE
            tvTitle.text = getString(R.string.found_your_phone)
        }

        LiveEventBus.get<String>("finish").postDelay("", 100L)
        SoundPlayManager.start(requireContext())
        // Cancelling here keeps onFinish from starting the monitor or TraActivity after the phone
        // has been found.
        countDownTimer.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops ticks from writing to the binding once the view is gone.
        countDownTimer.cancel()

        // Stops the sound started by showFoundState if the user leaves without tapping a stop
        // control.
        SoundPlayManager.stop(true)
    }
}
