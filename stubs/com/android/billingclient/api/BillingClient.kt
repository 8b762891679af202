// Stand-in for Google Play billing 3.x (com.android.billingclient:billing), which no registry here serves,
// and for the Play billing service behind it, which is not rebuilt: only the members that WelcomeActivity
// and ActPay call. It connects with OK and answers unpaid: it owns no purchase, lists no product and
// completes no billing flow unless a test's own call puts them into `owned`, `listed` or `approved`.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingResult(val responseCode: Int)

class Purchase(val sku: String, val purchaseToken: String) {
    var isAcknowledged = false

    class PurchasesResult(val purchasesList: List<Purchase>?)
}

class SkuDetails(val sku: String, val price: String)

class SkuDetailsParams(val skusList: List<String>) {
    class Builder {
        private var skusList = listOf<String>()
        fun setSkusList(skusList: List<String>) = apply { this.skusList = skusList }
        fun setType(type: String) = this
        fun build() = SkuDetailsParams(skusList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams(val skuDetails: SkuDetails) {
    class Builder {
        private lateinit var skuDetails: SkuDetails
        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }
        fun build() = BillingFlowParams(skuDetails)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams(val purchaseToken: String) {
    class Builder {
        private lateinit var purchaseToken: String
        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    object SkuType {
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_NOT_OWNED = 8
    }

    /**
     * enablePendingPurchases does nothing here, and build() accepts a missing listener; the real
     * 3.x builder throws from build() when either is missing.
     */
    class Builder {
        private var listener = PurchasesUpdatedListener { _, _ -> }
        fun enablePendingPurchases() = this
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun build() = BillingClient(listener)
    }

    /**
     * Reports OK at once on the caller's thread, unlike the real client, which binds to the Play
     * service asynchronously and can report setup errors or a later disconnect.
     */
    fun startConnection(listener: BillingClientStateListener) =
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))

    /**
     * The type argument is ignored and every owned purchase comes back, whereas the real call
     * returns only purchases of the requested type.
     */
    fun queryPurchases(skuType: String) = Purchase.PurchasesResult(owned.toList())

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
        listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), listed.filter { it.sku in params.skusList })

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val sku = params.skuDetails.sku
        if (sku in approved) {
            val purchase = Purchase(sku, "$sku-${owned.size + 1}")
            owned.add(purchase)
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase))
        } else {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
        }
        return BillingResult(BillingResponseCode.OK)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = owned.find { it.purchaseToken == params.purchaseToken }
        purchase?.isAcknowledged = true
        listener.onAcknowledgePurchaseResponse(
            BillingResult(if (purchase != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED)
        )
    }

    companion object {
        // What the Play store holds for this user; only a test's own call adds to these
        @JvmField
        val owned = mutableListOf<Purchase>()
        @JvmField
        val listed = mutableListOf<SkuDetails>()
        @JvmField
        val approved = mutableListOf<String>()

        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}
