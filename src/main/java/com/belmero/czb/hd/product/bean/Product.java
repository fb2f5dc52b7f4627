/*
 * Holds one product's catalog settings together with per-instance working values for sale,
 * restock, basket and unpacking figures. It is an ObjectBox entity with two to-one links, to
 * ProductType and ProductPackage, and it extends MqttOption. For JSON, Jackson ignores unknown
 * properties when reading, and fastjson leaves out every field marked serialize=false when
 * writing. Most getters return the raw field, but a few replace null with a fixed fallback (0,
 * false or true). Setters store whatever they receive, so the field and its getter can disagree.
 * toString reads fields directly and prints only the identity and feature flags.
 */
package com.belmero.czb.hd.product.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import com.belmero.czb.hd.util.NullableValues;
import com.belmero.czb.hd.common.bean.MqttOption;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToOne;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/*商品*/
@JsonIgnoreProperties(ignoreUnknown = true)
@Entity
public class Product extends MqttOption implements Serializable{

    /**
     * String identifier that toString prints first and that fastjson writes. It is separate from
     * the long innerId, which is excluded from fastjson output.
     */
    private String id; //编号
    /**
     * Fields marked serialize=false, like this one, are dropped by fastjson when writing JSON. A
     * Jackson read still fills them if the JSON carries them, because ignoreUnknown only skips
     * names the class lacks.
     */
    @JSONField(serialize = false)
    private Double afterInventoryCount; //还可数量

    @JSONField(serialize = false)
    private Double basketCount;//筐数量
    @JSONField(serialize = false)
    private Double basketMoney;//筐金额
    /**
     * Primitive int, so it reads 0 until set and has no null state, unlike the Double fields
     * around it.
     */
    @JSONField(serialize = false)
    private int basketPosition;//筐索引

    /**
     * Written to JSON, while basketTypeName below is excluded, so the serialized form carries only
     * the id of the basket type.
     */
    private String basketTypeId;//筐类型编号
    @JSONField(serialize = false)
    private String basketTypeName;//筐名称
    /**
     * May hold null; getCostPrice hides that by returning 0, so code that needs to tell "unset"
     * from zero must read the field inside this class.
     */
    @JSONField(serialize = false)
    private Double costPrice;//成本价格
    @JSONField(serialize = false)
    private Double customUnpackPrice;//自定义拆包价格
    @JSONField(serialize = false)
    private Boolean delFlag;//删除标志

    /**
     * The dg fields carry no serialize=false, so fastjson writes all four even when they are null.
     */
    private Double dgMoneyRatio;//电子秤金额比例
    private Double dgPackagePrice;//电子秤金额

    /**
     * Nullable Integer returned unchanged by getDgType; no fallback is applied.
     */
    private Integer dgType;
    private Double dgWeightPrice;//电子秤重量
    @JSONField(serialize = false)
    private Boolean didUnpack;//拆包状态

    /**
     * The enable flags are Boolean wrappers and can be true, false or null. Only getEnableUnpack
     * turns null into false; the other getters hand back null, so callers must unbox with care.
     */
    private Boolean enableBasket;//是否开启筐
    private Boolean enableDg;//电子标签
    private Boolean enableExtra;//是否开启大件
    private Boolean enableFlag;//商品状态
    private Boolean enablePeel;//是否开启皮重
    private Boolean enablePeel2;//是否开启第二皮重
    private Boolean enableSupplyBasket;//补货是否开筐
    private Boolean enableUnpack;//是否开启拆包
    /**
     * extraCount and extraMoney are excluded from fastjson output, but extraPrice two fields down
     * is written.
     */
    @JSONField(serialize = false)
    private Double extraCount;//大件数量
    @JSONField(serialize = false)
    private Double extraMoney;//大件金额
    private Double extraPrice;//大件价格
    private String firstAddress;//拼音首字母
    private String imageUrl;//图片网址
    /**
     * Primitive long that starts at 0 and is excluded from fastjson output; this class never
     * assigns it except through setInnerId.
     */
    @JSONField(serialize = false)
    private long innerId;//内部编号
    /**
     * inventoryCount and inventoryWeight may be null here, but their getters return 0 in that
     * case. Both are kept out of fastjson output.
     */
    @JSONField(serialize = false)
    private Double inventoryCount;//商品套数
    @JSONField(serialize = false)
    private Double inventoryWeight;//商品重量
    @JSONField(serialize = false)
    private Double lastSupplyPrice;//上次补货价格
    /**
     * The maximum and minimum are set independently, and this class never compares them with each
     * other or with inventoryCount.
     */
    private Integer maxInventoryCount;//商品最大套数
    private Integer minInventoryCount;//商品最小套数

