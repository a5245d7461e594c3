/*
 * Runs the mediation adapters under the stubbed host classes and records every callback as one
 * line of text in reports. Each test may register a unit with LorlevikAdService, makes adapters by
 * class name and loads ads with a server parameter. It then idles the main looper, so that
 * callbacks queued there run before the recorded lines are compared.
 */
package jp.lorlevik.mediation.gma

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import jp.lorlevik.fluctsdk.LorlevikAdService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Google Mobile Ads' part, as the host of the adapters: each adapter made by its class name,
 * initialized, then asked for a banner and an interstitial of a unit that the ad server serves,
 * and for a banner with a bad `parameter`. `-Dshow=true` prints what the callbacks report.
 */
@RunWith(RobolectricTestRunner::class)
class MediationHostTest {
    /**
     * Every Load of a test adds to this list. JUnit makes a new test object for each test, so each
     * test starts with an empty list.
     */
    private val reports = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Adapter class names paired with the comma-separated parameter that each gets. The tests
     * below expect a lone "1000" to be rejected with INVALID_SERVER_PARAMETER. They expect
     * "1000,9999" to fail with NO_ADS when no such unit was added.
     */
    private val adapters = listOf("LorlevikMediationAdapter" to "1000,2000",
        "LorlevikMediationAdapterOptimizer" to "1000,2000,3000", "LorlevikMediationAdapterStarter" to "1000,2000,3000")

    @Test
    fun hostLoadsABannerAndAnInterstitialThroughEachAdapter() {
        // Every parameter in adapters starts with this pair, and the loads that are expected to
        // succeed depend on it.
        LorlevikAdService.addUnit("1000", "2000")
        for ((name, parameter) in adapters) {
            val adapter = adapter(name)
            adapter.initialize(activity, object : InitializationCompleteCallback {
                override fun onInitializationSucceeded() {
                    reports += "$name: initialized"
                }
            }, listOf(MediationConfiguration(server(parameter))))
            adapter.loadBannerAd(banner(parameter), Load("$name banner"))
            adapter.loadInterstitialAd(MediationInterstitialAdConfiguration(activity, server(parameter)),
                Load<MediationInterstitialAd, MediationInterstitialAdCallback>("$name interstitial"))
            // This runs on the same adapter instance, after a good load. Only this bad-parameter
            // banner is expected to fail.
            adapter.loadBannerAd(banner("1000"), Load("$name banner, parameter \"1000\""))
        }
        // Runs whatever the adapters and stubs posted to the main looper, such as the stub
        // InterstitialAd.load callback. Until then, loads waiting on it have reported nothing.
        shadowOf(Looper.getMainLooper()).idle()
        if (System.getProperty("show") == "true") reports.forEach(::println)

        val expected = adapters.flatMap { (name, _) ->
            listOf("$name: initialized", "$name banner, parameter \"1000\": failed, LorlevikErrorCode: INVALID_SERVER_PARAMETER")
        } + adapters.flatMap { (name, _) ->
            listOf("$name banner: loaded", "$name banner: impression", "$name interstitial: loaded")
        }
        // Both lists are sorted, so the order in which adapters and ad kinds report does not
        // matter; only the lines and how often each occurs are checked. With three adapters that
        // is 3×2 + 3×3 = 15 lines.
        assertEquals(expected.sorted(), reports.sorted())
    }

    @Test
    fun anInterstitialShownAgainFailsToShowAndIsNotReportedAsAFailedLoad() {
        LorlevikAdService.addUnit("1000", "2000")
        for ((name, parameter) in adapters) {
            val load = Load<MediationInterstitialAd, MediationInterstitialAdCallback>(name)
            adapter(name).loadInterstitialAd(MediationInterstitialAdConfiguration(activity, server(parameter)), load)
            shadowOf(Looper.getMainLooper()).idle()
            // load.ad was set by onSuccess during the idle. The second show of the same ad is
            // expected to give "failed to show", not a new "failed" load line.
            repeat(2) { load.ad!!.showAd(activity) }
        }

        val expected = adapters.flatMap { (name, _) -> listOf("loaded", "opened", "closed", "failed to show").map { "$name: $it" } }
        // substringBefore(",") drops the error text after "failed to show". The lists are not
        // sorted here, so each adapter's four events must come in this order.
        assertEquals(expected, reports.map { it.substringBefore(",") })
    }

    @Test
    fun bannerOfAUnitTheServerDoesNotServeFailsWithTheAdaptersError() {
        // The adapter is created without initialize and without addUnit. "1000,9999" is expected
        // to give NO_ADS.
        LorlevikMediationAdapter::class.java.getDeclaredConstructor().newInstance().loadBannerAd(banner("1000,9999"), Load("banner"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("banner: failed, LorlevikErrorCode: NO_ADS"), reports)
    }

    /**
     * A missing class throws ClassNotFoundException, and the cast throws if the class is not an
     * Adapter.
     */
    private fun adapter(name: String) =
        Class.forName("jp.lorlevik.mediation.gma.$name").getDeclaredConstructor().newInstance() as Adapter

    /**
     * The server bundle holds the adapter's setting under the key "parameter", as the mediation
     * configurations carry it.
     */
    private fun server(parameter: String) = Bundle().apply { putString("parameter", parameter) }

    private fun banner(parameter: String) = MediationBannerAdConfiguration(activity, server(parameter), AdSize(320, 50))

    /** The host's callbacks for one load: what the adapter reports, then the loaded ad's events. */
    private inner class Load<A, C>(private val what: String) :
        MediationAdLoadCallback<A, C>, MediationBannerAdCallback, MediationInterstitialAdCallback {
        // Set by onSuccess and left null when the load fails, so load.ad!! throws for a failed
        // load.
        var ad: A? = null

        // Returns itself as the event callback, so the loaded ad's later events are recorded under
        // the same prefix. The unchecked cast holds because Load implements both the banner and
        // the interstitial callback interface, whichever C is.
        @Suppress("UNCHECKED_CAST")
        override fun onSuccess(ad: A): C = (this as C).also { this.ad = ad; reports += "$what: loaded" }

        override fun onFailure(error: String) {
            reports += "$what: failed, $error"
        }

        override fun reportAdImpression() {
            reports += "$what: impression"
        }

        override fun reportAdClicked() {
            reports += "$what: clicked"
        }

        override fun onAdLeftApplication() {
            reports += "$what: left the application"
        }

        override fun onAdOpened() {
            reports += "$what: opened"
        }

        override fun onAdClosed() {
            reports += "$what: closed"
        }

        override fun onAdFailedToShow(error: String) {
            reports += "$what: failed to show, $error"
        }
    }
}
