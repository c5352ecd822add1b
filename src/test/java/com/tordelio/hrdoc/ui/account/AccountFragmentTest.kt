/*
 * Drives sign-in on the Account tab against the Portal rule's server, whose data folder holds
 * CLERK's Onboarding and Payroll folders. AppUnderTest.signIn fakes the sign-in answer. The app
 * then loads the clerk's folders over HTTP on another thread, so the tests poll with idleUntil.
 * The tests cover a known clerk, signing out, an unknown email, an unreachable server and a
 * cancelled sign-in.
 */
package com.tordelio.hrdoc.ui.account

import android.view.View
import com.tordelio.hrdoc.AppUnderTest
import com.tordelio.hrdoc.AppUnderTest.Companion.idleUntil
import com.tordelio.hrdoc.CLERK
import com.tordelio.hrdoc.Portal
import com.tordelio.hrdoc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {
    @get:Rule
    val portal = Portal()

    /**
     * Signed in, the name, email and sign-out views show and the instructions and sign-in button
     * are gone; signed out, the reverse holds.
     */
    private fun AppUnderTest.assertSignedIn(signedIn: Boolean) {
        val (shown, hidden) = if (signedIn) View.VISIBLE to View.GONE else View.GONE to View.VISIBLE
        for (id in listOf(R.id.acct_first_name_text, R.id.acct_last_name_text, R.id.acct_email_text, R.id.acct_signout_btn)) {
            assertEquals(shown, visibility(id))
        }
        assertEquals(hidden, visibility(R.id.acct_layout_instructions))
        assertEquals(hidden, visibility(R.id.sign_in_button))
    }

    @Test
    fun signingInShowsTheAccountAndItsUploadFolderAndSigningOutReturns() {
        val app = AppUnderTest.start()
        app.signIn(CLERK)

        // The first folder loaded is the clerk's own, whose name and id are both the email.
        idleUntil { app.text(R.id.upload_path_text) == CLERK }
        assertEquals(CLERK, app.activity.globalDataViewModel.currentFolder.value?.currentFolderId)
        // Back on the Account tab from another one, the clerk is still signed in.
        app.openTab(R.id.navigation_routing)
        app.openTab(R.id.navigation_account)
        app.assertSignedIn(true)
        assertEquals("Ada", app.text(R.id.acct_first_name_text))
        assertEquals("Lovelace", app.text(R.id.acct_last_name_text))
        assertEquals(CLERK, app.text(R.id.acct_email_text))

        app.view<View>(R.id.acct_signout_btn).performClick()
        idleUntil { app.visibility(R.id.sign_in_button) == View.VISIBLE }
        // Opening Upload after signing out raises the Sign-In Required dialog, which is dismissed
        // here before returning.
        app.openTab(R.id.navigation_upload)
        app.dismissDialog()
        app.openTab(R.id.navigation_account)
        app.assertSignedIn(false)
        assertNull(app.activity.globalDataViewModel.googleAccount.value)
    }

    @Test
    fun anEmailThePortalDoesNotKnowShowsTheError() {
        val app = AppUnderTest.start()
        // No folder of that name exists under the data folder, so the server answers 404 and the
        // app shows the reason after its prefix.
        app.signIn("stranger@example.com")

        idleUntil { app.snackbarText() != null }
        assertEquals("Error while loading available folders:Not Found", app.snackbarText())
        assertNull(app.activity.globalDataViewModel.currentFolder.value)
    }

    @Test
    fun anUnreachablePortalShowsTheErrorAndHidesTheSpinner() {
        val app = AppUnderTest.start()
        // The server is stopped before sign-in, so the very first folder request fails to connect.
        portal.goOffline()
        app.signIn(CLERK)

        idleUntil { app.snackbarText() != null }
        assertTrue(app.snackbarText()!!.startsWith("Error while loading available folders:Failed to connect"))
        assertEquals(View.GONE, app.visibility(R.id.acc_loading_spinner))
        assertNull(app.activity.globalDataViewModel.currentFolder.value)
    }

    @Test
    fun aCancelledSignInStaysSignedOut() {
        val app = AppUnderTest.start()
        app.signIn(null)

        app.assertSignedIn(false)
        assertNull(app.activity.globalDataViewModel.googleAccount.value)
    }
}
