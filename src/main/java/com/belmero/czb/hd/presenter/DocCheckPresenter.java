/*
 * Asks the server to check documents of a given type and ids against an order state, with the
 * reply handled by DocCheckCallback.
 */
package com.belmero.czb.hd.presenter;

import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.core.base.ViewPresenter;
import com.belmero.czb.hd.enums.OrderState;
import com.belmero.czb.hd.view.LoadingView;
import com.belmero.czb.hd.network.ApiClient;

import java.text.MessageFormat;

public class DocCheckPresenter extends ViewPresenter<LoadingView> {

    public DocCheckPresenter(LoadingView combineCheckView, BaseActivity activity) {
        super(combineCheckView, activity);
    }

    public void checkDocs(String type, String ids, OrderState state) {
        // MessageFormat puts type into {0}, ids into {1} and state.code() into {2} of the path.
        // ids is inserted as given, with no encoding.
        ApiClient.createDefault().get(MessageFormat.format("https://server.example/api/tenant/docs/{0}/{1}/check/{2}", type, ids, state.code())).subscribe(new DocCheckCallback(this, activity));
    }
}
