/*
 * Collects an employee's name and last four SSN digits, plus camera-captured document photos, and
 * posts them to a server as one JSON batch. All of this state lives in the activity-owned
 * GlobalDataViewModel. onCreateView first checks for a signed-in account and a current folder.
 * Only when both exist does it bind the form views, observe the employee fields to enable
 * uploading, and request camera permissions. Photos return from CameraCaptureActivity through
 * onActivityResult and are appended to the shared docs list, which onResume rebinds into the
 * RecyclerView. onClickUpload encodes every photo on an IO coroutine, sends the request, then hops
 * back to the main thread to clear the data or report the error.
 */
package com.tordelio.hrdoc.ui.upload

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.tordelio.hrdoc.CameraCaptureActivity
import com.tordelio.hrdoc.MainActivity
import com.tordelio.hrdoc.R
import com.tordelio.hrdoc.data.DocWithImage
import com.tordelio.hrdoc.data.EmployeeDocumentFile
import com.tordelio.hrdoc.data.GlobalDataViewModel
import com.tordelio.hrdoc.databinding.FragmentUploadBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import java.io.ByteArrayOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class UploadFragment : Fragment() {

    private lateinit var uploadViewModel: UploadViewModel
    /**
     * Taken from MainActivity, so the employee fields and docs belong to the activity and outlive
     * this fragment's view.
     */
    private lateinit var globalDataViewModel: GlobalDataViewModel

    private var _binding: FragmentUploadBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * These lateinit views are assigned only in the signed-in-with-folder branch of onCreateView.
     * updateButtons, clearData and onClickUpload read them directly and throw
     * UninitializedPropertyAccessException if that branch was skipped.
     */
    private lateinit var firstNameText: EditText
    private lateinit var lastNameText: EditText
    private lateinit var last4SsnText: EditText
    private lateinit var uploadPathText: TextView

    private lateinit var documentsLabel: TextView

    private lateinit var addDocButton: Button
    private lateinit var clearButton: Button
    private lateinit var uploadButton: Button

    /**
     * Nullable rather than lateinit, so updateDocsList can run from onResume even when the view
     * setup was skipped.
     */
    private var listDocTypes: RecyclerView? = null

    /**
     * Made visible when a send starts and hidden again on a network exception or once the response
     * has been handled, whatever its status.
     */
    internal lateinit var loadingSpinner: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Scoped to this fragment, unlike globalDataViewModel.
        uploadViewModel =
            ViewModelProvider(this).get(UploadViewModel::class.java)

        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        globalDataViewModel =
            (activity as MainActivity).globalDataViewModel

        _binding = FragmentUploadBinding.inflate(inflater, container, false)
        // Lets the layout's binding expressions observe LiveData from the bound view model.
        binding.lifecycleOwner = this

        val root: View = binding.root
        root.setBackgroundColor(this.resources.getColor(R.color.ace_blue_300, this.resources.newTheme()))

        binding.viewModel = globalDataViewModel
        // Exposes the fragment, including its public onClick methods, to the layout's binding
        // expressions.
        binding.uploadFragment = this

        //The viewmodel does not have valid folder data yet
        // Tell user to go to the Account tab to sign-in and
        //populate the folder data.
        if (globalDataViewModel.googleAccount.value == null) {
            // The OK handler runs on click, after onCreateView has returned, so view is set when
            // it navigates to the account destination.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Sign-In Required")
                .setMessage("Please sign-in first and then you'll be able to see the folders you are authorized to upload to.")
                .setPositiveButton("OK") { dialog, which ->
                    view?.findNavController()?.navigate(R.id.navigation_account)
                }
                .show()
        } else if (globalDataViewModel.currentFolder.value == null) {
            // With no folder the dialog is all that happens, and the lateinit views stay
            // unassigned.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Warning")
                .setMessage("User does not have a valid folder.")
                .setPositiveButton("OK") { _, _ -> }
                .show()
        } else {
            firstNameText = root.findViewById(R.id.upload_first_name_text)
            lastNameText = root.findViewById(R.id.upload_last_name_text)
            last4SsnText = root.findViewById(R.id.upload_ssn_text)
            uploadPathText = root.findViewById(R.id.upload_path_text)

            documentsLabel = root.findViewById(R.id.upload_documents_label)

            addDocButton = root.findViewById(R.id.upload_adddocument_btn)
            clearButton = root.findViewById(R.id.upload_clear_btn)
            uploadButton = root.findViewById(R.id.upload_upload_btn)

            listDocTypes = root.findViewById(R.id.upload_docs_list)

            loadingSpinner = root.findViewById(R.id.upload_loading_spinner)

            // Observers use viewLifecycleOwner, so they detach at onDestroyView and are registered
            // again on each new view.
            globalDataViewModel.currentFolder.observe(viewLifecycleOwner) {
                uploadPathText.text = it?.currentFolderName
            }

            // Any change to one of the three employee fields re-evaluates whether upload can be
            // enabled.
            globalDataViewModel.employeeFirstName.observe(viewLifecycleOwner) {
                updateButtons()
            }
            globalDataViewModel.employeeLastName.observe(viewLifecycleOwner) {
                updateButtons()
            }
            globalDataViewModel.employeeSsn.observe(viewLifecycleOwner) {
                updateButtons()
            }

            val getContentLauncher =
                registerForActivityResult(
                    ActivityResultContracts.GetContent()
                ) { uri: Uri? ->
                }

            // Evaluates the button from the current values right away, without waiting for an
            // observer callback.
            updateButtons()

            // Runs inside onCreateView, while the fragment is still in its created state, so
            // registerForActivityResult in cameraInit is allowed.
            cameraInit()
        }

            return root
    }

    override fun onResume() {
        super.onResume()
        // Returning from CameraCaptureActivity resumes the fragment, so photos appended in
        // onActivityResult appear here.
        updateDocsList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Enables upload once all three employee fields and a folder are non-null. It has no branch
     * that sets the button back to disabled.
     */
    private fun updateButtons() {
        if (globalDataViewModel.employeeFirstName.value != null
            && globalDataViewModel.employeeLastName.value != null
            && globalDataViewModel.employeeSsn.value != null
            && globalDataViewModel.currentFolder.value != null)
        {
            uploadButton.isEnabled = true
        }
    }

    private fun updateDocsList() {
        // Each call installs a new adapter over the docs LiveData. The label turns visible only
        // for a non-empty list, and clearData is what hides it again.
        if (globalDataViewModel.docs.value != null) {

            listDocTypes?.let {
                it.adapter = DocsListAdapter(globalDataViewModel.docs)

                globalDataViewModel.docs.value?.let {
                    if (it.isNotEmpty()) {
                        documentsLabel.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun cameraInit() {
        // Check for the camera feature...
        if (requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            println("HAS camera")

            // A single launcher serves both the camera and the storage permission requests below.
            val requestPermissionLauncher =
                registerForActivityResult(
                    ActivityResultContracts.RequestPermission()
                ) { isGranted: Boolean ->
                }

            when {
                // Three cases: already granted does nothing, a rationale case shows nothing, and
                // anything else launches the system request.
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED -> {
                    // Permission already granted.
                }
                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                }
                else -> {
                    //Launch permission request
                    requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }

            when {
                // Same three-way check, repeated for read access to external storage.
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED -> {
                    // Permission already granted.
                }
                shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) -> {
                }
                else -> {
                    //Launch permission request
                    requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }

        } else {
            println("DOES NOT HAVE camera")

        }
    }

    fun onClickAddDocument() {
        // All three employee fields must be set before the camera opens, so each photo has an
        // employee to attach to.
        if (globalDataViewModel.employeeFirstName.value == null
            || globalDataViewModel.employeeLastName.value == null
            || globalDataViewModel.employeeSsn.value == null) {

            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Error!")
                .setMessage("Please fill out employee information first before adding document images.")
                .setPositiveButton("OK") { _, _ ->
                }
                .show()
        }
        else {

            dispatchTakePictureIntent()

        }
    }

    fun onClickClear() {
        // Asks for confirmation first, because clearing removes the fields and every captured
        // photo.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("WARNING!")
            .setMessage("Are you sure you want to clear out all employee data?")
            .setNegativeButton("Cancel") { _, _ ->
            }
            .setPositiveButton("DELETE DATA") { _, _ ->
                clearData()
                Snackbar.make(clearButton, "Employee info has been cleared from the device", Snackbar.LENGTH_SHORT).show()
            }
            .show()
    }

    /**
     * Resets the three fields to null, which fires their observers. The docs list is emptied in
     * place and keeps the same object.
     */
    internal fun clearData() {
        globalDataViewModel.employeeFirstName.value = null
        globalDataViewModel.employeeLastName.value = null
        globalDataViewModel.employeeSsn.value = null

        // clear() mutates the list without setting a new LiveData value, so no observer fires. The
        // fresh adapter from updateDocsList is what redraws the empty list.
        globalDataViewModel.docs.value?.clear()

        documentsLabel.visibility = View.GONE

        updateButtons()

        updateDocsList()
    }

    fun onClickUpload() {

        // Stops the send when there are no photos, or when the list view was never set up.
        if (globalDataViewModel.docs.value.isNullOrEmpty() || listDocTypes == null) {
            Snackbar.make(uploadButton, "You must add a document first!", Snackbar.LENGTH_INDEFINITE)
                .setAction("Dismiss") { }.show()
        }
        else {

            loadingSpinner.visibility = View.VISIBLE

            // A new scope per click, running on the IO dispatcher, keeps the blocking execute()
            // and the bitmap decoding off the main thread.
            val scope = CoroutineScope(Job() + Dispatchers.IO)
            scope.launch {
                val client = OkHttpClient()
                val gson = Gson()

                val jsonData: MutableList<EmployeeDocumentFile> = mutableListOf()

                // Each photo becomes its own record that repeats the account email, folder id and
                // employee fields. For example, three photos give a JSON array of three objects,
                // each carrying one image. Base64.DEFAULT inserts line breaks into the encoded
                // text.
                globalDataViewModel.docs.value?.forEach { doc ->
                    jsonData.add(EmployeeDocumentFile(
                        globalDataViewModel.googleAccount.value?.email,
                        globalDataViewModel.currentFolder.value?.currentFolderId,
                        globalDataViewModel.employeeFirstName.value,
                        globalDataViewModel.employeeLastName.value,
                        globalDataViewModel.employeeSsn.value,
                        doc.docType,
                        ".jpg",
                        "image/jpeg",
                        Base64.encodeToString(
                            bitmapToJpegByteArray(doc.photoPath, doc.rotateDegrees),
                            Base64.DEFAULT))
                    )
                }

                val jsonString: String = gson.toJson(jsonData)

                val mediaType = "application/json".toMediaTypeOrNull()
                val requestBody = jsonString.toRequestBody(mediaType)

                val request = Request.Builder()
                    .url ("${System.getProperty("hrdoc.server", "https://timecard.company.example")}/services/documents")
                    .post(requestBody)
                    .build()

                val response: Response = try {
                    // execute() blocks until the response arrives. An IOException, such as a
                    // timeout or no connection, is caught here.
                    client.newCall(request).execute()
                } catch (e: IOException) {
                    // Snackbar and view visibility must be touched on the main thread, hence
                    // MainScope.
                    MainScope().launch {
                        Snackbar.make(uploadButton, "Error while loading available folders:${e.message}", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Dismiss") { }.show()
                        loadingSpinner.visibility = View.GONE
                    }
                    // Ends the coroutine, so the success and failure handling below never runs.
                    return@launch
                }
                // use closes the response body once the block finishes.
                response.use {
                    // isSuccessful means an HTTP status from 200 to 299.
                    if (!response.isSuccessful) {

                        MainScope().launch {
                            Snackbar.make(uploadButton, "Error while loading available folders:${response.message}", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Dismiss") { }.show()
                        }
                    }
                    else {
                        // On success the local fields and photos are wiped on the main thread.
                        MainScope().launch {
                            clearData()

                            Snackbar.make(uploadButton,"Documents successfully uploaded", Snackbar.LENGTH_LONG)
                                .setAction("Dismiss") { }.show()
                        }
                    }

                    // Hides the spinner after either outcome of a received response.
                    MainScope().launch {
                        loadingSpinner.visibility = View.GONE
                    }
                }

            }
        }
    }

    /**
     * Decodes the saved photo at full size and applies the capture rotation. It then re-encodes
     * the image as JPEG bytes for Base64 embedding.
     */
    private fun bitmapToJpegByteArray(photoPath: String?, rotateDegrees: Int?): ByteArray {
        val bitmap = BitmapFactory.decodeFile(photoPath)

        // Only positive angles rotate. For example, 90 turns a 4000x3000 bitmap into 3000x4000,
        // while null, 0 or negative values keep the decoded bitmap as is.
        val finalBitmap = if ( (rotateDegrees ?: 0) > 0) {
            val matrix = Matrix()
            matrix.setRotate(rotateDegrees!!.toFloat())

            Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
        }
        else {
            bitmap
        }

        val stream = ByteArrayOutputStream()
        // Quality 50 on the 0 to 100 scale, applied to every uploaded image.
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)

        return stream.toByteArray()
    }

    private fun dispatchTakePictureIntent() {
        val intent = Intent(requireContext(), CameraCaptureActivity::class.java)
        // Request code 1234 is the value onActivityResult matches.
        startActivityForResult(intent, 1234)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled capture, or any other request code, adds nothing.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK && data != null) {
            // Both extras must be present, because !! throws NullPointerException otherwise. The
            // photo is appended in place without a LiveData emission, and nothing is added when
            // docs holds no list.
            globalDataViewModel.docs.value?.add(DocWithImage(
                data.getStringExtra(CameraCaptureActivity.EXTRA_DOCUMENT_TYPE)!!,
                data.getStringExtra(CameraCaptureActivity.EXTRA_PHOTO_PATH)!!))
        }
    }
}
