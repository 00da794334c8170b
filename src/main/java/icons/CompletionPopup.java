/*
 * A name-completion popup attached to a diagram canvas beside an inline editor. create builds the
 * list and the popup. show sizes the popup, adds it to the canvas, positions it and listens to the
 * editor's document. Each edit restarts a 50 ms single-shot timer whose listener re-queries
 * matches, so a burst of typing gives one refresh. close detaches everything. commit applies the
 * selected match.
 */
package icons;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.Timer;
import javax.swing.event.DocumentListener;

public class CompletionPopup extends PopupBase {
    CompletionContext context;
    ModelRepository target;
    String prefix;
    CompletionList list;
    private DocumentListener documentListener;
    /**
     * Shared by all popups. close stores the last popup's size here, and show reuses only its
     * height.
     */
    private static Dimension defaultSize = new Dimension(350, 200);
    InlineEditorView editor;
    ColumnType element;
    private boolean autoTriggered;
    /**
     * Keeps close from removing the listener and the component a second time.
     */
    private boolean closed = false;
    private JButton closeButton;

    public void setContext(CompletionContext context) {
        this.context = context;
    }

    private CompletionPopup(CompletionList list, DiagramCanvas diagram, String prefix) {
        super(list, diagram);
        this.list = list;
        this.prefix = prefix;
        this.context = new CompletionContext();
        this.target = diagram.getModelRoot().getRepository();
        this.setSize(defaultSize);
        setMinimumExtent(100, 100);
        add(closeButton = new PopupCloseButton(this));
        closeButton.setSize(10, 10);
        closeButton.addActionListener(new DisableCompletionListener(this));
        closeButton.setToolTipText(Messages.getInstance().get("Hide"));
        // The close button is hidden when the provider does not allow completion.
        if (!this.list.getProvider().allowsCompletion()) {
            closeButton.setVisible(false);
        }
    }

    @Override
    public void doLayout() {
        super.doLayout();
        // Keeps the close button in the top-right corner: 2 pixels from the right edge and 1 pixel
        // from the top.
        closeButton.setLocation(getWidth() - closeButton.getWidth() - 2, 1);
    }

    public static CompletionPopup create(DiagramCanvas diagram, String prefix, NameCompletionController provider) {
        CompletionList list = new CompletionList(provider);
        return new CompletionPopup(list, diagram, prefix);
    }


    /**
     * show must have run first, because editor and documentListener are set there.
     */
    public void close(Canvas diagram) {
        if (!closed) {
            closed = true;
            editor.getDocument().removeDocumentListener(documentListener);
            diagram.remove(this);
            Rectangle bounds = getBounds();
            diagram.repaint(bounds);
            defaultSize = bounds.getSize();
        }
    }

    public boolean handleKey(KeyEvent e) {
        return list.handleKey(e);
    }


    public void show(InlineEditorView editor, Canvas diagram, boolean automatic) {
        this.editor = editor;
        ColumnType element = this.editor.getEditedElement();
        // Width is twice the column's preferred width, at least 140, then capped at a third of the
        // canvas. Example: preferred 60 gives 120, raised to 140. On a 300-wide canvas the cap
        // makes it 100, so the cap can win over the minimum.
        int width = (int) (element.getPreferredWidth() * 2.0F);
        int minWidth = 140;
        if (width < minWidth) {
            width = minWidth;
        }
        setSize(Math.min(width, diagram.getWidth() / 3), defaultSize.height);
        this.autoTriggered = automatic;
        diagram.add(this, new Integer(500));
        this.element = element;
        positionPopup(editor);
        diagram.placeAt(this, getBounds(), new Point());
        editor.getDocument().addDocumentListener(documentListener = new PrefixDocumentListener(this));
        scheduleRefresh();
    }

    /**
     * Places the popup just below the lowest selection rectangle, measured from the scroll pane's
     * bounds if the editor has one. The x position is the leftmost rectangle, unless the placement
     * is FOLLOW_CAPTION, where it lines up with the container's left edge. With no selection
     * rectangles the location is left unchanged.
     */
    public void positionPopup(InlineEditorView editor) {
        Rectangle tc;
        JScrollPane scroll = editor.getScrollPane();
        if (scroll != null) {
            tc = scroll.getBounds();
        } else {
            tc = editor.getBounds();
        }
        ArrayList selRects = editor.getSelectionRects(false);
        int x = 0;
        int y = 0;
        if (selRects != null && !selRects.isEmpty()) {
            x = Integer.MAX_VALUE;
            for (int i = 0, total = selRects.size(); i < total; i++) {
                Rectangle r = (Rectangle) selRects.get(i);
                x = Math.min(x, r.x);
                y = Math.max(y, r.y + r.height);
            }
            if (LabelPlacement.FOLLOW_CAPTION == editor.getPlacement()) {
                setLocation(tc.x, tc.y + y);
            } else {
                setLocation(tc.x + x, tc.y + y);
            }
        }
    }

    Timer refreshTimer = null;

    /**
     * Debounces refreshes. A pending timer is restarted instead of a second one being made. The
     * timer listener sets the field back to null, so the next edit starts a new timer.
     */
    final void scheduleRefresh() {
        if (refreshTimer == null) {
            refreshTimer = new Timer(50, new CompletionTimerListener(this));
            refreshTimer.setRepeats(false);
            refreshTimer.start();
        } else if (refreshTimer.isRunning()) {
            refreshTimer.restart();
        }
    }

    public Object getSelection() {
        return list.getSelection();
    }

    public void commit() {
        list.applySelection(this, element, autoTriggered, context);
    }

    public boolean isSelectionEmpty() {
        return list.isSelectionEmpty();
    }
}
