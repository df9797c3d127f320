/*
 * Carries one staff member of an event, a code and a full name, across an Android Parcel;
 * writeToParcel writes code then full_name, and the Parcel constructor, which CREATOR calls, reads
 * them back in that same order.
 */
package com.rennedex.documentmanager.model;

import android.os.Parcel;
import android.os.Parcelable;

/*
    Model d'un membre du personnel d'un event
 */

public class User implements Parcelable {

    String code;
    String full_name;

    /**
     * Both fields are strings, so a swapped read order would raise no error and would instead
     * exchange the code and the name.
     */
    protected User(Parcel in) {
        code = in.readString();
        full_name = in.readString();
    }

    public String getCode() {
        return code;
    }

    public String getFull_name() {
        return full_name;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(full_name);
    }
}
