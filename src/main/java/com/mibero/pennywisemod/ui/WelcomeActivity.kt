/*
 * A splash screen that pulses three coloured ellipses while it checks the user's subscriptions
 * with the Play Billing client, then moves to MainActivity or ActPay. onCreate builds and connects
 * the BillingClient. When setup succeeds, it queries subscription purchases: one whose sku equals
 * SKU_ID leads to payComplete, and anything else leads to payFail. Each path starts its target
 * with a swipe transition and finishes this activity. The animation runs in a coroutine on
 * Dispatchers.Default that switches to Main for each view change.
 */
package com.mibero.pennywisemod.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.mibero.pennywisemod.R
import com.mibero.pennywisemod.databinding.WelcomeActivityBinding
import com.mibero.pennywisemod.ui.main.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WelcomeActivity : AppCompatActivity() {
    companion object {
        /**
         * Serves as both the animator duration and the pause between ellipses. A pulse goes up and
         * back, so it lasts 400 ms, while the next ellipse starts after 200 ms.
         */
        const val SCALE_ANIMATION_DURATION = 200L
    }
    lateinit var billingClient: BillingClient
    val SKU_ID: String = "premium_access"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: WelcomeActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.welcome_activity)

        val ellipseList: List<AppCompatImageView> =
            listOf(binding.welcomeEllipseBlue, binding.welcomeEllipsePink, binding.welcomeEllipseGreen)

        // The purchase-update listener ignores its arguments; only the query in
        // onBillingSetupFinished drives navigation.
        billingClient = BillingClient.newBuilder(applicationContext)
            .enablePendingPurchases()
            .setListener { billingResult, purchases ->
            }
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // With any response code other than OK, nothing navigates and the splash screen
                // stays up.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val purchasesQueryResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    val purchasesList = purchasesQueryResult.purchasesList
                    if (purchasesList != null && purchasesList.isNotEmpty()) {
                        // payFail runs only when the last element is reached without a match. With
                        // three purchases and the match at index 1, the loop stops there. With no
                        // match, payFail runs once, at index 2.
                        for (i in purchasesList.indices) {
                            val purchase = purchasesList[i]
                            if (purchase.sku == SKU_ID) {
                                payComplete()
                                break
                            } else if (i == purchasesList.size - 1) {
                                payFail()
                            }
                        }
                    } else {
                        payFail()
                    }
                }
            }

        })

        CoroutineScope(Dispatchers.Default).launch {

            // 1000 rounds of three 200 ms steps add up to about 600 seconds, roughly ten minutes
            // of pulsing.
            repeat(1000) {
                for (egg in ellipseList) {
                    // Animators must be started on the main thread, so each pulse is dispatched
                    // there while the delay runs on Default.
                    withContext(Dispatchers.Main) {
                        egg.scaleUpAndDown()
                    }
                    delay(SCALE_ANIMATION_DURATION)
                }
            }
        }
    }

    fun payComplete() {
        startActivity(Intent(this, MainActivity::class.java))
        overridePendingTransition(
            R.anim.swipe_in,
            R.anim.swipe_out
        )
        finish()
    }

    fun payFail() {
        startActivity(Intent(this, ActPay::class.java))
        overridePendingTransition(
            R.anim.swipe_in,
            R.anim.swipe_out
        )
        finish()
    }

    private fun AppCompatImageView.scaleUpAndDown() {
        ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.25f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.25f)
        ).apply {
            // One repeat in REVERSE mode scales up to 1.25 and back to 1, so each pulse takes two
            // durations.
            repeatCount = 1
            repeatMode = ObjectAnimator.REVERSE
            duration = SCALE_ANIMATION_DURATION }
            .start()
    }
}
