/*
 * Binds the routing fragment layout: a ConstraintLayout root holding a RecyclerView of folders, a
 * loading ProgressBar and a TextView. inflate inflates R.layout.fragment_routing without
 * attaching, optionally adds the result to the parent, then calls bind. bind looks up the three
 * views in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.tordelio.hrdoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordelio.hrdoc.R;

public final class FragmentRoutingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView routingFoldersList;

  @NonNull
  public final ProgressBar routingLoadingSpinner;

  @NonNull
  public final TextView textRouting;

  /**
   * Private, so bind is the only path to an instance and all three fields are known non-null.
   */
  private FragmentRoutingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView routingFoldersList, @NonNull ProgressBar routingLoadingSpinner,
      @NonNull TextView textRouting) {
    this.rootView = rootView;
    this.routingFoldersList = routingFoldersList;
    this.routingLoadingSpinner = routingLoadingSpinner;
    this.textRouting = textRouting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens once, via addView, and only when asked.
    View root = inflater.inflate(R.layout.fragment_routing, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutingBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be named below.
    int id;
    // Example: if the layout lacks text_routing, the first two lookups succeed and id is left at
    // R.id.text_routing. The break then lands on the lines below, which report that name.
    missingId: {
      id = R.id.routing_folders_list;
      RecyclerView routingFoldersList = ViewBindings.findChildViewById(rootView, id);
      if (routingFoldersList == null) {
        break missingId;
      }

      id = R.id.routing_loading_spinner;
      ProgressBar routingLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (routingLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.text_routing;
      TextView textRouting = ViewBindings.findChildViewById(rootView, id);
      if (textRouting == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentRoutingBinding((ConstraintLayout) rootView, routingFoldersList,
          routingLoadingSpinner, textRouting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
