/*
 * Covers the Routing tab, which lists the child folders of the clerk's folder from the Portal
 * rule's server. Tapping a row makes that folder the upload target in GlobalDataViewModel and
 * switches to the Upload tab. A missing folder or an unreachable server ends in an error Snackbar.
 */
package com.tordelio.hrdoc.ui.routing

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tordelio.hrdoc.AppUnderTest
import com.tordelio.hrdoc.AppUnderTest.Companion.idleUntil
import com.tordelio.hrdoc.CLERK
import com.tordelio.hrdoc.Portal
import com.tordelio.hrdoc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoutingFragmentTest {
    @get:Rule
    val portal = Portal()

    @Test
    fun listsTheClerksFoldersAndTheTappedOneBecomesTheUploadTarget() {
        val app = AppUnderTest.start()
        app.signIn(CLERK)
        app.openTab(R.id.navigation_routing)

        val list = app.view<RecyclerView>(R.id.routing_folders_list)
        // Both counts are awaited, because the adapter gets its items from the background request
        // and the rows exist only after a layout pass.
        idleUntil { list.adapter?.itemCount == 2 && list.childCount == 2 }
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Onboarding", "Payroll"), rows.map { it.findViewById<TextView>(R.id.folder_name_text).text.toString() })
        // A folder's id is its path below the data folder, so Payroll's id is CLERK/Payroll.
        assertEquals("$CLERK/Payroll", rows[1].findViewById<TextView>(R.id.folder_id_text).text.toString())

        rows[1].performClick()
        AppUnderTest.idle()
        assertEquals(R.id.navigation_upload, app.navController.currentDestination?.id)
        // The Upload tab shows the folder's name, while the model keeps its id.
        assertEquals("Payroll", app.text(R.id.upload_path_text))
        assertEquals("$CLERK/Payroll", app.activity.globalDataViewModel.currentFolder.value?.currentFolderId)
    }

    @Test
    fun aPortalErrorShowsItsSnackbar() {
        val app = AppUnderTest.start()
        app.signIn(CLERK)
        idleUntil { app.activity.globalDataViewModel.currentFolder.value != null }
        // folder("") is CLERK's own folder; with it gone after the first load, the tab's next
        // request gets 404.
        portal.folder("").deleteRecursively()
        app.openTab(R.id.navigation_routing)

        idleUntil { app.snackbarText() != null }
        assertEquals("Error while loading available folders:Not Found", app.snackbarText())
    }

    @Test
    fun anUnreachablePortalShowsTheErrorAndHidesTheSpinner() {
        val app = AppUnderTest.start()
        app.signIn(CLERK)
        idleUntil { app.activity.globalDataViewModel.currentFolder.value != null }
        portal.goOffline()
        app.openTab(R.id.navigation_routing)

        idleUntil { app.snackbarText() != null }
        assertTrue(app.snackbarText()!!.startsWith("Error while loading available folders:Failed to connect"))
        assertEquals(View.GONE, app.visibility(R.id.routing_loading_spinner))
    }
}
