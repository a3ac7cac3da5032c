package com.example.newmidou.utils;

import android.graphics.Bitmap;

import com.example.newmidou.app.appApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps as JPEG files under a name in the app's cache directory, and deletes them by
 * that name.
 */
public class BitmapUtils {

    /**
     * Writes the bitmap to "name.jpg" in the cache directory, replacing an earlier file of that
     * name. Returns the file's absolute path, or "" when it cannot be written.
     */
    public static String saveBitmap(String name, Bitmap bitmap) {
        File file = getFile(name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Deletes the file that saveBitmap wrote under this name, if there is one.
     */
    public static void deleteFile(String name) {
        File file = getFile(name);
        if (file.exists()) {
            file.delete();
        }
    }

    private static File getFile(String name) {
        return new File(appApplication.getApplication().getCacheDir(), name + ".jpg");
    }
}
