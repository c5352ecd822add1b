/*
 * Exercises the Upload tab end to end: the employee fields, adding photos through
 * CameraCaptureActivity, each document row, Clear, and uploading to the Portal rule's server. Most
 * tests start on Payroll through uploadTabOnPayroll and then call fillEmployee, since adding a
 * document needs the employee filled in. addDocument plays both parts of a capture. It builds the
 * camera screen as its own Robolectric activity from the started intent, and it acts as the camera
 * app by writing a 40 by 20 JPEG into the URI handed over. Documents are read back from
 * GlobalDataViewModel.docs.
 */
package com.tordelio.hrdoc.ui.upload

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.tordelio.hrdoc.AppUnderTest
import com.tordelio.hrdoc.AppUnderTest.Companion.idle
import com.tordelio.hrdoc.AppUnderTest.Companion.idleUntil
import com.tordelio.hrdoc.CLERK
import com.tordelio.hrdoc.CameraCaptureActivity
import com.tordelio.hrdoc.Portal
import com.tordelio.hrdoc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class UploadFragmentTest {
    @get:Rule
    val portal = Portal()

    /** Signs CLERK in and opens the Upload tab on the Payroll folder, picked on the Routing tab. */
    private fun uploadTabOnPayroll(): AppUnderTest {
        val app = AppUnderTest.start()
        app.signIn(CLERK)
        app.openTab(R.id.navigation_routing)
        val list = app.view<RecyclerView>(R.id.routing_folders_list)
        idleUntil { list.childCount == 2 }
        // The server lists child folders sorted by name, so row 1 is Payroll, after Onboarding.
        list.getChildAt(1).performClick()
        idle()
        return app
    }

    private fun AppUnderTest.fillEmployee() {
        view<EditText>(R.id.upload_first_name_text).setText("Ada")
        view<EditText>(R.id.upload_last_name_text).setText("Lovelace")
        view<EditText>(R.id.upload_ssn_text).setText("1234")
        idle()
    }

    /**
     * Width and height of the bitmap an ImageView shows; the cast fails on any drawable that is
     * not a BitmapDrawable.
     */
    private fun ImageView.size() = (drawable as BitmapDrawable).bitmap.let { it.width to it.height }

    /**
     * Taps Add Document and plays the device camera on the camera screen, where it picks document type [docType]
     * (a position in doctype_array); Use Picture, or Cancel where [use] is false. Returns the camera screen.
     */
    private fun AppUnderTest.addDocument(docType: Int, use: Boolean = true): CameraCaptureActivity {
        view<View>(R.id.upload_adddocument_btn).performClick()
        val openCamera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CameraCaptureActivity::class.java.name, openCamera.intent.component?.className)
        val camera = Robolectric.buildActivity(CameraCaptureActivity::class.java, openCamera.intent).setup().get()

        // Before any capture, photoPath is null, so Use Picture must leave the screen open.
        camera.findViewById<View>(R.id.camera_usepicture_btn).performClick()
        assertFalse("no photo to use yet", camera.isFinishing)
        camera.findViewById<View>(R.id.camera_takepicture_btn).performClick()
        val capture = shadowOf(camera).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Acts as the camera app: a 40 by 20 JPEG written through the FileProvider URI lands in
        // the file whose path the screen kept.
        camera.contentResolver.openOutputStream(output)!!.use { ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        // The data intent is null, because the screen reads the path from its view model rather
        // than from the result.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null)
        assertEquals(40 to 20, camera.findViewById<ImageView>(R.id.camera_preview_image).size())

        camera.findViewById<Spinner>(R.id.camera_doctype_spinner).setSelection(docType)
        camera.findViewById<View>(if (use) R.id.camera_usepicture_btn else R.id.camera_cancel_btn).performClick()
        assertTrue(camera.isFinishing)

        // The app was behind the camera screen: it takes the result, then resumes.
        controller.pause().stop()
        // Forwards exactly what the camera screen set, so Cancel arrives as RESULT_CANCELED with
        // no intent.
        shadowOf(activity).receiveResult(openCamera.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        controller.restart().resume()
        idle()
        return camera
    }

    private val AppUnderTest.docs get() = activity.globalDataViewModel.docs.value!!

    @Test
    fun signedInWithNoFolderItWarns() {
        val app = AppUnderTest.start()
        // This email has no folder on the server, so no upload folder is ever set and opening
        // Upload warns.
        app.signIn("stranger@example.com")
        idleUntil { app.snackbarText() != null }
        app.openTab(R.id.navigation_upload)
        assertEquals("Warning", app.dialogTitle())
    }

    @Test
    fun employeeFieldsAreTwoWayBoundAndUploadNeedsThemAll() {
        val app = uploadTabOnPayroll()
        val model = app.activity.globalDataViewModel
        assertEquals("Payroll", app.text(R.id.upload_path_text))
        // Upload stays disabled until first name, last name and SSN are all filled in.
        assertFalse(app.view<View>(R.id.upload_upload_btn).isEnabled)

        // One field is set from the view and one from the model, which checks the binding in both
        // directions.
        app.view<EditText>(R.id.upload_first_name_text).setText("Ada")
        model.employeeLastName.value = "Lovelace"
        idle()
        assertEquals("Ada", model.employeeFirstName.value)
        assertEquals("Lovelace", app.text(R.id.upload_last_name_text))
        assertFalse(app.view<View>(R.id.upload_upload_btn).isEnabled)

        app.view<EditText>(R.id.upload_ssn_text).setText("1234")
        idle()
        assertEquals("1234", model.employeeSsn.value)
        assertTrue(app.view<View>(R.id.upload_upload_btn).isEnabled)
    }

    @Test
    fun addDocumentNeedsTheEmployeeThenTakesThePhotoOnTheCameraScreen() {
        val app = uploadTabOnPayroll()
        app.view<View>(R.id.upload_adddocument_btn).performClick()
        idle()
        assertEquals("Error!", app.dialogTitle())
        // With no employee entered, Add Document stops before the camera screen is started.
        assertNull(shadowOf(app.activity).nextStartedActivityForResult)
        app.dismissDialog()

        app.fillEmployee()
        // Cancel returns no document, so the list stays empty and its label stays hidden.
        app.addDocument(docType = 1, use = false)
        assertTrue(app.docs.isEmpty())
        assertEquals(View.GONE, app.visibility(R.id.upload_documents_label))

        // Camera spinner position 1 is "W-4"; the photo file must hold the written JPEG, hence the
        // check for a non-zero length.
        val camera = app.addDocument(docType = 1)
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        assertEquals(1, app.docs.size)
        assertEquals("W-4", app.docs[0].docType)
        assertTrue(File(app.docs[0].photoPath).length() > 0)
        assertEquals(View.VISIBLE, app.visibility(R.id.upload_documents_label))
        assertEquals(1, app.view<RecyclerView>(R.id.upload_docs_list).adapter?.itemCount)
    }

    @Test
    fun aDocumentsRowChangesItsTypeAndTurnsItsPhoto() {
        val app = uploadTabOnPayroll()
        app.fillEmployee()
        app.addDocument(docType = 0)
        val list = app.view<RecyclerView>(R.id.upload_docs_list)
        idleUntil { list.childCount == 1 }
        val row = list.getChildAt(0)

        // Position 4 of the row's spinner is "Passport"; choosing it writes straight into the
        // document.
        row.findViewById<Spinner>(R.id.doctype_doctype_spinner).setSelection(4)
        idle()
        assertEquals("Passport", app.docs[0].docType)

        val preview = row.findViewById<ImageView>(R.id.doctype_preview_image)
        assertEquals(40 to 20, preview.size())
        // One turn adds 90 degrees and redraws the preview rotated, so 40 by 20 becomes 20 by 40.
        row.findViewById<View>(R.id.doctype_rotate_btn).performClick()
        idle()
        assertEquals(90, app.docs[0].rotateDegrees)
        assertEquals(20 to 40, preview.size())
    }

    @Test
    fun clearAsksFirstThenClearsTheEmployeeAndDocuments() {
        val app = uploadTabOnPayroll()
        app.fillEmployee()
        app.addDocument(docType = 0)

        app.view<View>(R.id.upload_clear_btn).performClick()
        idle()
        assertEquals("WARNING!", app.dialogTitle())
        // Negative keeps everything; positive then clears the fields, the model values and the
        // documents, and confirms with a Snackbar.
        app.clickDialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("Ada", app.activity.globalDataViewModel.employeeFirstName.value)
        assertEquals(1, app.docs.size)

        app.view<View>(R.id.upload_clear_btn).performClick()
        idle()
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        val model = app.activity.globalDataViewModel
        for ((field, value) in listOf(R.id.upload_first_name_text to model.employeeFirstName, R.id.upload_last_name_text to model.employeeLastName,
                R.id.upload_ssn_text to model.employeeSsn)) {
            assertEquals("", app.text(field))
            assertTrue(value.value.isNullOrEmpty())
        }
        assertTrue(app.docs.isEmpty())
        assertEquals(View.GONE, app.visibility(R.id.upload_documents_label))
        assertEquals("Employee info has been cleared from the device", app.snackbarText())
    }

    @Test
    fun uploadSendsEveryDocumentTurnedAsShownIntoTheFolder() {
        val app = uploadTabOnPayroll()
        app.fillEmployee()
        app.view<View>(R.id.upload_upload_btn).performClick()
        idle()
        // With the employee filled in but no document added, Upload refuses with a Snackbar and
        // sends nothing.
        assertEquals("You must add a document first!", app.snackbarText())

        app.addDocument(docType = 0)
        app.addDocument(docType = 1)
        val list = app.view<RecyclerView>(R.id.upload_docs_list)
        idleUntil { list.childCount == 2 }
        // Row 1 is the second document added, the W-4, so only that file should arrive turned.
        list.getChildAt(1).findViewById<View>(R.id.doctype_rotate_btn).performClick()
        idle()
        app.view<View>(R.id.upload_upload_btn).performClick()

        idleUntil { app.snackbarText() == "Documents successfully uploaded" }
        val files = portal.folder("Payroll").listFiles()!!.associate { it.name to ImageIO.read(it) }
        // The server names each file from last name, first name, SSN and type joined by
        // underscores, plus the extension.
        assertEquals(setOf("Lovelace_Ada_1234_I-9.jpg", "Lovelace_Ada_1234_W-4.jpg"), files.keys)
        assertEquals(40 to 20, files.getValue("Lovelace_Ada_1234_I-9.jpg").let { it.width to it.height })
        assertEquals(20 to 40, files.getValue("Lovelace_Ada_1234_W-4.jpg").let { it.width to it.height })
        // A successful upload clears the documents and the employee fields.
        idleUntil { app.docs.isEmpty() }
        assertEquals("", app.text(R.id.upload_first_name_text))
    }

    @Test
    fun aPortalErrorKeepsTheData() {
        val app = uploadTabOnPayroll()
        app.fillEmployee()
        app.addDocument(docType = 0)
        // With Payroll gone, the server refuses the documents with 400, and the app must keep what
        // was entered.
        portal.folder("Payroll").deleteRecursively()

        app.view<View>(R.id.upload_upload_btn).performClick()
        idleUntil { app.snackbarText()?.startsWith("Error") == true }
        assertEquals("Error while loading available folders:Bad Request", app.snackbarText())
        // The spinner hides once the failed request has finished, which is awaited separately from
        // the Snackbar.
        idleUntil { app.visibility(R.id.upload_loading_spinner) == View.GONE }
        assertEquals(1, app.docs.size)
        assertEquals("Ada", app.activity.globalDataViewModel.employeeFirstName.value)
    }

    @Test
    fun anUnreachablePortalKeepsTheDataAndHidesTheSpinner() {
        val app = uploadTabOnPayroll()
        app.fillEmployee()
        app.addDocument(docType = 0)
        // The server is stopped after the folder list has loaded, so only the upload fails to
        // connect.
        portal.goOffline()

        app.view<View>(R.id.upload_upload_btn).performClick()
        idleUntil { app.snackbarText()?.startsWith("Error") == true }
        assertTrue(app.snackbarText()!!.startsWith("Error while loading available folders:Failed to connect"))
        assertEquals(View.GONE, app.visibility(R.id.upload_loading_spinner))
        assertEquals(1, app.docs.size)
        assertEquals("Ada", app.activity.globalDataViewModel.employeeFirstName.value)
    }
}
