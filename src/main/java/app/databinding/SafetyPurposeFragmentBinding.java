/*
 * Binds a screen with a logo, three text views, two web views and an accept button to a
 * SafetyAndPurposeVM and a background drawable. Setting the model (bit 0x80) or calling
 * invalidateAll (0x1000) makes executeBindings fetch seven observables from the model, register
 * each under its own local field id and read its current value. Later changes in any of them
 * arrive through onFieldChange, which sets that observable's own bit so the next pass refreshes
 * only the views it feeds. setBackground (0x800) touches only the content layout's background, and
 * a click on the accept button asks the model to emit a refresh trigger.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.base.BaseViewModel;
import com.priveren.vc.nonsamd.ui.legal.SafetyAndPurposeVM;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;

public class SafetyPurposeFragmentBinding extends SafetyAndPurposeBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four layouts and the guideline are found by id and fill slots 9 to 13; slots 0 to 8 hold
        // the nine bound views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.headerContainer, 10);
        sViewsWithIds.put(R.id.relativeContainer, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.footerContainer, 13);
    }
    private final android.view.View.OnClickListener mCallback12;

    public SafetyPurposeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the nine bound views plus the five id-only views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SafetyPurposeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed fields: local ids 0 to 6 are the header, subtitle, loading, body, title,
        // button-text and enabled observables, in the order onFieldChange dispatches them.
        super(bindingComponent, root, 7
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[12]
            , (RelativeLayout) bindings[11]
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (WebView) bindings[8]
            , (WebView) bindings[4]
            );
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.acceptButton.setTag(null);
        this.logoView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.bodyView.setTag(null);
        this.webViewTop.setTag(null);
        this.webViewBottom.setTag(null);
        setRootTag(root);
        // Source id 1 stands for the accept button's click; _internalCallbackOnClick handles it
        // without checking the id, since this binding creates only this one callback.
        mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1000 is the full-pass bit and appears in every mask in executeBindings, so a full
            // pass refreshes every view.
            dirtyFlags = 0x1000L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any other id returns false, so the caller can tell the variable is not part of this
        // layout.
        boolean variableSet = true;
        if (BR.safetyViewModel == variableId) {
            setViewModel((SafetyAndPurposeVM) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.sheet == variableId) {
            setSheet((ColorSheet) variable);
        }
        else if (BR.background == variableId) {
            setBackground((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackground(Drawable drawable) {
        this.background = drawable;
        synchronized(this) {
            // Bit 0x800 feeds only the background block through the 0x1800 mask, so a new drawable
            // rewrites nothing else.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SafetyAndPurposeVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x80 is in each observable's mask, so a new model re-fetches and re-registers
            // all seven observables on the next pass.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.safetyViewModel);
        super.requestRebind();
    }

    public void setSheet(ColorSheet sheet) {
        // Sheet, typography and weight are only stored; no flag is set and the styling in
        // executeBindings uses fixed constants.
        this.sheet = sheet;
    }

    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

    private boolean onHeaderChanged(SingleLiveEvent<String> HeaderLiveData, int fieldId) {
        // Each handler reacts only to a whole-object change, the id under which LiveData and
        // ObservableField updates are reported; any other field id returns false and marks
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(SingleLiveEvent<Boolean> LoadingLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBodyChanged(SingleLiveEvent<String> BodyLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonTextChanged(SingleLiveEvent<String> ButtonTextLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(SingleLiveEvent<Boolean> EnabledLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id goes to the handler that sets its bit: 0 to 0x1, 1 to 0x2, 2 to 0x4,
        // 3 to 0x8, 4 to 0x10, 5 to 0x20 and 6 to 0x40; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((SingleLiveEvent<String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onLoadingChanged((SingleLiveEvent<Boolean>) object, fieldId);
            case 3 :
                return onBodyChanged((SingleLiveEvent<String>) object, fieldId);
            case 4 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onButtonTextChanged((SingleLiveEvent<String>) object, fieldId);
            case 6 :
                return onEnabledChanged((SingleLiveEvent<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> SubtitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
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
            // Flags are copied and cleared under the lock, and model and background are copied to
            // locals, so changes made while views are being written mark bits for the next pass.
            this.dirtyFlags = 0;
        }
        SafetyAndPurposeVM viewModel = this.viewModel;
        Drawable background = this.background;

        java.lang.String viewModelBodyLiveDataGetValue = null;
        java.lang.String viewModelTitleTextGet = null;
        java.lang.String viewModelButtonTextLiveDataGetValue = null;
        java.lang.String logoViewContentDescription = null;
        java.lang.String viewModelSubtitleTextGet = null;
        java.lang.String logoViewStateDescription = null;
        int viewModelLoadingLiveDataVisibility = 0;
        java.lang.String viewModelHeaderLiveDataGetValue = null;

        // 0x10ff covers the seven observable bits, the model bit and the full-pass bit; a
        // background-only change (0x800) skips this whole section.
        if ((dirtyFlags & 0x10ffL) != 0) {
            if ((dirtyFlags & 0x1081L) != 0) {
                LiveData viewModelHeaderLiveData = null;
                if (viewModel != null) {
                    viewModelHeaderLiveData = viewModel.getHeaderLiveData();
                }
                // Registering again under id 0 moves observation to whatever LiveData the current
                // model returns; with a null model, null is registered and the header value stays
                // null.
                updateLiveDataRegistration(0, viewModelHeaderLiveData);
                if (viewModelHeaderLiveData != null) {
                    viewModelHeaderLiveDataGetValue = (String) viewModelHeaderLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1082L) != 0) {
                ObservableField<String> viewModelSubtitleText = null;
                if (viewModel != null) {
                    viewModelSubtitleText = viewModel.getSubtitleText();
                }
                updateRegistration(1, viewModelSubtitleText);
                if (viewModelSubtitleText != null) {
                    viewModelSubtitleTextGet = viewModelSubtitleText.get();
                }
            }
            if ((dirtyFlags & 0x1084L) != 0) {
                LiveData viewModelLoadingLiveData = null;
                if (viewModel != null) {
                    viewModelLoadingLiveData = viewModel.getLoadingLiveData();
                }
                updateLiveDataRegistration(2, viewModelLoadingLiveData);
                // A missing LiveData or a null value unboxes to false, so the accept button stays
                // invisible until the loading value is true.
                boolean viewModelLoadingLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelLoadingLiveData != null ? (Boolean) viewModelLoadingLiveData.getValue() : null);
                if((dirtyFlags & 0x1084L) != 0) {
                        dirtyFlags |= (viewModelLoadingLiveDataGetValue) ? 0x40000L : 0x20000L;
                }
                // 4 is View.INVISIBLE, 0 is View.VISIBLE
                viewModelLoadingLiveDataVisibility = (viewModelLoadingLiveDataGetValue) ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x1088L) != 0) {
                LiveData viewModelBodyLiveData = null;
                if (viewModel != null) {
                    viewModelBodyLiveData = viewModel.getBodyLiveData();
                }
                updateLiveDataRegistration(3, viewModelBodyLiveData);
                if (viewModelBodyLiveData != null) {
                    viewModelBodyLiveDataGetValue = (String) viewModelBodyLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1090L) != 0) {
                ObservableField<String> viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getTitleText();
                }
                updateRegistration(4, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextGet = viewModelTitleText.get();
                }
            }
            if ((dirtyFlags & 0x10a0L) != 0) {
                LiveData viewModelButtonTextLiveData = null;
                if (viewModel != null) {
                    viewModelButtonTextLiveData = viewModel.getButtonTextLiveData();
                }
                updateLiveDataRegistration(5, viewModelButtonTextLiveData);
                if (viewModelButtonTextLiveData != null) {
                    viewModelButtonTextLiveDataGetValue = (String) viewModelButtonTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x10c0L) != 0) {
                LiveData viewModelEnabledLiveData = null;
                if (viewModel != null) {
                    viewModelEnabledLiveData = viewModel.getEnabledLiveData();
                }
                updateLiveDataRegistration(6, viewModelEnabledLiveData);
                // Unboxed the same way as loading: a missing LiveData or a null value counts as
                // off.
                boolean viewModelEnabledLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelEnabledLiveData != null ? (Boolean) viewModelEnabledLiveData.getValue() : null);
                if((dirtyFlags & 0x10c0L) != 0) {
                        dirtyFlags |= (viewModelEnabledLiveDataGetValue) ? 0x14000L : 0xa000L;
                }
                // For example a true value picks stateOnDescription and stateOnContentDescription,
                // and false or null picks the two Off strings.
                logoViewStateDescription = this.logoView.getResources().getString(viewModelEnabledLiveDataGetValue ? R.string.stateOnDescription : R.string.stateOffDescription);
                logoViewContentDescription = (viewModelEnabledLiveDataGetValue) ? this.logoView.getResources().getString(R.string.stateOnContentDescription) : this.logoView.getResources().getString(R.string.stateOffContentDescription);
            }
        }
        // 0x1800 is the background bit plus the full-pass bit, so setBackground alone reaches only
        // this block: 0x800 & 0x10ff is 0.
        if ((dirtyFlags & 0x1800L) != 0) {
            ViewBindingAdapter.setBackground(this.contentLayout, background);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // The click callback, the button's icon and label, and the fixed text colors and type
            // are applied only on full passes; the callback reads the model when clicked, so a new
            // model needs no re-attach.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.acceptButton, mCallback12);
            mBindingComponent.getViewStyler().setButtonStyle(this.acceptButton,this.acceptButton.getResources().getString(R.string.iconName), null, this.acceptButton.getResources().getString(R.string.acceptButtonLabel), ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextColor(this.titleView, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTypography(this.titleView, Typography.BODY, Weight.BOLD, 0.0f);
            mBindingComponent.getViewStyler().setTextColor(this.subtitleView, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTypography(this.subtitleView, Typography.CAPTION2, Weight.NORMAL, 0.0f);
            mBindingComponent.getViewStyler().setTextColor(this.bodyView, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTypography(this.bodyView, Typography.BODY, Weight.NORMAL, 0.0f);
        }
        if ((dirtyFlags & 0x1084L) != 0) {
            // Visibility follows only the loading value; a loading change alone sets flags to 0x4,
            // which reaches this block and none of the text blocks.
            this.acceptButton.setVisibility(viewModelLoadingLiveDataVisibility);
        }
        if ((dirtyFlags & 0x10c0L) != 0) {
            // The content description is set only when the build SDK level is 4 or higher, while
            // the indicator call below runs at any level.
            if(getBuildSdkInt() >= 4) {
                this.logoView.setContentDescription(logoViewContentDescription);
            }
            mBindingComponent.getViewStyler().setIndicator(this.logoView, this.logoView.getResources().getString(R.string.iconName), logoViewStateDescription, ColorSheet.PRIMARY_DEFAULT);
        }
        if ((dirtyFlags & 0x1082L) != 0) {
            // Fed by local field 1, the model's subtitle text, so a change in that field (0x2)
            // relabels titleView and nothing else.
            mBindingComponent.getViewStyler().setLabel(this.titleView, null, null, null, viewModelSubtitleTextGet);
        }
        if ((dirtyFlags & 0x10a0L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelButtonTextLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1088L) != 0) {
            TextViewBindingAdapter.setText(this.bodyView, viewModelBodyLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1090L) != 0) {
            // Each web view gets its string through the styler's setHint; the top one follows
            // local field 4 and the bottom one local field 0.
            mBindingComponent.getViewStyler().setHint(this.webViewTop, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            mBindingComponent.getViewStyler().setHint(this.webViewBottom, viewModelHeaderLiveDataGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg) {
        // localize variables for thread safety
        BaseViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = false;
        viewModelNotNull = (viewModel) != (null);

        // A click while no model is set does nothing.
        if (viewModelNotNull) {
            viewModel.emitRefreshTrigger();
        }
    }

    /**
     * Replaced by 0x1000 in invalidateAll during construction, because field initializers run
     * right after the super call.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
