/*
 * Shows one SymptomRecord as a row: the level text and value come from the record, the icon's
 * visibility depends on whether the record has an image path, and the icon image is loaded from
 * the separate text variable. Nothing is observed, so changes arrive only through setRecord (bit
 * 8) and setText (bit 2), which mark dirtyFlags and request a rebind. invalidateAll sets bit 32,
 * which also applies the fixed colors and fonts. executeBindings resets the flags under the lock
 * and updates only the views whose masks match.
 */
package app.databinding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.design.ViewStyler;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.db.entity.SymptomRecord;

public class SymptomRecordLayoutBinding extends SymptomRecordBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // SYMPTOM_CARD has an id but no binding tag, so mapBindings finds it by id and stores it
        // in slot 4. Slot 0 is the root layout.
        sViewsWithIds.put(R.id.SYMPTOM_CARD, 4);
    }

    public SymptomRecordLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SymptomRecordLayoutBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Zero observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (CardView)bindings[4], (TextView)bindings[3], (ImageView)bindings[1], (TextView)bindings[2]);
        this.dirtyFlags = -1L;
        this.ensureBindingComponentIsNotNull(ViewStyler.class);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.symptomName.setTag((Object)null);
        this.symptomIcon.setTag((Object)null);
        this.symptomValue.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 32 is in both masks (40 and 34), so it alone refreshes every view.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.weight == variableId) {
            this.setWeight((Weight)variable);
        } else if (BR.text == variableId) {
            this.setText((String)variable);
        } else if (BR.typography == variableId) {
            this.setTypography((Typography)variable);
        } else if (BR.record == variableId) {
            this.setRecord((SymptomRecord)variable);
        } else {
            if (BR.colorSheet != variableId) {
                return false;
            }

            this.setColorSheet((ColorSheet)variable);
        }

        return true;
    }

    @Override
    public void setText(@Nullable String text) {
        // Bit 2 (mask 34) only reloads the icon image; the texts and the icon's visibility stay as
        // they are.
        this.mText = text;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setRecord(@Nullable SymptomRecord record) {
        // Bit 8 (mask 40) refreshes both texts and the icon's visibility but does not reload the
        // image.
        this.mRecord = record;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.record);
        super.requestRebind();
    }

    /**
     * Only stores the value, as do setTypography and setWeight. The styling uses fixed constants,
     * and no rebind is requested.
     */
    public void setColorSheet(@Nullable ColorSheet colorSheet) {
        this.mColorSheet = colorSheet;
    }

    public void setTypography(@Nullable Typography typography) {
        this.mTypography = typography;
    }

    public void setWeight(@Nullable Weight weight) {
        this.mWeight = weight;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String symptomNameDataSymptomLevelText = null;
        String recordText = null;
        String text = this.mText;
        SymptomRecord record = this.mRecord;
        int symptomIconVisibility = 0;
        if ((40L & dirtyFlags) != 0L) {
            String imgPath = null;
            // A null record leaves all three values null. Both texts are then cleared and the icon
            // is hidden.
            if (record != null) {
                imgPath = record.getImgPath();
                symptomNameDataSymptomLevelText = record.getSymptomLevelText();
                recordText = record.getText();
            }

            boolean hasImgPath = imgPath != null;
            if ((dirtyFlags & 40L) != 0L) {
                dirtyFlags |= hasImgPath ? 128L : 64L;
            }

            // Icon keeps its space but is hidden when the record has no image
            symptomIconVisibility = hasImgPath ? View.VISIBLE : View.INVISIBLE;
        }

        // Static styling, applied only after invalidateAll()
        if ((32L & dirtyFlags) != 0L) {
            this.mBindingComponent.getViewStyler().setViewGroupColors(this.rootLayout, ColorSheet.WHITE, null);
            this.mBindingComponent.getViewStyler().setTextColor2(this.symptomName, ColorSheet.BLACK_64);
            this.mBindingComponent.getViewStyler().setTextStyle(this.symptomName, Typography.CALLOUT, Weight.NORMAL, 0.0F);
            this.mBindingComponent.getViewStyler().setTextColor2(this.symptomValue, ColorSheet.BLACK);
            this.mBindingComponent.getViewStyler().setTextStyle(this.symptomValue, Typography.CALLOUT, Weight.NORMAL, 0.0F);
        }

        if ((dirtyFlags & 40L) != 0L) {
            TextViewBindingAdapter.setText(this.symptomName, symptomNameDataSymptomLevelText);
            this.symptomIcon.setVisibility(symptomIconVisibility);
            TextViewBindingAdapter.setText(this.symptomValue, recordText);
        }

        if ((dirtyFlags & 34L) != 0L) {
            // Runs on a new text or a full invalidation. The text is passed as the image source,
            // and the record's image path is not used here.
            this.mBindingComponent.getViewStyler().loadImageIntoView(this.symptomIcon, text, null);
        }

    }
}
