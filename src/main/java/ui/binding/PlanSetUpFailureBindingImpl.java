/*
 * Binds a plan set-up failure layout to a view model that supplies an image name and a title as
 * LiveData. A new model sets bit 32, and a change in either observed LiveData sets its own bit.
 * executeBindings takes and clears those bits under the lock, re-reads the affected LiveData,
 * re-registers their observers and updates the icon or the title. All other styling and text comes
 * from string resources and constants, and is applied only when invalidateAll sets bit 64.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.samd.ui.setupplan.failure.PlanSetUpFailureVM;

public class PlanSetUpFailureBindingImpl extends PlanSetUpFailureBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 64. The
     * values in use are 1 and 2 for local fields 0 and 1, 32 for a new model and 64 for a full
     * rebind.
     */
    private long mDirtyFlags = -1L;


    static {
        // No included layouts; the card view (slot 7) and the container (slot 8) carry ids but no
        // binding expressions.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.containerLayout, 8);
    }

    public PlanSetUpFailureBindingImpl(@NonNull DataBindingComponent bindingComponent, @Nullable View root) {
        // Nine slots: 0 is the root, 1 to 6 the bound views, and 7 and 8 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PlanSetUpFailureBindingImpl(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2, (Button) bindings[5], (Button) bindings[6], (CardView) bindings[7], (ImageView) bindings[4], (RelativeLayout) bindings[8], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // Checked here because every styling call in executeBindings goes through the component's
        // ViewStyler.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.messageView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Local field 0 is the model's image-name LiveData; a whole-object change marks 1, which the
     * 97 mask picks up.
     */
    private boolean onChangeVmTitle(SingleLiveEvent<String> vmTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 1 is the title LiveData; it marks 2, which the 98 mask picks up.
     */
    private boolean onChangeVmSubtitle(SingleLiveEvent<String> vmSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * There is no included binding to consult, so the flags alone decide.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Overwrites the flags with 64, which is part of 97, 98 and 99, so the next pass applies the
     * fixed styling and re-reads both LiveData.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    /**
     * Unknown field ids return false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeVmTitle((SingleLiveEvent) object, fieldId);
            case 1:
                return this.onChangeVmSubtitle((SingleLiveEvent) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Returns false for undeclared ids; only failureModel leads to a rebind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (BR.weight == variableId) {
            this.setWeight((Weight) variable);
        } else if (BR.typography == variableId) {
            this.setTypography((Typography) variable);
        } else if (BR.colorSheet == variableId) {
            this.setColorSheet((ColorSheet) variable);
        } else if (BR.failureModel == variableId) {
            this.setFailureModel((PlanSetUpFailureVM) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Bit 32 is in both 97 and 98, so a new model refreshes the icon and the title together.
     */
    @Override
    public void setFailureModel(@Nullable PlanSetUpFailureVM failureModel) {
        this.failureModel = failureModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BR.failureModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PlanSetUpFailureVM failureVM = this.failureModel;
        String iconText;
        String titleValue;
        // 99 = 64 | 32 | 2 | 1, covering any change that affects either LiveData-driven view.
        if ((99L & dirtyFlags) != 0L) {
            // 97 = 64 | 32 | 1: a full rebind, a new model or an image-name change.
            if ((97L & dirtyFlags) != 0L) {
                LiveData it;
                if (failureVM != null) {
                    it = failureVM.getImageNameLiveData();
                } else {
                    it = null;
                }

                // Moves the field-0 observer onto the current model's LiveData, or drops it when
                // the model is null.
                this.updateLiveDataRegistration(0, it);
                if (it != null) {
                    iconText = (String) it.getValue();
                } else {
                    iconText = null;
                }
            } else {
                iconText = null;
            }

            // 98 = 64 | 32 | 2: the same for the title.
            if ((98L & dirtyFlags) != 0L) {
                LiveData it;
                if (failureVM != null) {
                    it = failureVM.getTitleLiveData();
                } else {
                    it = null;
                }

                this.updateLiveDataRegistration(1, it);
                if (it != null) {
                    titleValue = (String) it.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
        } else {
            // Nothing model-related changed, so neither value is applied below.
            titleValue = null;
            iconText = null;
        }

        // Button and text styling from constants and string resources; it does not depend on the
        // model, so it is applied only on a full rebind.
        if ((dirtyFlags & 64L) != 0L) {
            this.mBindingComponent.getViewStyler().setButtonStyle(this.primaryButton, this.primaryButton.getResources().getString(R.string.BUTTON_TEXT));
            this.mBindingComponent.getViewStyler().setButtonContent(this.primaryButton, this.primaryButton.getResources().getString(R.string.PRIMARY_LABEL), this.primaryButton.getResources().getString(R.string.PRIMARY_DESCRIPTION), (String) null, null);
            this.mBindingComponent.getViewStyler().setButtonStyle(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.SECONDARY_BUTTON_TEXT));
            this.mBindingComponent.getViewStyler().setButtonContent(this.secondaryButton, this.secondaryButton.getResources().getString(R.string.PRIMARY_LABEL), this.secondaryButton.getResources().getString(R.string.SECONDARY_DESCRIPTION), (String) null, null);
            this.mBindingComponent.getViewStyler().setTextColor2(this.titleView, ColorSheet.BLACK);
            this.mBindingComponent.getViewStyler().setTextStyle(this.titleView, Typography.CALLOUT, Weight.BOLD, 0.0F);
            this.mBindingComponent.getViewStyler().setTextColor2(this.subtitleView, ColorSheet.BLACK_64);
            this.mBindingComponent.getViewStyler().setTextImage(this.subtitleView, (String) null, this.subtitleView.getResources().getString(R.string.PRIMARY_LABEL), null, this.subtitleView.getResources().getString(R.string.BODY_TEXT));
            this.mBindingComponent.getViewStyler().setTextStyle(this.subtitleView, Typography.BODY, Weight.LIGHT, 0.0F);
            this.mBindingComponent.getViewStyler().setTextColor2(this.messageView, ColorSheet.BLACK);
            this.mBindingComponent.getViewStyler().setTextImage(this.messageView, (String) null, this.messageView.getResources().getString(R.string.PRIMARY_LABEL), null, this.messageView.getResources().getString(R.string.FOOTER_TEXT));
            this.mBindingComponent.getViewStyler().setTextStyle(this.messageView, Typography.TITLE1, Weight.LIGHT, 0.0F);
        }

        // A null model or value passes a null image name to the loader.
        if ((dirtyFlags & 97L) != 0L) {
            this.mBindingComponent.getViewStyler().loadImageIntoView(this.iconView, iconText, null);
        }

        // The title text comes from the model's title LiveData, and a null value is passed through
        // as is.
        if ((dirtyFlags & 98L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
    }

    /**
     * Stored only: no dirty bit is set, and executeBindings never reads this field.
     */
    public void setColorSheet(@Nullable ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }

    /**
     * Stored only; the text styles use fixed Typography constants.
     */
    public void setTypography(@Nullable Typography typography) {
        this.typography = typography;
    }

    /**
     * Stored only; the text styles use fixed Weight constants.
     */
    public void setWeight(@Nullable Weight weight) {
        this.weight = weight;
    }

}
