/*
 * Hosts a word-wrapping text area in a scroll pane for editing a card's description. An edit ends
 * in one of two ways: commitText stores the text on the card inside one change batch and then
 * hides the editor, while finishEditing hides it without storing. The focus and key listeners
 * choose between the two.
 */
package icons;

import java.awt.AWTEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class EditorPanel extends JComponent {
    private final JTextArea textArea;

    private final JScrollPane scrollPane;

    private final FocusListener focusListener;

    private final KeyListener keyListener;

    private final UserStoryCard2 item;

    /**
     * Selecting all and taking focus lets typing replace the shown text at once.
     */
    public void setText(String text) {
        textArea.setText(text);
        textArea.selectAll();
        textArea.requestFocus();
    }

    public EditorPanel(UserStoryCard2 item) {
        this.item = item;

        setLayout(null);

        scrollPane = new JScrollPane(textArea = new JTextArea());

        add(scrollPane);

        textArea.setFont(UseCasePane.getLabelFont());

        scrollPane.setBorder(StoryBoard.createGrayLineBorder());

        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);

        textArea.addFocusListener(focusListener = new EditorFocusListener(this));
        textArea.addKeyListener(keyListener = new EditorKeyListener(this));
    }

    /**
     * Listeners are removed first so a focus loss caused by hiding the editor cannot commit a
     * second time; only keyboard endings return focus to the card.
     */
    void finishEditing(AWTEvent e) {
        textArea.removeKeyListener(keyListener);
        textArea.removeFocusListener(focusListener);

        item.hideEditor();

        if (e instanceof KeyEvent) {
            item.requestFocus();
        }
    }

    final void commitText(AWTEvent e) {
        if (textArea != null) {
            ChangeBatch batch = new ChangeBatch();
            batch.begin(0);

            UndoManager undoManager = UndoManager.getInstance();
            CaseStoryUIStatusHolder.notifyChanged(undoManager);

            item.setDescription(textArea.getText());

            finishEditing(e);

            CaseStoryUIStatusHolder.notifyChanged(undoManager);

            batch.end();
        }
    }

    public void doLayout() {
        // With a null layout the scroll pane is sized here, 15 px narrower than the panel.
        scrollPane.setBounds(0, 0, getWidth() - 15, getHeight());
    }
}
