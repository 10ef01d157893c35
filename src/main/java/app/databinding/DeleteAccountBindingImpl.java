/*
 * Binds the delete-account screen: three buttons, an icon, and title and description texts get
 * fixed styles from the ViewStyler component, and an included progress-bar layout shows the view
 * model's loading flag. The view model is the only variable that marks a dirty bit. Loading is
 * observed through local field slot 0, so toggling it reruns only the progress part of the pass.
 * Changes are tracked as bits in mDirtyFlags, named in the flag mapping at the end. Invalidation,
 * pending checks, the lifecycle owner and each pass are forwarded to the included binding so the
 * two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ProgressBarBaseBinding;
import app.design.ViewStyler;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.base.BaseViewModel;
import com.priveren.vc.nonsamd.ui.profile.deleteaccount.DeleteAccountVM;

public class DeleteAccountBindingImpl extends DeleteAccountBinding {
  /**
   * A ten-slot layout in which the view in slot 1 includes the progress_bar layout, whose binding
   * is stored in slot 8.
   */
  private static final IncludedLayouts INCLUDES;
  static {
    INCLUDES = new IncludedLayouts(10);
    INCLUDES.setIncludes(1, new String[]  { "progress_bar" },
            new int[]  { 8 },
            new int[]  { R.layout.progress_bar });
  }
  private static final SparseIntArray VIEWS_WITH_IDS;
  static {
    VIEWS_WITH_IDS = new SparseIntArray();
      // scrollView has no binding tag and is found by id into slot 9.
      VIEWS_WITH_IDS.put(R.id.scrollView, 9);
  }
  /**
   * All bits are set until the constructor's invalidateAll leaves only 0x20.
   */
  private long mDirtyFlags = -1L;
  private final RelativeLayout mboundView0;
  private final ConstraintLayout mboundView1;
  /**
   * Binding of the included progress bar; this binding drives its invalidation and execution.
   */
  private final ProgressBarBaseBinding mIncludedProgress;

  public DeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
  }
  private DeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount 1 reserves observable slot 0 for viewModel.getLoading().
      super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[2]
            , (ImageView) bindings[7]
            , (NestedScrollView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
      this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.btnDelete.setTag(null);
        this.btnCancel.setTag(null);
        this.btnDismiss.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mIncludedProgress = (ProgressBarBaseBinding) bindings[8];
        // Registers the included binding as contained in this one, so its rebind requests go
        // through this binding.
        this.setContainedBinding(mIncludedProgress);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
      this.setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
      synchronized(this) {
            mDirtyFlags = 0x20L;
      }
      // The include is invalidated too, or its own bindings would not be reapplied on a full pass.
      mIncludedProgress.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      // Pending work in the included progress binding counts as pending for this screen.
      if (this.mIncludedProgress.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwarded so the include observes lifecycle-aware values with the same owner as this
      // binding.
      mIncludedProgress.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object value)  {
    // Unknown ids return false. Only viewModel marks a dirty bit; the style variables are stored
    // without a rebind.
    boolean variableSet = true;
    if (BR.weight == variableId) {
      setWeight((Weight) value);
    }
    else if (BR.typography == variableId) {
      setTypography((Typography) value);
    }
    else if (BR.colorSheet == variableId) {
      setColorSheet((ColorSheet) value);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((DeleteAccountVM) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setViewModel(DeleteAccountVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 (0x10) lies inside the 0x31 loading mask, so a new view model makes the next
            // pass re-read and re-register its loading flag.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 is the only registered observable; any other id is ignored.
      switch (localFieldId) {
        case 0 :
            return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
      }
    return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
      // ObservableBoolean reports changes with BR._all. This branch marks bit 0 and returns true
      // so a rebind follows; other field ids return false.
      if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Read through the BaseViewModel type, which supplies getLoading().
            BaseViewModel viewModel = mViewModel;
            // 0x31 covers bits 0, 4 and 5: the loading flag itself, a new view model and a full
            // invalidation.
            long loadingDirtyFlags = dirtyFlags & 0x31L;
            boolean ViewModelLoadingvalue1 = false;

        if (loadingDirtyFlags != 0) {
                ObservableBoolean ViewModelLoading = null;
                if (viewModel != null) {
                    // A null view model or a null observable leaves loading false.
                    ViewModelLoading = viewModel.getLoading();
                }
                // Rebinds slot 0 to the current observable and drops the listener on any previous
                // one; null just clears the slot.
                updateRegistration(0, ViewModelLoading);
                if (ViewModelLoading != null) {
                    ViewModelLoadingvalue1 = ViewModelLoading.get();
                }
        }

        // Fixed styling runs on full passes only. The arguments are constants and string
        // resources, so a loading change skips this block.
        if ((dirtyFlags & 0x20L) != 0) {

                mBindingComponent.getViewStyler().setButtonContent(btnDelete,
                                    btnDelete.getResources().getString(R.string.type_delete),
                                    btnDelete.getResources().getString(R.string.button_variant_delete),
                                    null,
                                    null
                                    );

                mBindingComponent.getViewStyler().setTextStyle(btnDelete,
                                    Typography.CALLOUT,
                                    Weight.BOLD,
                                    0.0f
                                    );

                mBindingComponent.getViewStyler().setTextColor2(btnCancel,
                                    ColorSheet.GENERIC_DEFAULT
                                    );

                mBindingComponent.getViewStyler().setButtonContent(btnCancel,
                                    btnCancel.getResources().getString(R.string.type_delete),
                                    btnCancel.getResources().getString(R.string.button_variant_cancel),
                                    null,
                                    null
                                    );

                mBindingComponent.getViewStyler().setTextStyle(btnCancel,
                                    Typography.CALLOUT,
                                    Weight.BOLD,
                                    0.0f
                                    );

                mBindingComponent.getViewStyler().setButtonContent(btnDismiss,
                                    btnDismiss.getResources().getString(R.string.type_icon),
                                    null,
                                    btnDismiss.getResources().getString(R.string.icon_dismiss),
                                    ColorSheet.BLACK
                                    );

                mBindingComponent.getViewStyler().setImageViewContent(icon,
                                    icon.getResources().getString(R.string.type_icon),
                                    icon.getResources().getString(R.string.icon_delete),
                                    ColorSheet.WHITE,
                                    ColorSheet.GENERIC_DEFAULT
                                    );

                mBindingComponent.getViewStyler().setTextColor2(titleText,
                                    ColorSheet.BLACK
                                    );

                mBindingComponent.getViewStyler().setTextImage(titleText,
                                    null,
                                    titleText.getResources().getString(R.string.type_delete),
                                    null,
                                    titleText.getResources().getString(R.string.text_style_delete_title)
                                    );

                mBindingComponent.getViewStyler().setTextStyle(titleText,
                                    Typography.HEADLINE,
                                    Weight.NORMAL,
                                    0.0f
                                    );

                mBindingComponent.getViewStyler().setTextColor2(descriptionText,
                                    ColorSheet.BLACK_64
                                    );

                mBindingComponent.getViewStyler().setTextStyle(descriptionText,
                                    Typography.BODY,
                                    Weight.LIGHT,
                                    0.0f
                                    );

            }
        if (loadingDirtyFlags != 0) {
                // Example: the view model's loading is set to true. onChangeViewModelLoading sets
                // bit 0, 0x1 & 0x31 != 0, and this line passes true to the include while the
                // styling block is skipped.
                this.mIncludedProgress.setLoading(ViewModelLoadingvalue1);
        }
        // Runs the include's own pending bindings in the same pass, after its loading value has
        // been set.
        executeBindingsOn(mIncludedProgress);
    }
}
// flag mapping
//   bit 0 = viewModel.getLoading()
//   bit 4 = viewModel
//   bit 5 = invalidate all
// end
