/*
 * Binds one selectable option card. setItem marks bit 0x10, and executeBindings reads the item's
 * selection state and label to set the background, icon and label text through the ViewStyler. A
 * single click listener, created in the constructor, is attached to the root on the first pass; on
 * a click it reads the current item and listener fields and passes the item to the listener's
 * onOptionConfirmed. The layout observes nothing, so only the setters and invalidateAll trigger
 * rebinding.
 */
package ui.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class SetupItemBinding extends ItemCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private final View.OnClickListener mCallback;

    public SetupItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views (root, icon and label) with no includes and no id-only
        // views; 0 observable slots are passed to the parent because nothing is observed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SetupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        // Fails at construction without a binding component, as executeBindings calls
        // getViewStyler().
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.rootLayout.setTag(null);
        super.iconView.setTag(null);
        super.labelText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // The callback must exist before invalidateAll, because the first executeBindings attaches
        // it to the root; the id 1 identifies this callback.
        invalidateAll();
    }

    /**
     * 设置 lambda
     *
     * @param outLambda lambda
     */
    public void setLambda(@Nullable app.medication.options.MedicationOptionAdapter.ConfirmationListener outLambda) {
        this.stateModel = outLambda;
        // Bit 0x2 appears in no mask of executeBindings, so no view changes;
        // _internalCallbackOnClick instead reads the listener at click time.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.lambda);
        super.requestRebind();
    }
    /**
     * @return 如果还有待执行的绑定则为 {@code true}.
     */
    @Override
    public boolean hasPendingBindings() {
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
            // 0x20 is in both masks used by executeBindings (0x20 and 0x30), so this one bit runs
            // every branch, including the click listener attachment.
            mDirtyFlags = 0x20L;
        }
        super.requestRebind();
    }
    /**
     * 此布局没有被观察的字段.
     *
     * @return 始终为 {@code false}.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // Five ids are recognized; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.weight == variableId) {
            setWeight((com.priveren.digh.ltshared.ui.design.font.Weight) object);
        }
        else if (BR.lambda == variableId) {
            setLambda((app.medication.options.MedicationOptionAdapter.ConfirmationListener) object);
        }
        else if (BR.typography == variableId) {
            setTypography((com.priveren.digh.ltshared.ui.design.font.Typography) object);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) object);
        }
        else if (BR.item == variableId) {
            setItem((model.ConfirmationOption) object);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setColorSheet(@Nullable ColorSheet ColorSheet) {
        // Stored only: no dirty bit is set and no rebind is requested, as with typography and
        // weight.
        this.colorSheet = ColorSheet;
    }

    public void setItem(@Nullable model.ConfirmationOption Item) {
        this.itemModel = Item;
        synchronized (this) {
            // Bit 0x10 is in mask 0x30 but not in 0x20, so a new item updates the background, icon
            // and label without re-attaching the click listener or restyling the label.
            mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setTypography(@Nullable Typography Typography) {
        this.typography = Typography;
    }

    public void setWeight(@Nullable Weight Weight) {
        this.weight = Weight;
    }
    /**
     * 执行绑定
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps bits set during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemSelected = false;

        java.lang.String stringStringResId = null;

        boolean itemModel = false;

        java.lang.String itemModelGetLabel = null;

        // A local copy, so all reads in this pass come from one item.
        model.ConfirmationOption item = this.itemModel;
        if ((dirtyFlags & 0x30L) != 0) {


            // A null item leaves selected false and label null. The icon description is then
            // chosen from the selection state: isSelected() true picks string_select and false
            // picks string_deselect, so a null item gets the deselected description and the
            // unselected background.
            if (item != null) {
                // read item.isSelected()
                itemSelected = item.isSelected();
                // read item.getLabel()
                itemModelGetLabel = item.getLabel();
                // read item.isSelected()
                itemModel = item.isSelected();
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (itemSelected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read item.isSelected() ? iconView.getResources().getString(string_select) : iconView.getResources().getString(string_deselect)
            stringStringResId = (itemSelected) ? this.iconView.getResources().getString(R.string.string_select) : this.iconView.getResources().getString(R.string.string_deselect);
        }
        // Attached once per invalidateAll rather than per item, since the click handler reads the
        // current item when clicked.
        if ((dirtyFlags & 0x20L) != 0) {
            // 经 AppDynamics 运行时注册点击回调
            InstrumentationCallbacks.setOnClickListenerCalled(this.rootLayout, mCallback);
            mBindingComponent.getViewStyler().setTextColor2(this.labelText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.labelText, Typography.BODY, Weight.BOLD, 0.0f);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The same selection state drives the background, and string_unselected is passed
            // together with the chosen description to setImageFromIcon.
            mBindingComponent.getViewStyler().setSelectionBackground(this.rootLayout, itemModel, ColorSheet.PRIMARY_LIGHT);
            mBindingComponent.getViewStyler().setImageFromIcon(this.iconView, this.iconView.getResources().getString(R.string.string_unselected), stringStringResId, ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setTextWithBoldPart(this.labelText, itemModelGetLabel, ColorSheet.BLACK, Weight.BOLD, Typography.BODY);
        }
    }

    /**
     * Reads the item and the listener into locals once, then calls onOptionConfirmed only if a
     * listener is set; a null item is passed on as is, and sourceId is not consulted.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View caller) {
        // localize variables for thread safety
        // item
        model.ConfirmationOption item = this.itemModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        app.medication.options.MedicationOptionAdapter.ConfirmationListener presenter = this.stateModel;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onOptionConfirmed(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): lambda
        flag 4 (0x10L): item
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): item.isSelected() == false
        flag 7 (0x80L): item.isSelected() == true
    flag mapping end*/
}
