package com.lantatra.dlc;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Where DLC files live on disk, and the checksum the manifests give for them.
 */
public class Tools {

    /** Downloaded files, by their path relative to this folder. */
    public static File getExternalDLCPath(Context context) {
        return new File(context.getExternalFilesDir(null), "dlc");
    }

    /** Partial downloads; kept outside the DLC folder so they are never indexed. */
    public static File getExternalDLCTempPath(Context context) {
        return new File(context.getExternalFilesDir(null), "dlc-temp");
    }

    public static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The lower-case hex MD5 of a file. */
    public static String checksum(File file) throws IOException {
        MessageDigest digest = newDigest();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, read);
            }
        }
        return toHex(digest.digest());
    }
}
