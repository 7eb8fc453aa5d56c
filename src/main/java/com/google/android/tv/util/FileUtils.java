package com.google.android.tv.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtils {
    private static final int BUFFER_SIZE = 16384;

    /**
     * Copies the named source file to the named destination file.
     */
    public static boolean copyFile(String source, String dest) {
        boolean success = true;
        File srcFile = new File(source);
        File destFile = new File(dest);

        FileInputStream in = null;
        FileOutputStream out = null;

        // Try to open the input stream, return false if that fails.
        try {
            if (srcFile.getCanonicalFile().equals(destFile.getCanonicalFile())) {
                return false;
            }
            in = new FileInputStream(srcFile);
        }
        catch (IOException ex) {
            return false;
        }
        // Create the parent directories and clear the destination path.
        destFile.mkdirs();
        destFile.delete();
        // Try to open the output stream, return false if that fails.
        try {
            out = new FileOutputStream(destFile);
        }
        catch (IOException ex) {
            try {
                in.close();
            }
            catch (IOException ex2) {
            }
            return false;
        }

        byte[] buf = new byte[BUFFER_SIZE];
        int count;
        try {
            while ((count = in.read(buf, 0, buf.length)) > 0) {
                out.write(buf, 0, count);
            }
        }
        catch (IOException ex) {
            success = false;
        }
        finally {
            try {
                in.close();
            }
            catch (IOException ex) {
            }
            try {
                out.close();
            }
            catch (IOException ex) {
            }
        }

        if (srcFile.length() != destFile.length()) {
            success = false;
        }

        return success;
    }
}
