package com.rennedex.documentmanager.bo;

/**
 * A document row for ProcessDocumentAdapter: its name and its status text.
 */
public class Document {
    private String name;
    private String status;

    public Document(String name, String status) {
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
