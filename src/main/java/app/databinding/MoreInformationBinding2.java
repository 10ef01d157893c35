/*
 * Binds a MoreInformationVM to a screen with a continue button, an icon, a WebView description and
 * an included progress bar binding. Setters and observable callbacks OR bits into dirtyFlags.
 * executeBindings takes those bits and updates the progress bar from the loading flag and the
 * WebView from the description. Each update runs only when its own bit, the view model bit or the
 * initial bit is set. The included progress binding is invalidated, checked for pending work,
 * given the lifecycle owner and executed together with this one.
 */
package app.databinding;

import com.priveren.lillytogether.R;
import com.priveren.lillytogether.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ProgressBarBaseBinding;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.nonsamd.ui.onboarding.moreInformation.MoreInformationVM;

public class MoreInformationBinding2 extends MoreInformationBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Seven binding slots. The view in slot 1 holds one include of progress_bar, whose binding
        // is stored in slot 5.
        INCLUDES = new IncludedLayouts(7);
        INCLUDES.setIncludes(1, new String[]{"progress_bar"}, new int[]{5}, new int[]{R.layout.progress_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.moreInfoScrollView, 6);
    }

    @NonNull
    private final RelativeLayout progressContainer;
    @NonNull
    private final ConstraintLayout contentLayout;
    @Nullable
    private final ProgressBarBaseBinding progressBar;
    // 0x1 loading, 0x2 description, 0x8 viewModel, 0x10 initial binding
    private long dirtyFlags = -1L;

    public MoreInformationBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private MoreInformationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 outer RelativeLayout, 1 content ConstraintLayout, 2 continue button, 3
        // icon, 4 WebView, 5 progress bar binding, 6 scroll view found by id. The count 2 matches
        // observer slots 0 (loading) and 1 (description).
        super(bindingComponent, root, 2
                , (Button) bindings[2]
                , (ImageView) bindings[3]
                , (NestedScrollView) bindings[6]
                , (WebView) bindings[4]
        );
        // Fails early without a binding component, because executeBindings styles views through
        // getViewStyler().
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.continueButton.setTag(null);
        this.progressContainer = (RelativeLayout) bindings[0];
        this.progressContainer.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.progressBar = (ProgressBarBaseBinding) bindings[5];
        // Registers the progress bar as a child binding of this one.
        this.setContainedBinding(this.progressBar);
        this.iconView.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Leaves only the initial bit 0x10, which lies in every mask below, so the first pass sets
        // up all views.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included progress bar also counts as pending here.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        // The child is invalidated too. Its next pass, run by executeBindingsOn at the end of
        // executeBindings, then rebinds it completely.
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading ObservableBoolean and slot 1 the description field, as registered
        // in executeBindings. Only BR.all changes set a bit.
        switch (localFieldId) {
        case 0:
            return onChangeFlag((ObservableBoolean) object, fieldId);
        case 1:
            return onChangeFieldText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlag(ObservableBoolean Flag, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldText(ObservableField<String> FieldText, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included progress binding shares this screen's lifecycle.
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // colorSheet and viewModel are the only variables accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MoreInformationVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MoreInformationVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 lies in both 0x19 and 0x1a. A new view model therefore re-reads loading and
            // description and moves both registrations to its own observables.
            dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setColorSheet(@Nullable ColorSheet ColorSheet) {
        this.colorSheet = ColorSheet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean javaLangBooleanViewModelLoadingDefaultBooleanFalse = false;
        ObservableBoolean viewModelLoading = null;
        ObservableField<String> viewModelDescription = null;
        final MoreInformationVM viewModel = this.viewModel;
        String viewModelDescriptionJavaLangObjectNull = null;

        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 covers loading, a new view model or the initial pass. A description-only change
            // (0x2) skips this block and keeps the loading value last shown.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // With a null view model the slot is updated with null, and loading binds as
                    // false.
                    updateRegistration(0, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        javaLangBooleanViewModelLoadingDefaultBooleanFalse = viewModelLoading.get();
                    }
            }
            // 0x1a covers description, view model and initial pass. For example, dirtyFlags 0x2
            // runs only this block and the WebView update below.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescriptionField();
                    }
                    updateRegistration(1, viewModelDescription);

                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionJavaLangObjectNull = viewModelDescription.get();
                    }
            }
        }
        // Fixed button text and content descriptions from string resources, applied only on the
        // initial pass.
        if ((dirtyFlags & 0x10L) != 0) {
            mBindingComponent.getViewStyler().styleButton(this.continueButton, this.continueButton.getResources().getString(R.string.continueText), null, this.continueButton.getResources().getString(R.string.continueDescription), ColorSheet.BLACK);
            mBindingComponent.getViewStyler().styleImage(this.iconView, null, this.iconView.getResources().getString(R.string.continueIconDescription));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.progressBar.setLoading(javaLangBooleanViewModelLoadingDefaultBooleanFalse);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            mBindingComponent.getViewStyler().setWebContent(this.webView, viewModelDescriptionJavaLangObjectNull);
        }
        // Runs the child's pending bindings inside this pass, after setLoading has handed it the
        // new value.
        ViewDataBinding.executeBindingsOn(progressBar);
    }
}
