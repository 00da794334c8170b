/*
 * The panel is rebuilt from the model's tag collection into chips, with the shared add label
 * always appended last. The hover listener (when tracked), the forwarding listeners and the edit
 * flag are re-attached or reapplied on each rebuild. Hovering activates the chips and, while
 * editing is enabled, shows the add label. Removing a chip changes the model inside a change batch
 * with undo recording, then rebuilds and calls the callback.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Shows the tags of a story as chips followed by an add label; tags can be removed from the chips while tag editing is enabled.
 */
public class TagPanel extends JComponent {
    private UserStory model;
    private JLabel addLabel;

    /**
     * Stays null unless the panel was built with trackHover.
     */
    private MouseAdapter hoverListener;
    private TagPanelCallback callback;

    /**
     * Null when the panel wraps values, so no overflow tooltip is offered.
     */
    private FlowTagLayout flowLayout;
    /**
     * Comma-joined tag nicknames from the last rebuild, or null when there were no tags.
     */
    private String tooltip;
    private boolean enabled = true;

    /**
     * Kept so that rebuild can reapply the hover state to the new chips.
     */
    private boolean hovered = false;

    /**
     * Passes this panel's own mouse events, and those of its chips, on to the parent.
     */
    private final MouseListener mouseListener = new TagPanelMouseForwarder(this);

    private final MouseMotionListener motionListener = new MouseMotionRelay(this);

    public TagPanel(TagPanelCallback callback, UserStory model, JLabel joined, boolean values, boolean trackHover) {
        super();

        // Value panels wrap onto several rows; otherwise a single row uses FlowTagLayout, which
        // pins its last component, the add label, to the right edge when space runs out.
        if (values) {
            setLayout(new WrapLayout());
        } else {
            setLayout(flowLayout = new FlowTagLayout(10));
        }
        setOpaque(false);

        this.callback = callback;
        this.model = model;
        addLabel = joined;

        if (trackHover) {
            hoverListener = new TagPanelHoverListener(this);
            // The add label is added only once, so its hover listener is attached here; chips get
            // theirs in rebuild.
            addLabel.addMouseListener(hoverListener);
            addMouseListener(hoverListener);
        }
        addMouseListener(mouseListener);
        addMouseMotionListener(motionListener);
        rebuild();
        // Hides the add label and deactivates the chips until the mouse enters.
        setHovered(false);
        // A non-null tooltip registers the panel with the tooltip manager, so the getToolTipText
        // override is consulted.
        setToolTipText("");
    }

    /**
     * Turns tag editing (removing tags and showing the add label) on or off; the chips are rebuilt when it is turned off.
     * @param tagsEnabled
     */
    public void setTagsEnabled(boolean tagsEnabled) {
        // Turning editing back on does not rebuild, so chips built while it was off keep no
        // remover until the next rebuild.
        if (enabled != tagsEnabled) {
            enabled = tagsEnabled;

            if (!tagsEnabled) {
                // The rebuild drops the removers and, through setHovered, hides the add label.
                rebuild();
            }
        }
    }

    /**
     * Returns the joined tag names when the tags do not fit into the flow layout, otherwise null.
     */
    @Override
    public String getToolTipText() {
        if (flowLayout != null) {
            // The fits flag comes from the last layout pass; for example, three chips too wide for
            // the row give the tooltip "A, B, C".
            return flowLayout.getFits()
                   ? null
                   : tooltip;
        }
        return null;
    }

    public void setModel(UserStory model) {
        this.model = model;
        rebuild();
    }

