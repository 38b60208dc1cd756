/*
 * Holds the file priority maps of every DLC and flattens them into a Parcel. It writes a count and
 * then, for each DLC, its id followed by one FilesPriorityParcelable. CREATOR rebuilds the same
 * nesting and passes it to the constructor, which copies each inner map again.
 */
package com.lantatra.dlc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * The file priorities of every DLC, keyed by DLC id, as sent to the downloader services.
 */
public class FilesPriorityContainerParcelable implements Parcelable {

    private final Map<String, Map<String, FileDownloadPriority>> map = new HashMap<>();

    public FilesPriorityContainerParcelable(Map<String, Map<String, FileDownloadPriority>> map) {
        // A copy, so later changes by the caller don't reach the services.
        for (Map.Entry<String, Map<String, FileDownloadPriority>> entry : map.entrySet()) {
            // The copy is one level deep: the inner maps are new, but the FileDownloadPriority
            // objects are shared. A null inner map throws NullPointerException.
            this.map.put(entry.getKey(), new HashMap<>(entry.getValue()));
        }
    }

    public Map<String, Map<String, FileDownloadPriority>> getMap() {
        // Returns the internal map itself, not a copy.
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(map.size());
        for (Map.Entry<String, Map<String, FileDownloadPriority>> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(new FilesPriorityParcelable(entry.getValue()), flags);
        }
    }

    public static final Creator<FilesPriorityContainerParcelable> CREATOR = new Creator<FilesPriorityContainerParcelable>() {
        @Override
        public FilesPriorityContainerParcelable createFromParcel(Parcel in) {
            Map<String, Map<String, FileDownloadPriority>> map = new HashMap<>();
            // Counts down from the size that was written, so a count of zero reads nothing.
            for (int i = in.readInt(); i > 0; i--) {
                String dlcId = in.readString();
                // The class's own loader lets the Parcel find FilesPriorityParcelable.
                FilesPriorityParcelable files = in.readParcelable(FilesPriorityParcelable.class.getClassLoader());
                map.put(dlcId, files.getMap());
            }
            return new FilesPriorityContainerParcelable(map);
        }

        @Override
        public FilesPriorityContainerParcelable[] newArray(int size) {
            return new FilesPriorityContainerParcelable[size];
        }
    };
}
