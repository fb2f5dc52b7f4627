/*
 * Holds one line of a sales document as a plain serializable bean. It carries the product
 * reference and display text, price, count, weight and money, rounding and tip amounts, basket,
 * peel, unpack and extra-charge data, timestamps and UI-side state. Jackson binds it with unknown
 * JSON properties ignored, so payloads carrying extra fields still load. Fields annotated
 * JSONField(serialize = false) are left out when fastjson writes the object, though fastjson can
 * still fill them when reading. Every getter and setter only reads or writes its own field, with
 * no checks or recalculation, so callers must keep related amounts such as price, count and money
 * consistent themselves.
 */
package com.belmero.czb.hd.sale.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 销售单明细表
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SaleDetailInfo implements Serializable
{
	private String id; //主键
	private String saleId; //销售单主表主键
	private String documentType; //单据类型
	private String productId; //商品主键
	/**
	 * Not written by fastjson; deserialization keeps its default, so incoming JSON can still set
	 * this field and the others marked the same way.
	 */
	@JSONField(serialize = false)
	private String productName; //商品名称
	@JSONField(serialize = false)
	private String productModel;
	@JSONField(serialize = false)
	private String productCode;
	/**
	 * Numeric fields are wrapper types, so an unset value is null rather than 0; callers doing
	 * arithmetic must check for null before unboxing.
	 */
	private Double packageWeight; //包装重量
	private Double productPrice; //售价
	private Double productCount; //数量
	private Double productWeight; //重量
	private Double saleMoney; //销售金额
	@JSONField(serialize = false)
	private String vipName; // 会员名称
	/**
	 * mlMoney, dgMoney and realMoney are independent fields; nothing in this class derives
	 * realMoney from saleMoney and these amounts.
	 */
	private Double mlMoney; //抹零金额
	private Double dgMoney; //打赏金额
	private Double realMoney; //实收金额
	@JSONField(serialize = false)
	private String saleCode; //销售单号
	private Integer px; //排序
	/**
	 * The five temp fields with the 2 suffix are excluded from fastjson output and have no link in
	 * code to productCount2, productWeight2, saleMoney2, unpackCount2 or productPrice2, so copying
	 * values between them is up to callers.
	 */
	@JSONField(serialize = false)
	private Double tempProductCount2; //临时数量
	@JSONField(serialize = false)
	private Double tempProductWeight2; //临时重量
	@JSONField(serialize = false)
	private Double tempSaleMoney2; //临时总金额
	@JSONField(serialize = false)
	private Double tempUnpackCount2; //临时拆包数量
	@JSONField(serialize = false)
	private Double tempProductPrice2; //临时售价
	/**
	 * productCount2, productPrice2, productWeight2 and saleMoney2 are stored and serialized
	 * separately from the unsuffixed fields; setting one group never changes the other.
	 */
	private Double productCount2; //数量
	private Double productPrice2;  //售价
	private Double productWeight2; //重量
	private Double saleMoney2; //金额
	private Integer state; //状态
	@JSONField(serialize = false)
	private String payModes; //支付方式
	private Double productUnpackSpec; //商品每包重量
	private Integer saleMode; //销售方式
	private Integer supplyMode; //基础销售方式
	private Double basketCount; //筐数
	/**
	 * Boolean flags are wrappers and may be null; unboxing one in a condition such as if
	 * (getPeelFlag()) throws NullPointerException when it was never set.
	 */
	private Boolean peelFlag; //脱筐标识
	private Boolean peelFlag2; //脱筐标识
	private Double peelCount; //脱筐数量
	private Double unpackCount; //商品拆包数量
	private Double unpackCount2; //商品拆包数量
	/**
	 * Stored as given rather than derived here from peelCount and unitPeelWeight.
	 */
	private Double peelWeight; //脱筐重量
	private Double peelWeight2; //脱筐重量
	private Double unitPeelWeight; //单个框重量
	/**
	 * Stored as given; this class does not compute it from basketCount and unitBasketPrice.
	 */
	private Double basketMoney; //筐金额
	private Boolean unpackFlag; //拆包标识
	private Integer unpackMode; //拆包方式
	private Boolean basketFlag; //筐标识
	private Double unitBasketPrice; //单个筐价格
	@JSONField(serialize = false)
	private Date createdTime; //创建时间
	@JSONField(serialize = false)
	private Date recordedTime; //记录时间
	private Integer dgType; //打赏类型
	@JSONField(serialize = false)
	private String dgName; //打赏人员
	@JSONField(serialize = false)
	private Boolean productDelFlag; //删除标识
	@JSONField(serialize = false)
	private Boolean currentSave; //当前提交标识
	/**
	 * Primitive int, the only field that cannot be null; it defaults to 0, so 0 cannot be told
	 * apart from an index that was never set.
	 */
	@JSONField(serialize = false)
	private int position; //位置索引
	@JSONField(serialize = false)
	private String basketTypeCode; //筐类型编码
	@JSONField(serialize = false)
	private String basketTypeName; //筐类型名称
	/**
	 * Serialized, unlike basketTypeCode and basketTypeName, so fastjson output identifies the
	 * basket type only by this id.
	 */
	private String basketTypeId; //筐类型id
	private Double extraCount; // 额外加价数量
	private Double extraPrice; // 额外加价价格
	private Double extraMoney; // 额外加价金额
	private Boolean extraFlag; // 加价标识
	/**
	 * Kept beside createdTime with nothing syncing the two; setting either leaves the other
	 * unchanged.
	 */
	@JSONField(serialize = false)
	private Long createdTimestamp;

	/**
	 * Returns null when no basket count was set.
	 */
	public Double getBasketCount()
	{
		return basketCount;
	}

	public Boolean getBasketFlag()
	{
		return basketFlag;
	}

	public Double getBasketMoney()
	{
		return basketMoney;
	}

	public String getBasketTypeCode()
	{
		return basketTypeCode;
	}

	public String getBasketTypeId()
	{
		return basketTypeId;
	}

	public String getBasketTypeName()
	{
		return basketTypeName;
	}

	/**
	 * Returns the stored Date object itself, so changes a caller makes to it also change this
	 * bean.
	 */
	public Date getCreatedTime()
	{
		return createdTime;
	}

	public Long getCreatedTimestamp()
	{
		return createdTimestamp;
	}

	public Boolean getCurrentSave()
	{
		return currentSave;
	}

	public Double getDgMoney()
	{
		return dgMoney;
	}

	public String getDgName()
	{
		return dgName;
	}

	public Integer getDgType()
	{
		return dgType;
	}

	public String getDocumentType()
	{
		return documentType;
	}

	public Double getExtraCount()
	{
		return extraCount;
	}

	public Boolean getExtraFlag()
	{
		return extraFlag;
	}

	public Double getExtraMoney()
	{
		return extraMoney;
	}

	public Double getExtraPrice()
	{
		return extraPrice;
	}

	public String getId()
	{
		return id;
	}

	public Double getMlMoney()
	{
		return mlMoney;
	}

	public Double getPackageWeight()
	{
		return packageWeight;
	}

	public String getPayModes()
	{
		return payModes;
	}

	public Double getPeelCount()
	{
		return peelCount;
	}

	public Boolean getPeelFlag()
	{
		return peelFlag;
	}

	public Boolean getPeelFlag2()
	{
		return peelFlag2;
	}

	public Double getPeelWeight()
	{
		return peelWeight;
	}

	public Double getPeelWeight2()
	{
		return peelWeight2;
	}

	public int getPosition()
	{
		return position;
	}

	public String getProductCode()
	{
		return productCode;
	}

	/**
	 * May be null; a caller multiplying it by getProductPrice must check both values first.
	 */
	public Double getProductCount()
	{
		return productCount;
	}

	public Double getProductCount2()
	{
		return productCount2;
	}

	public Boolean getProductDelFlag()
	{
		return productDelFlag;
	}

	public String getProductId()
	{
		return productId;
	}

	public String getProductModel()
	{
		return productModel;
	}

	public String getProductName()
	{
		return productName;
	}

	public Double getProductPrice()
	{
		return productPrice;
	}

	public Double getProductPrice2()
	{
		return productPrice2;
	}

	public Double getProductUnpackSpec()
	{
		return productUnpackSpec;
	}

	public Double getProductWeight()
	{
		return productWeight;
	}

	public Double getProductWeight2()
	{
		return productWeight2;
	}

	public Integer getPx()
	{
		return px;
	}

	public Double getRealMoney()
	{
		return realMoney;
	}

	public Date getRecordedTime()
	{
		return recordedTime;
	}

	public String getSaleCode()
	{
		return saleCode;
	}

	public String getSaleId()
	{
		return saleId;
	}

	public Integer getSaleMode()
	{
		return saleMode;
	}

	public Double getSaleMoney()
	{
		return saleMoney;
	}

	public Double getSaleMoney2()
	{
		return saleMoney2;
	}

	public Integer getState()
	{
		return state;
	}

	public Integer getSupplyMode()
	{
		return supplyMode;
	}

	public Double getTempProductCount2()
	{
		return tempProductCount2;
	}

	public Double getTempProductPrice2()
	{
		return tempProductPrice2;
	}

	public Double getTempProductWeight2()
	{
		return tempProductWeight2;
	}

	public Double getTempSaleMoney2()
	{
		return tempSaleMoney2;
	}

	public Double getTempUnpackCount2()
	{
		return tempUnpackCount2;
	}

	public Double getUnitBasketPrice()
	{
		return unitBasketPrice;
	}

	public Double getUnitPeelWeight()
	{
		return unitPeelWeight;
	}

	public Double getUnpackCount()
	{
		return unpackCount;
	}

	public Double getUnpackCount2()
	{
		return unpackCount2;
	}

	public Boolean getUnpackFlag()
	{
		return unpackFlag;
	}

	/**
	 * Returns the Integer code as stored; this class defines no allowed values for it.
	 */
	public Integer getUnpackMode()
	{
		return unpackMode;
	}

	public String getVipName()
	{
		return vipName;
	}

	/**
	 * Only stores the count; basketMoney keeps its old value until set separately.
	 */
	public void setBasketCount(Double basketCount)
	{
		this.basketCount = basketCount;
	}

	public void setBasketFlag(Boolean basketFlag)
	{
		this.basketFlag = basketFlag;
	}

	public void setBasketMoney(Double basketMoney)
	{
		this.basketMoney = basketMoney;
	}

	public void setBasketTypeCode(String basketTypeCode)
	{
		this.basketTypeCode = basketTypeCode;
	}

	public void setBasketTypeId(String basketTypeId)
	{
		this.basketTypeId = basketTypeId;
	}

	public void setBasketTypeName(String basketTypeName)
	{
		this.basketTypeName = basketTypeName;
	}

	/**
	 * Stores the reference as passed, without copying; createdTimestamp is left unchanged.
	 */
	public void setCreatedTime(Date createdTime)
	{
		this.createdTime = createdTime;
	}

	public void setCreatedTimestamp(Long createdTimestamp)
	{
		this.createdTimestamp = createdTimestamp;
	}

	public void setCurrentSave(Boolean currentSave)
	{
		this.currentSave = currentSave;
	}

	public void setDgMoney(Double dgMoney)
	{
		this.dgMoney = dgMoney;
	}

	public void setDgName(String dgName)
	{
		this.dgName = dgName;
	}

	public void setDgType(Integer dgType)
	{
		this.dgType = dgType;
	}

	public void setDocumentType(String documentType)
	{
		this.documentType = documentType;
	}

	public void setExtraCount(Double extraCount)
	{
		this.extraCount = extraCount;
	}

	public void setExtraFlag(Boolean extraFlag)
	{
		this.extraFlag = extraFlag;
	}

	public void setExtraMoney(Double extraMoney)
	{
		this.extraMoney = extraMoney;
	}

	public void setExtraPrice(Double extraPrice)
	{
		this.extraPrice = extraPrice;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	/**
	 * Does not adjust realMoney or saleMoney; callers update those totals themselves.
	 */
	public void setMlMoney(Double mlMoney)
	{
		this.mlMoney = mlMoney;
	}

	public void setPackageWeight(Double packageWeight)
	{
		this.packageWeight = packageWeight;
	}

	public void setPayModes(String payModes)
	{
		this.payModes = payModes;
	}

	public void setPeelCount(Double peelCount)
	{
		this.peelCount = peelCount;
	}

	public void setPeelFlag(Boolean peelFlag)
	{
		this.peelFlag = peelFlag;
	}

	public void setPeelFlag2(Boolean peelFlag2)
	{
		this.peelFlag2 = peelFlag2;
	}

	public void setPeelWeight(Double peelWeight)
	{
		this.peelWeight = peelWeight;
	}

	public void setPeelWeight2(Double peelWeight2)
	{
		this.peelWeight2 = peelWeight2;
	}

	/**
	 * Takes a primitive, so the index can be reset to 0 but never cleared to null.
	 */
	public void setPosition(int position)
	{
		this.position = position;
	}

	public void setProductCode(String productCode)
	{
		this.productCode = productCode;
	}

	/**
	 * Leaves saleMoney and productWeight untouched even when the count changes.
	 */
	public void setProductCount(Double productCount)
	{
		this.productCount = productCount;
	}

	public void setProductCount2(Double productCount2)
	{
		this.productCount2 = productCount2;
	}

	public void setProductDelFlag(Boolean productDelFlag)
	{
		this.productDelFlag = productDelFlag;
	}

	public void setProductId(String productId)
	{
		this.productId = productId;
	}

	public void setProductModel(String productModel)
	{
		this.productModel = productModel;
	}

	public void setProductName(String productName)
	{
		this.productName = productName;
	}

	/**
	 * Changing the price does not recompute saleMoney.
	 */
	public void setProductPrice(Double productPrice)
	{
		this.productPrice = productPrice;
	}

	/**
	 * Writes only the suffixed price; productPrice keeps its own value.
	 */
	public void setProductPrice2(Double productPrice2)
	{
		this.productPrice2 = productPrice2;
	}

	public void setProductUnpackSpec(Double productUnpackSpec)
	{
		this.productUnpackSpec = productUnpackSpec;
	}

	public void setProductWeight(Double productWeight)
	{
		this.productWeight = productWeight;
	}

	public void setProductWeight2(Double productWeight2)
	{
		this.productWeight2 = productWeight2;
	}

	/**
	 * Stores this line's sort value only; no other detail is reordered.
	 */
	public void setPx(Integer px)
	{
		this.px = px;
	}

	public void setRealMoney(Double realMoney)
	{
		this.realMoney = realMoney;
	}

	public void setRecordedTime(Date recordedTime)
	{
		this.recordedTime = recordedTime;
	}

	public void setSaleCode(String saleCode)
	{
		this.saleCode = saleCode;
	}

	public void setSaleId(String saleId)
	{
		this.saleId = saleId;
	}

	public void setSaleMode(Integer saleMode)
	{
		this.saleMode = saleMode;
	}

	public void setSaleMoney(Double saleMoney)
	{
		this.saleMoney = saleMoney;
	}

	public void setSaleMoney2(Double saleMoney2)
	{
		this.saleMoney2 = saleMoney2;
	}

	/**
	 * Accepts any Integer, including null; no state transition is checked.
	 */
	public void setState(Integer state)
	{
		this.state = state;
	}

	public void setSupplyMode(Integer supplyMode)
	{
		this.supplyMode = supplyMode;
	}

	/**
	 * Updates only the temporary value; productCount2 is not touched.
	 */
	public void setTempProductCount2(Double tempProductCount2)
	{
		this.tempProductCount2 = tempProductCount2;
	}

	public void setTempProductPrice2(Double tempProductPrice2)
	{
		this.tempProductPrice2 = tempProductPrice2;
	}

	public void setTempProductWeight2(Double tempProductWeight2)
	{
		this.tempProductWeight2 = tempProductWeight2;
	}

	public void setTempSaleMoney2(Double tempSaleMoney2)
	{
		this.tempSaleMoney2 = tempSaleMoney2;
	}

	public void setTempUnpackCount2(Double tempUnpackCount2)
	{
		this.tempUnpackCount2 = tempUnpackCount2;
	}

	public void setUnitBasketPrice(Double unitBasketPrice)
	{
		this.unitBasketPrice = unitBasketPrice;
	}

	public void setUnitPeelWeight(Double unitPeelWeight)
	{
		this.unitPeelWeight = unitPeelWeight;
	}

	public void setUnpackCount(Double unpackCount)
	{
		this.unpackCount = unpackCount;
	}

	/**
	 * Independent of unpackCount; both are serialized by fastjson.
	 */
	public void setUnpackCount2(Double unpackCount2)
	{
		this.unpackCount2 = unpackCount2;
	}

	public void setUnpackFlag(Boolean unpackFlag)
	{
		this.unpackFlag = unpackFlag;
	}

	public void setUnpackMode(Integer unpackMode)
	{
		this.unpackMode = unpackMode;
	}

	/**
	 * The value set here stays on the object but is omitted when fastjson serializes the bean.
	 */
	public void setVipName(String vipName)
	{
		this.vipName = vipName;
	}
}
