/*
 * Bundles the service credentials, the event's name, description and notification type, its start
 * and end dates as strings, and a list of codes into one object, which ApiService sends as the
 * body of createEvent and updateEvent.
 */
package com.rennedex.documentmanager.model;

import java.util.Arrays;
import java.util.List;

/*
    Model des des requetes du service
 */

public class EventRequest {

    String ws_username;
    String ws_password;
    String name;
    int notification_type;
    String description;
    String task_date;
    String end_date;
    List<String> codes;

    public EventRequest(String ws_username, String ws_password, String name, int notification_type, String description, String task_date, String end_date, List<String> codes) {
        this.ws_username = ws_username;
        this.ws_password = ws_password;
        this.name = name;
        this.notification_type = notification_type;
        this.description = description;
        this.task_date = task_date;
        this.codes = codes;
        this.end_date = end_date;
    }

    public List<String> getCodes() {
        return codes;
    }

    public void setCodes(List<String> codes) {
        this.codes = codes;
    }

    /**
     * Arrays.asList wraps the array without copying, so later changes to the array show in codes,
     * add or remove on the list throws UnsupportedOperationException, and a null array throws
     * NullPointerException.
     */
    public void setCodes(String[] codes) {
        this.codes = Arrays.asList(codes);
    }

    public String getWs_password() {
        return ws_password;
    }

    public String getName() {
        return name;
    }

    public int getNotification_type() {
        return notification_type;
    }

    public String getWs_username() {
        return ws_username;
    }

    public String getDescription() {
        return description;
    }

    public String getTask_date() {
        return task_date;
    }

    public String getEnd_date() {
        return end_date;
    }
}
