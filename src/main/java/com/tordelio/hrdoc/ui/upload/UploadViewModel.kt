/*
 * An empty ViewModel with no state or methods of its own.
 */
package com.tordelio.hrdoc.ui.upload

import androidx.lifecycle.ViewModel

class UploadViewModel : ViewModel()
