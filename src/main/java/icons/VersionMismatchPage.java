/*
 * Fixed-text licence page. The constructor only chooses, by readOnly, which of two messages goes
 * to LicenseStatePage under the title "License Not Matched".
 */
package icons;

/**
 * The licence dialog's page for a licence that is not for this product, edition or version
 * (state NoValidKey) whose key is for an earlier version: the user is told to upgrade the
 * licence, or (readOnly) that the licence only allows this version read only.
 */
public class VersionMismatchPage extends LicenseStatePage {

    /**
     * With readOnly true the message says projects open read only; with false it asks for an
     * upgrade or a licence for this version.
     */
    public VersionMismatchPage(LicenseDialog dialog, boolean readOnly) {
        super(dialog, "License Not Matched", readOnly
            ? "The license is for an earlier version: this version can open projects read only. Please upgrade the license to edit them."
            : "The license is for an earlier version. Please upgrade the license, or change to a license for this version.");
    }
}
