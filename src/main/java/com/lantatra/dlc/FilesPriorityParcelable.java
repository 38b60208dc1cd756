/*
 * Wraps one DLC's map from filename to priority for a Parcel. It writes a count, then each
 * filename with its FileDownloadPriority, and CREATOR reads them back into a new HashMap. The
 * constructor keeps the given map as it is, unlike the container.
 */
package com.lantatra.dlc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * The file priorities of one DLC, keyed by filename.
 */
public class FilesPriorityParcelable implements Parcelable {

    private final Map<String, FileDownloadPriority> map;

    public FilesPriorityParcelable(Map<String, FileDownloadPriority> map) {
        // No copy is made, so later changes to the caller's map show here and in what gets
        // written.
        this.map = map;
    }

    public Map<String, FileDownloadPriority> getMap() {
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(map.size());
        for (Map.Entry<String, FileDownloadPriority> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
    }

    public static final Creator<FilesPriorityParcelable> CREATOR = new Creator<FilesPriorityParcelable>() {
        @Override
        public FilesPriorityParcelable createFromParcel(Parcel in) {
            Map<String, FileDownloadPriority> map = new HashMap<>();
            for (int i = in.readInt(); i > 0; i--) {
                // Reads each filename and its value in the order writeToParcel wrote them.
                map.put(in.readString(), in.<FileDownloadPriority>readParcelable(FileDownloadPriority.class.getClassLoader()));
            }
            return new FilesPriorityParcelable(map);
        }

        @Override
        public FilesPriorityParcelable[] newArray(int size) {
            return new FilesPriorityParcelable[size];
        }
    };
}
