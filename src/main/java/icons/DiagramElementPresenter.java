/*
 * Wraps a grid diagram in a diagram view panel: createContent builds the grid view on its first
 * call and reuses it after that, activating it each time, and release disposes the view's model
 * refresher so it stops listening.
 */
package icons;

import javax.swing.JComponent;

/**
 * Presents a grid diagram through its grid view ({@link app.GridDiagramPanel}): one column per grid
 * column, one row per listed element, with the view's search, scope and type rows. The view is
 * made once; showing the diagram again brings its rows up to date.
 */
public class DiagramElementPresenter extends DiagramViewPanel {
    private app.GridDiagramPanel view;

    public DiagramElementPresenter(DiagramElement3 element) {
        super(element);
    }

    @Override
    protected JComponent createContent(ProjectFrame frame) {
        if (view == null) {
            // The element is cast to a grid diagram, so only grid diagrams can be presented here.
            view = new app.GridDiagramPanel((DiagramElement4) getElement());
        }
        view.onActivate();
        return view;
    }

    /** The view stops listening to the diagram and the model (the frame is closed). */
    public void release() {
        Disposer refresher = view == null ? null : view.getModelRefresher();
        if (refresher != null) {
            refresher.dispose();
        }
    }
}
