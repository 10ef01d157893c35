/*
 * Binds one symptom record card with an expandable detail area, driven by two inputs: a symptom
 * name string and a SymptomRecord. Setting either input marks its own dirty bit and requests a
 * rebind. executeBindings snapshots and clears the flags under the lock, derives visibilities,
 * colours, elevation and level matches from the record, and pushes them to the views. A full
 * rebind (0x20) also applies fixed icon, button, border and font styling. All styling goes through
 * the binding component's ViewStyler and its symptom styler, and the name string is handed to the
 * ViewStyler as the avatar's image source.
 */
package app.databinding;

import com.priveren.lillytogether.BR;
import com.priveren.lillytogether.R;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.db.entity.SymptomRecord;
import com.priveren.vc.nonsamd.enums.SymptomLevel;
import app.design.ViewStyler;
import app.events2.SymptomLevelData;

import java.util.List;

public class SymptomDetailBinding extends SymptomRecordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The two views found by id rather than by binding tag go to indexes 18 and 19 of the
        // 20-slot binding array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentFrame, 18);
        sViewsWithIds.put(R.id.containerFrame, 19);
    }

    private long mDirtyFlags = -1;
    private final ConstraintLayout mRoot;
    private final TextView mboundView11;
    private final CardView cardView;
    private final TextView dateText;
    private final TextView subtitleText2;

    public SymptomDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root. The superclass receives fifteen views, and this class keeps five
        // more (indexes 0, 4, 7, 9 and 11) in its own fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private SymptomDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[19]
                ,
                (ImageView) bindings[14]
                ,
                (ImageView) bindings[17]
                ,
                (Button) bindings[2]
                ,
                (ImageView) bindings[1]
                ,
                (RelativeLayout) bindings[13]
                ,
                (FrameLayout) bindings[18]
                ,
                (TextView) bindings[16]
                ,
                (TextView) bindings[5]
                ,
                (TextView) bindings[8]
                ,
                (TextView) bindings[10]
                ,
                (TextView) bindings[6]
                ,
                (TextView) bindings[15]
                ,
                (TextView) bindings[12]
                ,
                (TextView) bindings[3]
        );

        // Every styling call goes through mBindingComponent.getViewStyler() or getEnrollmentAndSymptomStyler(), so a component with no
        // ViewStyler has to fail here rather than on the first rebind.
        ensureBindingComponentIsNotNull(ViewStyler.class);
        // Clears the tag each bound view carried in the layout, once mapBindings has collected it.
        this.leadingIcon.setTag(null);
        this.avatarIcon.setTag(null);
        this.actionButton.setTag(null);
        this.trailingIcon.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.cardView = (CardView) bindings[4];
        this.cardView.setTag(null);
        this.dateText = (TextView) bindings[7];
        this.dateText.setTag(null);
        this.subtitleText2 = (TextView) bindings[9];
        this.subtitleText2.setTag(null);
        this.detailLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.moderateText.setTag(null);
        this.noneText.setTag(null);
        this.descriptionText.setTag(null);
        this.severeText.setTag(null);
        this.notesText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so fixed styling and record-derived state are applied before
        // the card is shown.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone satisfies every mask executeBindings tests (0x20, 0x21 and 0x30), so
            // every block runs on the next pass.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids this binding does not handle. Each typed cast throws
        // ClassCastException on a value of the wrong type.
        if (BR.symptomName == variableId) {
            setSymptomName((String) variable);
        }
        else if (BR.colorSheet == variableId) {
            setColorSheet((ColorSheet) variable);
        }
        else if (BR.typography == variableId) {
            setTypography((Typography) variable);
        }
        else if (BR.weight == variableId) {
            setWeight((Weight) variable);
        }
        else if (BR.record == variableId) {
            setRecord((SymptomRecord) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setColorSheet(ColorSheet colorSheet) {
        // Stored only: no dirty bit is set and no rebind is requested. executeBindings uses fixed
        // constants rather than this field or the typography and weight fields.
        this.colorSheet = colorSheet;
    }

    public void setSymptomName(String symptomName) {
        // The name is kept in recordText under bit 0x1. executeBindings uses it only as the
        // avatar's image source.
        this.recordText = symptomName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.symptomName);
        super.requestRebind();
    }

    public void setRecord(SymptomRecord symptomRecord) {
        this.symptomRecord = symptomRecord;
        synchronized (this) {
            // Bit 0x10 makes the next pass recompute everything derived from the record.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.record);
        super.requestRebind();
    }

    public void setTypography(Typography typography) {
        this.typography = typography;
    }

    public void setWeight(Weight weight) {
        this.weight = weight;
    }

    @Override
    protected void executeBindings() {
        // Dirty bits: 0x1 symptom name, 0x10 record, 0x20 full rebind.
        long currentFlags;
        synchronized (this) {
            // Snapshot and reset under the lock; setters that run during binding set fresh bits
            // for the next pass.
            currentFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String recordText = this.recordText;
        SymptomRecord symptomRecord = this.symptomRecord;
        // 0x30 is 0x10 | 0x20, so record-derived values are computed after setRecord or on a full
        // rebind.
        long recordFlags = currentFlags & 0x30L;
        int severeVisibility = 0;
        int detailVisibility;
        boolean isNone;
        boolean isMild;
        boolean isModerate;
        ColorSheet buttonInput;
        float elevation;
        ColorSheet cardInput;
        String notesInput;
        String noneValue;
        String moderateValue;
        int avatarVisibility;
        String severeValue;
        String mildValue;
        int titleVisibility;
        String symtomValueInput;
        List<SymptomLevelData> symspans;
        if (recordFlags != 0L) {
            // The four level strings are fetched on each pass; the record's level value is
            // compared against them by content below.
            moderateValue = SymptomLevel.MODERATE.getValue();
            severeValue = SymptomLevel.SEVERE.getValue();
            mildValue = SymptomLevel.MILD.getValue();
            noneValue = SymptomLevel.NONE.getValue();
            String itemImgPath;
            boolean isExpanded;
            if (symptomRecord != null) {
                itemImgPath = symptomRecord.getImgPath();
                symspans = symptomRecord.getSeverityLevels();
                notesInput = symptomRecord.getText();
                isExpanded = symptomRecord.getExpanded();
                symtomValueInput = symptomRecord.getSymptomLevelValue();
            }
            else {
                // A null record binds as collapsed, imageless and without a level. That yields
                // avatar GONE, title VISIBLE, detail GONE, and a WHITE card at default elevation.
                isExpanded = false;
                symtomValueInput = null;
                itemImgPath = null;
                symspans = null;
                notesInput = null;
            }
            if (recordFlags != 0L) {
                // Branch bits are ORed into the local flag copy only. None of them overlaps 0x1,
                // 0x10 or 0x20, so they never change which view blocks run below.
                currentFlags |= isExpanded ? 33554432L : 16777216L;
            }
            boolean hasImage = itemImgPath != null;
            // The detail panel shows only for an expanded record. For example, getExpanded() true
            // gives VISIBLE here and PRIMARY_LIGHT for the action button below.
            detailVisibility = isExpanded ? View.VISIBLE : View.GONE;
            // These compare string contents, so a level matches whenever the record's value is
            // equal to the one SymptomLevel.getValue() gives.
            isNone = symtomValueInput != null && symtomValueInput.equals(noneValue);
            // A null level value counts as no level, which selects the WHITE card and default
            // elevation instead of the selected look.
            boolean noLevel = symtomValueInput == null;
            isMild = symtomValueInput != null && symtomValueInput.equals(mildValue);
            isModerate = symtomValueInput != null && symtomValueInput.equals(moderateValue);
            if ((currentFlags & 0x30L) != 0L) {
                currentFlags |= hasImage ? 536871040L : 268435520L;
            }
            if ((currentFlags & 0x30L) != 0L) {
                currentFlags |= isExpanded ? 2097152L : 1048576L;
            }
            if ((currentFlags & 0x30L) != 0L) {
                currentFlags |= isNone ? 32768L : 16384L;
            }
            if ((currentFlags & 0x30L) != 0L) {
                currentFlags |= noLevel ? 8396800L : 4198400L;
            }
            if ((currentFlags & 0x30L) != 0L) {
                currentFlags |= isMild ? 2048L : 1024L;
            }
            if ((currentFlags & 0x30L) != 0L) {
                if (isModerate) {
                    currentFlags |= 0x80000L;
                }
                else {
                    // 0x40000 marks a level that is not moderate. It is the one branch bit read
                    // again later, to allow the severe match.
                    currentFlags |= 0x40000L;
                }
            }
            // Any non-null image path shows the avatar and hides the title; a null path does the
            // reverse.
            avatarVisibility = hasImage ? View.VISIBLE : View.GONE;
            titleVisibility = hasImage ? View.GONE : View.VISIBLE;
            buttonInput = isExpanded ? ColorSheet.PRIMARY_LIGHT : ColorSheet.CLEAR;
            // Example: a value equal to SymptomLevel.MILD's gives cardElevationSelected and a
            // PRIMARY_LIGHT card, while a null value gives cardElevationDefault and WHITE.
            elevation = noLevel ? this.cardView.getResources().getDimension(R.dimen.cardElevationDefault)
                    : this.cardView.getResources().getDimension(R.dimen.cardElevationSelected);
            cardInput = noLevel ? ColorSheet.WHITE : ColorSheet.PRIMARY_LIGHT;
        }
        else {
            // These placeholders never reach a view, because the block that applies them tests the
            // same 0x30 mask and is skipped whenever this branch runs.
            titleVisibility = 0;
            detailVisibility = 0;
            avatarVisibility = 0;
            isNone = false;
            isMild = false;
            isModerate = false;
            elevation = 0.0F;
            cardInput = null;
            symtomValueInput = null;
            buttonInput = null;
            symspans = null;
            severeValue = null;
            mildValue = null;
            noneValue = null;
            moderateValue = null;
            notesInput = null;
        }

        long levelFlags = currentFlags & 0x30L;
        int subtitle2Visibility;
        int dateVisibility;
        if (levelFlags != 0L) {
            // Example: a mild value hides both subtitleText2 and dateText, a moderate value hides
            // only subtitleText2, a none value hides only dateText, and a severe or null value
            // hides neither.
            boolean mildOrModerate = isMild || isModerate;
            boolean mildOrNone = isMild || isNone;
            if (levelFlags != 0L) {
                currentFlags |= mildOrModerate ? 131072L : 65536L;
            }
            if ((currentFlags & 0x30L) != 0L) {
                currentFlags |= mildOrNone ? 134217728L : 67108864L;
            }
            subtitle2Visibility = mildOrModerate ? View.GONE : View.VISIBLE;
            dateVisibility = mildOrNone ? View.GONE : View.VISIBLE;
        }
        else {
            subtitle2Visibility = 0;
            dateVisibility = 0;
        }

        // This is true when the value matches severe and is not moderate; the moderate case is
        // added below. The result is that mboundView11 is hidden for a moderate or severe level
        // and stays VISIBLE (0) otherwise.
        boolean moderateOrSevere = (currentFlags & 0x40000L) != 0L && symtomValueInput != null
                && symtomValueInput.equals(severeValue);
        long severeFlags = currentFlags & 0x30L;
        if (severeFlags != 0L) {
            if (isModerate) {
                moderateOrSevere = true;
            }
            if (severeFlags != 0L) {
                currentFlags |= moderateOrSevere ? 512L : 256L;
            }
            if (moderateOrSevere) {
                severeVisibility = View.GONE;
            }
        }

        // Fixed styling that depends on no input, applied only on a full rebind. The same
        // actionLabel string labels both the leading icon and the action button.
        if ((currentFlags & 0x20L) != 0L) {
            ViewStyler leadingStyler = mBindingComponent.getViewStyler();
            ImageView leadingIcon = this.leadingIcon;
            Resources resources = leadingIcon.getResources();
            int actionLabelId = R.string.actionLabel;
            String testIconText1 = resources.getString(actionLabelId);
            String testIconText2 = this.leadingIcon.getResources().getString(R.string.leadingIconDescription);
            ColorSheet primaryDefault = ColorSheet.PRIMARY_DEFAULT;
            leadingStyler.styleIcon(leadingIcon, testIconText1, testIconText2, primaryDefault);

            ViewStyler buttonStyler = mBindingComponent.getViewStyler();
            Button actionButton = this.actionButton;
            buttonStyler.styleButton(actionButton, actionButton.getResources().getString(actionLabelId), null,
                    this.actionButton.getResources().getString(R.string.actionButtonDescription), primaryDefault);

            ViewStyler trailingStyler = mBindingComponent.getViewStyler();
            ImageView trailingIcon = this.trailingIcon;
            trailingStyler.styleIcon(trailingIcon, trailingIcon.getResources().getString(R.string.trailingIconLabel),
                    this.trailingIcon.getResources().getString(R.string.trailingIconDescription),
                    ColorSheet.SECONDARY_DEFAULT);

            // BLACK_4 colours the three secondary texts: mboundView11, dateText and subtitleText2.
            ViewStyler textStyler = mBindingComponent.getViewStyler();
            TextView boundView11 = this.mboundView11;
            ColorSheet black4 = ColorSheet.BLACK_4;
            textStyler.styleText(boundView11, black4);
            mBindingComponent.getViewStyler().setTextColor2(this.dateText, black4);
            mBindingComponent.getViewStyler().setTextColor2(this.subtitleText2, black4);

            ViewStyler borderStyler = mBindingComponent.getViewStyler();
            View detailLayout = this.detailLayout;
            borderStyler.styleBorder(detailLayout, ColorSheet.GRAY_REGULAR,
                    detailLayout.getResources().getDimension(R.dimen.borderWidth));

            // titleText gets PRIMARY_DEFAULT colour, a textLabel hint and a bold callout font;
            // descriptionText below gets the same hint style in a light callout font.
            mBindingComponent.getViewStyler().setTextColor2(this.titleText, primaryDefault);
            ViewStyler titleStyler = mBindingComponent.getViewStyler();
            TextView titleText = this.titleText;
            Resources titleResources = titleText.getResources();
            int textLabelId = R.string.textLabel;
            titleStyler.styleTextWithHint(titleText, null, titleResources.getString(textLabelId), null,
                    this.titleText.getResources().getString(R.string.titleHint));

            ViewStyler titleFontStyler = mBindingComponent.getViewStyler();
            TextView titleFontView = this.titleText;
            Typography callout = Typography.CALLOUT;
            Weight bold = Weight.BOLD;
            titleFontStyler.styleFont(titleFontView, callout, bold, 0.0F);

            ViewStyler subtitleStyler = mBindingComponent.getViewStyler();
            TextView subtitleText = this.subtitleText;
            Typography caption1 = Typography.CAPTION1;
            subtitleStyler.styleFont(subtitleText, caption1, bold, 0.0F);
            // valueText, moderateText, noneText and severeText share bold caption1 styling, so the
            // four level labels match.
            mBindingComponent.getViewStyler().setTextStyle(this.valueText, caption1, bold, 0.0F);
            mBindingComponent.getViewStyler().setTextStyle(this.moderateText, caption1, bold, 0.0F);
            mBindingComponent.getViewStyler().setTextStyle(this.noneText, caption1, bold, 0.0F);

            ViewStyler descriptionStyler = mBindingComponent.getViewStyler();
            TextView descriptionText = this.descriptionText;
            descriptionStyler.styleTextWithHint(descriptionText, null, descriptionText.getResources().getString(textLabelId),
                    null, this.descriptionText.getResources().getString(R.string.descriptionHint));

            ViewStyler descriptionFontStyler = mBindingComponent.getViewStyler();
            TextView descriptionFontView = this.descriptionText;
            Weight light = Weight.LIGHT;
            descriptionFontStyler.styleFont(descriptionFontView, callout, light, 0.0F);
            mBindingComponent.getViewStyler().setTextStyle(this.severeText, caption1, bold, 0.0F);
            mBindingComponent.getViewStyler().setTextStyle(this.notesText, Typography.HEADLINE, light, 0.0F);
        }
        // 0x21 covers a name change or a full rebind, so the avatar image reloads independently of
        // record changes. The name string goes to loadImageUri as it is.
        if ((0x21L & currentFlags) != 0L) {
            mBindingComponent.getViewStyler().loadImageUri(this.avatarIcon, recordText);
        }
        // All record-derived values are applied together. Each was computed under this same 0x30
        // mask, so none is at its placeholder here.
        if ((currentFlags & 0x30L) != 0L) {
            this.avatarIcon.setVisibility(avatarVisibility);
            mBindingComponent.getViewStyler().setViewColors(this.actionButton, null, null, buttonInput);
            this.mboundView11.setVisibility(severeVisibility);
            mBindingComponent.getViewStyler().setCardColor(this.cardView, cardInput);
            this.cardView.setCardElevation(elevation);
            this.dateText.setVisibility(dateVisibility);
            this.subtitleText2.setVisibility(subtitle2Visibility);
            this.detailLayout.setVisibility(detailVisibility);
            this.titleText.setVisibility(titleVisibility);
            // Each level label is bound with the current value, the level it stands for and the
            // record's severity list, so bindLevel() can mark the matching label.
            mBindingComponent.getEnrollmentAndSymptomStyler().bindLevel(this.valueText, symtomValueInput, mildValue, symspans);
            mBindingComponent.getEnrollmentAndSymptomStyler().bindLevel(this.moderateText, symtomValueInput, moderateValue, symspans);
            mBindingComponent.getEnrollmentAndSymptomStyler().bindLevel(this.noneText, symtomValueInput, noneValue, symspans);
            mBindingComponent.getEnrollmentAndSymptomStyler().bindLevel(this.severeText, symtomValueInput, severeValue, symspans);
            // notesText shows the record's getText() value, or null when the record is null.
            TextViewBindingAdapter.setText(this.notesText, notesInput);
        }
    }
}
