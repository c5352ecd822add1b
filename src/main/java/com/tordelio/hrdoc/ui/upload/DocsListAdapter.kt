/*
 * Shows a RecyclerView list of documents held in a shared MutableLiveData. Each row has a doc-type
 * spinner, a photo preview and a rotate button. Binding reads the item at its position to set the
 * spinner and draw the photo. Spinner picks and rotate clicks copy the current list, change the
 * item at the holder's adapterPosition, and post the copy back, so observers get a new list
 * instance. Rotation is kept on the item as accumulated degrees and applied whenever the preview
 * is redrawn.
 */
package com.tordelio.hrdoc.ui.upload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.tordelio.hrdoc.R
import com.tordelio.hrdoc.data.DocWithImage

class DocsListAdapter(private val docsLiveData: MutableLiveData<MutableList<DocWithImage>>): RecyclerView.Adapter<DocsListAdapter.ViewHolder>() {

    companion object {
        /**
         * Decodes the photo file into a bitmap and, only when rotateDegrees is positive, draws a
         * rotated copy through a Matrix. For example, after two rotate clicks rotateDegrees is
         * 180, so the preview appears upside down.
         */
        fun updateImage(docWithImage: DocWithImage?, imageView: ImageView) {
            var img = BitmapFactory.decodeFile(docWithImage?.photoPath)

            if ((docWithImage?.rotateDegrees ?: 0) > 0) {
                val matrix = Matrix().apply {
                    setRotate((docWithImage?.rotateDegrees ?: 0).toFloat())
                }
                img = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
            }

            imageView.setImageBitmap(img)
        }
    }

    class ViewHolder(view: View, private val docsLiveData: MutableLiveData<MutableList<DocWithImage>>): RecyclerView.ViewHolder(view), AdapterView.OnItemSelectedListener {
        val docTypeSpinner: Spinner = view.findViewById(R.id.doctype_doctype_spinner)
        val docImage: ImageView = view.findViewById(R.id.doctype_preview_image)
        val rotateBtn: ImageView = view.findViewById(R.id.doctype_rotate_btn)
        val spinnerAdapter = ArrayAdapter.createFromResource(view.context,
                R.array.doctype_array, android.R.layout.simple_spinner_item)


        init {
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            docTypeSpinner.adapter = spinnerAdapter
            docTypeSpinner.onItemSelectedListener = this

            // ArrayList copies only the list, so the copy holds the same item objects as before.
            // Each click adds 90, and the value keeps growing (90, 180, 270, 360). The preview is
            // redrawn at once rather than waiting for the posted value.
            rotateBtn.setOnClickListener {
                // Work on a copy so observers receive a new list instance
                val docsCopy = ArrayList(docsLiveData.value)
                val doc = docsCopy.get(adapterPosition)!!
                doc.rotateDegrees += 90
                docsLiveData.postValue(docsCopy)
                updateImage(doc, docImage)
            }
        }

        override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
            val docsCopy = ArrayList(docsLiveData.value)
            val doc = docsCopy.get(adapterPosition)!!
            doc.docType = docTypeSpinner.getItemAtPosition(pos).toString()
            docsLiveData.postValue(docsCopy)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            TODO("Not yet implemented")
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view, which defines the UI of the list item
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.list_item_docwithimage, viewGroup, false)

        return ViewHolder(view, docsLiveData)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val doc = docsLiveData.value?.get(position)
        // Picks the spinner entry whose text equals the stored docType, looked up in the
        // doctype_array adapter.
        viewHolder.docTypeSpinner.setSelection(viewHolder.spinnerAdapter.getPosition(doc?.docType))
        updateImage(doc, viewHolder.docImage)
    }

    /**
     * The row count follows the current LiveData value.
     */
    override fun getItemCount() = docsLiveData.value?.size!!
}
