package com.belmero.czb.hd.shared.listener;

/**
 * Reports the item picked in a selection popup or dialog (employee, guide, product type, ...).
 */
public interface EmployeeSelectListener<T> {

    void onSelected(T item);
}
