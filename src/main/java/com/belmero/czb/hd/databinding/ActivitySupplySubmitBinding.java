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
     * Has no unnumbered namesake. It is taken from textView5.
     */
    @NonNull
    public final android.widget.TextView eighthTextView2;
    @NonNull
    public final android.widget.EditText inputEditText;
    @NonNull
    public final android.widget.TextView secondTextView;
    /**
     * Not the same view as sixthTextView. This one is textView4, while sixthTextView is
     * textView12.
     */
    @NonNull
    public final android.widget.TextView sixthTextView2;
    @NonNull
    public final com.belmero.czb.hd.core.ui.DrawableCenterCheckBox secondCheckBox;
    /**
     * Not the same view as seventhTextView. This one is textView7, while seventhTextView is
     * textView11.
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
     * Parameters are positional and ordered differently from the fields. For example, editText
     * becomes secondEditText, editText2 becomes firstEditText and
     * editText3 becomes inputEditText. Reordering them silently swaps views of the same type,
     * because only a type mismatch makes the caller's cast fail.
     */
    protected ActivitySupplySubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView textView1,
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
        com.belmero.czb.hd.core.ui.MyKeyBoardView myKeyBoardView,
        android.widget.TextView textView4,
        android.widget.TextView textView5,
        android.widget.EditText editText,
        android.widget.TextView textView6,
        android.widget.TextView textView7,
        com.belmero.czb.hd.core.ui.DrawableCenterCheckBox drawableCenterCheckBox,
        com.belmero.czb.hd.core.ui.DrawableCenterCheckBox drawableCenterCheckBox2,
        com.belmero.czb.hd.core.ui.DrawableCenterCheckBox drawableCenterCheckBox3,
        com.belmero.czb.hd.core.ui.DrawableCenterCheckBox drawableCenterCheckBox4,
        com.belmero.czb.hd.core.ui.DrawableCenterCheckBox drawableCenterCheckBox5,
        android.widget.EditText editText2,
        android.widget.EditText editText3,
        android.widget.TextView textView8,
        android.widget.TextView textView9,
        android.widget.TextView textView10,
        android.widget.TextView textView11,
        android.widget.TextView textView12,
        android.widget.TextView eighthTextView) {
        // The local field count is passed through for the base class to track observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.eighthTextView = eighthTextView;
        this.fifthConstraintLayout = constraintLayout;
        this.fifthTextView = textView1;
        // The check boxes do not follow parameter order. Box 1 is fifth, 2 is first, 3 is fourth,
        // 4 is second and 5 is third.
        this.fifthCheckBox = drawableCenterCheckBox;
        this.fourthCheckBox = drawableCenterCheckBox3;
        // The numbered edit texts do not follow field order. editText2 is firstEditText and
        // editText is secondEditText.
        this.firstEditText = editText2;
        this.firstCheckBox = drawableCenterCheckBox2;
        this.keyBoardView = myKeyBoardView;
        this.eighthTextView2 = textView5;
        this.inputEditText = editText3;
        this.secondTextView = textView6;
        this.sixthTextView2 = textView4;
        this.secondCheckBox = drawableCenterCheckBox4;
        this.seventhTextView2 = textView7;
        this.sixthTextView = textView12;
        this.secondEditText = editText;
        this.seventhTextView = textView11;
        this.thirdCheckBox = drawableCenterCheckBox5;
        this.thirdTextView = textView8;
        // ninthTextView is textView10 and tenthTextView is textView9, so the numbering is
        // reversed.
        this.ninthTextView = textView10;
        this.tenthTextView = textView9;
    }
}
