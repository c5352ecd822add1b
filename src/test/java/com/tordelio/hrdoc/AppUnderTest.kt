package com.tordelio.hrdoc

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.auth.api.signin.internal.Storage
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpServer
import HrPortalStub
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Files

/**
 * The Portal rule gives only this email a folder, holding Onboarding and Payroll. For any other
 * email the stub answers 404.
 */
const val CLERK = "clerk@example.com"

/** The app as a user starts it: MainActivity in Robolectric, with helpers to drive and wait on it. */
class AppUnderTest(val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()

    val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    fun text(id: Int) = view<TextView>(id).text.toString()

    fun visibility(id: Int) = view<View>(id).visibility

    fun openTab(id: Int) {
        // Setting the selected id behaves as a tap, so navigation runs.
        view<BottomNavigationView>(R.id.nav_view).selectedItemId = id
        idle()
    }

    /**
     * Fails when no dialog has been shown yet.
     */
    fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * null where the latest dialog has already been dismissed.
     */
    fun dialogTitle(): String? = dialog().takeIf { it.isShowing }?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    fun dismissDialog() = dialog().dismiss().also { idle() }

    fun clickDialogButton(which: Int) {
        dialog().getButton(which).performClick()
        idle()
    }

    /** The text of the Snackbar shown last. */
    fun snackbarText(): String? = texts(activity.window.decorView, com.google.android.material.R.id.snackbar_text).lastOrNull()

    /**
     * Collects matching texts depth-first in child order.
     */
    private fun texts(view: View, id: Int): List<String> = when {
        view.id == id && view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), id) }
        else -> emptyList()
    }

    /** Taps Sign-In and answers the sign-in intent as Google's sign-in service would, keeping the account; null cancels it. */
    fun signIn(email: String?) {
        (view<ViewGroup>(R.id.sign_in_button).getChildAt(0)).performClick()
        // Under Robolectric the tap only records the started intent. Nothing answers it unless
        // this helper does.
        val started = shadowOf(activity).nextStartedActivityForResult
        if (email == null) {
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        } else {
            // The account in the JSON form that play-services-auth stores its signed-in account in.
            val account = GoogleSignInAccount.zab("""{"email":"$email","givenName":"Ada","familyName":"Lovelace",
                "expirationTime":9999999999,"obfuscatedIdentifier":"$email","grantedScopes":[]}""")
            // Google's sign-in activity keeps the account as the last signed-in one, with the options asked for, before it answers.
            val options = started.intent.getBundleExtra("config")?.getParcelable<SignInConfiguration>("config")?.zba()
            zbn.zbc(activity).zbe(options ?: GoogleSignInOptions.DEFAULT_SIGN_IN, account)
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent()
                .putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        }
        // Runs the result callbacks that were posted to the main looper.
        idle()
    }

    companion object {
        fun start(): AppUnderTest {
            // FileProvider keeps its roots in a static cache, which would outlive this test's own folders, and the
            // SnackbarManager singleton would keep an earlier test's Snackbar as the one showing, queueing new ones; the
            // last signed-in account's store and its preferences are singletons too, which would start the app signed in.
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
            Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
            zbn::class.java.getDeclaredField("zbd").apply { isAccessible = true }.set(null, null)
            Storage::class.java.getDeclaredField("zab").apply { isAccessible = true }.set(null, null)
            // setup() runs create, start, postCreate, resume and visible, so the first screen is
            // laid out before the test goes on.
            return AppUnderTest(Robolectric.buildActivity(MainActivity::class.java).setup()).also { idle() }
        }

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Idles the main looper until [done] holds, for work that OkHttp does on another thread. */
        fun idleUntil(done: () -> Boolean) {
            // Fails the test after 10 seconds instead of hanging.
            val end = System.currentTimeMillis() + 10_000
            while (!done()) {
                assertTrue("timed out", System.currentTimeMillis() < end)
                idle()
                // Gives the other thread time to run, so the loop doesn't spin on idle() alone.
                Thread.sleep(10)
            }
        }
    }
}

/** The HR portal stand-in on a data folder of its own, where CLERK may upload to Onboarding and Payroll; the app points at it. */
class Portal : ExternalResource() {
    lateinit var dataDir: File
    private lateinit var server: HttpServer

    /**
     * The stub's folder ids are paths below dataDir, so "$CLERK/Payroll" lives here.
     */
    fun folder(name: String) = File(dataDir, "$CLERK/$name")

    override fun before() {
        dataDir = Files.createTempDirectory("hr-portal").toFile()
        folder("Onboarding").mkdirs()
        folder("Payroll").mkdirs()
        // Port 0 takes a free port, so two runs don't clash.
        server = HrPortalStub.start(0, dataDir.toPath())
        // Cleared in after(), so no later test points at this stopped server.
        System.setProperty("hrdoc.server", "http://127.0.0.1:${server.address.port}")
    }

    /** Stops the portal, so that the app's requests can't connect. */
    fun goOffline() = server.stop(0)

    override fun after() {
        server.stop(0)
        System.clearProperty("hrdoc.server")
        dataDir.deleteRecursively()
    }
}
