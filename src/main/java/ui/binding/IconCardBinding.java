/*
 * Binds a card view, its icon and its label to two values, a count and a text, and tracks pending
 * work as a bitmask. setCount() and setText() store the value, set their bit and ask for a rebind.
 * executeBindings() later takes the whole mask under the lock, clears it, and runs only the blocks
 * whose masks overlap it. The text goes to the label and to the content descriptions of the icon
 * and the card, and the count becomes the card's tag. The full-refresh bit from invalidateAll()
 * also applies fixed styling through the binding component's ViewStyler.
 */
package ui.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for a card with an icon and a label. It observes no fields (the superclass gets 0, and
 * onFieldChange() always returns false), so only setters mark work.
 */
public class IconCardBinding extends ListItemBinding {
  /**
   * Null, so mapBindings() looks up no extra views by id and collects only the three bound views
   * into the 3 slots requested below.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private long mDirtyFlags = -1L;

  public IconCardBinding(DataBindingComponent bindingComponent, View root) {
    // Slot layout as cast in the private constructor: 0 is the card, 1 the label, 2 the icon.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private IconCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (CardView) bindings[0]
        , (TextView) bindings[1]
        );
    // Fails early if no binding component is supplied, since the styling block in
    // executeBindings() calls getViewStyler() on it.
    ensureBindingComponentIsNotNull(ViewStyler.class);
    this.icon.setTag(null);
    this.card.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    // Narrows the -1 start value to the full-refresh bit and schedules the first pass, which
    // applies the styling.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // There are no included bindings, so this mask alone decides whether work is pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is the full-refresh bit. All three blocks in executeBindings() include it in their masks.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An id not listed here leaves variableSet false, which reports to the caller that the
    // variable doesn't belong to this layout.
    if (BR.count == variableId) {
      setCount((Integer) variable);
    }
    else if (BR.colorSheet == variableId) {
      setIconColor((ColorSheet) variable);
    }
    else if (BR.weight == variableId) {
      setTitleWeight((Weight) variable);
    }
    else if (BR.text == variableId) {
      setText((String) variable);
    }
    else if (BR.typography == variableId) {
      setTitleStyle((Typography) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCount( Integer count) {
    this.count = count;
    synchronized(this) {
      // Bit 0x1 falls only in the 0x21 mask, so only the card tag is redone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.count);
    super.requestRebind();
  }

  @Override
  public void setText( String text) {
    this.text = text;
    synchronized(this) {
      // Bit 0x8 falls in the 0x28 mask, so the label text and both content descriptions are
      // redone.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear happen under one lock, so a setter that runs during this pass sets a fresh
    // bit and gets its own later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field variables
    java.lang.Integer count = this.count;
    java.lang.String text = this.text;

    // Example: after setText() alone the mask is 0x8. 0x8 & 0x28 is nonzero, while 0x8 & 0x20 and
    // 0x8 & 0x21 are zero, so only this block runs.
    if ((dirtyFlags & 0x28L) != 0) {
      // Content descriptions are set only when the build SDK level is 4 or higher, but the label
      // text is set either way.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        // read icon.setContentDescription(text)
        this.icon.setContentDescription(text);
        // read card.setContentDescription(text)
        this.card.setContentDescription(text);
      }
      // read BindingAdapters.setText(label, text)
      TextViewBindingAdapter.setText(this.label, text);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // one-time styling of the icon and the label
      mBindingComponent.getViewStyler().setImageFromIcon(this.icon, this.icon.getResources().getString(R.string.cardTitle)
          ,  this.icon.getResources().getString(R.string.cardDescription)
          , ColorSheet.BLACK_64
          );
      mBindingComponent.getViewStyler().setTextColor2(label, ColorSheet.BLACK);
      mBindingComponent.getViewStyler().setTextStyle(label, Typography.BODY, Weight.NORMAL, 0);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      // read card.setTag(count)
      this.card.setTag(count);
    }
  }

  /**
   * These setters only store the value. They set no dirty bit, and executeBindings() ignores these fields in
   * favour of fixed styling.
   */
  public void setIconColor( ColorSheet colorSheet) {
    this.colorSheet = colorSheet;
  }

  public void setTitleStyle( Typography titleStyle) {
    this.typography = titleStyle;
  }

  public void setTitleWeight( Weight weight) {
    this.weight = weight;
  }
}
