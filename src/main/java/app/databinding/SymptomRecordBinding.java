/*
 * Abstract binding for a symptom record layout. A subclass passes in the views it located, the
 * constructor stores them in public final fields, and the getters expose the severity buttons,
 * photo area and tooltip anchor by role. The protected symptomRecord, recordText and style fields
 * hold bound variables for the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.common.db.entity.SymptomRecord;

public abstract class SymptomRecordBinding extends ViewDataBinding {

  /**
   * Takes the fifteen views in the order the subclass supplies them; the five role fields are
   * derived from the last five text arguments rather than passed separately.
   */
  protected SymptomRecordBinding(final Object bindingComponent, final View view, final int localFieldCount, final FrameLayout rootFrame, final ImageView leadingIcon, final ImageView avatarIcon, final Button actionButton, final ImageView trailingIcon, final RelativeLayout detailLayout, final FrameLayout contentFrame, final TextView titleText, final TextView subtitleText, final TextView valueText, final TextView firstText, final TextView secondText, final TextView thirdText, final TextView fourthText, final TextView fifthText) {
    super(bindingComponent, view, localFieldCount);
    this.rootFrame = rootFrame;
    this.leadingIcon = leadingIcon;
    this.avatarIcon = avatarIcon;
    this.actionButton = actionButton;
    this.trailingIcon = trailingIcon;
    this.detailLayout = detailLayout;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    // The role fields are second references to the same five TextViews, not copies:
    // descriptionText is firstText, moderateText is secondText, noneText is thirdText, notesText
    // is fourthText and severeText is fifthText. A change made through either name therefore shows
    // on the same view.
    this.descriptionText = firstText;
    this.moderateText = secondText;
    this.noneText = thirdText;
    this.notesText = fourthText;
    this.severeText = fifthText;
  }

  /*
   * The texts under their layout ids (the order above): the level buttons none, mild (valueText),
   * moderate and severe, the description and the notes.
   */
  public final TextView descriptionText;
  public final TextView moderateText;
  public final TextView noneText;
  public final TextView notesText;
  public final TextView severeText;

  public TextView getNoneButton() {
    return noneText;
  }

  /**
   * Mild is the only level served by valueText rather than by one of the five aliased texts.
   */
  public TextView getMildButton() {
    return valueText;
  }

  public TextView getModerateButton() {
    return moderateText;
  }

  public TextView getSevereButton() {
    return severeText;
  }

  /** The photo area: the thumbnail when a photo is set, the add-photo text otherwise. */
  public FrameLayout getPhotoButton() {
    return contentFrame;
  }

  /** The icon the add-photo tooltip points at. */
  public ImageView getIvTopArrowHighlight() {
    return trailingIcon;
  }

  protected SymptomRecord symptomRecord;
  public final ImageView leadingIcon;
  public final ImageView avatarIcon;
  public final Button actionButton;
  public final ImageView trailingIcon;
  public final RelativeLayout detailLayout;
  public final FrameLayout contentFrame;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView valueText;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final FrameLayout rootFrame;
  
  /**
   * Variable fields for the subclass to write and read; no setter for them is declared here.
   */
  protected String recordText;
  
  protected ColorSheet colorSheet;

    protected Weight weight;
  
  protected Typography typography;
}
