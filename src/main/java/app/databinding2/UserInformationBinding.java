/*
 * Binds a UserInformationUpdateVM to a profile update screen with save, cancel and done buttons,
 * plus an included summary banner and progress bar that have their own bindings. When the view
 * model is set, executeBindings fetches its back-allowed, processing, update-enabled and
 * button-text LiveData and its loading ObservableBoolean, registers each under a local field id
 * and copies current values into the views. A change in a source becomes one dirty bit, so the
 * next pass rereads only that source. Save and done clicks reach the view model through
 * _internalCallbackOnClick, and invalidation, the lifecycle owner and each pass are forwarded to
 * both included bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.priveren.lillytogether.generated.callback.OnClickListener;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.lillytogether.R;
import com.priveren.vc.nonsamd.ui.profile.userinformation.UserInformationUpdateVM;
import app.data.SingleLiveEvent;
import app.databinding.SummaryBannerBinding;
import app.design.ViewStyler;
import app.binding.ProgressBarBaseBinding;

public class UserInformationBinding extends UserInfoUpdateBindingBase implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // The nine slots match the mapBindings count. The progress bar layout is included inside the
    // view in slot 1 and lands in slot 7; the summary banner is included inside slot 4 and lands
    // in slot 6.
    INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    INCLUDES.setIncludes(1, 
            new String[] {"progress_bar"},
            new int[] {7},
            new int[] {R.layout.progress_bar});
    INCLUDES.setIncludes(4, 
            new String[] {"layout_summary_banner_bottom"},
            new int[] {6},
            new int[] {R.layout.layout_summary_banner_bottom});
    VIEWS_WITH_IDS = new SparseIntArray();
    // The fragment container has an id but no expressions, so it is mapped into slot 8.
    VIEWS_WITH_IDS.put(R.id.fragment_container, 8);
  }

  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final ProgressBarBaseBinding progressBarBinding;
  @Nullable
  private final android.view.View.OnClickListener saveClickCallback;
  @Nullable
  private final android.view.View.OnClickListener closeClickCallback;

  /**
   * -1 counts as pending until the constructor's invalidateAll sets 0x100.
   */
  private long dirtyFlags = -1L;

  public UserInformationBinding(
          @NonNull DataBindingComponent $component,
          @NonNull View root) {
    this($component, root, ViewDataBinding
            .mapBindings($component, root, 9, INCLUDES, VIEWS_WITH_IDS));
  }
  private UserInformationBinding(
          DataBindingComponent $component,
          View root,
          Object[] bindings) {
    // Six is the number of local observable field ids, 0 through 5, that onFieldChange dispatches
    // on.
    super($component, root, 6
            , (LinearLayout) bindings[4]
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[8]
            , (SummaryBannerBinding) bindings[6]
            , (Button) bindings[2]
            , (Button) bindings[3]
    );
    ensureBindingComponentIsNotNull(ViewStyler.class);
    this.contentLayout.setTag(null);
    this.saveButton.setTag(null);
    this.headerLayout.setTag(null);
    // Registers the banner binding as a child of this one, so its rebinds run through this
    // binding's passes.
    setContainedBinding(this.spinner);
    this.cancelButton.setTag(null);
    this.doneButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.progressBarBinding = (ProgressBarBaseBinding) bindings[7];
    setContainedBinding(this.progressBarBinding);
    setRootTag(root);
    // Callback ids 2 and 1 are the sourceId values that _internalCallbackOnClick switches on: 2
    // calls onNextClicked and 1 calls onBackClicked.
    saveClickCallback = new OnClickListener(this, 2);
    closeClickCallback = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning drops pending field bits, but 0x100 is in every mask that executeBindings tests,
      // so the next pass rereads all sources and reapplies the styling.
      dirtyFlags = 0x100L;
    }
    // The children are invalidated as well, because their state is not tracked in this binding's
    // bits.
    this.spinner.invalidateAll();
    this.progressBarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A child with pending work makes the whole screen pending, since executeBindings runs the
    // children at its end.
    if (spinner.hasPendingBindings()) {
      return true;
    }
    if (progressBarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 84 sets the view model and 19 the colour sheet; any other id returns false and changes
    // nothing.
    if (84 == variableId) {
      setViewModel((UserInformationUpdateVM) variable);
    }
    else if (19 == variableId) {
      setColorSheet((ColorSheet) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable UserInformationUpdateVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x80 is in every source mask in executeBindings. A new view model therefore re-fetches and
      // re-registers all five sources, which replaces the registrations held for the previous
      // model.
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  public void setColorSheet(@Nullable ColorSheet colorSheet) {
    this.colorSheet = colorSheet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

    // LiveData sources are observed only while a lifecycle owner is set, so the included bindings
    // get the same owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    this.spinner.setLifecycleOwner(lifecycleOwner);
    progressBarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The handler reached for local id N sets bit 1 << N, and executeBindings reads that bit for
    // whatever source it registered under N. For example, the back-allowed event registered under
    // id 1 arrives at onChangeSubmitEnabled, which sets 0x2, inside the 0x182 mask that drives the
    // cancel button.
    switch (localFieldId) {
      case 0 :
        return onChangeSummaryBanner((SummaryBannerBinding) object, fieldId);
      case 1 :
        return onChangeSubmitEnabled((SingleLiveEvent<Boolean>) object, fieldId);
      case 2 :
        return onChangeFlagOne((SingleLiveEvent<Boolean>) object, fieldId);
      case 3 :
        return onChangeLoading((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeFlagTwo((SingleLiveEvent<Boolean>) object, fieldId);
      case 5 :
        return onChangeTitle((SingleLiveEvent<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSummaryBanner(SummaryBannerBinding SummaryBanner, int fieldId) {
    // Field id 0 is the framework's whole-object change; any other property id is ignored, and the
    // false result tells the caller nothing was marked.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubmitEnabled(SingleLiveEvent<Boolean> SubmitEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlagOne(SingleLiveEvent<Boolean> FlagOne, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
    // Example: loading turns true and sets 0x8. The next pass enters only the 0x188 block and
    // hands the new value to the progress bar binding.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFlagTwo(SingleLiveEvent<Boolean> FlagTwo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitle(SingleLiveEvent<String> Title, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        UserInformationUpdateVM viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onBackClicked();
        }
        break;
      }
      case 2: {
        UserInformationUpdateVM viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onNextClicked();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    // Because the flags are taken and zeroed under the lock, a source change during this pass sets
    // a new bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    UserInformationUpdateVM viewModel = this.viewModel;
    boolean viewModelGetBackAllowedEventJavaLangObjectNull = false;
    boolean viewModelGetUpdateButtonEnabledEventJavaLangObjectNull = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetUpdateButtonEnabledEvent = null;
    int viewModelGetBackAllowedEventViewVISIBLEViewINVISIBLE = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetProcessingFlag = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetBackAllowedEvent = false;
    java.lang.Boolean viewModelGetBackAllowedEventGetValue = null;
    java.lang.Boolean viewModelGetUpdateButtonEnabledEventGetValue = null;
    boolean viewModelLoadingGet = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetUpdateButtonEnabledEvent = false;
    java.lang.String viewModelGetButtonTextEventGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetBackAllowedEvent = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelGetButtonTextEvent = null;
    ObservableBoolean viewModelLoading = null;
    boolean viewModelGetButtonTextEventJavaLangObjectNull = false;
    java.lang.Boolean viewModelGetProcessingFlagGetValue = null;

    // 0x1be is the union of the five source masks below; when only the banner bit 0x1 is set, none
    // of these reads run.
    if ((dirtyFlags & 0x1be) != 0) {
      if ((dirtyFlags & 0x182) != 0) {

          if (viewModel != null) {
          // read viewModel.getBackAllowedEvent()
          viewModelGetBackAllowedEvent = viewModel.getBackAllowedEvent();
        }
        updateLiveDataRegistration(1, viewModelGetBackAllowedEvent);
        viewModelGetBackAllowedEventJavaLangObjectNull = (viewModelGetBackAllowedEvent) != (null);


              if (viewModelGetBackAllowedEventJavaLangObjectNull) {
                // read viewModel.getBackAllowedEvent().getValue()
          viewModelGetBackAllowedEventGetValue = viewModelGetBackAllowedEvent.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getBackAllowedEvent().getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelGetBackAllowedEvent = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetBackAllowedEventGetValue);
        if ((dirtyFlags & 0x182) != 0) {
          if (androidxDatabindingViewDataBindingSafeUnboxViewModelGetBackAllowedEvent) {
                    dirtyFlags |= 0x400L;
          }
          else {
                    dirtyFlags |= 0x200L;
          }
        }



                      // A missing event or null value unboxes to false through safeUnbox and gives
                      // INVISIBLE rather than GONE, so the cancel button keeps its space in the
                      // layout.
                      viewModelGetBackAllowedEventViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelGetBackAllowedEvent) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
      if ((dirtyFlags & 0x184) != 0) {

          if (viewModel != null) {
          // read viewModel.getProcessingFlag()
          viewModelGetProcessingFlag = viewModel.getProcessingFlag();
        }
        updateLiveDataRegistration(2, viewModelGetProcessingFlag);


              if (viewModelGetProcessingFlag != null) {
          // read viewModel.getProcessingFlag().getValue()
          viewModelGetProcessingFlagGetValue = viewModelGetProcessingFlag.getValue();
        }
      }
      if ((dirtyFlags & 0x188) != 0) {

          if (viewModel != null) {
          // read viewModel.loading
          viewModelLoading = viewModel.getLoading();
        }
        // ObservableBoolean is registered with updateRegistration instead of the LiveData variant
        // because it notifies through property callbacks, not lifecycle observation.
        updateRegistration(3, viewModelLoading);


              if (viewModelLoading != null) {
          // read viewModel.loading.get()
          viewModelLoadingGet = viewModelLoading.get();
        }
      }
      if ((dirtyFlags & 0x190) != 0) {

          if (viewModel != null) {
          // read viewModel.getUpdateButtonEnabledEvent()
          viewModelGetUpdateButtonEnabledEvent = viewModel.getUpdateButtonEnabledEvent();
        }
        updateLiveDataRegistration(4, viewModelGetUpdateButtonEnabledEvent);
        viewModelGetUpdateButtonEnabledEventJavaLangObjectNull = (viewModelGetUpdateButtonEnabledEvent) != (null);


              if (viewModelGetUpdateButtonEnabledEventJavaLangObjectNull) {
                // read viewModel.getUpdateButtonEnabledEvent().getValue()
          viewModelGetUpdateButtonEnabledEventGetValue = viewModelGetUpdateButtonEnabledEvent.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getUpdateButtonEnabledEvent().getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelGetUpdateButtonEnabledEvent = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetUpdateButtonEnabledEventGetValue);
        if ((dirtyFlags & 0x190) != 0) {
          if (androidxDatabindingViewDataBindingSafeUnboxViewModelGetUpdateButtonEnabledEvent) {
                    dirtyFlags |= 0x1000L;
          }
          else {
                    dirtyFlags |= 0x800L;
          }
        }
      }
      if ((dirtyFlags & 0x1a0) != 0) {

          if (viewModel != null) {
          // read viewModel.getButtonTextEvent()
          viewModelGetButtonTextEvent = viewModel.getButtonTextEvent();
        }
        updateLiveDataRegistration(5, viewModelGetButtonTextEvent);
        viewModelGetButtonTextEventJavaLangObjectNull = (viewModelGetButtonTextEvent) != (null);


              // With no text event, or no value in it, the save button's text is set to null.
              if (viewModelGetButtonTextEventJavaLangObjectNull) {
                // read viewModel.getButtonTextEvent().getValue()
          viewModelGetButtonTextEventGetValue = viewModelGetButtonTextEvent.getValue();
        }
      }
    }
    // Styling and click listeners depend only on invalidation, so they are set on the first pass
    // and again after each invalidateAll.
    if ((dirtyFlags & 0x100) != 0) {

      mBindingComponent.getViewStyler().setButtonStyle(this.saveButton, saveButton.getResources().getString(R.string.btn_filled));
      // saveClickCallback becomes the save button's click listener, and its id 2 leads to
      // onNextClicked.
      com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.saveButton, saveClickCallback);
      mBindingComponent.getViewStyler().setButtonContent(this.cancelButton, cancelButton.getResources().getString(R.string.module_global), null, cancelButton.getResources().getString(R.string.nav_back), ColorSheet.BLACK);
      // The done button gets closeClickCallback, and its id 1 leads to onBackClicked.
      com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.doneButton, closeClickCallback);
      mBindingComponent.getViewStyler().setButtonContent(this.doneButton, doneButton.getResources().getString(R.string.module_global), null, doneButton.getResources().getString(R.string.nav_close), ColorSheet.BLACK);
    }
    if ((dirtyFlags & 0x190) != 0) {

      // Saving is enabled only when the update-enabled event holds true; a missing event or a null
      // value disables the button.
      this.saveButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelGetUpdateButtonEnabledEvent);
    }
    if ((dirtyFlags & 0x1a0) != 0) {

      TextViewBindingAdapter.setText(this.saveButton, viewModelGetButtonTextEventGetValue);
    }
    if ((dirtyFlags & 0x182) != 0) {

      // Example: a view model whose back-allowed event holds false, or has no event, sets the
      // cancel button to INVISIBLE.
      this.cancelButton.setVisibility(viewModelGetBackAllowedEventViewVISIBLEViewINVISIBLE);
    }
    if ((dirtyFlags & 0x188) != 0) {

      // loading is set on the child before the child's own pass runs at the end of this method, so
      // the new value is drawn in the same pass.
      this.progressBarBinding.setLoading(viewModelLoadingGet);
    }
    // The children run after all of the parent's writes, so they see values the parent just passed
    // down.
    executeBindingsOn(spinner);
    executeBindingsOn(progressBarBinding);
  }
}
