/*
 * Shows the Google account's name and email and lets the user sign in or out. The account lives in
 * a view model owned by MainActivity, so other screens read the same value. onCreateView builds
 * the sign-in client, binds the views and wires both buttons, while onStart and onActivityResult
 * refresh the stored account from Google Sign-In and then call updateLoginUi. That method switches
 * between the signed-out and signed-in layouts, and when signed in it calls getFolders, which
 * fetches the upload folder on an IO coroutine and publishes it back to the shared view model on
 * the main thread.
 */
package com.tordelio.hrdoc.ui.account

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.tordelio.hrdoc.MainActivity
import com.tordelio.hrdoc.R
import com.tordelio.hrdoc.data.GlobalDataViewModel
import com.tordelio.hrdoc.databinding.FragmentAccountBinding
import com.tordelio.hrdoc.ui.routing.CurrentFolder
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.SignInButton
import com.google.android.gms.common.api.ApiException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.net.URLEncoder

class AccountFragment : Fragment() {
    /**
     * Request code handed to startActivityForResult when the sign-in intent is launched.
     */
    private val RC_SIGN_IN = 9001

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: FragmentAccountBinding? = null

    /**
     * Taken from the hosting MainActivity rather than created here, so the account and current
     * folder are shared with the activity and any other reader of the same instance; only this
     * class can reassign it.
     */
    internal lateinit var globalDataViewModel: GlobalDataViewModel
        private set

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Built in onCreateView from the sign-in options; used both to create the sign-in intent and
     * to sign out.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    private lateinit var accountViewModel: AccountViewModel
    /**
     * These views are looked up by id in onCreateView and switched between VISIBLE and GONE by
     * updateLoginUi.
     */
    private lateinit var instructionsPanel: View
    private lateinit var firstNameLabel: TextView
    private lateinit var firstNameTextView: EditText
    private lateinit var lastNameLabel: TextView
    private lateinit var lastNameTextView: EditText
    private lateinit var emailLabel: TextView
    private lateinit var emailTextView: EditText
    private lateinit var signInButton: SignInButton
    private lateinit var signOutButton: Button
    /**
     * Shown and hidden from the IO coroutine in getFolders through post, because view changes must
     * run on the main thread.
     */
    private lateinit var loadingSpinner: ProgressBar;
    /**
     * Shows the current folder's name once updateLoginUi starts observing the shared current
     * folder.
     */
    private lateinit var uploadPathText: TextView;


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so it outlives configuration changes but not the fragment
        // itself.
        accountViewModel =
                ViewModelProvider(this).get(AccountViewModel::class.java)

        // The cast throws ClassCastException if any other activity hosts this fragment.
        globalDataViewModel = (activity as MainActivity).globalDataViewModel

        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val textView: TextView = binding.textAccount
        // Observers registered with viewLifecycleOwner are removed when this view is destroyed.
        accountViewModel.text.observe(viewLifecycleOwner) {
            textView.text = it
        }

        val firstNameText = binding.acctFirstNameText
        val lastNameText = binding.acctLastNameText
        val emailText = binding.acctEmailText

        // A null account clears all three fields, because the safe calls pass null to setText.
        globalDataViewModel.googleAccount.observe(viewLifecycleOwner) {
            firstNameText.setText(it?.givenName);
            lastNameText.setText(it?.familyName);
            emailText.setText(it?.email);
        }

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build()
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

        instructionsPanel = root.findViewById<View>(R.id.acct_layout_instructions)
        firstNameLabel = root.findViewById<TextView>(R.id.acct_first_name_label)
        firstNameTextView = root.findViewById<EditText>(R.id.acct_first_name_text)
        lastNameLabel = root.findViewById<TextView>(R.id.acct_last_name_label)
        lastNameTextView = root.findViewById<EditText>(R.id.acct_last_name_text)
        emailLabel = root.findViewById<TextView>(R.id.acct_email_label)
        emailTextView = root.findViewById<EditText>(R.id.acct_email_text)
        signInButton = root.findViewById<SignInButton>(R.id.sign_in_button)
        signOutButton = root.findViewById<Button>(R.id.acct_signout_btn)
        loadingSpinner = root.findViewById<ProgressBar>(R.id.acc_loading_spinner)
        uploadPathText = root.findViewById<TextView>(R.id.upload_path_text)

        // Set the dimensions of the sign-in button.
        signInButton.setSize(SignInButton.SIZE_STANDARD)
        // The result comes back through onActivityResult, which stores the account and refreshes
        // the layout.
        signInButton.setOnClickListener {
            val signInIntent = mGoogleSignInClient.getSignInIntent()
            startActivityForResult(signInIntent, RC_SIGN_IN)
            Log.d("HAI", "Sign In!")

        }

        // Sign-out is asynchronous. Only on completion is the account re-read from GoogleSignIn
        // rather than set to null directly, and updateLoginUi then picks the layout from that
        // value.
        signOutButton.setOnClickListener {
            System.out.println("signout")
            mGoogleSignInClient.signOut().addOnCompleteListener {
                System.out.println("signout complete")
                globalDataViewModel.googleAccount.value = GoogleSignIn.getLastSignedInAccount(requireActivity())
                updateLoginUi()
            }
        }

