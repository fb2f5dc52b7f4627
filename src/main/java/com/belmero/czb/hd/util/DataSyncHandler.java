/*
 * Applies data-sync messages received over MQTT to the local ObjectBox store and tells the rest of
 * the app about them. dispatch parses a JSON object whose keys name sync types and handles each
 * key in turn. Control keys clear data or open the no-account screen and stop. Count and sale keys
 * post only their first element. Every other key is mapped through SyncType to an entity class and
 * processed under a per-key lock from EntityLockRegistry. Entries are inserted, merged, deleted or
 * rejected, using queryExisting, fillRelations and mergeEntity. Finally the collected list is
 * posted through postEvent, which also logs it.
 */
package com.belmero.czb.hd.util;

import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;

import com.belmero.czb.hd.config.TenantConfigDao;
import com.belmero.czb.hd.enums.BusEvent;
import com.belmero.czb.hd.enums.OptType;
import com.belmero.czb.hd.enums.SyncType;
import com.belmero.czb.hd.common.activity.NoAccountActivity;
import com.belmero.czb.hd.common.bean.EventMessage;
import com.belmero.czb.hd.common.bean.TenantConfig;
import com.belmero.czb.hd.common.bean.TenantInfo;
import com.belmero.czb.hd.core.application.App;
import com.belmero.czb.hd.dg.bean.DgDailyStats;
import com.belmero.czb.hd.notice.dao.NoticeOrderDao;
import com.belmero.czb.hd.notice.dao.NoticeOrderDetailDao;
import com.belmero.czb.hd.order.bean.NoticeOrder;
import com.belmero.czb.hd.order.bean.NoticeOrderDetail;
import com.belmero.czb.hd.order.bean.NoticeOrderStatus;
import com.belmero.czb.hd.product.bean.Product;
import com.belmero.czb.hd.product.dao.ProductPackageDao;
import com.belmero.czb.hd.product.dao.ProductTypeDao;
import com.belmero.czb.hd.sale.bean.Sale;
import com.belmero.czb.hd.supplier.bean.Supplier;
import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.sz.bean.SzType;
import com.belmero.czb.hd.sz.bean.VipSzType;
import com.belmero.czb.hd.sztype.cache.SzTypeDao;
import com.belmero.czb.hd.vip.bean.Vip;
import com.belmero.czb.hd.vip.dao.VipDao;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 数据同步处理器
 * 负责接收和处理来自MQTT的数据同步消息
 */
public class DataSyncHandler {

