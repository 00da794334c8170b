/*
 * Pairs display text with a mailto address and opens that address through java.awt.Desktop. Every
 * failure is logged rather than thrown: no mail action, a malformed URI, or a mail program that
 * cannot start.
 */
package icons;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/** A mail address shown as a link: the text shown and the mailto address it opens. */
public class MailLink {
    private final String link;
    private final String text;

    public MailLink(String link, String text) {
        this.link = link;
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public String getText() {
        return text;
    }

    /** Opens the user's mail program with a new mail to the address. */
    public void open() {
        // Desktop.getDesktop throws when the desktop is unsupported, so isDesktopSupported must be
        // checked before the MAIL action is queried.
        if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.MAIL)) {
            ErrorLogger.log("No mail program to open " + link);
            return;
        }
        try {
            Desktop.getDesktop().mail(new URI(link));
        } catch (IOException | URISyntaxException e) {
            ErrorLogger.logException(e);
        }
    }
}
