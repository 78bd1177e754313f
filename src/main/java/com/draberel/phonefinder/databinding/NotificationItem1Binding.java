/*
 * Inflates notification_item1 and keeps its RelativeLayout root plus five text views, using the
 * same ids as notification_item1_big. inflate creates the tree and passes the root to bind, which
 * resolves the children in a fixed order. bind stops at the first child that is absent and throws
 * with its resource name; otherwise it wraps all of them in a new instance whose fields are final.
 */
package com.draberel.phonefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draberel.phonefinder.R;

public final class NotificationItem1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView batteryNotifier;

  @NonNull
  public final TextView clapToFind;

  @NonNull
  public final TextView pocketMode;

  @NonNull
  public final TextView touch;

  @NonNull
  public final TextView voicePasscode;

  private NotificationItem1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView batteryNotifier, @NonNull TextView clapToFind, @NonNull TextView pocketMode,
      @NonNull TextView touch, @NonNull TextView voicePasscode) {
    this.rootView = rootView;
    this.batteryNotifier = batteryNotifier;
    this.clapToFind = clapToFind;
    this.pocketMode = pocketMode;
    this.touch = touch;
    this.voicePasscode = voicePasscode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_item1, parent, false);
    // attachToParent true with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItem1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    // Lookup order sets which id is reported when several are absent. If only tv_voice_passcode is
    // missing, the four earlier checks pass and the message names tv_voice_passcode.
    missingId: {
      id = R.id.tv_battery_notifier;
      TextView batteryNotifier = ViewBindings.findChildViewById(rootView, id);
      if (batteryNotifier == null) {
        break missingId;
      }

      id = R.id.tv_clap_to_find;
      TextView clapToFind = ViewBindings.findChildViewById(rootView, id);
      if (clapToFind == null) {
        break missingId;
      }

      id = R.id.tv_pocket_mode;
      TextView pocketMode = ViewBindings.findChildViewById(rootView, id);
      if (pocketMode == null) {
        break missingId;
      }

      id = R.id.tv_touch;
      TextView touch = ViewBindings.findChildViewById(rootView, id);
      if (touch == null) {
        break missingId;
      }

      id = R.id.tv_voice_passcode;
      TextView voicePasscode = ViewBindings.findChildViewById(rootView, id);
      if (voicePasscode == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a RelativeLayout. The five TextViews go in
      // parameter order, which the compiler cannot check since they share a type.
      return new NotificationItem1Binding((RelativeLayout) rootView, batteryNotifier, clapToFind,
          pocketMode, touch, voicePasscode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
