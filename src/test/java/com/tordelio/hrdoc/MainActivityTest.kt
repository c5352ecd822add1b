/*
 * Checks the app's state at launch. The Account tab shows only the sign-in instructions and
 * button. While signed out, the Routing and Upload tabs each open and then show a Sign-In Required
 * dialog, whose positive button returns to the Account tab.
 */
package com.tordelio.hrdoc

import android.content.DialogInterface
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun opensSignedOutOnAccountAndEachOtherTabSendsBackToSignIn() {
        val app = AppUnderTest.start()
        val activity = app.activity
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.acct_layout_instructions).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.sign_in_button).visibility)
        for (id in listOf(R.id.acct_first_name_text, R.id.acct_last_name_text, R.id.acct_email_text, R.id.acct_signout_btn)) {
            assertEquals(View.GONE, activity.findViewById<View>(id).visibility)
        }

        for (tab in listOf(R.id.navigation_routing, R.id.navigation_upload)) {
            app.openTab(tab)
            // The tab's destination is reached first; the dialog is raised on it rather than
            // blocking the navigation.
            assertEquals(tab, app.navController.currentDestination?.id)
            assertEquals("Sign-In Required", app.dialogTitle())
            app.clickDialogButton(DialogInterface.BUTTON_POSITIVE)
            assertEquals(R.id.navigation_account, app.navController.currentDestination?.id)
        }
    }
}
