/*
 * Binds the review-entry medication screen: it styles the progress bar, root and title on a full
 * refresh, and drives an included progress-bar binding from the view model's loading observable.
 * Dirty bits in mDirtyFlags track what changed: 0x1 for the loading value, 0x10 for the view model
 * and 0x20 for a full refresh. Setters, invalidateAll and the observable callback set these bits
 * under the object lock. executeBindings takes and clears them, refreshes only the parts they
 * cover, then runs the included binding's own pass. The lifecycle owner and invalidation are
 * forwarded to the included binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ProgressBarBaseBinding;
import app.design.ViewStyler;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.lillytogether.R;
import com.priveren.vc.common.base.BaseViewModel;
import com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVM;

public class ReviewEntryMedicationBindingImpl extends ReviewEntryMedicationBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// There are eight slots: slot 2 (the container) includes the progress_bar layout into slot
		// 4, and three views found by id fill slots 5 to 7.
		sIncludes = new ViewDataBinding.IncludedLayouts(8);
		sIncludes.setIncludes(2, 
			new String[] {"progress_bar"},
			new int[] {4},
			new int[] {R.layout.progress_bar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.nesterScroll, 5);
		sViewsWithIds.put(R.id.clParentMain, 6);
		sViewsWithIds.put(R.id.progress_recycler_view, 7);
	}
	@Nullable
	private final ConstraintLayout clRoot;
	@NonNull
	private final ProgressBarBaseBinding progressBar2;

	public ReviewEntryMedicationBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	/**
	 * The 1 reserves a single observable slot, index 0, for the loading flag. Slot 2 goes to
	 * clContainer, while the root view from slot 0 is kept privately as clRoot.
	 */
	private ReviewEntryMedicationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
			, (android.widget.ProgressBar) bindings[3]
			, (androidx.core.widget.NestedScrollView) bindings[5]
			, (androidx.recyclerview.widget.RecyclerView) bindings[7]
			, (android.widget.TextView) bindings[1]
			);
		// Throws here when no binding component supplies ViewStyler, because every full refresh
		// calls mBindingComponent.getViewStyler().
		ensureBindingComponentIsNotNull(ViewStyler.class);
		this.clContainer.setTag(null);
		this.progressBar.setTag(null);
		this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.clRoot.setTag(null);
		this.progressBar2 = (ProgressBarBaseBinding) bindings[4];
		// Registers the included binding so its rebind requests run through this one.
		setContainedBinding(this.progressBar2);
		this.tvTitle.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets the full-refresh bit. The included binding is invalidated as well, because
				// its flags are its own.
				mDirtyFlags = 0x20l;
		}
		progressBar2.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding keeps this binding pending too.
		if (progressBar2.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Dispatches on the numeric variable id; an unknown id returns false and changes nothing.
		if (87 == variableId) {
			setWeight((Weight) variable);
		}
		else if (81 == variableId) {
			setTypography((Typography) variable);
		}
		else if (19 == variableId) {
			setColorSheet((ColorSheet) variable);
		}
		else if (58 == variableId) {
			setReviewEntryMedicationVM((ReviewEntryMedicationVM) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setReviewEntryMedicationVM(@Nullable com.priveren.vc.ui.dashboard.progress.reviewEntryMedication.ReviewEntryMedicationVM ReviewEntryMedicationVM) {
		this.mReviewEntryMedicationVM = ReviewEntryMedicationVM;
		synchronized(this) {
			// 0x10 lies inside the 0x31 mask, so a new model causes loading to be reread, but the
			// 0x20 styling block is skipped.
			mDirtyFlags |= 0x10l;
		}
		notifyPropertyChanged(58);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		progressBar2.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// updateRegistration is called only with slot 0, for the loading observable.
				return onLoadingChanged((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
		switch (fieldId) {
			// Field id 0 is the whole-object change that ObservableBoolean sends on set. Returning
			// true makes the base class request a rebind.
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x1l;
				}
				return true;
			}
		}
		return false;
	}

	public void setColorSheet(@Nullable com.priveren.digh.ltshared.ui.design.color.ColorSheet ColorSheet) {
		this.mColorSheet = ColorSheet;
	}
	public void setTypography(@Nullable com.priveren.digh.ltshared.ui.design.font.Typography Typography) {
		this.mTypography = Typography;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taking and clearing the flags together under the lock means a change arriving
			// mid-pass sets new bits for a later pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		BaseViewModel reviewEntryMedicationVM = mReviewEntryMedicationVM;
		androidx.databinding.ObservableBoolean reviewEntryMedicationVMLoading = null;
		boolean reviewEntryMedicationVMLoadingGet = false;

		// Example: after the loading value flips, dirtyFlags is 0x1 and 0x1 & 0x31 is nonzero, so
		// the flag is reread and re-registered. A null model gives a null observable, which drops
		// the watch and leaves loading false.
		if ((dirtyFlags & 0x31L) != 0) {


			if (reviewEntryMedicationVM != null) {
				// read reviewEntryMedicationVM.loading
				reviewEntryMedicationVMLoading = reviewEntryMedicationVM.getLoading();
			}
			updateRegistration(0, reviewEntryMedicationVMLoading);


			if (reviewEntryMedicationVMLoading != null) {
				// read reviewEntryMedicationVM.loading.get()
				reviewEntryMedicationVMLoadingGet = reviewEntryMedicationVMLoading.get();
			}
		}
		// Runs only when 0x20 is set, that is after construction or invalidateAll; a bare loading
		// change (0x1) skips this styling.
		if ((dirtyFlags & 0x20l) != 0) {

				mBindingComponent.getViewStyler().applyProgressColor(this.progressBar, com.priveren.digh.ltshared.ui.design.color.ColorSheet.PRIMARY_DEFAULT);
				mBindingComponent.getViewStyler().apply(this.clRoot, com.priveren.digh.ltshared.ui.design.color.ColorSheet.GRAY_REGULAR, null);
				mBindingComponent.getViewStyler().setTextColor(this.tvTitle, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK_64);
				mBindingComponent.getViewStyler().setLabeledText(this.tvTitle, null, this.tvTitle.getResources().getString(com.priveren.lillytogether.R.string.module_medication_log), null, this.tvTitle.getResources().getString(com.priveren.lillytogether.R.string.review_entry_body));
				mBindingComponent.getViewStyler().applyTypography(this.tvTitle, com.priveren.digh.ltshared.ui.design.font.Typography.BODY, com.priveren.digh.ltshared.ui.design.font.Weight.LIGHT, 0f);
		}
		// Uses the same mask as the read, so the included binding receives the loading value
		// whenever it was reread.
		if ((dirtyFlags & 0x31L) != 0) {

			this.progressBar2.setLoading(reviewEntryMedicationVMLoadingGet);
		}
		// Runs the included binding after its value is pushed, keeping both views in one pass.
		executeBindingsOn(progressBar2);
	}



	public void setWeight(@Nullable com.priveren.digh.ltshared.ui.design.font.Weight Weight) {
		this.mWeight = Weight;
	}

	/**
	 * This field initializer runs right after the super constructor returns and before the
	 * constructor body, so invalidateAll's 0x20 replaces this all-ones starting value.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;
}