    /**
     * Printed by toString next to the enable flags, as its raw value, null included.
     */
    private Boolean multiFlag; //标签数量标志

    private Double packagePrice;//拆包价格
    private Double packageWeight;//通货带皮重量
    /**
     * peelCount and peelWeight are excluded from fastjson output, while peelWeight2 and
     * unitPeelWeight further down are written.
     */
    @JSONField(serialize = false)
    private Double peelCount;//皮重数量
    @JSONField(serialize = false)
    private Double peelWeight;//皮重
    private Double peelWeight2;//第二皮重
    private String pinYin;//拼音
    /**
     * Primitive int that defaults to 0 and is excluded from JSON output; it is separate from
     * basketPosition.
     */
    @JSONField(serialize = false)
    private int position;//位置
    @JSONField(serialize = false)
    private Integer px;
    /**
     * Nullable field behind getRemainCost, which returns 0 when it is null.
     */
    @JSONField(serialize = false)
    private Double remainCost;//剩余成本
    /**
     * Nullable here, but getSaleMode reports null as 0, so an unset mode and mode 0 look the same
     * to callers.
     */
    private Integer saleMode;//商品类型
    @JSONField(serialize = false)
    private Boolean showInventoryFloatWarning;
    @JSONField(serialize = false)
    private Boolean showInventoryWarning;//是否弹出库存不足对话框
    /**
     * From here to tempUnpackWholeCount, every field whose name starts with temp is marked
     * serialize=false, so none of them is written by fastjson. None has a getter fallback either.
     */
    @JSONField(serialize = false)
    private Double tempConfirmSupplyPrice;//上次确认价格
    @JSONField(serialize = false)
    private Double tempInventoryCount;//套
    @JSONField(serialize = false)
    private Double tempInventoryWeight;//多重
    @JSONField(serialize = false)
    private Double tempMaxPrice;//销售限价

    @JSONField(serialize = false)
    private Double tempProductPrice;//销售单价
    @JSONField(serialize = false)
    private Double tempSaleCount;//销售数量
    @JSONField(serialize = false)
    private Double tempSalePrice;//实际售价
    @JSONField(serialize = false)
    private Double tempSaleWeight;//销售总重量
    /**
     * The temp counterpart of supplyBasketTypeId; the two are stored separately, and nothing in
     * this class copies one into the other.
     */
    @JSONField(serialize = false)
    private String tempSupplyBasketTypeId;//补货择框类型
    @JSONField(serialize = false)
    private Double tempSupplyCount;//补货数量
    @JSONField(serialize = false)
    private Double tempSupplyPrice;//补货单价
    @JSONField(serialize = false)
    private Double tempSupplyWeight;//补货总重量
    @JSONField(serialize = false)
    private Double tempTotalPrice; //临时购买总价
    @JSONField(serialize = false)
    private Double tempTotalSaleCount;//销售总数量
    @JSONField(serialize = false)
    private Double tempTotalSaleWeight;//有效总重量
    @JSONField(serialize = false)
    private Double tempTotalUnpackCount;//拆包总重量
    @JSONField(serialize = false)
    private Double tempTotalUnpackWholeCount;//拆包总数量

    @JSONField(serialize = false)
    private Double tempUnitSupplyBasketPrice;//补货单筐价格
    @JSONField(serialize = false)
    private Double tempUnpackCount;//拆包数量
    @JSONField(serialize = false)
    private Double tempUnpackInventoryCount;//拆包库存
    @JSONField(serialize = false)
    private Double tempUnpackWholeCount;//拆包总数

