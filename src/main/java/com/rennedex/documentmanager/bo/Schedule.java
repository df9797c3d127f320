/*
 * Plain holder for one meeting entry: an id plus date, time, attendees, place and content strings,
 * all public fields, with getters only for date, time and content.
 */
package com.rennedex.documentmanager.bo;

public class Schedule {
    public int id;
    public String date_meeting;
    public String time_meeting;
    public String people_meeting;
    public String place_meeting;
    public String content_meeting;

    /**
     * Arguments arrive with content before place, unlike the field order, and each one is assigned
     * to its matching field by name.
     */
    public Schedule(int id, String date_meeting, String time_meeting,
                    String people_meeting,String content_meeting,String place_meeting ){
        this.id= id;
        this.date_meeting =  date_meeting;
        this.time_meeting = time_meeting;
        this.people_meeting = people_meeting;
        this.place_meeting = place_meeting;
        this.content_meeting = content_meeting;
    }

    public String getDate_meeting() {
        return date_meeting;
    }

    public String getTime_meeting() {
        return time_meeting;
    }

    public String getContent_meeting() {
        return content_meeting;
    }

}
