package com.belmero.czb.hd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.belmero.czb.hd.core.ui.ClearEditText;
import com.belmero.czb.hd.core.ui.ClearTextView;
import com.belmero.czb.hd.core.ui.CustomHintEditText;
import com.belmero.czb.hd.core.ui.MyKeyBoardView;

/**
 * Views of dialog_sale_product_confirm.xml that the code reads.
 */
public abstract class DialogSaleProductConfirmBinding extends ViewDataBinding {
  @NonNull
  public final View aboveInputView;

  @NonNull
  public final TextView adjustTotalTv;

  @NonNull
  public final TextView amount;

  @NonNull
  public final EditText amountEt;

  @NonNull
  public final TextView avgWeight;

  @NonNull
  public final TextView basketBtn;

  @NonNull
  public final TextView basketButton;

  @NonNull
  public final CheckBox basketCb;

  @NonNull
  public final ClearEditText basketInfo;

  @NonNull
  public final ClearEditText basketItemView;

  @NonNull
  public final LinearLayout bottomCl;

  @NonNull
  public final TextView btnSaleProductConfirmBasket;

  @NonNull
  public final TextView btnSaleProductConfirmMore;

  @NonNull
  public final TextView btnSaleProductConfirmPeel;

  @NonNull
  public final TextView btnSaleProductConfirmPeel2;

  @NonNull
  public final MyKeyBoardView confirmKeyboard;

  @NonNull
  public final CustomHintEditText count;

  @NonNull
  public final CustomHintEditText countEdit;

  @NonNull
  public final TextView countWeight;

  @NonNull
  public final TextView doubleWeightBtn;

  @NonNull
  public final TextView doubleWeightTip;

  @NonNull
  public final View emptyCartView;

  @NonNull
  public final CustomHintEditText etSaleProductConfirmPackageCount;

  @NonNull
  public final EditText etSaleProductConfirmPrice;

  @NonNull
  public final EditText etSaleProductConfirmWeight;

  @NonNull
  public final ClearEditText exBasketOut;

  @NonNull
  public final ClearEditText exExtraOut;

  @NonNull
  public final ClearEditText exPeel2Out;

  @NonNull
  public final ClearEditText exPeelOut;

  @NonNull
  public final TextView extraBtn;

  @NonNull
  public final TextView extraButton;

  @NonNull
  public final TextView extraCb;

  @NonNull
  public final ClearEditText extraInfo;

  @NonNull
  public final ClearEditText extraItemView;

  @NonNull
  public final CustomHintEditText inCountEt;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView ivSaleProductConfirmCut;

  @NonNull
  public final MyKeyBoardView keyboardSaleProductConfirm;

  @NonNull
  public final MyKeyBoardView keyboardView;

  @NonNull
  public final TextView layoutSaleProductConfirmInfo;

  @NonNull
  public final TextView layoutSaleProductConfirmWeight;

  @NonNull
  public final TextView netWeightInfo;

  @NonNull
  public final TextView netWeightTv;

  @NonNull
  public final TextView packageWeight;

  @NonNull
  public final TextView packageWeightTv;

  @NonNull
  public final TextView peel2Btn;

  @NonNull
  public final TextView peel2Button;

  @NonNull
  public final CheckBox peel2Cb;

  @NonNull
  public final ClearEditText peel2Info;

  @NonNull
  public final ClearEditText peel2ItemView;

  @NonNull
  public final TextView peelBtn;

  @NonNull
  public final TextView peelButton;

  @NonNull
  public final CheckBox peelCb;

  @NonNull
  public final ClearEditText peelInfo;

  @NonNull
  public final ClearEditText peelItemView;

  @NonNull
  public final EditText price;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView saleMode;

  @NonNull
  public final TextView saleModeTv;

  @NonNull
  public final View shopCartEmptyView;

  @NonNull
  public final TextView totalMoney;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView tvAverageWeight;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPackageWeight;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSaleMode;

  @NonNull
  public final TextView tvSaleProductConfirmAverageWeight;

  @NonNull
  public final ClearTextView tvSaleProductConfirmBasketDetail;

  @NonNull
  public final ClearTextView tvSaleProductConfirmExtraDetail;

  @NonNull
  public final TextView tvSaleProductConfirmPackageWeight;

  @NonNull
  public final ClearTextView tvSaleProductConfirmPeel2Detail;

  @NonNull
  public final ClearTextView tvSaleProductConfirmPeelDetail;

  @NonNull
  public final TextView tvSaleProductConfirmPeelInfo;

  @NonNull
  public final TextView tvSaleProductConfirmProductName;

  @NonNull
  public final TextView tvSaleProductConfirmSaleMode;

  @NonNull
  public final TextView tvSaleProductConfirmSubtotal;

  @NonNull
  public final TextView tvSaleProductConfirmTotal;

