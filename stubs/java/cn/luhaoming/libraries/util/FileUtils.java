// Stand-in for the cn.luhaoming base library: deletes a file or a folder with its contents.
package cn.luhaoming.libraries.util;

import java.io.File;

public class FileUtils {

    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
