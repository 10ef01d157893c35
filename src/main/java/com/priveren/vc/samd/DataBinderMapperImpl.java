/*
 * Resolves data binding objects for this module's layouts. A static table turns each Android
 * layout resource id into a local number from 1 to 43. getDataBinder switches on that number,
 * checks the root view's tag against the expected layout key, and constructs the matching binding
 * class. Layouts missing from the table fall through to a null result, and collectDependencies
 * names two further mappers, the base adapters mapper and the common module's mapper. Tag-to-id
 * lookup and binding-variable names are delegated to static helpers on the common module's mapper,
 * and the table and the switch must always be edited together.
 */
package com.priveren.vc.samd;

import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;


import binding.AboutAutoInjector1Binding;
import ui.binding.ActionCardBinding;
import ui.binding.CardBindingImpl;
import ui.binding.CaiSuccessBindingImpl;
import ui.binding.CircularCardBinding;
import ui.binding.ClickableCardBinding;
import ui.binding.ColorBackgroundBinding;
import ui.binding.ComposeViewBinding;
import ui.binding.ConfirmDuplicateEntryBindingImpl;
import ui.binding.ConfirmEntryBindingImpl;
import ui.binding.DashboardPlanBindingImpl;
import ui.binding.EnablePermissionsBindingImpl;
import ui.binding.FirstDoseSelectionBindingImpl;
import ui.binding.FirstTimeConfirmationBindingImpl;
import ui.binding.IconCardBinding;
import ui.binding.InjectionSetUpReminderBindingImpl;
import ui.binding.ItemBinding;
import ui.binding.LogDoseFormBinding;
import ui.binding.LogDoseManualBinding3;
import ui.binding.LogInjectionBinding3;
import ui.binding.LoggingDisabledBinding;
import ui.binding.MedicationAvailableBinding;
import ui.binding.MedicationReminderUpdateBindingImpl;
import ui.binding.PlanBinding3;
import ui.binding.PlanBinding4;
import ui.binding.PlanCardsBinding;
import ui.binding.PlanDetailBinding;
import ui.binding.PlanDetailsBinding;
import ui.binding.PlanSetUpFailureBindingImpl;
import ui.binding.PlanSetUpSuccessBinding2;
import ui.binding.SettingsScrollBinding;
import ui.binding.SetUpPlanBindingImpl;
import ui.binding.SetupItemBinding;
import ui.binding.SummaryCardBinding;
import ui.binding.TimezoneBinding2;
import ui.binding.UnableToSetUpPlanBindingImpl;
import ui.binding.UpNextBinding2;
import ui.binding.UpdateDoseBindingImpl;
import ui.binding.UpdateLoggedDoseBinding2;
import ui.binding.WaitingRoomBinding;
import ui.binding.WaitingRoomBindingImpl;
import ui.binding.WaitingRoomErrorBindingImpl;
import ui.binding.WatchInstructionVideoBindingImpl;

