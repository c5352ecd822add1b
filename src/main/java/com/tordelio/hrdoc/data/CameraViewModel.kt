package com.tordelio.hrdoc.data

import androidx.lifecycle.ViewModel

/**
 * Holds no state yet; any camera screen state added here lives only as long as its owning
 * lifecycle scope.
 */
class CameraViewModel : ViewModel() {
}
