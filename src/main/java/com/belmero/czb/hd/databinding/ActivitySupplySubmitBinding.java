package com.belmero.czb.hd.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the 21 views of the supply submit layout that its activities read. Each field is final
 * and assigned only in the constructor.
 */
public abstract class ActivitySupplySubmitBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fifthConstraintLayout;
    @NonNull
    public final android.widget.TextView fifthTextView;
    @NonNull
    public final com.belmero.czb.hd.core.ui.DrawableCenterCheckBox fifthCheckBox;
    @NonNull
    public final com.belmero.czb.hd.core.ui.DrawableCenterCheckBox fourthCheckBox;
    @NonNull
    public final android.widget.EditText firstEditText;
    @NonNull
    public final com.belmero.czb.hd.core.ui.DrawableCenterCheckBox firstCheckBox;
    @NonNull
    public final com.belmero.czb.hd.core.ui.MyKeyBoardView keyBoardView;
    /**
     * Has no unnumbered namesake. It is the fifth view parameter.
     */
    @NonNull
    public final android.widget.TextView eighthTextView2;
    @NonNull
    public final android.widget.EditText inputEditText;
    @NonNull
    public final android.widget.TextView secondTextView;
    /**
     * Not the same view as sixthTextView. This one is the fourth view parameter, while
     * sixthTextView is the twentieth.
     */
    @NonNull
    public final android.widget.TextView sixthTextView2;
    @NonNull
    public final com.belmero.czb.hd.core.ui.DrawableCenterCheckBox secondCheckBox;
    /**
     * Not the same view as seventhTextView. This one is the eighth view parameter, while
     * seventhTextView is the nineteenth.
     */
    @NonNull
    public final android.widget.TextView seventhTextView2;
    @NonNull
    public final android.widget.TextView sixthTextView;
    @NonNull
    public final android.widget.EditText secondEditText;
    @NonNull
    public final android.widget.TextView seventhTextView;
    @NonNull
    public final com.belmero.czb.hd.core.ui.DrawableCenterCheckBox thirdCheckBox;
    @NonNull
    public final android.widget.TextView thirdTextView;
    @NonNull
    public final android.widget.TextView ninthTextView;
    @NonNull
    public final android.widget.TextView tenthTextView;

    @NonNull
    public final android.widget.TextView eighthTextView;

    /**
     * Parameters are positional and ordered differently from the fields. For example, the edit
     * texts come as secondEditText, then firstEditText, then
     * inputEditText. Reordering them silently swaps views of the same type,
     * because only a type mismatch makes the caller's cast fail.
     */
    protected ActivitySupplySubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView fifthTextView,
        androidx.constraintlayout.widget.ConstraintLayout fifthConstraintLayout,
        com.belmero.czb.hd.core.ui.MyKeyBoardView keyBoardView,
        android.widget.TextView sixthTextView2,
        android.widget.TextView eighthTextView2,
        android.widget.EditText secondEditText,
        android.widget.TextView secondTextView,
        android.widget.TextView seventhTextView2,
        com.belmero.czb.hd.core.ui.DrawableCenterCheckBox fifthCheckBox,
        com.belmero.czb.hd.core.ui.DrawableCenterCheckBox firstCheckBox,
        com.belmero.czb.hd.core.ui.DrawableCenterCheckBox fourthCheckBox,
        com.belmero.czb.hd.core.ui.DrawableCenterCheckBox secondCheckBox,
        com.belmero.czb.hd.core.ui.DrawableCenterCheckBox thirdCheckBox,
        android.widget.EditText firstEditText,
        android.widget.EditText inputEditText,
        android.widget.TextView thirdTextView,
        android.widget.TextView tenthTextView,
        android.widget.TextView ninthTextView,
        android.widget.TextView seventhTextView,
        android.widget.TextView sixthTextView,
        android.widget.TextView eighthTextView) {
        // The local field count is passed through for the base class to track observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.eighthTextView = eighthTextView;
        this.fifthConstraintLayout = fifthConstraintLayout;
        this.fifthTextView = fifthTextView;
        // The check boxes do not follow field order. They come as fifth, first, fourth, second
        // and third.
        this.fifthCheckBox = fifthCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        // The edit texts do not follow field order. secondEditText comes before firstEditText.
        this.firstEditText = firstEditText;
        this.firstCheckBox = firstCheckBox;
        this.keyBoardView = keyBoardView;
        this.eighthTextView2 = eighthTextView2;
        this.inputEditText = inputEditText;
        this.secondTextView = secondTextView;
        this.sixthTextView2 = sixthTextView2;
        this.secondCheckBox = secondCheckBox;
        this.seventhTextView2 = seventhTextView2;
        this.sixthTextView = sixthTextView;
        this.secondEditText = secondEditText;
        this.seventhTextView = seventhTextView;
        this.thirdCheckBox = thirdCheckBox;
        this.thirdTextView = thirdTextView;
        // tenthTextView comes before ninthTextView, so the numbering is reversed.
        this.ninthTextView = ninthTextView;
        this.tenthTextView = tenthTextView;
    }
}