/**
 * Holds no instance state: every lookup reads the shared static table, so any number of instances
 * give the same results.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local case number. The initial capacity of 43 equals the number
   * of entries put below, so the array does not need to grow. SparseIntArray.get returns 0 for a
   * missing key, which is why local numbers start at 1 and 0 is left to mean an unknown layout.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(43);

  static {
    // Local numbers run from 1 to 43 in the order of this block, and each must match a case label
    // in getDataBinder. A number put here without a matching case makes getDataBinder return null
    // for that layout instead of failing.
    layoutIdMap.put(R.layout.activity_confirm_duplicate_entry, 1);
    layoutIdMap.put(R.layout.activity_confirm_entry, 2);
    layoutIdMap.put(R.layout.activity_instructions_of_use, 3);
    layoutIdMap.put(R.layout.activity_log_dose_cai, 4);
    layoutIdMap.put(R.layout.activity_off_label_dose_lockout_info, 5);
    layoutIdMap.put(R.layout.activity_timezone_change, 6);
    layoutIdMap.put(R.layout.activity_up_next, 7);
    layoutIdMap.put(R.layout.activity_update_dose, 8);
    layoutIdMap.put(R.layout.activity_watch_instruction_video, 9);
    layoutIdMap.put(R.layout.card_plan_completed, 10);
    layoutIdMap.put(R.layout.card_plan_setup, 11);
    layoutIdMap.put(R.layout.card_treatment_map_report, 12);
    layoutIdMap.put(R.layout.fragment_about_auto_injector1, 13);
    layoutIdMap.put(R.layout.fragment_about_auto_injector2, 14);
    layoutIdMap.put(R.layout.fragment_automatic_logging_faq, 15);
    layoutIdMap.put(R.layout.fragment_cai_success, 16);
    layoutIdMap.put(R.layout.fragment_confirm_duplicate_entry, 17);
    layoutIdMap.put(R.layout.fragment_dose_waiting_room, 18);
    layoutIdMap.put(R.layout.fragment_enable_permissions, 19);
    layoutIdMap.put(R.layout.fragment_first_dose_selection, 20);
    layoutIdMap.put(R.layout.fragment_first_time_confirmation, 21);
    layoutIdMap.put(R.layout.fragment_injection_set_up_reminder, 22);
    layoutIdMap.put(R.layout.fragment_log_manual_dose, 23);
    layoutIdMap.put(R.layout.fragment_log_manual_dose_success, 24);
    layoutIdMap.put(R.layout.fragment_logging_disabled, 25);
    layoutIdMap.put(R.layout.fragment_medication_available, 26);
    layoutIdMap.put(R.layout.fragment_medication_reminder_update, 27);
    layoutIdMap.put(R.layout.fragment_plan, 28);
    layoutIdMap.put(R.layout.fragment_plan_set_up_failure, 29);
    layoutIdMap.put(R.layout.fragment_plan_set_up_success, 30);
    layoutIdMap.put(R.layout.fragment_schedule_importance, 31);
    layoutIdMap.put(R.layout.fragment_unable_to_set_up_plan, 32);
    layoutIdMap.put(R.layout.fragment_update_logged_dose, 33);
    layoutIdMap.put(R.layout.fragment_waiting_room, 34);
    layoutIdMap.put(R.layout.fragment_waiting_room_error, 35);
    layoutIdMap.put(R.layout.item_instrunction_article, 36);
    layoutIdMap.put(R.layout.item_up_next, 37);
    layoutIdMap.put(R.layout.item_up_next_milestone, 38);
    layoutIdMap.put(R.layout.item_up_next_month, 39);
    layoutIdMap.put(R.layout.layout_article_row_today_screen, 40);
    layoutIdMap.put(R.layout.list_item_date_option, 41);
    layoutIdMap.put(R.layout.list_item_first_time_option, 42);
    // This is the last entry. Adding a layout means a new put with number 44 plus a matching case.
    // The capacity above is only a sizing hint, so going past it just costs a resize.
    layoutIdMap.put(R.layout.list_item_medication_available, 43);
  }

  /**
   * Lists the other mappers whose layouts this module relies on. The list is sized for exactly the
   * two it holds, and each call builds fresh mapper instances rather than reusing earlier ones.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The common module's mapper is also the class whose static helpers getLayoutId and
    // convertBrIdToString call below.
    result.add(new com.priveren.vc.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root case. It returns a new binding wrapping the view when layoutId is in the table and
   * the view's tag names that same layout. It throws when the tag is missing or names anything
   * else, and it returns null when the layout is not in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId reads back as 0 here. Example: R.layout.activity_up_next gives 7, while
    // a layout owned by another module gives 0.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only mapped layouts reach the tag check. For an unmapped layout the view is not touched at
    // all, even if it carries no tag.
    if(localizedLayoutId > 0) {
      // Each case compares this tag with a string of the form layout/<layout name>_0, so the tag
      // must be present and exact.
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException before any case runs, so the
      // message does not say which layout was expected.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case follows one pattern: compare the tag, construct the binding on a match, and
      // otherwise throw IllegalArgumentException naming the layout and the tag received. No case
      // falls through to the next.
      switch(localizedLayoutId) {
        case  1: {
          // The literal comes first in equals, so a tag that is not a String, such as an Integer,
          // compares false. That leads to the exception below rather than a ClassCastException.
          if ("layout/activity_confirm_duplicate_entry_0".equals(tag)) {
            return new ConfirmDuplicateEntryBindingImpl(component, view);
          }
          // Example: a view inflated from activity_confirm_duplicate_entry but tagged
          // layout/activity_confirm_entry_0 lands here, and the message shows both the expected
          // layout and the received tag.
          throw new IllegalArgumentException("The tag for activity_confirm_duplicate_entry is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_confirm_entry_0".equals(tag)) {
            // The class built need not share the layout's name: activity_confirm_entry binds
            // through ColorBackgroundBinding. Renaming either side means updating this case by
            // hand.
            return new ColorBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_entry is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_instructions_of_use_0".equals(tag)) {
            return new PlanDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instructions_of_use is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_log_dose_cai_0".equals(tag)) {
            return new LogInjectionBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_dose_cai is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_off_label_dose_lockout_info_0".equals(tag)) {
            return new PlanDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_off_label_dose_lockout_info is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_timezone_change_0".equals(tag)) {
            return new TimezoneBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_timezone_change is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_up_next_0".equals(tag)) {
            // Worked trace: layoutId R.layout.activity_up_next maps to 7, the tag
            // layout/activity_up_next_0 matches, and an UpNextBinding2 wrapping the view is
            // returned.
            return new UpNextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_up_next is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_update_dose_0".equals(tag)) {
            return new UpdateDoseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_dose is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_watch_instruction_video_0".equals(tag)) {
            return new WatchInstructionVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watch_instruction_video is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/card_plan_completed_0".equals(tag)) {
            return new DashboardPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_plan_completed is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/card_plan_setup_0".equals(tag)) {
            return new PlanBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for card_plan_setup is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/card_treatment_map_report_0".equals(tag)) {
            return new PlanBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for card_treatment_map_report is invalid. Received: " + tag);
        }
        // fragment_about_auto_injector1 is the one layout here whose binding class is imported
        // from the binding package rather than ui.binding.
        case  13: {
          if ("layout/fragment_about_auto_injector1_0".equals(tag)) {
            return new AboutAutoInjector1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_auto_injector1 is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_about_auto_injector2_0".equals(tag)) {
            // fragment_about_auto_injector2 builds SetUpPlanBindingImpl, while its sibling in case
            // 13 uses a class named after its own layout.
            return new SetUpPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_auto_injector2 is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_automatic_logging_faq_0".equals(tag)) {
            return new SettingsScrollBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_automatic_logging_faq is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_cai_success_0".equals(tag)) {
            return new CaiSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cai_success is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_confirm_duplicate_entry_0".equals(tag)) {
            // fragment_confirm_duplicate_entry and activity_confirm_duplicate_entry in case 1 are
            // distinct layouts with distinct tags. They build different classes:
            // ConfirmEntryBindingImpl here and ConfirmDuplicateEntryBindingImpl there.
            return new ConfirmEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_duplicate_entry is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_dose_waiting_room_0".equals(tag)) {
            // fragment_dose_waiting_room builds WaitingRoomBinding, whereas fragment_waiting_room
            // in case 34 builds WaitingRoomBindingImpl. The two class names differ only by the
            // Impl suffix, so pick the right one when editing either case.
            return new WaitingRoomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dose_waiting_room is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_enable_permissions_0".equals(tag)) {
            return new EnablePermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enable_permissions is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_first_dose_selection_0".equals(tag)) {
            return new FirstDoseSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first_dose_selection is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_first_time_confirmation_0".equals(tag)) {
            return new FirstTimeConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first_time_confirmation is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_injection_set_up_reminder_0".equals(tag)) {
            return new InjectionSetUpReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_injection_set_up_reminder is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_log_manual_dose_0".equals(tag)) {
            return new LogDoseFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_manual_dose is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_log_manual_dose_success_0".equals(tag)) {
            return new LogDoseManualBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_manual_dose_success is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_logging_disabled_0".equals(tag)) {
            return new LoggingDisabledBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logging_disabled is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_medication_available_0".equals(tag)) {
            return new MedicationAvailableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medication_available is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_medication_reminder_update_0".equals(tag)) {
            return new MedicationReminderUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medication_reminder_update is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_plan_0".equals(tag)) {
            return new PlanCardsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plan is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_plan_set_up_failure_0".equals(tag)) {
            return new PlanSetUpFailureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plan_set_up_failure is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_plan_set_up_success_0".equals(tag)) {
            return new PlanSetUpSuccessBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plan_set_up_success is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_schedule_importance_0".equals(tag)) {
            // fragment_schedule_importance maps to ComposeViewBinding. As in every case, only the
            // tag is verified, not the type of the view passed in.
            return new ComposeViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_importance is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_unable_to_set_up_plan_0".equals(tag)) {
            return new UnableToSetUpPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unable_to_set_up_plan is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_update_logged_dose_0".equals(tag)) {
            return new UpdateLoggedDoseBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_logged_dose is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_waiting_room_0".equals(tag)) {
            return new WaitingRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waiting_room is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_waiting_room_error_0".equals(tag)) {
            return new WaitingRoomErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waiting_room_error is invalid. Received: " + tag);
        }
        case  36: {
          // The expected tag is built from the layout resource name as it stands. Renaming the
          // layout file therefore means changing the R.layout key in the table, this literal and
          // the exception text together.
          if ("layout/item_instrunction_article_0".equals(tag)) {
            return new IconCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_instrunction_article is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_up_next_0".equals(tag)) {
            return new SummaryCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_up_next is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/item_up_next_milestone_0".equals(tag)) {
            return new CircularCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_up_next_milestone is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/item_up_next_month_0".equals(tag)) {
            return new ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_up_next_month is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/layout_article_row_today_screen_0".equals(tag)) {
            return new CardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_article_row_today_screen is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/list_item_date_option_0".equals(tag)) {
            return new ClickableCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_date_option is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/list_item_first_time_option_0".equals(tag)) {
            return new ActionCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_first_time_option is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/list_item_medication_available_0".equals(tag)) {
            // This is the last case. list_item_medication_available builds SetupItemBinding, while
            // fragment_medication_available in case 26 builds MedicationAvailableBinding.
            return new SetupItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_medication_available is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from the table, or for a table entry with no case. Null here
    // means this mapper made no binding.
    return null;
  }

  /**
   * Multi-root variant: it never returns a binding, only null or an exception. A null or empty
   * array returns null at once. For a mapped layout, it requires that the first view carries a
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing views[0], so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: unmapped layouts skip the tag check and return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // No layout here binds multiple root views; only the tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Only views[0] is inspected; tags on the remaining views are never checked.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for mapped layouts with a tagged first view and for unmapped layouts, so
    // callers get null either way.
    return null;
  }

  /**
   * Works in the reverse direction of the table. It passes the tag and this module's map to the
   * common module's static helper, reusing that routine instead of parsing tags here.
   */
  @Override
  public int getLayoutId(String tag) {
    return com.priveren.vc.common.DataBinderMapperImpl.layoutIdForTag(tag, layoutIdMap);
  }

  /**
   * Binding-variable names are not resolved here. The local id goes straight to the common
   * module's brName, so this module keeps no name table of its own.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return com.priveren.vc.common.DataBinderMapperImpl.brName(localId);
  }
}