    /**
     * 分发处理同步数据
     * @param jsonData JSON格式的同步数据
     */
    public static <T> void dispatch(String jsonData) {
        // Each top-level key is handled on its own, in the iteration order of the parsed object,
        // so one message can carry several types.
        JSONObject data = JsonUtils.parseJsonObject(jsonData);

        // 遍历所有同步类型的数据
        for (String key : data.keySet()) {
            // 处理特殊指令
            if (key.equalsIgnoreCase("CLEAR")) {
                // A CLEAR key returns from dispatch at once, so any keys after it in the same
                // message are not processed.
                EventBus.getDefault().post(new EventMessage(BusEvent.EVENT_SYNC_CLEAR_DATA));
                return;
            }

            // NoAccountActivity is started from the application context rather than from an
            // Activity, which is why FLAG_ACTIVITY_NEW_TASK is required; the return again drops
            // any remaining keys.
            if (key.equalsIgnoreCase("DELETE")) {
                Intent intent = new Intent(App.getInstance(), NoAccountActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getInstance().startActivity(intent);
                return;
            }

            // 处理销售数据
            if (key.equalsIgnoreCase("Ph")) {
                // The value is read as an array of Sale, and only the first element is posted.
                // Nothing is stored, and a non-array or empty array posts nothing.
                Object json = JsonUtils.parseJson(data.getString(key));

                if (json instanceof JSONArray) {
                    List<Sale> list = JsonUtils.toJsonList((JSONArray) json, Sale.class);
                    if (!list.isEmpty()) {
                        postEvent(key, list.get(0));
                    }
                }
                continue;
            }

            // 处理数量类数据
            if (key.equalsIgnoreCase("GdCount") || key.equalsIgnoreCase("PhKdCount")) {
                Object json = JsonUtils.parseJson(data.getString(key));

                if (json instanceof JSONArray) {
                    // Both count keys carry an array of numbers, and the first one is posted as a
                    // Long; for example, [12, 30] posts 12.
                    List<Long> codes = JsonUtils.toJsonList((JSONArray) json, Long.class);
                    if (!codes.isEmpty()) {
                        postEvent(key, codes.get(0));
                    }
                }
                continue;
            }

            // 处理DgCount数据
            if (key.equalsIgnoreCase("DgCount")) {
                Object json = JsonUtils.parseJson(data.getString(key));

                if (json instanceof JSONArray) {
                    // Only getCount of the first DgDailyStats element is posted, not the whole
                    // object.
                    List<DgDailyStats> dgDailyStats = JsonUtils.toJsonList((JSONArray) json, DgDailyStats.class);
                    if (!dgDailyStats.isEmpty()) {
                        postEvent(key, dgDailyStats.get(0).getCount());
                    }
                }
                continue;
            }

            // 处理其他同步类型
            Class<T> tClass = resolveClass(key);
            // resolveClass gives null when the key has no SyncType or its class cannot be loaded,
            // and such keys are skipped without any event.
            if (tClass == null) {
                continue;
            }

            // The lock for this key is held across the whole read-modify-write of the box. The
            // finally block releases it even when the continue below or an exception leaves the
            // block early.
            try {
                // 加锁确保数据操作的原子性
                EntityLockRegistry.getLock(key).lock();

                // 获取ObjectBox存储盒
                Box<T> tBoxStore = ObjectBoxManager.getBoxStore().boxFor(tClass);

                // 解析JSON对象
                Object parseJson = JsonUtils.parseJson(data.getString(key));
                // A value that is not an array posts no event, but the continue still runs the
                // finally unlock.
                if (!(parseJson instanceof JSONArray)) {
                    continue;
                }

                JSONArray array = (JSONArray) parseJson;
                // Collects what listeners receive, usually one slot per array entry in input
                // order, with null standing for an entry that was deleted or rejected.
                List<T> postObject = new ArrayList<>(array.size());

                // 处理特殊的VipSzType类型
                if (tClass == VipSzType.class) {
                    // VipSzType is a full replacement: every stored row is removed first, so local
                    // rows missing from the message are gone afterwards.
                    tBoxStore.removeAll();
                    List<VipSzType> vipSzTypes = JsonUtils.toJsonList(array, VipSzType.class);

                    // 关联SzType并更新其默认金额
                    for (VipSzType vipSzType : vipSzTypes) {
                        // For each entry with a szTypeId, the matching SzType takes szMoney as its
                        // default money and is saved before the link is set; entries whose SzType
                        // is not found are stored without a link.
                        if (vipSzType.getSzTypeId() != null) {
                            SzType szType = SzTypeDao.getInstance().findById(vipSzType.getSzTypeId());
                            if (szType != null) {
                                szType.setDefaultMoney(vipSzType.getSzMoney());
                                SzTypeDao.getInstance().save(szType);
                                vipSzType.szTypeToOne.setTarget(szType);
                            }
                        }
                    }

                    tBoxStore.put((List<T>) vipSzTypes);
                    postObject.addAll((List<T>) vipSzTypes);

                } else {
                    // 处理普通类型数据
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);

                        // 处理租户配置
                        if (tClass == TenantConfig.class) {
                            // Every property of a TenantConfig object becomes one key/value row.
                            // An existing row with that key is reused so keys stay unique, and the
                            // value is stored as String.valueOf; for example, {"a":1} saves key a
                            // with val "1".
                            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                                TenantConfig tenantConfig = TenantConfigDao.getInstance().findByKey(entry.getKey());
                                if (tenantConfig == null) tenantConfig = new TenantConfig();
                                tenantConfig.setKey(entry.getKey());
                                tenantConfig.setVal(String.valueOf(entry.getValue()));
                                TenantConfigDao.getInstance().saveConfig(tenantConfig);
                                postObject.add((T) tenantConfig);
                            }

                        } else if (tClass == TenantInfo.class) {
                            // 处理租户信息
                            Object build = JsonUtils.fromJsonObject(jsonObject, tClass);
                            // TenantInfo is matched by tenantId instead of id. queryExisting
                            // receives the class simple name, so the filtering property comes from
                            // that class's SyncType.
                            String tenantId = null;
                            if (jsonObject.containsKey("tenantId")) {
                                //noinspection unchecked
                                tenantId = (String) ProductCopier.getFieldValue((T) build, "tenantId");
                            }

                            T user = queryExisting(tBoxStore, tClass.getSimpleName(), tenantId);
                            // A new tenant is linked and stored as received. A known tenant is
                            // stored as the merge result, while the stored instance passed to
                            // mergeEntity is what gets posted.
                            if (user == null) {
                                fillRelations((T) build);
                                tBoxStore.put((T) build);
                                postObject.add((T) build);
                            } else {
                                tBoxStore.put(mergeEntity(user, (T) build));
                                postObject.add(user);
                            }

                        } else {
                            // 处理通用实体数据
                            Object build = JsonUtils.fromJsonObject(jsonObject, tClass);
                            // The id is read back from the built object, and only when the JSON
                            // carries an id key; otherwise the lookup below runs with null.
                            String id = null;
                            if (jsonObject.containsKey("id")) {
                                //noinspection unchecked
                                id = (String) ProductCopier.getFieldValue((T) build, "id");
                            }

                            // delFlag stays false when the key is absent or the field is null.
                            boolean delFlag = false;
                            if (jsonObject.containsKey("delFlag")) {
                                Object value = ProductCopier.getFieldValue((T) build, "delFlag");
                                //noinspection PrimitiveCanBeUsed
                                Boolean bool = (Boolean) value;
                                if (bool != null) {
                                    delFlag = bool;
                                }
                            }

                            // mqttOptType defaults to 0 when absent or null. The branches below
                            // compare it against the OptType codes, and a value matching none of
                            // them goes to the final sync branch.
                            int mqttOptType = 0;
                            if (jsonObject.containsKey("mqttOptType")) {
                                Object optType = ProductCopier.getFieldValue((T) build, "mqttOptType");
                                if (optType != null) {
                                    mqttOptType = (int) optType;
                                }
                            }

                            // 根据操作类型处理
                            if (mqttOptType == OptType.DELETE.getOptType() || delFlag) {
                                // 删除操作
                                T existing = queryExisting(tBoxStore, tClass.getSimpleName(), id);
                                // A delete, whether chosen by optType or by delFlag (delFlag wins
                                // over insert and update), removes the stored row when one
                                // matches.
                                if (existing != null) {
                                    tBoxStore.remove(existing);
                                }

                                // Only Vip and Supplier are posted back, carrying their delFlag.
                                // Other deleted types post null, and a deleted NoticeOrder also
                                // loses its detail rows by order id.
                                if (build instanceof Vip) {
                                    ((Vip) build).setDelFlag(delFlag);
                                    postObject.add((T) build);
                                } else if (build instanceof Supplier) {
                                    ((Supplier) build).setDelFlag(delFlag);
                                    postObject.add((T) build);
                                } else if (build instanceof NoticeOrder) {
                                    NoticeOrderDetailDao.getInstance().deleteByOrderId(((NoticeOrder) build).getId());
                                    postObject.add(null);
                                } else {
                                    postObject.add(null);
                                }

                            } else if (mqttOptType == OptType.INSERT.getOptType()) {
                                // 插入操作
                                if (build instanceof NoticeOrder && NullableValues.getIntOrDefault(((NoticeOrder) build).getState(), 0) != NoticeOrderStatus.PENDING.getCode()) {
                                    // An inserted NoticeOrder whose state is not PENDING is
                                    // rejected with null; a null state counts as 0 for this check.
                                    postObject.add(null);
                                } else {
                                    T existing = queryExisting(tBoxStore, tClass.getSimpleName(), id);
                                    // An existing row with the same id is left untouched, but the
                                    // incoming object is still posted.
                                    if (existing == null) {
                                        fillRelations((T) build);
                                        tBoxStore.put((T) build);
                                    }
                                    postObject.add((T) build);
                                }

                            } else if (mqttOptType == OptType.UPDATE.getOptType()) {
                                // 更新操作
                                T existing = queryExisting(tBoxStore, tClass.getSimpleName(), id);
                                // An update merges the incoming fields into the stored row and
                                // posts the stored instance.
                                tBoxStore.put(mergeEntity(existing, (T) build));
                                postObject.add(existing);

                            } else {
                                // 同步操作（默认）
                                T existing = queryExisting(tBoxStore, tClass.getSimpleName(), id);
                                // Default sync behaves as an upsert. A new entity is linked and
                                // stored, unless it is a NoticeOrder that is not PENDING.
                                if (existing == null) {
                                    if (build instanceof NoticeOrder && NullableValues.getIntOrDefault(((NoticeOrder) build).getState(), 0) != NoticeOrderStatus.PENDING.getCode()) {
                                        postObject.add(null);
                                    } else {
                                        fillRelations((T) build);
                                        tBoxStore.put((T) build);
                                        postObject.add((T) build);
                                    }
                                } else {
                                    // When a NoticeOrder arrives that is already stored, its
                                    // details and the order itself (removed by innerId) are
                                    // dropped locally instead of merged, and null is posted.
                                    if (existing instanceof NoticeOrder) {
                                        // 如果接收到已存在的单据就清除本地缓存的数据
                                        NoticeOrderDetailDao.getInstance().deleteByOrderId(((NoticeOrder) existing).getId());
                                        tBoxStore.remove(((NoticeOrder) existing).getInnerId());
                                        postObject.add(null);
                                    } else {
                                        tBoxStore.put(mergeEntity(existing, (T) build));
                                        postObject.add(existing);
                                    }
                                }
                            }
                        }
                    }
                }

                // The event is posted even when the list is empty, for example for an empty array.
                postEvent(key, postObject);

            } catch (Throwable throwable) {
                // Any failure within one key is only printed. Nothing is posted for that key, and
                // the loop carries on with the next key.
                throwable.printStackTrace();
            } finally {
                EntityLockRegistry.getLock(key).unlock();
            }
        }
    }

    /**
     * 解析类名
     */
    @SuppressWarnings("unchecked")
    private static <T> Class<T> resolveClass(String key) {
        // SyncType maps the key to a fully qualified class name, which is loaded by reflection;
        // the cast to Class<T> is unchecked.
        Class<T> tClass = null;
        try {
            SyncType syncType = SyncType.getEnumBySimpleName(key);
            if (syncType != null) {
                tClass = (Class<T>) Class.forName(syncType.getClassName());
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return tClass;
    }

    /**
     * 填充一对多和一对一关联关系
     * @param object 待填充的实体对象
     * @return 填充后的对象
     */
    @SuppressWarnings("unchecked")
    private static <T> T fillRelations(T object) {
        // For a Product, the package and type to-one targets are looked up by their ids, and a
        // negative lastSupplyPrice is cleared; for example, -5.0 becomes null, while a null price
        // counts as 0 and is kept.
        if (object instanceof Product) {
            // 填充商品相关的包装和类型关联
            Product product = (Product) object;
            if (product.getProductPackageId() != null) {
                product.productPackageToOne.setTarget(ProductPackageDao.create().findById(product.getProductPackageId()));
            }
            if (product.getProductTypeId() != null) {
                product.productTypeToOne.setTarget(ProductTypeDao.create().findById(product.getProductTypeId()));
            }

            // 修复价格为负值的情况
            if (NullableValues.getDoubleOrDefault(product.getLastSupplyPrice(), 0D) < 0) {
                product.setLastSupplyPrice(null);
            }

        } else if (object instanceof NoticeOrder) {
            // 填充通知单相关数据
            NoticeOrder productXNotice = (NoticeOrder) object;
            // The order goes through NoticeOrderDao.attach before its to-many relation is filled.
            NoticeOrderDao.getInstance().attach(productXNotice);

            // 为商品详情设置订单ID
            if (productXNotice.getProductList() != null) {
                // Each detail gets the order id, which later lets deleteByOrderId find it.
                for (NoticeOrderDetail detail : productXNotice.getProductList()) {
                    detail.setOrderId(productXNotice.getId());
                }
            }

            // 填充VIP关联
            if (productXNotice.getVipId() != null) {
                productXNotice.vipToOne.setTarget(VipDao.create().findById(productXNotice.getVipId()));
            }

            // 填充一对多关联并发送提示音事件
            if (productXNotice.getProductList() != null) {
                productXNotice.noticeOrderDetailToMany.addAll(productXNotice.getProductList());
            }
            // Posts the BusEvent constant itself rather than an EventMessage. It fires for every
            // NoticeOrder passed here, which means each newly stored order.
            EventBus.getDefault().post(BusEvent.EVENT_PLAY_NOTICE_ORDER_SOUND);
        }

        return object;
    }

    /**
     * 合并实体对象
     * @param dbEntity 数据库中的实体
     * @param apiEntity 接收到的实体
     * @return 合并后的实体
     */
    @SuppressWarnings("unchecked")
    private static <T> T mergeEntity(T dbEntity, T apiEntity) {
        // ProductCopier.copy combines the stored and incoming entities. A Product then gets the
        // same relinking and negative-price clearing as in fillRelations, while other types are
        // returned as copied.
        Object object = ProductCopier.copy(dbEntity, apiEntity);

        if (object instanceof Product) {
            Product product = (Product) object;

            // 填充关联数据
            if (product.getProductPackageId() != null) {
                product.productPackageToOne.setTarget(ProductPackageDao.create().findById(product.getProductPackageId()));
            }
            if (product.getProductTypeId() != null) {
                product.productTypeToOne.setTarget(ProductTypeDao.create().findById(product.getProductTypeId()));
            }

            // 修复价格为负值的情况
            if (NullableValues.getDoubleOrDefault(product.getLastSupplyPrice(), 0D) < 0) {
                product.setLastSupplyPrice(null);
            }
        }

        return (T) object;
    }

    /**
     * 查询已存在的实体
     * @param tBoxStore 存储盒
     * @param key 同步类型标识
     * @param id 实体ID
     * @return 已存在的实体或null
     */
    private static <T> T queryExisting(Box<T> tBoxStore, String key, String id) {
        // The key here is the entity's class simple name. The lookup filters on the property that
        // SyncType gives for that name; with no SyncType or no property the query has no
        // condition, and findFirst returns the box's first row.
        QueryBuilder<T> builder = tBoxStore.query();
        SyncType type = SyncType.getEnumBySimpleName(key);

        if (type != null && type.getProperty() != null) {
            builder.equal(type.getProperty(), id);
        }

        Query<T> query = builder.build();
        try {
            return query.findFirst();
        } finally {
            // The query is closed in finally, so its native resources are released even when
            // findFirst throws.
            query.close();
        }
    }

    /**
     * 发布事件
     * @param key 同步类型标识
     * @param object 事件携带的数据对象
     */
    private static void postEvent(String key, Object object) {
        // Only sync types with an event code reach EventBus, but every call is logged with the
        // data serialised by JsonUtils.
        SyncType syncType = SyncType.getEnumBySimpleName(key);
        if (syncType != null && syncType.getEventCode() != null) {
            EventMessage message = new EventMessage();
            message.object = object;
            message.eventCode = syncType.getEventCode();
            EventBus.getDefault().post(message);
        }

        // 记录数据同步日志
        Logger.d("****************** Data Handle ******************\n" + "Table：" + key + "\n" + "Content：" + JsonUtils.toJson(object) + "\n**************** Data Handle End ******************\n");
    }
}
