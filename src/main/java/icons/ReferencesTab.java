package icons;

import java.awt.BorderLayout;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

/**
 * The references tab of a story's details: the story's references in a reference panel, built on
 * the first activation. While the tab is active it follows the story's status (references of a
 * locked or closed story are read-only), and edits are saved to the story as they are made.
 */
public class ReferencesTab extends JPanel {
    private final v.StoryDetailsPanel owner;
    private final PropertyChangeListener storyListener = evt -> {
        if ("references".equals(evt.getPropertyName())) {
            reload();
        } else {
            updateEditable();
        }
    };
    private final DirtyListener saver = event -> {
        if (event.isDirty()) {
            saveEdits();
        }
    };
    private ReferencePanel editor;
    private UserStory story;
    private boolean active;
    private boolean saving;

    public ReferencesTab(v.StoryDetailsPanel owner) {
        super(new BorderLayout());
        this.owner = owner;
        setOpaque(false);
        setBorder(Borders.TAB_CONTENT);
    }

    /** Shows the references of the details' story and follows its changes. */
    public void activate() {
        if (active) {
            return;
        }
        active = true;
        story = owner.getElement();
        if (story == null) {
            return;
        }
        if (editor == null) {
            editor = new ReferencePanel(new ReferenceSource(story));
            editor.addDirtyListener(saver);
            add(editor, BorderLayout.CENTER);
        } else {
            editor.load(new ReferenceSource(story));
        }
        story.addPropertyChangeListener(storyListener);
        updateEditable();
        updateLayout();
    }

    public void deactivate() {
        if (!active) {
            return;
        }
        active = false;
        if (story != null) {
            story.removePropertyChangeListener(storyListener);
        }
    }

    public void clearSelection() {
        if (editor != null) {
            editor.clearSelection();
        }
    }

    public void updateLayout() {
        revalidate();
        repaint();
    }

    public void dispose() {
        deactivate();
        if (editor != null) {
            editor.removeDirtyListener(saver);
            remove(editor);
            editor = null;
        }
        story = null;
    }

    private void reload() {
        if (editor != null && story != null && !saving) {
            editor.load(new ReferenceSource(story));
        }
    }

    private void saveEdits() {
        saving = true;
        try {
            editor.save();
        } finally {
            saving = false;
        }
    }

    private void updateEditable() {
        if (editor != null && story != null) {
            int status = story.getStatus();
            editor.setEditable(!StoryUtils.isRestricted() && status != 2 && status != 3 && story.canModify()
                    && story.isModelEditable());
        }
    }
}
