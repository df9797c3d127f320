/*
 * Carries one partner of an event, an integer id and a name, across an Android Parcel;
 * writeToParcel writes id then name, and the Parcel constructor, which CREATOR calls, reads them
 * back in that same order.
 */
package com.rennedex.documentmanager.model;

import android.os.Parcel;
import android.os.Parcelable;

/*
    Model d'un partenaire d'un event
 */

public class Partner implements Parcelable {

    int id;
    String name;

    /**
     * The reads must follow writeToParcel's order exactly, since a Parcel holds values by position
     * and not by name.
     */
    protected Partner(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static final Creator<Partner> CREATOR = new Creator<Partner>() {
        @Override
        public Partner createFromParcel(Parcel in) {
            return new Partner(in);
        }

        @Override
        public Partner[] newArray(int size) {
            return new Partner[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
