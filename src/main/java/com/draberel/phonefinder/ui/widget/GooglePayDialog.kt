/*
 * Shows a full-screen popup that sells one in-app product through Play Billing and switches
 * between a locked and an unlocked layout. While the stored paid flag is false, initView connects
 * a BillingClient and queries the product's details to show the price and hide the loading
 * overlay. A pay tap launches the billing flow; the purchases listener consumes each returned
 * purchase, then sets the paid flag, reports revenue and redraws the view. The restore link asks
 * for owned in-app purchases and sets the same flag if any exist. On dismiss, a "toHome" event is
 * posted when this instance recorded a purchase.
 */
package com.draberel.phonefinder.ui.widget

import android.content.Context
import android.graphics.Paint
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.blankj.utilcode.util.ToastUtils
import com.draberel.phonefinder.R
import com.draberel.phonefinder.app.ext.setupToolbar
import com.draberel.phonefinder.app.ext.setThrottledClick
import com.draberel.phonefinder.app.util.AppSettingsStore
import com.draberel.phonefinder.databinding.DialogGooglepayBinding
import com.draberel.phonefinder.ui.helper.RemoteConfigHelper
import com.lxj.xpopup.impl.FullScreenPopupView
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * type selects the toolbar: 1 shows it with a close menu, and any other value hides it.
 */
