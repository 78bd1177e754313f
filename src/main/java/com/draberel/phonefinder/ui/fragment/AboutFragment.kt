/*
 * Shows the about screen: a toolbar whose back icon navigates up, the app's version name, a
 * policy-and-terms text with tappable links, and a button that starts an update check. initView
 * runs the toolbar setup and then the content setup once the binding exists.
 */
package com.draberel.phonefinder.ui.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.AppUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.base.BaseFragment1
import com.draberel.phonefinder.app.ext.setClickTracked
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.app.util.ActionHelper
import com.draberel.phonefinder.databinding.FragmentAboutBinding
import app.html.toHtml
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class AboutFragment : BaseFragment1<BaseViewModel, FragmentAboutBinding>() {
    override fun createPageTag(): String = "AboutFragment"

    override fun initView(savedInstanceState: Bundle?) {
        setupToolbar()
        setupContent()
    }

    private fun setupToolbar() {
        with(binding.toolbarBinding.toolbar) {
            setupToolbar(
                tag = pageTag,
                titleStr = getString(R.string.about_us),
                navIcon = R.drawable.ic_back,
                onNavigationClick = { toolbar -> onToolbarBack(toolbar) },
            )
        }
    }

    private fun onToolbarBack(toolbar: Toolbar) {
        nav().navigateUp()
    }

    private fun setupContent() {
        // The version_format string gets the version name reported by AppUtils as its only format
        // argument.
        binding.versionText.text = getString(
            R.string.version_format,
            AppUtils.getAppVersionName(),
        )

        // Both addresses are passed as format arguments into policy_and_terms, and the result is
        // converted from HTML so the embedded anchors become link spans.
        binding.policyAndTermsText.text = getString(
            R.string.policy_and_terms,
            "https://sites.google.com/view/find-phone-by-clap-phone-finde/privacy",
            "https://sites.google.com/view/findphonebyclap-phonefinder/home",
        ).toHtml()
        // Without a LinkMovementMethod the link spans are drawn, but taps on them are not
        // dispatched to the links.
        binding.policyAndTermsText.movementMethod = LinkMovementMethod()

        // The click goes through setClickTracked with the page tag before onCheckUpdateClick hands
        // off to ActionHelper.
        binding.checkUpdateButton.setClickTracked(
            tag = pageTag,
            onClickListener = { onCheckUpdateClick(it) },
        )
    }

    private fun onCheckUpdateClick(view: View) {
        ActionHelper.checkForUpdate(requireContext())
    }
}
