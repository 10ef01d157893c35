/*
 * Declares the binding for the savings program screen: a program button, an icon, description
 * text, a scroll view, two guidelines and three included child bindings. Each button and child
 * binding is stored under two names, so each of these pairs holds the same object: programButton
 * and button, copayCard and summary, detailCard and content, termsAndConditions and toolbar. The
 * savings program view model is nullable and is replaced through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.priveren.digh.ltshared.ui.design.color.ColorSheet;
import com.priveren.digh.ltshared.ui.design.font.Typography;
import com.priveren.digh.ltshared.ui.design.font.Weight;
import com.priveren.vc.nonsamd.ui.dashboard.support.savingsprogram.SavingsProgramVM;

public abstract class SavingsProgramBindingBase extends ViewDataBinding  {

    @NonNull
    public final MaterialButton programButton;
    /**
     * The enrolled screen's names for the button and the included cards: the card details
     * ({@link #detailCard}), the card number summary ({@link #copayCard}) and the terms line.
     */
    public final MaterialButton button;
    public final SavingsProgramBinding4 content;
    public final SavingsProgramBinding3 summary;
    public final TitleHeaderBinding toolbar;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final SavingsProgramBinding3 copayCard;
    @NonNull
    public final SavingsProgramBinding4 detailCard;
    @NonNull
    public final TitleHeaderBinding termsAndConditions;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView descriptionText;
    protected Weight weight;
    protected Typography typography;
    protected ColorSheet colorSheet;
    @Nullable
    protected SavingsProgramVM savingsProgramViewModel;


    /**
     * _localFieldCount goes to ViewDataBinding as the number of observer slots.
     * SavingsProgramBindingImpl passes 3, one per included binding.
     */
    protected SavingsProgramBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull MaterialButton programButton
        , @NonNull ImageView iconView
        , @Nullable SavingsProgramBinding3 copayCard
        , @Nullable SavingsProgramBinding4 detailCard
        , @Nullable TitleHeaderBinding termsAndConditions
        , @NonNull Guideline guidelineStart
        , @NonNull Guideline guidelineEnd
        , @NonNull NestedScrollView scrollView
        , @NonNull TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.programButton = programButton;
        this.iconView = iconView;
        this.copayCard = copayCard;
        this.detailCard = detailCard;
        this.termsAndConditions = termsAndConditions;
        // The alias fields copy the same constructor arguments, and being final, each pair keeps
        // pointing to one object.
        this.button = programButton;
        this.content = detailCard;
        this.summary = copayCard;
        this.toolbar = termsAndConditions;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.scrollView = scrollView;
        this.descriptionText = descriptionText;
    }

    /**
     * Returns the last value given to setSavingsProgramViewModel, or null before the first call.
     */
    @Nullable
    public SavingsProgramVM getSavingsProgramViewModel() {
        return savingsProgramViewModel;
    }

    /**
     * SavingsProgramBindingImpl's version also marks the binding dirty and schedules a rebind.
     */
    public abstract void setSavingsProgramViewModel(@Nullable SavingsProgramVM savingsProgramViewModel);

}
