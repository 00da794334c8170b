/*
 * Preview that always reports itself ready and passes each selection straight to the owning
 * wireframe panel's onSelect.
 */
package icons;

class DefaultPreviewPanel extends ElementPreview {

    final WireframePanel owner;
    
    DefaultPreviewPanel(WireframePanel owner, ElementController controller) {
        super(controller);
        this.owner = owner;
    }
    
    @Override
    protected boolean isReady() {
        return true;
    }

    @Override
    protected void onSelect(StoryboardElementHolder selection) {
        owner.onSelect(selection);
    }
}
