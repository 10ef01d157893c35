/*
 * Concrete binding for a support card: a FrameLayout root holding a CardView with title, subtitle
 * and footer TextViews, a CircularView, an ImageView and a divider. Clicking the card calls
 * loadHelpUrl on the current SupportVM. The texts and image come from that model's support screen
 * name. Bit 0x10 from invalidateAll applies the fixed white-on-primary styling and the click
 * listener, bit 0x8 from setSupportVM refreshes the content, and executeBindings runs whichever
 * blocks the taken bits select.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportVM;
import app.design.ViewStyler;

public class SupportCardBinding extends SupportBaseBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views listed here are located by id rather than by binding tag. The divider lands in
        // slot 7 of the eight-slot array, and it is the one view whose tag the constructor does
        // not clear.
        sViewsWithIds.put(R.id.dividerId, 7);
    }
    // views
    private final FrameLayout mRoot;
    private final CardView mCard;
    private final ImageView mImage;
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public SupportCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SupportCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 4 title, 2 subtitle, 5 circle, 7 divider, 3 footer. Slots 0, 1 and 6 (root,
        // card and image) are kept privately below.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (CircularView) bindings[5]
                , (View) bindings[7]
                , (TextView) bindings[3]
        );
        // Required because every binder in executeBindings goes through
        // mBindingComponent.getViewStyler().
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.circularView.setTag(null);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mCard = (CardView) bindings[1];
        this.mCard.setTag(null);
        this.mImage = (ImageView) bindings[6];
        this.mImage.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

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
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so a model set after binding is used. With no
        // model, the click does nothing.
        SupportVM supportVM = mSupportVM;
        if (supportVM != null) {
            supportVM.loadHelpUrl();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for unknown ids. Only the SupportVM setter triggers a rebind; the three
        // style setters just store their value.
        if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else if (BR.supportVM == variableId) {
            setSupportVM((SupportVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSupportVM(SupportVM SupportVM) {
        this.mSupportVM = SupportVM;
        synchronized (this) {
            // Bit 0x8 falls inside the 0x18 content mask but not the 0x10 styling mask, so a new
            // model refills the texts and image without restyling.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.supportVM);
        super.requestRebind();
    }

    public void setColorSheet(ColorSheet ColorSheet) {
        this.mColorSheet = ColorSheet;
    }

    public void setTypography(Typography Typography) {
        this.mTypography = Typography;
    }

    public void setWeight(Weight Weight) {
        this.mWeight = Weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String androidDataBindingIr2String2 = null;
        // variables to manage if observed objects are non-null
        boolean observedObjectNonNull0 = false;
        // evaluated variables
        SupportVM SupportVM = mSupportVM;

        // calculate variables
        observedObjectNonNull0 = (((dirtyFlags & 0x18L) != 0) && (SupportVM != null));

        if (observedObjectNonNull0) {
            androidDataBindingIr2String2 = (SupportVM.getSupportScreenName());
        }

        // execute binders
        if ((dirtyFlags & 0x10L) != 0) {
            mBindingComponent.getViewStyler().setTextColor(this.titleView, (ColorSheet.WHITE_64));
            mBindingComponent.getViewStyler().setTextStyle(this.titleView, (Typography.CALLOUT)
                , (Weight.NORMAL)
                , (0.0f));
            mBindingComponent.getViewStyler().setTextColor(this.subtitleView, (ColorSheet.WHITE));
            mBindingComponent.getViewStyler().setTextStyle(this.subtitleView, (Typography.CALLOUT)
                , (Weight.BOLD)
                , (0.0f));
            mBindingComponent.getViewStyler().setCircleColor(this.circularView, (ColorSheet.WHITE));
            mBindingComponent.getViewStyler().setBackgroundColor(this.mCard, (ColorSheet.PRIMARY_DEFAULT));
            // The listener is attached only on a full invalidation. That is enough because it
            // resolves the model when clicked rather than capturing it.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(mCard, this.mCallback);
            mBindingComponent.getViewStyler().setTextColor(this.footerView, (ColorSheet.WHITE));
            mBindingComponent.getViewStyler().setTextStyle(this.footerView, (Typography.CALLOUT)
                , (Weight.BOLD)
                , (0.0f));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            mBindingComponent.getViewStyler().setText(this.titleView, (null)
                , (androidDataBindingIr2String2)
                , (null)
                , (this.titleView.getResources().getString(R.string.titleText)));
            mBindingComponent.getViewStyler().setText(this.subtitleView, (null)
                , (androidDataBindingIr2String2)
                , (null)
                , (this.subtitleView.getResources().getString(R.string.subtitleText)));
            // setImage receives the screen name, a description string resource and the primary
            // color.
            mBindingComponent.getViewStyler().setImage(this.mImage, (androidDataBindingIr2String2)
                , (this.mImage.getResources().getString(R.string.imageDescription))
                , (ColorSheet.PRIMARY_DEFAULT));
            // The footer passes null as the last argument, where the title and subtitle pass a
            // string resource.
            mBindingComponent.getViewStyler().setText(this.footerView, (null)
                , (androidDataBindingIr2String2)
                , (null)
                , (null));
        }
    }
    /**
     * All bits are set until invalidateAll at the end of the constructor replaces them with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
