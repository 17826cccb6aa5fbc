/*
 * Carries every option of one directions query and can move it between Android components as a
 * Parcelable. DirectionRequest fills origin, destination and tag, and later reads every field to
 * build the API call. The Parcel constructor and writeToParcel are a pair that must stay in step,
 * field for field.
 */
package app.directions.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class DirectionParams implements Parcelable {

    public static final Creator<DirectionParams> CREATOR = new Creator<DirectionParams>() {
        @Override
        public DirectionParams createFromParcel(Parcel in) {
            return new DirectionParams(in);
        }

        @Override
        public DirectionParams[] newArray(int size) {
            return new DirectionParams[size];
        }
    };
    public boolean alternatives;
    public LatLng destination;
    public String language;
    public boolean optimizeWaypoints;
    public String mode;
    public LatLng origin;

    public String region;
    public String units;
    public String avoid;
    public String transitMode;
    public String tag;
    public List<LatLng> waypoints;

    public DirectionParams() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: two LatLngs, six strings, a byte, a string,
     * the waypoint list, then a byte. A new field must be added at the same position in both
     * methods, or every later read gets the wrong data.
     */
    public DirectionParams(Parcel in) {
        this.origin = in.readParcelable(LatLng.class.getClassLoader());
        this.destination = in.readParcelable(LatLng.class.getClassLoader());
        this.mode = in.readString();
        this.language = in.readString();
        this.units = in.readString();
        this.region = in.readString();
        this.avoid = in.readString();
        this.transitMode = in.readString();
        // Booleans travel as a single byte, and any nonzero byte reads back as true.
        this.alternatives = in.readByte() != 0;
        this.tag = in.readString();
        // A null list written by writeTypedList reads back as null, not as an empty list.
        this.waypoints = in.createTypedArrayList(LatLng.CREATOR);
        this.optimizeWaypoints = in.readByte() != 0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.origin, flags);
        dest.writeParcelable(this.destination, flags);
        dest.writeString(this.mode);
        dest.writeString(this.language);
        dest.writeString(this.units);
        dest.writeString(this.region);
        dest.writeString(this.avoid);
        dest.writeString(this.transitMode);
        dest.writeByte(this.alternatives ? (byte) 1 : (byte) 0);
        dest.writeString(this.tag);
        dest.writeTypedList(this.waypoints);
        dest.writeByte(this.optimizeWaypoints ? (byte) 1 : (byte) 0);
    }
}
