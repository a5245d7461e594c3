/*
 * Builds AboutActivity after a fresh start and checks its first list row and the switch that taps
 * on the version row flip. Every emission of the view model's subscriptionStateData is recorded in
 * states, so a test can assert both when the switch changes and that it never did. tapVersion
 * clicks the first row and drains the main looper after each click, so each tap is handled before
 * the next. The @After hook resets the Purchases test state that the subscriber test changes.
 */
package com.elsavik.peepreader.line.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.ui.about.AboutActivity
import com.elsavik.peepreader.line.ui.about.AboutViewModel
import com.elsavik.peepreader.line.startProcess
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import state.SubscriptionState

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    /**
     * Properties initialise in order when the class is constructed: startProcess runs first, then
     * the activity is built and set up, and list, viewModel and states below depend on it.
     */
    private val activity = startProcess().let { Robolectric.buildActivity(
        AboutActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AboutActivity::class.java)
    ).setup().get() }
    private val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
    /**
     * Asks the container fragment's store, so the instance is the one the fragment itself holds
     * once it has created it.
     */
    private val viewModel = ViewModelProvider(activity.supportFragmentManager.findFragmentById(R.id.container)!!)[AboutViewModel::class.java]
    /**
     * observeForever needs no lifecycle owner and records every value set after registration.
     */
    private val states = mutableListOf<SubscriptionState>().also { viewModel.subscriptionStateData.observeForever { s -> it += s } }

    private fun tapVersion(times: Int) = repeat(times) {
        list.getChildAt(0)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun unpaid() {
        Purchases.setPaidForTesting(false)
        Purchases.setCatalogueForTesting(null)
    }

    @Test
    fun showsTheAppsNameAndVersionAndUnpaidTapsLeaveTheSwitchAlone() {
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        val first = list.getChildAt(0)!!
        assertEquals("Peep Reader", first.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("Version $version", first.findViewById<TextView>(R.id.summary)!!.text.toString())
        tapVersion(100)
        assertTrue(states.isEmpty())
    }

    @Test
    fun subscriberTapsTurnTheSwitchOnAtFiftyAndOffAtOneHundred() {
        val monthly = Package("monthly", PackageType.MONTHLY, StoreProduct("monthly", "Monthly", Price("¥300", 300_000_000, "JPY")), "default")
        Purchases.setCatalogueForTesting(listOf(monthly))
        Purchases.setPaidForTesting(true)
        // The callbacks are empty because the test reads the outcome from states, not from the
        // purchase call.
        Purchases.sharedInstance.purchase(PurchaseParams.Builder(activity, monthly).build(), { _, _ -> }, { _, _ -> })
        tapVersion(49)
        assertTrue(states.isEmpty())
        tapVersion(1)
        assertEquals(listOf(SubscriptionState(true)), states)
        tapVersion(50)
        assertEquals(listOf(SubscriptionState(true), SubscriptionState(false)), states)
    }
}
