/*
 * Shows a text summary of one SummaryData in an XPopup attach popup anchored to a view. The static
 * show methods configure an XPopup.Builder (shadow background, focus, a horizontal offset from a
 * dimension resource, a scale-alpha animation) and attach the popup through asCustom before
 * calling show(). The constructor fields are read only later, in onCreate, which builds the
 * content lines from stat's getters. supplyMode picks one of two line sets, and optional lines
 * whose values are missing or zero become empty strings. The separate total line is visible only
 * when at least one of those optional amounts is non-zero.
 */
package com.belmero.czb.hd.common.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belmero.czb.hd.R;
import com.belmero.czb.hd.core.base.SummaryData;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.TextEllipsisUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;

public class DocStatPopup extends AttachPopupView {

    /**
     * Read only in onCreate(); the show() paths may pass null here.
     */
    private SummaryData stat;
    /**
     * When false, the 抹零 line is passed as an empty string in both branches of onCreate().
     */
    private boolean showMoneyRounding = true;   // 显示抹零
    /**
     * Only the four-argument constructor sets this, and the five-argument show() is the only path
     * here that reaches that constructor.
     */
    private boolean supplyMode = false;         // 补货模式标识

    /**
     * Leaves stat null. onCreate() then replaces it with an empty SummaryData before reading any getter.
     */
    public DocStatPopup(@NonNull Context context) {
        super(context);
    }

    public DocStatPopup(@NonNull Context context, SummaryData stat) {
        super(context);
        this.stat = stat;
    }

    public DocStatPopup(@NonNull Context context, SummaryData stat, boolean showMoneyRounding) {
        super(context);
        this.stat = stat;
        this.showMoneyRounding = showMoneyRounding;
    }

    public DocStatPopup(@NonNull Context context, SummaryData stat, boolean showMoneyRounding, boolean supplyMode) {
        super(context);
        this.stat = stat;
        this.showMoneyRounding = showMoneyRounding;
        this.supplyMode = supplyMode;
    }

    /**
     * Fixes showMoneyRounding to true, so this path always shows the rounding line.
     */
    public static void show(Context context, SummaryData stat, View view) {
        show(context, stat, view, true);
    }

    public static void show(Context context, SummaryData stat, View view, boolean showMoneyRounding) {
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.hasShadowBg(Boolean.valueOf(true));
        builder.isRequestFocus(true);
        // The offset goes into the builder's popupInfo; initPopupContent() copies
        // popupInfo.offsetX into defaultOffsetX, which is how it takes effect.
        builder.offsetX(context.getResources().getDimensionPixelOffset(R.dimen.xpop_stat_offset_x));
        builder.atView(view);
        builder.popupAnimation(PopupAnimation.ScaleAlphaFromRightBottom);
        // The three-argument constructor leaves supplyMode false, so this path always uses the
        // sale lines.
        BasePopupView popupView = new DocStatPopup(context, stat, showMoneyRounding);
        // asCustom hands the builder's settings to the popup, so it has to run before show().
        builder.asCustom(popupView);
        popupView.show();
    }

    /**
     * isCyxs is passed as supplyMode, so it selects the supply count and supply weight lines in
     * onCreate().
     */
    public static void show(Context context, SummaryData stat, View view, boolean showMoneyRounding, boolean isCyxs) {
        XPopup.Builder builder = new XPopup.Builder(context);
        builder.hasShadowBg(Boolean.valueOf(true));
        builder.isRequestFocus(true);
        builder.offsetX(context.getResources().getDimensionPixelOffset(R.dimen.xpop_stat_offset_x));
        builder.atView(view);
        builder.popupAnimation(PopupAnimation.ScaleAlphaFromRightBottom);
        BasePopupView popupView = new DocStatPopup(context, stat, showMoneyRounding, isCyxs);
        builder.asCustom(popupView);
        popupView.show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_doc_stat;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return genAnimatorByPopupType();
    }

