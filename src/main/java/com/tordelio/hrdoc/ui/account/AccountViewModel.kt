/*
 * Holds the account screen's placeholder text plus first name, last name and email as LiveData;
 * the three profile fields start as empty strings.
 */
package com.tordelio.hrdoc.ui.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AccountViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is ACCOUNT Fragment"
    }
    /**
     * Public and private names point to one MutableLiveData, so callers can write values as well
     * as observe them.
     */
    val text: MutableLiveData<String> = _text

    private val _firstName = MutableLiveData<String>().apply {
        value = ""
    }
    val firstName: MutableLiveData<String> = _firstName

    private val _lastName = MutableLiveData<String>().apply {
        value = ""
    }
    val lastName: MutableLiveData<String> = _lastName

    private val _email = MutableLiveData<String>().apply {
        value = ""
    }
    val email: MutableLiveData<String> = _email
}
