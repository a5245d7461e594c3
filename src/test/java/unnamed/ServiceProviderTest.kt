/*
 * Checks the objects handed out by the app's provider container, which is reached through
 * ComponentLocator with ComponentKey. One test starts FirebaseInitializer through
 * androidx.startup, gets the purchase manager and forces it to use Purchases, then checks the
 * shared RevenueCat configuration. The other opens the database and checks its file name and that
 * the DAO provider returns the database's own DAO.
 */
package unnamed

import androidx.startup.AppInitializer
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.infra.db.PeepReaderDatabase
import com.elsavik.peepreader.line.startup.FirebaseInitializer
import com.revenuecat.purchases.EntitlementVerificationMode
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceProviderTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val container get() = ComponentLocator.locate(app, ComponentKey::class.java) as ProviderContainer

    @Test
    fun purchaseManagerConfiguresRevenueCatBeforeUsingIt() {
        // The start runs FirebaseInitializer before RevenueCatInitializer asks for the manager.
        AppInitializer.getInstance(app).initializeComponent(FirebaseInitializer::class.java)
        val manager = container.purchaseManagerProvider.get() as PurchaseManager
        // Any call awaits the Purchases instance the manager took from its Lazy.
        runBlocking { manager.fetchOfferings() }

        assertTrue(Purchases.isConfigured)
        val purchases = Purchases.sharedInstance
        // The provider and the SDK's shared instance must be the same object, so only one
        // configuration exists.
        assertSame(container.purchasesProvider.get(), purchases)
        assertEquals(app.getString(R.string.revenue_cat__public_api_key), purchases.configuration.apiKey)
        assertEquals(EntitlementVerificationMode.INFORMATIONAL, purchases.configuration.verificationMode)
        assertSame(manager, purchases.updatedCustomerInfoListener)
        // Asking the provider again must return the same manager.
        assertSame(manager, container.purchaseManagerProvider.get())
    }

    @Test
    fun databaseProviderOpensPeepReaderDb() {
        val db = container.databaseProvider.get() as PeepReaderDatabase
        // Room opens the database file lazily. Asking for the writable database creates
        // peep_reader.db, so that exists() can pass.
        db.openHelper.writableDatabase

        assertEquals("peep_reader.db", db.openHelper.databaseName)
        assertTrue(app.getDatabasePath("peep_reader.db").exists())
        assertSame(db.chatDao(), container.chatDaoProvider.get())
    }
}
