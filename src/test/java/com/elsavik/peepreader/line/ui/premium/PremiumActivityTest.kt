/*
 * Drives the premium purchase screen under Robolectric against a test catalogue of three plans. It
 * reads and clicks the screen's Compose content through its semantics tree. Before each test, the
 * catalogue and the paid flag are set on Purchases and the process is started. Each test then
 * opens the activity and waits for the plans to load before it clicks anything, because a click
 * made earlier would find no node. Results are awaited by polling the screen's texts while the
 * main looper is idled.
 */
package com.elsavik.peepreader.line.ui.premium

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.elsavik.peepreader.line.screenTexts
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import com.elsavik.peepreader.line.startProcess

@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {

    /**
     * Builds a package whose product id is the package id plus ".product". The price goes in as
     * micros, so 300 yen becomes 300_000_000.
     */
    private fun pkg(id: String, type: PackageType, title: String, yen: Long, offering: String) =
        Package(id, type, StoreProduct("$id.product", title, Price("¥$yen", yen * 1_000_000, "JPY")), offering)

    @Before
    fun catalogue() {
        // The first offering is the current one, whose plans are recommended; the lifetime plan
        // ranks higher but is not recommended.
        Purchases.setCatalogueForTesting(
            listOf(
                pkg("monthly", PackageType.MONTHLY, "Monthly", 300, "default"),
                pkg("annual", PackageType.ANNUAL, "Yearly", 3000, "default"),
                pkg("lifetime", PackageType.LIFETIME, "Lifetime", 9000, "legacy"),
            )
        )
        // Unpaid by default, so a purchase fails unless a test sets this to true before start().
        Purchases.setPaidForTesting(false)
        startProcess()
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        // Collects the Compose hosts under the decor view, depth first. A view that is a
        // RootForTest is taken whole, without looking inside it.
        fun roots(view: View): List<RootForTest> = when (view) {
            is RootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Flattens each host's unmerged tree, so a button and the text nodes inside it appear as
        // separate entries.
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * Gathers the texts of this node and all its descendants. In the unmerged tree a clickable
     * node usually holds no Text of its own, only its children do.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun click(activity: Activity, text: String) {
        // Takes the first clickable node whose subtree shows the text and runs its click action
        // directly. It throws if no such node exists.
        nodes(activity).first { SemanticsActions.OnClick in it.config && text in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and idling the main looper each round. If the text
     * never shows, it fails with the screen's texts as the message. Otherwise it returns the texts
     * in which the text was found.
     */
    private fun waitFor(activity: Activity, text: String): List<String> {
        var texts = screenTexts(activity)
        for (i in 0 until 500) {
            if (text in texts) break
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
            texts = screenTexts(activity)
        }
        assertTrue(texts.toString(), text in texts)
        return texts
    }

    private fun start(): Activity =
        Robolectric.buildActivity(PremiumActivity::class.java).setup().get().also { waitFor(it, "Yearly") }

    @Test
    fun plansShowWithTheRecommendedOneSelected() {
        val activity = start()
        assertTrue(screenTexts(activity).containsAll(listOf("Monthly", "Yearly", "Lifetime", "Recommended")))
        // Exactly one node may be marked selected, and its texts must include "Yearly".
        val selected = nodes(activity).filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
        assertTrue(selected.flatMap { it.texts() }.toString(), selected.single().texts().contains("Yearly"))
    }

    @Test
    fun unpaidPurchaseEndsWithoutPremiumAndShowsItsError() {
        val activity = start()
        click(activity, "Subscribe")
        // With the store unpaid, the purchase ends in the error text and the plan never becomes
        // current.
        val texts = waitFor(activity, "The purchase did not complete.")
        assertFalse(texts.toString(), "Current plan" in texts)
    }

    @Test
    fun paidPurchaseMakesPremiumActive() {
        // Once the only plan is current, no plan is left to preselect.
        Purchases.setCatalogueForTesting(listOf(pkg("annual", PackageType.ANNUAL, "Yearly", 3000, "default")))
        Purchases.setPaidForTesting(true)
        val activity = start()
        click(activity, "Subscribe")
        val texts = waitFor(activity, "Current plan")
        assertFalse(texts.toString(), "The purchase did not complete." in texts)
        val prefs = activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)
        // A completed purchase leaves an order id in the default preferences file, which is named
        // after the package plus "_preferences".
        assertNotNull(prefs.getString("latest_order_id", null))
    }

    @Test
    fun restoreRestoresInsteadOfBuying() {
        // With the store paid, a purchase would make the plan current; a restore finds nothing.
        Purchases.setPaidForTesting(true)
        val activity = start()
        click(activity, "Restore purchases")
        // A restore must show its own message rather than complete a purchase, even though a
        // purchase would succeed here.
        val texts = waitFor(activity, "There was no purchase to restore.")
        assertFalse(texts.toString(), "Current plan" in texts)
    }
}
