/*
 * Checks what the startup initializers leave behind after startProcess. All seven are marked as
 * eagerly initialized, and their effects show up in AppRegistry, Timber's forest, the component
 * container, remote config and the JobScheduler. tearDown resets the shared state the initializers
 * touch, the published remote-config values and the planted Timber trees, so one test's start does
 * not leak into the next.
 */
package com.elsavik.peepreader.line.startup

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import androidx.startup.AppInitializer
import com.elsavik.peepreader.line.startProcess
import com.google.firebase.remoteconfig.RemoteConfigBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import p7.RemoteConfigClient
import timber.log.Timber
import unnamed.AppRegistry
import unnamed.ClockProvider
import unnamed.ComponentKey
import unnamed.ComponentLocator
import unnamed.ConfigService
import unnamed.ConfigServiceProvider
import unnamed.ProviderContainer
import unnamed.SearchParserTree

/** The app's start runs the initializers that the manifest's InitializationProvider names. */
@RunWith(RobolectricTestRunner::class)
class StartupInitializersTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Fetched on each call instead of held in a field: the tests run startProcess inside the test
     * body, after fields are initialised.
     */
    private fun config(): ConfigService =
        (AppRegistry.getInstance().get(ConfigServiceProvider::class.java) as ConfigServiceProvider).configService()

    @After
    fun tearDown() {
        // Publishes an empty map for the package, so values a test published are not served to the
        // next test's start.
        RemoteConfigBackend.publish(app.packageName, emptyMap())
        // Trees planted at start stay in Timber's static forest until uprooted.
        Timber.uprootAll()
    }

    @Test
    fun startRunsAllSevenInitializers() {
        startProcess()
        // isEagerlyInitialized reports only initializers the provider ran at start, not ones
        // reached later through initializeComponent.
        val startup = AppInitializer.getInstance(app)
        listOf(
            FirebaseInitializer::class.java, TimberInitializer::class.java, RevenueCatInitializer::class.java,
            RemoteConfigInitializer::class.java, TrustedTimeInitializer::class.java,
            WorkManagerRecoveryInitializer::class.java, MobileAdsInitializer::class.java,
        ).forEach { assertTrue(it.simpleName, startup.isEagerlyInitialized(it)) }
        assertNotNull(AppRegistry.getInstance().options.projectId)
        assertTrue(Timber.forest().any { it is SearchParserTree })
        val container = ComponentLocator.locate(app, ComponentKey::class.java) as ProviderContainer
        val clock = container.clockProviderProvider.get() as ClockProvider
        assertNotNull(clock.client)
    }

    @Test
    fun remoteConfigServesTheXmlDefaultsUntilFetchedValuesAreActivated() {
        RemoteConfigBackend.publish(app.packageName, mapOf("reward_duration_minutes" to "120"))
        startProcess()
        val deadline = System.currentTimeMillis() + 5_000
        while (config().getLong("reward_duration_minutes") != 120L && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        assertEquals(120L, config().getLong("reward_duration_minutes"))
        // The keys the fetch did not send keep their defaults from res/xml/remote_config_defaults.xml.
        assertEquals(100L, config().getLong("native_ad_show_rate"))
        assertFalse(config().getBoolean("developer_mode_enabled"))
        val client = RemoteConfigClient(config())
        // RemoteConfigClient reads its flags from the same service, and with these values all
        // three report true.
        assertTrue(client.paywallEnabled && client.isPhotoTargetEnabled() && client.isUpdatedDialogEnabled())
    }

    @Test
    fun workManagerRecoveryCancelsOnlyWorkManagerJobs() {
        val scheduler = app.getSystemService(JobScheduler::class.java)!!
        // A 60-second minimum latency keeps both jobs pending instead of letting them run at once.
        fun job(id: Int, service: String) = JobInfo.Builder(id, ComponentName(app.packageName, service))
            .setMinimumLatency(60_000).build()
        scheduler.schedule(job(1, "androidx.work.impl.background.systemjob.SystemJobService"))
        scheduler.schedule(job(2, "com.elsavik.peepreader.line.OtherJobService"))
        startProcess()
        assertEquals(listOf(2), scheduler.allPendingJobs.map { it.id })
    }
}
