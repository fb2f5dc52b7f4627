/*
 * Adds employee and customer names to every SalePut stored locally. It builds one id-keyed map of
 * all employees and another of all VIP records, then fills each put's names from those maps and
 * writes the whole list back with one put. The two lookups are independent: a put with a known
 * employee but an unknown VIP gets only the employee name. A put with neither match is still
 * written back, unchanged.
 */
package com.belmero.czb.hd.sale.enrich;

import com.belmero.czb.hd.employee.bean.Employee;
import com.belmero.czb.hd.vip.dao.VipDao;
import com.belmero.czb.hd.sale.bean.SalePut;
import com.belmero.czb.hd.employee.dao.EmployeeDao;
import com.belmero.czb.hd.cache2.ObjectBoxManager;
import com.belmero.czb.hd.vip.bean.Vip;

import io.objectbox.Box;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 为本地 SalePut 记录补全冗余的雇员名称、客户名称
 */
public class SalePutEnricher {

    private Box<SalePut> salePutBox;

    private SalePutEnricher() {
        salePutBox = ObjectBoxManager.getBoxStore().boxFor(SalePut.class);
    }

    public static SalePutEnricher create() {
        return new SalePutEnricher();
    }

    public void fillNames() {
        List<Employee> employees = EmployeeDao.getInstance().findAll();
        // In both maps a duplicate id keeps the record that comes last in the DAO's list.
        Map<Object, Employee> employeeMap = new HashMap<>();
        for  (Employee employee: employees) {
            employeeMap.put(employee.getId(), employee);
        }
        List<Vip> vips = VipDao.create().findAll();
        Map<Object, Vip> vipMap = new HashMap<>();
        for (Vip vip: vips) {
            vipMap.put(vip.getId(), vip);
        }
        List<SalePut> puts = salePutBox.getAll();
        for (SalePut put: puts) {
            Employee employee = employeeMap.get(put.getEmployeeId());
            if (employee != null) {
                put.setEmployeeName(employee.getEmployeeName());
            }
            Vip vip = vipMap.get(put.getVipId());
            if (vip != null) {
                put.setVipName(vip.getVipName());
            }
        }
        salePutBox.put(puts);
    }
}
