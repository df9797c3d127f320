/*
 * Process-wide singleton holding shared values: an integer, a username, a full name, an OTP
 * string, a time mark and a change flag, each read and written through plain getters and setters.
 * Every caller reaches the same instance through getInstance, which creates it lazily. Only that
 * method is synchronized, so the field accessors carry no locking of their own.
 */
package com.rennedex.documentmanager.utils;

public class Globals {
    private static Globals instance;
    private int data;
    private String username;
    private String userFullName;
    /**
     * Starts as an empty string, so getOTP returns non-null until a caller stores null.
     */
    private String otp = "";
    private long timeMark = 0;
    private boolean change = false;

    // restrict the constructor from being instantiated
    private Globals() {}

    public void setData(int d) {
        this.data = d;
    }
    public int getData() {
        return this.data;
    }

    // Username
    public void setUsername(String d) {
        this.username = d;
    }
    public String getUsername() {
        return this.username;
    }

    // User's fullname
    public void setUserFullName(String d) {
        this.userFullName = d;
    }
    public String getUserFullName() {
        return this.userFullName;
    }

    // OTP
    public void setOTP(String d) {
        this.otp = d;
    }
    public String getOTP() {
        return otp;
    }

    public long getTimeMark() {
        return this.timeMark;
    }

    public void setTimeMark(long timeMark) {
        this.timeMark = timeMark;
    }

    public boolean getChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public static synchronized Globals getInstance(){
        if(instance==null){
            // Created on the first call only; the synchronized method keeps two threads from each
            // building a separate instance.
            instance=new Globals();
        }
        return instance;
    }
}
