/*
 * Maps this module's layout resources to generated data binding classes so the Android data
 * binding runtime can build a binding for an inflated view. A static table turns each resource id
 * into a local number from 1 to 32. getDataBinder switches on that number, checks that the view's
 * tag matches the tag expected for that layout, and constructs the matching binding. Layouts not
 * in the table yield null. collectDependencies names four other mappers, from the data binding
 * library and the common, nonsamd and samd packages. Lookup by tag and conversion of binding names
 * are handed to the common module's mapper.
 */
package com.priveren.vc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priveren.lillytogether.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.AccidentCardBinding;
import app.databinding2.BarChartBinding;
import app.databinding2.BodyTextBindingImpl;
import app.databinding2.CardDialogBinding;
import app.databinding2.DashboardBindingImpl;
import app.databinding2.DashboardHomeBinding;
import app.databinding2.FlareCardBinding2;
import app.databinding2.FlareCardBindingImpl;
import app.databinding2.ForgotPasswordBinding2;
import app.databinding2.HomeCardBinding;
import app.databinding2.LogbookCardBinding;
import app.databinding2.LogbookDosageBinding;
import app.databinding2.LogbookEmptyBinding;
import app.databinding2.LogbookBindingImpl;
import app.databinding2.LogbookBindingImpl2;
import app.databinding2.MedicationCardBinding;
import app.databinding2.EvveZaCardBinding;
import app.databinding2.NotificationOptInBindingImpl;
import app.databinding2.ProductSummaryBinding;
import app.databinding2.ReConsentBinding2;
import app.databinding2.ReminderSetupBinding;
import app.databinding2.ReviewEntryBindingImpl;
import app.databinding2.ReviewEntryMedicationBindingImpl;
import app.databinding2.SavingsProgramBindingImpl;
import app.databinding2.SetUpPlanBinding;
import app.databinding2.SettingsMenuItemBinding;
import app.databinding2.SharpsDisposalBinding;
import app.databinding2.SymptomCardBinding;
import app.databinding2.SymptomCardBinding2;
import app.databinding2.TipCardBinding;
import app.databinding2.TopicalCardBindingImpl;
import app.databinding2.UserInformationBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids from R.layout, and values are the case numbers used in
   * getDataBinder. SparseIntArray.get returns 0 for an absent key, which is why local numbers
   * start at 1 and every lookup tests for a value above 0.
   */
  private static final SparseIntArray layoutIds;

  static {
    // The initial capacity of 32 equals the number of entries put below, so the array never has to
    // grow. Adding a layout means adding a put here with the next free number and a matching case
    // in the switch.
    layoutIds = new SparseIntArray(32);
    layoutIds.put(R.layout.activity_dashboard, 1);
    layoutIds.put(R.layout.activity_forgot_password, 2);
    layoutIds.put(R.layout.activity_onboarding, 3);
    layoutIds.put(R.layout.activity_reconsent, 4);
    layoutIds.put(R.layout.activity_review_entry_medication, 5);
    layoutIds.put(R.layout.activity_savings_program, 6);
    layoutIds.put(R.layout.activity_set_up_plan, 7);
    layoutIds.put(R.layout.activity_settings, 8);
    layoutIds.put(R.layout.activity_setup_medication_reminder, 9);
    layoutIds.put(R.layout.activity_sharp_disposal_request, 10);
    layoutIds.put(R.layout.activity_userinformation_update, 11);
    layoutIds.put(R.layout.card_home_notification, 12);
    layoutIds.put(R.layout.fragment_home, 13);
    layoutIds.put(R.layout.fragment_logbook, 14);
    layoutIds.put(R.layout.fragment_notification_opt_in, 15);
    layoutIds.put(R.layout.fragment_review_entry_medication, 16);
    layoutIds.put(R.layout.layout_display_action_card, 17);
    layoutIds.put(R.layout.layout_graph, 18);
    layoutIds.put(R.layout.logbook_header, 19);
    layoutIds.put(R.layout.logbook_item, 20);
    layoutIds.put(R.layout.logbook_item_accident_card, 21);
    layoutIds.put(R.layout.logbook_item_flare_card, 22);
    layoutIds.put(R.layout.logbook_item_infusion_card, 23);
    layoutIds.put(R.layout.logbook_item_medication_alert, 24);
    layoutIds.put(R.layout.logbook_item_medication_card, 25);
    layoutIds.put(R.layout.logbook_item_no_symptoms, 26);
    layoutIds.put(R.layout.logbook_item_ongoing_flare_card, 27);
    layoutIds.put(R.layout.logbook_item_review_entry, 28);
    layoutIds.put(R.layout.logbook_item_topical_card, 29);
    layoutIds.put(R.layout.logbook_records_complete, 30);
    layoutIds.put(R.layout.logbook_tip, 31);
    layoutIds.put(R.layout.logbook_year_row, 32);
  }

  /**
   * The list is sized for exactly the four mappers it holds. Layouts and tags owned by those other
   * modules are left to their mappers, which is why this class handles only its own table.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.priveren.vc.common.DataBinderMapperImpl());
    result.add(new com.priveren.vc.nonsamd.DataBinderMapperImpl());
    result.add(new com.priveren.vc.samd.DataBinderMapperImpl());
    return result;
  }

  /**
   * For a layout in the table, the view must carry a tag equal to the exact string for that
   * layout. A missing tag raises RuntimeException, and a different tag raises
   * IllegalArgumentException naming the layout and the received tag. For example,
   * R.layout.fragment_logbook looks up to 14, case 14 needs the tag "layout/fragment_logbook_0",
   * and the method returns a LogbookBindingImpl2. An id not in the table looks up to 0 and falls
   * through to return null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For instance, R.layout.logbook_tip gives 31, while any resource id that was never put gives
    // 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs a layout with a binding class through this switch alone. Class names do
      // not follow layout names: activity_settings builds SettingsMenuItemBinding and
      // logbook_year_row builds BodyTextBindingImpl. To find which binding a layout gets, look up
      // its case rather than guessing from the name.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new DashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ForgotPasswordBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ProductSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_reconsent_0".equals(tag)) {
            return new ReConsentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reconsent is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_review_entry_medication_0".equals(tag)) {
            return new ReviewEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_entry_medication is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_savings_program_0".equals(tag)) {
            return new SavingsProgramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_savings_program is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_set_up_plan_0".equals(tag)) {
            return new SetUpPlanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_up_plan is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsMenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_setup_medication_reminder_0".equals(tag)) {
            return new ReminderSetupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup_medication_reminder is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_sharp_disposal_request_0".equals(tag)) {
            return new SharpsDisposalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sharp_disposal_request is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_userinformation_update_0".equals(tag)) {
            return new UserInformationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinformation_update is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/card_home_notification_0".equals(tag)) {
            return new HomeCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for card_home_notification is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new DashboardHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // fragment_logbook and logbook_header get different classes, LogbookBindingImpl2 here and
        // LogbookBindingImpl in case 19. Swapping them would build a binding for a different view
        // tree than the one inflated.
        case  14: {
          if ("layout/fragment_logbook_0".equals(tag)) {
            return new LogbookBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logbook is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_notification_opt_in_0".equals(tag)) {
            return new NotificationOptInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_opt_in is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_review_entry_medication_0".equals(tag)) {
            return new ReviewEntryMedicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review_entry_medication is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/layout_display_action_card_0".equals(tag)) {
            return new CardDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_display_action_card is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/layout_graph_0".equals(tag)) {
            return new BarChartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_graph is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/logbook_header_0".equals(tag)) {
            return new LogbookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logbook_header is invalid. Received: " + tag);
        }
        // logbook_item builds SymptomCardBinding, while logbook_item_no_symptoms in case 26 builds
        // SymptomCardBinding2, so each symptom layout keeps its own class.
        case  20: {
          if ("layout/logbook_item_0".equals(tag)) {
            return new SymptomCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for logbook_item is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/logbook_item_accident_card_0".equals(tag)) {
            return new AccidentCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for logbook_item_accident_card is invalid. Received: " + tag);
        }
        // The plain flare card builds FlareCardBinding2, while the ongoing flare card in case 27
        // builds FlareCardBindingImpl. Keep the two tag strings and constructors paired as they
        // are.
        case  22: {
          if ("layout/logbook_item_flare_card_0".equals(tag)) {
            return new FlareCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for logbook_item_flare_card is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/logbook_item_infusion_card_0".equals(tag)) {
            return new LogbookCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for logbook_item_infusion_card is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/logbook_item_medication_alert_0".equals(tag)) {
            return new LogbookDosageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for logbook_item_medication_alert is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/logbook_item_medication_card_0".equals(tag)) {
            return new MedicationCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for logbook_item_medication_card is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/logbook_item_no_symptoms_0".equals(tag)) {
            return new SymptomCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for logbook_item_no_symptoms is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/logbook_item_ongoing_flare_card_0".equals(tag)) {
            return new FlareCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logbook_item_ongoing_flare_card is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/logbook_item_review_entry_0".equals(tag)) {
            return new EvveZaCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for logbook_item_review_entry is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/logbook_item_topical_card_0".equals(tag)) {
            return new TopicalCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logbook_item_topical_card is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/logbook_records_complete_0".equals(tag)) {
            return new LogbookEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for logbook_records_complete is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/logbook_tip_0".equals(tag)) {
            return new TipCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for logbook_tip is invalid. Received: " + tag);
        }
        // This is the highest local number, so a new layout would take 33 both here and in the
        // static table.
        case  32: {
          if ("layout/logbook_year_row_0".equals(tag)) {
            return new BodyTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logbook_year_row is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id absent from the table. Null tells the caller that this mapper has
    // no binding for that layout.
    return null;
  }

  /**
   * A null or empty array returns null at once. For a layout in the table, only the first view's
   * tag is checked, and a missing tag throws RuntimeException. A present tag still leads to null,
   * because no case here builds a binding from several views, so every path ends in null or that
   * exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
   * Passes this module's table to the common module's static layoutIdForTag, so lookups by tag
   * draw on the same 32 entries that getDataBinder uses.
   */
  @Override
  public int getLayoutId(String tag) {
    return com.priveren.vc.common.DataBinderMapperImpl.layoutIdForTag(tag, layoutIds);
  }

  /**
   * Hands the lookup of a binding variable's name by its id to the common module's static brName,
   * so this class keeps no name table of its own.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return com.priveren.vc.common.DataBinderMapperImpl.brName(localId);
  }
}
