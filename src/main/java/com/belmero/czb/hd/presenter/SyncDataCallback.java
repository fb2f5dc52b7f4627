/*
 * Applies one reply from the tenant sync endpoint to the local stores and announces the changes on
 * EventBus. A reply whose data holds key "f" is not merged: on a first sync it starts a new full
 * sync, otherwise it posts a clear-data event with the "k" value. Otherwise each known section is
 * saved or removed record by record according to delFlag, in a fixed order. Then lastSyncTime is
 * stored from the server time and closing events are posted. firstSync and syncAgain decide
 * whether loading is shown and which closing events go out.
 */
package com.belmero.czb.hd.presenter;

import android.text.TextUtils;

import com.belmero.czb.hd.basket.bean.BasketType;
import com.belmero.czb.hd.cache.BasketTypeDao;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.SystemParam;
import com.belmero.czb.hd.common.bean.TenantConfig;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.core.base.ApiResponse;
import com.belmero.czb.hd.dg.bean.Dg;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.product.dao.ProductDao;
import com.belmero.czb.hd.product.dao.ProductPackageDao;
import com.belmero.czb.hd.product.dao.ProductTypeDao;
import com.belmero.czb.hd.data.dao.DgDao;
import com.belmero.czb.hd.vip.dao.VipDao;
import com.belmero.czb.hd.notice.dao.NoticeOrderDao;
import com.belmero.czb.hd.order.bean.NoticeOrder;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.bean.ProductPackage;
import com.belmero.czb.hd.product.bean.ProductType;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.config.SystemParamDao;
import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.config.TenantInfoDao;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.manager.SupplierDao;
import com.belmero.czb.hd.network.ApiException;
import com.belmero.czb.hd.network.HttpObserver;
import com.belmero.czb.hd.util.JsonUtils;
import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.util.SpUtils;
import com.belmero.czb.hd.util.TenantRefresher;
import com.belmero.czb.hd.sz.bean.SzType;
import com.belmero.czb.hd.sztype.cache.SzTypeDao;
import com.belmero.czb.hd.vip.bean.Vip;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class SyncDataCallback extends HttpObserver {
    final SyncDataPresenter presenter;
    /**
     * True for a full sync. It shows loading, passes the first-sync flag to employee saves, stores
     * the tenant user name and ends with EVENT_FIRST_SYNC_DATA instead of EVENT_LAST_SYNC_SUCCESS.
     */
    final boolean firstSync;
    /**
     * True for a repeated pull. It shows loading and suppresses the notice-order refresh event. At
     * the end it adds EVENT_DOC_AGAIN_SYNC only when firstSync is false.
     */
    final boolean syncAgain;
    SyncDataCallback(SyncDataPresenter presenter, boolean firstSync, boolean syncAgain) {
        this.presenter = presenter;
        this.firstSync = firstSync;
        this.syncAgain = syncAgain;
    }

    @Override
    protected void onRequestStart(io.reactivex.disposables.Disposable disposable) {
        // A plain incremental sync, with both flags false, shows no indicator, and its errors are
        // silent as well.
        if (firstSync || syncAgain)
            presenter.getView().showLoading();
    }

    @Override
    protected void onBizSuccess(ApiResponse response) {
        // If the data does not parse to an object, nothing is merged. Stores and lastSyncTime are
        // left as they are, but loading is hidden and the closing events are posted.
        com.alibaba.fastjson.JSONObject data = JsonUtils.toJsonObject(response.getData());
        if (data == null) {
            if (firstSync) {
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_FIRST_SYNC_DATA));
                presenter.getView().hideLoading();
            } else {
                if (syncAgain) {
                    presenter.getView().hideLoading();
                    EventBus.getDefault().post(BusEvent.EVENT_DOC_AGAIN_SYNC);
                }
                EventBus.getDefault().post(BusEvent.EVENT_LAST_SYNC_SUCCESS);
            }
            return;
        }

        // Key "f" stops the merge before any store is touched. On a first sync, loading is hidden
        // and syncData(true) starts over with a fresh callback that has firstSync true and
        // syncAgain false; that callback shows loading again.
        if (firstSync) {
            if (data.containsKey("f")) {
                presenter.getView().hideLoading();
                presenter.syncData(true);
                return;
            }
        } else {
            // On any other sync, the same key posts EVENT_SYNC_CLEAR_DATA carrying the "k" string.
            // lastSyncTime is not advanced and no closing event is posted.
            if (data.containsKey("f")) {
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SYNC_CLEAR_DATA, JsonUtils.getStringValue(data, "k"))); //清理数据
                return;
            }
        }

        // Set only by a non-empty Product, Vip or Supplier list, or by any TenantInfo. It decides
        // whether the sticky EVENT_GUIDE_SYNC is posted at the end.
        boolean dataChanged = false;

        //员工
        if (data.containsKey("Employee")) {
            // Every list section follows this pattern: parse the list, save records whose delFlag
            // is false, remove the others, then post the section's event only if the list was
            // non-empty. An empty list changes nothing and posts nothing.
            List<Employee> employees = JsonUtils.toList(data.get("Employee"), Employee.class);
            for (Employee e : employees) {
                if (!e.getDelFlag()) {
                    // Employees are the only records whose save also receives firstSync.
                    EmployeeDao.getInstance().save(e, firstSync);
                } else {
                    EmployeeDao.getInstance().remove(e);
                }
            }
            if (employees.size() != 0)
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SYNC_EMPLOYEE, employees));
        }

        if (data.containsKey("Dg")) {
            List<Dg> dgs = JsonUtils.toList(data.get("Dg"), Dg.class);
            for (Dg dg : dgs) {
                if (!dg.getDelFlag()) {
                    DgDao.getInstance().save(dg);
                } else {
                    DgDao.getInstance().remove(dg);
                }
            }
            if (dgs.size() != 0)
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SYNC_DG, dgs));
        }

        //商品类型
        if (data.containsKey("ProductType")) {
            List<ProductType> types = JsonUtils.toList(data.get("ProductType"), ProductType.class);
            for (ProductType type : types) {
                if (!type.getDelFlag()) {
                    // Types and packages are stored before products because the product loop below
                    // looks them up by id to fill its relations; reversing the order would link
                    // products to stale or absent rows.
                    ProductTypeDao.create().upsertKeepingInnerId(type);
                } else {
                    ProductTypeDao.create().remove(type);
                }
            }
            if (types.size() != 0)
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SYNC_PRODUCT_TYPE));
        }

        //商品包装类型
        if (data.containsKey("ProductPackage")) {
            List<ProductPackage> packages = JsonUtils.toList(data.get("ProductPackage"), ProductPackage.class);
            for (ProductPackage pack : packages) {
                if (!pack.getDelFlag()) {
                    ProductPackageDao.create().upsertKeepingInnerId(pack);
                } else {
                    ProductPackageDao.create().remove(pack);
                }
            }
            if (packages.size() != 0)
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SYNC_PRODUCT_PACKAGE));
        }

        //商品
        if (data.containsKey("Product")) {
            List<Product> products = JsonUtils.toList(data.get("Product"), Product.class);
            for (Product product : products) {
                if (!product.getDelFlag()) {
                    // A missing supply price counts as 0.0 and is kept. Only a negative price is
                    // cleared to null before saving; for example -1.5 becomes null, while null and
                    // 2.0 stay as they are.
                    double price = NullableValues.getDoubleOrDefault(product.getLastSupplyPrice(), 0.0);
                    if (price < 0) {
                        product.setLastSupplyPrice(null);
                    }

                    //设置关系字段
                    if (!TextUtils.isEmpty(product.getProductPackageId()))
                        product.productPackageToOne.setTarget(ProductPackageDao.create().findById(product.getProductPackageId()));
                    // The type relation is set from productTypeId without an emptiness check,
                    // unlike the package relation above, which is set only for a non-empty id.
                    product.productTypeToOne.setTarget(ProductTypeDao.create().findById(product.getProductTypeId()));

                    ProductDao.create().upsertKeepingPrice(product);
                } else {
                    ProductDao.create().remove(product);
                }
            }
            // Products, vips and suppliers also mark dataChanged.
            if (products.size() != 0) {
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SYNC_PRODUCT));
                dataChanged = true;
            }
        }

        //会员
        if (data.containsKey("Vip")) {
            List<Vip> vips = JsonUtils.toList(data.get("Vip"), Vip.class);
            for (Vip v : vips) {
                if (!v.getDelFlag()) {
                    VipDao.create().save(v);
                } else {
                    VipDao.create().delete(v);
                }
            }
            if (vips.size() != 0) {
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SYNC_VIP, vips));
                dataChanged = true;
            }
        }

        //供应商
        if (data.containsKey("Supplier")) {
            List<Supplier> suppliers = JsonUtils.toList(data.get("Supplier"), Supplier.class);
            for (Supplier s : suppliers) {
                if (!s.getDelFlag()) {
                    SupplierDao.create().save(s);
                } else {
                    SupplierDao.create().delete(s);
                }
            }
            if (suppliers.size() != 0) {
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SYNC_SUPPLIER, suppliers));
                dataChanged = true;
            }
        }

        if (data.containsKey("SzType")) {
            List<SzType> szTypes = JsonUtils.toList(data.get("SzType"), SzType.class);
            for (SzType type : szTypes) {
                if (!type.getDelFlag()) {
                    SzTypeDao.getInstance().save(type);
                } else {
                    SzTypeDao.getInstance().delete(type);
                }
            }
            if (szTypes.size() != 0)
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SYNC_SZ_TYPE));
        }

        //筐子类型
        if (data.containsKey("BasketType")) {
            List<BasketType> basketTypes = JsonUtils.toList(data.get("BasketType"), BasketType.class);
            for (BasketType i : basketTypes) {
                if (!i.getDelFlag()) {
                    BasketTypeDao.getInstance().save(i);
                } else {
                    BasketTypeDao.getInstance().remove(i);
                }
            }
            if (basketTypes.size() != 0)
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SYNC_BASKET_TYPE));
        }

        //系统参数
        if (data.containsKey("SystemParam")) {
            // System params are saved but post no event and leave dataChanged unset. They come
            // before TenantInfo, whose first sync connects MQTT with the stored mqtt_url.
            Map<String, String> map = JsonUtils.toMap(data.getJSONObject("SystemParam"));
            for (Map.Entry<String, String> entry : map.entrySet()) {
                SystemParam param = new SystemParam();
                param.setKey(entry.getKey());
                param.setValue(entry.getValue());
                SystemParamDao.getInstance().saveParam(param);
            }
        }

        //TenantInfo
        if (data.containsKey("TenantInfo")) {
            // TenantInfo is a single object, not a list, and has no delFlag handling. It is saved,
            // and its event posted, whenever the key is present.
            TenantInfo tenantInfo = JsonUtils.fromObject(data.get("TenantInfo"), TenantInfo.class);
            TenantInfoDao.getInstance().saveInfo(tenantInfo);
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SYNC_TENANT_INFO));

            //首次同步的话，更新下用户名
            if (firstSync) {
                // Only on a first sync: the tenant's username is stored under "userName" and
                // TenantRefresher is called with the presenter's activity.
                SpUtils.put("userName", tenantInfo.getUsername());
                TenantRefresher.refresh(presenter.activity);
            }
            dataChanged = true;
        }

        //租户参数配置
        if (data.containsKey("TenantConfig")) {
            // Configs are collected as they are saved, so the event carries the same objects that
            // were stored. An empty map saves nothing and posts no event.
            List<TenantConfig> configs = new ArrayList<>();
            Map<String, String> map = JsonUtils.toMap(data.getJSONObject("TenantConfig"));
            for (Map.Entry<String, String> entry : map.entrySet()) {
                TenantConfig config = new TenantConfig();
                config.setKey(entry.getKey());
                config.setVal(entry.getValue());
                TenantConfigDao.getInstance().saveConfig(config);
                configs.add(config);
            }

            if (!map.isEmpty())
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SYNC_TENANT_CONFIG, configs));
        }

        // Counts orders whose save reports a new record. The sound event is posted once per reply
        // when the count is above zero, not once per order.
        int newNoticeOrderCount = 0;
        //通知单
        if (data.containsKey("NoticeOrder")) {
            List<NoticeOrder> orders = JsonUtils.toList(data.get("NoticeOrder"), NoticeOrder.class);
            for (NoticeOrder o : orders) {
                // Each order is attached first. Then its vip target is set when vipId is non-empty
                // and its product list is added to the detail relation, all before save.
                NoticeOrderDao.getInstance().attach(o);

                if (!TextUtils.isEmpty(o.getVipId())) {
                    o.vipToOne.setTarget(VipDao.create().findById(o.getVipId()));
                }
                o.noticeOrderDetailToMany.addAll(o.getProductList());

                //是否新增
                if (NoticeOrderDao.getInstance().save(o))
                    newNoticeOrderCount++;
            }
            if (newNoticeOrderCount > 0)
                EventBus.getDefault().post(BusEvent.EVENT_PLAY_NOTICE_ORDER_SOUND);

            //拉取出来的订单不为空且不是再次拉取时，通知刷新页面
            if (!orders.isEmpty() && !syncAgain)
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SYNC_NOTICE_ORDER));
        }

        // Written only after every section has been applied, and taken from the server's time
        // rather than the device clock. The next incremental request starts from this value.
        SpUtils.put("lastSyncTime", response.getSysTime());

        // Posted sticky, so under EventBus rules a subscriber that registers later still receives
        // it.
        if (dataChanged)
            EventBus.getDefault().postSticky(BusEvent.EVENT_GUIDE_SYNC);

        // First sync: post EVENT_FIRST_SYNC_DATA, then hide loading. Other syncs always post
        // EVENT_LAST_SYNC_SUCCESS, preceded by hiding loading and EVENT_DOC_AGAIN_SYNC when
        // syncAgain is set.
        if (firstSync) {
            EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_FIRST_SYNC_DATA));
            presenter.getView().hideLoading();
        } else {
            if (syncAgain) {
                presenter.getView().hideLoading(); //再次拉取时隐藏进度条
                //再次拉取时通知数据获取成功
                EventBus.getDefault().post(BusEvent.EVENT_DOC_AGAIN_SYNC);
            }

            EventBus.getDefault().post(BusEvent.EVENT_LAST_SYNC_SUCCESS); //同步成功
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        // Errors are shown only when loading was shown, so a background incremental sync fails
        // quietly and keeps its old lastSyncTime.
        if (firstSync || syncAgain) {
            presenter.getView().showToastMessage(e.getMsg());
            presenter.getView().hideLoading();
        }
    }

    @Override
    protected void onBizError(ApiResponse response) {
        // Business errors follow the same rule as transport errors.
        if (firstSync || syncAgain) {
            presenter.getView().showToastMessage(response.getMessage());
            presenter.getView().hideLoading();
        }
    }
}
