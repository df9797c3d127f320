/*
 * Serializable record of a staff member's name, unit and full name with a numeric order; compareTo
 * ranks instances by that order, so a list of them sorts in ascending order.
 */
package com.rennedex.documentmanager.bo;

import java.io.Serializable;

public class StaffSign implements Comparable, Serializable {
    private int order;
    private String staffName;
    private String  unitName;
    private String fullName;

    public StaffSign(int order, String staffName) {
        this.order = order;
        this.staffName = staffName;
    }

    /**
     * Leaves order at its default 0, so objects built this way all tie when compared.
     */
    public StaffSign(String staffName, String unitName, String fullName) {
        this.staffName = staffName ;
        this.unitName = unitName;
        this.fullName = fullName;

    }

    public void setFullName(String fName) {
        fullName = fName;
    }

    public void setUnitName(String sDeptName) {
        unitName = sDeptName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setOrder(int o) {
        order = o;
    }

    public int getOrder() {
        return order;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffName() {
        return staffName;
    }


    /**
     * Casts its argument to StaffSign and subtracts orders; e.g. order 3 against order 5 returns
     * -2, placing this one first.
     */
    @Override
    public int compareTo(Object rhs) {
        int rhsOrder = ((StaffSign) rhs).getOrder();
        return this.order - rhsOrder;
    }


}
