/*
 * Holds direct references to the four views of a document list item whose root is a
 * ConstraintLayout: a label, a spinner and two images. bind looks each view up by id under the
 * given root and throws if one is absent, so every field of a returned binding is non-null.
 * inflate creates the layout and then delegates to bind.
 */
package com.tordelio.hrdoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordelio.hrdoc.R;

public final class ListItemDocwithimageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView doctypeDoctypeLabel;

    @NonNull
    public final Spinner doctypeDoctypeSpinner;

    @NonNull
    public final ImageView doctypePreviewImage;

    @NonNull
    public final ImageView doctypeRotateBtn;

    private ListItemDocwithimageBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView doctypeDoctypeLabel, @NonNull Spinner doctypeDoctypeSpinner,
            @NonNull ImageView doctypePreviewImage, @NonNull ImageView doctypeRotateBtn) {
        this.rootView = rootView;
        this.doctypeDoctypeLabel = doctypeDoctypeLabel;
        this.doctypeDoctypeSpinner = doctypeDoctypeSpinner;
        this.doctypePreviewImage = doctypePreviewImage;
        this.doctypeRotateBtn = doctypeRotateBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemDocwithimageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the item's root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemDocwithimageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false and then added by hand, so the
        // returned root is the item itself and not parent. When attachToParent is true, parent
        // must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.list_item_docwithimage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemDocwithimageBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out while id still holds the id that
        // failed, so the message names that view. Lookups run in a fixed order: label, spinner,
        // preview, rotate. Only the first missing view is ever reported.
        missingId: {
            id = R.id.doctype_doctype_label;
            TextView doctypeDoctypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (doctypeDoctypeLabel == null) {
                break missingId;
            }

            id = R.id.doctype_doctype_spinner;
            Spinner doctypeDoctypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (doctypeDoctypeSpinner == null) {
                break missingId;
            }

            id = R.id.doctype_preview_image;
            ImageView doctypePreviewImage = ViewBindings.findChildViewById(rootView, id);
            if (doctypePreviewImage == null) {
                break missingId;
            }

            id = R.id.doctype_rotate_btn;
            ImageView doctypeRotateBtn = ViewBindings.findChildViewById(rootView, id);
            if (doctypeRotateBtn == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ListItemDocwithimageBinding((ConstraintLayout) rootView, doctypeDoctypeLabel,
                    doctypeDoctypeSpinner, doctypePreviewImage, doctypeRotateBtn);
        }
        // getResourceName turns the numeric id into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
