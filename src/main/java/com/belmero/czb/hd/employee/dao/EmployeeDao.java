/*
 * Reads and writes Employee records in the ObjectBox box for Employee, which each new instance
 * looks up from the store returned by ObjectBoxManager. Single-record lookups all go through
 * findByProperty, which matches one string property and expects at most one hit; findCurrent and
 * findDefault reduce to id and code lookups. save merges an incoming record into a stored one with
 * the same id under a lock keyed by class name, and the remote callbacks use it to persist what
 * the server returns.
 */
package com.belmero.czb.hd.employee.dao;

import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.employee.bean.EmployeeEntityInfo;
import com.belmero.czb.hd.util.EntityLockRegistry;
import com.belmero.czb.hd.util.ProductCopier;
import com.belmero.czb.hd.util.SpUtils;

import io.objectbox.Box;
import io.objectbox.Property;
import io.objectbox.query.QueryBuilder;

import java.util.List;

public class EmployeeDao {

    private Box<Employee> employeeBox;

    /**
     * Each call builds a new instance and fetches the box again; no instance is cached here.
     */
    public static EmployeeDao getInstance(){
        return new EmployeeDao();
    }

    private EmployeeDao() {
        employeeBox = ObjectBoxManager.getBoxStore().boxFor(Employee.class);
    }

    public Employee findByEmployeeCode(String employeeCode){
        return findByProperty(EmployeeEntityInfo.employeeCode, employeeCode);
    }

    public Employee findById(String id){
        return findByProperty(EmployeeEntityInfo.id, id);
    }

    public Employee findCurrent(){
        return findById(SpUtils.getString("employeeID"));
    }

    /**
     * Because the sort is descending on the string employeeCode, the result is the highest code in
     * string order, or null when the box is empty.
     */
    public Employee findLast(){
        QueryBuilder<Employee> builder = employeeBox.query();
        builder.orderDesc(EmployeeEntityInfo.employeeCode);

        return builder.build().findFirst();
    }

    public List<Employee> findAll(){
        return employeeBox.getAll();
    }

    public Employee findDefault(){
        return findByEmployeeCode("0000");
    }
    public List<Employee> findEnabled(){
        QueryBuilder<Employee> builder = employeeBox.query();
        builder.equal(EmployeeEntityInfo.enableFlag,true);
        builder.order(EmployeeEntityInfo.employeeCode);

        return builder.build().find();
    }

    /**
     * findUnique returns null when nothing matches and throws when more than one record matches,
     * so the property used should hold unique values.
     */
    public Employee findByProperty(Property<Employee> property, String value){
        QueryBuilder<Employee> builder = employeeBox.query();
        builder.equal(property,value);

        return builder.build().findUnique();
    }

    /**
     * If no record with this id is stored, the incoming object is put as is. Otherwise the
     * incoming data is copied onto the stored object ff, and ff is written back. When
     * isNewEmployee is false, the stored permission is restored after the copy. For example, a
     * stored "A" and an incoming "B" save "A". When it is true, whatever the copy left is kept.
     */
    public void save(Employee employee,boolean isNewEmployee){
        try {
            EntityLockRegistry.getLock(employee.getClass().getSimpleName()).lock();
            Employee ff = findById(employee.getId());
            if (ff==null){
                employeeBox.put(employee);
            }else {
                /* 获取本地数据中员工的原权限 */
                String cPermission = ff.getPermission();
                /* 将最新数据与本地数据合并 */
                ProductCopier.copy(ff,employee);
                /* 如果不是新增员工则使用原权限 */
                if (!isNewEmployee){ff.setPermission(cPermission);}
                employeeBox.put(ff);
            }
        }finally {
            // Unlocks the same lock that was taken above, because the key is again the runtime
            // class's simple name.
            EntityLockRegistry.getLock(employee.getClass().getSimpleName()).unlock();
        }
    }

    /**
     * Looks up the stored instance by id and removes that object, so the argument need not be the
     * stored one. Does nothing when no record has that id.
     */
    public void remove(Employee employee){
        Employee byProperty = findById(employee.getId());
        if (byProperty!=null){
            employeeBox.remove(byProperty);
        }
    }
}
