/*
 * Finds the earliest modification time of a file or directory and its direct children, descending
 * into subdirectories only when recursive is set. A per-instance counter shared across the
 * recursion ends the scan after about 100 plain entries, as in NewestModifiedFinder.
 */
package icons;

import java.io.File;

class OldestModifiedFinder {
    private int count;
    final LicenseManager owner;

    OldestModifiedFinder(LicenseManager licenseManager) {
        owner = licenseManager;
        count = 0;
    }

    final long findOldestModified(File file, boolean recursive) {
        // A missing file, or a call past the limit, gives the current time, so it never lowers the
        // minimum the caller computes.
        long lastModifiedTimeStamp = System.currentTimeMillis();
        if (count <= 100 && file.exists()) {
            lastModifiedTimeStamp = file.lastModified();
            if (file.isDirectory()) {
                final File[] subFiles = file.listFiles();
                if (subFiles != null) {
                    for (int j = 0; j < subFiles.length; j++) {
                        long timeStamp;
                        if (recursive && subFiles[j].isDirectory()) {
                            timeStamp =
                                findOldestModified(subFiles[j], recursive);
                        } else {
                            timeStamp = subFiles[j].lastModified();
                            count++;
                        }
                        // File.lastModified returns 0 when the time cannot be read, and such an
                        // entry would become the minimum.
                        if (timeStamp < lastModifiedTimeStamp) {
                            lastModifiedTimeStamp = timeStamp;
                        }
                        // Stops after the 101st counted entry; later recursive calls then return
                        // the current time.
                        if (count > 100) {
                            break;
                        }
                    }
                }
            }
        }
        
        return lastModifiedTimeStamp;
    } // findOldestModified
}
