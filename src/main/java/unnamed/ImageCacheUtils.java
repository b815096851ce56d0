/*
 * Builds the image_cache path under a given files directory. The relative name is first checked
 * for any root prefix (a leading separator, a double separator prefix, or a drive-style colon) and
 * returned as is if one is found. Otherwise it is joined to the directory with exactly one
 * separator between them.
 */
package unnamed;

import java.io.File;

public abstract class ImageCacheUtils extends TypefaceBase {
    public static File resolveImageCacheFile(File filesDir) {
        File file = new File("image_cache");
        String path = file.getPath();
        path.getClass();
        char separator = File.separatorChar;
        // Length of the root prefix of the relative path; non-zero means it is already rooted.
        int rootLength = 0;
        int firstSeparator = StringUtils.indexOfChar(path, separator, 0, 4);
        // A single leading separator gives a root length of 1. A path starting with two separators
        // takes the root up to and including the third separator; if the second separator after
        // them is missing, the whole path is the root.
        if (firstSeparator == 0) {
            if (path.length() <= 1 || path.charAt(1) != separator) {
                rootLength = 1;
            } else {
                int secondSeparator = StringUtils.indexOfChar(path, separator, 2, 4);
                if (secondSeparator >= 0) {
                    int thirdSeparator = StringUtils.indexOfChar(path, separator, secondSeparator + 1, 4);
                    rootLength = thirdSeparator >= 0 ? thirdSeparator + 1 : path.length();
                } else {
                    rootLength = 1;
                }
            }
        } else if (firstSeparator > 0 && path.charAt(firstSeparator - 1) == ':') {
            rootLength = firstSeparator + 1;
        } else if (firstSeparator == -1 && StringUtils.endsWith(path, ':')) {
            rootLength = path.length();
        }
        // For the fixed name image_cache, no branch sets a root, so execution always continues to
        // the join below.
        if (rootLength > 0) {
            return file;
        }
        String basePath = filesDir.toString();
        basePath.getClass();
        // Avoids a doubled separator; for example, /data/files gives /data/files/image_cache, and
        // /data/files/ gives the same result.
        if (basePath.length() == 0 || StringUtils.endsWith(basePath, separator)) {
            return new File(basePath + file);
        }
        return new File(basePath + separator + file);
    }

    protected ImageCacheUtils() {
        super(0);
    }
}