  @NonNull
  public final TextView tvSaleProductConfirmTotalWeight;

  @NonNull
  public final TextView tvSaleWeight;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvWeightDetail;

  @NonNull
  public final TextView unitLabelTv;

  @NonNull
  public final View viewSaleProductConfirmCartEmpty;

  @NonNull
  public final LinearLayout warehouseCl;

  @NonNull
  public final EditText weight;

  @NonNull
  public final TextView weightAmountTv;

  @NonNull
  public final EditText weightEdit;

  @NonNull
  public final LinearLayout weightInputCl;

  @NonNull
  public final LinearLayout weightLayout;

  @NonNull
  public final LinearLayout weightOptionLayout;

  @NonNull
  public final TextView weightReadOutTv;

  @NonNull
  public final EditText wetWeightEt;

  protected DialogSaleProductConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View aboveInputView,
      TextView adjustTotalTv,
      TextView amount,
      EditText amountEt,
      TextView avgWeight,
      TextView basketBtn,
      TextView basketButton,
      CheckBox basketCb,
      ClearEditText basketInfo,
      ClearEditText basketItemView,
      LinearLayout bottomCl,
      TextView btnSaleProductConfirmBasket,
      TextView btnSaleProductConfirmMore,
      TextView btnSaleProductConfirmPeel,
      TextView btnSaleProductConfirmPeel2,
      MyKeyBoardView confirmKeyboard,
      CustomHintEditText count,
      CustomHintEditText countEdit,
      TextView countWeight,
      TextView doubleWeightBtn,
      TextView doubleWeightTip,
      View emptyCartView,
      CustomHintEditText etSaleProductConfirmPackageCount,
      EditText etSaleProductConfirmPrice,
      EditText etSaleProductConfirmWeight,
      ClearEditText exBasketOut,
      ClearEditText exExtraOut,
      ClearEditText exPeel2Out,
      ClearEditText exPeelOut,
      TextView extraBtn,
      TextView extraButton,
      TextView extraCb,
      ClearEditText extraInfo,
      ClearEditText extraItemView,
      CustomHintEditText inCountEt,
      LinearLayout infoLayout,
      ImageView ivSaleProductConfirmCut,
      MyKeyBoardView keyboardSaleProductConfirm,
      MyKeyBoardView keyboardView,
      TextView layoutSaleProductConfirmInfo,
      TextView layoutSaleProductConfirmWeight,
      TextView netWeightInfo,
      TextView netWeightTv,
      TextView packageWeight,
      TextView packageWeightTv,
      TextView peel2Btn,
      TextView peel2Button,
      CheckBox peel2Cb,
      ClearEditText peel2Info,
      ClearEditText peel2ItemView,
      TextView peelBtn,
      TextView peelButton,
      CheckBox peelCb,
      ClearEditText peelInfo,
      ClearEditText peelItemView,
      EditText price,
      EditText priceEdit,
      TextView productName,
      TextView productNameTv,
      TextView saleMode,
      TextView saleModeTv,
      View shopCartEmptyView,
      TextView totalMoney,
      TextView totalTv,
      TextView tvAverageWeight,
      TextView tvMoney,
      TextView tvPackageWeight,
      TextView tvProductName,
      TextView tvSaleMode,
      TextView tvSaleProductConfirmAverageWeight,
      ClearTextView tvSaleProductConfirmBasketDetail,
      ClearTextView tvSaleProductConfirmExtraDetail,
      TextView tvSaleProductConfirmPackageWeight,
      ClearTextView tvSaleProductConfirmPeel2Detail,
      ClearTextView tvSaleProductConfirmPeelDetail,
      TextView tvSaleProductConfirmPeelInfo,
      TextView tvSaleProductConfirmProductName,
      TextView tvSaleProductConfirmSaleMode,
      TextView tvSaleProductConfirmSubtotal,
      TextView tvSaleProductConfirmTotal,
      TextView tvSaleProductConfirmTotalWeight,
      TextView tvSaleWeight,
      TextView tvTotalMoney,
      TextView tvWeightDetail,
      TextView unitLabelTv,
      View viewSaleProductConfirmCartEmpty,
      LinearLayout warehouseCl,
      EditText weight,
      TextView weightAmountTv,
      EditText weightEdit,
      LinearLayout weightInputCl,
      LinearLayout weightLayout,
      LinearLayout weightOptionLayout,
      TextView weightReadOutTv,
      EditText wetWeightEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboveInputView = aboveInputView;
    this.adjustTotalTv = adjustTotalTv;
    this.amount = amount;
    this.amountEt = amountEt;
    this.avgWeight = avgWeight;
    this.basketBtn = basketBtn;
    this.basketButton = basketButton;
    this.basketCb = basketCb;
    this.basketInfo = basketInfo;
    this.basketItemView = basketItemView;
    this.bottomCl = bottomCl;
    this.btnSaleProductConfirmBasket = btnSaleProductConfirmBasket;
    this.btnSaleProductConfirmMore = btnSaleProductConfirmMore;
    this.btnSaleProductConfirmPeel = btnSaleProductConfirmPeel;
    this.btnSaleProductConfirmPeel2 = btnSaleProductConfirmPeel2;
    this.confirmKeyboard = confirmKeyboard;
    this.count = count;
    this.countEdit = countEdit;
    this.countWeight = countWeight;
    this.doubleWeightBtn = doubleWeightBtn;
    this.doubleWeightTip = doubleWeightTip;
    this.emptyCartView = emptyCartView;
    this.etSaleProductConfirmPackageCount = etSaleProductConfirmPackageCount;
    this.etSaleProductConfirmPrice = etSaleProductConfirmPrice;
    this.etSaleProductConfirmWeight = etSaleProductConfirmWeight;
    this.exBasketOut = exBasketOut;
    this.exExtraOut = exExtraOut;
    this.exPeel2Out = exPeel2Out;
    this.exPeelOut = exPeelOut;
    this.extraBtn = extraBtn;
    this.extraButton = extraButton;
    this.extraCb = extraCb;
    this.extraInfo = extraInfo;
    this.extraItemView = extraItemView;
    this.inCountEt = inCountEt;
    this.infoLayout = infoLayout;
    this.ivSaleProductConfirmCut = ivSaleProductConfirmCut;
    this.keyboardSaleProductConfirm = keyboardSaleProductConfirm;
    this.keyboardView = keyboardView;
    this.layoutSaleProductConfirmInfo = layoutSaleProductConfirmInfo;
    this.layoutSaleProductConfirmWeight = layoutSaleProductConfirmWeight;
    this.netWeightInfo = netWeightInfo;
    this.netWeightTv = netWeightTv;
    this.packageWeight = packageWeight;
    this.packageWeightTv = packageWeightTv;
    this.peel2Btn = peel2Btn;
    this.peel2Button = peel2Button;
    this.peel2Cb = peel2Cb;
    this.peel2Info = peel2Info;
    this.peel2ItemView = peel2ItemView;
    this.peelBtn = peelBtn;
    this.peelButton = peelButton;
    this.peelCb = peelCb;
    this.peelInfo = peelInfo;
    this.peelItemView = peelItemView;
    this.price = price;
    this.priceEdit = priceEdit;
    this.productName = productName;
    this.productNameTv = productNameTv;
    this.saleMode = saleMode;
    this.saleModeTv = saleModeTv;
    this.shopCartEmptyView = shopCartEmptyView;
    this.totalMoney = totalMoney;
    this.totalTv = totalTv;
    this.tvAverageWeight = tvAverageWeight;
    this.tvMoney = tvMoney;
    this.tvPackageWeight = tvPackageWeight;
    this.tvProductName = tvProductName;
    this.tvSaleMode = tvSaleMode;
    this.tvSaleProductConfirmAverageWeight = tvSaleProductConfirmAverageWeight;
    this.tvSaleProductConfirmBasketDetail = tvSaleProductConfirmBasketDetail;
    this.tvSaleProductConfirmExtraDetail = tvSaleProductConfirmExtraDetail;
    this.tvSaleProductConfirmPackageWeight = tvSaleProductConfirmPackageWeight;
    this.tvSaleProductConfirmPeel2Detail = tvSaleProductConfirmPeel2Detail;
    this.tvSaleProductConfirmPeelDetail = tvSaleProductConfirmPeelDetail;
    this.tvSaleProductConfirmPeelInfo = tvSaleProductConfirmPeelInfo;
    this.tvSaleProductConfirmProductName = tvSaleProductConfirmProductName;
    this.tvSaleProductConfirmSaleMode = tvSaleProductConfirmSaleMode;
    this.tvSaleProductConfirmSubtotal = tvSaleProductConfirmSubtotal;
    this.tvSaleProductConfirmTotal = tvSaleProductConfirmTotal;
    this.tvSaleProductConfirmTotalWeight = tvSaleProductConfirmTotalWeight;
    this.tvSaleWeight = tvSaleWeight;
    this.tvTotalMoney = tvTotalMoney;
    this.tvWeightDetail = tvWeightDetail;
    this.unitLabelTv = unitLabelTv;
    this.viewSaleProductConfirmCartEmpty = viewSaleProductConfirmCartEmpty;
    this.warehouseCl = warehouseCl;
    this.weight = weight;
    this.weightAmountTv = weightAmountTv;
    this.weightEdit = weightEdit;
    this.weightInputCl = weightInputCl;
    this.weightLayout = weightLayout;
    this.weightOptionLayout = weightOptionLayout;
    this.weightReadOutTv = weightReadOutTv;
    this.wetWeightEt = wetWeightEt;
  }
}
