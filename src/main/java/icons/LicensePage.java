/*
 * Defines a page of the licence dialog. The dialog asks each page for its title, subtitle, buttons
 * and info component, calls prepare before showing it and show once it is on screen, and may ask
 * both the outgoing and the incoming page for a transition. The two flags are fixed at
 * construction and tell the dialog whether to offer the downgrade and the Contact Support link.
 * Subclasses get a shared button row and back navigation through the protected helpers, which act
 * on the dialog passed to the constructor.
 */
package icons;

import javax.swing.JComponent;

/**
 * A page of the licence dialog (LicenseDialog): its titles, the content shown in the dialog's
 * info panel and the buttons of its button row. The dialog keeps the pages it showed, so Back
 * returns to the previous one.
 */
public abstract class LicensePage {
    /**
     * The owning dialog; the button actions of the helpers below call back into it to push pages,
     * go back or close.
     */
    protected final LicenseDialog dialog;
    private final boolean downgradeAllowed;
    private final boolean contact;

    /**
     * @param downgradeAllowed whether the dialog offers the downgrade to the community edition
     * @param contact whether the dialog shows the Contact Support link
     */
    protected LicensePage(LicenseDialog dialog, boolean downgradeAllowed, boolean contact) {
        this.dialog = dialog;
        this.downgradeAllowed = downgradeAllowed;
        this.contact = contact;
    }

    public abstract String getTitle();

    /** The line under the title; null for none. */
    public String getSubtitle() {
        return null;
    }

    public abstract PageButton[] getButtons();

    /** The content shown in the dialog's info panel. */
    public abstract JComponent getInfo();

    public boolean isDowngradeAllowed() {
        return downgradeAllowed;
    }

    public boolean showsContact() {
        return contact;
    }

    /** Called each time before the page is shown; pages refresh their content here. */
    public void prepare() {
    }

    /** Called once the page is on screen (and the dialog has the focus). */
    public void show() {
        JComponent info = getInfo();
        if (info != null) {
            // Skipped when getInfo returns null, so a page without info content moves the focus
            // nowhere.
            info.requestFocusInWindow();
        }
    }

    /** The animation played when leaving this page for next; null: the page changes at once. */
    public Transition transitionTo(LicenseDialog dialog, LicensePage next) {
        return null;
    }

    /** The animation played when this page comes in after previous; null: none. */
    public Transition transitionFrom(LicenseDialog dialog, LicensePage previous) {
        return null;
    }

    /** Change License..., which goes to the start page to activate or import a licence, and Close. */
    protected PageButton[] changeOrCloseButtons() {
        Messages messages = Messages.getInstance();
        return new PageButton[] {
            new PageButton("change", messages.get("Change License..."), new Runnable() {
                public void run() {
                    // The start page is pushed rather than swapped in, so Back from it returns to
                    // the page that offered Change License.
                    dialog.pushPage(dialog.createStartPage());
                }
            }, true),
            new PageButton("close", messages.get("Close"), new Runnable() {
                public void run() {
                    dialog.close();
                }
            })
        };
    }

    /** Goes back to the previous page, or closes the dialog on the first page. */
    protected void backOrClose() {
        // With no history there is no previous page, so the Back behaviour falls through to
        // closing the whole dialog.
        if (dialog.hasHistory()) {
            dialog.goBack();
        }
        else {
            dialog.close();
        }
    }
}
