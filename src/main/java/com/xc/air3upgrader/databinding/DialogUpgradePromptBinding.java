/*
 * Binds the dialog_upgrade_prompt layout to its checkbox and message views for an upgrade prompt
 * dialog. The inflate overloads inflate the layout and hand it to bind, which finds both views
 * under the LinearLayout root and creates the binding only when both are present.
 */
package com.xc.air3upgrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xc.air3upgrader.R;

/**
 * Exposes two fixed views of the prompt; instances come only from inflate or bind because the
 * constructor is private.
 */
public final class DialogUpgradePromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox dontRemindCheckbox;

  @NonNull
  public final TextView upgradeMessage;

  private DialogUpgradePromptBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox dontRemindCheckbox, @NonNull TextView upgradeMessage) {
    this.rootView = rootView;
    this.dontRemindCheckbox = dontRemindCheckbox;
    this.upgradeMessage = upgradeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays with the explicit addView step
    // below.
    View root = inflater.inflate(R.layout.dialog_upgrade_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradePromptBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Same pattern as the settings binding: a failed lookup breaks out to the error path, and
    // success returns from inside the block.
    missingId: {
      id = R.id.dont_remind_checkbox;
      CheckBox dontRemindCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dontRemindCheckbox == null) {
        break missingId;
      }

      id = R.id.upgrade_message;
      TextView upgradeMessage = ViewBindings.findChildViewById(rootView, id);
      if (upgradeMessage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new DialogUpgradePromptBinding((LinearLayout) rootView, dontRemindCheckbox,
          upgradeMessage);
    }
    // Converts the id of the first missing view, checked in the order dont_remind_checkbox then
    // upgrade_message, into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
