/*
 * Gives typed, non-null access to the thirteen views of the account fragment layout plus its
 * ConstraintLayout root. inflate inflates R.layout.fragment_account and passes the result to bind.
 * bind looks up each view by id in a fixed order and builds the binding only when every one is
 * found. The first missing view stops the lookup and makes bind throw a NullPointerException
 * naming that view's resource, so a layout lacking any of these ids fails at bind time rather than
 * on later use.
 */
package com.tordelio.hrdoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordelio.hrdoc.R;
import com.google.android.gms.common.SignInButton;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar accLoadingSpinner;

  @NonNull
  public final TextView acctEmailLabel;

  @NonNull
  public final EditText acctEmailText;

  @NonNull
  public final TextView acctFirstNameLabel;

  @NonNull
  public final EditText acctFirstNameText;

  @NonNull
  public final TextView acctLastNameLabel;

  @NonNull
  public final EditText acctLastNameText;

  @NonNull
  public final LinearLayout acctLayoutInstructions;

  @NonNull
  public final Button acctSignoutBtn;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final TextView textAccount;

  @NonNull
  public final TextView uploadPathLabel;

  @NonNull
  public final TextView uploadPathText;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar accLoadingSpinner, @NonNull TextView acctEmailLabel,
      @NonNull EditText acctEmailText, @NonNull TextView acctFirstNameLabel,
      @NonNull EditText acctFirstNameText, @NonNull TextView acctLastNameLabel,
      @NonNull EditText acctLastNameText, @NonNull LinearLayout acctLayoutInstructions,
      @NonNull Button acctSignoutBtn, @NonNull SignInButton signInButton,
      @NonNull TextView textAccount, @NonNull TextView uploadPathLabel,
      @NonNull TextView uploadPathText) {
    this.rootView = rootView;
    this.accLoadingSpinner = accLoadingSpinner;
    this.acctEmailLabel = acctEmailLabel;
    this.acctEmailText = acctEmailText;
    this.acctFirstNameLabel = acctFirstNameLabel;
    this.acctFirstNameText = acctFirstNameText;
    this.acctLastNameLabel = acctLastNameLabel;
    this.acctLastNameText = acctLastNameText;
    this.acctLayoutInstructions = acctLayoutInstructions;
    this.acctSignoutBtn = acctSignoutBtn;
    this.signInButton = signInButton;
    this.textAccount = textAccount;
    this.uploadPathLabel = uploadPathLabel;
    this.uploadPathText = uploadPathText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters.
    // Attaching happens once, through addView below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    // bind then checks that the inflated tree contains every required id.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so a missing one can be named below.
    int id;
    // Labelled block: each failed lookup breaks out past the return, leaving id set to the view
    // that was missing.
    missingId: {
      id = R.id.acc_loading_spinner;
      // A null result means no view with this id was found under rootView, which ends the lookup
      // at this first missing view.
      ProgressBar accLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.acct_email_label;
      TextView acctEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (acctEmailLabel == null) {
        break missingId;
      }

      id = R.id.acct_email_text;
      EditText acctEmailText = ViewBindings.findChildViewById(rootView, id);
      if (acctEmailText == null) {
        break missingId;
      }

      id = R.id.acct_first_name_label;
      TextView acctFirstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (acctFirstNameLabel == null) {
        break missingId;
      }

      id = R.id.acct_first_name_text;
      EditText acctFirstNameText = ViewBindings.findChildViewById(rootView, id);
      if (acctFirstNameText == null) {
        break missingId;
      }

      id = R.id.acct_last_name_label;
      TextView acctLastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (acctLastNameLabel == null) {
        break missingId;
      }

      id = R.id.acct_last_name_text;
      EditText acctLastNameText = ViewBindings.findChildViewById(rootView, id);
      if (acctLastNameText == null) {
        break missingId;
      }

      id = R.id.acct_layout_instructions;
      LinearLayout acctLayoutInstructions = ViewBindings.findChildViewById(rootView, id);
      if (acctLayoutInstructions == null) {
        break missingId;
      }

      id = R.id.acct_signout_btn;
      Button acctSignoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (acctSignoutBtn == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.text_account;
      TextView textAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAccount == null) {
        break missingId;
      }

      id = R.id.upload_path_label;
      TextView uploadPathLabel = ViewBindings.findChildViewById(rootView, id);
      if (uploadPathLabel == null) {
        break missingId;
      }

      id = R.id.upload_path_text;
      TextView uploadPathText = ViewBindings.findChildViewById(rootView, id);
      if (uploadPathText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A root of another type throws ClassCastException here
      // even when every child was found.
      return new FragmentAccountBinding((ConstraintLayout) rootView, accLoadingSpinner,
          acctEmailLabel, acctEmailText, acctFirstNameLabel, acctFirstNameText, acctLastNameLabel,
          acctLastNameText, acctLayoutInstructions, acctSignoutBtn, signInButton, textAccount,
          uploadPathLabel, uploadPathText);
    }
    // getResourceName turns the integer id into its package:type/entry name. For example, a
    // missing sign-in button is reported by its id name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
