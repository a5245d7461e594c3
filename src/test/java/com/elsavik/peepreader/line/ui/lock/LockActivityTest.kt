/*
 * Checks the app lock that may appear when the app comes back from the background: LockActivity
 * starts only when the lock setting is on and the subscription is paid. Each test starts a fresh
 * process, makes biometrics available and installs a one-package test catalogue as unpaid.
 * backgroundAndReturn runs MainActivity through stop and restart, and settle catches any start the
 * observer makes. The lock screen is then built from that intent and answered through
 * Robolectric's biometric prompt shadow.
 */
package com.elsavik.peepreader.line.ui.lock

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import com.elsavik.peepreader.line.PeepReaderApplication
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.ui.main.MainActivity
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLooper
import unnamed.PurchaseManager
import unnamed.StorageRepository
import java.util.concurrent.TimeUnit
import com.elsavik.peepreader.line.startProcess
import com.elsavik.peepreader.line.clickText

@RunWith(RobolectricTestRunner::class)
class LockActivityTest {
    /**
     * The cast exposes the app's container, through which the tests reach the same storage
     * repository and purchase manager the app uses.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PeepReaderApplication
    private val pkg = Package("monthly", PackageType.MONTHLY, StoreProduct("monthly.product", "Monthly", Price("¥300", 300_000_000, "JPY")), "default")

    @Before
    fun start() {
        // The manifest's startup initializers, as the start runs them: Firebase for the purchase chain,
        // the process lifecycle for the background.
        startProcess()
        // Makes the shadow BiometricManager report that authentication is available.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        Purchases.setCatalogueForTesting(listOf(pkg))
        Purchases.setPaidForTesting(false)
    }

    private fun setLock(enabled: Boolean) = (app.container.storageRepositoryProvider.get() as StorageRepository).setLockEnabled(enabled)

    private fun buyPremium() {
        // purchaseSubscription suspends, so runBlocking waits for it. The Activity passed in is
        // built but never set up.
        Purchases.setPaidForTesting(true)
        runBlocking {
            (app.container.purchaseManagerProvider.get() as PurchaseManager)
                .purchaseSubscription(Robolectric.buildActivity(Activity::class.java).get(), pkg)
        }
    }

    /** The observer decides on the main dispatcher after loading the features on IO. */
    private fun settle(): Intent? {
        // Polls up to 300 times, 10 ms apart, about three seconds. peek leaves an intent in place;
        // once one appears, nextStartedActivity consumes it so the following settle starts clean.
        repeat(300) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
            if (shadowOf(app).peekNextStartedActivity() != null) return shadowOf(app).nextStartedActivity
        }
        // When nothing was started, this is null, which the callers read as no lock.
        return shadowOf(app).nextStartedActivity
    }

    /** Starts MainActivity with nothing locked, sends the app to the background and brings it back. */
    private fun backgroundAndReturn(prepare: () -> Unit): Intent? {
        val main: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Nothing may start on the first launch, before the app has been in the background.
        assertNull(settle())
        prepare()
        // The process lifecycle reports the stop only after a short delay, so the main looper is
        // advanced a full second before the return.
        main.pause().stop()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        main.restart().start().resume()
        return settle().also {
            // The activity is torn down and the looper advanced again, so the process lifecycle
            // does not carry this run's state into a later call in the same test.
            main.pause().stop().destroy()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
    }

    @Test
    fun returningFromBackgroundWithLockOnShowsLockScreenUntilAuthenticated() {
        val started = backgroundAndReturn { setLock(true); buyPremium() }
        assertEquals(LockActivity::class.java.name, started?.component?.className)

        // The prompt shows on resume; cancelling it leaves the screen locked.
        val lock = Robolectric.buildActivity(LockActivity::class.java, started).setup().get()
        ShadowLooper.idleMainLooper()
        // A user cancel comes back as an error, and the lock screen must stay up.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel")
        ShadowLooper.idleMainLooper()
        assertFalse(lock.isFinishing)

        // The unlock button shows the device-credential prompt; success finishes the lock screen.
        click(lock, lock.getString(R.string.app_lock__unlock_button))
        ShadowLooper.idleMainLooper()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        ShadowLooper.idleMainLooper()
        assertTrue(lock.isFinishing)
    }

    private fun click(activity: Activity, text: String) = clickText(activity.window.decorView, text)

    @Test
    fun lockOffOrUnpaidNeverLocks() {
        assertNull(backgroundAndReturn { setLock(true) })
        assertNull(backgroundAndReturn { setLock(false); buyPremium() })
    }
}
