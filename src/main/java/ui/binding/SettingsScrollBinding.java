/*
 * Binds a fixed settings panel in a scroll view: an image, an action button, a title and a
 * subtitle, all filled from string resources and styled with constant colours and typography. No
 * variable affects the output. The three setters only store values, so the one bit this class
 * uses, 0x8, is set only by invalidateAll, and executeBindings does its work only on that full
 * pass.
 */
package ui.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import app.design.ViewStyler;

public class SettingsScrollBinding extends ImageActionBindingBase  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1 until the constructor's invalidateAll sets it to 0x8.
   */
  private long mDirtyFlags = -1;
  @NonNull
  private final NestedScrollView mboundView0;

  public SettingsScrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five views are mapped; index 0 is the root scroll view, kept in mboundView0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SettingsScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base receives the views in its own parameter order, not index order: image comes from
    // index 2, the button from 1, then indexes 4 and 3.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (Button) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    // Every styling call below goes through getViewStyler, so the binding component must provide
    // ViewStyler.
    this.ensureBindingComponentIsNotNull(ViewStyler.class);
    this.image.setTag(null);
    this.actionButton.setTag(null);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
    // No observable fields exist (local field count 0), so no change notification can mark
    // anything dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      if (BR.weight == variableId) {
      setWeight((Weight) variable);
    }
    else if (BR.typography == variableId) {
      setTypography((Typography) variable);
    }
    else if (BR.colorSheet == variableId) {
      setColorSheet((ColorSheet) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Storing the value sets no dirty bit and requests no rebind, so it has no effect on the views.
   */
  public void setColorSheet(@Nullable ColorSheet ColorSheet) {
   this.colorSheet = ColorSheet;
  }

  public void setTypography(@Nullable Typography Typography) {
   this.typography = Typography;
  }

  public void setWeight(@Nullable Weight Weight) {
   this.weight = Weight;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // All content and styling is applied together, only after invalidateAll; a later rebind with
    // no bits set changes nothing.
    if ((dirtyFlags & 0x8L) != 0) {
      // The same description string is passed for both image arguments.
      mBindingComponent.getViewStyler().setImageWithFallback(this.image, this.image.getResources().getString(R.string.imageDescription) , this.image.getResources().getString(R.string.imageDescription) );
      // The button text and its accessibility description come from separate resources, and the
      // null argument is passed as it stands.
      mBindingComponent.getViewStyler().setButtonContent(this.actionButton, this.actionButton.getResources().getString(R.string.buttonText) , null , this.actionButton.getResources().getString(R.string.buttonDescription) , ColorSheet.BLACK);
      mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK_64);
      mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.BODY, Weight.LIGHT, 0.000000F);
      mBindingComponent.getViewStyler().setTextColor2(this.subtitleText, ColorSheet.BLACK);
      // The subtitle text and its description come from separate resources; the null arguments are
      // passed as they stand.
      mBindingComponent.getViewStyler().setTextImage(this.subtitleText, null, this.subtitleText.getResources().getString(R.string.subtitleText) , null , this.subtitleText.getResources().getString(R.string.subtitleDescription) );
      // The subtitle gets a larger type style than the title, while the title gets the lighter
      // colour (BLACK_64).
      mBindingComponent.getViewStyler().setTextStyle(this.subtitleText, Typography.TITLE1, Weight.LIGHT, 0.000000F);
    }
  }
}
