/*
 * Abstract binding for a symptom card: a CardView, two TextViews and an ImageView, with slots for
 * a SymptomRecord, a text string and styling values. A subclass implements setRecord and setText.
 * getRecord and getText return whatever was last stored in mRecord and mText, both of which start
 * out null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.db.entity.SymptomRecord;

public abstract class SymptomRecordBinding2 extends ViewDataBinding {

    protected SymptomRecordBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CardView symptomRoot
        , TextView symptomIcon
        , ImageView symptomText
        , TextView symptomValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored by position with renames: symptomIcon (a TextView) becomes symptomName, and
        // symptomText (an ImageView) becomes symptomIcon.
        this.symptomCard = symptomRoot;
        this.symptomName = symptomIcon;
        this.symptomIcon = symptomText;
        this.symptomValue = symptomValue;
    }

    public abstract void setRecord(SymptomRecord Record);

    protected SymptomRecord mRecord;
    protected String mText;
    protected Weight mWeight;
    protected ColorSheet mColorSheet;
    protected Typography mTypography;

    public final CardView symptomCard;
    public final TextView symptomName;
    public final ImageView symptomIcon;
    public final TextView symptomValue;

    public abstract void setText(String Text);

    public SymptomRecord getRecord() {
        return mRecord;
    }

    public String getText() {
        return mText;
    }
}
