package com.rennedex.documentmanager.bo;

/**
 * A staff row of StaffAdapter: a name and a status text.
 */
public class Staff {
    private String name;
    private String status;

    public Staff(String name, String status) {
        this.name = name;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
