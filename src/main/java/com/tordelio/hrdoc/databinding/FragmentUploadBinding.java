/*
 * Declares the binding for the upload screen's layout. It holds one final reference per view that
 * the layout gives an id, plus two bindable variables: a shared GlobalDataViewModel and the
 * UploadFragment. The setters for those variables are abstract, so a subclass decides how a new
 * value leads to a rebind. Callers get an instance through the static inflate or bind factories,
 * which hand the layout resource and a binding component to the data binding library; the shorter
 * forms fill in the library's default component. The getters return whatever the last setter
 * stored, or null before any setter ran.
 */
package com.tordelio.hrdoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordelio.hrdoc.R;
import com.tordelio.hrdoc.data.GlobalDataViewModel;
import com.tordelio.hrdoc.ui.upload.UploadFragment;

public abstract class FragmentUploadBinding extends ViewDataBinding {
    @NonNull
    public final Button uploadAdddocumentBtn;

    @NonNull
    public final Button uploadClearBtn;

    @NonNull
    public final RecyclerView uploadDocsList;

    @NonNull
    public final RelativeLayout uploadDocsListWrapper;

    @NonNull
    public final TextView uploadDocumentsLabel;

    @NonNull
    public final TextView uploadEmployeeinfoLabel;

    @NonNull
    public final TextView uploadFirstNameLabel;

    @NonNull
    public final EditText uploadFirstNameText;

    @NonNull
    public final TextView uploadLastNameLabel;

    @NonNull
    public final EditText uploadLastNameText;

    @NonNull
    public final ProgressBar uploadLoadingSpinner;

    @NonNull
    public final TextView uploadPathLabel;

    @NonNull
    public final TextView uploadPathText;

    @NonNull
    public final TextView uploadSsnLabel;

    @NonNull
    public final EditText uploadSsnText;

    @NonNull
    public final Button uploadUploadBtn;

    /**
     * Protected so a subclass setter can store it, and bindable so the library can announce a
     * change to it by its BR id. It is null until setViewModel is first called.
     */
    @Bindable
    protected GlobalDataViewModel mViewModel;

    /**
     * Null until setUploadFragment runs. Any code that reads it must allow for that.
     */
    @Bindable
    protected UploadFragment mUploadFragment;

    /**
     * The constructor only stores the views it is given, with no checks. _localFieldCount tells
     * the library how many observable fields the subclass tracks, so that subclass must pass views
     * in exactly this order and with these types.
     */
    protected FragmentUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button uploadAdddocumentBtn, Button uploadClearBtn, RecyclerView uploadDocsList,
            RelativeLayout uploadDocsListWrapper, TextView uploadDocumentsLabel,
            TextView uploadEmployeeinfoLabel, TextView uploadFirstNameLabel, EditText uploadFirstNameText,
            TextView uploadLastNameLabel, EditText uploadLastNameText, ProgressBar uploadLoadingSpinner,
            TextView uploadPathLabel, TextView uploadPathText, TextView uploadSsnLabel,
            EditText uploadSsnText, Button uploadUploadBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uploadAdddocumentBtn = uploadAdddocumentBtn;
        this.uploadClearBtn = uploadClearBtn;
        this.uploadDocsList = uploadDocsList;
        this.uploadDocsListWrapper = uploadDocsListWrapper;
        this.uploadDocumentsLabel = uploadDocumentsLabel;
        this.uploadEmployeeinfoLabel = uploadEmployeeinfoLabel;
        this.uploadFirstNameLabel = uploadFirstNameLabel;
        this.uploadFirstNameText = uploadFirstNameText;
        this.uploadLastNameLabel = uploadLastNameLabel;
        this.uploadLastNameText = uploadLastNameText;
        this.uploadLoadingSpinner = uploadLoadingSpinner;
        this.uploadPathLabel = uploadPathLabel;
        this.uploadPathText = uploadPathText;
        this.uploadSsnLabel = uploadSsnLabel;
        this.uploadSsnText = uploadSsnText;
        this.uploadUploadBtn = uploadUploadBtn;
    }

    /**
     * Abstract so the subclass can record which parts of the screen must be refreshed before the
     * next rebind.
     */
    public abstract void setViewModel(@Nullable GlobalDataViewModel viewModel);

    @Nullable
    public GlobalDataViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setUploadFragment(@Nullable UploadFragment uploadFragment);

    @Nullable
    public UploadFragment getUploadFragment() {
        return mUploadFragment;
    }

    @NonNull
    public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_upload and returns the binding the library
        // creates for it. The component may be null.
        return ViewDataBinding.<FragmentUploadBinding>inflateInternal(inflater, R.layout.fragment_upload, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null root and false mean the returned layout has no parent and no container layout
        // params, so the caller must attach binding.getRoot() itself.
        return ViewDataBinding.<FragmentUploadBinding>inflateInternal(inflater, R.layout.fragment_upload, null, false, component);
    }

    @NonNull
    public static FragmentUploadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentUploadBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_upload. The cast depends on the library returning this
        // layout's binding for that view.
        return (FragmentUploadBinding)bind(component, view, R.layout.fragment_upload);
    }
}
