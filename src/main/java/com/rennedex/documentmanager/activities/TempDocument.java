/*
 * Plain serializable holder for a document's title, content, recipients, signers, unit and file
 * data; Serializable lets it travel in an Intent extra or Bundle.
 */
package com.rennedex.documentmanager.activities;

import java.io.Serializable;
import java.util.List;

public class TempDocument implements Serializable {
    public String title;
    public String content;
    public String purpose;
    public String documentType;
    public List<String> listReceivedBy;
    public int unitId;
    public List<String> listSignStaff;
    public List<String> listBaseOnDoc;
    public boolean isSubmit;
    public String listFileName;
    public String signedType;
    public String endContent;
}
