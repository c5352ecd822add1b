/*
 * Connects the camera-capture layout's three buttons to a CameraCaptureActivity. The constructor
 * maps the layout's views into slots, creates three click callbacks numbered 1 to 3, and calls
 * invalidateAll, which sets dirty bit 0x2 and requests a rebind. executeBindings then takes and
 * clears mDirtyFlags under the lock and attaches the callbacks to the cancel, take-picture and
 * use-picture buttons, but only when bit 0x2 is set. Each callback is built with this object and
 * its number, and _internalCallbackOnClick routes a number to the matching activity method only if
 * mCameraActivity is non-null at that moment.
 */
package com.tordelio.hrdoc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordelio.hrdoc.BR;
import com.tordelio.hrdoc.R;

public class ActivityCameraCaptureBindingImpl extends ActivityCameraCaptureBinding implements com.tordelio.hrdoc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three views that have ids but no binding expressions to slots 4, 5 and 6 of the
        // bindings array. The root and the buttons occupy slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_doctype_label, 4);
        sViewsWithIds.put(R.id.camera_doctype_spinner, 5);
        sViewsWithIds.put(R.id.camera_preview_image, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActivityCameraCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of view slots, 0 to 6, that mapBindings fills from the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCameraCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which matches onFieldChange below never reporting a change.
        // Slot order here must match the parent constructor's parameter order; for example,
        // bindings[2] becomes cameraTakepictureBtn.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.cameraCancelBtn.setTag(null);
        this.cameraTakepictureBtn.setTag(null);
        this.cameraUsepictureBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.tordelio.hrdoc.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.tordelio.hrdoc.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.tordelio.hrdoc.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind, and bit 0x1 tracks the cameraActivity
                // variable.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.cameraActivity is accepted. Any other id returns false, and a value of the wrong
        // type throws ClassCastException from the cast.
        if (BR.cameraActivity == variableId) {
            setCameraActivity((com.tordelio.hrdoc.CameraCaptureActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCameraActivity(@Nullable com.tordelio.hrdoc.CameraCaptureActivity CameraActivity) {
        this.mCameraActivity = CameraActivity;
        synchronized(this) {
            // This sets bit 0x1, but executeBindings acts only on 0x2, so changing the activity
            // does not reattach listeners. The callbacks pick up the new activity when they read
            // mCameraActivity at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cameraActivity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change made during this pass sets
        // fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordelio.hrdoc.CameraCaptureActivity cameraActivity = mCameraActivity;

        // The listeners do not depend on the activity's value, so they are set only on a full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cameraCancelBtn.setOnClickListener(mCallback1);
            this.cameraTakepictureBtn.setOnClickListener(mCallback2);
            this.cameraUsepictureBtn.setOnClickListener(mCallback3);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean cameraActivityJavaLangObjectNull = false;
        // cameraActivity
        com.tordelio.hrdoc.CameraCaptureActivity cameraActivity = mCameraActivity;
        // cameraActivity != null
        cameraActivityJavaLangObjectNull = (cameraActivity) != (null);
        // For example, a tap handled by mCallback2 arrives with source id 2 and calls
        // onClickTakePhoto. Ids other than 1 to 3 do nothing.
        switch(sourceId) {
            case 1: {
                if (cameraActivityJavaLangObjectNull) {
                    cameraActivity.onClickCancel();
                }
                break;
            }
            case 2: {
                if (cameraActivityJavaLangObjectNull) {
                    cameraActivity.onClickTakePhoto();
                }
                break;
            }
            case 3: {
                if (cameraActivityJavaLangObjectNull) {
                    cameraActivity.onClickUsePhoto();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
