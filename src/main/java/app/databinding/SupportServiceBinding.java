/*
 * Binds one selectable support-service row: a SupportServiceDetail supplies title, description and
 * selected state, and a selection listener receives the service id when the row is clicked.
 * setViewModel sets bit 2, setListener sets bit 4 and invalidateAll sets 32. executeBindings uses
 * mask 34 (bit 2 or 32) for the detail's content and selection styling, and bit 32 alone for fixed
 * styling and click registration. The listener is read at click time in _internalCallbackOnClick
 * rather than in executeBindings, so no mask there includes bit 4.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServiceDetail;
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServicesAdapter;

public class SupportServiceBinding extends SupportServicesBinding implements OnClickListener.Listener {

    private static final IncludedLayouts includesData = null;
    private static final SparseIntArray viewsWithIds = null;
    private final View.OnClickListener clickCallback;
    // bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    public SupportServiceBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root layout, icon, and the two text views, all found by binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includesData, viewsWithIds));
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 passes both masks used in executeBindings, so content, selection state and
            // styling are all applied.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // No observable slots are registered, so field changes never occur.
        return false;
    }


    @Override
    public final void _internalCallbackOnClick(final int index, final View view) {
        // Both fields are read when the click happens, so a later setListener or setViewModel
        // takes effect without a rebind. If either is null the click is dropped.
        SupportServicesAdapter.SupportServiceSelectionListener selectionListener = this.supportServiceListener;
        SupportServiceDetail myClickHandler = this.supportServices;
        if (selectionListener != null && myClickHandler != null) {
            selectionListener.onServiceSelected(myClickHandler.getId());
        }
    }


    @Override
    public boolean setVariable(int variableId, Object value) {
        // BR.supportService routes to setViewModel. Any id not matched here returns false.
        if (BR.weight == variableId) {
            setWeight((Weight) value);
        } else if (BR.supportService == variableId) {
            setViewModel((SupportServiceDetail) value);
        } else if (BR.supportServiceListener == variableId) {
            setListener((SupportServicesAdapter.SupportServiceSelectionListener) value);
        } else if (BR.typography == variableId) {
            setTypography((Typography) value);
        } else if (BR.colorSheet != variableId) {
            return false;
        } else {
            setColorSheet((ColorSheet) value);
        }
        return true;
    }


    public void setColorSheet(ColorSheet colorSheet) {
        this.colorSheet = colorSheet;
    }


    public void setListener(SupportServicesAdapter.SupportServiceSelectionListener supportServiceListener) {
        // Bit 4 is in neither mask of executeBindings, so the rebind this requests updates no
        // view.
        this.supportServiceListener = supportServiceListener;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.supportServiceListener);
        super.requestRebind();
    }


    public void setViewModel(SupportServiceDetail supportServices) {
        // Bit 2 passes the 34 mask, so the next pass re-reads title, description and selected
        // state.
        this.supportServices = supportServices;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.supportService);
        super.requestRebind();
    }


    public void setTypography(Typography typography) {
        this.typography = typography;
    }


    @Override
    protected void executeBindings() {
        SupportServiceDetail viewModel;
        String what;
        long dirtyFlags;
        boolean selected = false;
        // Snapshot and clear under the lock, so bits set during the pass are kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        viewModel = this.supportServices;
        String description = null;
        String title = null;
        String status = null;
        // 34 is bits 2 and 32. With a null detail, selected stays false and both texts stay null.
        if ((dirtyFlags & 34) != 0) {
            if (viewModel != null) {
                selected = viewModel.isSelected();
                description = viewModel.getDescription();
                title = viewModel.getTitle();
            }
            if ((dirtyFlags & 34) != 0) {
                if (selected) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // Example: isSelected() true picks enrolledLabel; false, or a null detail, picks
            // notEnrolledLabel. The chosen label is handed to styleIcon.
            if (selected) {
                what = this.iconImage.getResources().getString(R.string.enrolledLabel);
            } else {
                what = this.iconImage.getResources().getString(R.string.notEnrolledLabel);
            }
            status = what;
        }
        if ((dirtyFlags & 32) != 0) {
            // The whole row's root layout gets the click callback, registered only on full
            // refreshes.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.rootLayout, this.clickCallback);
            mBindingComponent.getViewStyler().styleColor(this.titleText, ColorSheet.BLACK_64);
            mBindingComponent.getViewStyler().styleFont(this.titleText, Typography.CALLOUT, Weight.LIGHT, 0.0F);
            mBindingComponent.getViewStyler().styleColor(this.descriptionText, ColorSheet.BLACK);
            mBindingComponent.getViewStyler().styleFont(this.descriptionText, Typography.BODY, Weight.BOLD, 0.0F);
        }
        if ((dirtyFlags & 34) != 0) {
            // Row highlight follows the selected flag. It is reapplied on each detail change, so
            // deselection is restyled too.
            mBindingComponent.getViewStyler().styleSelected(this.rootLayout, selected, ColorSheet.PRIMARY_LIGHT);
            mBindingComponent.getViewStyler().styleIcon(this.iconImage, iconImage.getResources().getString(R.string.supportServiceIcon), status, ColorSheet.PRIMARY_DEFAULT);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

    private SupportServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Id 1 is the index later passed to _internalCallbackOnClick.
        this.clickCallback = new OnClickListener(this, 1);
        // Sets flags to 32 and requests the first rebind, after clickCallback exists so the first
        // pass can register it.
        invalidateAll();
    }
}
