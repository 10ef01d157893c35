package com.priveren.vc.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layouts.LayoutIds;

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

/**
 * Maps layout ids to data binding classes. A view whose tag doesn't match its layout is rejected
 * instead of being bound to the wrong binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds;

  static {
    // The capacity of 21 matches the number of entries put below. Each entry maps a layout id to a
    // dense local index from 1 to 21, which the switch in getDataBinder keys on.
    layoutIds = new SparseIntArray(21);
    layoutIds.put(LayoutIds.ACTIVITY_COMMUNICATION_ALERTS, 1);

    layoutIds.put(LayoutIds.ACTIVITY_NOTIFICATIONS, 2);

    layoutIds.put(LayoutIds.BOTTOM_ACTION_SHEET, 3);

    layoutIds.put(LayoutIds.BOTTOM_SHEET_LIST_ITEM, 4);

    layoutIds.put(LayoutIds.COMING_SOON_ROUND_BOTTOM_SHEET_LIST_ITEM, 5);

    layoutIds.put(LayoutIds.FRAGMENT_BOTTOM_SHEET, 6);

    layoutIds.put(LayoutIds.FRAGMENT_CAI_OFFLINE, 7);

    layoutIds.put(LayoutIds.FRAGMENT_SETTINGS_MENU_ITEM, 8);

    layoutIds.put(LayoutIds.HEADER, 9);

    layoutIds.put(LayoutIds.LAYOUT_DATETIME_TEXT, 10);

    layoutIds.put(LayoutIds.LAYOUT_WARNING_DANGER_CARD, 11);

    layoutIds.put(LayoutIds.LIST_ITEM_ACTION_ITEM, 12);

    layoutIds.put(LayoutIds.LIST_ITEM_NOTIFICATION, 13);

    layoutIds.put(LayoutIds.LIST_ITEM_SETTINGS, 14);

    layoutIds.put(LayoutIds.POPUP_DIALOG, 15);

    layoutIds.put(LayoutIds.PROGRESS_BAR, 16);

    layoutIds.put(LayoutIds.ROUND_BOTTOM_SHEET_LIST_ITEM, 17);

    layoutIds.put(LayoutIds.ROUND_FRAGMENT_BOTTOM_SHEET, 18);

    layoutIds.put(LayoutIds.SIMPLE_DIALOG, 19);

    layoutIds.put(LayoutIds.TOOL_TIP, 20);

    layoutIds.put(LayoutIds.WIDGET_STEP_PROGRESSBAR, 21);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Layouts this mapper doesn't know are left to the base adapters mapper returned here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. Since no entry is 0, an unknown layout id
    // skips the check below and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. An untagged view is treated as a usage error and
      // throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the exact tag string for its layout. Any other tag throws
        // IllegalArgumentException with the received tag, so a view inflated from a different
        // layout is never bound. Some binding class names differ from their layout names, for
        // example bottom_action_sheet maps to ScrollListBinding.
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
      }
    }
    // Also reached if the index matched no case, which the 1 to 21 range above rules out.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked, and only for known layouts. Even with a tag present no
    // binding is built, so this method returns null for every input that doesn't throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
