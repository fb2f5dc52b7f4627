/*
 * Builds the checkout's list of income and expense items and posts the finished sale to the
 * server. loadSzTypes reads cached types for the HYXSZC bill type, keeps those marked as default,
 * and gives the view the items with their summed money. submitSale may backdate the sale from a
 * stored date, then posts it as JSON with a price-check header, and SubmitSaleCallback handles the
 * reply.
 */
package com.belmero.czb.hd.sale.presenter;

import android.text.TextUtils;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.StringUtils;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.mvp.view.SaleView;
import com.belmero.czb.hd.sz.bean.SzType;
import com.belmero.czb.hd.sztype.cache.SzTypeDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  进行结算.
 */
public class SaleCheckoutPresenter extends ViewPresenter<SaleView> {

    public SaleCheckoutPresenter(SaleView context, BaseActivity activity) {
        super(context, activity);
    }

    /**
     *   加载收支类别.
     */
    public void loadSzTypes(boolean defaultSeleted) {
        List<SaleSzItem> items = new ArrayList<>();
        double total = 0;

        // When defaultSeleted is false nothing is read, so the view gets an empty list and a total
        // of 0.
        if (defaultSeleted) {
            List<SzType> szTypes = SzTypeDao.getInstance().findByDocumentType(BillType.HYXSZC.name(), true);

            for (SzType type : szTypes) {
                // A null default flag counts as not default, so such types are skipped.
                if (NullableValues.getBooleanOrDefault(type.getDefaultFlag(), false)) {
                    SaleSzItem item = new SaleSzItem();
                    item.setSzTypeId(type.getId());
                    item.setSzTypeName(type.getSzTypeName());
                    item.setSzMoney(type.getDefaultMoney());
                    items.add(item);
                    // Each default money is added through DecimalUtils.add2, so defaults of 5 and
                    // 3 give a total of 8.
                    total = DecimalUtils.add2(total, item.getSzMoney());
                }
            }
        }

        getView().onSzItemsLoaded(items, total);
    }

    /**
     *  提交销售单.
     */
    public void submitSale(Sale sale, String primePrice) {
        String date = SpUtils.getString("insertDate");
        // The stored insertDate is used only when no primePrice is given; it then replaces the
        // created time with that day and sets bd to 1.
        if (!TextUtils.isEmpty(date) && TextUtils.isEmpty(primePrice)) {
            sale.setCreatedTime(DateUtils.parse(date, DateUtils.DateFormatType.ONLY_DAY));
            sale.setBd(1);
        }
        Map<String, String> map = new HashMap<>();
        // A null or empty primePrice sends "1" in the header.
        map.put("Lcyg-Validate-Prime-Price", StringUtils.defaultIfEmpty(primePrice, "1"));
        ApiClient
                .createWithHeaders(map)
                .postJson("https://server.example/api/tenant/sales", JsonUtils.toJson(sale))
                .subscribe(new SubmitSaleCallback(this, activity, sale));
    }
}
