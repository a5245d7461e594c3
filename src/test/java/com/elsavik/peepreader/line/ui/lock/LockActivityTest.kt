package com.elsavik.peepreader.line.ui.lock

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.elsavik.peepreader.line.PeepReaderApplication
import com.elsavik.peepreader.line.ui.main.MainActivity
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowLooper
import unnamed.LockScreenLifecycleObserver
import unnamed.PurchaseManager
import unnamed.StorageRepository
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LockActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as PeepReaderApplication
    private val pkg = Package("monthly", PackageType.MONTHLY, StoreProduct("monthly.product", "Monthly", Price("¥300", 300_000_000, "JPY")), "default")

    @Before
    fun start() {
        // The manifest's startup initializers, as the start runs them: Firebase for the purchase chain,
        // the process lifecycle for the background.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        Purchases.setCatalogueForTesting(listOf(pkg))
        Purchases.setPaidForTesting(false)
    }

    private fun setLock(enabled: Boolean) = (app.container.storageRepositoryProvider.get() as StorageRepository).setLockEnabled(enabled)

    private fun buyPremium() {
        Purchases.setPaidForTesting(true)
        runBlocking {
            (app.container.purchaseManagerProvider.get() as PurchaseManager)
                .purchaseSubscription(Robolectric.buildActivity(Activity::class.java).get(), pkg)
        }
    }

    /** The observer decides on the main dispatcher after loading the features on IO. */
    private fun settle(): Intent? {
        repeat(30) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
        return shadowOf(app).nextStartedActivity
    }

    /** Starts MainActivity with nothing locked, sends the app to the background and brings it back. */
    private fun backgroundAndReturn(prepare: () -> Unit): Intent? {
        val main: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNull(settle())
        prepare()
        main.pause().stop()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        main.restart().start().resume()
        return settle().also {
            main.pause().stop().destroy()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
    }

    @Test
    fun returningFromBackgroundWithLockOnShowsLockScreen() {
        val started = backgroundAndReturn { setLock(true); buyPremium() }
        assertEquals(LockScreenLifecycleObserver.LOCK_ACTIVITY, started?.component?.className)
    }

    @Test
    fun lockOffOrUnpaidNeverLocks() {
        assertNull(backgroundAndReturn { setLock(true) })
        assertNull(backgroundAndReturn { setLock(false); buyPremium() })
    }
}
