/*
 * Binds the manual dose form to a DoseItem profile and two view models. The form has a title, a
 * dose input layout, a confirm button, an included footer card and an included progress binding.
 * Setters and the change callbacks of observed LiveData and ObservableBoolean fields OR bits into
 * mDirtyFlags. executeBindings() takes the mask and clears it, then reads only the values whose
 * bits are set, re-registers the observed fields, writes the views and flushes the two included
 * bindings. invalidateAll(), hasPendingBindings() and setLifecycleOwner() also reach the included
 * bindings. The footer receives retryAction, whose listener is this binding;
 * _internalCallbackInvoke() calls triggerReset() on the injection view model.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.binding.CardIconBinding;
import app.binding.ProgressBarBaseBinding;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.lillytogether.R;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.enums.EditTextState;
import com.priveren.vc.common.widgets.edittext.LillyCustomTextInputLayout;
import com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM;
import com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM;

import dose.DoseItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.priveren.lillytogether.BR;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Data-binding class for the manual dose form. It tracks pending work in mDirtyFlags, one bit per
 * observed field or variable, and executeBindings() applies only the parts whose bits are set.
 */
public class LogDoseFormBinding extends LogDoseManualBinding implements com.priveren.lillytogether.generated.callback.Function0.Listener {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static  {
    // Asks for 8 slots. View index 0, the root, includes progress_bar into slot 6, and view index
    // 1, the card container, includes layout_warning_danger_card into slot 5.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"progress_bar"}, new int[] {6}, new int[] {R.layout.progress_bar});
    sIncludes.setIncludes(1, new String[] {"layout_warning_danger_card"}, new int[] {5}, new int[] {R.layout.layout_warning_danger_card});
    sViewsWithIds = new SparseIntArray();
    // The scroll view has no binding expression, so it is located by id and placed in slot 7.
    sViewsWithIds.put(R.id.scrollView, 7);
  }
  
  /**
   * Built once in the constructor and handed to the footer as its click handler in the
   * full-refresh block.
   */
  private final Function0 retryAction;
  /**
   * Starts at -1 (all bits set) so that everything counts as dirty until the first invalidateAll() narrows it.
   */
  private long mDirtyFlags = -1;

