/*
 * Binds a card banner whose visibility follows one Boolean variable, while its background, icon
 * and title take fixed styles from the ViewStyler binding component. Each setter records what
 * changed as a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and touches only the views they select. The flag mapping at the end of the file names
 * each bit.
 */
package app.databinding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public class CardBindingImpl extends SummaryBannerBinding {

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  /**
   * Views found by id rather than by binding tag: contentLayout goes to slot 4 of the bindings
   * array, which becomes the LinearLayout passed to the superclass.
   */
  private static final SparseIntArray VIEWS_WITH_IDS;
  static {
    VIEWS_WITH_IDS = new SparseIntArray();
      VIEWS_WITH_IDS.put(R.id.contentLayout, 4);
  }
  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to the invalidate-all bit 0x10.
   */
  private long mDirtyFlags = -1L;

  public CardBindingImpl(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the view tree into a five-slot array; slots 0 to 3 come from the
      // layout's binding tags and slot 4 from VIEWS_WITH_IDS.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
  }
  private CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (View) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            );
      // Every styling call in executeBindings goes through mBindingComponent.getViewStyler(), so a
      // component without a ViewStyler is rejected here, at construction.
      this.ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the binding tags that mapBindings used to locate these views.
        this.card.setTag(null);
        this.background.setTag(null);
        this.icon.setTag(null);
        this.titleText.setTag(null);
      this.setRootTag(root);
    // Queues the first full pass, which applies the fixed styles and the initial visibility.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
      synchronized(this) {
            // Replaces the bits rather than ORing them. Bit 4 lies inside the visibility mask
            // 0x18, so a full pass also reapplies visibility.
            mDirtyFlags = 0x10L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered (local field count 0), so no field change can arrive.
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value)  {
    boolean variableSet = true;
    // Returns false for an unknown id. Only isVisible marks a dirty bit; the other three setters
    // just store their value.
    if (BR.weight == variableId) {
      setWeight((Weight) value);
    }
    else if (BR.typography == variableId) {
      setTypography((Typography) value);
    }
    else if (BR.colorSheet == variableId) {
      setColorSheet((ColorSheet) value);
    }
    else if (BR.isVisible == variableId) {
      setVisible((Boolean) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // Example: setVisible(false) ORs in 0x8. The next pass finds 0x8 & 0x18 != 0 and hides
            // the card, but skips the styling block, which needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }

    /**
     * Stores the value only: no dirty bit, no rebind, and executeBindings never reads it.
     */
    public void setColorSheet(ColorSheet ColorSheet) {
        this.mColorSheet = ColorSheet;
    }
    public void setTypography(Typography Typography) {
        this.mTypography = Typography;
    }
    public void setWeight(Weight Weight) {
        this.mWeight = Weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setter that runs during the pass sets
            // fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            Boolean viewVisibilityHelperVisible0 = mVisible;
            long visibleDirtyFlags = dirtyFlags & 0x18L;
            // 0 is View.VISIBLE, which is kept unless the variable is false.
            int cardVisibility = 0;

        if (visibleDirtyFlags != 0) {
            // safeUnbox turns a null Boolean into false, so an unset variable hides the card.
            boolean visible = safeUnbox(viewVisibilityHelperVisible0);
            if (visibleDirtyFlags != 0) {
                if (visible) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (!visible) {
                cardVisibility = View.GONE;
            }
        }
        // Uses the same mask as above, so setVisibility runs exactly when cardVisibility was
        // computed.
        if ((dirtyFlags & 0x18L) != 0) {
                this.card.setVisibility(cardVisibility);
        }
        // Runs only on an invalidate-all pass (at construction or after invalidateAll). All
        // arguments are constants or string resources.
        if ((dirtyFlags & 0x10L) != 0) {

                mBindingComponent.getViewStyler().setGradientBackground(background,
                                    null,
                                    ColorSheet.BLACK_10,
                                    ColorSheet.BLACK_10,
                                    null
                                    );

                mBindingComponent.getViewStyler().setImageFromIcon(icon,
                                    icon.getResources().getString(R.string.type_icon),
                                    icon.getResources().getString(R.string.icon_banner),
                                    ColorSheet.PRIMARY_DEFAULT
                                    );

                mBindingComponent.getViewStyler().setTextColor2(titleText,
                                    ColorSheet.PRIMARY_DEFAULT
                                    );

                mBindingComponent.getViewStyler().setTextStyle(titleText,
                                    Typography.CAPTION2,
                                    Weight.BOLD,
                                    0.0f
                                    );

            }
    }
}
// flag mapping
//   bit 3 = isVisible
//   bit 4 = invalidate all
//   bit 5 = isVisible is false
//   bit 6 = isVisible is true
// end
