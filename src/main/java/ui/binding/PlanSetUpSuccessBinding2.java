/*
 * Binds a plan setup success screen to its view model. Changes to three LiveData values or to the
 * view model set bits in mDirtyFlags, and executeBindings takes and clears them, re-reads the
 * affected values and sets them as text on the button and two text views. Bit 0x80 from
 * invalidateAll also applies fixed styles, icons and button text through the ViewStyler from the
 * binding component. Color sheet, typography and weight are accepted through setVariable but are
 * only stored.
 */
package ui.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public class PlanSetUpSuccessBinding2 extends PlanSetUpSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots in all and no included layouts; the view with id linear_layout is
        // located by id into slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public PlanSetUpSuccessBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 8 located views, which the private constructor casts; slot 0 is
        // the root ConstraintLayout kept in this class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PlanSetUpSuccessBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the three cases of onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (com.priveren.vc.common.widgets.circularview.CircularView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                );
        // Fails at construction without a binding component, because executeBindings calls
        // mBindingComponent.getViewStyler().
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        super.primaryButton.setTag(null);
        // rootLayout is a field of this class, not of the parent, so it is assigned here before
        // its tag is cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        super.progressView.setTag(null);
        super.successIcon.setTag(null);
        super.titleText.setTag(null);
        super.messageText.setTag(null);
        super.closeIcon.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x80, so the first pass runs every branch.
        invalidateAll();
    }

    /**
     * Handler for slot 0: only a BR._all notification sets bit 0x1 and returns true, and other
     * property ids return false.
     */
    private boolean onTitleChanged(SingleLiveEvent<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for slot 1; it sets bit 0x2.
     */
    private boolean onSubtitleChanged(SingleLiveEvent<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for slot 2; it sets bit 0x4.
     */
    private boolean onBodyChanged(SingleLiveEvent<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * @return 如果还有待执行的绑定则为 {@code true}.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only this binding's flags are checked, because there is no contained binding here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * 将所有标志置脏并请求重新绑定.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, which is part of every mask in executeBindings (0xc1, 0xc2, 0xc4 and
            // 0x80), so this single bit reruns all branches.
            mDirtyFlags = 128;
        }
        super.requestRebind();
    }
    /**
     * 被观察的字段发生变化时调用.
     *
     * @return 若该字段已被标记为脏则为 {@code true}.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot from executeBindings; slots 0, 1 and 2 map to bits
        // 0x1, 0x2 and 0x4, and any other slot returns false.
        switch (localFieldId) {
            case 0 : {
                return onTitleChanged((app.data.SingleLiveEvent<java.lang.String>) object, fieldId);
            }
            case 1 : {
                return onSubtitleChanged((app.data.SingleLiveEvent<java.lang.String>) object, fieldId);
            }
            case 2 : {
                return onBodyChanged((app.data.SingleLiveEvent<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * 设置变量字段.
     * @param variableId ID
     * @return 变量被识别并设置时为 {@code true}, 否则为 {@code false}.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Four ids are recognized; an unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.weight == variableId) {
            setWeight((com.priveren.digh.ltshared.ui.design.font.Weight) object);
        }
        else if (BR.typography == variableId) {
            setTypography((com.priveren.digh.ltshared.ui.design.font.Typography) object);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) object);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessVM) object);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessVM ViewModel) {
        super.viewModel = ViewModel;

        // Bit 0x40 is in each of 0xc1, 0xc2 and 0xc4, so the next pass re-reads all three LiveData
        // from the new view model and re-registers their slots, but skips the 0x80 styling.
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Stores the value only; no dirty bit is set and no rebind is requested, and the typography
     * and weight setters below do the same.
     */
    public void setColorSheet(@Nullable ColorSheet ColorSheet) {
        super.colorSheet = ColorSheet;
    }

    public void setTypography(@Nullable Typography Typography) {
        super.typography = Typography;
    }

    public void setWeight(@Nullable Weight Weight) {
        super.weight = Weight;
    }
    /**
     * 执行绑定
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any bit set during this pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String viewModelButtonTextValue = null;

        java.lang.String viewModelGetBodyValue = null;

        java.lang.String viewModelGetTitleValue = null;

        androidx.lifecycle.LiveData<java.lang.String> viewModelGetBodyLiveData = null;

        androidx.lifecycle.LiveData<java.lang.String> viewModelButtonTextLiveData = null;

        androidx.lifecycle.LiveData<java.lang.String> viewModelGetTitleLiveData = null;

        // A local copy, so all branches read one view model.
        com.priveren.vc.samd.ui.setupplan.success.PlanSetUpSuccessVM viewModel = this.viewModel;
        // 0xc7 is the union of the three field masks, and each mask pairs one field bit with 0x40
        // and 0x80. A change in slot 1 sets only 0x2, so only the 0xc2 block runs and only one
        // text view is updated.
        if ((dirtyFlags & 0xc7L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getButtonTextLiveData()
                        viewModelButtonTextLiveData = viewModel.getButtonTextLiveData();
                    }

                    // Registering even a null LiveData in slot 0 removes the observer from any
                    // earlier one, so an old view model no longer marks this binding dirty.
                    updateLiveDataRegistration(0, viewModelButtonTextLiveData);


                // With no view model or no LiveData the value stays null, and the bound text
                // becomes empty.
                if (viewModelButtonTextLiveData != null) {
                    // read viewModel.getButtonTextLiveData().getValue()
                    viewModelButtonTextValue = viewModelButtonTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBodyLiveData()
                        viewModelGetBodyLiveData = viewModel.getBodyLiveData();
                    }

                    updateLiveDataRegistration(1, viewModelGetBodyLiveData);


                if (viewModelGetBodyLiveData != null) {
                    // read viewModel.getBodyLiveData().getValue()
                    viewModelGetBodyValue = viewModelGetBodyLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitleLiveData()
                        viewModelGetTitleLiveData = viewModel.getTitleLiveData();
                    }

                    updateLiveDataRegistration(2, viewModelGetTitleLiveData);


                if (viewModelGetTitleLiveData != null) {
                    // read viewModel.getTitleLiveData().getValue()
                    viewModelGetTitleValue = viewModelGetTitleLiveData.getValue();
                }
            }
        }
        // These styles and strings are independent of any variable and are applied only when bit
        // 0x80 from invalidateAll is set.
        if ((dirtyFlags & 0x80L) != 0) {
            mBindingComponent.getViewStyler().setButtonStyle(this.primaryButton, this.primaryButton.getResources().getString(R.string.button_continue));
            mBindingComponent.getViewStyler().setCircularColor(this.progressView, ColorSheet.WHITE);
            mBindingComponent.getViewStyler().setImageWithFallback(this.successIcon, this.successIcon.getResources().getString(R.string.string_frequently_asked_question), this.successIcon.getResources().getString(R.string.string_frequently_asked_question));
            mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.BODY, Weight.LIGHT, 0.0f);
            mBindingComponent.getViewStyler().setTextColor2(this.messageText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.messageText, Typography.TITLE2, Weight.NORMAL, 0.0f);
            mBindingComponent.getViewStyler().setImageFromIcon(this.closeIcon, this.closeIcon.getResources().getString(R.string.string_close), this.closeIcon.getResources().getString(R.string.string_close_description), ColorSheet.PRIMARY_DEFAULT);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // rebinding with the same value does not reset it.
            TextViewBindingAdapter.setText(this.primaryButton, viewModelButtonTextValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelGetBodyValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, viewModelGetTitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonTextLiveData
        flag 1 (0x2L): viewModel.bodyLiveData
        flag 2 (0x4L): viewModel.titleLiveData
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