    /**
     * The unit prices, unpack settings and weightPrice are written to JSON and returned raw by
     * their getters, so they may be null.
     */
    private Double unitBasketPrice;//单筐价格
    private Double unitPeelWeight;//单次称重皮重
    private Double unitSupplyBasketPrice;//补货单筐金额
    private Double unpackInventory;//拆包库存
    private Integer unpackMode;//拆包类型
    private Double unpackSpec;//拆包规格
    private Double weightPrice;//克价格
    /**
     * Primitive booleans start false. Their getters are named isSel, isUnpackSale and so on, and
     * their setters setSel, setUnpackSale and so on, so by the JavaBeans convention the bean
     * property names drop the "is" prefix.
     */
    @JSONField(serialize = false)
    private boolean isSel = false;//是否选中
    @JSONField(serialize = false)
    private boolean isUnpackSale = false;//是否为拆包销售
    @JSONField(serialize = false)
    private boolean isFromSaleProduct = false;//是否来自销售商品
    @JSONField(serialize = false)
    private boolean isReviseData = false;//是否是修正数据
    /**
     * Not given an initial value, so Java starts it at false like the flags above.
     */
    @JSONField(serialize = false)
    private boolean isDataComplete; //数据是否完整
    /**
     * ObjectBox attaches the store through a field with exactly this name, which the ToOne
     * relations below need to resolve their targets. Being transient, it stays out of Java
     * serialization and out of the stored properties.
     */
    transient BoxStore __boxStore;
    /**
     * Public ToOne built from this entity and the relation info in ProductEntityInfo. The String
     * productTypeId further down is a separate field, and this class does not keep the two in
     * step.
     */
    @JSONField(serialize = false)
    public ToOne<ProductType> productTypeToOne = new ToOne<>(this, ProductEntityInfo.productTypeToOne);  //商品类型

    /**
     * Same arrangement as productTypeToOne, for the package; productPackageId below is not synced
     * with it here.
     */
    @JSONField(serialize = false)
    public ToOne<ProductPackage> productPackageToOne = new ToOne<>(this, ProductEntityInfo.productPackageToOne); //商品包装

    /**
     * productCode and productName are printed by toString; productModel and the other text fields
     * below are not.
     */
    private String productCode;//条码
    private String productModel;//规格
    private String productName;//名称
    private String productPackageId;//包装编号
    private String productTypeId;//类型编号

    private String produceAddress;//产地

    /**
     * Excluded from fastjson output, unlike the neighbouring text fields.
     */
    @JSONField(serialize = false)
    private String saleProductId;//拆包商品的对照销售商品
    private String secondAddress;//拼音首字母
    private String shelfLife;//保质期

    private String supplyBasketTypeId;//补货开筐类型
    /**
     * Nullable Integer returned raw by getSupplyMode, unlike saleMode, which falls back to 0.
     */
    private Integer supplyMode;

    public Double getAfterInventoryCount() {
        return afterInventoryCount;
    }

    public Double getBasketCount() {
        return basketCount;
    }

    public Double getBasketMoney() {
        return basketMoney;
    }

    public int getBasketPosition() {
        return basketPosition;
    }

    public String getBasketTypeId() {
        return basketTypeId;
    }

    public String getBasketTypeName() {
        return basketTypeName;
    }

    /**
     * Passes the field to NullableValues.getDoubleOrDefault with 0 as the fallback. A product
     * whose cost was never set therefore reports 0, not null.
     */
    public Double getCostPrice() {
        return NullableValues.getDoubleOrDefault(costPrice, 0d);
    }

    public Double getCustomUnpackPrice() {
        return customUnpackPrice;
    }

    public Boolean getDelFlag() {
        return delFlag;
    }

    public Double getDgMoneyRatio() {
        return dgMoneyRatio;
    }

    public Double getDgPackagePrice() {
        return dgPackagePrice;
    }

    public Integer getDgType() {
        return dgType;
    }

    public Double getDgWeightPrice() {
        return dgWeightPrice;
    }

    public Boolean getDidUnpack() {
        return didUnpack;
    }

    public Boolean getEnableBasket() {
        return enableBasket;
    }

    public Boolean getEnableDg() {
        return enableDg;
    }

    public Boolean getEnableExtra() {
        return enableExtra;
    }

    public Boolean getEnableFlag() {
        return enableFlag;
    }

    public Boolean getEnablePeel() {
        return enablePeel;
    }

    public Boolean getEnablePeel2() {
        return enablePeel2;
    }

    public Boolean getEnableSupplyBasket() {
        return enableSupplyBasket;
    }

