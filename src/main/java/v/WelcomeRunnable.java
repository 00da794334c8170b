/*
 * Asks one yes/no question over the application frame and stores the answer as the show-start-page
 * setting.
 */
package v;

import icons.AppContext2;
import icons.FrameEvent;
import icons.ProductInfo;

import javax.swing.JOptionPane;

/** Greets a first-time user and offers the start page, which is shown from then on if accepted. */
public class WelcomeRunnable implements Runnable {

    public void run() {
        String name = ProductInfo.NAME != null ? ProductInfo.NAME : "the application";
        int answer = JOptionPane.showConfirmDialog(FrameEvent.getInstance().getFrame(),
            "Welcome to " + name + ".\nShow the start page when the program starts?",
            "Welcome", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
        // Only YES turns the setting on; NO, or closing the dialog (CLOSED_OPTION), stores false.
        AppContext2.getInstance().getUserSettings().setShowStartPage(answer == JOptionPane.YES_OPTION);
    }
}
