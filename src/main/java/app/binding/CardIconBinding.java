/*
 * Abstract base for icon cards. It holds the four view references and the variable fields a
 * concrete binding reads, and leaves the label, content description and click-action setters to
 * the subclass. Each subclass setter must mark its own dirty bits and request a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class CardIconBinding extends ViewDataBinding {

    public final CardView card;
    protected Typography typography;
    protected Weight weight;
    public final ConstraintLayout container;
    public final TextView labelView;
    protected ColorSheet colorSheet;
    protected String contentDescription;
    protected Function0<Unit> onClick;
    public final ImageView icon;
    protected String label;

    /**
     * Passes localFieldCount to ViewDataBinding unchanged. The views arrive already cast from the
     * subclass's mapBindings array.
     */
    protected CardIconBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container,
                              CardView card, ImageView icon, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.card = card;
        this.icon = icon;
        this.labelView = labelView;
    }

    public abstract void setLabel(String label);
    public abstract void setContentDescription(String contentDescription);

    public abstract void setOnClick(Function0<Unit> onClick);
}