    @Override
    protected int getPopupWidth() {
        // The width comes from a fixed dimension resource rather than from the measured content.
        return getResources().getDimensionPixelSize(R.dimen.xpop_stat_width);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Both default offsets are taken from the builder, unlike the menu popups, which use a
        // dimension for the Y offset.
        defaultOffsetY = popupInfo.offsetY;
        defaultOffsetX = popupInfo.offsetX;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView contentTv = findViewById(R.id.stat_content_tv);
        TextView totalTv = findViewById(R.id.stat_total_tv);

        // The same guard covers the show() paths, which pass the caller's stat through unchecked.
        if (stat == null) stat = new SummaryData();

        // Each has* flag treats a null getter result as 0.0, so it is true only when a value is
        // present and non-zero; for example syCount null and syMoney 5.0 gives hasSY true.
        boolean hasSY = NullableValues.getDoubleOrDefault(stat.getSyCount(), 0.0D) != 0 ||
                NullableValues.getDoubleOrDefault(stat.getSyMoney(), 0.0D) != 0;

        boolean hasTY = NullableValues.getDoubleOrDefault(stat.getTyCount(), 0.0D) != 0 ||
                NullableValues.getDoubleOrDefault(stat.getTyMoney(), 0.0D) != 0;

        boolean hasSZ = NullableValues.getDoubleOrDefault(stat.getSzMoney(), 0.0D) != 0;

        // 是否存在其他费用
        boolean hasSzfy = NullableValues.getDoubleOrDefault(stat.getExtraMoney(), 0.0D) != 0;

        // 是否存在欠款
        boolean hasQk = NullableValues.getDoubleOrDefault(stat.getQkMoney(), 0.0D) != 0;

        // Sale branch: the unpack count is appended in parentheses only when it is non-zero, and
        // the weight line adds the unpack weight (null counted as 0) to the sale weight through
        // sumText.
        if (!supplyMode) {
            contentTv.setText(TextEllipsisUtils.buildSpanned(
                    "单数: " + stat.getRecordCount(),
                    "件数: " + DecimalUtils.formatPlain(stat.getSaleCount()) + (NullableValues.getDoubleOrDefault(stat.getUnpackSaleCount(), 0.0D) != 0 ? "(" + DecimalUtils.formatPlain(stat.getUnpackSaleCount()) + ")" : ""),
                    "重量: " + DecimalUtils.sumText(stat.getSaleWeight(), NullableValues.getDoubleOrDefault(stat.getUnpackSaleWeight(), 0.0D)),
                    "金额: " + DecimalUtils.formatNumber(stat.getRealMoney()),
                    showMoneyRounding ? "抹零: " + DecimalUtils.formatNumber(stat.getMlMoney()) : "",
                    hasSzfy ? AppHelper.getExtraFee() + ": " + DecimalUtils.formatNumber(stat.getExtraMoney()) : "",
                    hasSZ ? "支出: " + DecimalUtils.formatNumber(stat.getSzMoney()) : "",
                    hasSY ? "押筐: " + DecimalUtils.formatPlain(stat.getSyCount()) + "/" + DecimalUtils.formatNumber(stat.getSyMoney()) : "",
                    hasTY ? "退筐: " + DecimalUtils.formatPlain(stat.getTyCount()) + "/" + DecimalUtils.formatNumber(Double.valueOf(-NullableValues.getDoubleOrDefault(stat.getTyMoney(), 0.0D))) : "",
                    hasQk ? "历史欠款: " + DecimalUtils.formatNumber(stat.getQkMoney()) : ""));
        } else {
            // Supply branch: it uses the supply count and weight without unpack parts and never
            // builds the extra-fee, expense or debt lines.
            contentTv.setText(TextEllipsisUtils.buildSpanned(
                    "单数: " + stat.getRecordCount(),
                    "件数: " + DecimalUtils.formatPlain(stat.getSupplyCount()),
                    "重量: " + DecimalUtils.formatPlain(stat.getSupplyWeight()),
                    "金额: " + DecimalUtils.formatNumber(stat.getRealMoney()),
                    showMoneyRounding ? "抹零: " + DecimalUtils.formatNumber(stat.getMlMoney()) : "",
                    hasSY ? "押筐: " + DecimalUtils.formatPlain(stat.getSyCount()) + "/" + DecimalUtils.formatNumber(stat.getSyMoney()) : "",
                    hasTY ? "退筐: " + DecimalUtils.formatPlain(stat.getTyCount()) + "/" + DecimalUtils.formatNumber(Double.valueOf(-NullableValues.getDoubleOrDefault(stat.getTyMoney(), 0.0D))) : ""));
        }

        // The text is set in both modes; only its visibility depends on the flags.
        totalTv.setText("总金额: " + DecimalUtils.formatNumber(stat.getTotalRealMoney()));
        // hasSzfy, hasSZ and hasQk still count here in supplyMode even though their lines are not
        // built there; with all five flags false, as for an empty SummaryData, the total line is
        // GONE.
        if (!hasSzfy && !hasSY && !hasTY && !hasSZ && !hasQk) {
            totalTv.setVisibility(GONE);
        } else {
            totalTv.setVisibility(VISIBLE);
        }
    }

}
