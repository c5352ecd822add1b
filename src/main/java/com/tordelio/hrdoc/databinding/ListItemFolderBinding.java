/*
 * Binds a folder list item: a card root holding an icon and two text views. The inflate methods
 * load the layout without attaching it, optionally add it to the given parent, and then pass it to
 * bind. Bind looks up each child by id and builds the holder, or throws with the name of the first
 * id it cannot find.
 */
package com.tordelio.hrdoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordelio.hrdoc.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemFolderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView folderIcon;

  @NonNull
  public final TextView folderIdText;

  @NonNull
  public final TextView folderNameText;

  private ListItemFolderBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView folderIcon, @NonNull TextView folderIdText,
      @NonNull TextView folderNameText) {
    this.rootView = rootView;
    this.folderIcon = folderIcon;
    this.folderIdText = folderIdText;
    this.folderNameText = folderNameText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, so the root can be bound
    // directly; when attachment is requested, addView does it afterwards.
    View root = inflater.inflate(R.layout.list_item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFolderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so breaking out of this block leaves the id
    // of the missing view for the error message.
    missingId: {
      id = R.id.folder_icon;
      ImageView folderIcon = ViewBindings.findChildViewById(rootView, id);
      if (folderIcon == null) {
        break missingId;
      }

      id = R.id.folder_id_text;
      TextView folderIdText = ViewBindings.findChildViewById(rootView, id);
      if (folderIdText == null) {
        break missingId;
      }

      id = R.id.folder_name_text;
      TextView folderNameText = ViewBindings.findChildViewById(rootView, id);
      if (folderNameText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView, which is the type that
      // getRoot returns.
      return new ListItemFolderBinding((MaterialCardView) rootView, folderIcon, folderIdText,
          folderNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
