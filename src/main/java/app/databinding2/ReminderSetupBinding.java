/*
 * Binds a SetupMedicationReminderVM to the reminder setup screen, which embeds an included
 * progress bar binding. The view model's loading ObservableBoolean drives the progress bar, and
 * its loading5 LiveData shows or hides the close button. Both are watched through local field
 * slots 0 and 1, whose change callbacks set dirty bits that executeBindings reads to refresh only
 * the affected views. The included binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.ProgressBarBaseBinding;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.lillytogether.R;
import com.priveren.vc.samd.ui.medicationreminder.setupreminder.SetupMedicationReminderVM;

public class ReminderSetupBinding extends ReminderSetupBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Four binding slots in total: the include is declared on the view in slot 1, and its binding
    // is placed in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1
            , new String[] {"progress_bar"}
            , new int[] {3}
            , new int[] {R.layout.progress_bar});
  }

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 loading changed, 0x2 loading5 changed, 0x8 view model set, 0x10 full invalidation.
   * All bits stay set until the constructor's invalidateAll.
   */
  private long dirtyFlags = -1L;

  private final ConstraintLayout containerLayout;

  private final ProgressBarBaseBinding progressBar;

  public ReminderSetupBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ReminderSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots, 0 for loading and 1 for loading5.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[1]
        , (Button) bindings[2]
        );
    ensureBindingComponentIsNotNull(ViewStyler.class);
    this.rootLayout.setTag(null);
    this.closeButton.setTag(null);
    this.containerLayout = (ConstraintLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.progressBar = (ProgressBarBaseBinding) bindings[3];
    // Ties the included progress bar binding to this one as its container.
    setContainedBinding(this.progressBar);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included progress bar also counts as pending here.
    if (progressBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 16;
    }
    // Invalidates the child as well, so its state is rebuilt on the same pass.
    progressBar.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids other than 19 and 85 return false, and only 85 leads to a rebind.
    boolean variableSet = true;
    if (19 == variableId) {
      setColorSheet((ColorSheet) variable);
    }
    else if (85 == variableId) {
      setViewModel((SetupMedicationReminderVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(SetupMedicationReminderVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 8;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  public void setColorSheet(ColorSheet ColorSheet) {
    this.mColorSheet = ColorSheet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so LiveData inside the included layout is observed too, since LiveData
    // registrations deliver updates only once a lifecycle owner is set.
    progressBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 holds loading and slot 1 holds loading5, matching the registrations made in
      // executeBindings.
      case 0 :
        return onChangeProgressFlag((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeLoadingState((SingleLiveEvent<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadingState(SingleLiveEvent<Boolean> LoadingState, int fieldId) {
    // Only fieldId 0, a whole-value change, sets bit 0x2 and counts as handled.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProgressFlag(ObservableBoolean ProgressFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once so both blocks below use the same view model.
    SetupMedicationReminderVM viewModel = mViewModel;
    int viewModelLoadingLoading5RootViewVisibility = 0;
    boolean viewModelLoading5Get = false;
    boolean viewModelLoadingGet = false;

    // 0x19 covers a loading change, a new view model or a full invalidation.
    if ((dirtyFlags & 0x19L) != 0) {


          // read viewModel.loading
          ObservableBoolean viewModelLoading = null;
            if (viewModel != null) {
              // read viewModel.loading
              viewModelLoading = viewModel.getLoading();
            }
        // Re-registering slot 0 moves the listener to the current ObservableBoolean. Registering
        // null when there is no view model drops the old listener.
        updateRegistration(0, viewModelLoading);


        if (viewModelLoading != null) {
          // read viewModel.loading.get()
          viewModelLoadingGet = viewModelLoading.get();
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {


          // read viewModel.loading5
          LiveData<Boolean> viewModelLoading5 = null;
          if (viewModel != null) {
            // read viewModel.loading5
            viewModelLoading5 = viewModel.getLoading5();
          }
          // Registers the LiveData in slot 1 so that its value changes set bit 0x2.
          updateLiveDataRegistration(1, viewModelLoading5);

            // read ViewDataBinding.safeUnbox(viewModel.loading5.getValue())
            viewModelLoading5Get = ViewDataBinding.safeUnbox(viewModelLoading5 != null ? viewModelLoading5.getValue() : null);

          // A null view model, a null LiveData or a null value all unbox to false and make the
          // close button INVISIBLE. Only true makes it VISIBLE.
          if ((dirtyFlags & 0x1aL) != 0) {
            if(viewModelLoading5Get) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
          }

            // read viewModel.loading5.getValue() ? View.VISIBLE : View.INVISIBLE
            viewModelLoadingLoading5RootViewVisibility = viewModelLoading5Get ? View.VISIBLE : View.INVISIBLE;
    }
    // Static colors and the close button content are applied only on a full invalidation.
    if ((dirtyFlags & 0x10L) != 0) {

      this.mBindingComponent.getViewStyler().setViewColors(this.rootLayout, null, ColorSheet.WHITE, null);
      this.mBindingComponent.getViewStyler().setButtonContent(this.closeButton, this.closeButton.getResources().getString(R.string.module_global), null, this.closeButton.getResources().getString(R.string.nav_close), ColorSheet.BLACK);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      this.closeButton.setVisibility(viewModelLoadingLoading5RootViewVisibility);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      this.progressBar.setLoading(viewModelLoadingGet);
    }
    // Runs the included binding's pending work at the end of every pass, after setLoading has
    // updated it.
    executeBindingsOn(this.progressBar);
  }
}
