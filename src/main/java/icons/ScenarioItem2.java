/*
 * List card for one Screen in the wireframe list. Its thumbnail comes from rendering the screen
 * project's wireframe component through ChangeNotifier, and its label is the project nickname.
 */
package icons;

import java.awt.Image;

class ScenarioItem2 extends ListCard {
    private Screen element;
    final WireframeListPanel owner;

    public ScenarioItem2(WireframeListPanel panel, Screen screen) {
        // The card is built against the panel's wireframeList, and the panel is kept for later
        // use.
        super(panel.wireframeList);
        this.owner = panel;
        this.element = screen;
    }

    public Screen getElement() {
        return this.element;
    }

    @Override
    protected Image getImage() {
        Screen screen = this.element;
        Project ppt = screen.getProject();
        // The image depends only on the screen's project. A missing folder or component gives a
        // null image rather than an exception.
        WireframeDiagramBase wdwg = FolderRegistry.findFolder(ppt);
        if (wdwg == null) {
            return null;
        }
        ComponentFactory2 componentElement = FolderRegistry.findComponent(wdwg, ppt);
        if (componentElement == null) {
            return null;
        }
        return ChangeNotifier.getInstance().renderComponent(componentElement);
    }

    @Override
    protected String getLabel() {
        Project ppt = this.element.getProject();
        return ppt.getNickname();
    }
}
