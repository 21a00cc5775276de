/*
 * Binds the check-prompt layout, a LinearLayout root with three buttons, to typed fields. inflate
 * inflates the layout and passes its root to bind. bind searches for the buttons in a fixed order
 * and either returns a fully populated binding or throws an exception naming the first missing id.
 */
package com.xc.air3upgrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xc.air3upgrader.R;

public final class ActivityCheckPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Button buttonSkipNoReminder;

  @NonNull
  public final Button buttonSkipReminder;

  /**
   * Reached only from bind, once all three buttons have been found.
   */
  private ActivityCheckPromptBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonContinue, @NonNull Button buttonSkipNoReminder,
      @NonNull Button buttonSkipReminder) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonSkipNoReminder = buttonSkipNoReminder;
    this.buttonSkipReminder = buttonSkipReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. When attachToParent is true it must not be
    // null, since the root is then added to it directly.
    View root = inflater.inflate(R.layout.activity_check_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckPromptBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that, after a break, it still holds the id of the
    // button that was not found.
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonSkipNoReminder;
      Button buttonSkipNoReminder = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkipNoReminder == null) {
        break missingId;
      }

      id = R.id.buttonSkipReminder;
      Button buttonSkipReminder = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkipReminder == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityCheckPromptBinding((LinearLayout) rootView, buttonContinue,
          buttonSkipNoReminder, buttonSkipReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
