/*
 * Drives the app's start as the manifest declares it, under Robolectric. Each test begins with
 * startProcess, which clears androidx.startup's static state and then runs the startup
 * initializers through InitializationProvider. launch resolves an intent against the package
 * manager and builds whichever activity the manifest names for it, so the tests follow the real
 * routing instead of naming classes. The helpers at the bottom (roots, texts, screenTexts,
 * clickText) walk a window's view tree down to its Compose roots and their semantics trees. That
 * lets this and other test files read and click Compose content without a Compose test rule.
 */
package com.elsavik.peepreader.line

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.elsavik.peepreader.line.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.DataBinding
import unnamed.SimpleLayoutBinding

/** The start as the manifest declares it; `-Dshow=true` prints what the first screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A getter, so each access reads the application Robolectric created for the running test
     * instead of one captured when the class was constructed.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test so the initializers run afresh, as they would in a new process.
     */
    @Before
    fun newProcess() = startProcess()

    private fun launch(intent: Intent): Activity {
        // Resolution goes through the manifest's intent filters. The !! fails the test when no
        // activity answers the intent, for example when the launcher or deep-link filter no longer
        // matches.
        val name = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        // Class.forName yields Class<*>. The cast only satisfies buildActivity's type parameter
        // and checks nothing at run time.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(name) as Class<Activity>
        // setup() drives create, start, postCreate, resume and visible, so the returned activity
        // has already run its routing logic.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * The launcher intent reaches a router first. The router binds its layout into R.id.container,
     * starts MainActivity and finishes. Robolectric only records started activities, so the test
     * launches the recorded intent itself.
     */
    @Test
    fun launcherEndsInMainActivityWithItsContent() {
        assertTrue(app is PeepReaderApplication)
        val router = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Checks that the container carries a SimpleLayoutBinding under the R.id.dataBinding tag
        // key, that is, that the router bound its layout and did not only inflate it.
        assertTrue(router.findViewById<View>(R.id.container)!!.getTag(R.id.dataBinding) is SimpleLayoutBinding)
        val next = shadowOf(router).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(router.isFinishing)
        val main = launch(next)
        // Compose content settles through main-looper work, so the looper is drained before the
        // semantics tree is read.
        ShadowLooper.idleMainLooper()
        val texts = screenTexts(main)
        // Run with -Dshow=true to print the first screen's texts, joined with " | ".
        if (System.getProperty("show") == "true") println("First screen: " + texts.joinToString(" | "))
        assertTrue(texts.contains(app.getString(R.string.app_name)))
    }

    @Test
    fun deepLinkPathWinsOverClickAction() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("peepreaderline://mail/contact"))
            .putExtra("click_action", "/premium")
        val router = launch(intent) as FragmentActivity
        val args = router.supportFragmentManager.findFragmentById(R.id.container)!!.requireArguments()
        assertEquals("/contact", args.getString("path"))
        // Same router class, but ACTION_MAIN with no data, so the click_action extra is the only
        // path left.
        val fromPush = launch(Intent(Intent.ACTION_MAIN).setClassName(app, router.javaClass.name)
            .putExtra("click_action", "/premium")) as FragmentActivity
        assertEquals("/premium", fromPush.supportFragmentManager.findFragmentById(R.id.container)!!
            .requireArguments().getString("path"))
    }

    @Test
    fun layoutWithAnotherLayoutsTagIsReported() {
        val parent = FrameLayout(app)
        LayoutInflater.from(app).inflate(R.layout.fragment_router, parent, true)
        val error = assertThrows(IllegalArgumentException::class.java) {
            DataBinding.bindToAddedViews(parent, 0, R.layout.activity_router)
        }
        // Pins the whole message, including the tag value read off the inflated view,
        // layout/fragment_router_0.
        assertEquals("The tag for activity_router is invalid. Received: layout/fragment_router_0", error.message)
    }
}

/**
 * The process start: Android creates the manifest's providers, whose InitializationProvider runs the
 * startup initializers; Robolectric leaves that to the test. androidx.startup keeps its runs in a
 * per-process static, which a new start clears.
 */
fun startProcess() {
    // sInstance is private, so reflection sets it to null. The provider below then builds a new
    // AppInitializer instead of reusing the previous test's instance.
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    val app = RuntimeEnvironment.getApplication()
    // Creates the provider under the authority the manifest gives it, the package name plus
    // .androidx-startup. Its onCreate runs the initializers named in its meta-data.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    // Initializers that post work to the main looper finish here, before any test code runs.
    ShadowLooper.idleMainLooper()
}

/**
 * Depth-first walk that collects every view implementing RootForTest (the views that host Compose
 * content), however deep they sit in ViewGroups. Other leaves contribute nothing.
 */
private fun roots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Pre-order: a node's own Text values come before its children's, so texts appear in tree order. A
 * node without a Text property adds nothing because of orEmpty.
 */
private fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

/** The texts that the activity's Compose content shows. */
fun screenTexts(activity: Activity): List<String> =
    roots(activity.window.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }

/** Clicks the first clickable Compose node in the window of [decorView] that holds [text]. */
fun clickText(decorView: View, text: String) {
    // Flattens the unmerged tree, parent before children. texts(it) includes descendants' texts,
    // so a clickable node matches through a label in a child. first picks the outermost match and
    // throws NoSuchElementException when nothing matches.
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    roots(decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
        .first { SemanticsActions.OnClick in it.config && text in texts(it) }
        .config[SemanticsActions.OnClick].action!!.invoke()
}