class GooglePayDialog(
    context: Context,
    var type: Int,
    var onDismissListener: () -> Unit
) : FullScreenPopupView(context) {

    private val tag = "GooglePayFragment"

    // 内购监听
    private val purchasesListener = PurchasesUpdatedListener { billingResult, purchases ->
        onPurchasesUpdated(billingResult, purchases)
    }

    private val popupTag = "GooglePayDialog"
    private var binding: DialogGooglepayBinding? = null
    /**
     * Set only after a successful consume or restore in this instance; unlike
     * AppSettingsStore.isPay it does not persist, so dismiss posts toHome only for a purchase made
     * while this popup was open.
     */
    private var purchased: Boolean = false

    /**
     * Assigned only by connectBillingClient, which runs from the unpaid branch of initView;
     * onPayClick and queryPurchaseHistory read it, so that branch must have run first or they
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Holds the first result of queryProductDetails; it stays null until that result arrives, and
     * onPayClick won't launch the flow while it is null.
     */
    private var productDetails: ProductDetails? = null
    private var orderId = ""

    /**
     * Consumes the purchase rather than only acknowledging it; the unlock itself is recorded by
     * onPurchaseAcknowledged in AppSettingsStore, not read back from the purchase.
     */
    private fun handlePurchase(purchase: Purchase) {
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.getPurchaseToken())
            .build()

        val listener = ConsumeResponseListener { billingResult, s ->
            onPurchaseAcknowledged(purchase, billingResult, s)
        }
        billingClient.consumeAsync(params, listener)

    }

    private fun onPurchaseAcknowledged(
        purchase: Purchase,
        billingResult: BillingResult,
        s: String
    ) {
        // Only an OK consume result unlocks; any other code is dropped without a message and the
        // UI stays locked.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

            // Launching on Dispatchers.Main keeps the state change and view updates on the UI
            // thread, whatever thread delivers the consume callback.
            lifecycleScope.launch(Dispatchers.Main) {
                orderId = purchase.orderId.toString()
                //保存购买状态
                AppSettingsStore.isPay = true
                purchased = true
                // 谷歌支付成功收益上报
                productDetails?.run details@{
                    // Revenue is reported only when details were loaded and carry a one-time
                    // offer; otherwise the unlock is stored but not tracked.
                    this.oneTimePurchaseOfferDetails?.run {
                        AnalyticsManager.trackPurchase(
                            orderId,
                            this@details.productId,
                            this.priceAmountMicros.toDouble() / 1_000_000,
                            this.priceCurrencyCode
                        )
                    }
                }
                // isPay is now true, so initView takes the paid branch: buy controls hide and
                // every feature row gets the tick icon.
                initView()
            }

        }
    }

    /**
     * Called only from onCreate when type is 1.
     */
    private fun setupToolbar() {
        binding?.toolbarBinding?.toolbar?.setupToolbar(
            tag = popupTag,
            menuId = R.menu.menu_close,
            onMenuClick = { onMenuItemClick(it) }
        )
    }

    /**
     * Returning true marks the close item as handled; other items return false and are left to the
     * toolbar.
     */
    private fun onMenuItemClick(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.close -> {
                dismiss()
                true
            }

            else -> {
                false
            }
        }
    }


    /**
     * Builds a new client on each call; product details are queried only after setup reports OK,
     * and a failed setup leaves the overlay to the timeout in initView.
     */
    private fun connectBillingClient() {
        billingClient =
            BillingClient.newBuilder(context).setListener(purchasesListener).enablePendingPurchases().build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // BillingClient 已连接，可以查询商品详情
                    queryProductDetails()
                }
            }

            // No reconnect is attempted here, so later pay taps see isReady false and show the
            // same toast.
            override fun onBillingServiceDisconnected() {
                binding?.flContainer?.visibility = View.GONE
                ToastUtils.showShort(context.getString(R.string.google_pay_restore_tips1))
            }
        })
    }

    /**
     * Runs from onCreate, after a consume and after a restore; both branches set every feature
     * row's icons, so the view can flip from locked to unlocked in place.
     */
    private fun initView() {
        binding?.run {
            if (AppSettingsStore.isPay) {
                lockText.visibility = View.GONE
                tvPay.visibility = View.GONE
                tipsText.visibility = View.GONE
                tvContinue.visibility = View.GONE
                continueTipsText.visibility = View.GONE
                tvRestore.visibility = View.GONE
                startText.visibility = View.VISIBLE

                premiumText.text = context.getString(R.string.google_pay_success_tips)
                premiumText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                val iconPro = R.drawable.ic_play_yes
                aiText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_ai, 0, iconPro, 0)
                soundText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_sound, 0, iconPro, 0)
                adText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_ad, 0, iconPro, 0)
                betterText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_experience, 0, iconPro, 0)
            } else {
                // Each unpaid pass opens a fresh billing connection and starts its own overlay
                // timeout.
                flContainer.visibility = View.VISIBLE
                binding?.tvPay?.text = "loading..."
                connectBillingClient()

                // 最多等待时间
                try {
                    // Hides the overlay after RemoteConfigHelper.googlePayLoadingTime even if
                    // product details never arrive; onProductDetailsResult can hide it sooner.
                    lifecycleScope.launch(Dispatchers.Main) {
                        delay(RemoteConfigHelper.googlePayLoadingTime)
                        flContainer.visibility = View.GONE
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }


                lockText.visibility = View.VISIBLE
                tvPay.visibility = View.VISIBLE
                tipsText.visibility = View.VISIBLE
                tvRestore.visibility = View.VISIBLE
                startText.visibility = View.GONE
                premiumText.text = context.getString(R.string.google_pay_getPremium)
                premiumText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_play_icon, 0, R.drawable.ic_play_icon, 0
                )

                aiText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_ai, 0, 0, 0)
                soundText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_sound, 0, 0, 0)
                adText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_ad, 0, 0, 0)
                betterText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pay_experience, 0, 0, 0)
            }
        }
    }

    /**
     * Users already marked as paid get a toast instead of a second purchase.
     */
    private fun onPayClick(view: View) {
        if (AppSettingsStore.isPay) {
            ToastUtils.showShort(context.getString(R.string.google_pay_restore_tips))
            return
        }

        val productParam = productDetails
        // Needs both a ready client and loaded details; a tap before the product query finishes
        // shows the error toast.
        if (billingClient.isReady && productParam != null) {
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productParam)
                    .build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            // The cast throws unless the popup's context is an AppCompatActivity; the purchase
            // result arrives later through purchasesListener.
            billingClient.launchBillingFlow(
                context as AppCompatActivity,
                billingFlowParams
            )
        } else {
            ToastUtils.showShort(context.getString(R.string.google_pay_restore_tips1))
        }
    }

    private fun onContinueClick(view: View) {
        dismiss()
    }


    private fun onRestoreClick(view: View) {
        queryPurchaseHistory()
    }

    /**
     * Cancelled or failed results and a null list are ignored; each purchase in an OK list is
     * consumed separately.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // 支付成功，处理购买结果
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }

    // 查询购买历史
    private fun queryPurchaseHistory() {
        // queryPurchasesAsync returns purchases the user currently owns, not past transactions.
        val params =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            onPurchaseHistoryResult(billingResult, purchases)
        }
    }

    private fun onPurchaseHistoryResult(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Any owned in-app purchase counts as paid; the product id is not compared.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // 查询成功，purchases 包含用户的购买历史
            if (purchases != null && purchases.size > 0) {
                // 该用户已经购买了该商品
                AppSettingsStore.isPay = true
                purchased = true
                (context as AppCompatActivity).runOnUiThread {
                    // The result callback may run off the UI thread, so the redraw is posted to
                    // the activity's UI thread.
                    refreshUiOnMainThread()
                }
            } else {
                // 该用户未购买该商品
                ToastUtils.showShort(context.getString(R.string.google_pay_history_tips))
            }
        } else {
            // 查询失败
            ToastUtils.showShort(context.getString(R.string.google_pay_history_tips))
        }
    }

    private fun refreshUiOnMainThread() {
        initView()
    }

    /**
     * Requests a single INAPP product, so onProductDetailsResult can read only the first entry.
     */
    private fun queryProductDetails() {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("phonefinder_01") // 商品的 ID
                .setProductType(BillingClient.ProductType.INAPP) // 商品类型，INAPP 代表内购商品
                .build()
        )
        val params =
            QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            onProductDetailsResult(billingResult, productDetailsList)
        }
    }

    private fun onProductDetailsResult(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        if (productDetailsList.isNotEmpty()) {
            productDetails = productDetailsList?.get(0)
            // If the product has no one-time offer, the price text stays "loading..." and the
            // overlay waits for the timeout.
            productDetails?.oneTimePurchaseOfferDetails?.run {
                binding?.tvPay?.text =
                    context.getString(R.string.google_pay_unlock_dollar, this.formattedPrice)
                binding?.flContainer?.visibility = View.GONE
            }
        } else {
            // 商品详情无效，处理错误情况
            binding?.flContainer?.visibility = View.GONE
            ToastUtils.showShort(context.getString(R.string.google_pay_restore_tips1))
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_googlepay
    }

    /**
     * Binds the inflated layout, then records the popup view and sets isPayShow before any view
     * logic runs.
     */
    override fun onCreate() {
        super.onCreate()
        this.binding = DataBindingUtil.bind(popupImplView)
        AnalyticsManager.trackPopup(popupTag)
        AppSettingsStore.isPayShow = true

        binding?.run box@{
            if (AppSettingsStore.isPayShow || AppSettingsStore.isPay) {
                tvContinue.visibility = View.GONE
                continueTipsText.visibility = View.GONE
            } else {
                tvContinue.visibility = View.VISIBLE
                continueTipsText.visibility = View.VISIBLE
            }

            when (type) {
                1 -> {
                    this@box.toolbarBinding.toolbar.visibility = View.VISIBLE
                    setupToolbar()
                }

                else -> {
                    this@box.toolbarBinding.toolbar.visibility = View.GONE
                }
            }

            initView()

            tvRestore.paint.flags = Paint.UNDERLINE_TEXT_FLAG

            // The clicks are throttled with popupTag as the key, which limits rapid repeat taps on
            // these buttons.
            tvPay.setThrottledClick(popupTag) { onPayClick(it) }
            tvContinue.setThrottledClick(popupTag) { onContinueClick(it) }
            tvRestore.setThrottledClick(popupTag) { onRestoreClick(it) }

        }
    }

    /**
     * Posts the empty-payload toHome event after the base dismiss, and only when this instance
     * recorded a purchase or restore.
     */
    override fun dismiss() {
        super.dismiss()
        if (purchased) {
            LiveEventBus.get<String>("toHome")
                .post("")
        }
    }

    /**
     * Clearing binding turns the binding?. calls in later billing callbacks into no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.binding = null
    }
}
