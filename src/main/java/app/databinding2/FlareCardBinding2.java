/*
 * Binds one DosageItem, the flare, to a card layout. setFlare stores the item and marks a dirty
 * bit. The next executeBindings pass then copies the item's title, subtitle, detail and last flare
 * date and value into the text views, shows or hides the indicator views and picks the card
 * padding. A separate dirty bit, set only by invalidateAll, triggers a one-off styling of colors,
 * fonts and icons through the binding component's ViewStyler. Dirty bits are read and cleared
 * under the object lock, so setters and the binding pass can run at different times without losing
 * a change.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.lillytogether.R;
import com.priveren.vc.common.widgets.circularview.CircularView;
import logbook.model.DosageItem;

public class FlareCardBinding2 extends FlareCardBaseBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the two views found by resource id to slots 9 and 10, and mapBindings fills the other
   * slots from the layout's binding tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.card_flare, 9);
    sViewsWithIds.put(R.id.layout_card, 10);
  }

  /**
   * Bit 0x8 means the flare changed and 0x10 means a full rebind that includes static styling.
   * Every bit stays set until the constructor's invalidateAll narrows the value to 0x10.
   */
  private long dirtyFlags = -1L;

  public FlareCardBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns 11 slots, indices 0 to 10, which the private constructor casts to the
    // declared view types.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FlareCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (CardView) bindings[9]
      , (ConstraintLayout) bindings[0]
      , (CircularView) bindings[2]
      , (TextView) bindings[3]
      , (TextView) bindings[8]
      , (TextView) bindings[4]
      , (ImageView) bindings[6]
      , (TextView) bindings[7]
      , (ImageView) bindings[5]
      , (ConstraintLayout) bindings[10]
      , (TextView) bindings[1]
      );
    // Construction fails when no binding component is supplied, because the styling block of
    // executeBindings calls its getViewStyler().
    ensureBindingComponentIsNotNull(ViewStyler.class);
    // Clears the tags that mapBindings used to locate these views.
    this.layoutCard.setTag(null);
    this.circularView.setTag(null);
    this.titleText.setTag(null);
    this.dateText.setTag(null);
    this.subtitleText.setTag(null);
    this.icon.setTag(null);
    this.valueText.setTag(null);
    this.arrowIcon.setTag(null);
    this.detailText.setTag(null);
    setRootTag(root);
    // invalidate flag to trigger change listeners if needed
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending means at least one dirty bit is set, and that includes the bits from the initial
    // invalidation.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the bits rather than OR-ing into them, because 0x10 alone satisfies both the
      // flare check (0x18) and the styling check (0x10) in executeBindings.
      dirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so no observable is registered and there is never a
    // change to record.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Any id not handled here returns false, which tells the caller the variable was not taken.
    // Only id 42 leads to a rebind.
    boolean variableSet = true;
      if (81 == variableId) {
        setTypography((Typography) variable);
      }
      else if (87 == variableId) {
        setWeight((Weight) variable);
      }
      else if (19 == variableId) {
        setColorSheet((ColorSheet) variable);
      }
      else if (42 == variableId) {
        setFlare((DosageItem) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Stores the value without marking anything dirty, and the same holds for the typography and
   * weight setters. executeBindings styles with fixed ColorSheet, Typography and Weight constants
   * and never reads these fields.
   */
  public void setColorSheet(ColorSheet ColorSheet) {
    this.mColorSheet = ColorSheet;
  }
  public void setFlare(DosageItem Flare) {
    this.mFlare = Flare;
    synchronized(this) {
      // Bit 0x8 makes the next pass re-read the flare but skip the styling block, which needs
      // 0x10.
      dirtyFlags |= 0x8L;
    }
    // Notifies with 42, the same id that setVariable maps to this setter.
    notifyPropertyChanged(42);
    super.requestRebind();
  }
  public void setTypography(Typography Typography) {
    this.mTypography = Typography;
  }
  public void setWeight(Weight Weight) {
    this.mWeight = Weight;
  }

  @Override
  protected void executeBindings() {
    // Works on a local copy of the bits that is taken and cleared under the lock, so a setter
    // running during this pass sets fresh bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once so every value in this pass comes from the same item.
    DosageItem flare = mFlare;
    java.lang.String flareTitle = null;
    int flareShowIndicator = 0;
    com.priveren.vc.common.db.entity.FlareRecord flareLastFlare = null;
    java.lang.String flareDetail = null;
    float layoutCardPadding = 0f;
    boolean flareHidden = false;
    boolean flareActionRequired = false;
    java.lang.String flareSubtitle = null;
    java.lang.String flareLastFlareValue = null;
    java.lang.String flareLastFlareFlareDateText = null;

    // Runs when either the flare changed (0x8) or everything was invalidated (0x10).
    if ((dirtyFlags & 0x18L) != 0) {



        // With a null flare every text stays null and both flags stay false. The texts are then
        // cleared, the indicator views stay VISIBLE and the padding is margin_padding_4.
        if (flare != null) {
          // read flare.title
          flareTitle = flare.getTitle();
          // read flare.lastFlare
          flareLastFlare = flare.getLastFlare();
          // read flare.detail
          flareDetail = flare.getDetail();
          // read flare.actionRequired
          flareActionRequired = flare.isActionRequired();
          // read flare.subtitle
          flareSubtitle = flare.getSubtitle();
          // read flare.hidden
          flareHidden = flare.isHidden();
        }

        if ((dirtyFlags & 0x18L) != 0) {
          if(flareActionRequired) {
                  dirtyFlags |= 0x100L;
          }
          else {
                  dirtyFlags |= 0x80L;
          }
        }
        if ((dirtyFlags & 0x18L) != 0) {
          if(flareHidden) {
                  dirtyFlags |= 0x40L;
          }
          else {
                  dirtyFlags |= 0x20L;
          }
        }

        // Date and value stay null when the item has no last flare, which clears those two texts.
        if (flareLastFlare != null) {
          // read flare.lastFlare.flareDateText
          flareLastFlareFlareDateText = flareLastFlare.getFlareDateText();
          // read flare.lastFlare.value
          flareLastFlareValue = flareLastFlare.getValue();
        }
        // read flareActionRequired ? @dimen/margin_padding_0 : @dimen/margin_padding_4
        layoutCardPadding = flareActionRequired ? this.layoutCard.getResources().getDimension(R.dimen.margin_padding_0) : this.layoutCard.getResources().getDimension(R.dimen.margin_padding_4);
        // read flareHidden ? View.GONE : View.VISIBLE
        flareShowIndicator = flareHidden ? View.GONE : View.VISIBLE;
    }
    // circularView, titleText and detailText share one visibility, so hidden=true makes all three
    // GONE while the texts are still set.
    if ((dirtyFlags & 0x18L) != 0) {

      ViewBindingAdapter.setPadding(this.layoutCard, layoutCardPadding);
      this.circularView.setVisibility(flareShowIndicator);
      this.titleText.setVisibility(flareShowIndicator);
      TextViewBindingAdapter.setText(this.titleText, flareTitle);
      TextViewBindingAdapter.setText(this.dateText, flareLastFlareFlareDateText);
      TextViewBindingAdapter.setText(this.subtitleText, flareSubtitle);
      this.detailText.setVisibility(flareShowIndicator);
      TextViewBindingAdapter.setText(this.valueText, flareLastFlareValue);
      TextViewBindingAdapter.setText(this.detailText, flareDetail);
    }
    // Runs only after invalidateAll, the only place that sets 0x10. On that pass it follows the
    // text block above, so the styler calls on dateText and valueText come after their texts are
    // set.
    if ((dirtyFlags & 0x10L) != 0) {

      this.mBindingComponent.getViewStyler().applyColors(this.layoutCard,ColorSheet.GRAY_REGULAR, null);
      this.mBindingComponent.getViewStyler().applyTint(this.circularView,ColorSheet.PRIMARY_DEFAULT);
      this.mBindingComponent.getViewStyler().applyTextColor(this.titleText, ColorSheet.WHITE);
      this.mBindingComponent.getViewStyler().applyFont(this.titleText, Typography.BODY, Weight.BOLD, 0);
      this.mBindingComponent.getViewStyler().applyTextColor(this.dateText, ColorSheet.BLACK_64);
      this.mBindingComponent.getViewStyler().applyFont(this.dateText, Typography.CALLOUT, Weight.NORMAL, 0);
      this.mBindingComponent.getViewStyler().applyText(this.dateText, null, this.dateText.getResources().getString(R.string.module_logbook), null, null);
      this.mBindingComponent.getViewStyler().applyTextColor(this.subtitleText, ColorSheet.BLACK_64);
      this.mBindingComponent.getViewStyler().applyFont(this.subtitleText, Typography.CAPTION1, Weight.NORMAL, 0);
      this.mBindingComponent.getViewStyler().applyIcon(this.icon, this.icon.getResources().getString(R.string.module_logbook), this.icon.getResources().getString(R.string.logbook_flare_icon), ColorSheet.PRIMARY_DEFAULT);
      this.mBindingComponent.getViewStyler().applyTextColor(this.valueText, ColorSheet.BLACK);
      this.mBindingComponent.getViewStyler().applyFont(this.valueText, Typography.CALLOUT, Weight.NORMAL, 0);
      this.mBindingComponent.getViewStyler().applyText(this.valueText, null, this.valueText.getResources().getString(R.string.module_logbook), null, null);
      this.mBindingComponent.getViewStyler().applyIcon(this.arrowIcon, this.arrowIcon.getResources().getString(R.string.module_global), this.arrowIcon.getResources().getString(R.string.arrow_right), ColorSheet.PRIMARY_DEFAULT);
      this.mBindingComponent.getViewStyler().applyTextColor(this.detailText, ColorSheet.BLACK);
      this.mBindingComponent.getViewStyler().applyFont(this.detailText, Typography.CAPTION1, Weight.BOLD, 0);
    }
  }

}
