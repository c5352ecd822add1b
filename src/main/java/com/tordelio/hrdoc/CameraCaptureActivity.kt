/*
 * Photographs one document with a camera app and returns the photo's file path and chosen type to
 * the activity that started it. Take Picture creates an empty file, keeps its path in
 * CameraViewModel.requestedPhotoPath and has the camera app write into it through a FileProvider
 * URI. Only a RESULT_OK answer promotes that path to photoPath and shows the preview, so Use
 * Picture does nothing until a capture has succeeded, and a failed retake keeps the earlier photo.
 */
package com.tordelio.hrdoc

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.tordelio.hrdoc.data.CameraViewModel
import com.tordelio.hrdoc.data.DocWithImage
import com.tordelio.hrdoc.databinding.ActivityCameraCaptureBinding
import com.tordelio.hrdoc.ui.upload.DocsListAdapter
import java.io.File

/**
 * Takes one document's photo with the device camera and returns it, with its document type, to UploadFragment.
 */
class CameraCaptureActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCameraCaptureBinding
    private lateinit var cameraViewModel: CameraViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cameraViewModel = ViewModelProvider(this).get(CameraViewModel::class.java)
        binding = ActivityCameraCaptureBinding.inflate(layoutInflater)
        // The layout's click expressions reach the onClick methods through this variable.
        binding.cameraActivity = this
        setContentView(binding.root)

        val spinnerAdapter = ArrayAdapter.createFromResource(this,
                R.array.doctype_array, android.R.layout.simple_spinner_item)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.cameraDoctypeSpinner.adapter = spinnerAdapter
    }

    fun onClickTakePhoto() {
        val photoFile = File.createTempFile("DOC_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        // Kept before launching, since the camera's result intent carries no path; the ViewModel
        // keeps it across a configuration change.
        cameraViewModel.requestedPhotoPath = photoFile.absolutePath
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, photoFile))
        startActivityForResult(intent, REQUEST_TAKE_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            cameraViewModel.photoPath = cameraViewModel.requestedPhotoPath
            DocsListAdapter.updateImage(DocWithImage(selectedDocType(), cameraViewModel.photoPath!!), binding.cameraPreviewImage)
        }
    }

    fun onClickUsePhoto() {
        cameraViewModel.photoPath?.let {
            setResult(RESULT_OK, Intent()
                .putExtra(EXTRA_DOCUMENT_TYPE, selectedDocType())
                .putExtra(EXTRA_PHOTO_PATH, it))
            finish()
        }
    }

    fun onClickCancel() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * The spinner's current entry from doctype_array; position 1, for example, gives "W-4".
     */
    private fun selectedDocType() = binding.cameraDoctypeSpinner.selectedItem.toString()

    companion object {
        const val EXTRA_DOCUMENT_TYPE = "documentType"
        const val EXTRA_PHOTO_PATH = "photoPath"
        private const val REQUEST_TAKE_PHOTO = 1
        private const val FILE_PROVIDER_AUTHORITY = "com.tordelio.hrdoc.fileprovider"
    }
}
