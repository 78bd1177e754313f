package com.draberel.phonefinder;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draberel.phonefinder.databinding.DialogAddTimeBindingImpl;
import com.draberel.phonefinder.databinding.DialogAiBindingImpl;
import com.draberel.phonefinder.databinding.DialogAiModeBindingImpl;
import com.draberel.phonefinder.databinding.DialogClaptipBindingImpl;
import com.draberel.phonefinder.databinding.DialogCommuteBindingImpl;
import com.draberel.phonefinder.databinding.DialogCommuteModeBindingImpl;
import com.draberel.phonefinder.databinding.DialogExitBindingImpl;
import com.draberel.phonefinder.databinding.DialogGooglepayBindingImpl;
import com.draberel.phonefinder.databinding.DialogLanguageTipsBindingImpl;
import com.draberel.phonefinder.databinding.DialogLoadingClapBindingImpl;
import com.draberel.phonefinder.databinding.DialogNetworkErrorBindingImpl;
import com.draberel.phonefinder.databinding.DialogNotificationPermissionBindingImpl;
import com.draberel.phonefinder.databinding.DialogRatingBindingImpl;
import com.draberel.phonefinder.databinding.DialogRemoveBindingImpl;
import com.draberel.phonefinder.databinding.DialogSensitivityBindingImpl;
import com.draberel.phonefinder.databinding.DialogSettingBindingImpl;
import com.draberel.phonefinder.databinding.DialogShareOrAdBindingImpl;
import com.draberel.phonefinder.databinding.DialogSoundExitBindingImpl;
import com.draberel.phonefinder.databinding.DialogSoundSaveBindingImpl;
import com.draberel.phonefinder.databinding.DialogSoundTypeAdBindingImpl;
import com.draberel.phonefinder.databinding.DialogUnlockSoundBindingImpl;
import com.draberel.phonefinder.databinding.LayoutRatingBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * The app's data-binding mapper, written by hand as the data binding compiler would: each
 * data-binding layout's root carries the tag "layout/<name>_0", which maps to the layout id and
 * from there to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int[] LAYOUTS = {
      R.layout.dialog_add_time,
      R.layout.dialog_ai,
      R.layout.dialog_ai_mode,
      R.layout.dialog_claptip,
      R.layout.dialog_commute,
      R.layout.dialog_commute_mode,
      R.layout.dialog_exit,
      R.layout.dialog_googlepay,
      R.layout.dialog_language_tips,
      R.layout.dialog_loading_clap,
      R.layout.dialog_network_error,
      R.layout.dialog_notification_permission,
      R.layout.dialog_rating,
      R.layout.dialog_remove,
      R.layout.dialog_sensitivity,
      R.layout.dialog_setting,
      R.layout.dialog_share_or_ad,
      R.layout.dialog_sound_exit,
      R.layout.dialog_sound_save,
      R.layout.dialog_sound_type_ad,
      R.layout.dialog_unlock_sound,
      R.layout.layout_rating
  };

  private static int indexOf(int layoutId) {
    for (int i = 0; i < LAYOUTS.length; i++) {
      if (LAYOUTS[i] == layoutId) return i;
    }
    return -1;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int i = indexOf(layoutId);
    if (i < 0) return null;
    Object tag = view.getTag();
    if (tag == null) throw new RuntimeException("view must have a tag");
    String name = view.getResources().getResourceEntryName(layoutId);
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    switch (i) {
      case 0: return new DialogAddTimeBindingImpl(component, view);
      case 1: return new DialogAiBindingImpl(component, view);
      case 2: return new DialogAiModeBindingImpl(component, view);
      case 3: return new DialogClaptipBindingImpl(component, view);
      case 4: return new DialogCommuteBindingImpl(component, view);
      case 5: return new DialogCommuteModeBindingImpl(component, view);
      case 6: return new DialogExitBindingImpl(component, view);
      case 7: return new DialogGooglepayBindingImpl(component, view);
      case 8: return new DialogLanguageTipsBindingImpl(component, view);
      case 9: return new DialogLoadingClapBindingImpl(component, view);
      case 10: return new DialogNetworkErrorBindingImpl(component, view);
      case 11: return new DialogNotificationPermissionBindingImpl(component, view);
      case 12: return new DialogRatingBindingImpl(component, view);
      case 13: return new DialogRemoveBindingImpl(component, view);
      case 14: return new DialogSensitivityBindingImpl(component, view);
      case 15: return new DialogSettingBindingImpl(component, view);
      case 16: return new DialogShareOrAdBindingImpl(component, view);
      case 17: return new DialogSoundExitBindingImpl(component, view);
      case 18: return new DialogSoundSaveBindingImpl(component, view);
      case 19: return new DialogSoundTypeAdBindingImpl(component, view);
      case 20: return new DialogUnlockSoundBindingImpl(component, view);
      case 21: return new LayoutRatingBindingImpl(component, view);
      default: return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) return 0;
    String name = tag.substring("layout/".length(), tag.length() - 2);
    for (int i = 0; i < NAMES.length; i++) {
      if (NAMES[i].equals(name)) return LAYOUTS[i];
    }
    return 0;
  }

  private static final String[] NAMES = {
      "dialog_add_time", "dialog_ai", "dialog_ai_mode", "dialog_claptip", "dialog_commute", "dialog_commute_mode", "dialog_exit", "dialog_googlepay", "dialog_language_tips", "dialog_loading_clap", "dialog_network_error", "dialog_notification_permission", "dialog_rating", "dialog_remove", "dialog_sensitivity", "dialog_setting", "dialog_share_or_ad", "dialog_sound_exit", "dialog_sound_save", "dialog_sound_type_ad", "dialog_unlock_sound", "layout_rating"
  };

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
