package com.belmero.czb.hd.dgmanage;

import io.reactivex.disposables.Disposable;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.core.base.BaseActivity;
import com.belmero.czb.hd.data.dao.DgDao;
import com.belmero.czb.hd.dg.bean.Dg;
import com.belmero.czb.hd.enums.ChangeType;

import java.util.Map;

/**
 * Result of one DgOperatePresenter request. With no type it is a load, and the parsed guide (null
 * when the data is empty) goes to showDg. Otherwise the local guide store follows the change
 * before showDgDetail is told.
 */
class DgOperateCallback extends HttpObserver {
    final DgOperatePresenter presenter;
    final Dg dg;
    final ChangeType type;

    DgOperateCallback(DgOperatePresenter presenter, BaseActivity activity, Dg dg, ChangeType type) {
        super(activity);
        this.presenter = presenter;
        this.dg = dg;
        this.type = type;
    }

    @Override
    protected void onRequestStart(Disposable d) {
        presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse res) {
        presenter.getView().hideLoading();
        if (type == null) {
            Dg loaded = res.getData() == null ? null : JsonUtils.fromObject(res.getData(), Dg.class);
            presenter.getView().showDg(loaded);
            if (loaded != null) {
                DgDao.getInstance().save(loaded);
            }
            return;
        }
        if (type == ChangeType.DELETE) {
            DgDao.getInstance().remove(dg);
        } else {
            // The answer is the saved guide, or for a new one possibly just its id.
            Object data = res.getData();
            if (data instanceof Map) {
                Object id = ((Map<?, ?>) data).get("id");
                if (id != null) dg.setId(String.valueOf(id));
            } else if (data != null && type == ChangeType.CREATE) {
                dg.setId(String.valueOf(data));
            }
            DgDao.getInstance().save(dg);
        }
        presenter.getView().showDgDetail(dg, type);
    }

    @Override
    protected void onApiError(ApiException ex) {
        presenter.getView().hideLoading();
        presenter.getView().showAlert(ex.getMsg());
    }

    @Override
    protected void onBizError(ApiResponse res) {
        presenter.getView().hideLoading();
        presenter.getView().onBizError(res);
    }
}
