/*
 * Holds a set-aside cart as an ObjectBox entity. Plain fields carry the totals, texts and ids, two
 * ToOne fields link the customer and the employee, and a ToMany field holds the lines.
 * SalePutCursor.put writes each plain field, storing any unsaved relation target first. It then
 * writes the assigned id back through setId and applies the lines once that id exists. The
 * accessors only read and write fields, so no total is computed or checked here.
 */
package com.belmero.czb.hd.sale.bean;

import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.vip.bean.Vip;

import java.io.Serializable;
import java.util.Date;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

/**
 * A cart put aside on this device (挂单, local form): its totals, customer and employee, and its
 * lines in salePutDetailToMany. Stored by SalePutCursor under the model EntityModel defines
 * (entity 10); SalePutEnricher fills the redundant names.
 */
@Entity
public class SalePut implements Serializable {

    /**
     * SalePutCursor.put sets this after each put. Because it is transient, Java serialization
     * drops it and a deserialized copy holds null here.
     */
    transient BoxStore __boxStore;

    /**
     * Holds 0 until the first put. SalePutCursor.put passes it as the key and writes the returned
     * id back, so a later put with id 12 overwrites record 12 instead of adding a new one.
     */
    private long id;
    private String salePutCode;
    /**
     * This and the eleven doubles below are written on every put, 0.0 included, three per collect
     * call in SalePutCursor.
     */
    private double totalPrice;
    private double totalWeight;
    private double totalCount;
    private double unpackTotalCount;
    private double unpackTotalWeight;
    private double unpackTotalMoney;
    private double peelTotalCount;
    private double peelTotalWeight;
    private double basketTotalCount;
    private double basketTotalMoney;
    private double extraTotalCount;
    private double extraTotalMoney;
    private String description;
    /**
     * Stored as epoch milliseconds from getTime(). A null date is left out of the record, whereas
     * a zero double total is still written.
     */
    private Date createdTime;
    /**
     * vipName and employeeName, like salePutCode and description, are written only when non-null.
     */
    private String vipName;
    private String employeeName;
    /**
     * These plain string ids are stored apart from the ToOne links below, under their own
     * properties. Setting vipId does not change vipToOne's target, and setting vipToOne does not
     * change vipId.
     */
    private String vipId;
    private String employeeId;

    /**
     * The record keeps only the target's id. If the attached Vip has not been stored yet, the
     * cursor puts it first so that an id exists to record.
     */
    public ToOne<Vip> vipToOne = new ToOne<>(this, SalePutInfo.vipToOne);

    public ToOne<Employee> employeeToOne = new ToOne<>(this, SalePutInfo.employeeToOne);

    /**
     * The cursor applies this ToMany only after the SalePut's own id has been assigned and written
     * back, so the lines can be linked to that id.
     */
    public ToMany<SalePutDetail> salePutDetailToMany = new ToMany<>(this, SalePutInfo.salePutDetailToMany);

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSalePutCode() {
        return salePutCode;
    }

    public void setSalePutCode(String salePutCode) {
        this.salePutCode = salePutCode;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public double getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(double totalCount) {
        this.totalCount = totalCount;
    }

    public double getUnpackTotalCount() {
        return unpackTotalCount;
    }

    public void setUnpackTotalCount(double unpackTotalCount) {
        this.unpackTotalCount = unpackTotalCount;
    }

    public double getUnpackTotalWeight() {
        return unpackTotalWeight;
    }

    public void setUnpackTotalWeight(double unpackTotalWeight) {
        this.unpackTotalWeight = unpackTotalWeight;
    }

    public double getUnpackTotalMoney() {
        return unpackTotalMoney;
    }

    public void setUnpackTotalMoney(double unpackTotalMoney) {
        this.unpackTotalMoney = unpackTotalMoney;
    }

    public double getPeelTotalCount() {
        return peelTotalCount;
    }

    public void setPeelTotalCount(double peelTotalCount) {
        this.peelTotalCount = peelTotalCount;
    }

    public double getPeelTotalWeight() {
        return peelTotalWeight;
    }

    public void setPeelTotalWeight(double peelTotalWeight) {
        this.peelTotalWeight = peelTotalWeight;
    }

    public double getBasketTotalCount() {
        return basketTotalCount;
    }

    public void setBasketTotalCount(double basketTotalCount) {
        this.basketTotalCount = basketTotalCount;
    }

    public double getBasketTotalMoney() {
        return basketTotalMoney;
    }

    public void setBasketTotalMoney(double basketTotalMoney) {
        this.basketTotalMoney = basketTotalMoney;
    }

    public double getExtraTotalCount() {
        return extraTotalCount;
    }

    public void setExtraTotalCount(double extraTotalCount) {
        this.extraTotalCount = extraTotalCount;
    }

    public double getExtraTotalMoney() {
        return extraTotalMoney;
    }

    public void setExtraTotalMoney(double extraTotalMoney) {
        this.extraTotalMoney = extraTotalMoney;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the Date object held in the field itself, so changing it alters this SalePut before
     * the next put.
     */
    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    /**
     * employeeId and employeeToOne are written to separate properties, so this setter leaves the
     * relation as it was.
     */
    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }
}
