/*
 * Fetches a page of tenant WeChat users for a DgWeChatView and hands the response to
 * WechatListCallback.
 */
package com.belmero.czb.hd.dgmanage;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.callback.DgWeChatView;

public class WechatRepository extends ViewPresenter<DgWeChatView> {

    public WechatRepository(DgWeChatView view, BaseActivity context) {
        super(view, context);
    }

    /**
     * The page size is fixed at 10, and "searchDg" is always "1". page and enable are sent as
     * text, so page 3 with enable false sends "3" and "false". The "Lcyg-Request-Items" header is
     * "dg".
     */
    public void loadWechats(int page, boolean enable, String kw, boolean silent, boolean append) {
        ApiClient
                .createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Request-Items", "dg"))
                .getWithParams("https://api.example/api/tenant-wechat", new String[]{"pageSize", "pageIndex", "kw", "enableFlag", "searchDg"},
                        new String[]{"10", page + "", kw, enable + "", "1"})
                .subscribe(new WechatListCallback(this, activity, silent, append));
    }
}
