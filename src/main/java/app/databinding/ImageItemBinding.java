/*
 * Declares the views and bindable variables for an item layout with an image and a text label,
 * tied to an AgeOption and an AgeAttestationAdapter selection listener. A concrete subclass passes
 * the three views found at inflation to the constructor and does the binding itself; this class
 * only stores the references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;

import ui.ageattestation.AgeAttestationAdapter;
import ui.ageattestation.AgeOption;

public abstract class ImageItemBinding extends ViewDataBinding {

    // The variables as the binding (ProgramItemBinding) stores them.
    protected com.priveren.digh.ltshared.ui.design.color.ColorSheet sheet;
    protected ui.ageattestation.AgeOption viewModel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * The bindable option and listener are protected and have no setters here, so only a subclass
     * can assign them.
     */
    @Bindable
    protected AgeOption option;

    @Bindable
    protected AgeAttestationAdapter.OnItemSelectedListener listener;

    @Bindable
    protected ColorSheet colorSheet;

    @Bindable
    protected Typography typography;

    @Bindable
    protected Weight weight;

    /**
     * Stores the three views exactly as passed. They are public final, so callers reach them
     * directly and cannot replace them after construction.
     */
    protected ImageItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                               int _localFieldCount,
                               @NonNull ConstraintLayout rootLayout,
                               @NonNull ImageView imageView,
                               @NonNull TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;

    }

}
