/*
 * Message option whose text is a translated "OK" and which closes the message when chosen.
 */
package icons;

/** The "OK" option of a message: choosing it closes the message. */
public class DefaultOption {
    public String getText() {
        // Translated on each call rather than cached.
        return Messages.getInstance().translate("OK");
    }

    /** Chosen in the message: closes it. */
    public void choose(MessageDialog message) {
        // Passes itself, so the dialog knows which option closed it.
        message.close(this);
    }
}
