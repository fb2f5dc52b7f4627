/*
 * Builds the rows of a vip's sales list. loadSales asks the server for a page of sales with their
 * product, basket, sz and pay items. populateItems and appendSaleItems flatten a list of Sale
 * objects into MultiTypeItem rows. Each sale becomes one type 2 header row followed by type 3
 * detail rows whose content depends on its BillType group. Every row of a sale holds the same id
 * and Sale, so any row reaches its whole document.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.basket.bean.BasketItem;
import com.belmero.czb.hd.common.bean.DocumentRecord;
import com.belmero.czb.hd.common.bean.MultiTypeItem;
import com.belmero.czb.hd.common.bean.PaymentRecord;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.enums.BillType;
import com.belmero.czb.hd.enums.ProductUnitType;
import com.belmero.czb.hd.mvp.view.DataListener;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.sale.bean.SaleDetailInfo;
import com.belmero.czb.hd.sale.bean.SaleSzItem;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.util.AppHelper;
import com.belmero.czb.hd.util.DateUtils;
import com.belmero.czb.hd.util.DecimalUtils;
import com.belmero.czb.hd.util.NullableValues;

import java.util.List;

public class VipSaleListPresenter extends ViewPresenter<DataListener>{

    int count=0;

    public VipSaleListPresenter(DataListener view, BaseActivity activity) {
        super(view,activity);
    }



    /**
     * Requests one page of a vip's sales, ten per page in descending order, and passes the silent
     * and loadMore flags on to SalesPageCallback.
     */
    public void loadSales(String st, String et, String pt, String state, String type, String vipId, boolean silent,boolean loadMore) {
        // Header names and values are paired by index. The items header asks for product, basket,
        // sz and pay data, and the stat header is "1" for a first page and "0" when loading more.
        ApiClient client = ApiClient.createWithHeaders(ParamMapBuilder.zipToMap(new String[]{"Lcyg-Request-Items","Lcyg-Query-Stat"},
                new String[]{"product,basket,sz,pay",loadMore?"0":"1"}));
        // Parameter names and values are matched by position, so both arrays must keep the same
        // length and order. DateUtils turns st and et into range bounds, and pt is sent only when
        // loading more; a first page passes null for it.
        client.getWithParams("https://backend.example/api/tenant/sales",
                new String[]{"pageSize","sortType","vipId","state","documentType","st","et","pt"},
                new String[]{"10","desc",vipId,state,type,DateUtils.startTime(st),DateUtils.endTime(et,true),loadMore?pt:null})
                .subscribe(new SalesPageCallback(this,activity,silent,loadMore));
    }

    /**
     * Replaces the content rather than appending to it: items is cleared, rebuilt from list with
     * header numbering starting at 1, and the same list instance is handed to the view.
     */
    public void populateItems(List<MultiTypeItem> items, List<Sale> list) {
        items.clear();
        appendSaleItems(items,list,0);
        getView().onDataLoaded(items);
    }


    // item type 2 is a document row, 3 is one of its detail rows
    final void appendSaleItems(List<MultiTypeItem> items, List<Sale> list, int position)
    {
        // Header rows are numbered on from position across all sales, so position 10 makes the
        // first sale row 11 and the next one 12.
        for(Sale sale: list){
            // A type not named in any case below still gets a header row with the shared fields,
            // but no money, count or detail rows.
            BillType billType = BillType.of(sale.getDocumentType());
            DocumentRecord d1 = new DocumentRecord();
            d1.setId(sale.getId());d1.setSale(sale); d1.setPosition(++position);
            d1.setDocType(billType); d1.setCreatedTime(sale.getCreatedTime());
            d1.setRecordedTime(sale.getRecordedTime());
            d1.setDocCode(sale.getSaleCode()); d1.setDzName(sale.getVipName()); d1.setPayMode(sale.getPayModes());
            // The header is added before its details, so each sale's type 3 rows directly follow
            // its type 2 row.
            items.add(new MultiTypeItem(2,d1));
            // Detail numbering restarts at 1 for each sale. In the XS group, product, basket and
            // sz rows share this counter, so two products, one basket and one sz item are numbered
            // 1 to 4.
            int position2=0;
            switch (billType){
                // XS, XT and their FJ forms take total sale money and total real money for the
                // header. They list product rows, rows for baskets without a product id, and sz
                // rows.
                case XS:
                case XT:
                case XSFJ:
                case XTFJ:
                    d1.setDzMoney(DecimalUtils.formatNumber(sale.getTotalSaleMoney()));
                    d1.setRealMoney(DecimalUtils.formatNumber(sale.getTotalRealMoney()));
                    d1.setMlMoney(NullableValues.doubleToStringOrEmpty(sale.getMlMoney()));
                    // The packed and unpacked total weights are added so the header shows a single
                    // figure.
                    double weight = DecimalUtils.add2(sale.getTotalWeight(), sale.getUnpackTotalWeight());
                    String text = "";
                    boolean pieceFlag = false;
                    // Count text is built in three parts. With totalCount 3, unpackTotalCount 2
                    // and a nonzero weight, it reads the formatted 3, then "(" plus the formatted
                    // 2 plus ")件", then the weight and unit. A zero or null totalCount drops the
                    // leading count, and "件" alone follows when only totalCount is nonzero.
                    if (NullableValues.getDoubleOrDefault(sale.getTotalCount(),0d)!=0){
                        text += DecimalUtils.formatPlain(sale.getTotalCount());
                        pieceFlag = true;
                    }
                    if (NullableValues.getDoubleOrDefault(sale.getUnpackTotalCount(),0d)!=0){
                        text += "(" + DecimalUtils.formatPlain(sale.getUnpackTotalCount()) + ")" + "件";
                    }else if (pieceFlag){
                        text += "件";
                    }
                    // A zero combined weight adds nothing, so a sale whose totals are all zero
                    // gets an empty count.
                    if(weight!=0){
                        text += DecimalUtils.formatPlain(weight) + AppHelper.getWeightUnit();
                    }

                    d1.setDzCount(text.trim());
                    
                    List<SaleDetailInfo> productList = sale.getProductList();
                    if (productList!=null&&!productList.isEmpty()){
                        position2=0;
                        for(SaleDetailInfo pd: productList){
                            DocumentRecord dr = new DocumentRecord();
                            dr.setId(sale.getId());
                            dr.setSale(sale);
                            dr.setSaleProduct(pd);
                            dr.setPosition(++position2);
                            dr.setDzName(pd.getProductName()); dr.setUnpackFlag(pd.getUnpackFlag());
                            // A null unpack flag reads as false, so such a line shows its piece
                            // and weight through formatPieceWeight.
                            if(!NullableValues.getBooleanOrDefault(pd.getUnpackFlag(),false)){
                                dr.setDzCount(AppHelper.formatPieceWeight(pd.getProductCount(),pd.getProductWeight()).trim());
                            }else{
                                // Unpacked lines show unpackCount followed by "件" for PACKAGE or
                                // by the weight unit for WEIGHT. Any other mode leaves the count
                                // unset.
                                ProductUnitType pu = ProductUnitType.of(pd.getUnpackMode());
                                if(pu== ProductUnitType.PACKAGE){
                                    dr.setDzCount(DecimalUtils.formatPlain(pd.getUnpackCount())+"件");
                                }else if(pu==ProductUnitType.WEIGHT){
                                    dr.setDzCount(DecimalUtils.formatPlain(pd.getUnpackCount()) + AppHelper.getWeightUnit());
                                }
                            }
                            dr.setDzPrice(DecimalUtils.formatNumber(pd.getProductPrice()));
                            dr.setDzMoney(DecimalUtils.formatNumber(pd.getRealMoney()));
                            // Line money and real money both come from the line's realMoney.
                            dr.setRealMoney(DecimalUtils.formatNumber(pd.getRealMoney()));
                            String desc = "";
                            // The description joins up to three segments, and the trailing spaces
                            // are removed by trim at the end. The peel segment appears when either
                            // peel flag is true, and it opens with the sum of the product weight
                            // and both peel weights.
                            if(NullableValues.getBooleanOrDefault(pd.getPeelFlag(),false)
                                    ||NullableValues.getBooleanOrDefault(pd.getPeelFlag2(),false)){
                                desc += "毛重:" + DecimalUtils.sumText(new Double[]{pd.getProductWeight(),pd.getPeelWeight(),pd.getPeelWeight2()});
                                if(NullableValues.getBooleanOrDefault(pd.getPeelFlag(),false)){
                                    desc += "  皮重:"+ DecimalUtils.formatPlain(pd.getPeelCount()) + "×"
                                            + DecimalUtils.formatPlain(pd.getUnitPeelWeight())
                                            +"=" + DecimalUtils.formatPlain(pd.getPeelWeight());
                                }
                                if(NullableValues.getBooleanOrDefault(pd.getPeelFlag2(),false)){
                                    desc += "  二皮" + ":" + DecimalUtils.formatPlain(pd.getPeelWeight2());
                                }
                                desc +="  ";
                            }
                            // The basket segment reads count × unit price = the value from
                            // productFixed2String on those two numbers.
                            if(NullableValues.getBooleanOrDefault(pd.getBasketFlag(),false)){
                                desc += pd.getBasketTypeName() +": "
                                        + DecimalUtils.formatPlain(pd.getBasketCount()) + "×"
                                        + DecimalUtils.formatNumber(pd.getUnitBasketPrice())
                                        +"=" + DecimalUtils.productFixed2String(pd.getBasketCount(),pd.getUnitBasketPrice())+"  ";
                            }
                            // The extra fee segment has the same count × price = total shape and
                            // is labelled with AppHelper.getExtraFee().
                            if(NullableValues.getBooleanOrDefault(pd.getExtraFlag(),false)){
                                desc += AppHelper.getExtraFee() +": "
                                        +DecimalUtils.formatPlain(pd.getExtraCount()) + "×"
                                        + DecimalUtils.formatNumber(pd.getExtraPrice())
                                        +"=" + DecimalUtils.productFixed2String(pd.getExtraCount(),pd.getExtraPrice());
                            }
                            dr.setDesc(desc.trim());
                            items.add(new MultiTypeItem(3, dr));
                        }
                    }
                    List<BasketItem> basketItemList = sale.getBasketItemList();
                    if(basketItemList!=null&&!basketItemList.isEmpty()){
                        for(BasketItem item: basketItemList){
                            // Baskets with a product id are skipped, so only those without one get
                            // a row of their own here.
                            if (item.getProductId()!=null) continue;
                            DocumentRecord dr = new DocumentRecord();
                            dr.setId(sale.getId());
                            dr.setSale(sale);
                            dr.setPosition(++position2);
                            dr.setDzName(item.getBasketTypeName()); dr.setDzCount(DecimalUtils.formatPlain(item.getBasketCount()));
                            dr.setDzPrice(DecimalUtils.formatNumber(item.getUnitBasketPrice()));
                            dr.setDzMoney(DecimalUtils.formatNumber(item.getBasketMoney()));
                            dr.setRealMoney(DecimalUtils.formatNumber(item.getBasketMoney()));
                            items.add(new MultiTypeItem(3, dr));
                        }
                    }
                    // Each sz item adds a row with only a name and money; its count and price stay
                    // unset.
                    List<SaleSzItem> szList = sale.getSzList();
                    if(szList!=null&&!szList.isEmpty()){
                        for(SaleSzItem item: szList){
                            DocumentRecord dr = new DocumentRecord();
                            dr.setId(sale.getId());
                            dr.setSale(sale);
                            dr.setPosition(++position2);
                            dr.setDzName(item.getSzTypeName());
                            dr.setDzMoney(DecimalUtils.formatNumber(item.getSzMoney()));
                            dr.setRealMoney(DecimalUtils.formatNumber(item.getSzMoney()));
                            items.add(new MultiTypeItem(3, dr));
                        }
                    }
                    break;
                // SY, TY and their FJ forms show the plain totalCount and realMoney on the header.
                // Every basket item becomes a detail row, with no product id filter as in the XS
                // group.
                case SY:
                case TY:
                case SYFJ:
                case TYFJ:
                    d1.setDzCount(DecimalUtils.formatPlain(sale.getTotalCount()));d1.setDzMoney(DecimalUtils.formatNumber(sale.getRealMoney()));
                    d1.setRealMoney(DecimalUtils.formatNumber(sale.getRealMoney()));d1.setMlMoney(NullableValues.doubleToStringOrEmpty(sale.getMlMoney()));
                    List<BasketItem> basketItemList2 = sale.getBasketItemList();
                    if (basketItemList2!=null&&!basketItemList2.isEmpty()){
                        for(BasketItem item: basketItemList2){
                            DocumentRecord dr = new DocumentRecord();
                            dr.setId(sale.getId());dr.setSale(sale);
                            dr.setPosition(++position2);
                            dr.setDzName(item.getBasketTypeName());dr.setDzCount(DecimalUtils.formatPlain(item.getBasketCount()));
                            dr.setDzPrice(DecimalUtils.formatNumber(item.getUnitBasketPrice()));dr.setDzMoney(DecimalUtils.formatNumber(item.getBasketMoney()));
                            dr.setRealMoney(DecimalUtils.formatNumber(item.getBasketMoney()));
                            items.add(new MultiTypeItem(3, dr));
                        }
                    }
                    break;
                case HYQK:
                case HYQKFJ:
                    d1.setDzMoney(DecimalUtils.formatNumber(sale.getRealMoney()));d1.setRealMoney(DecimalUtils.formatNumber(sale.getRealMoney()));
                    d1.setMlMoney(NullableValues.doubleToStringOrEmpty(sale.getMlMoney()));
                    // HYQK and HYQKFJ list one row per payment, each named with the HYQK
                    // description and showing that payment's money.
                    List<PaymentRecord> payList = sale.getPayList();
                    if(payList!=null&&!payList.isEmpty()){
                        for(PaymentRecord item: payList){
                            DocumentRecord dr = new DocumentRecord();
                            dr.setId(sale.getId());
                            dr.setSale(sale);
                            dr.setPosition(++position2);
                            dr.setDzName(BillType.HYQK.getDescribe());dr.setDzMoney(DecimalUtils.formatNumber(item.getMoney()));
                            dr.setRealMoney(DecimalUtils.formatNumber(item.getMoney()));
                            items.add(new MultiTypeItem(3, dr));
                        }
                    }
                    break;
            }

        }
    }
}
