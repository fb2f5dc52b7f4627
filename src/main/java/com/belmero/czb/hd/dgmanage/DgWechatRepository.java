/*
 * Issues the dg-to-WeChat link requests for a WeChatBindView: a paged list load, plus create,
 * update and delete of a link. Each request goes through ApiClient and is consumed by its own
 * HttpObserver subclass in this package. The repository keeps no state beyond the view and
 * activity inherited from ViewPresenter, which every callback reaches through getView(). Calls
 * return at once, and results reach the screen only through the view.
 */
package com.belmero.czb.hd.dgmanage;

import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.callback.WeChatBindView;
import com.belmero.czb.hd.order.bean.WeChatUser;

public class DgWechatRepository extends ViewPresenter<WeChatBindView> {

    public DgWechatRepository(WeChatBindView view, BaseActivity context) {
        super(view, context);
    }

    /**
     * The "Lcyg-Query-Count" header is "1" only for the first page: pageIndex 1 sends "1" and
     * pageIndex 3 sends "0". The page size is fixed at 10.
     */
    public void loadOrders(int pageIndex, String kw, boolean silent) {
        ApiClient
                .createWithHeaders(ParamMapBuilder.zipToMap(new String[]{"Lcyg-Request-Items", "Lcyg-Query-Count"},
                        new String[]{"wechat", pageIndex == 1 ? "1" : "0"}))
                .getWithParams("https://api.example/api/tenant/dgs", new String[]{"pageSize", "pageIndex", "keyword"},
                        new String[]{"10", pageIndex + "", kw})
                .subscribe(new OrderListCallback(this, activity, silent, pageIndex));
    }

    /**
     * Sends the existing link id from getDgWechatId as "id" and the user's getId as "dgId", so the
     * user is expected to hold a link id from an earlier bind or list load.
     */
    public void updateWechat(WeChatUser wechat) {
        ApiClient
                .createDefault()
                .patchForm("https://api.example/api/tenant/r-dg-wechats/",
                        new String[]{"id", "dgId", "wechatId"},
                        new String[]{wechat.getDgWechatId(), wechat.getId(), wechat.getWechatId()})
                .subscribe(new UpdateWechatCallback(this, activity, wechat));
    }

    public void bindWechat(WeChatUser wechat) {
        ApiClient.createDefault()
                .postForm("https://api.example/api/tenant/r-dg-wechats/",
                        new String[]{"wechatId", "dgId"},
                        new String[]{wechat.getWechatId(), wechat.getId()})
                .subscribe(new BindWechatCallback(this, activity, wechat));
    }

    /**
     * The link id is sent twice, once appended to the path and once in the form body as "id".
     */
    public void unbindWechat(String id, String dGid) {
        ApiClient.createDefault()
                .deleteForm("https://api.example/api/tenant/r-dg-wechats/" + id, new String[]{"id", "dgId"}, new String[]{id, dGid})
                .subscribe(new UnbindWechatCallback(this, activity));
    }
}
