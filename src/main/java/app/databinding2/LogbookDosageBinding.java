/*
 * Binds a DosageItem to a medication card: the title, subtitle and content texts, root padding
 * that depends on the item's alert state, and a fixed set of colours and text styles applied
 * through the component's ViewStyler. Setting the item or calling invalidateAll records a bit in
 * dirtyFlags and requests a rebind. The framework later calls executeBindings, which takes and
 * clears those bits under the lock and redraws only the views they cover. Bit 0x8 means a new item
 * and 0x10 a full rebind, and only a full rebind applies the fixed styling.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.lillytogether.R;
import com.priveren.vc.common.widgets.circularview.CircularView;
import app.design.ViewStyler;
import content.DosageContent;
import logbook.model.DosageItem;

public class LogbookDosageBinding extends MedicationCardBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    INCLUDES = null;
    // Views that have an id but no binding expression go into fixed slots 8, 9 and 10, after the
    // expression-bound views in slots 0 to 7; mapBindings uses this table to place them.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.date_layout, 8);
    VIEWS_WITH_IDS.put(R.id.cv_medication_alert, 9);
    VIEWS_WITH_IDS.put(R.id.layout_card, 10);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x10.
   */
  private long dirtyFlags = -1L;

  public LogbookDosageBinding(
          @NonNull DataBindingComponent $component,
          @NonNull View root) {
    // mapBindings walks the inflated tree once and returns an 11-slot array with one slot per view
    // the binding reaches; the private constructor unpacks it.
    this($component, root, ViewDataBinding
            .mapBindings($component, root, 11, INCLUDES, VIEWS_WITH_IDS));
  }
  private LogbookDosageBinding(
          DataBindingComponent $component,
          View root,
          Object[] bindings) {
    // The zero means no observable fields are watched, which is why onFieldChange never reports a
    // change. The base's views are matched to array slots by position, so any layout change has to
    // keep these indices in step with VIEWS_WITH_IDS.
    super($component, root, 0
            , (Button) bindings[7]
            , (CircularView) bindings[2]
            , (CardView) bindings[9]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
    );
    // Checking here makes a missing styling component fail when the binding is created, not on the
    // first styled pass.
    ensureBindingComponentIsNotNull(ViewStyler.class);
    // The tags only served to find bound views during mapBindings; they are cleared once mapping
    // is done.
    this.actionButton.setTag(null);
    this.progressCircle.setTag(null);
    this.titleText.setTag(null);
    this.iconImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.logbookText.setTag(null);
    this.arrowText.setTag(null);
    this.infusionText.setTag(null);
    setRootTag(root);
    // Leaves only the full-rebind bit set, so the first executeBindings applies the static styling
    // and also the item texts, because 0x10 passes the 0x18 test.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns instead of OR-ing, so a pending item bit is dropped; nothing is lost, because
      // 0x10 alone still passes the 0x18 text test.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any remaining bit, including the initial -1, means executeBindings still has work to do.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids map to variables as 42 item, 81 typography, 87 weight and 19 colour sheet; any other id
    // returns false and changes nothing.
    if (42 == variableId) {
      setItem((DosageItem) variable);
    }
    else if (81 == variableId) {
      setTypography((Typography) variable);
    }
    else if (87 == variableId) {
      setWeight((Weight) variable);
    }
    else if (19 == variableId) {
      setColorSheet((ColorSheet) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setColorSheet(@Nullable ColorSheet colorSheet) {
    this.colorSheet = colorSheet;
  }

  public void setItem(@Nullable DosageItem Item) {
    this.item = Item;
    synchronized(this) {
      // Marks the item as dirty before requesting a rebind, so the next pass rewrites every text
      // and the alert padding.
      dirtyFlags |= 0x8L;
    }
    // Observers are notified with id 42, the same id setVariable uses for the item.
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  public void setTypography(@Nullable Typography typography) {
    this.typography = typography;
  }

  public void setWeight(@Nullable Weight weight) {
    this.weight = weight;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is nothing to react to and every notification
    // is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Because the flags are copied and zeroed under the lock, a setItem that arrives mid-pass sets
    // a fresh bit and triggers a later pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DosageItem item = this.item;
    DosageContent content = null;
    float itemAlertDimension0 = 0f;
    java.lang.String itemTitle = null;
    java.lang.String itemSubtitle = null;
    java.lang.String contentInfusionText = null;
    java.lang.String contentActionText = null;
    java.lang.String contentArrowText = null;

    // 0x18 covers item-changed and full-rebind. A setItem on its own (0x8) rewrites the texts and
    // padding but leaves the styling untouched.
    if ((dirtyFlags & 0x18L) != 0) {
        boolean itemAlert = false;

                    // With a null item every text stays null and itemAlert stays false.
                    if (item != null) {
          // read item.title
          itemTitle = item.getTitle();
          // read item.subtitle
          itemSubtitle = item.getSubtitle();
          // read item.alert
          itemAlert = item.isAlert();
          // read item.content
          content = item.getContent();
        }
        if ((dirtyFlags & 0x18L) != 0) {
          if (itemAlert) {
                    dirtyFlags |= 0x40L;
          }
          else {
                    dirtyFlags |= 0x20L;
          }
        }
                  // read item.alert ? @dimen/margin_padding_0 : @dimen/margin_padding_4
        itemAlertDimension0 = ((itemAlert) ? (rootLayout.getResources().getDimension(R.dimen.margin_padding_0)) : (rootLayout.getResources().getDimension(R.dimen.margin_padding_4)));

          // content can be null even when the item is not; the three content texts then stay null
          // and their views are given null text.
          if (content != null) {
          // read item.content.infusionText
          contentInfusionText = content.getInfusionText();
          // read item.content.actionText
          contentActionText = content.getActionText();
          // read item.content.arrowText
          contentArrowText = content.getArrowText();
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {

      TextViewBindingAdapter.setText(this.actionButton, contentActionText);
      TextViewBindingAdapter.setText(this.titleText, itemTitle);
      // One value is applied to the root's padding. An item in alert gets margin_padding_0; any
      // other item, or a null item, gets margin_padding_4, read in pixels from the root's
      // resources.
      ViewBindingAdapter.setPadding(this.rootLayout, itemAlertDimension0);
      TextViewBindingAdapter.setText(this.logbookText, itemSubtitle);
      TextViewBindingAdapter.setText(this.arrowText, contentArrowText);
      TextViewBindingAdapter.setText(this.infusionText, contentInfusionText);
    }
    // Only the constructor pass or a later invalidateAll sets 0x10. The colours and styles are
    // constants, so they are applied once until the next invalidation.
    if ((dirtyFlags & 0x10L) != 0) {

      // getViewStyler() is the component accessor checked in the constructor.
      mBindingComponent.getViewStyler().setButtonText(this.actionButton, actionButton.getResources().getString(R.string.btn_filled));
      mBindingComponent.getViewStyler().setCircularColor(this.progressCircle, com.priveren.digh.ltshared.ui.design.color.ColorSheet.PRIMARY_DEFAULT);
      mBindingComponent.getViewStyler().setTextColor(this.titleText, com.priveren.digh.ltshared.ui.design.color.ColorSheet.WHITE);
      mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.BODY, Weight.BOLD, 0f);
      mBindingComponent.getViewStyler().setIconStyle(this.iconImage, iconImage.getResources().getString(R.string.module_logbook), iconImage.getResources().getString(R.string.logbook_dosage_unknown_icon), com.priveren.digh.ltshared.ui.design.color.ColorSheet.PRIMARY_DEFAULT);
      mBindingComponent.getViewStyler().setBackgroundColor(this.rootLayout, ColorSheet.GRAY_REGULAR, null);
      mBindingComponent.getViewStyler().setTextColor(this.logbookText, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK);
      mBindingComponent.getViewStyler().setTextStyle(this.logbookText, Typography.CAPTION1, Weight.BOLD, 0f);
      mBindingComponent.getViewStyler().setTextColor(this.arrowText, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK);
      mBindingComponent.getViewStyler().setTextStyle(this.arrowText, Typography.CAPTION1, Weight.NORMAL, 0f);
      mBindingComponent.getViewStyler().setTextColor(this.infusionText, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK_64);
      mBindingComponent.getViewStyler().setTextStyle(this.infusionText, Typography.CAPTION1, Weight.NORMAL, 0f);
    }
  }
}
