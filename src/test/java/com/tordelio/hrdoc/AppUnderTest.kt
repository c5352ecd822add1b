package com.tordelio.hrdoc

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The app as a user starts it: MainActivity in Robolectric, with helpers to drive and wait on it. */
class AppUnderTest(val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()

    val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController

    fun openTab(id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = id
        idle()
    }

    fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    fun dialogTitle(): String? = dialog().takeIf { it.isShowing }?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    fun dismissDialog() = dialog().dismiss().also { idle() }

    fun clickDialogButton(which: Int) {
        dialog().getButton(which).performClick()
        idle()
    }

    companion object {
        fun start(): AppUnderTest = AppUnderTest(Robolectric.buildActivity(MainActivity::class.java).setup()).also { idle() }

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Idles the main looper until [done] holds, for work that OkHttp does on another thread. */
        fun idleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!done()) {
                assertTrue("timed out", System.currentTimeMillis() < end)
                idle()
                Thread.sleep(10)
            }
        }
    }
}
