/*
 * A static check for a marker file. Its path is relative, so java.io.File resolves it against the
 * process's working directory and the answer depends on where the program was started.
 */
package icons;

import java.io.File;

/**
 * The community edition marker files of the installation: "community.txt" makes the program
 * start as the community edition; "community.txt.bak" is kept when an installation moved from
 * the community edition to another, so it can go back (see LicenseDialog#switchToCommunity).
 */
public final class EditionSupport {
    private EditionSupport() {
    }

    /** Whether the installation came from the community edition and can go back to it. */
    public static boolean hasCommunityBackup() {
        return new File("../resources/community.txt.bak").exists();
    }
}
