package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.ClearEditText;
import com.belmero.czb.hd.core.ui.ClearTextView;
import com.belmero.czb.hd.core.ui.CustomHintEditText;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of dialog_sale_back_product_confirm.xml that the code reads.
 */
public abstract class DialogSaleBackProductConfirmBinding extends ViewDataBinding {
  @NonNull
  public final View aboveInputView;

  @NonNull
  public final TextView allWeightButton;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView averageWeight;

  @NonNull
  public final TextView averageWeightTv;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView basketBtn;

  @NonNull
  public final TextView basketButton;

  @NonNull
  public final ClearEditText basketLabel;

  @NonNull
  public final TextView convertUnitBtn;

  @NonNull
  public final CustomHintEditText countEt;

  @NonNull
  public final CustomHintEditText etPackageCount;

  @NonNull
  public final EditText etPackageTotalPrice;

  @NonNull
  public final EditText etPackageWeight;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MyKeyBoardView keyboardView;

  @NonNull
  public final TextView layoutPackageCount;

  @NonNull
  public final TextView netWeightInfo;

  @NonNull
  public final TextView netWeightTv;

  @NonNull
  public final CustomHintEditText number;

  @NonNull
  public final MyKeyBoardView numberKeyboardSale;

  @NonNull
  public final TextView numberWeight;

  @NonNull
  public final TextView packageTotalWeightTv;

  @NonNull
  public final TextView packageWeight;

  @NonNull
  public final TextView packageWeightTv;

  @NonNull
  public final TextView peel2Btn;

  @NonNull
  public final TextView peel2Button;

  @NonNull
  public final ClearEditText peel2Label;

  @NonNull
  public final TextView peelBtn;

  @NonNull
  public final TextView peelButton;

  @NonNull
  public final ClearEditText peelLabel;

  @NonNull
  public final EditText price;

  @NonNull
  public final EditText priceEt;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView saleModeTitle;

  @NonNull
  public final TextView saleModeTv;

  @NonNull
  public final TextView totalPriceTv;

  @NonNull
  public final TextView totalWithBasketTv;

  @NonNull
  public final TextView tvDifference;

  @NonNull
  public final TextView tvHandleBasket;

  @NonNull
  public final TextView tvHandlePeelValue;

  @NonNull
  public final TextView tvHandleSalePeel;

  @NonNull
  public final TextView tvHandleSalePeel1;

  @NonNull
  public final TextView tvPackageCountUnit;

  @NonNull
  public final TextView tvPackageWeight;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final ClearTextView tvSaleBasketInfo;

  @NonNull
  public final ClearTextView tvSalePeelInfo;

  @NonNull
  public final ClearTextView tvSalePeelWeight2;

  @NonNull
  public final TextView tvSheetPrintToast;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalWeight;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final EditText weight;

  @NonNull
  public final EditText weightEt;

  @NonNull
  public final LinearLayout weightGroup;

  @NonNull
  public final LinearLayout weightLayout;

  protected DialogSaleBackProductConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View aboveInputView,
      TextView allWeightButton,
      TextView amount,
      TextView averageWeight,
      TextView averageWeightTv,
      TextView balance,
      TextView basketBtn,
      TextView basketButton,
      ClearEditText basketLabel,
      TextView convertUnitBtn,
      CustomHintEditText countEt,
      CustomHintEditText etPackageCount,
      EditText etPackageTotalPrice,
      EditText etPackageWeight,
      LinearLayout headerLayout,
      MyKeyBoardView keyboardView,
      TextView layoutPackageCount,
      TextView netWeightInfo,
      TextView netWeightTv,
      CustomHintEditText number,
      MyKeyBoardView numberKeyboardSale,
      TextView numberWeight,
      TextView packageTotalWeightTv,
      TextView packageWeight,
      TextView packageWeightTv,
      TextView peel2Btn,
      TextView peel2Button,
      ClearEditText peel2Label,
      TextView peelBtn,
      TextView peelButton,
      ClearEditText peelLabel,
      EditText price,
      EditText priceEt,
      TextView productName,
      TextView productNameTv,
      TextView saleModeTitle,
      TextView saleModeTv,
      TextView totalPriceTv,
      TextView totalWithBasketTv,
      TextView tvDifference,
      TextView tvHandleBasket,
      TextView tvHandlePeelValue,
      TextView tvHandleSalePeel,
      TextView tvHandleSalePeel1,
      TextView tvPackageCountUnit,
      TextView tvPackageWeight,
      TextView tvProductName,
      ClearTextView tvSaleBasketInfo,
      ClearTextView tvSalePeelInfo,
      ClearTextView tvSalePeelWeight2,
      TextView tvSheetPrintToast,
      TextView tvTitle,
      TextView tvTotalMoney,
      TextView tvTotalWeight,
      TextView tvWeightUnit,
      EditText weight,
      EditText weightEt,
      LinearLayout weightGroup,
      LinearLayout weightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboveInputView = aboveInputView;
    this.allWeightButton = allWeightButton;
    this.amount = amount;
    this.averageWeight = averageWeight;
    this.averageWeightTv = averageWeightTv;
    this.balance = balance;
    this.basketBtn = basketBtn;
    this.basketButton = basketButton;
    this.basketLabel = basketLabel;
    this.convertUnitBtn = convertUnitBtn;
    this.countEt = countEt;
    this.etPackageCount = etPackageCount;
    this.etPackageTotalPrice = etPackageTotalPrice;
    this.etPackageWeight = etPackageWeight;
    this.headerLayout = headerLayout;
    this.keyboardView = keyboardView;
    this.layoutPackageCount = layoutPackageCount;
    this.netWeightInfo = netWeightInfo;
    this.netWeightTv = netWeightTv;
    this.number = number;
    this.numberKeyboardSale = numberKeyboardSale;
    this.numberWeight = numberWeight;
    this.packageTotalWeightTv = packageTotalWeightTv;
    this.packageWeight = packageWeight;
    this.packageWeightTv = packageWeightTv;
    this.peel2Btn = peel2Btn;
    this.peel2Button = peel2Button;
    this.peel2Label = peel2Label;
    this.peelBtn = peelBtn;
    this.peelButton = peelButton;
    this.peelLabel = peelLabel;
    this.price = price;
    this.priceEt = priceEt;
    this.productName = productName;
    this.productNameTv = productNameTv;
    this.saleModeTitle = saleModeTitle;
    this.saleModeTv = saleModeTv;
    this.totalPriceTv = totalPriceTv;
    this.totalWithBasketTv = totalWithBasketTv;
    this.tvDifference = tvDifference;
    this.tvHandleBasket = tvHandleBasket;
    this.tvHandlePeelValue = tvHandlePeelValue;
    this.tvHandleSalePeel = tvHandleSalePeel;
    this.tvHandleSalePeel1 = tvHandleSalePeel1;
    this.tvPackageCountUnit = tvPackageCountUnit;
    this.tvPackageWeight = tvPackageWeight;
    this.tvProductName = tvProductName;
    this.tvSaleBasketInfo = tvSaleBasketInfo;
    this.tvSalePeelInfo = tvSalePeelInfo;
    this.tvSalePeelWeight2 = tvSalePeelWeight2;
    this.tvSheetPrintToast = tvSheetPrintToast;
    this.tvTitle = tvTitle;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalWeight = tvTotalWeight;
    this.tvWeightUnit = tvWeightUnit;
    this.weight = weight;
    this.weightEt = weightEt;
    this.weightGroup = weightGroup;
    this.weightLayout = weightLayout;
  }
}
