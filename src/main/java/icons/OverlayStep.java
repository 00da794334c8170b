/*
 * One page of the overlay tour. It holds an image path, a flag for whether the top bar's standard
 * buttons show, and links to its neighbours that form a doubly linked list. attach and detach are
 * empty hooks that the top bar calls on entering and leaving a step, and subclasses override them
 * to add their own components.
 */
package icons;

class OverlayStep {
    private final String imagePath;
    private final boolean buttonsVisible;
    /**
     * Null on the first step, and the overlay hides its previous button in that case.
     */
    private OverlayStep previous;
    private OverlayStep next;

    public OverlayStep getPrevious() {
        return this.previous;
    }


    public void detach(OverlayTopBar topBar) {
    }


    public void attach(OverlayTopBar topBar) {
    }


    public void setPrevious(OverlayStep previous) {
        this.previous = previous;
    }


    public OverlayStep getNext() {
        return this.next;
    }


    public void setNext(OverlayStep next) {
        this.next = next;
    }


    public String getImagePath() {
        return this.imagePath;
    }


    public boolean areButtonsVisible() {
        return this.buttonsVisible;
    }


    public OverlayStep(String imagePath, boolean buttonsVisible) {
        this.imagePath = imagePath;
        this.buttonsVisible = buttonsVisible;
    }
}
