/*
 * Supplies the title and subtitle of one start page. The seat count is read from the dialog each
 * time the subtitle is asked for and fills the message's only placeholder.
 */
package icons;

/**
 * The licence dialog's start page for a key with seats: it tells how many seats the key has.
 */
public class SeatStartPage extends AbstractStartAction {

    public SeatStartPage(LicenseDialog dialog) {
        super(dialog);
    }

    public String getTitle() {
        return Messages.getInstance().get("Activate Seat");
    }

    public String getSubtitle() {
        return Messages.getInstance().get("This license has {0} seats.", Integer.valueOf(dialog.getSeats()));
    }
}
