/*
 * Second half of a page change, run when the outgoing page's transition finishes, or at once when
 * there is none. It refreshes the dialog's headings, buttons and info panel for the new page. It
 * then either plays the new page's incoming transition, showing the page when that transition
 * ends, or shows the page right away.
 */
package icons;

class PageTransition implements Runnable {
    final LicensePage page;
    final LicensePage previousPage;
    final LicenseDialog dialog;

    PageTransition(LicenseDialog dialog, LicensePage page, LicensePage previousPage) {
        super();
        this.dialog = dialog;
        this.page = page;
        this.previousPage = previousPage;
    }

    public void run() {
        dialog.refreshView(page);
        dialog.infoPanel.setContent(page.getInfo());
        // The incoming transition is given the page being left.
        Transition transition = page.transitionFrom(dialog, previousPage);
        if (transition != null) {
            transition.setFinisher(new TransitionFinisher(this));
            transition.start();
        }
        else {
            page.show();
        }
    }
}
