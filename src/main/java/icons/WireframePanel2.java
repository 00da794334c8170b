/*
 * Overlays a centered play button on a content panel and starts wireframe playback for a
 * conversation element toward a target chosen by the subclass. Showing the panel attaches a
 * listener to the step source that recomputes whether the target has a wireframe, and it binds F5
 * on the parent; hiding removes both. setStepSource moves that listener when the source changes,
 * and updatePlayState sets the flag the button reads through isActive.
 */
package icons;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public abstract class WireframePanel2 extends JPanel {
    private static final String PLAY_WIREFRAMES_KEY = "PlayWireframes";
    private JPanel contentPanel;
    WireframeToggleButton playButton;
    private ModelElement2 conversationElement;
    final boolean playable;

    public JPanel getContentPanel() {
        return this.contentPanel;
    }

    public WireframePanel2(JPanel contentPanel, ModelElement2 conversationElement, boolean playable){
        this.conversationElement = conversationElement;
        this.playable = playable;
        // Null layout, so doLayout places both children by hand.
        this.setLayout(null);
        this.add(this.playButton = new WireframeToggleButton(this));
        this.playButton.setEnabled(false);
        this.contentPanel = contentPanel;
        this.add(contentPanel);
        // A preferred size of zero leaves the size to the parent, while the minimum keeps room for
        // the play button.
        this.setPreferredSize(new Dimension(0, 0));
        this.setMinimumSize(this.playButton.getPreferredSize());
    }

    public void doLayout() {
        int width = this.getWidth();
        int height = this.getHeight();
        this.contentPanel.setBounds(0, 0, width, height);
        // Centers the button at the top: for a width of 200 and a 40-pixel button, x is 100 - 20 =
        // 80. The content fills the whole panel beneath it.
        this.playButton.setLocation((int)((double)width / 2.0 - (double)this.playButton.getWidth() / 2.0), 0);
    }

    /**
     * Sends a request carrying this panel's conversation element and the subclass's play target to
     * the shared playback controller.
     */
    final void firePlay() {
        PlayWireframesRequest request = new PlayWireframesRequest();
        request.setElement(this.conversationElement);
        request.setTarget(this.getPlayTarget());
        PlaybackManager.getInstance().getController().play(request);
    }

    /**
     * Null means nothing to play, and updatePlayState then clears the active flag.
     */
    protected abstract ElementRelation getPlayTarget();

    boolean wireframeActive = false;
    private ModelElement2 modelRepositoryHolder;
    private JComponent keyTarget;

    /**
     * Refreshes the button only when the flag changes.
     */
    private void setWireframeActive(boolean active) {
        if (active != this.wireframeActive) {
            this.wireframeActive = active;
            this.playButton.refresh();
        }

    }

    public void showPanel(boolean show) {
        // Does nothing when visibility and the attached listener already match.
        if (show != this.isVisible() || show != (this.stepListener != null)) {
            this.setVisible(show);
            Container parent = this.getParent();
            if (show) {
                this.updatePlayState();
                // The listener is kept until the panel is hidden, and it is what setStepSource
                // moves between sources.
                if (this.stepListener == null) {
                    this.stepListener = new StepWireframeListener(this);
                }

                if (this.modelRepositoryHolder != null) {
                    this.modelRepositoryHolder.addPropertyChangeListener(this.stepListener);
                }

                // Bind the play key on the parent while this panel is shown
                if (parent instanceof JComponent) {
                    this.keyTarget = (JComponent)parent;
                    // The key works while focus is anywhere inside the parent.
                    this.keyTarget.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(this.getPlayKeyStroke(), "PlayWireframes");
                    this.keyTarget.getActionMap().put("PlayWireframes", new PlayWireframeAction(this));
                }
            } else {
                // Hiding detaches and drops the listener, so setStepSource then only records a new
                // source until the panel is shown again.
                if (this.modelRepositoryHolder != null && this.stepListener != null) {
                    this.modelRepositoryHolder.removePropertyChangeListener(this.stepListener);
                }

                if (this.stepListener != null) {
                    this.stepListener = null;
                }

                // The binding is removed from the parent it was put on, even if the panel has
                // since moved.
                if (this.keyTarget != null) {
                    this.keyTarget.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).remove(this.getPlayKeyStroke());
                    this.keyTarget.getActionMap().remove("PlayWireframes");
                    this.keyTarget = null;
                }
            }
        }

    }

    // F5
    private KeyStroke getPlayKeyStroke() {
        return KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0);
    }

    public void updatePlayState() {
        ElementRelation target = this.getPlayTarget();
        if (target != null) {
            // Asks WireframeSteps whether the project of the conversation element's repository has
            // a wireframe for the target.
            this.setWireframeActive(WireframeSteps.hasWireframe(this.conversationElement.getModelRepository().getProject(), target));
        } else {
            this.setWireframeActive(false);
        }

    }

    private PropertyChangeListener stepListener = null;

    /**
     * Moves the listener to the new source only while a listener exists, that is while the panel
     * is shown. Passing the current source does nothing, and passing null stops watching.
     */
    public void setStepSource(ModelElement2 source) {
        if (this.modelRepositoryHolder != source) {
            if (this.modelRepositoryHolder != null && this.stepListener != null) {
                this.modelRepositoryHolder.removePropertyChangeListener(this.stepListener);
            }

            this.modelRepositoryHolder = source;
            if (this.modelRepositoryHolder != null && this.stepListener != null) {
                this.modelRepositoryHolder.addPropertyChangeListener(this.stepListener);
            }
        }

    }
}
