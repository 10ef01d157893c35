/*
 * Binds a legal-content screen: an included header binding receives a title and the view model,
 * and a web view receives content, both read from LiveData on the legal view model. Setters and
 * observed changes set bits in a lock-guarded dirty mask and request a rebind. executeBindings
 * takes and clears the mask, re-registers the LiveData observers when needed, and pushes values
 * only where bits are set. The included header binding is kept in step, because invalidation,
 * pending checks, the lifecycle owner and the binding pass are all forwarded to it.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.ContentCardBinding;
import app.data.SingleLiveEvent;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.nonsamd.ui.legal.LegalVM;

public class LegalBinding3 extends LegalBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view in slot 1 includes the header layout, whose binding is stored in slot 3; slot 4
        // holds the view with the headerLayout id.
        sIncludes.setIncludes(1, new String[]{"header"}, new int[]{3}, new int[]{R.layout.header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 4);
    }

    public LegalBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private LegalBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Three local fields are observed. Field 0 is the included header binding, 1 is the
        // getDetailBody LiveData and 2 is the getDetailHeader LiveData, matching the onFieldChange
        // cases.
        super(bindingComponent, view, 3
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ContentCardBinding) bindings[3]
                , (LinearLayout) bindings[1]
                , (WebView) bindings[2]
        );
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.contentLayout.setTag(null);
        // Makes the included binding rebind through this one; its pass is then run by
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.toolbar);
        this.buttonContainer.setTag(null);
        this.webView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts too, because it is bound during this binding's pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        // The header is invalidated as well, so a full pass rebinds it completely.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must equal the ids passed to updateLiveDataRegistration; any other id
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((ContentCardBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((SingleLiveEvent<String>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((SingleLiveEvent<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(ContentCardBinding ContentCardBinding, int fieldId) {
        // Only a whole-object change (_all) dirties the binding. Returning true tells the library
        // to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(SingleLiveEvent<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x2 makes the next pass reread the header title.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(SingleLiveEvent<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x4 makes the next pass reread the web content.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its LiveData bindings observe with this lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other id. The colorSheet value is only stored and marks nothing
        // dirty.
        if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((LegalVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setColorSheet(ColorSheet ColorSheet) {
        this.colorSheet = ColorSheet;
    }
    public void setViewModel(LegalVM viewModel) {

        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 lies in every view-model mask (0x32, 0x34, 0x30), so a new view model
            // rereads both LiveData values, re-registers their observers and is handed to the
            // header.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleString = null;
        java.lang.String viewModelSubtitleString = null;
        com.priveren.vc.nonsamd.ui.legal.LegalVM viewModel = this.viewModel;

        if ((dirtyFlags & 0x00000036L) != 0) {

            // 0x32 covers a full pass, a new view model or a title change. Example: when only the
            // body LiveData fires the flags are 0x2, so this branch runs and the 0x34 branch is
            // skipped; only the header title is updated.
            if ((dirtyFlags & 0x00000032L) != 0) {

                LiveData<String> viewModelTitle = (viewModel != null) ? viewModel.getDetailBody() : null;
                // Moves the observer onto the current LiveData. With a null view model the
                // argument is null and the earlier registration is dropped.
                updateLiveDataRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    // getValue can be null before the LiveData is first set, and that null reaches
                    // the header title.
                    viewModelTitleString = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x00000034L) != 0) {

                LiveData<String> viewModelSubtitle = (viewModel != null) ? viewModel.getDetailHeader() : null;
                updateLiveDataRegistration(2, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelSubtitleString = viewModelSubtitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x00000032L) != 0) {
            this.toolbar.setTitleText(viewModelTitleString);
        }
        if ((dirtyFlags & 0x00000030L) != 0) {
            this.toolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x00000034L) != 0) {
            // Web content is pushed only for bits in 0x34, so a title-only change does not reload
            // the web view.
            Styles.getStyler().setWebContent(this.webView, viewModelSubtitleString);
        }
        // Runs the header's pending bindings now, after its title and view model have been set
        // above.
        executeBindingsOn(toolbar);
    }
}
