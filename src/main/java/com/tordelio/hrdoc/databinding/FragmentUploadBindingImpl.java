/*
 * Keeps the upload screen's text views in two-way sync with GlobalDataViewModel and forwards three
 * button clicks to UploadFragment. Each change source sets a bit in mDirtyFlags and asks for a
 * rebind: a new view model, a new fragment, a LiveData change, or invalidateAll. executeBindings
 * later copies and clears those bits under the lock, refreshes only the views whose bits were set,
 * and moves its observers to whichever LiveData objects the current view model exposes. In the
 * other direction, the first pass installs text watchers that push each edit back into the view
 * model through the inverse listeners. Clicks reach _internalCallbackOnClick with source id 1, 2
 * or 3.
 */
package com.tordelio.hrdoc.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tordelio.hrdoc.BR;
import com.tordelio.hrdoc.R;
import com.tordelio.hrdoc.data.GlobalDataViewModel;

/**
 * Implementing Listener lets the three click listeners made in the constructor call back into
 * _internalCallbackOnClick with their own source id.
 */
public class FragmentUploadBindingImpl extends FragmentUploadBinding implements com.tordelio.hrdoc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This table maps views that have an id but no binding expression to fixed slots 8 to 16
        // of the bindings array. Slots 0 to 7 hold the root and the bound views, which mapBindings
        // finds through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.upload_employeeinfo_label, 8);
        sViewsWithIds.put(R.id.upload_first_name_label, 9);
        sViewsWithIds.put(R.id.upload_last_name_label, 10);
        sViewsWithIds.put(R.id.upload_ssn_label, 11);
        sViewsWithIds.put(R.id.upload_path_label, 12);
        sViewsWithIds.put(R.id.upload_documents_label, 13);
        sViewsWithIds.put(R.id.upload_docs_list_wrapper, 14);
        sViewsWithIds.put(R.id.upload_docs_list, 15);
        sViewsWithIds.put(R.id.upload_loading_spinner, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * mCallback4, mCallback5 and mCallback6 carry source ids 1, 2 and 3. Those ids mean add
     * document, clear and upload in _internalCallbackOnClick, so the number in each field name
     * does not match its id.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers

    @SuppressLint("RestrictedApi")
    private androidx.databinding.InverseBindingListener uploadFirstNameTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after an edit to the first name field. It reads the text through getTextString and
        // writes it into employeeFirstName. That setValue makes the LiveData report a change,
        // which sets bit 0x2 and writes the same text back on the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.employeeFirstName.getValue()
            //         is viewModel.employeeFirstName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(uploadFirstNameText);
            // localize variables for thread safety
            // viewModel
            GlobalDataViewModel viewModel = mViewModel;
            // viewModel.employeeFirstName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmployeeFirstName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.employeeFirstName != null
            boolean viewModelEmployeeFirstnameJavaLangObjectNull = false;

            // The view model is checked first, then its LiveData. If either is null, for example
            // before the fragment has set a view model, the edit is dropped without an error.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmployeeFirstName = viewModel.getEmployeeFirstName();

                viewModelEmployeeFirstnameJavaLangObjectNull = (viewModelEmployeeFirstName) != (null);
                if (viewModelEmployeeFirstnameJavaLangObjectNull) {

                    viewModelEmployeeFirstName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    @SuppressLint("RestrictedApi")
    private androidx.databinding.InverseBindingListener uploadLastNameTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the last name field: each edit goes into employeeLastName. The edit is
        // dropped if the view model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.employeeLastName.getValue()
            //         is viewModel.employeeLastName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(uploadLastNameText);
            // localize variables for thread safety
            // viewModel.employeeLastName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmployeeLastName = null;
            // viewModel
            GlobalDataViewModel viewModel = mViewModel;
            // viewModel.employeeLastName != null
            boolean viewModelEmployeeLastnameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmployeeLastName = viewModel.getEmployeeLastName();

                viewModelEmployeeLastnameJavaLangObjectNull = (viewModelEmployeeLastName) != (null);
                if (viewModelEmployeeLastnameJavaLangObjectNull) {

                    viewModelEmployeeLastName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    @SuppressLint("RestrictedApi")
    private androidx.databinding.InverseBindingListener uploadPathTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Unlike the other three listeners, this one never calls setValue on currentFolder. It
        // changes the CurrentFolder object the LiveData already holds through
        // setCurrentFolderName, so any notice of the change depends on CurrentFolder itself.
        @Override
        public void onChange() {
            // Inverse of viewModel.currentFolder.getValue().currentFolderName
            //         is viewModel.currentFolder.getValue().setCurrentFolderName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(uploadPathText);
            // localize variables for thread safety
            // viewModel.currentFolder
            androidx.lifecycle.MutableLiveData<com.tordelio.hrdoc.ui.routing.CurrentFolder> viewModelCurrentFolder = null;
            // viewModel.currentFolder != null
            boolean viewModelCurrentFolderJavaLangObjectNull = false;
            // viewModel.currentFolder.getValue()
            com.tordelio.hrdoc.ui.routing.CurrentFolder viewModelCurrentFolderGetValue = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            GlobalDataViewModel viewModel = mViewModel;
            // viewModel.currentFolder.getValue() != null
            boolean viewModelCurrentFolderGetValueJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCurrentFolder = viewModel.getCurrentFolder();

                viewModelCurrentFolderJavaLangObjectNull = (viewModelCurrentFolder) != (null);
                if (viewModelCurrentFolderJavaLangObjectNull) {

                    viewModelCurrentFolderGetValue = viewModelCurrentFolder.getValue();

                    viewModelCurrentFolderGetValueJavaLangObjectNull = (viewModelCurrentFolderGetValue) != (null);
                    // Three checks run in order: view model, LiveData, then folder value. With no
                    // folder held, text typed into the path view is discarded.
                    if (viewModelCurrentFolderGetValueJavaLangObjectNull) {

                        viewModelCurrentFolderGetValue.setCurrentFolderName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    @SuppressLint("RestrictedApi")
    private androidx.databinding.InverseBindingListener uploadSsnTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern again: each edit to the SSN field goes into employeeSsn, guarded by the
        // same two null checks.
        @Override
        public void onChange() {
            // Inverse of viewModel.employeeSsn.getValue()
            //         is viewModel.employeeSsn.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(uploadSsnText);
            // localize variables for thread safety
            // viewModel
            GlobalDataViewModel viewModel = mViewModel;
            // viewModel.employeeSsn != null
            boolean viewModelEmployeeSsnJavaLangObjectNull = false;
            // viewModel.employeeSsn
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmployeeSsn = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmployeeSsn = viewModel.getEmployeeSsn();

                viewModelEmployeeSsnJavaLangObjectNull = (viewModelEmployeeSsn) != (null);
                if (viewModelEmployeeSsnJavaLangObjectNull) {

                    viewModelEmployeeSsn.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns 17 views. Indexes 0 to 7 come from
        // binding tags and 8 to 16 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData fields. Indexes 0 to 3 match the cases in
        // onFieldChange and the updateLiveDataRegistration calls. The array indexes below must
        // line up with the slots mapBindings filled; for example, index 5 is the add document
        // button and index 7 is the upload button.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags frees the views' tags for other uses. setRootTag then marks
        // the root so the library can find this binding again from that view.
        this.mboundView0.setTag(null);
        this.uploadAdddocumentBtn.setTag(null);
        this.uploadClearBtn.setTag(null);
        this.uploadFirstNameText.setTag(null);
        this.uploadLastNameText.setTag(null);
        this.uploadPathText.setTag(null);
        this.uploadSsnText.setTag(null);
        this.uploadUploadBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.tordelio.hrdoc.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.tordelio.hrdoc.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.tordelio.hrdoc.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x40 and schedules the first executeBindings, which attaches the listeners and
        // watchers and fills every text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 replaces the all-ones starting value. Every mask that
                // executeBindings tests includes 0x40 (0x6f, 0x61, 0x62, 0x64, 0x68 and 0x40
                // itself), so this single bit refreshes every view on the next pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable was not taken.
        if (BR.uploadFragment == variableId) {
            setUploadFragment((com.tordelio.hrdoc.ui.upload.UploadFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((GlobalDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUploadFragment(@Nullable com.tordelio.hrdoc.ui.upload.UploadFragment UploadFragment) {
        // The fragment is stored before the bit is set, so a rebind that the flag triggers sees
        // the new value. No mask in executeBindings includes 0x10, so a new fragment changes no
        // view. The click handler reads mUploadFragment at the moment of each click instead.
        this.mUploadFragment = UploadFragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.uploadFragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable GlobalDataViewModel ViewModel) {
        // Bit 0x20 is part of all four view-model masks (0x61, 0x62, 0x64 and 0x68). Swapping the
        // view model therefore re-reads all four LiveData objects, moves the observers to them and
        // rewrites all four texts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 is currentFolder, 1
        // first name, 2 SSN and 3 last name. A true result makes the library request a rebind; any
        // other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentFolder((androidx.lifecycle.MutableLiveData<com.tordelio.hrdoc.ui.routing.CurrentFolder>) object, fieldId);
            case 1 :
                return onChangeViewModelEmployeeFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmployeeSsn((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmployeeLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentFolder(androidx.lifecycle.MutableLiveData<com.tordelio.hrdoc.ui.routing.CurrentFolder> ViewModelCurrentFolder, int fieldId) {
        // A LiveData change arrives with field id BR._all, so it sets bit 0x1. Any other field id
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmployeeFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmployeeFirstName, int fieldId) {
        // Same rule for employeeFirstName, setting bit 0x2. The two handlers below set 0x4 for SSN
        // and 0x8 for last name.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmployeeSsn(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmployeeSsn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmployeeLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmployeeLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared inside the lock. A change that arrives while the views are
        // updating then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel.employeeFirstName.getValue()
        java.lang.String viewModelEmployeeFirstNameGetValue = null;
        // field uploadFragment
        com.tordelio.hrdoc.ui.upload.UploadFragment uploadFragment = mUploadFragment;
        // field viewModel.currentFolder
        androidx.lifecycle.MutableLiveData<com.tordelio.hrdoc.ui.routing.CurrentFolder> viewModelCurrentFolder = null;
        // field viewModel.employeeLastName
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmployeeLastName = null;
        // field viewModel.employeeFirstName
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmployeeFirstName = null;
        // field viewModel.employeeSsn.getValue()
        java.lang.String viewModelEmployeeSsnGetValue = null;
        // field viewModel
        GlobalDataViewModel viewModel = mViewModel;
        // field viewModel.employeeLastName.getValue()
        java.lang.String viewModelEmployeeLastNameGetValue = null;
        // field viewModel.currentFolder.getValue().currentFolderName
        java.lang.String viewModelCurrentFolderCurrentFolderName = null;
        // field viewModel.currentFolder.getValue()
        com.tordelio.hrdoc.ui.routing.CurrentFolder viewModelCurrentFolderGetValue = null;
        // field viewModel.employeeSsn
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmployeeSsn = null;

        // 0x6f covers every bit except 0x10, so when only the fragment changed, the whole read
        // block is skipped and the locals stay null. The setText blocks below are skipped too,
        // because 0x10 matches none of their masks.
        if ((dirtyFlags & 0x6fL) != 0) {

            // Example: after currentFolder reports a new folder, dirtyFlags is 0x1. 0x1 & 0x61 is
            // non-zero but 0x1 & 0x62 is zero, so only this block and the path setText run.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentFolder
                    viewModelCurrentFolder = viewModel.getCurrentFolder();
                }
                // This runs even when viewModel is null, in which case it passes null and drops
                // the observer on the previous currentFolder. A non-null LiveData gets registered
                // under local field 0, replacing whatever was there.
                updateLiveDataRegistration(0, viewModelCurrentFolder);

                if (viewModelCurrentFolder != null) {
                    // read viewModel.currentFolder.getValue()
                    viewModelCurrentFolderGetValue = viewModelCurrentFolder.getValue();
                }
                // The folder name stays null when there is no view model, no LiveData or no folder
                // value. The path view is then given null text.
                if (viewModelCurrentFolderGetValue != null) {
                    // read viewModel.currentFolder.getValue().currentFolderName
                    viewModelCurrentFolderCurrentFolderName = viewModelCurrentFolderGetValue.getCurrentFolderName();
                }
            }
            // Runs for a first name change, a new view model or invalidateAll, and re-registers
            // local field 1 in the same way as above.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.employeeFirstName
                    viewModelEmployeeFirstName = viewModel.getEmployeeFirstName();
                }
                updateLiveDataRegistration(1, viewModelEmployeeFirstName);

                if (viewModelEmployeeFirstName != null) {
                    // read viewModel.employeeFirstName.getValue()
                    viewModelEmployeeFirstNameGetValue = viewModelEmployeeFirstName.getValue();
                }
            }
            // Same for SSN under local field 2, selected by bit 0x4 together with 0x20 or 0x40.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.employeeSsn
                    viewModelEmployeeSsn = viewModel.getEmployeeSsn();
                }
                updateLiveDataRegistration(2, viewModelEmployeeSsn);

                if (viewModelEmployeeSsn != null) {
                    // read viewModel.employeeSsn.getValue()
                    viewModelEmployeeSsnGetValue = viewModelEmployeeSsn.getValue();
                }
            }
            // Same for last name under local field 3, selected by bit 0x8 together with 0x20 or
            // 0x40.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.employeeLastName
                    viewModelEmployeeLastName = viewModel.getEmployeeLastName();
                }
                updateLiveDataRegistration(3, viewModelEmployeeLastName);

                if (viewModelEmployeeLastName != null) {
                    // read viewModel.employeeLastName.getValue()
                    viewModelEmployeeLastNameGetValue = viewModelEmployeeLastName.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Only invalidateAll sets bit 0x40, so the listeners and watchers are attached on the
            // first pass and after later invalidateAll calls, not on every data change. The
            // watchers pass null for the before, on and after callbacks, so they only trigger the
            // inverse listeners.
            this.uploadAdddocumentBtn.setOnClickListener(mCallback4);
            this.uploadClearBtn.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.uploadFirstNameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, uploadFirstNameTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.uploadLastNameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, uploadLastNameTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.uploadPathText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, uploadPathTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.uploadSsnText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, uploadSsnTextandroidTextAttrChanged);
            this.uploadUploadBtn.setOnClickListener(mCallback6);
        }
        // Each text is written only when its own LiveData bit, 0x20 or 0x40 is set. Example: a
        // first name change gives dirtyFlags 0x2; 0x2 & 0x62 is non-zero, but 0x2 & 0x68 is zero,
        // so the last name view keeps its text.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadFirstNameText, viewModelEmployeeFirstNameGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadLastNameText, viewModelEmployeeLastNameGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadPathText, viewModelCurrentFolderCurrentFolderName);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadSsnText, viewModelEmployeeSsnGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean uploadFragmentJavaLangObjectNull = false;
        // localize variables for thread safety
        // uploadFragment
        com.tordelio.hrdoc.ui.upload.UploadFragment uploadFragment = mUploadFragment;
        // sourceId comes from the click listener that fired: 1 is add document, 2 is clear and 3
        // is upload. mUploadFragment is read once before the switch, and a null fragment turns any
        // of these clicks into a no-op.
        switch(sourceId) {
            case 1: {
                // uploadFragment != null
                uploadFragmentJavaLangObjectNull = (uploadFragment) != (null);
                if (uploadFragmentJavaLangObjectNull) {

                    uploadFragment.onClickAddDocument();
                }
                break;
            }
            case 2: {
                // uploadFragment != null
                uploadFragmentJavaLangObjectNull = (uploadFragment) != (null);
                if (uploadFragmentJavaLangObjectNull) {

                    uploadFragment.onClickClear();
                }
                break;
            }
            case 3: {
                // uploadFragment != null
                uploadFragmentJavaLangObjectNull = (uploadFragment) != (null);
                if (uploadFragmentJavaLangObjectNull) {

                    uploadFragment.onClickUpload();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentFolder
        flag 1 (0x2L): viewModel.employeeFirstName
        flag 2 (0x4L): viewModel.employeeSsn
        flag 3 (0x8L): viewModel.employeeLastName
        flag 4 (0x10L): uploadFragment
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
