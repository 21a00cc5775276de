/*
 * Binds the views of the activity_settings layout to typed, non-null fields so callers can use
 * them without calling findViewById themselves. A caller either inflates the layout through one of
 * the inflate overloads or passes an already inflated root to bind. Both paths end in bind, which
 * looks up every required id under the root and creates the binding only if all of them are found.
 * The finished object keeps no other state; it only holds the view references, with the ScrollView
 * root exposed through getRoot.
 */
package com.xc.air3upgrader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xc.air3upgrader.R;

/**
 * Holds one reference per id-bearing view of the settings screen; the constructor is private, so
 * instances come only from the static inflate and bind methods, which guarantee every field is
 * non-null.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the supplied root to that type; getRoot returns this
   * same view.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and assigned once in the constructor, and bind never reaches the
   * constructor with a null, so these references can be used without null checks.
   */
  @NonNull
  public final LinearLayout checkboxAndStartingTimeLayout;

  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final TextView daysLabel;

  /**
   * Declared as a plain View, so whatever widget type carries the divider id in the layout is
   * accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CheckBox enableBackgroundCheckCheckbox;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView hoursLabel;

  @NonNull
  public final LinearLayout mainHorizontalLayout;

  @NonNull
  public final TextView minutesLabel;

  @NonNull
  public final TextView modelSelectionLabel;

  @NonNull
  public final Spinner modelSpinner;

  @NonNull
  public final Button setUpgradeCheckIntervalButton;

  @NonNull
  public final TextView startingTimeLabel;

  @NonNull
  public final LinearLayout startingTimeLayout;

  @NonNull
  public final TextView startingTimeValue;

  @NonNull
  public final TextView timeRemainingLabel;

  @NonNull
  public final LinearLayout timeRemainingLayout;

  @NonNull
  public final TextView timeRemainingValue;

  @NonNull
  public final CheckBox unhiddenLaunchCheckbox;

  @NonNull
  public final EditText upgradeCheckIntervalDays;

  @NonNull
  public final EditText upgradeCheckIntervalHours;

  @NonNull
  public final TextView upgradeCheckIntervalLabel;

  @NonNull
  public final LinearLayout upgradeCheckIntervalLayout;

  @NonNull
  public final EditText upgradeCheckIntervalMinutes;

  @NonNull
  public final CheckBox wifiOnlyCheckbox;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind; adding a view means
   * adding a field, a parameter, an assignment and a lookup in matching positions.
   */
  private ActivitySettingsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout checkboxAndStartingTimeLayout, @NonNull LinearLayout checkboxLayout,
      @NonNull TextView daysLabel, @NonNull View divider,
      @NonNull CheckBox enableBackgroundCheckCheckbox, @NonNull Guideline guideline,
      @NonNull TextView hoursLabel, @NonNull LinearLayout mainHorizontalLayout,
      @NonNull TextView minutesLabel, @NonNull TextView modelSelectionLabel,
      @NonNull Spinner modelSpinner, @NonNull Button setUpgradeCheckIntervalButton,
      @NonNull TextView startingTimeLabel, @NonNull LinearLayout startingTimeLayout,
      @NonNull TextView startingTimeValue, @NonNull TextView timeRemainingLabel,
      @NonNull LinearLayout timeRemainingLayout, @NonNull TextView timeRemainingValue,
      @NonNull CheckBox unhiddenLaunchCheckbox, @NonNull EditText upgradeCheckIntervalDays,
      @NonNull EditText upgradeCheckIntervalHours, @NonNull TextView upgradeCheckIntervalLabel,
      @NonNull LinearLayout upgradeCheckIntervalLayout, @NonNull EditText upgradeCheckIntervalMinutes,
      @NonNull CheckBox wifiOnlyCheckbox) {
    this.rootView = rootView;
    this.checkboxAndStartingTimeLayout = checkboxAndStartingTimeLayout;
    this.checkboxLayout = checkboxLayout;
    this.daysLabel = daysLabel;
    this.divider = divider;
    this.enableBackgroundCheckCheckbox = enableBackgroundCheckCheckbox;
    this.guideline = guideline;
    this.hoursLabel = hoursLabel;
    this.mainHorizontalLayout = mainHorizontalLayout;
    this.minutesLabel = minutesLabel;
    this.modelSelectionLabel = modelSelectionLabel;
    this.modelSpinner = modelSpinner;
    this.setUpgradeCheckIntervalButton = setUpgradeCheckIntervalButton;
    this.startingTimeLabel = startingTimeLabel;
    this.startingTimeLayout = startingTimeLayout;
    this.startingTimeValue = startingTimeValue;
    this.timeRemainingLabel = timeRemainingLabel;
    this.timeRemainingLayout = timeRemainingLayout;
    this.timeRemainingValue = timeRemainingValue;
    this.unhiddenLaunchCheckbox = unhiddenLaunchCheckbox;
    this.upgradeCheckIntervalDays = upgradeCheckIntervalDays;
    this.upgradeCheckIntervalHours = upgradeCheckIntervalHours;
    this.upgradeCheckIntervalLabel = upgradeCheckIntervalLabel;
    this.upgradeCheckIntervalLayout = upgradeCheckIntervalLayout;
    this.upgradeCheckIntervalMinutes = upgradeCheckIntervalMinutes;
    this.wifiOnlyCheckbox = wifiOnlyCheckbox;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ScrollView, so callers can pass it
   * straight to setContentView or scroll it without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container; suited to an
   * activity content view.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to parent, then binds it; any missing required
   * view surfaces as the exception thrown by bind.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that match the
    // parent's type, while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so the returned object always refers to the view that is
    // now in the parent when one was requested.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each required id, in the order the checks appear, and
   * either returns a fully filled binding or throws naming the first id it could not find.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor call; the
    // success path returns from inside the block, so the code after it runs only on a miss.
    missingId: {
      // The first missing id stops the scan and later ids are not checked; for example, if both
      // checkbox_layout and days_label are absent, the message names only checkbox_layout.
      id = R.id.checkbox_and_starting_time_layout;
      LinearLayout checkboxAndStartingTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAndStartingTimeLayout == null) {
        break missingId;
      }

      id = R.id.checkbox_layout;
      LinearLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.days_label;
      TextView daysLabel = ViewBindings.findChildViewById(rootView, id);
      if (daysLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.enable_background_check_checkbox;
      CheckBox enableBackgroundCheckCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (enableBackgroundCheckCheckbox == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hours_label;
      TextView hoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursLabel == null) {
        break missingId;
      }

      id = R.id.main_horizontal_layout;
      LinearLayout mainHorizontalLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainHorizontalLayout == null) {
        break missingId;
      }

      id = R.id.minutes_label;
      TextView minutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (minutesLabel == null) {
        break missingId;
      }

      id = R.id.model_selection_label;
      TextView modelSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (modelSelectionLabel == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById returns the found view already cast to the declared type,
      // so a view with this id but of another class fails with a ClassCastException rather than a
      // null.
      id = R.id.model_spinner;
      Spinner modelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (modelSpinner == null) {
        break missingId;
      }

      id = R.id.set_upgrade_check_interval_button;
      Button setUpgradeCheckIntervalButton = ViewBindings.findChildViewById(rootView, id);
      if (setUpgradeCheckIntervalButton == null) {
        break missingId;
      }

      id = R.id.starting_time_label;
      TextView startingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (startingTimeLabel == null) {
        break missingId;
      }

      id = R.id.starting_time_layout;
      LinearLayout startingTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startingTimeLayout == null) {
        break missingId;
      }

      id = R.id.starting_time_value;
      TextView startingTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (startingTimeValue == null) {
        break missingId;
      }

      id = R.id.time_remaining_label;
      TextView timeRemainingLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeRemainingLabel == null) {
        break missingId;
      }

      id = R.id.time_remaining_layout;
      LinearLayout timeRemainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeRemainingLayout == null) {
        break missingId;
      }

      id = R.id.time_remaining_value;
      TextView timeRemainingValue = ViewBindings.findChildViewById(rootView, id);
      if (timeRemainingValue == null) {
        break missingId;
      }

      id = R.id.unhidden_launch_checkbox;
      CheckBox unhiddenLaunchCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (unhiddenLaunchCheckbox == null) {
        break missingId;
      }

      id = R.id.upgrade_check_interval_days;
      EditText upgradeCheckIntervalDays = ViewBindings.findChildViewById(rootView, id);
      if (upgradeCheckIntervalDays == null) {
        break missingId;
      }

      id = R.id.upgrade_check_interval_hours;
      EditText upgradeCheckIntervalHours = ViewBindings.findChildViewById(rootView, id);
      if (upgradeCheckIntervalHours == null) {
        break missingId;
      }

      id = R.id.upgrade_check_interval_label;
      TextView upgradeCheckIntervalLabel = ViewBindings.findChildViewById(rootView, id);
      if (upgradeCheckIntervalLabel == null) {
        break missingId;
      }

      id = R.id.upgrade_check_interval_layout;
      LinearLayout upgradeCheckIntervalLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeCheckIntervalLayout == null) {
        break missingId;
      }

      id = R.id.upgrade_check_interval_minutes;
      EditText upgradeCheckIntervalMinutes = ViewBindings.findChildViewById(rootView, id);
      if (upgradeCheckIntervalMinutes == null) {
        break missingId;
      }

      id = R.id.wifi_only_checkbox;
      CheckBox wifiOnlyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (wifiOnlyCheckbox == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after every lookup has succeeded, so a root of another
      // type throws ClassCastException here instead of the missing-view error below.
      return new ActivitySettingsBinding((ScrollView) rootView, checkboxAndStartingTimeLayout,
          checkboxLayout, daysLabel, divider, enableBackgroundCheckCheckbox, guideline, hoursLabel,
          mainHorizontalLayout, minutesLabel, modelSelectionLabel, modelSpinner,
          setUpgradeCheckIntervalButton, startingTimeLabel, startingTimeLayout, startingTimeValue,
          timeRemainingLabel, timeRemainingLayout, timeRemainingValue, unhiddenLaunchCheckbox,
          upgradeCheckIntervalDays, upgradeCheckIntervalHours, upgradeCheckIntervalLabel,
          upgradeCheckIntervalLayout, upgradeCheckIntervalMinutes, wifiOnlyCheckbox);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // for example one ending in ":id/days_label", so the message points to the exact entry in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers always get either a complete binding or an
    // exception and never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
