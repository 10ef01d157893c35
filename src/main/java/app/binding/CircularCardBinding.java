/*
 * Binds a card layout with two CircularView widgets and two buttons to a single text value. Fixed
 * colours, button labels and text styles are applied on a full invalidation. The text fills the
 * body view and decides whether the right container and a frame are shown. Staleness is kept in a
 * bitmask (bit 16 for invalidateAll, bit 2 for setText), which executeBindings snapshots and
 * clears before applying only the groups whose bits are set. The sheet, typography and weight
 * setters store their values without marking anything dirty.
 */
package app.binding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.widgets.circularview.CircularView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;

public class CircularCardBinding extends CircularBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression are registered here so mapBindings places
        // them at slots 10 and 11. Because they carry no binding tag, the constructor clears none
        // for them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 10);
        sViewsWithIds.put(R.id.leftContainer, 11);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final FrameLayout mFrame;


    public CircularCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots in all: 0 to 9 come from tagged views, and 10 and 11 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CircularCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0


                , (CircularView) bindings[8], (CircularView) bindings[4], (CardView) bindings[0], (Button) bindings[9], (Button) bindings[5], (LinearLayout) bindings[11], (LinearLayout) bindings[2], (TextView) bindings[6], (TextView) bindings[3], (ImageView) bindings[10]);
        // Fails at construction if no binding component is given, since every styling call in
        // executeBindings goes through getViewStyler.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        leftCircular.setTag(null);
        rightCircular.setTag(null);
        cardView.setTag(null);
        firstButton.setTag(null);
        secondButton.setTag(null);
        rightContainer.setTag(null);

        mRootLayout = (ConstraintLayout) bindings[1];
        mRootLayout.setTag(null);

        mFrame = (FrameLayout) bindings[7];
        mFrame.setTag(null);

        titleText.setTag(null);
        bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 stands for everything. executeBindings tests 0x12, so this bit also triggers
            // the text-dependent updates.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.text == variableId) {
            setText((String) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else if (BR.colorSheet == variableId) {
            setSheet((ColorSheet) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSheet(@Nullable ColorSheet Sheet) {
        this.mSheet = Sheet;
    }

    public void setText(@Nullable String Text) {
        // The value is stored first so the rebind requested below reads it. Bit 2 alone refreshes
        // only the visibilities and the body text, not the styling.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    public void setTypography(@Nullable Typography Typography) {
        this.mTypography = Typography;
    }

    public void setWeight(@Nullable Weight Weight) {
        this.mWeight = Weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean textEmpty = false;
        boolean textNull = false;
        int nullableFrameGone = 0;
        int nullableRightContainerGone = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String name = this.mText;
        if ((dirtyFlags & 0x12L) != 0) {
            // TextUtils.isEmpty is true for both null and "", while textNull is true only for
            // null, so the two flags split three cases.
            textEmpty = TextUtils.isEmpty(name);
            textNull = name == null;

            if ((dirtyFlags & 0x12L) != 0) {
                if(textEmpty) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if(textNull) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }


            // Traced: null gives container GONE and frame VISIBLE; "" gives container GONE and
            // frame GONE; "Hi" gives container VISIBLE and frame GONE.
            nullableRightContainerGone = (textEmpty) ? View.GONE : View.VISIBLE;
            // the frame is only shown while no text is set
            nullableFrameGone = (textNull) ? View.VISIBLE : View.GONE;
        }
        // Restyling happens only on a full invalidation. Each button's label and description are
        // read from string resources through that button's own resources.
        if ((dirtyFlags & 0x10L) != 0) {

                mBindingComponent.getViewStyler().setCircularColor(this.leftCircular, ColorSheet.PRIMARY_DARK);
                mBindingComponent.getViewStyler().setCircularColor(this.rightCircular, ColorSheet.PRIMARY_DARK);
                mBindingComponent.getViewStyler().setCardColor(this.cardView, ColorSheet.PRIMARY_DEFAULT);
                mBindingComponent.getViewStyler().setButtonContent(this.firstButton, this.firstButton.getResources().getString(R.string.cardButtonText), null, this.firstButton.getResources().getString(R.string.cardButtonDescription), ColorSheet.WHITE);
                mBindingComponent.getViewStyler().setButtonContent(this.secondButton, this.secondButton.getResources().getString(R.string.cardButtonText), null, this.secondButton.getResources().getString(R.string.cardButtonDescription), ColorSheet.WHITE);
                mBindingComponent.getViewStyler().setViewColors(this.mRootLayout, ColorSheet.PRIMARY_DEFAULT, null, null);
                mBindingComponent.getViewStyler().setTextColor2(this.titleText, ColorSheet.WHITE);
                mBindingComponent.getViewStyler().setTextStyle(this.titleText, Typography.CALLOUT, Weight.LIGHT, 0.0f);
                mBindingComponent.getViewStyler().setTextColor2(this.bodyText, ColorSheet.WHITE);
                mBindingComponent.getViewStyler().setTextStyle(this.bodyText, Typography.BODY, Weight.BOLD, 0.0f);
            }
        if ((dirtyFlags & 0x12L) != 0) {

            this.rightContainer.setVisibility(nullableRightContainerGone);
            this.mFrame.setVisibility(nullableFrameGone);
            // A null name reaches the adapter as null text, just as an empty one does.
            TextViewBindingAdapter.setText(this.bodyText, name);
        }
    }

}
