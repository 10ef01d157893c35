/*
 * Binds an instruction-video screen's title and button through the binding component's ViewStyler
 * and forwards the button's click to the view model. There are no observed fields, so only setters
 * request rebinds. executeBindings applies its fixed texts, styles and click listener only when
 * the full-rebind bit 0x10 is set.
 */
package ui.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

import app.design.ViewStyler;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class WatchInstructionVideoBindingImpl extends WatchInstructionVideoBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the instruction layout and the video list, which have no binding
     * expressions, to slots 3 and 4 of the binding array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.im_instruction, 3);
        sViewsWithIds.put(R.id.list_videos, 4);
    }
    private final android.view.View.OnClickListener clickListener;
    // 0x8: view model set, 0x10: full rebind
    private long mDirtyFlags = -1L;

    public WatchInstructionVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A 5-slot array: slot 0 is the root RelativeLayout passed as layout, 1 the button, 2 the
        // title, and 3 and 4 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WatchInstructionVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.button.setTag(null);
        this.layout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Id 1 comes back as sourceId in _internalCallbackOnClick.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit here is 0x10; it replaces the initial -1 so the first pass runs
            // the only block in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable)  {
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
        else if (BR.viewModel == variableId) {
            setViewModel((com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.WatchInstructionVideoVM) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.WatchInstructionVideoVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Stored only: no bit is set, no rebind is requested, and the styling below uses constants.
     */
    public void setColorSheet(com.priveren.digh.ltshared.ui.design.color.ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }
    public void setTypography(com.priveren.digh.ltshared.ui.design.font.Typography typography) {
        this.typography = typography;
    }
    public void setWeight(com.priveren.digh.ltshared.ui.design.font.Weight weight) {
        this.weight = weight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // True until the first executeBindings clears the bit set in the constructor, and again
        // after setViewModel or invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setter called during the pass leaves a bit for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener and static content are applied only on a full rebind, which the
            // constructor's invalidateAll guarantees for the first pass.
            InstrumentationCallbacks.setOnClickListenerCalled(this.button, this.clickListener);
            mBindingComponent.getViewStyler().setButtonContent(this.button, this.button.getResources().getString(R.string.primaryActionLabel), null, this.button.getResources().getString(R.string.instructionVideoButtonLabel), ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextImage(this.titleText, null, this.titleText.getResources().getString(R.string.instructionVideoScreenTitle), null, this.titleText.getResources().getString(R.string.instructionVideoScreenTitleAccessibility));
            mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.TITLE1, Weight.LIGHT, 0.0F);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.WatchInstructionVideoVM viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.signalCompletion();
        }
    }

}
