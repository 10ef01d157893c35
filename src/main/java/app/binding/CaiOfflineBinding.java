/*
 * Binds a CAIOfflineVM to a scrolling offline screen with two buttons, an icon, a circular
 * progress view, an image and two text views, all held by ScrollBaseBinding. A long of dirty bits
 * records what has changed. setOfflineVM marks the view model bit and asks for a rebind, and
 * invalidateAll marks the full bit. executeBindings later takes and clears those bits under the
 * object lock. A full pass applies fixed styling through the component's ViewStyler, and either
 * bit copies four strings from the view model into the buttons and texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.ui.logdose.cai.offline.CAIOfflineVM;
import com.priveren.vc.common.widgets.circularview.CircularView;

public class CaiOfflineBinding extends ScrollBaseBinding {

    /**
     * No layouts are included here, so mapBindings gets null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 8 is the only view found by resource id; slots 0 to 7 are the root and the tagged
        // views.
        sViewsWithIds.put(R.id.scroll_view, 8);
    }
    private final ConstraintLayout rootLayout;

    public CaiOfflineBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills nine slots, 0 to 8, and the private constructor casts them by fixed
        // position, so changing the layout's tags or ids means changing these indices too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CaiOfflineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (ImageView) bindings[3]
            , (NestedScrollView) bindings[8]
            , (CircularView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Construction fails fast without a component providing ViewStyler, since every styling
        // call goes through mBindingComponent.getViewStyler().
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Each mapped view's binding tag is cleared once mapping is done; only the root gets a tag
        // again, through setRootTag.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressView.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        // The dirty field starts with all bits set, and this call replaces them with only the full
        // bit 0x10, so the first executeBindings runs both the styling block and the text block.
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        // The field count passed up is 0, so no observable is registered and no field change ever
        // asks for a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known variable id goes to its setter; any other id leaves variableSet false,
        // telling the caller this binding has no such variable.
        if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else if (BR.offlineVM == variableId) {
            setOfflineVM((CAIOfflineVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOfflineVM(CAIOfflineVM OfflineVM) {
        // The view model is stored before the bit is set, so the pass this call schedules reads
        // the new value.
        this.mOfflineVM = OfflineVM;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.offlineVM);
        super.requestRebind();
    }
    /**
     * These three setters only store their value; they set no dirty bit and request no rebind.
     */
    public void setColorSheet(ColorSheet colorSheet) {this.mSheet = colorSheet;
    }
    public void setTypography(Typography typography) {this.mTypography = typography;
    }
    public void setWeight(Weight weight) {this.mWeight = weight;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // dirty flag: 0x8L the view model changed, 0x10L everything is invalid
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits in one locked step means a setter running during this pass
        // sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CAIOfflineVM offlineVM = mOfflineVM;
        String offlineVMSecondButtonText = null;
        String offlineVMTitleText = null;
        String offlineVMBodyText = null;
        String offlineVMFirstButtonText = null;
        // 0x18 is 0x8 | 0x10, so the getters are read after either a view model change or a full
        // invalidation; with a null view model all four strings stay null.
        if ((dirtyFlags & 0x18L) != 0 && offlineVM != null) {
            offlineVMSecondButtonText = offlineVM.getButtonText();
            offlineVMTitleText = offlineVM.getTitle();
            offlineVMBodyText = offlineVM.getSubtitle();
            offlineVMFirstButtonText = offlineVM.getMessage();
        }
        // Styling runs only on full invalidation: after setOfflineVM alone dirtyFlags is 0x8, and
        // 0x8 & 0x10 is 0, so only the texts below are rewritten.
        if ((dirtyFlags & 0x10L) != 0) {
            mBindingComponent.getViewStyler().setButtonStyle(this.firstButton,this.firstButton.getResources().getString(R.string.cai_offline_first_button));
            mBindingComponent.getViewStyler().setTextColor2(this.secondButton,ColorSheet.SECONDARY_DEFAULT);
            mBindingComponent.getViewStyler().setButtonStyle(this.secondButton,this.secondButton.getResources().getString(R.string.cai_offline_second_button));
            mBindingComponent.getViewStyler().setImageFromIcon(this.iconView,this.iconView.getResources().getString(R.string.cai_offline_icon_text),this.iconView.getResources().getString(R.string.cai_offline_icon),ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setCircularColor(this.progressView,ColorSheet.WHITE);
            mBindingComponent.getViewStyler().setImageWithFallback(this.imageView,this.imageView.getResources().getString(R.string.cai_offline_image),this.imageView.getResources().getString(R.string.cai_offline_image));
            mBindingComponent.getViewStyler().setTextColor2(this.titleText,ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.titleText,Typography.BODY,Weight.LIGHT,0.0f);
            mBindingComponent.getViewStyler().setTextColor2(this.bodyText,ColorSheet.BLACK);
            mBindingComponent.getViewStyler().setTextStyle(this.bodyText,Typography.TITLE2,Weight.NORMAL,0);
        }
        // The first button shows getMessage, the second getButtonText, the title getTitle and the
        // body getSubtitle; a null view model passes null to all four views.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.firstButton, offlineVMFirstButtonText);
            TextViewBindingAdapter.setText(this.secondButton, offlineVMSecondButtonText);
            TextViewBindingAdapter.setText(this.titleText, offlineVMTitleText);
            TextViewBindingAdapter.setText(this.bodyText, offlineVMBodyText);
        }
    }


}
