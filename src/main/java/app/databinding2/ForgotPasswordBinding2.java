/*
 * Binds the forgot-password screen's container and embeds an included progress-bar binding whose
 * loading state follows the view model's ObservableBoolean. Setting the view model, or a change in
 * that observable, sets a bit in mDirtyFlags. executeBindings then rereads the flag, re-registers
 * the observable in slot 0, pushes its value into the included binding and runs that binding's
 * pending work. The lifecycle owner and invalidation are forwarded to the included binding so both
 * refresh together.
 */
package app.databinding2;

import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ProgressBarBaseBinding;

public class ForgotPasswordBinding2 extends ForgotPasswordBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		// There are three binding slots: the root at slot 0 includes the progress_bar layout at
		// slot 1, and the nav host fragment container is found by id into slot 2.
		sIncludes = new ViewDataBinding.IncludedLayouts(3);
		sIncludes.setIncludes(0, 
			new String[] {"progress_bar"},
			new int[] {1},
			new int[] {R.layout.progress_bar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.forgot_password_nav_host_fragment, 2);
	}

	private long mDirtyFlags = -1L;
	private final ProgressBarBaseBinding progressBar;

	public ForgotPasswordBinding2(DataBindingComponent dataBindingComponent, View root) {
		this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ForgotPasswordBinding2(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
		// The 1 reserves one observable slot, used for the loading flag at index 0.
		super(dataBindingComponent, root, 1, (android.widget.FrameLayout)bindings[0], (androidx.fragment.app.FragmentContainerView)bindings[2]
		);
		this.containerLayout.setTag(null);
		progressBar = (ProgressBarBaseBinding) bindings[1];
		// Registers the included binding so its rebind requests run through this binding.
		setContainedBinding(progressBar);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x4 is the full-refresh bit. The included binding is invalidated as well,
				// because its own flags are separate from these.
				mDirtyFlags = 0x4L;
		}
		progressBar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding counts as pending here too.
		if (progressBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
			if (28 == variableId) {
				setForgotPasswordVM((com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setForgotPasswordVM(@Nullable com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM ForgotPasswordVM) {
		this.viewModel = ForgotPasswordVM;
		synchronized(this) {
			// 0x2 marks the view model as changed; it is one of the three bits in the 0x7 mask.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(28);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		progressBar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Slot 0 is the only one registered, so any other id returns false and schedules
				// no rebind.
				return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
		}
		return false;
	}
	private boolean onLoadingChanged(androidx.databinding.ObservableBoolean Loading, int fieldId) {
		switch (fieldId) {
			// Field id 0 is the whole-object change that ObservableBoolean.set reports; other ids
			// are ignored.
			case 0: {
				synchronized(this) {
						mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.priveren.vc.common.base.BaseViewModel viewModel = this.viewModel;
		androidx.databinding.ObservableBoolean viewModelLoading = null;
		boolean viewModelLoadingGet = false;

		// Any of the bits 0x1, 0x2 or 0x4 causes the flag to be reread. updateRegistration swaps
		// the watched observable for the new one, or drops the watch when it is null; a null model
		// or observable leaves loading false.
		if ((dirtyFlags & 0x7L) != 0) {


			if (viewModel != null) {
				// read viewModel.loading
				viewModelLoading = viewModel.getLoading();
			}
			updateRegistration(0, viewModelLoading);


			if (viewModelLoading != null) {
				// read viewModel.loading.get()
				viewModelLoadingGet = viewModelLoading.get();
			}
		}
		if ((dirtyFlags & 0x7L) != 0) {

			this.progressBar.setLoading(viewModelLoadingGet);
		}
		// Runs the included binding's pending bindings right after its loading value is set, so
		// both update in the same pass.
		executeBindingsOn(progressBar);
	}
}
