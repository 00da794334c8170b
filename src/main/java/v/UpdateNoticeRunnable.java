/*
 * Shows a modal information dialog over the application frame, naming the product and its version
 * when they are known.
 */
package v;

import icons.FrameEvent;
import icons.ProductInfo;

import javax.swing.JOptionPane;

/** Tells the user, once after an update, that the settings of an older version were brought up to date. */
public class UpdateNoticeRunnable implements Runnable {

    public void run() {
        String name = ProductInfo.NAME != null ? ProductInfo.NAME : "The application";
        // A missing version leaves the message reading "was updated to version." with nothing
        // between the word and the period.
        String version = ProductInfo.versionString != null ? " " + ProductInfo.versionString : "";
        JOptionPane.showMessageDialog(FrameEvent.getInstance().getFrame(),
            name + " was updated to version" + version + ".\n"
                + "Your settings from the earlier version were carried over.",
            "Update", JOptionPane.INFORMATION_MESSAGE);
    }
}
