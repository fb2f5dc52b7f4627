/*
 * Loads pages of members for the member view through several entry points that all call the same
 * endpoint and the same reply handler, VipPageCallback, passing silent and query along. The short
 * overloads fill in defaults and delegate to the full loadVips. loadVipsPaged pages by index and
 * sorts by account balance.
 */
package com.belmero.czb.hd.presenter4;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.vip.view.VipDeleteView;

public class VipListRequest extends ViewPresenter<VipDeleteView> {

    public VipListRequest(VipDeleteView vipView, BaseActivity activity) {
        super(vipView, activity);
    }

    /**
     * Defaults are enabled members, an empty keyword and withDefault 0.
     */
    public void loadVips(Integer px, boolean silent, boolean query) {
        this.loadVips(px,true, "", 0, silent, query);
    }

    /**
     * Same as the full form, with withDefault fixed at 1.
     */
    public void loadVips(Integer px, boolean enableFlag, String keyword, boolean silent, boolean query) {
        this.loadVips(px,enableFlag, keyword, 1, silent, query);
    }

    public void loadVips(Integer px, boolean enableFlag, String keyword, int withDefault, boolean silent, boolean query) {
        // px is sent only when query is true, and it must then be non-null because toString is
        // called on it. The header is "0" for query and "1" otherwise.
        ApiClient.createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Query-Stat", query ? "0" : "1"))
            .getWithParams("https://api.shop.example/api/tenant/vips", new String[]{
                    "pageSize","px","kw","enableFlag","withDefault"
            }, new String[]{
                    "10",!query ? null : px.toString(),keyword,String.valueOf(enableFlag),String.valueOf(withDefault)
            }).subscribe(new VipPageCallback(this, activity, silent, query));
    }

    public void loadVipsPaged(int pi, boolean enableFlag, String kw, String st, int withDefault, boolean silent, boolean query) {
        ApiClient.createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Query-Stat", query ? "0" : "1"))
                .getWithParams("https://api.shop.example/api/tenant/vips", new String[]{
                    "pageSize","pageIndex","kw","sortType","sortField","enableFlag","withDefault"
                }, new String[]{
                    "10",String.valueOf(pi),kw,st,"accountBalance",String.valueOf(enableFlag),String.valueOf(withDefault)
                }).subscribe(new VipPageCallback(this, activity, silent, query));
    }

}
