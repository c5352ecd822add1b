/*
 * Shows the folders a signed-in user may upload to and sends a tapped folder on to the upload
 * screen. When the view is created, it first reuses any folder list already held in the activity's
 * shared view model. If a Google account is present, it then fetches the root folder from the
 * server on an IO coroutine. Results come back to the main thread, where the spinner is toggled,
 * errors are shown in a Snackbar, or the parsed CurrentFolder is stored and bound to the
 * RecyclerView. Without an account, a dialog leads to the account screen.
 */
package com.tordelio.hrdoc.ui.routing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.tordelio.hrdoc.MainActivity
import com.tordelio.hrdoc.R
import com.tordelio.hrdoc.data.GlobalDataViewModel
import com.tordelio.hrdoc.databinding.FragmentRoutingBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.net.URLEncoder

class RoutingFragment : Fragment() {

    private var _binding: FragmentRoutingBinding? = null
    lateinit var listFolders: RecyclerView
    lateinit var loadingSpinner: ProgressBar
    /**
     * Shared with the hosting MainActivity and assigned in onCreateView, so reading it before then
     * throws.
     */
    lateinit var globalDataViewModel: GlobalDataViewModel

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    private lateinit var routingViewModel: RoutingViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        routingViewModel =
                ViewModelProvider(this)[RoutingViewModel::class.java]
        globalDataViewModel = (activity as MainActivity).globalDataViewModel

        _binding = FragmentRoutingBinding.inflate(inflater, container, false)
        val root: View = binding.root

        listFolders = root.findViewById(R.id.routing_folders_list)
        loadingSpinner = root.findViewById(R.id.routing_loading_spinner)

        val textView: TextView = binding.textRouting
        routingViewModel.text.observe(viewLifecycleOwner) {
            textView.text = it
        }

        // If we already have available folders then populate the RecyclerView with them.
        if (globalDataViewModel.folders.value != null) {
            // This list comes from the folders LiveData, while a successful fetch below rebinds
            // the view to currentFolder's childFolders, replacing this adapter.
            val viewAdapter = FolderListAdapter(globalDataViewModel.folders.value ?: emptyList(), ::onClickFolder)
            listFolders.adapter = viewAdapter
        }

        // If the user has signed in, we get the list of available folders.
        if (globalDataViewModel.googleAccount.value != null) {
            // Start the IO bound system and waiting in the background while the user can still browse around this
            // and other fragment.
            val scope = CoroutineScope(Dispatchers.IO + Job())
            // This scope is not cancelled with the fragment, so the request can outlive the view;
            // only the final list update checks that a view still exists.
            scope.launch {
                val client = OkHttpClient()
                // The base URL comes from the hrdoc.server system property; if the account has no
                // email, toString() turns the null into the text "null", which is encoded and
                // sent.
                val serverFoldersRequest = Request.Builder()
                    .url("${System.getProperty("hrdoc.server", "https://timecard.example")}/services/available-folders?hrEmployeeEmail=${URLEncoder.encode(globalDataViewModel.googleAccount.value?.email.toString(), "UTF-8")}&folderPath=/")
                    .build()

                MainScope().launch {
                    loadingSpinner.visibility = View.VISIBLE
                }
                // execute() blocks this IO thread; an IOException hides the spinner, shows the
                // error and ends the coroutine, while HTTP error statuses return normally and are
                // handled below.
                val result = try {
                    client.newCall(serverFoldersRequest).execute()
                } catch (e: IOException) {
                    MainScope().launch {
                        loadingSpinner.visibility = View.GONE
                        Snackbar.make(listFolders, "Error while loading available folders:" + e.message, Snackbar.LENGTH_INDEFINITE)
                            .setAction("Dismiss") { }.show()
                    }
                    return@launch
                }
                // use closes the response once the body has been read or the error branch
                // finishes.
                result.use { response ->
                    // Dismiss the spinner as soon as possible and do not wait until the code completes.
                    MainScope().launch {
                        loadingSpinner.visibility = View.GONE
                    }
                    if (!response.isSuccessful) {
                        MainScope().launch {
                            Snackbar.make(
                                listFolders,
                                "Error while loading available folders:" + response.message,
                                Snackbar.LENGTH_INDEFINITE
                            ).setAction("Dismiss") { }.show()
                        }
                    } else {
                        // Setup Gson to be able to translate the JSON response into the CurrentFolder object
                        val jsonString = response.body?.string()
                        val gson = Gson()
                        // A parameterized type with no type arguments, so it resolves to plain
                        // CurrentFolder.
                        val type = TypeToken.getParameterized(CurrentFolder::class.java).type

                        // Populate the list view.
                        if (view != null) {
                            // The block runs in the view lifecycle's scope, so it is cancelled if
                            // that view is destroyed before it runs.
                            viewLifecycleOwner.lifecycleScope.launch { // Runs on the main thread
                                // A missing body leaves jsonString null, for which Gson returns
                                // null, so the adapter below gets an empty list.
                                globalDataViewModel.currentFolder.value = gson.fromJson<CurrentFolder>(jsonString, type)
                                val viewAdapter = FolderListAdapter(globalDataViewModel.currentFolder.value?.childFolders ?: emptyList(), ::onClickFolder)
                                listFolders.adapter = viewAdapter
                            }
                        }
                    }
                }
            }
        } else {
            // Shown only when no Google account is stored; pressing OK navigates to the account
            // destination.
            MaterialAlertDialogBuilder(requireContext()).setTitle("Sign-In Required")
                .setMessage("Please sign-in first and then you'll be able to see the folders you are authorized to upload to.")
                .setPositiveButton("OK") { _, _ ->
                    view?.findNavController()?.navigate(R.id.navigation_account)
                }.show()
        }
        return root
    }

    fun onClickFolder(selectedFolder: Folder) {
        // Child folders are left empty because only the tapped folder's id and name are known
        // here.
        globalDataViewModel.currentFolder.value = CurrentFolder(selectedFolder.id, selectedFolder.folderName, emptyList())
        view?.findNavController()?.navigate(R.id.navigation_upload)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released here, but the lateinit listFolders and loadingSpinner fields
        // still refer to the old views.
        _binding = null
    }
}
