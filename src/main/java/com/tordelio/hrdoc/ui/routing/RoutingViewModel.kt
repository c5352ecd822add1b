/*
 * Holds a fixed heading text that RoutingFragment observes and shows in its text view.
 */
package com.tordelio.hrdoc.ui.routing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RoutingViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is ROUTING Fragment"
    }
    val text: MutableLiveData<String> = _text
}
