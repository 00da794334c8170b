/*
 * Presents a BrowserFrame as a DocumentHost. The project, document id and title are read from the
 * frame, and the frame itself is the component. The type is fixed at 4. close and both listener
 * methods do nothing.
 */
package icons;

import java.awt.Component;
import java.beans.PropertyChangeListener;

public class DiagramFrameAdapter implements DocumentHost{
    private final BrowserFrame frame;

    public DiagramFrameAdapter(BrowserFrame frame) {
        this.frame = frame;
        // Registers this adapter on the frame in the constructor, so the frame can reach its host
        // as soon as it is wrapped.
        frame.setDocumentHost(this);
    }

    @Override
    public ProjectModel getProject() {
        return frame.getProject();
    }

    @Override
    public String getDocumentId() {
        return frame.getDocumentId();
    }

    @Override
    public String getTitle() {
        return frame.getTitle();
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public Component getComponent() {
        return frame;
    }

    @Override
    public void close() {
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
    }

}
