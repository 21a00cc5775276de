/*
 * Wraps the inflated about-screen layout and holds typed references to its six named child views.
 * Callers get an instance from inflate, which inflates the layout and hands its root to bind, or
 * they call bind on a view that is already inflated. bind looks up each child by id and throws on
 * the first one it cannot find, so a built instance never holds a missing view.
 */
package com.xc.air3upgrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xc.air3upgrader.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyrightTextView;

  @NonNull
  public final TextView deviceInfoTextView;

  @NonNull
  public final LinearLayout imeiLayout;

  @NonNull
  public final TextView imeiTextView;

  @NonNull
  public final LinearLayout versionCopyrightLayout;

  @NonNull
  public final TextView versionTextView;

  /**
   * Private so that bind is the only place an instance is built, and only after every view was
   * found.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copyrightTextView, @NonNull TextView deviceInfoTextView,
      @NonNull LinearLayout imeiLayout, @NonNull TextView imeiTextView,
      @NonNull LinearLayout versionCopyrightLayout, @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.copyrightTextView = copyrightTextView;
    this.deviceInfoTextView = deviceInfoTextView;
    this.imeiLayout = imeiLayout;
    this.imeiTextView = imeiTextView;
    this.versionCopyrightLayout = versionCopyrightLayout;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so the parent only supplies layout parameters and
    // attachment happens below when asked. In that case parent must not be null, because the root
    // is added to it directly.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip the constructor. id is set before each
    // search, so after a break it names the missing view. For example, if imeiLayout is absent, id
    // stays R.id.imeiLayout and the later views are never searched.
    missingId: {
      id = R.id.copyrightTextView;
      TextView copyrightTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTextView == null) {
        break missingId;
      }

      id = R.id.deviceInfoTextView;
      TextView deviceInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoTextView == null) {
        break missingId;
      }

      id = R.id.imeiLayout;
      LinearLayout imeiLayout = ViewBindings.findChildViewById(rootView, id);
      if (imeiLayout == null) {
        break missingId;
      }

      id = R.id.imeiTextView;
      TextView imeiTextView = ViewBindings.findChildViewById(rootView, id);
      if (imeiTextView == null) {
        break missingId;
      }

      id = R.id.versionCopyrightLayout;
      LinearLayout versionCopyrightLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionCopyrightLayout == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityAboutBinding((ConstraintLayout) rootView, copyrightTextView,
          deviceInfoTextView, imeiLayout, imeiTextView, versionCopyrightLayout, versionTextView);
    }
    // Turns the numeric id into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
