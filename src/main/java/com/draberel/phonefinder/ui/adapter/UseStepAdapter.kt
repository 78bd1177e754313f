/*
 * Shows usage-guide steps in one of two layouts chosen by mode. Modes 1 and 2 hide the step row
 * and show a web view filled from a remote-config string. Any other mode shows a numbered step
 * with text, an icon and an optional GIF. mode is read only at bind time, so a setMode call
 * affects rows bound afterwards, and rows already on screen keep their layout until they rebind.
 */
package com.draberel.phonefinder.ui.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.draberel.phonefinder.R
import com.draberel.phonefinder.data.model.UseStepEntity
import com.draberel.phonefinder.databinding.ItemUseStepBinding
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper

class UseStepAdapter(private var fragmentTag: String) : BaseQuickAdapter<UseStepEntity, UseStepAdapter.VH>() {

    /**
     * The default of 0 selects the numbered step layout.
     */
    private var mode: Int = 0;

    private var settingAction: () -> Unit = {}

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: UseStepEntity?) {
        item?.let {
            val binding = holder.binding

            when(mode) {
                // Modes 1 and 2 show a remote HTML guide in the web view
                1, 2 -> {
                    binding.apply {
                        frame.visibility = View.VISIBLE
                        constraint.visibility = View.GONE

                        // LOAD_NO_CACHE makes each bind skip the web view's HTTP cache.
                        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE;
                        // JavaScript and DOM storage are on for page scripts, and zoom is allowed
                        // by gesture with the on-screen zoom buttons hidden.
                        webView.settings.apply {
                            javaScriptEnabled = true
                            useWideViewPort = true
                            domStorageEnabled = true
                            loadWithOverviewMode = true
                            setDisplayZoomControls(false)
                            builtInZoomControls = true
                            setSupportMultipleWindows(true)
                            javaScriptCanOpenWindowsAutomatically = true
                            setSupportZoom(true)
                        }
                        // UseStepWebViewClient keeps link clicks inside this web view.
                        webView.webViewClient = UseStepWebViewClient()
                        webView.setPadding(0, 0, 0, 0)
                        // A fully transparent background lets the row behind the web view show
                        // through.
                        webView.setBackgroundColor(0x00000000);

                        // Mode 1 uses the battery guide string and mode 2 uses the voice-code
                        // guide string.
                        val link = if(mode == 1) RemoteConfigHelper.howToUseBatteryLink else RemoteConfigHelper.howToUseVoiceCodeLink

                        try {
                            // The remote-config string is passed as the HTML data with a null base
                            // URL, so its text is rendered as markup rather than opened as an
                            // address.
                            webView.loadDataWithBaseURL(null, link, "text/html", "utf-8", null);
                        } catch (e: Resources.NotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
                else -> {
                    binding.apply {
                        frame.visibility = View.GONE
                        constraint.visibility = View.VISIBLE

                        // Numbering starts at 1, so position 0 is formatted through
                        // number_2_format as 1.
                        numberTv.text = context.getString(R.string.number_2_format, position + 1)
                        contentTv.text = context.getString(it.textRes)
                        iconIv.setImageResource(it.bgRes)

                        // The GIF view is visible only for the last step and only when it has a
                        // nonzero imageRes.
                        imageIcon.visibility = if (it.last && it.imageRes != 0) View.VISIBLE else View.GONE

                        // Glide decodes imageRes as an animated GIF, center-cropped into
                        // imageIcon.
                        Glide.with(context).asGif().centerCrop()
                            .load(it.imageRes)
                            .into(binding.imageIcon)
                    }

                }
            }
        }
    }

    /**
     * Stores the callback in settingAction for this adapter.
     */
    fun setSettingAction(settingAction: () -> Unit) {
        this.settingAction = settingAction
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemUseStepBinding = ItemUseStepBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

}
