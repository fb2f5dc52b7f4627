package com.belmero.czb.hd.dgmanage;

import com.belmero.czb.hd.callback.DgSelectView;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.network.ApiClient;
import com.belmero.czb.hd.network.ParamMapBuilder;

/**
 * Pages through the shop's guides (导购) for the guide list and the guide picker.
 */
public class DgListPresenter extends ViewPresenter<DgSelectView> {

    public DgListPresenter(DgSelectView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * Page size is fixed at 10. enable picks the enabled or the disabled guides and goes as "true"
     * or "false"; kw filters by code, name or phone. Silent and append only decide how
     * DgListCallback shows the result.
     */
    public void loadData(int pageIndex, boolean enable, String kw, boolean silent, boolean append) {
        ApiClient
                .createWithHeaders(ParamMapBuilder.singleMap("Lcyg-Query-Count", append ? "0" : "1"))
                .getWithParams("https://api.example/api/tenant/dgs",
                        new String[]{"pageSize", "pageIndex", "kw", "enableFlag"},
                        new String[]{"10", pageIndex + "", kw, enable + ""})
                .subscribe(new DgListCallback(this, activity, silent, append));
    }
}
