/*
 * Binds a logbook card layout: fixed colors, an icon, label text and typography come from the
 * shared ViewStyler, and the subtitle of the assigned DosageItem goes into the secondary text.
 * Setters and invalidateAll record what changed as bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views tied to them. Bit 0x10 means a full refresh and 0x8 means the card item changed.
 */
package app.databinding2;

import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;

public class EvveZaCardBinding extends FlareCardBaseBinding {

	/**
	 * Both are null: the layout includes no other layouts and looks up no extra views by id, so
	 * mapBindings fills its five slots from the bound views alone.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	/**
	 * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x10, so the
	 * first executeBindings does the full styling pass.
	 */
	private long mDirtyFlags = -1L;

	public EvveZaCardBinding(DataBindingComponent dataBindingComponent, View root) {
		this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private EvveZaCardBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
		// The slot order from mapBindings decides each cast: slot 0 is a ConstraintLayout, 1 a
		// CardView, 4 an ImageView, and 3 and 2 are TextViews. The 0 tells the base class there
		// are no observable fields to watch.
		super(dataBindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout)bindings[0], (androidx.cardview.widget.CardView)bindings[1], (android.widget.ImageView)bindings[4], (android.widget.TextView)bindings[3], (android.widget.TextView)bindings[2]
		);
		// Fails early when the binding component is null, because executeBindings calls
		// mBindingComponent.getViewStyler() on every full refresh.
		ensureBindingComponentIsNotNull(ViewStyler.class);
		// Clears the binding tags that mapBindings used to find these views.
		this.mboundView0.setTag(null);
		this.mboundView1.setTag(null);
		this.mboundView4.setTag(null);
		this.primaryText.setTag(null);
		this.secondaryText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Sets only the full-refresh bit. Because 0x10 falls inside both masks in
				// executeBindings, one call restyles everything and rereads the subtitle.
				mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
			// Dispatches on the numeric variable id. Any id not listed returns false and leaves
			// every field unchanged.
			if (87 == variableId) {
				setWeight((com.priveren.digh.ltshared.ui.design.font.Weight) variable);
		}
		else if (81 == variableId) {
				setTypography((com.priveren.digh.ltshared.ui.design.font.Typography) variable);
		}
		else if (19 == variableId) {
				setColorSheet((com.priveren.digh.ltshared.ui.design.color.ColorSheet) variable);
		}
		else if (42 == variableId) {
				setCardItem((logbook.model.DosageItem) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setColorSheet(@Nullable com.priveren.digh.ltshared.ui.design.color.ColorSheet ColorSheet) {
		this.mColorSheet = ColorSheet;
	}
	public void setCardItem(@Nullable logbook.model.DosageItem CardItem) {
		this.mCardItem = CardItem;
		synchronized(this) {
			// Setting 0x8 before requestRebind makes the next executeBindings rewrite the
			// subtitle. Since 0x8 & 0x10 is 0, the styling block is skipped on this path.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(42);
		super.requestRebind();
	}
	public void setTypography(@Nullable com.priveren.digh.ltshared.ui.design.font.Typography Typography) {
		this.mTypography = Typography;
	}
	public void setWeight(@Nullable com.priveren.digh.ltshared.ui.design.font.Weight Weight) {
		this.mWeight = Weight;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered here, so a change notification marks nothing dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing the flags in one locked step means a setter that runs during the
		// refresh sets fresh bits for another pass instead of having them wiped.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String cardItemContentSubtitle = null;
		logbook.model.DosageItem cardItem = mCardItem;
		content.DosageContent cardItemContent = null;

		// The 0x18 mask covers the card-item bit and the full-refresh bit. Example: after
		// setCardItem alone, dirtyFlags is 0x8 and 0x8 & 0x18 is 0x8, so the subtitle is read; a
		// null item or null content leaves it null.
		if ((dirtyFlags & 0x18L) != 0) {



			if (cardItem != null) {
				// read cardItem.content
				cardItemContent = cardItem.getContent();
			}


			if (cardItemContent != null) {
				// read cardItem.content.subtitle
				cardItemContentSubtitle = cardItemContent.getSubtitle();
			}
		}
		// Runs only on a full refresh. It applies the gray background, the light card color, the
		// right-arrow icon and the caption and callout text styles, all taken from constants and
		// string resources.
		if ((dirtyFlags & 0x10L) != 0) {

				mBindingComponent.getViewStyler().setViewGroupColors(this.mboundView0, com.priveren.digh.ltshared.ui.design.color.ColorSheet.GRAY_REGULAR, null);
				mBindingComponent.getViewStyler().setCardColor(this.mboundView1, com.priveren.digh.ltshared.ui.design.color.ColorSheet.PRIMARY_LIGHT);
				mBindingComponent.getViewStyler().setImageFromIcon(this.mboundView4, this.mboundView4.getResources().getString(com.priveren.lillytogether.R.string.module_global), this.mboundView4.getResources().getString(com.priveren.lillytogether.R.string.arrow_right), com.priveren.digh.ltshared.ui.design.color.ColorSheet.PRIMARY_DEFAULT);
				mBindingComponent.getViewStyler().setTextColor2(this.primaryText, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK_64);
				mBindingComponent.getViewStyler().setTextImage(this.primaryText, null, this.primaryText.getResources().getString(com.priveren.lillytogether.R.string.module_logbook), null, this.primaryText.getResources().getString(com.priveren.lillytogether.R.string.logbook_review_entry_card_sub_title));
				mBindingComponent.getViewStyler().setTextStyle(this.primaryText, com.priveren.digh.ltshared.ui.design.font.Typography.CAPTION1, com.priveren.digh.ltshared.ui.design.font.Weight.NORMAL, 0f);
				mBindingComponent.getViewStyler().setTextColor2(this.secondaryText, com.priveren.digh.ltshared.ui.design.color.ColorSheet.BLACK);
				mBindingComponent.getViewStyler().setTextStyle(this.secondaryText, com.priveren.digh.ltshared.ui.design.font.Typography.CALLOUT, com.priveren.digh.ltshared.ui.design.font.Weight.NORMAL, 0f);
		}
		if ((dirtyFlags & 0x18L) != 0) {

			// This write uses the same mask as the read above, so a null subtitle clears the text
			// instead of leaving the old value showing.
			TextViewBindingAdapter.setText(this.secondaryText, cardItemContentSubtitle);
		}
	}
}
