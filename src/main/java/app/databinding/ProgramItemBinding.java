/*
 * Binds one selectable list row, a layout with an image and a text view, to an AgeOption held in
 * the inherited viewModel field and to an item-selected listener. setItem marks bit 0x10,
 * setListener marks 0x2 and invalidateAll marks 0x20. executeBindings reads the item's title and
 * checked state to set the row's selected background, the check icon with a checked or unchecked
 * description, and the styled title. A click on the row reaches _internalCallbackOnClick, which
 * hands the current item to the listener.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

import ui.ageattestation.AgeAttestationAdapter;
import ui.ageattestation.AgeOption;
import app.design.ViewStyler;

public class ProgramItemBinding extends ImageItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.view.View.OnClickListener mCallback3;

    public ProgramItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout, the image view and the text view, in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProgramItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Source id 1 comes back in _internalCallbackOnClick; this binding creates only one click
        // callback, so that method does not look at the id.
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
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
        boolean variableSet = true;
        if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.listener == variableId) {
            setListener((AgeAttestationAdapter.OnItemSelectedListener) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else if (BR.sheet == variableId) {
            setSheet((ColorSheet) variable);
        }
        else if (BR.item == variableId) {
            setItem((AgeOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(AgeOption item) {
        // The item is kept in the inherited viewModel field, which both executeBindings and the
        // click callback read.
        this.viewModel = item;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Sheet, typography and weight are only stored; the styling in executeBindings uses fixed
     * constants.
     */
    public void setSheet(ColorSheet sheet) {
        this.sheet = sheet;
    }

    public void setListener(AgeAttestationAdapter.OnItemSelectedListener listener) {
        this.listener = listener;
        synchronized(this) {
            // No block in executeBindings tests 0x2; a new listener takes effect because the click
            // callback reads the field when the row is clicked.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AgeOption viewModel = this.viewModel;

        boolean viewModelIsChecked = false;
        java.lang.String viewModelTitle = null;
        java.lang.String imageViewCheckedDescription = null;
        boolean viewModelIsChecked2 = false;

        // An item change or a full pass re-reads the item; with a null item the title is null and
        // the row counts as unchecked.
        if ((dirtyFlags & 0x30L) != 0) {
            if (viewModel != null) {
                viewModelIsChecked = viewModel.isChecked();
                viewModelTitle = viewModel.getTitle();
                viewModelIsChecked2 = viewModel.isChecked();
            }

            if((dirtyFlags & 0x30L) != 0) {
                if(viewModelIsChecked) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // For example a checked item gives the checkedDescription string here and a true
            // selected flag below, while an unchecked or null item gives uncheckedDescription and
            // false.
            imageViewCheckedDescription = viewModelIsChecked ? this.imageView.getResources().getString(R.string.checkedDescription) : this.imageView.getResources().getString(R.string.uncheckedDescription);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The click callback and the fixed text style are applied only on a full pass; the
            // callback reads listener and item when clicked, so it is not re-applied when they
            // change.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.rootLayout, mCallback3);
            mBindingComponent.getViewStyler().setTextColor(this.textView, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTypography(this.textView, Typography.BODY, Weight.BOLD, 0.0f);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // In a full pass this runs after the fixed styling above, so the title style driven by
            // the item is applied last.
            mBindingComponent.getViewStyler().setSelectedBackground(this.rootLayout, viewModelIsChecked2 , ColorSheet.PRIMARY_LIGHT);
            mBindingComponent.getViewStyler().setIndicator(this.imageView, this.imageView.getResources().getString(R.string.checkIconName), imageViewCheckedDescription, ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setTextStyle(this.textView, viewModelTitle, ColorSheet.BLACK, Weight.BOLD, Typography.BODY);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg) {
        // localize variables for thread safety
        AgeAttestationAdapter.OnItemSelectedListener listener = this.listener;
        AgeOption viewModel = this.viewModel;
        boolean listenerNotNull = false;
        listenerNotNull = (listener) != (null);

        if (listenerNotNull) {
            // The item is passed on as it stands, which is null if setItem was never called.
            listener.onItemSelected(viewModel);
        }
    }

    /**
     * Replaced by invalidateAll's 0x20 during construction, since field initializers run right
     * after the super call.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
