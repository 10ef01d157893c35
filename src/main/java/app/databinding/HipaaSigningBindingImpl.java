/*
 * Binds a layout whose root is a LinearLayout holding a single WebView. The public constructor has
 * mapBindings collect two slots from the view tree, the root at 0 and the WebView at 1. It hands
 * the WebView to the superclass and then invalidates everything to schedule a first pass.
 * setVariable routes the color sheet and the HIPAA view model to their setters, which only store
 * the value: they set no dirty bit and request no rebind. executeBindings merely clears the flags,
 * so neither variable changes any view.
 */
package app.databinding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;

public class HipaaSigningBindingImpl extends HipaaSigningBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Registers the WebView's id so mapBindings puts it in slot 1 even though no expression
        // binds it.
        sViewsWithIds.put(R.id.webView, 1);
    }

    /**
     * Starts fully dirty; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    private final android.widget.LinearLayout mRootLayout;

    public HipaaSigningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private HipaaSigningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // No observable fields are tracked, which matches the local field count of 0 passed to the
        // superclass, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.colorSheet == variableId) {
            setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
        }
        else if (BR.hipaaViewModel == variableId) {
            setViewModel((com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaSigningVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.priveren.vc.nonsamd.ui.onboarding.hipaa.HipaaSigningVM ViewModel) {
        this.viewModel = ViewModel;
    }
    public void setColorSheet(ColorSheet ColorSheet) {
        this.colorSheet = ColorSheet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
        mDirtyFlags = 0;
        }
    }
}
