/*
 * Binds the splash layout, a ConstraintLayout root holding one logo ImageView. Its only dirty bit
 * is 0x4, which invalidateAll sets when the binding is built. The next executeBindings then uses
 * the ViewStyler from the binding component to give the logo a fallback and load the splash image.
 * setSplashViewModel and setColorSheet only store their values and request no rebind, so after the
 * first pass the bound views never change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.nonsamd.ui.splash.SplashVM;

public class SplashBinding2 extends SplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are located by resource id alone; both views carry binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty bits: 0x4 everything
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a two-slot array: slot 0 is the root ConstraintLayout and slot 1 is the
     * logo.
     */
    public SplashBinding2(
            @Nullable
            DataBindingComponent bindingComponent,
            @NonNull
            View root
    ) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * True only until the first executeBindings clears the bit, since no setter here sets one
     * again.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the one bit that executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked (localFieldCount is 0), so field changes never cause a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.colorSheet == variableId) {
            setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
        }
        else if (BR.splashViewModel == variableId) {
            setSplashViewModel((com.priveren.vc.nonsamd.ui.splash.SplashVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view model; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setSplashViewModel(@Nullable com.priveren.vc.nonsamd.ui.splash.SplashVM SplashViewModel) {
        this.splashViewModel = SplashViewModel;
    }

    public void setColorSheet(@Nullable ColorSheet ColorSheet) {
        this.colorSheet = ColorSheet;
    }

    /**
     * Snapshots and clears the flags under the lock, then does the one-time logo setup if 0x4 was
     * set.
     */
    @Override
    protected void executeBindings() {
        long dirty = 0;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirty & 0x4L) != 0) {
            // The splashIcon string is given as both the image and the fallback argument. The
            // splashImage load then goes into the same view.
            mBindingComponent.getViewStyler().setImageWithFallback(this.logoImage,
                    this.logoImage.getResources().getString(R.string.splashIcon),
                    this.logoImage.getResources().getString(R.string.splashIcon)
            );
            mBindingComponent.getViewStyler().loadImageIntoView(
                    this.logoImage,
                    this.logoImage.getResources().getString(R.string.splashImage),
                    null
            );
        }
    }

    /**
     * Slot 1 is cast to the logo ImageView and slot 0 to the root layout, matching the superclass
     * parameter order.
     */
    private SplashBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );

        // Throws at construction if no binding component was supplied, since executeBindings calls
        // getViewStyler on it.
        ensureBindingComponentIsNotNull(ViewStyler.class);

        // Clears the tags that mapBindings used to find each view.
        this.logoImage.setTag(null);
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Sets 0x4 and schedules the first bind.
        invalidateAll();
    }
}
