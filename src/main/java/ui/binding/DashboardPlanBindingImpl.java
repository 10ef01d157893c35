/*
 * Binds a plan dashboard layout to a PlanVM and a PlanDetailVM. Setters and LiveData change
 * callbacks set bits in dirtyFlags and request a rebind. executeBindings then takes a snapshot of
 * the bits, clears them and updates only the views whose bits are set. Six LiveData values read
 * from the view model are observed in slots 0 to 5, and their changes come back through
 * onFieldChange. Static styling and the three click listeners are applied only when bit 0x800 is
 * set, which invalidateAll does. Clicks reach _internalCallbackOnClick and are forwarded to
 * whatever view model is current.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.priveren.lillytogether.generated.callback.OnClickListener;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.dashboard.plan.PlanVM;
import app.events2.Icon;
import app.data.SingleLiveEvent;
import phase.PlanDetailVM;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import app.design.ViewStyler;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import androidx.lifecycle.MutableLiveData;

/**
 * Implements OnClickListener.Listener so the three listeners built in the constructor can call
 * back into this binding with their source id.
 */
public class DashboardPlanBindingImpl extends PlanBinding implements OnClickListener.Listener {

    /**
     * With no included layouts, mapBindings only collects views from this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    
    static {
        // Views located by id rather than by binding tag are placed at indices 20 to 23 of the
        // bindings array. The tagged views fill indices 0 to 19.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.primaryContainer, 20);
        viewsWithIds.put(R.id.linearLayout, 21);
        viewsWithIds.put(R.id.secondaryContainer, 22);
        viewsWithIds.put(R.id.recyclerView, 23);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * rootLayout (bindings[0]) and headerImage (bindings[2]) are not passed to the superclass
     * constructor, so this class keeps them itself.
     */
    @NonNull
    private final ImageView headerImage;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener3;
    /**
     * Listener 1 is attached to actionButton, listener 2 to hintText and listener 3 to valueText.
     * _internalCallbackOnClick maps each id to a view-model call.
     */
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener2;
    // dirty flag
    private  long dirtyFlags = -1L;
    // ^ dirty flag

