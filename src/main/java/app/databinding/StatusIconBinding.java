/*
 * Abstract base for a binding with leading, trailing and status icons, title and subtitle text,
 * and variables for page content and styling that subclasses set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.page.PageContent;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

public abstract class StatusIconBinding extends ViewDataBinding {
    protected Weight mWeight;
    protected Typography mTypography;
    protected PageContent mPageContent;
    protected ColorSheet mColorSheet;
    public final ImageView leadingIcon;
    public final ImageView statusIcon;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ImageView trailingIcon;

    /**
     * The status icon is the last parameter; the three ImageViews are told apart only by position.
     */
    protected StatusIconBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leadingIcon2, ImageView trailingIcon2, TextView titleText2, TextView subtitleText2, ImageView statusIcon2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIcon = leadingIcon2;
        this.trailingIcon = trailingIcon2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.statusIcon = statusIcon2;
    }
}
