package com.talnerio.mobile.database;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps one Java-serialized object per key, each in its own file named by the key, in a folder of
 * the app's private files (keys are the GlobalConstant FILE_* names).
 */
public class FileDB {

    private static FileDB instance;

    /**
     * The instance holds no fields, so every call works only from the Context it is given.
     */
    public static FileDB defaultInstance() {
        if (instance == null) {
            instance = new FileDB();
        }
        return instance;
    }

    private File folder(Context context) {
        return new File(context.getFilesDir(), "filedb");
    }

    /**
     * Throws FileNotFoundException when nothing was written under the key: callers skip the cache
     * in their catch on a first run.
     */
    public Object readObject(Context context, String key) throws IOException, ClassNotFoundException {
        // The key is used as the file name as is, so a key with a path separator would point into
        // a subfolder.
        ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(folder(context), key)));
        try {
            return in.readObject();
        } finally {
            in.close();
        }
    }

    /**
     * The object is serialized before the file is opened, so a value that can't be serialized
     * leaves the earlier one in place.
     */
    public void writeObject(Context context, String key, Object value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(value);
        out.close();
        File folder = folder(context);
        // The folder is created on the first write, and readObject never creates it.
        folder.mkdirs();
        // FileOutputStream truncates the old file, so the new bytes replace it whole.
        FileOutputStream file = new FileOutputStream(new File(folder, key));
        try {
            file.write(bytes.toByteArray());
        } finally {
            file.close();
        }
    }

    /**
     * Removes every object written here, as on logout.
     */
    public void deleteFile(Context context) {
        File[] files = folder(context).listFiles();
        if (files != null) {
            for (File file : files) {
                // Only the files directly in the folder are removed, and the folder itself stays.
                file.delete();
            }
        }
    }
}
