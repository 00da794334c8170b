package icons;

class PageTransition implements Runnable {
    final Page page;
    final Page previousPage;
    final LicenseDialog dialog;

    PageTransition(LicenseDialog dialog, Page page, Page previousPage) {
        super();
        this.dialog = dialog;
        this.page = page;
        this.previousPage = previousPage;
    }

    /**
     * Runs after the outgoing transition. It swaps in the new page's view, then plays its incoming
     * transition before show().
     */
    public void run() {
        dialog.refreshView(page);
        dialog.infoPanel.setContent(page.getInfo());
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
