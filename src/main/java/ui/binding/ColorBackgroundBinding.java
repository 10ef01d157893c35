/*
 * Binds a layout that hosts a fragment container over a background view, and paints the background
 * white. Its only variable is colorSheet, which it just stores, so the white fill is applied only
 * when invalidateAll has set bit 0x2, which first happens in the constructor.
 */
package ui.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import app.design.ViewStyler;

public class ColorBackgroundBinding extends ColorFragmentBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // fragmentContainer is looked up by id and lands at binding index 2, so the base class
    // receives it without this class clearing its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragmentContainer, 2);
  }

  private long mDirtyFlags = -1;

  public ColorBackgroundBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are mapped: index 0 container, 1 backgroundView, 2 fragmentContainer.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ColorBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[1]
        , (FragmentContainerView) bindings[2]
        );
    // executeBindings calls getViewStyler, so the binding component must provide ViewStyler.
    this.ensureBindingComponentIsNotNull(ViewStyler.class);
    this.container.setTag(null);
    this.backgroundView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the only flag this class uses; it means "apply the background".
      mDirtyFlags = 0x2L;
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      if (BR.colorSheet == variableId) {
      setColorSheet((ColorSheet) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setColorSheet(@Nullable ColorSheet ColorSheet) {
   // Storing the sheet sets no dirty bit, so the background does not change when a sheet is set.
   this.colorSheet = ColorSheet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
    // The two null arguments are passed as they stand; only the white colour is given.
    mBindingComponent.getViewStyler().setViewColors(this.backgroundView, null, ColorSheet.WHITE, null);
  }
  }
}
