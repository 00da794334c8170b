/*
 * Abstract licence page built with the same settings as LicensePage; subclasses implement apply to
 * receive the message text.
 */
package icons;

/**
 * A licence dialog page that is given a message before it is shown (see
 * LicenseDialog#showMessageThen).
 */
public abstract class StringCallback extends LicensePage {

    protected StringCallback(LicenseDialog dialog, boolean downgradeAllowed, boolean contact) {
        super(dialog, downgradeAllowed, contact);
    }

    public abstract void apply(String message);
}
