// Stand-in for MMKV (com.tencent.mmkv; the served one carries only device native code): a
// key-value store keeping each value in its own file under files/mmkv, named by the key's
// UTF-8 bytes in hex.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class MMKV {

    private static MMKV sDefault;

    private final File mDir;

    private MMKV(File dir) {
        mDir = dir;
    }

    /** Sets up the store under the app's files folder and returns its root folder. */
    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        sDefault = new MMKV(root);
        return root.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return sDefault;
    }

    public synchronized boolean containsKey(String key) {
        return file(key).isFile();
    }

    public byte[] decodeBytes(String key) {
        return decodeBytes(key, null);
    }

    public synchronized byte[] decodeBytes(String key, byte[] defaultValue) {
        try {
            return Files.readAllBytes(file(key).toPath());
        } catch (IOException e) {
            return defaultValue;
        }
    }

    public synchronized boolean encode(String key, byte[] value) {
        File file = file(key);
        File tmp = new File(mDir, file.getName() + ".tmp");
        try {
            Files.write(tmp.toPath(), value);
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private File file(String key) {
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(StandardCharsets.UTF_8)) {
            name.append(String.format("%02x", b));
        }
        return new File(mDir, name.toString());
    }
}
