/*
 * Maps each of the two data-bound layouts to its binding class. getDataBinder needs both the
 * layout id and the root view's tag "layout/<name>_0" to match, and answers null otherwise;
 * getLayoutId maps a tag back to its layout id, with 0 for an unknown tag. convertBrIdToString
 * treats a binding variable's id as its position in BR_NAMES.
 */
package com.tordelio.hrdoc;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordelio.hrdoc.databinding.ActivityCameraCaptureBindingImpl;
import com.tordelio.hrdoc.databinding.FragmentUploadBindingImpl;

/**
 * A generated class that maps each data-bound layout, by its id and its root's tag, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String[] BR_NAMES = {"_all", "cameraActivity", "uploadFragment", "viewModel"};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.fragment_upload && "layout/fragment_upload_0".equals(tag)) {
      return new FragmentUploadBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_camera_capture && "layout/activity_camera_capture_0".equals(tag)) {
      return new ActivityCameraCaptureBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this app has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_upload_0".equals(tag)) {
      return R.layout.fragment_upload;
    }
    if ("layout/activity_camera_capture_0".equals(tag)) {
      return R.layout.activity_camera_capture;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Bounds-checked lookup: id 1 gives "cameraActivity", while -1 or 4 gives null.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }
}
