/*
 * Binds a scrolling plan screen that includes three card layouts and shows or hides them from the
 * plan view model. Setters for the summary, detail and plan models set dirty bits 0x10, 0x20 and
 * 0x40 and request a rebind. The dosage-loading LiveData, tracked as local field 0, sets 0x1 when
 * it changes. The included bindings are local fields 1 to 3 and set 0x2, 0x4 and 0x8.
 * executeBindings recomputes only the pieces whose masks match, passes models down to the child
 * bindings, and then runs the children's own bindings. Bit 0x80 means "everything" and is part of
 * every mask.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import app.data.SingleLiveEvent;
import phase.PlanDetailVM;
import plansetup.PlanDetails;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

public class PlanCardsBinding extends PlanBindingBase  {
  /**
   * Five binding slots: index 0 is the scroll view, 1 the inner layout, and 2 to 4 the three
   * included cards.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
  private static final SparseIntArray sViewsWithIds;

  static {
    // the three plan cards are included into view 1 at binding indexes 2 to 4
    sIncludes.setIncludes(1, new String[] {"card_treatment_map_report", "card_plan_completed", "card_plan_setup"},
        new int[] {2, 3, 4},
        new int[] {R.layout.card_treatment_map_report, R.layout.card_plan_completed, R.layout.card_plan_setup});
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1;
  @NonNull
  private final NestedScrollView mboundView0;
  @NonNull
  private final ConstraintLayout mboundView1;

  public PlanCardsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PlanCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields: the loading LiveData and the three included bindings. The children are
    // passed in reverse slot order, 4, 3 then 2.
    super(bindingComponent, root, 4
        , (PlanBinding2) bindings[4]
        , (PlanBinding) bindings[3]
        , (AbstractPlanBinding) bindings[2]
        );
    // Registering each child lets it report its changes back to this binding through
    // onFieldChange.
    setContainedBinding(this.cardView);
    setContainedBinding(this.footerView);
    setContainedBinding(this.titleView);
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x80L;
    }
    // Children are invalidated too, so a full rebind also redraws every included card.
    titleView.invalidateAll();
    footerView.invalidateAll();
    cardView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any child also counts as pending here, so a caller waiting on this binding
    // waits for the cards as well.
    return titleView.hasPendingBindings()
    || footerView.hasPendingBindings()
    || cardView.hasPendingBindings()
    ;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 to 3 match the local fields; any other id is ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeLoading((SingleLiveEvent<Boolean>) object, fieldId);
      case 1 :
        return onChangePlanCompleted((PlanBinding) object, fieldId);
      case 2 :
        return onChangePlanSetup((PlanBinding2) object, fieldId);
      case 3 :
        return onChangeCardTreatment((AbstractPlanBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePlanSetup(PlanBinding2 object, int fieldId) {
    // Only a whole-object change (BR._all) marks the card dirty; changes to a single property
    // return false and schedule nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePlanCompleted(PlanBinding object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCardTreatment(AbstractPlanBinding object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(SingleLiveEvent<Boolean> object, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each child gets the same owner, so LiveData in the cards is observed for the same lifecycle
    // as this screen.
    super.setLifecycleOwner(lifecycleOwner);
    titleView.setLifecycleOwner(lifecycleOwner);
    footerView.setLifecycleOwner(lifecycleOwner);
    cardView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      if (BR.summaryViewModel == variableId) {
      setSummaryViewModel((PlanDetails) variable);
    }
    else if (BR.detailViewModel == variableId) {
      setDetailViewModel((PlanDetailVM) variable);
    }
    else if (BR.planViewModel == variableId) {
      setPlanViewModel((PlanVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSummaryViewModel(@Nullable PlanDetails SummaryViewModel) {
    // The value is stored in the base class field, which executeBindings reads back.
    this.summaryViewModel = SummaryViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.summaryViewModel);
    super.requestRebind();
  }
  @Override
  public void setDetailViewModel(@Nullable PlanDetailVM DetailViewModel) {
    this.detailViewModel = DetailViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.detailViewModel);
    super.requestRebind();
  }
  @Override
  public void setPlanViewModel(@Nullable PlanVM PlanViewModel) {
    this.planViewModel = PlanViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.planViewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PlanDetails summaryViewModel = this.summaryViewModel;
    PlanDetailVM detailViewModel = this.detailViewModel;
    PlanVM viewModel = this.planViewModel;
    int cardVisibility = 0;
    int footerVisibility = 0;
    int treatmentMapVisibility = 0;
    // 0xc1 covers the loading LiveData, the plan model and the full invalidate.
    if ((dirtyFlags & 0xc1L) != 0) {
      LiveData<Boolean> dosageLoading = null;
      if (viewModel != null) {
        dosageLoading = viewModel.getDosageLoadingValue();
      }
      // Registers the current LiveData as local field 0 so its later changes reach
      // onChangeLoading. Passing null drops the old registration when the model is missing.
      updateLiveDataRegistration(0, dosageLoading);
      // A missing model or a null value unboxes to false. For example, with no model the title
      // card is shown and the other card is hidden.
      boolean dosageLoadingValue = safeUnbox(dosageLoading != null ? dosageLoading.getValue() : null);
      if (dosageLoadingValue) {
        // These bits, and 0x800/0x400 below, only mark which branch was taken in the local copy;
        // no mask here tests them.
        dirtyFlags |= 0x2200L;
      }
      else {
        dirtyFlags |= 0x1100L;
      }
      // The names are the reverse of how they are used below. With loading true, titleView's root
      // gets GONE and cardView's root gets VISIBLE; with loading false it is the other way round.
      cardVisibility = dosageLoadingValue ? View.GONE : View.VISIBLE;
      footerVisibility = dosageLoadingValue ? View.VISIBLE : View.GONE;
      // The treatment-map flag is read only when the plan model changed or everything was
      // invalidated; a change to the loading value alone leaves the footer as it was.
      if ((dirtyFlags & 0xc0L) != 0) {
        boolean treatmentMapEnabled = false;
        if (viewModel != null) {
          treatmentMapEnabled = viewModel.isTreatmentMapEnabled();
        }
        if (treatmentMapEnabled) {
          dirtyFlags |= 0x800L;
        }
        else {
          dirtyFlags |= 0x400L;
        }
        treatmentMapVisibility = treatmentMapEnabled ? View.VISIBLE : View.GONE;
      }
    }
    if ((dirtyFlags & 0x90L) != 0) {
      // The summary model goes to titleView whenever it or everything changed, including when it
      // is null.
      this.titleView.setPlanState(summaryViewModel);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      this.titleView.getRoot().setVisibility(cardVisibility);
      this.cardView.getRoot().setVisibility(footerVisibility);
    }
    // The same plan model is given to all three children in one step, so they never see different
    // models after a rebind.
    if ((dirtyFlags & 0xc0L) != 0) {
      this.titleView.setViewModel(viewModel);
      this.cardView.setViewModel(viewModel);
      this.footerView.getRoot().setVisibility(treatmentMapVisibility);
      this.footerView.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      this.cardView.setPlanData(detailViewModel);
    }
    // The children run after their variables were set above, so each card renders the values from
    // this same pass.
    executeBindingsOn(titleView);
    executeBindingsOn(footerView);
    executeBindingsOn(cardView);
  }
}
