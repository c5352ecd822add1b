package com.tordelio.hrdoc.data

import androidx.lifecycle.ViewModel

/**
 * Holds the camera screen's state, so that it outlives the screen's re-creation while the camera
 * app is in front; it lives only as long as its owning lifecycle scope.
 */
class CameraViewModel : ViewModel() {
  // The file that the camera was last asked to write, and the photo once the camera has written it.
  var requestedPhotoPath: String? = null
  var photoPath: String? = null
}
