/*
 * Binds the views of the activity_main layout to typed fields, so callers can reach them without
 * calling findViewById themselves. Either inflate overload produces a root view and hands it to
 * bind. bind looks up thirty required children by id and, only if all are found, passes them with
 * the root to the private constructor. Callers that already hold an inflated view can call bind
 * directly. The object keeps no state besides its final references, so each inflate or bind call
 * yields a new, independent binding over the given view tree.
 */
package com.xc.air3upgrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xc.air3upgrader.R;

/**
 * Fields are final and set once in the constructor. The constructor is private, and bind calls it
 * only after every lookup succeeds, so none of the public view fields can be null.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind casts its argument to
   * ConstraintLayout, so the root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * For air3manager, and for each of air3upgrader, air3xctaddon, xcguide and xctrack below, there
   * are five views: an apk-name text, a checkbox, a name text, a server-version text and a version
   * text. Each is matched to an id such as air3manager_apk_name.
   */
  @NonNull
  public final TextView air3managerApkName;

  @NonNull
  public final CheckBox air3managerCheckbox;

  @NonNull
  public final TextView air3managerName;

  @NonNull
  public final TextView air3managerServerVersion;

  @NonNull
  public final TextView air3managerVersion;

  @NonNull
  public final TextView air3upgraderApkName;

  @NonNull
  public final CheckBox air3upgraderCheckbox;

  @NonNull
  public final TextView air3upgraderName;

  @NonNull
  public final TextView air3upgraderServerVersion;

  @NonNull
  public final TextView air3upgraderVersion;

  @NonNull
  public final TextView air3xctaddonApkName;

  @NonNull
  public final CheckBox air3xctaddonCheckbox;

  @NonNull
  public final TextView air3xctaddonName;

  @NonNull
  public final TextView air3xctaddonServerVersion;

  @NonNull
  public final TextView air3xctaddonVersion;

  /**
   * These are the remaining views without a prefix: a LinearLayout container, three buttons and a
   * progress bar, bound from the ids buttons_layout, close_button, downloadProgressBar,
   * refresh_button and upgrade_button.
   */
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final Button refreshButton;

  @NonNull
  public final Button upgradeButton;

  @NonNull
  public final TextView xcguideApkName;

  @NonNull
  public final CheckBox xcguideCheckbox;

  @NonNull
  public final TextView xcguideName;

  @NonNull
  public final TextView xcguideServerVersion;

  @NonNull
  public final TextView xcguideVersion;

  @NonNull
  public final TextView xctrackApkName;

  @NonNull
  public final CheckBox xctrackCheckbox;

  @NonNull
  public final TextView xctrackName;

  @NonNull
  public final TextView xctrackServerVersion;

  @NonNull
  public final TextView xctrackVersion;

  /**
   * Only bind calls this, after each lookup has returned a view. The argument order must match the
   * field list exactly, because many parameters share a type and a swapped pair would still
   * compile.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView air3managerApkName, @NonNull CheckBox air3managerCheckbox,
      @NonNull TextView air3managerName, @NonNull TextView air3managerServerVersion,
      @NonNull TextView air3managerVersion, @NonNull TextView air3upgraderApkName,
      @NonNull CheckBox air3upgraderCheckbox, @NonNull TextView air3upgraderName,
      @NonNull TextView air3upgraderServerVersion, @NonNull TextView air3upgraderVersion,
      @NonNull TextView air3xctaddonApkName, @NonNull CheckBox air3xctaddonCheckbox,
      @NonNull TextView air3xctaddonName, @NonNull TextView air3xctaddonServerVersion,
      @NonNull TextView air3xctaddonVersion, @NonNull LinearLayout buttonsLayout,
      @NonNull Button closeButton, @NonNull ProgressBar downloadProgressBar,
      @NonNull Button refreshButton, @NonNull Button upgradeButton, @NonNull TextView xcguideApkName,
      @NonNull CheckBox xcguideCheckbox, @NonNull TextView xcguideName,
      @NonNull TextView xcguideServerVersion, @NonNull TextView xcguideVersion,
      @NonNull TextView xctrackApkName, @NonNull CheckBox xctrackCheckbox,
      @NonNull TextView xctrackName, @NonNull TextView xctrackServerVersion,
      @NonNull TextView xctrackVersion) {
    this.rootView = rootView;
    this.air3managerApkName = air3managerApkName;
    this.air3managerCheckbox = air3managerCheckbox;
    this.air3managerName = air3managerName;
    this.air3managerServerVersion = air3managerServerVersion;
    this.air3managerVersion = air3managerVersion;
    this.air3upgraderApkName = air3upgraderApkName;
    this.air3upgraderCheckbox = air3upgraderCheckbox;
    this.air3upgraderName = air3upgraderName;
    this.air3upgraderServerVersion = air3upgraderServerVersion;
    this.air3upgraderVersion = air3upgraderVersion;
    this.air3xctaddonApkName = air3xctaddonApkName;
    this.air3xctaddonCheckbox = air3xctaddonCheckbox;
    this.air3xctaddonName = air3xctaddonName;
    this.air3xctaddonServerVersion = air3xctaddonServerVersion;
    this.air3xctaddonVersion = air3xctaddonVersion;
    this.buttonsLayout = buttonsLayout;
    this.closeButton = closeButton;
    this.downloadProgressBar = downloadProgressBar;
    this.refreshButton = refreshButton;
    this.upgradeButton = upgradeButton;
    this.xcguideApkName = xcguideApkName;
    this.xcguideCheckbox = xcguideCheckbox;
    this.xcguideName = xcguideName;
    this.xcguideServerVersion = xcguideServerVersion;
    this.xcguideVersion = xcguideVersion;
    this.xctrackApkName = xctrackApkName;
    this.xctrackCheckbox = xctrackCheckbox;
    this.xctrackName = xctrackName;
    this.xctrackServerVersion = xctrackServerVersion;
    this.xctrackVersion = xctrackVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, so adding it to an activity shows the whole
    // layout that the fields refer to.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent; the caller must add getRoot() to a container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it. attachToRoot stays false
    // so that the root, not the parent, is returned, and attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Child views are resolved in bind, so a layout missing any required id fails here with the
    // view's name in the message.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so when a break leaves the block, id still names
      // the view that was not found.
      id = R.id.air3manager_apk_name;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when no descendant has the id.
      TextView air3managerApkName = ViewBindings.findChildViewById(rootView, id);
      if (air3managerApkName == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id, and that order decides which view is reported
      // when several are absent.
      id = R.id.air3manager_checkbox;
      CheckBox air3managerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (air3managerCheckbox == null) {
        break missingId;
      }

      id = R.id.air3manager_name;
      TextView air3managerName = ViewBindings.findChildViewById(rootView, id);
      if (air3managerName == null) {
        break missingId;
      }

      id = R.id.air3manager_server_version;
      TextView air3managerServerVersion = ViewBindings.findChildViewById(rootView, id);
      if (air3managerServerVersion == null) {
        break missingId;
      }

      id = R.id.air3manager_version;
      TextView air3managerVersion = ViewBindings.findChildViewById(rootView, id);
      if (air3managerVersion == null) {
        break missingId;
      }

      id = R.id.air3upgrader_apk_name;
      TextView air3upgraderApkName = ViewBindings.findChildViewById(rootView, id);
      if (air3upgraderApkName == null) {
        break missingId;
      }

      id = R.id.air3upgrader_checkbox;
      CheckBox air3upgraderCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (air3upgraderCheckbox == null) {
        break missingId;
      }

      id = R.id.air3upgrader_name;
      TextView air3upgraderName = ViewBindings.findChildViewById(rootView, id);
      if (air3upgraderName == null) {
        break missingId;
      }

      id = R.id.air3upgrader_server_version;
      TextView air3upgraderServerVersion = ViewBindings.findChildViewById(rootView, id);
      if (air3upgraderServerVersion == null) {
        break missingId;
      }

      id = R.id.air3upgrader_version;
      TextView air3upgraderVersion = ViewBindings.findChildViewById(rootView, id);
      if (air3upgraderVersion == null) {
        break missingId;
      }

      id = R.id.air3xctaddon_apk_name;
      TextView air3xctaddonApkName = ViewBindings.findChildViewById(rootView, id);
      if (air3xctaddonApkName == null) {
        break missingId;
      }

      id = R.id.air3xctaddon_checkbox;
      CheckBox air3xctaddonCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (air3xctaddonCheckbox == null) {
        break missingId;
      }

      id = R.id.air3xctaddon_name;
      TextView air3xctaddonName = ViewBindings.findChildViewById(rootView, id);
      if (air3xctaddonName == null) {
        break missingId;
      }

      id = R.id.air3xctaddon_server_version;
      TextView air3xctaddonServerVersion = ViewBindings.findChildViewById(rootView, id);
      if (air3xctaddonServerVersion == null) {
        break missingId;
      }

      id = R.id.air3xctaddon_version;
      TextView air3xctaddonVersion = ViewBindings.findChildViewById(rootView, id);
      if (air3xctaddonVersion == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      Button refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.upgrade_button;
      Button upgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradeButton == null) {
        break missingId;
      }

      id = R.id.xcguide_apk_name;
      TextView xcguideApkName = ViewBindings.findChildViewById(rootView, id);
      if (xcguideApkName == null) {
        break missingId;
      }

      id = R.id.xcguide_checkbox;
      CheckBox xcguideCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (xcguideCheckbox == null) {
        break missingId;
      }

      id = R.id.xcguide_name;
      TextView xcguideName = ViewBindings.findChildViewById(rootView, id);
      if (xcguideName == null) {
        break missingId;
      }

      id = R.id.xcguide_server_version;
      TextView xcguideServerVersion = ViewBindings.findChildViewById(rootView, id);
      if (xcguideServerVersion == null) {
        break missingId;
      }

      id = R.id.xcguide_version;
      TextView xcguideVersion = ViewBindings.findChildViewById(rootView, id);
      if (xcguideVersion == null) {
        break missingId;
      }

      id = R.id.xctrack_apk_name;
      TextView xctrackApkName = ViewBindings.findChildViewById(rootView, id);
      if (xctrackApkName == null) {
        break missingId;
      }

      id = R.id.xctrack_checkbox;
      CheckBox xctrackCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (xctrackCheckbox == null) {
        break missingId;
      }

      id = R.id.xctrack_name;
      TextView xctrackName = ViewBindings.findChildViewById(rootView, id);
      if (xctrackName == null) {
        break missingId;
      }

      id = R.id.xctrack_server_version;
      TextView xctrackServerVersion = ViewBindings.findChildViewById(rootView, id);
      if (xctrackServerVersion == null) {
        break missingId;
      }

      id = R.id.xctrack_version;
      TextView xctrackVersion = ViewBindings.findChildViewById(rootView, id);
      if (xctrackVersion == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, for example when bind is given a view that is not this
      // layout's root.
      return new ActivityMainBinding((ConstraintLayout) rootView, air3managerApkName,
          air3managerCheckbox, air3managerName, air3managerServerVersion, air3managerVersion,
          air3upgraderApkName, air3upgraderCheckbox, air3upgraderName, air3upgraderServerVersion,
          air3upgraderVersion, air3xctaddonApkName, air3xctaddonCheckbox, air3xctaddonName,
          air3xctaddonServerVersion, air3xctaddonVersion, buttonsLayout, closeButton,
          downloadProgressBar, refreshButton, upgradeButton, xcguideApkName, xcguideCheckbox,
          xcguideName, xcguideServerVersion, xcguideVersion, xctrackApkName, xctrackCheckbox,
          xctrackName, xctrackServerVersion, xctrackVersion);
    }
    // getResourceName turns the numeric id into a readable name. For example, if xcguide_name were
    // absent, the lookups stop there and the message ends with a name of the form
    // package:id/xcguide_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time makes a broken layout fail at once, instead of later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
