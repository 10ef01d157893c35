/*
 * Data binding for a layout with a root, an image, two texts and a button, holding an
 * AboutLorriDexVM and using the binding component's ViewStyler. Setters mark bits in dirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the instance lock,
 * applies the one-time styling on the full-pass bit, and copies the title and subtitle into the
 * texts on either bit.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;
import com.priveren.vc.samd.ui.setupplan.about.AboutLorriDexVM;

import ui.binding.AboutLorriDexBaseBinding;

/**
 * Binding of fragment_about_auto_injector1 (the first about-auto-injector set-up screen): the
 * image, the two texts of the view model and the next button, styled from the config like the
 * second screen's binding (ui.binding.SetUpPlanBindingImpl).
 */
public class AboutAutoInjector1Binding extends AboutLorriDexBaseBinding {
    private final ConstraintLayout rootLayout;
    // Bit 0x1: view model set; bit 0x2: full pass (static styling).
    private long dirtyFlags = -1;

    public AboutAutoInjector1Binding(DataBindingComponent component, View view) {
        // mapBindings gathers the 5 tagged views into an array that the private constructor reads
        // by slot: 0 root, 1 image, 2 primary text, 3 secondary text, 4 button.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private AboutAutoInjector1Binding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Button) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // Construction fails early when no binding component is supplied, because executeBindings
        // calls getViewStyler on it.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Sets both bits, so the first pass both styles the views and fills the texts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1, so this is true before the first pass as well.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model marks a bit; colour sheet, typography and weight are stored without
        // a rebind, and unknown ids return false.
        if (BR.viewModel == variableId) {
            setAboutLorriDexVM((AboutLorriDexVM) variable);
            return true;
        }
        if (BR.colorSheet == variableId) {
            this.colorSheet = (ColorSheet) variable;
            return true;
        }
        if (BR.typography == variableId) {
            this.typography = (Typography) variable;
            return true;
        }
        if (BR.weight == variableId) {
            this.weight = (Weight) variable;
            return true;
        }
        return false;
    }

    @Override
    public void setAboutLorriDexVM(@Nullable AboutLorriDexVM aboutVM) {
        this.aboutViewModel = aboutVM;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // The view model is read after the flags are cleared, so a model set during the pass sets
        // 0x1 again and gets its own rebind.
        AboutLorriDexVM vm = this.aboutViewModel;
        // Styling runs only on a full pass; after setAboutLorriDexVM alone the flags are 0x1, so
        // only the texts change.
        if ((flags & 0x2L) != 0) {
            ViewStyler styler = mBindingComponent.getViewStyler();
            String module = button.getResources().getString(R.string.setUpPlanCommonText);
            styler.setButtonStyle(button, button.getResources().getString(R.string.setUpPlanButtonText));
            styler.setButtonContent(button, module, button.getResources().getString(R.string.aboutAutoInjector1ButtonText), null, null);
            styler.setImageWithFallback(imageView, null, imageView.getResources().getString(R.string.aboutAutoInjector1ImageText));
            styler.setTextColor2(primaryText, ColorSheet.BLACK);
            styler.setTextStyle(primaryText, Typography.TITLE1, Weight.LIGHT, 0F);
            styler.setTextColor2(secondaryText, ColorSheet.BLACK_64);
            styler.setTextStyle(secondaryText, Typography.BODY, Weight.LIGHT, 0F);
        }
        // This is true for 0x3 and for 0x1 alike; a null view model sets both texts to null.
        if ((flags & 0x3L) != 0) {
            primaryText.setText(vm != null ? vm.getTitle() : null);
            secondaryText.setText(vm != null ? vm.getSubtitle() : null);
        }
    }
}
