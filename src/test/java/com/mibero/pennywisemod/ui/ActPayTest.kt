/*
 * Exercises the paywall ActPay under Robolectric, steering it only through three shared
 * collections on BillingClient: listed holds the product details the paywall can show, approved
 * names the products whose purchase goes through, and owned gathers the purchases made. Each test
 * builds a fresh ActPay, then reads its texts or clicks its pay button or link. It then checks the
 * started intent, the latest toast, or what ended up in owned.
 */
package com.mibero.pennywisemod.ui

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.mibero.pennywisemod.R
import com.mibero.pennywisemod.ui.main.MainActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ActPayTest {
    /**
     * The three collections outlive a single test, so they are emptied first; otherwise a product
     * listed or approved by an earlier test would change the outcome of this one.
     */
    @Before
    fun unpaid() {
        BillingClient.owned.clear()
        BillingClient.listed.clear()
        BillingClient.approved.clear()
    }

    /**
     * setup() runs create, start and resume, so the layout and any listed product details are in
     * place before the test reads or clicks anything.
     */
    private fun paywall(): ActPay = Robolectric.buildActivity(ActPay::class.java).setup().get()

    private fun ActPay.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsThePriceOfTheListedSubscription() {
        BillingClient.listed.add(SkuDetails("premium_access", "$4.99"))
        val pay = paywall()
        // The price is expected padded with one space on each side in first, and inside a full
        // sentence in second.
        assertEquals(" $4.99 ", pay.text(R.id.first))
        assertEquals("Premium access: $4.99 a week, cancel anytime.", pay.text(R.id.second))
    }

    @Test
    fun approvedPurchaseIsAcknowledgedAndOpensMain() {
        BillingClient.listed.add(SkuDetails("premium_access", "$4.99"))
        BillingClient.approved.add("premium_access")
        val pay = paywall()
        // With "premium_access" both listed and approved, one click must leave exactly one
        // purchase in owned, already acknowledged, start MainActivity and finish the paywall.
        pay.findViewById<View>(R.id.buttonPay).performClick()
        assertTrue(BillingClient.owned.single().isAcknowledged)
        assertEquals(MainActivity::class.java.name, shadowOf(pay).nextStartedActivity.component!!.className)
        assertTrue(pay.isFinishing)
    }

    @Test
    fun cancelledPurchaseStaysOnThePaywall() {
        BillingClient.listed.add(SkuDetails("premium_access", "$4.99"))
        // Listed but not approved plays a cancelled purchase: no screen starts and owned stays
        // empty.
        val pay = paywall()
        pay.findViewById<View>(R.id.buttonPay).performClick()
        assertNull(shadowOf(pay).nextStartedActivity)
        assertTrue(BillingClient.owned.isEmpty())
    }

    @Test
    fun payWithoutProductDetailsShowsError() {
        // Nothing is listed, so there is no product to buy; the click must show the toast "Error"
        // and start nothing.
        val pay = paywall()
        pay.findViewById<View>(R.id.buttonPay).performClick()
        assertEquals("Error", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(pay).nextStartedActivity)
    }

    @Test
    fun linkOpensItsAddressInTheBrowser() {
        val pay = paywall()
        // The link must start ACTION_VIEW on the subscriptions management page rather than an
        // in-app screen.
        pay.findViewById<View>(R.id.pay_url).performClick()
        val intent = shadowOf(pay).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/account/subscriptions", intent.dataString)
    }
}
