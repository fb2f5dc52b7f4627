package com.belmero.czb.hd.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Holds the 35 views of the supply submit layout. Each field is final and assigned only in the
 * constructor.
 */
public abstract class ActivitySupplySubmitBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fifthConstraintLayout;
    @NonNull
    public final android.widget.TextView fifthTextView;
    @NonNull
    public final com.belmero.czb.hd.core.ui.DrawableCenterCheckBox fifthCheckBox;
    @NonNull
    public final android.widget.TextView fourthTextView;
    @NonNull
    public final com.belmero.czb.hd.core.ui.DrawableCenterCheckBox fourthCheckBox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fourthConstraintLayout;
    @NonNull
    public final android.widget.EditText firstEditText;
    @NonNull
    public final android.widget.RelativeLayout firstRelativeLayout;
    /**
     * Not the same view as fifthTextView. This one is textView3, while fifthTextView is textView1.
     */
    @NonNull
    public final android.widget.TextView fifthTextView2;
    @NonNull
    public final android.widget.TextView firstTextView;
    @NonNull
    public final android.widget.FrameLayout firstFrameLayout;
    @NonNull
    public final com.belmero.czb.hd.core.ui.DrawableCenterCheckBox firstCheckBox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout firstConstraintLayout;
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
    @NonNull
    public final android.widget.RelativeLayout secondRelativeLayout;
    /**
     * Not the same view as seventhTextView. This one is textView7, while seventhTextView is
     * textView11.
     */
    @NonNull
    public final android.widget.TextView seventhTextView2;
    @NonNull
    public final android.widget.TextView sixthTextView;
    @NonNull
    public final com.belmero.czb.hd.core.ui.DrawableCenterCheckBox sixthCheckBox;
    @NonNull
    public final android.widget.EditText secondEditText;
    @NonNull
    public final android.widget.FrameLayout secondFrameLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout secondConstraintLayout;
    @NonNull
    public final android.widget.TextView seventhTextView;
    @NonNull
    public final com.belmero.czb.hd.core.ui.DrawableCenterCheckBox thirdCheckBox;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout thirdConstraintLayout;
    @NonNull
    public final android.widget.RelativeLayout thirdRelativeLayout;
    @NonNull
    public final android.widget.TextView thirdTextView;
    @NonNull
    public final android.widget.RelativeLayout fourthRelativeLayout;
    @NonNull
    public final android.widget.TextView ninthTextView;
    @NonNull
    public final android.widget.TextView tenthTextView;

    @NonNull
    public final android.widget.CheckBox alipayCb;

    @NonNull
    public final android.widget.CheckBox bankCardCb;

    @NonNull
    public final android.widget.TextView basketInfoTv;

    @NonNull
    public final android.widget.LinearLayout basketLayout;

    @NonNull
    public final android.widget.CheckBox cashCb;

    @NonNull
    public final android.widget.CheckBox creditCb;

    @NonNull
    public final android.widget.TextView eighthTextView;

    @NonNull
    public final android.widget.TextView eraseTypeTv;

    @NonNull
    public final android.widget.EditText firstMoneyEt;

    @NonNull
    public final android.widget.TextView firstPayModeTv;

    @NonNull
    public final android.widget.TextView goodsMoneyTv;

    @NonNull
    public final com.belmero.czb.hd.core.ui.MyKeyBoardView keyboardLayout;

    @NonNull
    public final android.widget.LinearLayout mlLayout;

    @NonNull
    public final android.widget.EditText mlMoneyEt;

    @NonNull
    public final android.widget.TextView payModeTv;

    @NonNull
    public final android.widget.TextView remarkTv;

    @NonNull
    public final android.widget.EditText secondMoneyEt;

    @NonNull
    public final android.widget.LinearLayout secondPayLayout;

    @NonNull
    public final android.widget.TextView secondPayModeTv;

    @NonNull
    public final android.widget.TextView totalMoneyTv;

    @NonNull
    public final android.widget.CheckBox unpaidCb;

    /**
     * Parameters are positional and ordered differently from the fields. For example, textView0
     * becomes firstTextView, editText becomes secondEditText, editText2 becomes firstEditText and
     * editText3 becomes inputEditText. Reordering them silently swaps views of the same type,
     * because only a type mismatch makes the caller's cast fail.
     */
    protected ActivitySupplySubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView textView0,
        android.widget.TextView textView1,
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
        android.widget.TextView textView2,
        android.widget.TextView textView3,
        android.widget.FrameLayout frameLayout,
        com.belmero.czb.hd.core.ui.MyKeyBoardView myKeyBoardView,
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout2,
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout3,
        android.widget.FrameLayout frameLayout2,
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
        com.belmero.czb.hd.core.ui.DrawableCenterCheckBox drawableCenterCheckBox6,
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout4,
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout5,
        android.widget.LinearLayout linearLayout,
        android.widget.EditText editText2,
        android.widget.EditText editText3,
        android.widget.RelativeLayout relativeLayout,
        android.widget.TextView textView8,
        android.widget.TextView textView9,
        android.widget.RelativeLayout relativeLayout2,
        android.widget.RelativeLayout relativeLayout3,
        android.widget.TextView textView10,
        android.widget.RelativeLayout relativeLayout4,
        android.widget.TextView textView11,
        android.widget.TextView textView12,
        android.widget.CheckBox alipayCb,
        android.widget.CheckBox bankCardCb,
        android.widget.TextView basketInfoTv,
        android.widget.LinearLayout basketLayout,
        android.widget.CheckBox cashCb,
        android.widget.CheckBox creditCb,
        android.widget.TextView eighthTextView,
        android.widget.TextView eraseTypeTv,
        android.widget.EditText firstMoneyEt,
        android.widget.TextView firstPayModeTv,
        android.widget.TextView goodsMoneyTv,
        com.belmero.czb.hd.core.ui.MyKeyBoardView keyboardLayout,
        android.widget.LinearLayout mlLayout,
        android.widget.EditText mlMoneyEt,
        android.widget.TextView payModeTv,
        android.widget.TextView remarkTv,
        android.widget.EditText secondMoneyEt,
        android.widget.LinearLayout secondPayLayout,
        android.widget.TextView secondPayModeTv,
        android.widget.TextView totalMoneyTv,
        android.widget.CheckBox unpaidCb) {
        // The local field count is passed through for the base class to track observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.alipayCb = alipayCb;
        this.bankCardCb = bankCardCb;
        this.basketInfoTv = basketInfoTv;
        this.basketLayout = basketLayout;
        this.cashCb = cashCb;
        this.creditCb = creditCb;
        this.eighthTextView = eighthTextView;
        this.eraseTypeTv = eraseTypeTv;
        this.firstMoneyEt = firstMoneyEt;
        this.firstPayModeTv = firstPayModeTv;
        this.goodsMoneyTv = goodsMoneyTv;
        this.keyboardLayout = keyboardLayout;
        this.mlLayout = mlLayout;
        this.mlMoneyEt = mlMoneyEt;
        this.payModeTv = payModeTv;
        this.remarkTv = remarkTv;
        this.secondMoneyEt = secondMoneyEt;
        this.secondPayLayout = secondPayLayout;
        this.secondPayModeTv = secondPayModeTv;
        this.totalMoneyTv = totalMoneyTv;
        this.unpaidCb = unpaidCb;
        this.contentLayout = linearLayout;
        this.fifthConstraintLayout = constraintLayout;
        this.fifthTextView = textView1;
        // The check boxes do not follow parameter order. Box 1 is fifth, 2 is first, 3 is fourth,
        // 4 is second, 5 is third and 6 is sixth.
        this.fifthCheckBox = drawableCenterCheckBox;
        this.fourthTextView = textView2;
        this.fourthCheckBox = drawableCenterCheckBox3;
        this.fourthConstraintLayout = constraintLayout2;
        // The numbered edit texts do not follow field order. editText2 is firstEditText and
        // editText is secondEditText.
        this.firstEditText = editText2;
        this.firstRelativeLayout = relativeLayout;
        this.fifthTextView2 = textView3;
        this.firstTextView = textView0;
        this.firstFrameLayout = frameLayout;
        this.firstCheckBox = drawableCenterCheckBox2;
        this.firstConstraintLayout = constraintLayout3;
        this.keyBoardView = myKeyBoardView;
        this.eighthTextView2 = textView5;
        this.inputEditText = editText3;
        this.secondTextView = textView6;
        this.sixthTextView2 = textView4;
        this.secondCheckBox = drawableCenterCheckBox4;
        this.secondRelativeLayout = relativeLayout2;
        this.seventhTextView2 = textView7;
        this.sixthTextView = textView12;
        this.sixthCheckBox = drawableCenterCheckBox6;
        this.secondEditText = editText;
        this.secondFrameLayout = frameLayout2;
        this.secondConstraintLayout = constraintLayout4;
        this.seventhTextView = textView11;
        this.thirdCheckBox = drawableCenterCheckBox5;
        this.thirdConstraintLayout = constraintLayout5;
        this.thirdRelativeLayout = relativeLayout3;
        this.thirdTextView = textView8;
        this.fourthRelativeLayout = relativeLayout4;
        // ninthTextView is textView10 and tenthTextView is textView9, so the numbering is
        // reversed.
        this.ninthTextView = textView10;
        this.tenthTextView = textView9;
    }
}
