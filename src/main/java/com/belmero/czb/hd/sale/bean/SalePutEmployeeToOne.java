/*
 * Returns a SalePut's employeeToOne holder so ObjectBox can read and store the linked Employee.
 */
package com.belmero.czb.hd.sale.bean;

import com.belmero.czb.hd.employee.bean.Employee;

import io.objectbox.relation.ToOne;

final class SalePutEmployeeToOne implements io.objectbox.internal.ToOneGetter<SalePut> {
  @Override
  public ToOne<Employee> getToOne(SalePut entity) {
    return entity.employeeToOne;
  }
}
