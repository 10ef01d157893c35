/*
 * Concrete binding for the reset-email success screen that maps ten slots, including the included
 * header binding. On a full rebind it applies fixed text, accessibility strings, images and
 * colours through the ViewStyler. Its own views get only constant styling; the view model is
 * simply handed to the header, whose bindings run in the same pass. Bit 0x20 (invalidateAll)
 * restyles everything, 0x2 (setViewModel) forwards the model, and 0x1 is set when the header
 * reports a whole-object change. Lifecycle owner, invalidation and pending-binding checks are all
 * passed on to the header.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ContentCardBinding;
import app.design.ViewStyler;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;
import com.priveren.vc.nonsamd.ui.resetemailsuccess.ResetEmailSuccessVM;

public class ResetEmailSuccessBindingImpl extends ResetEmailSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots; the header layout is included under slot 1, the ConstraintLayout, and its
        // binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"header"}, new int[]{9}, new int[]{R.layout.header});
        sViewsWithIds = null;
    }

    /**
     * Inside the constructor, the View parameter named root shadows this field.
     */
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final LinearLayout resetContainer;

    public ResetEmailSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private ResetEmailSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Slot order: 0 outer LinearLayout, 1 ConstraintLayout, 2 check mark, 3 progress view, 4
        // back image, 5 title, 6 text, 7 secondary button, 8 primary button, 9 header. The 1 is
        // one observed field, the header at local id 0.
        super(bindingComponent, root, 1
                , (Button) bindings[8]
                , (Button) bindings[7]
                , (ContentCardBinding) bindings[9]
                , (CircularView) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        // Fails early without a binding component, since executeBindings uses getViewStyler()
        // unchecked.
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.primaryBtn.setTag(null);
        this.secondaryBtn.setTag(null);
        // Registers the header as a child binding of this one.
        this.setContainedBinding(this.header);
        this.resetContainer = (LinearLayout) bindings[0];
        this.resetContainer.setTag(null);
        this.root = (ConstraintLayout) bindings[1];
        this.root.setTag(null);
        this.resetEmailProgressBar.setTag(null);
        this.resetCheckMark.setTag(null);
        this.backBtn.setTag(null);
        this.viewChangeText.setTag(null);
        this.viewChangeTitle.setTag(null);
        // Here root is the constructor's View parameter, not the ConstraintLayout field.
        this.setRootTag(root);
        invalidateAll();
    }

    // Dirty flags: 0x1 = header, 0x2 = viewModel, 0x20 = full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Sets bit 0x20 and invalidates the header too, so both rebind fully.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has a dirty bit or the header has its own pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Local id 0 is the header; any other id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeader((ContentCardBinding) object, fieldId);
    }

    /**
     * A BR._all change sets bit 0x1 and returns true; other field ids return false.
     */
    private boolean onChangeHeader(ContentCardBinding headerBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the header the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Unknown ids return false. Of the known ids, only the view model schedules a rebind, through
     * setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.resetEmailSuccessVM == variableId) {
            setViewModel((ResetEmailSuccessVM) variable);
        } else if (BR.weight == variableId) {
            setWeight((Weight) variable);
        } else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        } else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2 so the next pass hands the model, or null, to the header.
     */
    @Override
    public void setViewModel(@Nullable ResetEmailSuccessVM _viewModel) {
        this.viewModel = _viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resetEmailSuccessVM);
        super.requestRebind();
    }

    /**
     * Stores only; executeBindings uses constant colours and styles.
     */
    public void setColorSheet(@Nullable ColorSheet _colorSheet) {
        this.colorSheet = _colorSheet;
    }

    public void setTypography(@Nullable Typography _typography) {
        this.typography = _typography;
    }

    public void setWeight(@Nullable Weight _weight) {
        this.weight = _weight;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock, so changes made during binding set bits for a later pass.
        long _dirtyFlags = 0;
        synchronized(this) {
            _dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResetEmailSuccessVM viewModel = this.viewModel;

        // Everything in this block is constant and runs only on a full rebind (0x20).
        if ((_dirtyFlags & 0x20L) != 0) {
            ViewStyler viewStyler0 = mBindingComponent.getViewStyler();
            Button button = this.primaryBtn;
            viewStyler0.setButtonStyle(button, button.getResources().getString(R.string.primaryButtonText));
            ViewStyler viewStyler1 = mBindingComponent.getViewStyler();
            Button button0 = this.primaryBtn;
            Resources resources = button0.getResources();
            // The same shared string is the first content argument for both buttons and for the
            // title's setTextImage.
            int sharedTextId = R.string.sharedAccessibilityText;
            viewStyler1.setButtonContent(button0, resources.getString(sharedTextId),
                    this.primaryBtn.getResources().getString(R.string.primaryButtonDescription), null, null);
            ViewStyler viewStyler2 = mBindingComponent.getViewStyler();
            Button button1 = this.secondaryBtn;
            viewStyler2.setButtonStyle(button1, button1.getResources().getString(R.string.secondaryButtonText));
            ViewStyler viewStyler3 = mBindingComponent.getViewStyler();
            Button button2 = this.secondaryBtn;
            viewStyler3.setButtonContent(button2, button2.getResources().getString(sharedTextId),
                    this.secondaryBtn.getResources().getString(R.string.secondaryButtonDescription), null, null);
            mBindingComponent.getViewStyler().setCircularColor(this.resetEmailProgressBar, ColorSheet.WHITE);
            ViewStyler viewStyler4 = mBindingComponent.getViewStyler();
            ImageView imageView = this.resetCheckMark;
            Resources resources1 = imageView.getResources();
            int checkMarkId = R.string.checkMarkDescription;
            // Both text arguments are the same check-mark description string.
            viewStyler4.setImageWithFallback(imageView,
                    resources1.getString(checkMarkId), this.resetCheckMark.getResources().getString(checkMarkId));
            ViewStyler viewStyler5 = mBindingComponent.getViewStyler();
            ImageView imageView0 = this.backBtn;
            // The back icon is tinted PRIMARY_DEFAULT.
            viewStyler5.setImageFromIcon(imageView0,
                    imageView0.getResources().getString(R.string.backButtonImage),
                    this.backBtn.getResources().getString(R.string.backButtonDescription),
                    ColorSheet.PRIMARY_DEFAULT);
            mBindingComponent.getViewStyler().setTextColor2(this.viewChangeText, ColorSheet.BLACK_64);
            ViewStyler viewStyler7 = mBindingComponent.getViewStyler();
            TextView textView0 = this.viewChangeText;
            Typography typography0 = Typography.BODY;
            Weight weight0 = Weight.LIGHT;
            float val0 = 0.0f;
            viewStyler7.setTextStyle(textView0, typography0, weight0, val0);
            mBindingComponent.getViewStyler().setTextColor2(this.viewChangeTitle, ColorSheet.BLACK);
            ViewStyler viewStyler8 = mBindingComponent.getViewStyler();
            TextView textView1 = this.viewChangeTitle;
            viewStyler8.setTextImage(textView1, null, textView1.getResources().getString(sharedTextId), null,
                    this.viewChangeTitle.getResources().getString(R.string.titleDescription));
            mBindingComponent.getViewStyler().setTextStyle(this.viewChangeTitle, Typography.TITLE1, weight0, 0.0f);
        }
        // 0x22 = 0x20 | 0x2, so a new model or a full rebind pushes the model to the header.
        // Example: after setViewModel alone, dirtyFlags is 0x2, so the styling block is skipped
        // and only the header gets the model.
        if ((_dirtyFlags & 0x22L) != 0) {
            header.setViewModel(viewModel);
        }
        // Runs the header's pending bindings now, so the model set above is applied in this pass.
        ViewDataBinding.executeBindingsOn(header);
    }
}
