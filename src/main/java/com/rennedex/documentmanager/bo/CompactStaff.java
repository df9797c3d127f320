package com.rennedex.documentmanager.bo;

/**
 * A picked staff member as the staff search returns it: code, full name and status.
 */
public class CompactStaff {
    private String code;
    private String name;
    private String status;

    public CompactStaff(String code, String name, String status) {
        this.code = code;
        this.name = name;
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