    /**
     * The only enable getter with a fallback: a null enableUnpack comes back as false, so callers
     * can unbox it directly.
     */
    public Boolean getEnableUnpack() {
        return NullableValues.getBooleanOrDefault(enableUnpack, false);
    }

    public Double getExtraCount() {
        return extraCount;
    }

    public Double getExtraMoney() {
        return extraMoney;
    }

    public Double getExtraPrice() {
        return extraPrice;
    }

    public String getFirstAddress() {
        return firstAddress;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getInnerId() {
        return innerId;
    }

    /**
     * Fallback of 0 through NullableValues; getInventoryWeight below applies the same fallback to
     * the weight.
     */
    public Double getInventoryCount() {
        return NullableValues.getDoubleOrDefault(inventoryCount, 0d);
    }

    public Double getInventoryWeight() {
        return NullableValues.getDoubleOrDefault(inventoryWeight, 0d);
    }

    public Double getLastSupplyPrice() {
        return lastSupplyPrice;
    }

    public Integer getMaxInventoryCount() {
        return maxInventoryCount;
    }

    public Integer getMinInventoryCount() {
        return minInventoryCount;
    }

    public Boolean getMultiFlag() {
        return multiFlag;
    }

    public Double getPackagePrice() {
        return packagePrice;
    }

    public Double getPackageWeight() {
        return packageWeight;
    }

    public Double getPeelCount() {
        return peelCount;
    }

    public Double getPeelWeight() {
        return peelWeight;
    }

    public Double getPeelWeight2() {
        return peelWeight2;
    }

    public String getPinYin() { //拼音
        return pinYin;
    }

    public int getPosition() {
        return position;
    }

    public String getProduceAddress() {
        return produceAddress;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductModel() {
        return productModel;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPackageId() {
        return productPackageId;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    /**
     * Fallback of 0 through NullableValues.getIntOrDefault.
     */
    public Integer getPx() {
        return NullableValues.getIntOrDefault(px, 0);
    }

    /**
     * Fallback of 0 through NullableValues, like getCostPrice.
     */
    public Double getRemainCost() {
        return NullableValues.getDoubleOrDefault(remainCost, 0d);
    }

    /**
     * Fallback of 0, so setSaleMode(null) and setSaleMode(0) give the same result here.
     */
    public Integer getSaleMode() {
        return NullableValues.getIntOrDefault(saleMode, 0);
    }

    public String getSaleProductId() {
        return saleProductId;
    }

    public String getSecondAddress() {
        return secondAddress;
    }

    public String getShelfLife() {
        return shelfLife;
    }

    /**
     * Fallback of true; getShowInventoryWarning below does the same.
     */
    public Boolean getShowInventoryFloatWarning() {
        return NullableValues.getBooleanOrDefault(showInventoryFloatWarning, true);
    }

    public Boolean getShowInventoryWarning() {
        return NullableValues.getBooleanOrDefault(showInventoryWarning, true);
    }

    public String getSupplyBasketTypeId() {
        return supplyBasketTypeId;
    }

    public Integer getSupplyMode() {
        return supplyMode;
    }

    public Double getTempConfirmSupplyPrice() {
        return tempConfirmSupplyPrice;
    }

    public Double getTempInventoryCount() {
        return tempInventoryCount;
    }

    public Double getTempInventoryWeight() {
        return tempInventoryWeight;
    }

    public Double getTempMaxPrice() {
        return tempMaxPrice;
    }

    public Double getTempProductPrice() {
        return tempProductPrice;
    }

    public Double getTempSaleCount() {
        return tempSaleCount;
    }

    public Double getTempSalePrice() {
        return tempSalePrice;
    }

    public Double getTempSaleWeight() {
        return tempSaleWeight;
    }

    public String getTempSupplyBasketTypeId() {
        return tempSupplyBasketTypeId;
    }

    public Double getTempSupplyCount() {
        return tempSupplyCount;
    }

    public Double getTempSupplyPrice() {
        return tempSupplyPrice;
    }

    public Double getTempSupplyWeight() {
        return tempSupplyWeight;
    }

    public Double getTempTotalPrice() {
        return tempTotalPrice;
    }

    public Double getTempTotalSaleCount() {
        return tempTotalSaleCount;
    }

    public Double getTempTotalSaleWeight() {
        return tempTotalSaleWeight;
    }

    public Double getTempTotalUnpackCount() {
        return tempTotalUnpackCount;
    }

    public Double getTempTotalUnpackWholeCount() {
        return tempTotalUnpackWholeCount;
    }

    public Double getTempUnitSupplyBasketPrice() {
        return tempUnitSupplyBasketPrice;
    }

    public Double getTempUnpackCount() {
        return tempUnpackCount;
    }

    public Double getTempUnpackInventoryCount() {
        return tempUnpackInventoryCount;
    }

    public Double getTempUnpackWholeCount() {
        return tempUnpackWholeCount;
    }

    public Double getUnitBasketPrice() {
        return unitBasketPrice;
    }

    public Double getUnitPeelWeight() {
        return unitPeelWeight;
    }

    public Double getUnitSupplyBasketPrice() {
        return unitSupplyBasketPrice;
    }

    public Double getUnpackInventory() {
        return unpackInventory;
    }

    public Integer getUnpackMode() {
        return unpackMode;
    }

    public Double getUnpackSpec() {
        return unpackSpec;
    }

    public Double getWeightPrice() {
        return weightPrice;
    }

    /**
     * The getter names for the primitive flags keep the "is" prefix of the field, so the property
     * seen by bean tools is dataComplete.
     */
    public boolean isDataComplete() {
        return isDataComplete;
    }

    public boolean isFromSaleProduct() {
        return isFromSaleProduct;
    }

    public boolean isReviseData() {
        return isReviseData;
    }

    public boolean isSel() {
        return isSel;
    }

    public boolean isUnpackSale() {
        return isUnpackSale;
    }

    /**
     * The setters store their argument as given, with no range check or null guard. For fields
     * that have a getter fallback, storing null brings the fallback back.
     */
    public void setAfterInventoryCount(Double afterInventoryCount) {
        this.afterInventoryCount = afterInventoryCount;
    }

    public void setBasketCount(Double basketCount) {
        this.basketCount = basketCount;
    }

    public void setBasketMoney(Double basketMoney) {
        this.basketMoney = basketMoney;
    }

    public void setBasketPosition(int basketPosition) {
        this.basketPosition = basketPosition;
    }

    public void setBasketTypeId(String basketTypeId) {
        this.basketTypeId = basketTypeId;
    }

    public void setBasketTypeName(String basketTypeName) {
        this.basketTypeName = basketTypeName;
    }

    public void setCostPrice(Double costPrice) {
        this.costPrice = costPrice;
    }

    public void setCustomUnpackPrice(Double customUnpackPrice) {
        this.customUnpackPrice = customUnpackPrice;
    }

    /**
     * Writes the isDataComplete field; the parameter name drops the "is" prefix, as in the other
     * flag setters.
     */
    public void setDataComplete(boolean dataComplete) {
        isDataComplete = dataComplete;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setDgMoneyRatio(Double dgMoneyRatio) {
        this.dgMoneyRatio = dgMoneyRatio;
    }

    public void setDgPackagePrice(Double dgPackagePrice) {
        this.dgPackagePrice = dgPackagePrice;
    }

    public void setDgType(Integer dgType) {
        this.dgType = dgType;
    }

    public void setDgWeightPrice(Double dgWeightPrice) {
        this.dgWeightPrice = dgWeightPrice;
    }

    public void setDidUnpack(Boolean didUnpack) {
        this.didUnpack = didUnpack;
    }

    public void setEnableBasket(Boolean enableBasket) {
        this.enableBasket = enableBasket;
    }

    public void setEnableDg(Boolean enableDg) {
        this.enableDg = enableDg;
    }

    public void setEnableExtra(Boolean enableExtra) {
        this.enableExtra = enableExtra;
    }

    public void setEnableFlag(Boolean enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setEnablePeel(Boolean enablePeel) {
        this.enablePeel = enablePeel;
    }

    public void setEnablePeel2(Boolean enablePeel2) {
        this.enablePeel2 = enablePeel2;
    }

    public void setEnableSupplyBasket(Boolean enableSupplyBasket) {
        this.enableSupplyBasket = enableSupplyBasket;
    }

    /**
     * setEnableUnpack(null) makes getEnableUnpack report false, but toString will still print
     * null.
     */
    public void setEnableUnpack(Boolean enableUnpack) {
        this.enableUnpack = enableUnpack;
    }

    public void setExtraCount(Double extraCount) {
        this.extraCount = extraCount;
    }

    public void setExtraMoney(Double extraMoney) {
        this.extraMoney = extraMoney;
    }

    public void setExtraPrice(Double extraPrice) {
        this.extraPrice = extraPrice;
    }

    public void setFirstAddress(String firstAddress) {
        this.firstAddress = firstAddress;
    }

    public void setFromSaleProduct(boolean fromSaleProduct) {
        isFromSaleProduct = fromSaleProduct;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInnerId(long innerId) {
        this.innerId = innerId;
    }

    /**
     * Storing null makes getInventoryCount report 0 rather than null.
     */
    public void setInventoryCount(Double inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public void setInventoryWeight(Double inventoryWeight) {
        this.inventoryWeight = inventoryWeight;
    }

    public void setLastSupplyPrice(Double lastSupplyPrice) {
        this.lastSupplyPrice = lastSupplyPrice;
    }

    public void setMaxInventoryCount(Integer maxInventoryCount) {
        this.maxInventoryCount = maxInventoryCount;
    }

    public void setMinInventoryCount(Integer minInventoryCount) {
        this.minInventoryCount = minInventoryCount;
    }

    public void setMultiFlag(Boolean multiFlag) {
        this.multiFlag = multiFlag;
    }

    public void setPackagePrice(Double packagePrice) {
        this.packagePrice = packagePrice;
    }

    public void setPackageWeight(Double packageWeight) {
        this.packageWeight = packageWeight;
    }

    public void setPeelCount(Double peelCount) {
        this.peelCount = peelCount;
    }

    public void setPeelWeight(Double peelWeight) {
        this.peelWeight = peelWeight;
    }

    public void setPeelWeight2(Double peelWeight2) {
        this.peelWeight2 = peelWeight2;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProduceAddress(String produceAddress) {
        this.produceAddress = produceAddress;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPackageId(String productPackageId) {
        this.productPackageId = productPackageId;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public void setPx(Integer px) {
        this.px = px;
    }

    public void setRemainCost(Double remainCost) {
        this.remainCost = remainCost;
    }

    /**
     * Writes the isReviseData flag, which only isReviseData reads back in this class.
     */
    public void setReviseData(boolean reviseData) {
        isReviseData = reviseData;
    }

    public void setSaleMode(Integer saleMode) {
        this.saleMode = saleMode;
    }

    public void setSaleProductId(String saleProductId) {
        this.saleProductId = saleProductId;
    }

    public void setSecondAddress(String secondAddress) {
        this.secondAddress = secondAddress;
    }

    public void setSel(boolean sel) {
        isSel = sel;
    }

    public void setShelfLife(String shelfLife) {
        this.shelfLife = shelfLife;
    }

    /**
     * Passing null here restores the default of showing the warning, because the getter maps null
     * to true.
     */
    public void setShowInventoryFloatWarning(Boolean showInventoryFloatWarning) {
        this.showInventoryFloatWarning = showInventoryFloatWarning;
    }

    public void setShowInventoryWarning(Boolean showInventoryWarning) {
        this.showInventoryWarning = showInventoryWarning;
    }

    public void setSupplyBasketTypeId(String supplyBasketTypeId) {
        this.supplyBasketTypeId = supplyBasketTypeId;
    }

    public void setSupplyMode(Integer supplyMode) {
        this.supplyMode = supplyMode;
    }

    public void setTempConfirmSupplyPrice(Double tempConfirmSupplyPrice) {
        this.tempConfirmSupplyPrice = tempConfirmSupplyPrice;
    }

    public void setTempInventoryCount(Double tempInventoryCount) {
        this.tempInventoryCount = tempInventoryCount;
    }

    public void setTempInventoryWeight(Double tempInventoryWeight) {
        this.tempInventoryWeight = tempInventoryWeight;
    }

    public void setTempMaxPrice(Double tempMaxPrice) {
        this.tempMaxPrice = tempMaxPrice;
    }

    public void setTempProductPrice(Double tempProductPrice) {
        this.tempProductPrice = tempProductPrice;
    }

    public void setTempSaleCount(Double tempSaleCount) {
        this.tempSaleCount = tempSaleCount;
    }

    public void setTempSalePrice(Double tempSalePrice) {
        this.tempSalePrice = tempSalePrice;
    }

    public void setTempSaleWeight(Double tempSaleWeight) {
        this.tempSaleWeight = tempSaleWeight;
    }

    public void setTempSupplyBasketTypeId(String tempSupplyBasketTypeId) {
        this.tempSupplyBasketTypeId = tempSupplyBasketTypeId;
    }

    public void setTempSupplyCount(Double tempSupplyCount) {
        this.tempSupplyCount = tempSupplyCount;
    }

    public void setTempSupplyPrice(Double tempSupplyPrice) {
        this.tempSupplyPrice = tempSupplyPrice;
    }

    public void setTempSupplyWeight(Double tempSupplyWeight) {
        this.tempSupplyWeight = tempSupplyWeight;
    }

    public void setTempTotalPrice(Double tempTotalPrice) {
        this.tempTotalPrice = tempTotalPrice;
    }

    public void setTempTotalSaleCount(Double tempTotalSaleCount) {
        this.tempTotalSaleCount = tempTotalSaleCount;
    }

    public void setTempTotalSaleWeight(Double tempTotalSaleWeight) {
        this.tempTotalSaleWeight = tempTotalSaleWeight;
    }

    public void setTempTotalUnpackCount(Double tempTotalUnpackCount) {
        this.tempTotalUnpackCount = tempTotalUnpackCount;
    }

    public void setTempTotalUnpackWholeCount(Double tempTotalUnpackWholeCount) {
        this.tempTotalUnpackWholeCount = tempTotalUnpackWholeCount;
    }

    public void setTempUnitSupplyBasketPrice(Double tempUnitSupplyBasketPrice) {
        this.tempUnitSupplyBasketPrice = tempUnitSupplyBasketPrice;
    }

    public void setTempUnpackCount(Double tempUnpackCount) {
        this.tempUnpackCount = tempUnpackCount;
    }

    public void setTempUnpackInventoryCount(Double tempUnpackInventoryCount) {
        this.tempUnpackInventoryCount = tempUnpackInventoryCount;
    }

    public void setTempUnpackWholeCount(Double tempUnpackWholeCount) {
        this.tempUnpackWholeCount = tempUnpackWholeCount;
    }

    public void setUnitBasketPrice(Double unitBasketPrice) {
        this.unitBasketPrice = unitBasketPrice;
    }

    public void setUnitPeelWeight(Double unitPeelWeight) {
        this.unitPeelWeight = unitPeelWeight;
    }

    public void setUnitSupplyBasketPrice(Double unitSupplyBasketPrice) {
        this.unitSupplyBasketPrice = unitSupplyBasketPrice;
    }

    public void setUnpackInventory(Double unpackInventory) {
        this.unpackInventory = unpackInventory;
    }

    public void setUnpackMode(Integer unpackMode) {
        this.unpackMode = unpackMode;
    }

    /**
     * Writes the isUnpackSale flag; nothing in this class links it to enableUnpack or didUnpack.
     */
    public void setUnpackSale(boolean unpackSale) {
        isUnpackSale = unpackSale;
    }

    public void setUnpackSpec(Double unpackSpec) {
        this.unpackSpec = unpackSpec;
    }

    public void setWeightPrice(Double weightPrice) {
        this.weightPrice = weightPrice;
    }

    /**
     * Builds the text from the fields, not the getters, so a null shows as the word null. For
     * example, with id "p1", no code and enableUnpack unset, the output starts Product{id='p1',
     * productCode='null' and shows enableUnpack=null, even though getEnableUnpack would return
     * false.
     */
    @Override
    public String toString() {
        return "Product{" +
                "id='" + id + '\'' +
                ", productCode='" + productCode + '\'' +
                ", productName='" + productName + '\'' +
                ", enableDg=" + enableDg +
                ", enableUnpack=" + enableUnpack +
                ", enableBasket=" + enableBasket +
                ", enableSupplyBasket=" + enableSupplyBasket +
                ", enablePeel=" + enablePeel +
                ", enablePeel2=" + enablePeel2 +
                ", enableExtra=" + enableExtra +
                ", multiFlag=" + multiFlag +
                '}';
    }
}
