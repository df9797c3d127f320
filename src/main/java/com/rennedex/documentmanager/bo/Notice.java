package com.rennedex.documentmanager.bo;

/**
 * One row of the dashboard's notice list: an id, a name and a status.
 */
public class Notice {
    public int id;
    public String name;
    public String status;

    public Notice(int id, String name, String status) {
        this.id = id;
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
