/*
 * Holds a date string with its timezone name and type, as nested in Event, and makes it Parcelable
 * so Event can write it inside its own parcel.
 */
package com.rennedex.documentmanager.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Timezone implements Parcelable {

    int timezone_type;
    String date;
    String timezone;

    /**
     * Reads date, then timezone_type, then timezone, the exact order writeToParcel uses; both
     * methods must change together.
     */
    public Timezone(Parcel in) {
        date = in.readString();
        timezone_type = in.readInt();
        timezone = in.readString();
    }


    public int getTimezone_type() {
        return timezone_type;
    }

    public String getDate() {
        return date;
    }

    public String getTimezone() {
        return timezone;
    }

    public static final Creator<Timezone> CREATOR = new Creator<Timezone>() {
        @Override
        public Timezone createFromParcel(Parcel in) {
            return new Timezone(in);
        }

        @Override
        public Timezone[] newArray(int size) {
            return new Timezone[size];
        }
    };

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeInt(timezone_type);
        dest.writeString(timezone);
    }
}