  public LogDoseFormBinding(DataBindingComponent bindingComponent, View root) {
    // Slots: 0 root layout, 1 card container, 2 title, 3 dose input, 4 confirm button, 5 footer
    // binding, 6 progress binding, 7 scroll view.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  
  /**
   * Included binding from slot 6. executeBindings() feeds its setLoading() from the manual view
   * model's busy flag.
   */
  private final ProgressBarBaseBinding dangerCardBinding;
  private final ConstraintLayout cardContainer;
  private final ConstraintLayout rootLayout;
  
  private LogDoseFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 7 passed here matches the local field ids 0 to 6 handled in onFieldChange(). Adding an observed
    // field means raising this count.
    super(bindingComponent, root, 7
        , (Button) bindings[4]
        , (LillyCustomTextInputLayout) bindings[3]
        , (NestedScrollView) bindings[7]
        , (TextView) bindings[2]
        , (CardIconBinding) bindings[5]
        );

    ensureBindingComponentIsNotNull(ViewStyler.class);
    this.confirmButton.setTag(null);
    this.doseInputLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dangerCardBinding = (ProgressBarBaseBinding) bindings[6];
    // Registering the included bindings ties their lifecycle and pending state to this binding.
    // hasPendingBindings() and invalidateAll() then reach them as well.
    setContainedBinding(dangerCardBinding);
    this.cardContainer = (ConstraintLayout) bindings[1];
    this.cardContainer.setTag(null);
    this.titleText.setTag(null);
    setContainedBinding(footerBinding);
    setRootTag(root);
    // Callback id 1 is the value _internalCallbackInvoke() receives when the footer fires this
    // action.
    this.retryAction = new com.priveren.lillytogether.generated.callback.Function0(this, 1);
    // Marks the full refresh bit, so that the first executeBindings() also runs the one-time styling block.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // An included binding can hold its own pending work while this mask is clear, so both are
    // checked before answering false.
    if (footerBinding.hasPendingBindings()) {
      return true;
    }
    if (dangerCardBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2000 is the "refresh all" bit. Every block in executeBindings() masks with a value that contains it,
      // so setting only this bit forces a full rebind.
      mDirtyFlags = 8192L;
    }
    // Invalidating the included bindings as well means a full refresh redraws them too, not only
    // this layout's own views.
    footerBinding.invalidateAll();
    dangerCardBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case sets one bit in mDirtyFlags and returns true, which makes the base class schedule
    // a rebind. An unknown local id returns false and changes nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleText((SingleLiveEvent) object, fieldId);
      case 1 :
        return onChangeEnabled((SingleLiveEvent) object, fieldId);
      case 2 :
        return onChangeProgressBinding((CardIconBinding) object, fieldId);
      case 3 :
        return onChangeBusy((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeSubtitleText((SingleLiveEvent) object, fieldId);
      case 5 :
        return onChangeState((SingleLiveEvent<EditTextState>) object, fieldId);
      case 6 :
        return onChangeVisible((SingleLiveEvent) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleText(SingleLiveEvent<String> object, int fieldId) {
    // Only a whole-value change (BR._all) counts. LiveData and ObservableBoolean report that id
    // when their value changes. Bit 0x1 is in the 0x2201 mask, the footer content-description
    // block.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubtitleText(SingleLiveEvent<String> object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x10 is in the 0x2210 mask, which re-reads the warning text and sets the footer
        // label.
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEnabled(SingleLiveEvent<Boolean> object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x2 is in the 0x2202 mask, which recomputes the footer's visibility.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVisible(SingleLiveEvent<Boolean> object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x40 is in the 0x3040 mask, which re-reads submit-enabled and enables or disables
        // the confirm button.
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBusy(ObservableBoolean object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x8 is in the 0x3008 mask, which passes the busy value to the included progress
        // binding.
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeState(SingleLiveEvent<EditTextState> object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x20 is in the 0x30a0 mask, which rebinds the whole dose input layout.
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProgressBinding(CardIconBinding object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included bindings get the same owner, so their LiveData observers follow the same
    // lifecycle as this binding's own.
    footerBinding.setLifecycleOwner(lifecycleOwner);
    dangerCardBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Dispatches by BR id to the typed setter. Any other id leaves variableSet false, telling the
    // caller the variable isn't part of this layout.
    if (BR.profile == variableId) {
      setProfile((DoseItem) variable);
    }
    else if (BR.typography == variableId) {
      setTypography((Typography) variable);
    }
    else if (BR.injectionViewModel == variableId) {
      setInjectionViewModel((LogInjectionVM) variable);
    }
    else if (BR.weight == variableId) {
      setWeight((Weight) variable);
    }
    else if (BR.colorSheet == variableId) {
      setColorSheet((ColorSheet) variable);
    }
    else if (BR.manualViewModel == variableId) {
      setManualViewModel((LogDoseManualVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final Unit _internalCallbackInvoke(int callbackArg_0) {
    // injectionViewModel != null
    LogInjectionVM injectionViewModel = this.injectionViewModel;
    // injectionViewModel.triggerReset
    if (injectionViewModel != null) {
      injectionViewModel.triggerReset();
    }
    return null;
  }

  @Override
  public void setInjectionViewModel( LogInjectionVM injectionViewModel) {
    this.injectionViewModel = injectionViewModel;
    synchronized(this) {
      // 0x200 sits in all three footer masks (0x2201, 0x2202, 0x2210), so a new injection view
      // model re-reads its user text, warning flag and warning text.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.injectionViewModel);
    super.requestRebind();
  }

  @Override
  public void setProfile( DoseItem profile) {
    this.profile = profile;
    synchronized(this) {
      // 0x80 is in the 0x30a0 and 0x2080 masks. The profile title and subtitle go to the dose
      // input, and the button text and description go to the button and title.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.profile);
    super.requestRebind();
  }

  @Override
  public void setManualViewModel( LogDoseManualVM manualViewModel) {
    this.manualViewModel = manualViewModel;
    synchronized(this) {
      // 0x1000 is in the 0x3008, 0x30a0 and 0x3040 masks, so the busy flag, the input state and
      // submit-enabled are all re-read from the new view model.
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(BR.manualViewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear happen under one lock, so a change arriving mid-pass sets a fresh bit and
    // triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field variables
    java.lang.String injectionViewModelWarningText = null;
    java.lang.Boolean injectionViewModelShowWarning = null;
    java.lang.String injectionViewModelUserText = null;
    java.lang.Boolean manualViewModelSubmitEnabledBool = null;
    androidx.databinding.ObservableBoolean manualViewModelBusy = null;
    androidx.lifecycle.LiveData injectionViewModelWarningText2 = null;
    // { manualViewModel != null ? manualViewModel.getSubmitEnabled() : null }
    androidx.lifecycle.LiveData manualViewModelSubmitEnabledAndroidxLifecycleLiveDataT = null;
    dose.DoseItem profile = this.profile;
    // { profile != null ? profile.getTitle() : null }
    java.lang.String profileTitle = null;
    com.priveren.vc.samd.ui.logdose.cai.LogInjectionVM injectionViewModel = this.injectionViewModel;
    // { manualViewModel != null ? manualViewModel.getDateValidator() : null }
    kotlin.jvm.functions.Function1 manualViewModelDateValidator = null;
    // { manualViewModel.getTimeState().getValue() }
    com.priveren.vc.common.enums.EditTextState manualViewModelTimeState = null;
    // { manualViewModel.getBusy().get() }
    boolean manualViewModelBusyObjectObservableField = false;
    com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM manualViewModel = this.manualViewModel;
    boolean manualViewModelSubmitEnabled = false;
    // { profile != null ? profile.getSubtitle() : null }
    java.lang.String profileSubtitle = null;
    // { manualViewModel != null ? manualViewModel.getTimeState() : null }
    androidx.lifecycle.LiveData manualViewModelTimeState2 = null;
    // { profile != null ? profile.getButtonText() : null }
    java.lang.String profileButtonText = null;
    // { injectionViewModel != null ? injectionViewModel.getUserText() : null }
    androidx.lifecycle.LiveData injectionViewModelUserText1 = null;
    // { profile != null ? profile.getButtonDescription() : null }
    java.lang.String profileButtonDescription = null;
    // { injectionViewModel != null ? injectionViewModel.getShowWarning() : null }
    androidx.lifecycle.LiveData injectionViewModelShowWarning1 = null;
    // { manualViewModel != null ? manualViewModel.getInvalidTimeError() : null }
    java.lang.String manualViewModelInvalidTimeError1 = null;
    // Starts at 0, which equals View.VISIBLE. It is only written to the footer inside the same
    // 0x2202 condition that computes it.
    int injectionViewModelShowWarningViewVISIBLEViewGONE = 0;

    // Example: after setProfile() alone the mask is 0x80. 0x80 & 0x30a0 and 0x80 & 0x2080 are both
    // nonzero, so both profile reads run, while 0x80 & 0x2213 is zero and every injection view
    // model read is skipped.
    if ((dirtyFlags & 0x30a0L) != 0) {
      if ((dirtyFlags & 0x30a0L) != 0) {

        // read profile != null ? profile.getTitle() : null
        profileTitle = ((profile) != null) ? profile.getTitle() : null;
        // read profile != null ? profile.getSubtitle() : null
        profileSubtitle = ((profile) != null) ? profile.getSubtitle() : null;
      }
      if ((dirtyFlags & 0x2080L) != 0) {

        // read profile != null ? profile.getButtonText() : null
        profileButtonText = ((profile) != null) ? profile.getButtonText() : null;
        // read profile != null ? profile.getButtonDescription() : null
        profileButtonDescription = ((profile) != null) ? profile.getButtonDescription() : null;
      }
    }
    if ((dirtyFlags & 0x2213L) != 0) {


      if ((dirtyFlags & 0x2201L) != 0) {
        if (injectionViewModel != null) {
          // read injectionViewModel.getUserText()
          injectionViewModelUserText1 = injectionViewModel.getUserText();
        }
        // Registers even when the LiveData is null, so swapping view models moves the observer for
        // this slot off the old LiveData.
        updateLiveDataRegistration(0, injectionViewModelUserText1);


        if (injectionViewModelUserText1 != null) {
          // read injectionViewModel.getUserText().getValue()
          injectionViewModelUserText = (java.lang.String) injectionViewModelUserText1.getValue();
        }
      }
        if ((dirtyFlags & 0x2202L) != 0) {
          if (injectionViewModel != null) {
            // read injectionViewModel.getShowWarning()
            injectionViewModelShowWarning1 = injectionViewModel.getShowWarning();
          }
          updateLiveDataRegistration(1, injectionViewModelShowWarning1);


          if (injectionViewModelShowWarning1 != null) {
            // read injectionViewModel.getShowWarning().getValue()
            injectionViewModelShowWarning = (java.lang.Boolean) injectionViewModelShowWarning1.getValue();
          }


          if ((dirtyFlags & 0x2202L) != 0) {
            if (ViewDataBinding.safeUnbox(injectionViewModelShowWarning)) {
              // These branch bits go only into the local copy, so they never reach mDirtyFlags and
              // are dropped when the pass ends.
              dirtyFlags |= 0x20000L;
            } else {
              dirtyFlags |= 0x10000L;
            }
          }

          // read ViewDataBinding.safeUnbox(injectionViewModelShowWarning) ? View.VISIBLE : View.GONE
          injectionViewModelShowWarningViewVISIBLEViewGONE = (ViewDataBinding.safeUnbox(injectionViewModelShowWarning)) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x2210L) != 0) {
          if (injectionViewModel != null) {
            // read injectionViewModel.getWarningText()
            injectionViewModelWarningText2 = injectionViewModel.getWarningText();
          }
          updateLiveDataRegistration(4, injectionViewModelWarningText2);


          if (injectionViewModelWarningText2 != null) {
            // read injectionViewModel.getWarningText().getValue()
            injectionViewModelWarningText = (java.lang.String) injectionViewModelWarningText2.getValue();
          }
        }
      }
      if ((dirtyFlags & 0x30e8L) != 0) {


        if ((dirtyFlags & 0x3008L) != 0) {
          if (manualViewModel != null) {
            // read manualViewModel.getBusy()
            manualViewModelBusy = manualViewModel.getLoading();
          }
          updateRegistration(3, manualViewModelBusy);


          if (manualViewModelBusy != null) {
            // read manualViewModel.getBusy().get()
            manualViewModelBusyObjectObservableField = manualViewModelBusy.get();
          }
        }
        if ((dirtyFlags & 0x30a0L) != 0) {
          if (manualViewModel != null) {
            // read manualViewModel.getInvalidTimeError()
            manualViewModelInvalidTimeError1 = manualViewModel.getInvalidTimeError();
            // read manualViewModel.getTimeState()
            manualViewModelTimeState2 = manualViewModel.getTimeState();
            // read manualViewModel.getDateValidator()
            manualViewModelDateValidator = manualViewModel.getValidateDate();
          }
          // Only the time state is observed here. The error text and the validator are plain
          // values, re-read only when a bit in 0x30a0 is set.
          updateLiveDataRegistration(5, manualViewModelTimeState2);


          if (manualViewModelTimeState2 != null) {
            // read manualViewModel.getTimeState().getValue()
            manualViewModelTimeState = (com.priveren.vc.common.enums.EditTextState) manualViewModelTimeState2.getValue();
          }
        }
        if ((dirtyFlags & 0x3040L) != 0) {
          if (manualViewModel != null) {
            // read manualViewModel.getSubmitEnabled()
            manualViewModelSubmitEnabledAndroidxLifecycleLiveDataT = manualViewModel.getSubmitEnabled();
          }
          updateLiveDataRegistration(6, manualViewModelSubmitEnabledAndroidxLifecycleLiveDataT);


          if (manualViewModelSubmitEnabledAndroidxLifecycleLiveDataT != null) {
            // read manualViewModel.getSubmitEnabled().getValue()
            manualViewModelSubmitEnabledBool = (java.lang.Boolean) manualViewModelSubmitEnabledAndroidxLifecycleLiveDataT.getValue();
          }


          if ((dirtyFlags & 0x3040L) != 0) {
            if (ViewDataBinding.safeUnbox(manualViewModelSubmitEnabledBool)) {
              dirtyFlags |= 0x8000L;
            } else {
              dirtyFlags |= 0x4000L;
            }
          }

          // read ViewDataBinding.safeUnbox(manualViewModelSubmitEnabledBool)
          manualViewModelSubmitEnabled = ViewDataBinding.safeUnbox(manualViewModelSubmitEnabledBool);
        }
      }
      if ((dirtyFlags & 0x2000L) != 0) {
        // one-time styling of the confirm button and the title
        mBindingComponent.getViewStyler().setButtonStyle(confirmButton, confirmButton.getResources().getString(R.string.confirmLabel));
        mBindingComponent.getViewStyler().setTextColor2(titleText, ColorSheet.BLACK);
        mBindingComponent.getViewStyler().setTextStyle(titleText, Typography.TITLE1, Weight.LIGHT, 0);
        // read footerBinding.setOnClick(retryAction)
        footerBinding.setOnClick(retryAction);
      }
      if ((dirtyFlags & 0x3040L) != 0) {
        // read confirmButton.setEnabled(manualViewModelSubmitEnabled)
        this.confirmButton.setEnabled(manualViewModelSubmitEnabled);
      }
      if ((dirtyFlags & 0x2080L) != 0) {


        // read BindingAdapters.setText(confirmButton, profileButtonText)
        TextViewBindingAdapter.setText(this.confirmButton, profileButtonText);
        // read BindingAdapters.setText(titleText, profileButtonDescription)
        TextViewBindingAdapter.setText(this.titleText, profileButtonDescription);
      }
      if ((dirtyFlags & 0x30a0L) != 0) {
        // Passes the validator, time state, profile title and subtitle and the invalid-time error,
        // together with fixed colours, weights and typographies, in the order the ViewStyler
        // method takes them. The nulls and the false are passed as they stand.
        mBindingComponent.getViewStyler().bindLillyTextInput(doseInputLayout, manualViewModelDateValidator, null, null, manualViewModelTimeState,
                ColorSheet.BLACK,Weight.NORMAL,Typography.BODY,profileTitle ,
                ColorSheet.BLACK_38,profileSubtitle,ColorSheet.BLACK_64,Weight.NORMAL,Typography.CAPTION1,

            manualViewModelInvalidTimeError1,ColorSheet.STATE_DANGER,Weight.BOLD,Typography.CAPTION1,ColorSheet.BLACK_20,
                null,ColorSheet.PRIMARY_DEFAULT ,ColorSheet.BLACK_38 ,  ColorSheet.STATE_DANGER,null,null,null,null,null,false,null,null,null,null,null,null
        );

      }
      // Only the busy value crosses into the included progress binding. It is applied by that
      // binding's own pass, which is run at the end of this method.
      if ((dirtyFlags & 0x3008L) != 0) {
        // read dangerCardBinding.setLoading(manualViewModelBusyObjectObservableField)
        dangerCardBinding.setLoading(manualViewModelBusyObjectObservableField);
      }
      if ((dirtyFlags & 0x2202L) != 0) {
        // read footerBinding.getRoot().setVisibility(injectionViewModelShowWarningViewVISIBLEViewGONE)
        this.footerBinding.getRoot().setVisibility(injectionViewModelShowWarningViewVISIBLEViewGONE);
      }
      if ((dirtyFlags & 0x2210L) != 0) {
        // read footerBinding.setLabel(injectionViewModelWarningText)
        this.footerBinding.setLabel(injectionViewModelWarningText);
      }
      if ((dirtyFlags & 0x2201L) != 0) {
        // read footerBinding.setContentDescription(injectionViewModelUserText)
        this.footerBinding.setContentDescription(injectionViewModelUserText);
      }
      // batch finished
      ViewDataBinding.executeBindingsOn(footerBinding);
      // Runs any work now pending in the included bindings, including the values set on them
      // above, within this same pass instead of waiting for their own scheduled rebind.
      ViewDataBinding.executeBindingsOn(dangerCardBinding);
    }

  /**
   * These three setters store values without setting a dirty bit or rebinding. executeBindings() uses fixed
   * constants rather than these fields.
   */
  public void setColorSheet( ColorSheet colorSheet) {
    this.sheet = colorSheet;
  }

  public void setTypography( Typography typography) {
    this.typography = typography;
  }

  public void setWeight( Weight weight) {
    this.weight = weight;
  }
}
