/*
 * Checks the launcher screen: the manifest's launch intent must name WelcomeActivity, whose layout
 * holds three image views. Once started, it must forward to MainActivity when owned has a
 * "premium_access" purchase, and to ActPay in every other case. Tests fill BillingClient.owned
 * before each launch and read which activity was started.
 */
package com.mibero.pennywisemod.ui

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.mibero.pennywisemod.App
import com.mibero.pennywisemod.R
import com.mibero.pennywisemod.ui.main.MainActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    /**
     * owned lives on BillingClient across tests, so it starts empty here.
     */
    @Before
    fun nothingOwned() = BillingClient.owned.clear()

    private fun launch(): WelcomeActivity {
        val app = RuntimeEnvironment.getApplication()
        // Launching from the real launch intent makes every test also confirm that the manifest
        // names WelcomeActivity as the launcher.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(WelcomeActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
    }

    private fun screenAfterWelcome(vararg owned: Purchase): String {
        BillingClient.owned.clear()
        BillingClient.owned.addAll(owned)
        // nextStartedActivity is the intent WelcomeActivity started during setup, and its class
        // name tells which screen follows.
        return shadowOf(launch()).nextStartedActivity.component!!.className
    }

    @Test
    fun launcherShowsTheWelcomeScreenUnderTheApp() {
        val welcome = launch()
        assertTrue(welcome.application is App)
        for (id in listOf(R.id.welcome_ellipse_blue, R.id.welcome_ellipse_pink, R.id.welcome_ellipse_green)) {
            assertTrue(welcome.findViewById<View>(id) is AppCompatImageView)
        }
    }

    @Test
    fun ownedPremiumAccessLeadsToMainAndAnythingElseToThePaywall() {
        // No purchases, then only "coins", both lead to the paywall; "coins" plus "premium_access"
        // leads to MainActivity, so other products neither unlock nor block access.
        assertEquals(ActPay::class.java.name, screenAfterWelcome())
        assertEquals(ActPay::class.java.name, screenAfterWelcome(Purchase("coins", "a")))
        assertEquals(MainActivity::class.java.name, screenAfterWelcome(Purchase("coins", "a"), Purchase("premium_access", "b")))
    }
}
