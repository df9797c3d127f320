/*
 * Carries one calendar event received from the API, with its assigned users and partners, its
 * start and end dates as Timezone objects and its counters, and lets it be passed between Android
 * components as a Parcelable. The parcel constructor and writeToParcel form a pair: each reads
 * back exactly the sequence of values the other writes. CREATOR is the entry point Android uses to
 * rebuild an Event or an Event array from a parcel.
 */
package com.rennedex.documentmanager.model;

import android.os.Parcel;
import android.os.Parcelable;

/*
    Model des information des event
 */

public class Event implements Parcelable {

    User[] users;
    Partner[] partners;

    String name;
    String description;
    int notification_type;
    Timezone task_date;
    int id;
    int num_done;
    int user_id;
    int num_repeat;
    int recurring;
    int status;
    String created_at;
    Timezone end_date;
    String updated_at;


    /**
     * Reads the fields in the same order writeToParcel writes them, which is not their declaration
     * order; adding, removing or moving a read without the matching write shifts every later value
     * and corrupts the object.
     */
    protected Event(Parcel in) {
        name = in.readString();
        description = in.readString();
        notification_type = in.readInt();
        // Timezone's class loader is passed so the nested Parcelable can be found when
        // unparceling; a null task_date written by writeParcelable comes back as null.
        task_date = in.readParcelable(Timezone.class.getClassLoader());
        user_id = in.readInt();
        created_at = in.readString();
        updated_at = in.readString();
        recurring = in.readInt();
        end_date = in.readParcelable(Timezone.class.getClassLoader());
        num_done = in.readInt();
        num_repeat = in.readInt();
        status = in.readInt();
        id = in.readInt();
        // The User and Partner arrays are rebuilt through their own CREATORs and are read last,
        // users before partners, matching writeToParcel.
        users = in.createTypedArray(User.CREATOR);
        partners = in.createTypedArray(Partner.CREATOR);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getNotification_type() {
        return notification_type;
    }

    public Timezone getTask_date() {
        return task_date;
    }

    public int getId() {
        return id;
    }

    public int getNum_done() {
        return num_done;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getNum_repeat() {
        return num_repeat;
    }

    public int getRecurring() {
        return recurring;
    }

    public int getStatus() {
        return status;
    }

    public Partner[] getPartners() {
        return partners;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Timezone getEnd_date() {
        return end_date;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public User[] getUsers() {
        return users;
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(notification_type);
        dest.writeParcelable(task_date, flags);
        dest.writeInt(user_id);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        dest.writeInt(recurring);
        dest.writeParcelable(end_date,flags);
        dest.writeInt(num_done);
        dest.writeInt(num_repeat);
        dest.writeInt(status);
        dest.writeInt(id);
        dest.writeTypedArray(users,flags);
        dest.writeTypedArray(partners,flags);
    }
}
