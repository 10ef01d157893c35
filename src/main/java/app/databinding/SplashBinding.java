/*
 * Holds the splash screen's root constraint layout and logo image, with a splash view model and a
 * color sheet as binding variables. Callers supply the view model through the abstract setter, and
 * a subclass applies it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.vc.nonsamd.ui.splash.SplashVM;

public abstract class SplashBinding extends ViewDataBinding {
    // Views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView logoImage;
    // Variables
    @Nullable
    protected SplashVM splashViewModel;
    @Nullable
    protected ColorSheet colorSheet;

    /**
     * The logo comes before the root layout in the arguments, the reverse of the field order.
     */
    protected SplashBinding(Object bindingComponent, View root, int localFieldCount, ImageView logoImage, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.rootLayout = rootLayout;
    }

    public abstract void setSplashViewModel(SplashVM splashViewModel);
}
