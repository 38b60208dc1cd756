package com.lantatra.dlc;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Where DLC files live on disk, how they are written there, and the checksum the manifests give
 * for them.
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

    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** Writes what is left of the stream to out; closes neither. */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
    }

    /** The lower-case hex MD5 of a file. */
    public static String checksum(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, read);
            }
        }
        return toHex(digest.digest());
    }
}