    public DashboardPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an array of 24 views, indexed by
        // binding tag and by the viewsWithIds table. The private constructor then casts each slot
        // to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, viewsWithIds));
    }

    private DashboardPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed-field slots. executeBindings registers LiveData in slots 0
        // to 5, and onFieldChange switches on the same ids.
        super(bindingComponent, root, 6,
                (Button) bindings[15],
                (CardView) bindings[1],
                (CardView) bindings[7],
                (CardView) bindings[11],
                (ImageView) bindings[8],
                (ImageView) bindings[12],
                (ImageView) bindings[5],
                (ConstraintLayout) bindings[20],
                (LinearLayout) bindings[21],
                (ConstraintLayout) bindings[4],
                (RecyclerView) bindings[23],
                (TextView) bindings[3],
                (TextView) bindings[9],
                (TextView) bindings[13],
                (TextView) bindings[14],
                (TextView) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[18],
                (TextView) bindings[17],
                (TextView) bindings[16],
                (TextView) bindings[19],
                (ConstraintLayout) bindings[22]);
        // executeBindings calls getViewStyler on mBindingComponent for almost every view. Checking
        // here makes construction fail at once when no component is supplied, rather than at the
        // first rebind.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.actionButton.setTag(null);
        this.dosesCard.setTag(null);
        this.reminderCard.setTag(null);
        this.summaryCard.setTag(null);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerImage = (ImageView) bindings[2];
        this.headerImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.noteText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.hintText.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding as the root view's tag, so the binding can later be found from the
        // view.
        setRootTag(root);
        // Each listener holds this binding and a source id; a click comes back to
        // _internalCallbackOnClick carrying that id.
        clickListener3 = new OnClickListener(this, 3);
        clickListener1 = new OnClickListener(this, 1);
        clickListener2 = new OnClickListener(this, 2);
        // Until this call dirtyFlags holds -1, which already counts as pending. invalidateAll
        // replaces it with the full-rebind bit 0x800, so the first executeBindings applies static
        // styling and every value.
        invalidateAll();
    }

    /**
     * Any set bit means executeBindings still has work to do. The lock matches the one that
     * setters and change callbacks take when they set bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit layout: 0x1 to 0x20 mark changes in LiveData slots 0 to 5, 0x40 a new view model, 0x400
     * new plan data and 0x800 a full rebind. Bits from 0x1000 upward are set only on the local
     * copy inside executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed, so all other bits are dropped. Nothing is lost,
            // because every mask tested in executeBindings includes 0x800.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot the object was registered under in executeBindings. An unknown
        // slot returns false, so no rebind is scheduled. Example: a change in slot 0 sets bit 0x1,
        // which mask 0x841 picks up to refresh footerText's visibility.
        switch (localFieldId) {
            case 5: {
                return onChangeTitleData((MutableLiveData<String>) object, fieldId);
            }
            case 4: {
                return onChangeSubtitleData((MutableLiveData<String>) object, fieldId);
            }
            case 3: {
                return onChangeFlagFour((SingleLiveEvent<Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeFlagThree((SingleLiveEvent<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeIsEmpty((SingleLiveEvent<Boolean>) object, fieldId);
            }
            case 0: {
                return onChangeIsLoading((SingleLiveEvent<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeIsLoading(SingleLiveEvent<Boolean> IsLoading, int fieldId) {
        // Only whole-object changes (BR._all) mark the binding dirty. Returning true asks
        // the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot 0 holds the view model's getPlanCardVisible LiveData, so this bit makes the
                // next pass recompute footerText's visibility.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEmpty(SingleLiveEvent<Boolean> IsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot 1 holds getLorriDexSelected, so this bit makes the next pass recompute
                // contentLayout's visibility.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagThree(SingleLiveEvent<Boolean> FlagThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot 2 holds getSetupCardVisible, so this bit makes the next pass recompute
                // valueText's visibility.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagFour(SingleLiveEvent<Boolean> FlagFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot 3 holds getTreatmentMapVisible, so this bit makes the next pass choose
                // iconFirst's icon again.
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleData(MutableLiveData<String> SubtitleData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot 4 holds getDosageDetailText, so this bit makes the next pass refresh
                // timeText's accessibility text.
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleData(MutableLiveData<String> TitleData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot 5 holds getDosageText, so this bit makes the next pass refresh noteText's
                // text.
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // this.viewModel is read at click time, so listeners attached once still reach a view
        // model set later. When no view model is set, the click does nothing.
        switch (sourceId) {
            case 2:
                @Nullable final PlanVM viewModel3 = this.viewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull5 = viewModel3 != null;
                if (viewModelJavaLangObjectNull5) {
                    // Reached from hintText, which carries listener 2.
                    viewModel3.triggerDosageRefresh();
                }
                break;
            case 1:
                @Nullable final PlanVM viewModel2 = this.viewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull3 = viewModel2 != null;
                if (viewModelJavaLangObjectNull3) {
                    // Reached from actionButton, which carries listener 1.
                    viewModel2.onAdjustPlanButtonClick();
                }
                break;
            case 3:
                @Nullable final PlanVM viewModel1 = this.viewModel;
                // viewModel != null
                final boolean viewModelJavaLangObjectNull1 = viewModel1 != null;
                if (viewModelJavaLangObjectNull1) {
                    // Reached from valueText, which carries listener 3.
                    viewModel1.triggerPlanRefresh();
                }
                break;
        }
    }
    // ^ callback impls
    // Instance Methods
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not handle, so the caller can tell the
        // value was not taken.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PlanVM) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.planData == variableId) {
            setPlanData((PlanDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanData(@Nullable PlanDetailVM planData) {
        // Bit 0x400 drives the plan-data block. The 0xc00 mask there also fires on a full rebind.
        this.planData = planData;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.planData);
        // requestRebind coalesces calls, so several setters called before the next frame lead to a
        // single executeBindings pass.
        super.requestRebind();
    }

    /**
     * colorSheet, typography and weight are only stored. They set no dirty bit, request no rebind
     * and are not read by executeBindings.
     */
    public void setColorSheet(@Nullable ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setTypography(@Nullable Typography typography) {
        this.typography = typography;
    }

    public void setWeight(@Nullable Weight weight) {
        this.weight = weight;
    }

    @Override
    public void setViewModel(@Nullable PlanVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x40 is part of every LiveData mask, so a new view model makes the next pass read
            // and register all six LiveData values again.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // ^ Instance Methods

    // processBindings()
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and clear happen under the lock. A change that arrives while views are
            // updating sets fresh bits and schedules another pass, instead of being wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        @Nullable final PlanVM viewModel = this.viewModel;
        @Nullable final PlanDetailVM planData = this.planData;
        @Nullable String dosageDetailText;
        boolean treatmentMapVisible;
        int planCardVisibility;
        int setupCardVisibility;
        @Nullable String dosageText;
        int lorriDexVisibility;
        // 0xc7f covers bits 0x1 to 0x40, 0x400 and 0x800. When none of them is set, every
        // LiveData-derived local falls back to null, 0 or false.
        if ((dirtyFlags & 0xc7fL) != 0L) {
            if ((dirtyFlags & 0x841L) != 0) {
                @Nullable final LiveData<Boolean> planCardVisible = (viewModel != null) ? viewModel.getPlanCardVisible() : null;
                // Registering slot 0 again replaces the observer on any earlier LiveData. Passing
                // null when there is no view model drops the old observer.
                updateLiveDataRegistration(0, planCardVisible);
                // safeUnbox turns a null value into false. With no view model or no value,
                // planCardVisibility is therefore VISIBLE.
                final boolean planCardVisibleValue = ViewDataBinding.safeUnbox(planCardVisible != null ? planCardVisible.getValue() : null);
                if ((dirtyFlags & 0x841L) != 0) {
                    // These bits go onto the local copy only and record which branch this pass
                    // took. They are never stored back into the field.
                    dirtyFlags |= (planCardVisibleValue) ? 0x80000L : 0x40000L;
                }
                // planCardVisible ? GONE : VISIBLE
                planCardVisibility = planCardVisibleValue ? View.GONE : View.VISIBLE;
            }
            else {
                // 0 equals View.VISIBLE, but the value is applied only under mask 0x841, which is
                // exactly when it was computed.
                planCardVisibility = 0;
            }
            if ((dirtyFlags & 0x842L) != 0) {
                @Nullable final LiveData<Boolean> lorriDexSelected = (viewModel != null) ? viewModel.getLorriDexSelected() : null;
                updateLiveDataRegistration(1, lorriDexSelected);
                final boolean lorriDexSelectedValue = ViewDataBinding.safeUnbox(lorriDexSelected != null ? lorriDexSelected.getValue() : null);
                if ((dirtyFlags & 0x842L) != 0) {
                    dirtyFlags |= (lorriDexSelectedValue) ? 0x8000L : 0x4000L;
                }
                // lorriDexSelected ? VISIBLE : GONE
                lorriDexVisibility = lorriDexSelectedValue ? View.VISIBLE : View.GONE;
            }
            else {
                lorriDexVisibility = 0;
            }
            if ((dirtyFlags & 0x844L) != 0) {
                @Nullable final LiveData<Boolean> setupCardVisible = (viewModel != null) ? viewModel.getSetupCardVisible() : null;
                updateLiveDataRegistration(2, setupCardVisible);
                final boolean setupCardVisibleValue = ViewDataBinding.safeUnbox(setupCardVisible != null ? setupCardVisible.getValue() : null);
                if ((dirtyFlags & 0x844L) != 0) {
                    dirtyFlags |= (setupCardVisibleValue) ? 0x20000L : 0x10000L;
                }
                // setupCardVisible ? VISIBLE : GONE
                setupCardVisibility = setupCardVisibleValue ? View.VISIBLE : View.GONE;
            }
            else {
                setupCardVisibility = 0;
            }
            if ((dirtyFlags & 0xc48L) != 0) {
                @Nullable final LiveData<Boolean> treatmentMap = (viewModel != null) ? viewModel.getTreatmentMapVisible() : null;
                updateLiveDataRegistration(3, treatmentMap);
                treatmentMapVisible = ViewDataBinding.safeUnbox(treatmentMap != null ? treatmentMap.getValue() : null);
                if ((dirtyFlags & 0xc48L) != 0) {
                    // 0x2000 or 0x1000 tells the icon block below which of planData's two icons to
                    // fetch, so only the one that will be shown is read.
                    dirtyFlags |= (treatmentMapVisible) ? 0x2000L : 0x1000L;
                }
            }
            else {
                treatmentMapVisible = false;
            }
            if ((dirtyFlags & 0x850L) != 0) {
                @Nullable final LiveData<String> dosageDetail = (viewModel != null) ? viewModel.getDosageDetailText() : null;
                updateLiveDataRegistration(4, dosageDetail);
                // The string is passed on unchanged, including null.
                dosageDetailText = dosageDetail != null ? dosageDetail.getValue() : null;
            }
            else {
                dosageDetailText = null;
            }
            if ((dirtyFlags & 0x860L) != 0) {
                @Nullable final LiveData<String> dosage = (viewModel != null) ? viewModel.getDosageText() : null;
                updateLiveDataRegistration(5, dosage);
                dosageText = dosage != null ? dosage.getValue() : null;
            }
            else {
                dosageText = null;
            }
        }
        else {
            dosageText = null;
            lorriDexVisibility = 0;
            treatmentMapVisible = false;
            setupCardVisibility = 0;
            planCardVisibility = 0;
            dosageDetailText = null;
        }
        @Nullable final String planStatus;
        @Nullable final String planTitle;
        @Nullable final String planDate;
        @Nullable final Icon planSecondIcon;
        @Nullable final String planSubtitle;
        @Nullable final String planButtonText;
        @Nullable final Icon planThirdIcon;
        @Nullable final String planHint;
        // Plan fields are read only on a full rebind or when new plan data is set. If planData is
        // null they all stay null, and the 0xc00 block below then clears the matching texts and
        // icons.
        if ((dirtyFlags & 0xc00L) != 0 && planData != null) {
            planStatus = planData.getStatus();
            planTitle = planData.getTitle();
            planDate = planData.getDate();
            planSecondIcon = planData.getSecondIcon();
            planSubtitle = planData.getSubtitle();
            planButtonText = planData.getButtonText();
            planThirdIcon = planData.getThirdIcon();
            planHint = planData.getHint();
        }
        else {
            planStatus = null;
            planTitle = null;
            planDate = null;
            planSecondIcon = null;
            planSubtitle = null;
            planButtonText = null;
            planThirdIcon = null;
            planHint = null;
        }
        @Nullable final Icon planActiveIcon;
        @Nullable final Icon planDefaultIcon;
        // Bits 0x3000 are present only when the treatment-map branch ran in this pass.
        if ((dirtyFlags & 0x3000L) != 0) {
            planActiveIcon = ((dirtyFlags & 0x2000L) != 0) && planData != null ? planData.getActiveIcon() : null;
            planDefaultIcon = ((dirtyFlags & 0x1000L) != 0) && planData != null ? planData.getDefaultIcon() : null;
        }
        else {
            planActiveIcon = null;
            planDefaultIcon = null;
        }
        // the first icon shows the active icon while the treatment map is visible
        @Nullable final Icon planFirstIcon;
        if ((dirtyFlags & 0xc48L) != 0) {
            // Example: a treatment-map value of true sets 0x2000, so getActiveIcon is read,
            // planDefaultIcon stays null and iconFirst gets the active icon.
            planFirstIcon = treatmentMapVisible ? planActiveIcon : planDefaultIcon;
        }
        else {
            planFirstIcon = null;
        }
        // Applies styling that does not depend on data: text colours, fonts, card backgrounds,
        // accessibility strings and the three click listeners. It runs only on a full rebind.
        if ((dirtyFlags & 0x800L) != 0) {
            mBindingComponent.getViewStyler().applyTextColor(this.actionButton, ColorSheet.WHITE);
            InstrumentationCallbacks.setOnClickListenerCalled(this.actionButton, clickListener1);
            mBindingComponent.getViewStyler().applyButtonLabel(this.actionButton, this.actionButton.getResources().getString(R.string.actionButtonLabel));
            mBindingComponent.getViewStyler().applyButtonAccessibility(this.actionButton, this.actionButton.getResources().getString(R.string.accessibilityRole), null, null, null);
            mBindingComponent.getViewStyler().applyCardBackground(this.dosesCard, ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().applyCardBackground(this.reminderCard, ColorSheet.PRIMARY_DARK);
            mBindingComponent.getViewStyler().applyCardBackground(this.summaryCard, ColorSheet.PRIMARY_DARK);
            mBindingComponent.getViewStyler().applyImageAccessibility(this.headerImage, this.headerImage.getResources().getString(R.string.headerImageDescription), this.headerImage.getResources().getString(R.string.headerImageDescription));
            mBindingComponent.getViewStyler().applyTextColor(this.titleText, ColorSheet.WHITE);
            mBindingComponent.getViewStyler().applyFont(this.titleText, Typography.BODY, Weight.BOLD, 0.0F);
            mBindingComponent.getViewStyler().applyAccessibility(this.titleText, null, this.titleText.getResources().getString(R.string.accessibilityRole), null, null);
            mBindingComponent.getViewStyler().applyTextColor(this.subtitleText, ColorSheet.WHITE_64);
            mBindingComponent.getViewStyler().applyFont(this.subtitleText, Typography.CAPTION2, Weight.NORMAL, 0.0F);
            mBindingComponent.getViewStyler().applyTextColor(this.dateText, ColorSheet.WHITE_64);
            mBindingComponent.getViewStyler().applyFont(this.dateText, Typography.CAPTION2, Weight.NORMAL, 0.0F);
            mBindingComponent.getViewStyler().applyTextColor(this.timeText, ColorSheet.WHITE);
            mBindingComponent.getViewStyler().applyFont(this.timeText, Typography.BODY, Weight.LIGHT, 0.0F);
            mBindingComponent.getViewStyler().applyTextColor(this.statusText, ColorSheet.WHITE_64);
            mBindingComponent.getViewStyler().applyFont(this.statusText, Typography.CAPTION1, Weight.NORMAL, 0.0F);
            mBindingComponent.getViewStyler().applyTextColor(this.noteText, ColorSheet.WHITE);
            mBindingComponent.getViewStyler().applyFont(this.noteText, Typography.BODY, Weight.LIGHT, 0.0F);
            mBindingComponent.getViewStyler().applyTextColor(this.valueText, ColorSheet.PRIMARY_DEFAULT);
            InstrumentationCallbacks.setOnClickListenerCalled(this.valueText, clickListener3);
            mBindingComponent.getViewStyler().applyAccessibility(this.valueText, null, this.valueText.getResources().getString(R.string.accessibilityRole), null, this.valueText.getResources().getString(R.string.valueHint));
            mBindingComponent.getViewStyler().applyFont(this.valueText, Typography.CALLOUT, Weight.NORMAL, 0.0F);
            mBindingComponent.getViewStyler().applyTextColor(this.unitText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().applyAccessibility(this.unitText, null, this.unitText.getResources().getString(R.string.accessibilityRole), null, this.unitText.getResources().getString(R.string.unitHint));
            mBindingComponent.getViewStyler().applyFont(this.unitText, Typography.TITLE2, Weight.LIGHT, 0.0F);
            mBindingComponent.getViewStyler().applyTextColor(this.hintText, ColorSheet.WHITE);
            InstrumentationCallbacks.setOnClickListenerCalled(this.hintText, clickListener2);
            mBindingComponent.getViewStyler().applyFont(this.hintText, Typography.CALLOUT, Weight.BOLD, 0.0F);
            mBindingComponent.getViewStyler().applyTextColor(this.footerText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().applyAccessibility(this.footerText, null, this.footerText.getResources().getString(R.string.accessibilityRole), null, this.footerText.getResources().getString(R.string.footerHint));
            mBindingComponent.getViewStyler().applyFont(this.footerText, Typography.BODY, Weight.LIGHT, 0.0F);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // When planData is null, null is passed here, which empties the button text and the
            // texts below.
            TextViewBindingAdapter.setText(this.actionButton, planButtonText);
            mBindingComponent.getViewStyler().applyIcon(this.iconSecond, planSecondIcon, null);
            mBindingComponent.getViewStyler().applyIcon(this.iconThird, planThirdIcon, null);
            TextViewBindingAdapter.setText(this.titleText, planTitle);
            TextViewBindingAdapter.setText(this.subtitleText, planSubtitle);
            TextViewBindingAdapter.setText(this.dateText, planDate);
            TextViewBindingAdapter.setText(this.statusText, planStatus);
            TextViewBindingAdapter.setText(this.hintText, planHint);
        }
        if ((dirtyFlags & 0xc48L) != 0) {
            // Tinted white. Reapplied whenever the view model, the plan data or slot 3 changes.
            mBindingComponent.getViewStyler().applyIcon(this.iconFirst, planFirstIcon, ColorSheet.WHITE);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            this.contentLayout.setVisibility(lorriDexVisibility);
        }
        if ((dirtyFlags & 0x850L) != 0) {
            // The dosage detail string is passed as the last accessibility argument for timeText;
            // timeText's visible text is not set from it here.
            mBindingComponent.getViewStyler().applyAccessibility(this.timeText, null, this.timeText.getResources().getString(R.string.accessibilityRole), null, dosageDetailText);
        }
        if ((dirtyFlags & 0x860L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, dosageText);
        }
        if ((dirtyFlags & 0x844L) != 0) {
            // valueText follows slot 2 and footerText (below) follows slot 0. Both are updated
            // only when their own mask matched.
            this.valueText.setVisibility(setupCardVisibility);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            this.footerText.setVisibility(planCardVisibility);
        }
    }
    // ^ processBindings()
}
