/*
 * Holds references to an image, an action button and two text views, plus the weight, typography
 * and color sheet variables a subclass can assign. The views are passed in once through the
 * constructor and kept as final fields; no setters or abstract members are declared here, so any
 * binding logic sits in a subclass.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

/**
 * An abstract {@link ViewDataBinding} base class for a layout with an image and an action button.
 */
public abstract class ImageActionBindingBase extends ViewDataBinding {

   public final ImageView image;

   public final Button actionButton;

   public final TextView titleText;

   public final TextView subtitleText;
    protected Weight weight;
    protected Typography typography;
    protected ColorSheet colorSheet;

    protected ImageActionBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView image,
         Button actionButton, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;

        this.actionButton = actionButton;

        this.titleText = titleText;

        this.subtitleText = subtitleText;

    }


}
