/*
 * Pairs a filename with an int priority so it can travel in a Parcel. writeToParcel writes the
 * string and then the int, and CREATOR reads them back in that order through the private
 * constructor.
 */
package com.lantatra.dlc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The download order the game asked for one file; smaller values download first.
 */
public class FileDownloadPriority implements Parcelable {

    private final String filename;
    private final int priority;

    private FileDownloadPriority(String filename, int priority) {
        this.filename = filename;
        this.priority = priority;
    }

    /**
     * Apart from CREATOR, this is the only way to build one, since the constructor is private.
     */
    public static FileDownloadPriority create(String filename, int priority) {
        return new FileDownloadPriority(filename, priority);
    }

    public String getFilename() {
        return filename;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match createFromParcel: the filename first, then the priority.
        dest.writeString(filename);
        dest.writeInt(priority);
    }

    public static final Creator<FileDownloadPriority> CREATOR = new Creator<FileDownloadPriority>() {
        @Override
        public FileDownloadPriority createFromParcel(Parcel in) {
            return new FileDownloadPriority(in.readString(), in.readInt());
        }

        @Override
        public FileDownloadPriority[] newArray(int size) {
            return new FileDownloadPriority[size];
        }
    };
}
