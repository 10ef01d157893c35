/*
 * Holds the views of a circular progress card layout and the design and dosage-item variables that
 * a concrete subclass binds into them. The constructor receives each view already located and
 * keeps it in a final field, so callers reach views through these fields rather than by lookup.
 * The protected @Bindable fields are left for a subclass to fill and read when it refreshes the
 * views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import logbook.model.DosageItem;

public abstract class CircularCardBinding extends ViewDataBinding {

	@Bindable
	protected ColorSheet mColorSheet;
	@Bindable
	protected Typography mTypography;
	@NonNull
	public final androidx.cardview.widget.CardView cardRoot;
	@Bindable
	protected Weight mWeight;
	public final androidx.constraintlayout.widget.ConstraintLayout clInfo;
	@Bindable
	protected DosageItem mCardItem;
	@NonNull
	public final com.priveren.vc.common.widgets.circularview.CircularView circularProgress;
	@NonNull
	public final android.widget.TextView tvGlobal;
	@NonNull
	public final android.widget.ImageView ivArrow;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout clLogbook;
	@NonNull
	public final android.widget.TextView tvSubtitle;
	@NonNull
	public final android.widget.TextView tvLabel;
	@NonNull
	public final android.widget.ImageView ivIcon;
	@NonNull
	public final android.widget.TextView tvCaption;

	/**
	 * Each view is assigned by position to the field of the same name, so the argument order must
	 * match. localFieldCount goes to ViewDataBinding as the number of observable fields a subclass
	 * may register.
	 */
	protected CircularCardBinding(Object bindingComponent, View root, int localFieldCount,
			androidx.cardview.widget.CardView cardRoot,
			androidx.constraintlayout.widget.ConstraintLayout clInfo,
			com.priveren.vc.common.widgets.circularview.CircularView circularProgress,
			android.widget.TextView tvGlobal,
			android.widget.ImageView ivArrow,
			androidx.constraintlayout.widget.ConstraintLayout clLogbook,
			android.widget.TextView tvSubtitle,
			android.widget.TextView tvLabel,
			android.widget.ImageView ivIcon,
			android.widget.TextView tvCaption) {
		super(bindingComponent, root, localFieldCount);
		this.cardRoot = cardRoot;
		this.clInfo = clInfo;
		this.circularProgress = circularProgress;
		this.tvGlobal = tvGlobal;
		this.ivArrow = ivArrow;
		this.clLogbook = clLogbook;
		this.tvSubtitle = tvSubtitle;
		this.tvLabel = tvLabel;
		this.ivIcon = ivIcon;
		this.tvCaption = tvCaption;
	}
}
