/*
 * Holds typed references to the views of the camera-capture layout and to a CameraCaptureActivity
 * variable, and offers static factories that inflate or bind that layout. Each inflate and bind
 * overload without a component argument forwards to its deprecated sibling with DataBindingUtil's
 * default component. Those siblings hand R.layout.activity_camera_capture to ViewDataBinding's
 * inflateInternal or bind. The subclass supplies setCameraActivity, and getCameraActivity only
 * reads the field that setter writes.
 */
package com.tordelio.hrdoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordelio.hrdoc.CameraCaptureActivity;
import com.tordelio.hrdoc.R;

public abstract class ActivityCameraCaptureBinding extends ViewDataBinding {
  @NonNull
  public final Button cameraCancelBtn;

  @NonNull
  public final TextView cameraDoctypeLabel;

  @NonNull
  public final Spinner cameraDoctypeSpinner;

  @NonNull
  public final ImageView cameraPreviewImage;

  @NonNull
  public final Button cameraTakepictureBtn;

  @NonNull
  public final Button cameraUsepictureBtn;

  @Bindable
  protected CameraCaptureActivity mCameraActivity;

  /**
   * Receives views that the subclass has already located. _localFieldCount is passed straight on
   * to ViewDataBinding.
   */
  protected ActivityCameraCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cameraCancelBtn, TextView cameraDoctypeLabel, Spinner cameraDoctypeSpinner,
      ImageView cameraPreviewImage, Button cameraTakepictureBtn, Button cameraUsepictureBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraCancelBtn = cameraCancelBtn;
    this.cameraDoctypeLabel = cameraDoctypeLabel;
    this.cameraDoctypeSpinner = cameraDoctypeSpinner;
    this.cameraPreviewImage = cameraPreviewImage;
    this.cameraTakepictureBtn = cameraTakepictureBtn;
    this.cameraUsepictureBtn = cameraUsepictureBtn;
  }

  public abstract void setCameraActivity(@Nullable CameraCaptureActivity cameraActivity);

  @Nullable
  public CameraCaptureActivity getCameraActivity() {
    return mCameraActivity;
  }

  @NonNull
  public static ActivityCameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_camera_capture through ViewDataBinding.inflateInternal, which
    // returns the binding object created for that layout.
    return ViewDataBinding.<ActivityCameraCaptureBinding>inflateInternal(inflater, R.layout.activity_camera_capture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the inflated root is left unattached for
    // the caller to place.
    return ViewDataBinding.<ActivityCameraCaptureBinding>inflateInternal(inflater, R.layout.activity_camera_capture, null, false, component);
  }

  public static ActivityCameraCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_camera_capture. Binding a view from
    // another layout would not yield this type.
    return (ActivityCameraCaptureBinding)bind(component, view, R.layout.activity_camera_capture);
  }
}
