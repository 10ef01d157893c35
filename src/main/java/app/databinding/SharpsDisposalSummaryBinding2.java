/*
 * Binds a SharpsDisposalSummaryVM to a summary screen: an icon, a clickable card, many text views
 * and an included progress bar. Six string LiveData values and one ObservableBoolean from the view
 * model each own a dirty bit (0x1 to 0x40); setting the view model sets 0x400 and invalidateAll
 * sets 0x800. executeBindings takes and clears the flags, re-reads and re-registers only the
 * observables whose bits or the view model bits are set, and then writes texts into the views.
 * Fixed colours and fonts, the icon and the card click listener are applied only under 0x800. A
 * card click is routed through _internalCallbackOnClick to the view model's emitCompletion.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.ProgressBarBaseBinding;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalSummaryVM;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements the click callback interface so the OnClickListener made in the constructor can call
 * back into this binding.
 */
public class SharpsDisposalSummaryBinding2 extends SharpsDisposalSummaryBinding implements OnClickListener.Listener {

    // Listeners
    private final android.view.View.OnClickListener clickListener;
    // Included layouts
    private final ProgressBarBaseBinding progressBarBinding;

    // Views
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    /**
     * With no id map, mapBindings finds every view in the twenty-slot array by its binding tag;
     * slot 19 holds the included progress bar.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    static {
        sIncludes.setIncludes(1, new String[]{ "progress_bar" }, new int[]{ 19 }, new int[]{ R.layout.progress_bar });
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x800 before
     * any pass runs.
     */
    private long mDirtyFlags = ~0;

    public SharpsDisposalSummaryBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills twenty slots that the private constructor casts to the view fields and
        // the included binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Field id 0. Only a whole-object change (BR._all) marks bit 0x1; other ids return false, so
     * no rebind is scheduled.
     */
    private boolean onChangeTitleField(SingleLiveEvent<String> titleField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1;
            }
            return true;
        } return false;
    }

    /**
     * Field id 4, bit 0x10, which rebinds amountText.
     */
    private boolean onChangeSubtitleField(SingleLiveEvent<String> subtitleField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        } return false;
    }

    /**
     * Field id 5, bit 0x20, which rebinds locationText.
     */
    private boolean onChangeDetailField(SingleLiveEvent<String> detailField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        } return false;
    }

    /**
     * Field id 1, bit 0x2, which only updates the included progress bar.
     */
    private boolean onChangeLoadingField(ObservableBoolean loadingField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 2;
            }
            return true;
        } return false;
    }

    /**
     * Field id 3, bit 0x8, which rebinds quantityText.
     */
    private boolean onChangeAddressField(SingleLiveEvent<String> addressField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 8;
            }
            return true;
        } return false;
    }

    /**
     * Field id 6, bit 0x40, which rebinds labelFour.
     */
    private boolean onChangeSummaryField(SingleLiveEvent<String> summaryField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40;
            }
            return true;
        } return false;
    }

    /**
     * Field id 2, bit 0x4, which rebinds labelTwo.
     */
    private boolean onChangeCountField(SingleLiveEvent<String> countField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 4;
            }
            return true;
        } return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included progress bar has some.
        if (progressBarBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x800 is part of every mask tested in executeBindings, so assigning it instead of
            // OR-ing still makes every block run, including the one-time styling that only this
            // bit triggers.
            mDirtyFlags = 2048;
        }
        progressBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int variableId) {
        // fieldId is the local slot given to updateRegistration or updateLiveDataRegistration, not
        // a BR id; slot numbers here must stay in step with those calls in executeBindings.
        switch (fieldId) {
            case 0: {
                return onChangeTitleField((SingleLiveEvent<String>) object, variableId);
            }
            case 1: {
                return onChangeLoadingField((ObservableBoolean) object, variableId);
            }
            case 2: {
                return onChangeCountField((SingleLiveEvent<String>) object, variableId);
            }
            case 3: {
                return onChangeAddressField((SingleLiveEvent<String>) object, variableId);
            }
            case 4: {
                return onChangeSubtitleField((SingleLiveEvent<String>) object, variableId);
            }
            case 5: {
                return onChangeDetailField((SingleLiveEvent<String>) object, variableId);
            }
            case 6: {
                return onChangeSummaryField((SingleLiveEvent<String>) object, variableId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included progress bar gets the same owner so its observers follow this screen.
        progressBarBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void _internalCallbackOnClick(final int id, final View view) {
        SharpsDisposalSummaryVM vm = this.sharpsDisposalSummaryVM;
        if (vm != null) {
            vm.emitCompletion();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.sharpsDisposalSummaryVM == variableId) {
            setSharpsDisposalSummaryVM((SharpsDisposalSummaryVM) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else {
            return false;
        } return true;
    }

    @Override
    public void setSharpsDisposalSummaryVM(SharpsDisposalSummaryVM sharpsDisposalSummaryVM) {
        this.sharpsDisposalSummaryVM = sharpsDisposalSummaryVM;
        synchronized(this) {
            // Bit 0x400 appears in every view-model-dependent mask, so a new view model makes the
            // next pass re-fetch all seven observables and every address part.
            mDirtyFlags |= 0x400;
        }
        notifyPropertyChanged(BR.sharpsDisposalSummaryVM);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means changes that arrive during the
            // pass set fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cityViewModelGetValue = null;
        String addressViewModelGetValue = null;
        String zipViewModelGetValue = null;
        String footerViewModelValue = null;
        String countryViewModelGetValue = null;
        String stateViewModelGetValue = null;
        String apartmentViewModelGetValue = null;
        String noteViewModelValue = null;
        String streetAddressViewModelGetValue = null;
        boolean isLoadingValue = false;
        ObservableBoolean loadingField = null;
        LiveData<String> titleLiveData = null;
        String titleLiveDataValue = null;
        LiveData<String> countLiveData = null;
        String countLiveDataValue = null;
        LiveData<String> addressLiveData = null;
        String addressLiveDataValue = null;
        LiveData<String> subtitleLiveData = null;
        String subtitleLiveDataValue = null;
        LiveData<String> detailLiveData = null;
        String detailLiveDataValue = null;
        LiveData<String> summaryLiveData = null;
        String summaryLiveDataValue = null;
        // When vm is null every value keeps its default (null or false), and the texts and loading
        // state are cleared rather than skipped.
        SharpsDisposalSummaryVM vm = sharpsDisposalSummaryVM;

        // 0xc7f is the union of the seven observable bits, the view model bit and the invalidate
        // bit. Example: a subtitle change sets only 0x10, so only the 0xc10 branch re-reads vm,
        // and later only amountText is set.
        if ((dirtyFlags & 0xc7f) != 0) {
            // These plain getters are not observed, so their values refresh only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc00) != 0) {
                if (vm != null) {
                    cityViewModelGetValue = vm.getAddressPart("city");
                    addressViewModelGetValue = vm.getAddressLabel("address");
                    zipViewModelGetValue = vm.getAddressPart("zip");
                    footerViewModelValue = vm.getFooter();
                    countryViewModelGetValue = vm.getAddressPart("country");
                    stateViewModelGetValue = vm.getAddressPart("state");
                    apartmentViewModelGetValue = vm.getAddressPart("apartment");
                    noteViewModelValue = vm.getNote();
                    streetAddressViewModelGetValue = vm.getAddressPart("streetAddress");
                }
            }
            if ((dirtyFlags & 0xc01) != 0) {
                if (vm != null) {
                    titleLiveData = vm.getTitle();
                }
                // Re-registers slot 0 against the LiveData held by the current view model, so
                // later value changes come back through onFieldChange as field id 0.
                updateLiveDataRegistration(0, titleLiveData);

                if (titleLiveData != null) {
                    titleLiveDataValue = titleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc02) != 0) {
                if (vm != null) {
                    loadingField = vm.getLoading();
                }
                // The loading flag is an ObservableBoolean, not LiveData, so it uses the plain
                // registration call while the other six slots use the LiveData variant.
                updateRegistration(1, loadingField);

                if (loadingField != null) {
                    isLoadingValue = loadingField.get();
                }
            }
            if ((dirtyFlags & 0xc04) != 0) {
                if (vm != null) {
                    countLiveData = vm.getCount();
                }
                updateLiveDataRegistration(2, countLiveData);

                if (countLiveData != null) {
                    countLiveDataValue = countLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc08) != 0) {
                if (vm != null) {
                    addressLiveData = vm.getAddress();
                }
                updateLiveDataRegistration(3, addressLiveData);

                if (addressLiveData != null) {
                    addressLiveDataValue = addressLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc10) != 0) {
                if (vm != null) {
                    subtitleLiveData = vm.getSubtitle();
                }
                updateLiveDataRegistration(4, subtitleLiveData);

                if (subtitleLiveData != null) {
                    subtitleLiveDataValue = subtitleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc20) != 0) {
                if (vm != null) {
                    detailLiveData = vm.getDetail();
                }
                updateLiveDataRegistration(5, detailLiveData);

                if (detailLiveData != null) {
                    detailLiveDataValue = detailLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc40) != 0) {
                if (vm != null) {
                    summaryLiveData = vm.getSummary();
                }
                updateLiveDataRegistration(6, summaryLiveData);

                if (summaryLiveData != null) {
                    summaryLiveDataValue = summaryLiveData.getValue();
                }
            }
        }
        // Runs only on full invalidation: once after construction and after any later
        // invalidateAll, since nothing here depends on the view model.
        if ((dirtyFlags & 0x800) != 0) {
            ViewStyler styler = mBindingComponent.getViewStyler();
            styler.setIcon(this.iconImage, this.iconImage.getResources().getString(R.string.summaryIconName), this.iconImage.getResources().getString(R.string.summaryIconDescription), ColorSheet.PRIMARY_DEFAULT);
            // Attaches the card click listener through an instrumentation callback helper rather
            // than calling setOnClickListener on the card directly.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.cardView, this.clickListener);
            styler = mBindingComponent.getViewStyler();
            styler.setTextColor(this.titleText, ColorSheet.BLACK);
            styler = mBindingComponent.getViewStyler();
            styler.setTextStyle(this.titleText, Typography.BODY, Weight.BOLD, 0);
            styler = mBindingComponent.getViewStyler();
            styler.setTextColor(this.subtitleText, ColorSheet.BLACK_64);
            styler = mBindingComponent.getViewStyler();
            styler.setTextStyle(this.subtitleText, Typography.BODY, Weight.LIGHT, 0);
            styler = mBindingComponent.getViewStyler();
            styler.setTextColor(this.amountText, ColorSheet.BLACK);
            styler = mBindingComponent.getViewStyler();
            styler.setTextStyle(this.amountText, Typography.BODY, Weight.BOLD, 0);
            styler = mBindingComponent.getViewStyler();
            styler.setTextColor(this.dateText, ColorSheet.BLACK_64);
            styler = mBindingComponent.getViewStyler();
            styler.setTextStyle(this.dateText, Typography.BODY, Weight.LIGHT, 0);
            styler = mBindingComponent.getViewStyler();
            styler.setTextColor(this.locationText, ColorSheet.BLACK);
            styler = mBindingComponent.getViewStyler();
            styler.setTextStyle(this.locationText, Typography.BODY, Weight.BOLD, 0);
            styler = mBindingComponent.getViewStyler();
            styler.setTextColor(this.statusText, ColorSheet.BLACK_64);
            styler = mBindingComponent.getViewStyler();
            styler.setTextStyle(this.statusText, Typography.BODY, Weight.LIGHT, 0);
            styler = mBindingComponent.getViewStyler();
            styler.setTextColor(this.quantityText, ColorSheet.BLACK);
            styler = mBindingComponent.getViewStyler();
            styler.setTextStyle(this.quantityText, Typography.BODY, Weight.BOLD, 0);
            styler = mBindingComponent.getViewStyler();
            styler.setTextColor(this.unitText, ColorSheet.BLACK_64);
            styler = mBindingComponent.getViewStyler();
            styler.setTextStyle(this.unitText, Typography.BODY, Weight.LIGHT, 0);
            styler = mBindingComponent.getViewStyler();
            styler.setTextColor(this.labelOne, ColorSheet.BLACK_64);
            styler = mBindingComponent.getViewStyler();
            styler.setTextStyle(this.labelOne, Typography.CAPTION1, Weight.NORMAL, 0);
            styler = mBindingComponent.getViewStyler();
            styler.setTextColor(this.labelTwo, ColorSheet.BLACK);
            styler = mBindingComponent.getViewStyler();
            styler.setTextStyle(this.labelTwo, Typography.BODY, Weight.BOLD, 0);
            styler = mBindingComponent.getViewStyler();
            styler.setTextColor(this.labelThree, ColorSheet.BLACK_64);
            styler = mBindingComponent.getViewStyler();
            styler.setTextStyle(this.labelThree, Typography.BODY, Weight.LIGHT, 0);
            styler = mBindingComponent.getViewStyler();
            styler.setTextColor(this.labelFour, ColorSheet.BLACK);
            styler = mBindingComponent.getViewStyler();
            styler.setTextStyle(this.labelFour, Typography.BODY, Weight.BOLD, 0);
            styler = mBindingComponent.getViewStyler();
            styler.setTextColor(this.labelFive, ColorSheet.BLACK_64);
            styler = mBindingComponent.getViewStyler();
            styler.setTextStyle(this.labelFive, Typography.BODY, Weight.LIGHT, 0);
            styler = mBindingComponent.getViewStyler();
            styler.setTextColor(this.footerText, ColorSheet.BLACK);
            styler = mBindingComponent.getViewStyler();
            styler.setTextStyle(this.footerText, Typography.BODY, Weight.BOLD, 0);
            styler = mBindingComponent.getViewStyler();
            styler.setTextColor(this.noteText, ColorSheet.BLACK_64);
            styler = mBindingComponent.getViewStyler();
            styler.setTextStyle(this.noteText, Typography.BODY, Weight.LIGHT, 0);
        }
        // Bit 0x1 or a view model or full rebind refreshes titleText from the title LiveData.
        if ((dirtyFlags & 0xc01) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleLiveDataValue);
        }
        // Each text here comes from a getter read in the 0xc00 branch, so all of them change
        // together when the view model is replaced.
        if ((dirtyFlags & 0xc00) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, apartmentViewModelGetValue);
            TextViewBindingAdapter.setText(this.dateText, cityViewModelGetValue);
            TextViewBindingAdapter.setText(this.statusText, countryViewModelGetValue);
            TextViewBindingAdapter.setText(this.unitText, stateViewModelGetValue);
            TextViewBindingAdapter.setText(this.labelOne, addressViewModelGetValue);
            TextViewBindingAdapter.setText(this.labelThree, zipViewModelGetValue);
            TextViewBindingAdapter.setText(this.labelFive, streetAddressViewModelGetValue);
            TextViewBindingAdapter.setText(this.footerText, footerViewModelValue);
            TextViewBindingAdapter.setText(this.noteText, noteViewModelValue);
        }
        if ((dirtyFlags & 0xc10) != 0) {
            TextViewBindingAdapter.setText(this.amountText, subtitleLiveDataValue);
        }
        if ((dirtyFlags & 0xc20) != 0) {
            TextViewBindingAdapter.setText(this.locationText, detailLiveDataValue);
        }
        if ((dirtyFlags & 0xc08) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, addressLiveDataValue);
        }
        if ((dirtyFlags & 0xc04) != 0) {
            TextViewBindingAdapter.setText(this.labelTwo, countLiveDataValue);
        }
        if ((dirtyFlags & 0xc40) != 0) {
            TextViewBindingAdapter.setText(this.labelFour, summaryLiveDataValue);
        }
        // Pushes the loading value into the included progress bar on a loading change, a new view
        // model or full invalidation.
        if ((dirtyFlags & 0xc02) != 0) {
            progressBarBinding.setLoading(isLoadingValue);
        }

        // Runs the included binding's pending work in the same pass so the loading value just set
        // is shown at once.
        ViewDataBinding.executeBindingsOn(progressBarBinding);
    }

    public void setColorSheet(ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

    private SharpsDisposalSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable slots (0 to 6); every slot index cast here must
        // match the array mapBindings produced.
        super(bindingComponent, root, 7, (androidx.appcompat.widget.AppCompatImageView) bindings[5], (androidx.cardview.widget.CardView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[17], (androidx.appcompat.widget.AppCompatTextView) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[13], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[15], (androidx.appcompat.widget.AppCompatTextView) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[2]);
        // Checks at construction that the component can supply a ViewStyler, which every styling
        // step in executeBindings needs.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the tags mapBindings used to locate these views, now that the views are held in
        // fields.
        this.iconImage.setTag(null);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.locationText.setTag(null);
        this.statusText.setTag(null);
        this.quantityText.setTag(null);
        this.unitText.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        // The two layouts are held only by this class and only have their tags cleared; nothing
        // else in this binding touches them.
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Slot 19 is the included progress bar; setContainedBinding links it to this binding so it
        // shares this binding's lifecycle handling.
        this.progressBarBinding = (app.binding.ProgressBarBaseBinding) bindings[19];
        setContainedBinding(progressBarBinding);
        this.footerText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the listener already exists when the first pass attaches
        // it to the card.
        this.clickListener = new OnClickListener(this, 1);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }
}