    public void rebuild() {
        removeAll();

        // With no model the panel is left empty, without even the add label, and the previous
        // tooltip is kept.
        if (model != null) {
            StringBuilder sb = new StringBuilder();
            // Passing false reads the collection without creating one, so a story without tags
            // shows only the add label.
            TagCollection tcol = model.getOrCreateTags(false);

            if (tcol != null) {
                Tag[] tags = tcol.getTags();

                for (Tag tag2 : tags) {
                	// Without editing, a chip gets no remover.
                	TagPanelItem item = new TagPanelItem(this, createTagItem(tag2), !enabled
                                                                                    ? null
                                                                                    : new TagPanelRemoveTask(this, tag2));
                	
                    // Chips start inactive; setHovered at the end of rebuild activates them if the
                    // mouse is over the panel.
                    item.setActive(false);

                    if (hoverListener != null) {
                        item.addMouseListener(hoverListener);
                    }
                    // Registers the chip for tooltips so TagPanelItem can return the panel's
                    // tooltip.
                    item.setToolTipText("");
                
                    
                    add(item);
                    sb.append(tag2.getNickname()).append(", ");

                    // forward the chip's mouse events to this panel
                    item.addMouseListener(mouseListener);
                    item.addMouseMotionListener(motionListener);
                }
            }
            // The add label is added after the chips, which makes it the edge component of
            // FlowTagLayout.
            add(addLabel);

            if (sb.length() > 0) {
                // Removes the trailing ", ", so "A, B, " becomes "A, B".
                sb.delete(sb.length() - 2, sb.length());
                tooltip = sb.toString();
            } else {
                tooltip = null;
            }
        }
        revalidate();
        repaint();
        setHovered(hovered);
    }

    private TagChipData createTagItem(Tag t) {
        TagChipData item = new TagChipData();

        item.setName(t.getNickname());
        item.setBackground("#" + Integer.toHexString(t.getBackgroundColor() & 0xffffff));
        item.setForeground("#" + Integer.toHexString(t.getForegroundColor() & 0xffffff));
        return item;
    }

    void removeTag(Tag tag) {
        // The batch groups the undo record and the removal into one change, which is closed after
        // listeners are notified.
        final ChangeBatch cb = new ChangeBatch();

        cb.open(0);

        final UndoManager undo = UndoManager.getInstance();
        CaseStoryUIStatusHolder.notifyChanged(undo);

        if (undo != null) {
            // The tags property is recorded before it is changed, so undo can restore the old tag
            // set.
            undo.recordModelProperty(model.getModelPropertyByName("userStoryTags"));
        }
        // true creates the collection when missing, so the removal call always has a target.
        TagCollection tcol = model.getOrCreateTags(true);

        tcol.removeMetaModelElement(tag);
        rebuild();

        if (callback != null) {
            callback.onChange();
        }
        CaseStoryUIStatusHolder.notifyChanged(undo);
        cb.close();
    }

    public void setHovered(boolean b) {
        hovered = b;
        // The add label shows only while hovered and editing is enabled.
        addLabel.setVisible(enabled && b);

        Component[] components = getComponents();

        if (components != null) {
            for (Component component : components) {
                // Only chips follow the hover state; the add label is handled above.
                if (component instanceof TagChip) {
                    ((TagChip) component).setActive(b);
                }
            }
        }
        repaint();
    }

    /**
     * Consumed events stop here. A chip's event goes to the panel, whose own forwarder passes it
     * on to the panel's parent, with coordinates converted at each step.
     */
    void forwardMouseEvent(MouseEvent e) {
        if (!e.isConsumed()) {
            Component src = e.getComponent();
            Container parent = src.getParent();

            parent.dispatchEvent(SwingUtilities.convertMouseEvent(src, e, parent));
        }
    }

    /**
     * Stops at the first chip; the add label alone does not count, so a story without tags gives
     * false.
     */
    public boolean hasTagItems() {
        boolean has = false;
        int cc = getComponentCount();

        if (cc > 0) {
            for (int i = 0; !has && i < cc; i++) {
                has = getComponent(i) instanceof TagChip;
            }
        }
        return has;
    }

    /**
     * Leaves the panel empty, since rebuild adds nothing without a model.
     */
    public void clearModel() {
        model = null;
        rebuild();
    }
}
