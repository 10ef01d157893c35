/*
 * Maps Android layout resource ids to generated data-binding classes for this module. A static
 * table turns each known R.layout id into a small local number. getDataBinder looks up that
 * number, checks that the view's root tag is the expected "layout/<name>_0" string, and constructs
 * the matching binding. It throws when the tag is missing or wrong, and returns null for layouts
 * not in the table. The reverse lookups, from tag to layout id and from variable id to name, work
 * by reflection over the app's R.layout and BR classes.
 */
package com.priveren.vc.common;

import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import app.binding.ActionCardBinding;
import app.binding.ActivityCommunicationAlertsBinding;
import app.binding.CaiOfflineBinding;
import app.binding.CardActionBinding;
import app.binding.CardBinding;
import app.binding.CardTextBinding;
import app.binding.CircularCardBinding;
import app.binding.ColorSheetBinding;
import app.binding.DialogButtonsBinding;
import app.binding.IconTextBinding;
import app.binding.LinkRowBinding;
import app.binding.ListItemNotificationBinding;
import app.binding.ListItemSettingsBinding;
import app.binding.NotificationsActivityBinding;
import app.binding.PopupDialogBinding;
import app.binding.ProgressBarBinding;
import app.binding.RecyclerTextBinding;
import app.binding.ScrollListBinding;
import app.binding.SettingsMenuBindingImpl;
import app.binding.StepProgressBarBindingImpl;
import app.binding.TextItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout id, with values from 1 to 22 that select a case in getDataBinder; an absent
   * key reads as 0, which every lookup here treats as a layout this mapper does not handle.
   */
  private static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(21);
    layoutIds.put(R.layout.activity_communication_alerts, 1);

    layoutIds.put(R.layout.activity_notifications, 2);

    layoutIds.put(R.layout.bottom_action_sheet, 3);

    layoutIds.put(R.layout.bottom_sheet_list_item, 4);

    layoutIds.put(R.layout.coming_soon_round_bottom_sheet_list_item, 5);

    layoutIds.put(R.layout.fragment_bottom_sheet, 6);

    layoutIds.put(R.layout.fragment_cai_offline, 7);

    layoutIds.put(R.layout.fragment_settings_menu_item, 8);

    layoutIds.put(R.layout.header, 9);

    layoutIds.put(R.layout.layout_datetime_text, 10);

    layoutIds.put(R.layout.layout_warning_danger_card, 11);

    layoutIds.put(R.layout.list_item_action_item, 12);

    layoutIds.put(R.layout.list_item_notification, 13);

    layoutIds.put(R.layout.list_item_settings, 14);

    layoutIds.put(R.layout.popup_dialog, 15);

    layoutIds.put(R.layout.progress_bar, 16);

    layoutIds.put(R.layout.round_bottom_sheet_list_item, 17);

    layoutIds.put(R.layout.round_fragment_bottom_sheet, 18);

    layoutIds.put(R.layout.simple_dialog, 19);

    layoutIds.put(R.layout.tool_tip, 20);

    layoutIds.put(R.layout.widget_step_progressbar, 21);

    // The settings menu's row, which SettingsMenuAdapter inflates through DataBindingUtil.
    layoutIds.put(R.layout.layout_setting_menu_item, 22);
  }

  /**
   * Returns a one-element list holding the data binding library's base adapters mapper, so the
   * library also consults that mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so an unknown layout id skips the switch and
    // ends in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag records which layout produced the view; without it the binding class cannot
      // be checked, so the method throws here instead of guessing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag its layout's root carries. For example,
      // R.layout.popup_dialog maps to 15, a view tagged "layout/popup_dialog_0" yields a
      // PopupDialogBinding, and any other tag throws IllegalArgumentException, so a view is never
      // bound with another layout's class.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_communication_alerts_0".equals(tag)) {
            return new ActivityCommunicationAlertsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_communication_alerts is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_notifications_0".equals(tag)) {
            return new NotificationsActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifications is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/bottom_action_sheet_0".equals(tag)) {
            return new ScrollListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_action_sheet is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/bottom_sheet_list_item_0".equals(tag)) {
            return new TextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_list_item is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/coming_soon_round_bottom_sheet_list_item_0".equals(tag)) {
            return new CardTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coming_soon_round_bottom_sheet_list_item is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_bottom_sheet_0".equals(tag)) {
            return new RecyclerTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_cai_offline_0".equals(tag)) {
            return new CaiOfflineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cai_offline is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_settings_menu_item_0".equals(tag)) {
            return new SettingsMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_menu_item is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/header_0".equals(tag)) {
            return new ActionCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for header is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/layout_datetime_text_0".equals(tag)) {
            return new IconTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_datetime_text is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/layout_warning_danger_card_0".equals(tag)) {
            return new CardActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_warning_danger_card is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/list_item_action_item_0".equals(tag)) {
            return new LinkRowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_action_item is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/list_item_notification_0".equals(tag)) {
            return new ListItemNotificationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/list_item_settings_0".equals(tag)) {
            return new ListItemSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_settings is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/popup_dialog_0".equals(tag)) {
            return new PopupDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_dialog is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/progress_bar_0".equals(tag)) {
            return new ProgressBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for progress_bar is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/round_bottom_sheet_list_item_0".equals(tag)) {
            return new CardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for round_bottom_sheet_list_item is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/round_fragment_bottom_sheet_0".equals(tag)) {
            return new ColorSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for round_fragment_bottom_sheet is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/simple_dialog_0".equals(tag)) {
            return new DialogButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for simple_dialog is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/tool_tip_0".equals(tag)) {
            return new CircularCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_tip is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/widget_step_progressbar_0".equals(tag)) {
            return new StepProgressBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for widget_step_progressbar is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/layout_setting_menu_item_0".equals(tag)) {
            return new app.binding.SettingMenuItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_menu_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table; null signals that this mapper has no binding
    // for them.
    return null;
  }

  /**
   * Multi-root variant: on every path it returns null or throws, because no layout in the table is
   * bound through it. It still demands a tag on the first view of a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] would be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns 0 unless the tag names a layout that both exists in R.layout and is a key of
   * layoutIds.
   */
  @Override
  public int getLayoutId(String tag) {
    return layoutIdForTag(tag, layoutIds);
  }

  /**
   * Delegates to brName, so an unknown id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return brName(localId);
  }

  /**
   * The layout id of a root tag "layout/<name>_0" when the layout is one of [layouts] (a module's
   * table), else 0; the id is read from the app's R class by the layout's name.
   */
  public static int layoutIdForTag(String tag, SparseIntArray layouts) {
    // Rejects null and any string not shaped "layout/<name>_0" before doing any reflection.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Strips the 7-character "layout/" prefix and the 2-character "_0" suffix, so
      // "layout/popup_dialog_0" becomes "popup_dialog". It then reads that public static int from
      // R.layout, where getInt(null) works because the field is static.
      int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A layout present in R.layout but absent from the given table still yields 0.
      return layouts.indexOfKey(id) >= 0 ? id : 0;
    } catch (NoSuchFieldException | IllegalAccessException e) {
      return 0;
    }
  }

  /** The name of a data-binding variable id (a field of BR), or null for an unknown id. */
  public static String brName(int id) {
    // Scans BR's public fields once per call and returns the name of the first int field whose
    // value equals id.
    for (java.lang.reflect.Field field : com.priveren.lillytogether.BR.class.getFields()) {
      try {
        // Non-int fields are skipped, so only variable ids are compared.
        if (field.getType() == int.class && field.getInt(null) == id) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An unreadable field ends the whole search with null instead of moving on to the
        // remaining fields.
        return null;
      }
    }
    return null;
  }
}
