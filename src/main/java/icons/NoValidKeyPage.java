/*
 * Gives the licence dialog its page for a key that does not match this product, edition or
 * version, with a fixed title and message.
 */
package icons;

/**
 * The licence dialog's page for a licence that is not for this product, edition or version (state NoValidKey), whose key is for this version or later.
 */
public class NoValidKeyPage extends LicenseStatePage {

    public NoValidKeyPage(LicenseDialog dialog) {
        super(dialog, "License Not Matched", "Product and license does not match. Please review the license, or change to a license for this product, edition and version.");
    }
}
