package com.tordelio.hrdoc.ui.routing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tordelio.hrdoc.R

/**
 * The list reference is kept as given; item count and bound positions are read from it on each
 * call.
 */
class FolderListAdapter(private val folders: List<Folder>, private val onClickCallback: (Folder) -> Unit) :
    RecyclerView.Adapter<FolderListAdapter.ViewHolder>() {

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder).
     */
    class ViewHolder(view: View, private val folders: List<Folder>, onClickCallback: (Folder) -> Unit) :
        RecyclerView.ViewHolder(view) {
        val folderName: TextView
        val folderId: TextView

        init {
            // Define click listener for the ViewHolder's View.
            itemView.setOnClickListener {
                // The position is read when the click happens, not at bind time, so a recycled
                // holder reports the folder it currently shows.
                val folder: Folder = folders.get(adapterPosition)
                onClickCallback(folder)
            }
            // Views are looked up once per holder, so binding does not search the layout again.
            folderName = view.findViewById(R.id.folder_name_text)
            folderId = view.findViewById(R.id.folder_id_text)
        }
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view, which defines the UI of the list item
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.list_item_folder, viewGroup, false)
        // Each holder shares the adapter's list, so a click position indexes the same data that
        // onBindViewHolder displayed.
        return ViewHolder(view, folders, onClickCallback)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        val folder: Folder = folders.get(position)
        viewHolder.folderName.text = folder.folderName
        viewHolder.folderId.text = folder.id
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = folders.size
}
