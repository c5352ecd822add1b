/*
 * Keeps state shared between screens as LiveData: the signed-in Google account, the folders and
 * the chosen one, the employee's name and SSN, and the documents with their photos. Each public
 * property is the same mutable object as its private backing field, so any observer can also write
 * it. The init coroutine sets the document list to an empty list.
 */
package com.tordelio.hrdoc.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tordelio.hrdoc.ui.routing.CurrentFolder
import com.tordelio.hrdoc.ui.routing.Folder
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.launch

class GlobalDataViewModel : ViewModel() {

  private val _googleAccount = MutableLiveData<GoogleSignInAccount>()
  val googleAccount: MutableLiveData<GoogleSignInAccount> = _googleAccount

  private val _selectedFolder = MutableLiveData<Folder>()
  val selectedFolder: MutableLiveData<Folder> = _selectedFolder

  private val _folders = MutableLiveData<List<Folder>>()
  val folders: MutableLiveData<List<Folder>> = _folders

  private val _currentFolder = MutableLiveData<CurrentFolder>()
  val currentFolder: MutableLiveData<CurrentFolder> = _currentFolder

  private val _employeeFirstName = MutableLiveData<String>()
  val employeeFirstName: MutableLiveData<String> = _employeeFirstName

  private val _employeeLastName = MutableLiveData<String>()
  val employeeLastName: MutableLiveData<String> = _employeeLastName

  private val _employeeSsn = MutableLiveData<String>()
  val employeeSsn: MutableLiveData<String> = _employeeSsn

  /**
   * Editing this list in place does not notify observers; only assigning a new value does.
   */
  private val _docs = MutableLiveData<MutableList<DocWithImage>>()
  val docs: MutableLiveData<MutableList<DocWithImage>> = _docs

  init {
    viewModelScope.launch {
      // start with an empty document list
      docs.value = mutableListOf()
    }
  }

}
