/*
 * Binds a screen with a title, a subtitle, a button whose enabled state follows a LiveData flag,
 * and an included progress bar binding driven by an ObservableBoolean. Four observable slots (0
 * title, 1 subtitle, 2 loading, 3 enabled) are re-registered on each pass and report changes
 * through onFieldChange, which sets bit 0x1, 0x2, 0x4 or 0x8. setMedicationAvailableVM sets 0x80
 * and invalidateAll sets 0x100. executeBindings reads only the values whose bits are dirty, styles
 * on 0x100, then runs the child's bindings.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProgressBarBaseBinding;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.lillytogether.R;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.setupplan.medicationAvailable.MedicationAvailableVM;
import com.priveren.lillytogether.BR;

public class MedicationAvailableBinding extends MedicationAvailableBaseBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The root at index 0 includes the progress_bar layout, whose binding goes into slot 4.
    // scrollView and recyclerView carry no expressions and are found by id into slots 5 and 6.
    sIncludes.setIncludes(0, new String[] {"progress_bar"}, new int[] {4}, new int[] {R.layout.progress_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  @Nullable
  private final ProgressBarBaseBinding progressBar;

    // it is used to force the data bindings update
  private long mDirtyFlags = -1L;

  public MedicationAvailableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // There are seven slots: 0 root, 1 primary text, 2 secondary text, 3 button, 4 progress bar
    // binding, 5 scroll view and 6 recycler view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private MedicationAvailableBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 reserves the observable slots 0 to 3 used by the registration calls in
    // executeBindings. Slot 2 goes to the base's secondaryText parameter and slot 1 to
    // primaryText, matching the base constructor's order.
    super(bindingComponent, root, 4
        , (Button) bindings[3]
        , (NestedScrollView) bindings[5]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
    );
    this.ensureBindingComponentIsNotNull(ViewStyler.class);
    this.button.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar = (ProgressBarBaseBinding) bindings[4];
    // This marks this binding as the child's container, so the child's rebind requests go through
    // this binding.
    this.setContainedBinding(progressBar);
    this.secondaryText.setTag(null);
    this.primaryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 lies inside every mask used in executeBindings (0x18f, 0x181, 0x182, 0x184,
        // 0x188), so a full invalidate re-reads all four values and restyles. The child is
        // invalidated too because its flags are separate.
        mDirtyFlags = 0x100L;
    }
    progressBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even with no dirty bits of its own, this binding reports pending work while the included
    // progress bar has some.
    if (progressBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the child's LiveData bindings observe with the same lifecycle owner as this
    // one.
    progressBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids this layout does not declare. Colour, typography and weight are stored
    // only, with no dirty bit or rebind, and executeBindings uses constants instead.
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
    else if (BR.medicationAvailableVM == variableId) {
      setMedicationAvailableVM((MedicationAvailableVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMedicationAvailableVM(@Nullable MedicationAvailableVM viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x80 falls inside the 0x181 to 0x188 masks, so a new view model re-reads and re-registers
      // all four observables. For example, 0x80 & 0x181 = 0x80, while 0x80 & 0x100 = 0 skips the
      // styling.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.medicationAvailableVM);
    super.requestRebind();
  }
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to the registration calls in executeBindings, so these case
    // numbers must stay in step with slots 0 to 3 there.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleLiveData((SingleLiveEvent<String>) object, fieldId);
      case 1 :
        return onChangeSubtitleLiveData((SingleLiveEvent<String>) object, fieldId);
      case 2 :
        return onChangeObservableBoolean((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeEnabledLiveData((SingleLiveEvent<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleLiveData(SingleLiveEvent<String> LiveData, int fieldId) {
      // Only fieldId BR._all is acted on: the dirty bit is set and true is returned, which lets
      // the base schedule a rebind. Any other fieldId returns false. The three handlers below do
      // the same for bits 0x2, 0x4 and 0x8.
      if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeSubtitleLiveData(SingleLiveEvent<String> LiveData, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeObservableBoolean(ObservableBoolean ObservableBoolean, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeEnabledLiveData(SingleLiveEvent<Boolean> LiveData, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x8L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock lets changes that land during this pass set
      // new bits and schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MedicationAvailableVM viewModel = this.viewModel;
    androidx.lifecycle.LiveData<String> viewModelTitle = null;
    androidx.lifecycle.LiveData<Boolean> viewModelEnabled = null;
    java.lang.String viewModelTitleGetValue = null;
    java.lang.String viewModelSubtitleGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue = false;
    androidx.lifecycle.LiveData<String> viewModelSubtitle = null;
    androidx.databinding.ObservableBoolean viewModelLoading = null;
    java.lang.Boolean viewModelEnabledGetValue = null;
    boolean viewModelLoadingGet = false;

    if ((dirtyFlags & 0x18fL) != 0) {
        // Each sub-block runs on its own bit, the view-model bit or the full-invalidate bit. A
        // title change alone sets 0x1, so only 0x181 matches, and the subtitle, loading and
        // enabled values are not re-read.
        if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
                // Re-registering slot 0 moves the observer to the current LiveData, and a null, as
                // with no view model, drops it. Slots 1 to 3 below are handled the same way.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.getTitle().getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getSubtitle()
                    viewModelSubtitle = viewModel.getDescription();
                }
                updateLiveDataRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.getSubtitle().getValue()
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(2, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.getLoading().get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getEnabled()
                    viewModelEnabled = viewModel.getMedicationAvailable();
                }
                updateLiveDataRegistration(3, viewModelEnabled);


                if (viewModelEnabled != null) {
                    // read viewModel.getEnabled().getValue()
                    viewModelEnabledGetValue = viewModelEnabled.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getEnabled().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabledGetValue);
            if((dirtyFlags & 0x188L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
    }
    if ((dirtyFlags & 0x100L) != 0) {

            // The fixed button and text styling depends on no variable and runs only on the 0x100
            // pass.
            mBindingComponent.getViewStyler().setButtonStyle(this.button, button.getResources().getString(R.string.medicationButtonText));
            mBindingComponent.getViewStyler().setButtonContent(this.button, button.getResources().getString(R.string.medicationLabel), button.getResources().getString(R.string.medicationButtonLabel), null, null);
            mBindingComponent.getViewStyler().setTextColor2(this.secondaryText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().setTextStyle(this.secondaryText, Typography.BODY, Weight.LIGHT, 0.0f);
            mBindingComponent.getViewStyler().setTextColor2(this.primaryText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.primaryText, Typography.TITLE1, Weight.LIGHT, 0.0f);
    }
    if ((dirtyFlags & 0x188L) != 0) {

        this.button.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGetValue);
    }
    if ((dirtyFlags & 0x184L) != 0) {

        // A null view model or a null ObservableBoolean passes false here.
        this.progressBar.setLoading(viewModelLoadingGet);
    }
    if ((dirtyFlags & 0x182L) != 0) {

        // A missing view model, LiveData or value leaves the string null, which clears the text.
        // The same holds for the title below.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelSubtitleGetValue);
    }
    if ((dirtyFlags & 0x181L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelTitleGetValue);
    }
    // Runs the included progress bar's pending bindings in this same pass, after this binding's
    // own view updates.
    androidx.databinding.ViewDataBinding.executeBindingsOn(progressBar);
  }
}