        return root
    }

    public override fun onStart() {
        super.onStart()
        // Check for existing Google Sign In account, if the user is already signed in
        // the GoogleSignInAccount will be non-null.
        globalDataViewModel.googleAccount.value = GoogleSignIn.getLastSignedInAccount(requireActivity())
        // Runs on every start, so returning to the fragment re-evaluates the layout and, when
        // signed in, may call getFolders.
        updateLoginUi()
    }

    /**
     * Handles the result of the sign-in intent. getResult throws ApiException on failure, and in
     * that case the previously stored account is left unchanged.
     */
    public override fun onActivityResult(requestCode: Int, resultCode:Int, data: Intent?) {
        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        super.onActivityResult(requestCode, resultCode, data)
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            globalDataViewModel.googleAccount.value = task.getResult(ApiException::class.java)
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            System.out.println("signInResult:failed code=" + e.statusCode)
            Log.d("HAI", "signInResult:failed code=" + e.statusCode)
        }
        Log.d("HAI", "Success")
        // Reached on both the success and the failure path, so the layout follows whatever account
        // is now stored.
        updateLoginUi()

    }

    /**
     * Picks the layout from the stored account alone. Null shows the instructions and the sign-in
     * button; any account shows the name and email fields and the sign-out button.
     */
    private fun updateLoginUi() {
        if (globalDataViewModel.googleAccount.value == null) {
            firstNameLabel.visibility = View.GONE
            firstNameTextView.visibility = View.GONE
            lastNameLabel.visibility = View.GONE
            lastNameTextView.visibility = View.GONE
            emailLabel.visibility = View.GONE
            emailTextView.visibility = View.GONE
            signOutButton.visibility = View.GONE
            instructionsPanel.visibility = View.VISIBLE
            signInButton.visibility = View.VISIBLE
        } else { //if signed-in then show account data and allow to sign out
            firstNameLabel.visibility = View.VISIBLE
            firstNameTextView.visibility = View.VISIBLE
            lastNameLabel.visibility = View.VISIBLE
            lastNameTextView.visibility = View.VISIBLE
            emailLabel.visibility = View.VISIBLE
            emailTextView.visibility = View.VISIBLE
            signOutButton.visibility = View.VISIBLE
            instructionsPanel.visibility = View.GONE;
            signInButton.visibility = View.GONE;
            // preload upload folders list
            getFolders();
            // The folder name appears whenever a folder is published to the shared view model; a
            // null folder clears the text.
            globalDataViewModel.currentFolder.observe(viewLifecycleOwner) {
                uploadPathText.text = it?.currentFolderName;
            }
        }
    }

    /**
     * Loads the upload folder for the signed-in user. It does nothing when a folder is already
     * stored, fetches one when an account is stored but no folder is, and shows a dialog when no
     * account is stored.
     */
    private fun getFolders() {
        if (globalDataViewModel.googleAccount.value != null) {
            if (globalDataViewModel.currentFolder.value == null) {
                // A new scope with its own Job, not tied to the fragment, so the request keeps
                // running if the view is destroyed; every UI change below goes through post or a
                // view check.
                val scope = CoroutineScope(Job() + Dispatchers.IO)
                scope.launch {
                    // Do the fetching
                    val client = OkHttpClient()
                    val email = URLEncoder.encode(globalDataViewModel.googleAccount.value?.email.toString(), "UTF-8")
                    // The base URL comes from the hrdoc.server system property or falls back to
                    // the default host, and folderPath is always the root.
                    val request = Request.Builder()
                        .url("${System.getProperty("hrdoc.server", "https://hr-portal.example")}/services/available-folders?hrEmployeeEmail=${email}&folderPath=/")
                        .build();

                    // post queues the change on the view's main-thread handler, because this block
                    // runs on an IO thread.
                    loadingSpinner.post {
                        loadingSpinner.visibility = View.VISIBLE
                    }
                    // A network failure hides the spinner, shows an indefinite snackbar with the
                    // exception message and ends the coroutine, leaving the stored folder
                    // untouched.
                    val result = try {
                        client.newCall(request).execute()
                    } catch (e: IOException) {
                        loadingSpinner.post {
                            loadingSpinner.visibility = View.GONE
                            Snackbar.make(signOutButton, "Error while loading available folders:" + e.message, Snackbar.LENGTH_INDEFINITE)
                                .setAction("Dismiss") { }.show()
                        }
                        return@launch
                    }
                    // use closes the response, and with it its body, on every path out of the
                    // block.
                    result.use { response ->
                        loadingSpinner.post {
                            loadingSpinner.visibility = View.GONE
                        }


                        // A status outside 200 to 299 leaves the folder unset and reports the HTTP
                        // reason phrase, so a later call to getFolders will fetch again.
                        if (!response.isSuccessful) {
                            signOutButton.post {
                                Snackbar.make(
                                    signOutButton,
                                    "Error while loading available folders:" + response.message,
                                    Snackbar.LENGTH_INDEFINITE
                                ).setAction("Dismiss") { }.show()
                            }
                        } else {
                            // The body is read fully here on the IO thread, while the JSON is
                            // parsed on the main thread below.
                            val jsonString = response.body?.string()
                            val gson = Gson()
                            // With no type arguments this is simply the CurrentFolder class as a
                            // Type.
                            val returnType = TypeToken.getParameterized(CurrentFolder::class.java).type
                            // parse and publish on the UI thread
                            if (view != null) {
                                viewLifecycleOwner.lifecycleScope.launch {
                                    // lifecycleScope runs on the main thread, where setting value
                                    // is allowed, and observers such as the one in updateLoginUi
                                    // then see the folder. A null body makes Gson return null.
                                    globalDataViewModel.currentFolder.value = gson.fromJson<CurrentFolder>(jsonString, returnType);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Reached only when no account is stored; the OK button just dismisses the dialog.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle("Sign-In Required")
                .setMessage("Please sign-in first and then you\'ll be able to see the folders you are authorized to upload to.")
                .setPositiveButton("OK") { _, _ ->
                }.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding must not be used until the next onCreateView.
        _binding = null
    }
}
