/*
 * Binds the activity_model_selection layout to typed fields. Either inflate overload inflates the
 * layout and passes its root to bind, which finds four required children by id and builds the
 * binding only if all of them exist.
 */
package com.xc.air3upgrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xc.air3upgrader.R;

/**
 * The root is a LinearLayout, and the four public fields (a confirm button, two text views and a
 * spinner) are final and never null, since the private constructor runs only after every lookup
 * succeeds.
 */
public final class ActivityModelSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final Spinner modelSpinner;

  @NonNull
  public final TextView selectDeviceTextView;

  private ActivityModelSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonConfirm, @NonNull TextView linkTextView, @NonNull Spinner modelSpinner,
      @NonNull TextView selectDeviceTextView) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.linkTextView = linkTextView;
    this.modelSpinner = modelSpinner;
    this.selectDeviceTextView = selectDeviceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModelSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModelSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same pattern as the main binding: parent supplies layout params, attaching is
    // done by hand, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_model_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModelSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the missing view; for
      // example, a layout without model_spinner throws with a name ending in id/model_spinner.
      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.linkTextView;
      TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.model_spinner;
      Spinner modelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (modelSpinner == null) {
        break missingId;
      }

      id = R.id.selectDeviceTextView;
      TextView selectDeviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new ActivityModelSelectionBinding((LinearLayout) rootView, buttonConfirm, linkTextView,
          modelSpinner, selectDeviceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
