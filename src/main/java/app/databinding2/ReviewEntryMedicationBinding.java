/*
 * Declares the review-entry medication screen's container, progress bar, scroll view, list and
 * title views, plus the design variables and a view model that a subclass binds. Each view arrives
 * already located in the constructor and is kept in a final field. setReviewEntryMedicationVM is
 * left abstract for the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVM;

public abstract class ReviewEntryMedicationBinding extends ViewDataBinding {

	@Bindable
	protected ColorSheet mColorSheet;
	@Bindable
	protected Typography mTypography;
	@Bindable
	protected Weight mWeight;
	@Bindable
	protected ReviewEntryMedicationVM mReviewEntryMedicationVM;
	public final ConstraintLayout clContainer;
	@NonNull
	public final ConstraintLayout clParentMain;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final NestedScrollView nesterScroll;
	@NonNull
	public final RecyclerView progressRecyclerView;
	@NonNull
	public final TextView tvTitle;

	/**
	 * Views are assigned by position to the matching fields, so the argument order must match the
	 * field each one fills. localFieldCount goes to ViewDataBinding as the count of observable
	 * fields a subclass may watch.
	 */
	protected ReviewEntryMedicationBinding(Object bindingComponent, View root, int localFieldCount,
			ConstraintLayout clContainer,
			ConstraintLayout clParentMain,
			ProgressBar progressBar,
			NestedScrollView nesterScroll,
			RecyclerView progressRecyclerView,
			TextView tvTitle) {
		super(bindingComponent, root, localFieldCount);
		this.clContainer = clContainer;
		this.clParentMain = clParentMain;
		this.progressBar = progressBar;
		this.nesterScroll = nesterScroll;
		this.progressRecyclerView = progressRecyclerView;
		this.tvTitle = tvTitle;
	}

	public abstract void setReviewEntryMedicationVM(@Nullable com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVM ReviewEntryMedicationVM);
}
