/*
 * Handles mouse and key events on the story list to reorder stories by drag. A left drag starts on
 * its first motion, taking the selected row. It paints a half-transparent snapshot of that row as
 * a label that follows the mouse, while the panel's drop indicator tracks the position. Release
 * applies the move to the list model, the selection and the model's story order, inside one change
 * batch with an undo record. Escape, or a drag with no usable selection, sets cancelled, and the
 * rest of the gesture then does nothing until the next release clears it.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Drag-to-reorder for the story list. A left drag moves the selected entry and Escape cancels it.
 * A left double-click removes the selection when the remove button is enabled.
 */
class ListDragHandler extends MouseAdapter implements KeyListener,
		MouseMotionListener {
	/**
	 * The snapshot label, added to the list as a child while dragging and null otherwise.
	 */
	private JLabel dragLabel = null;

	/**
	 * Set on left press and cleared on left release. While dragging it fixes the snapshot's offset
	 * from the cell top.
	 */
	private Point pressPoint = null;

	/**
	 * True from the first left drag motion until release or Escape.
	 */
	private boolean dragging = false;

	/**
	 * Once set, drag events are ignored, and the next left release only clears it.
	 */
	private boolean cancelled = false;

	/**
	 * The row the drag started from, or -1 when no drag is active.
	 */
	private int dragIndex = -1;

	/**
	 * The panel whose list, list model, drop index and remove button this handler reads and
	 * changes.
	 */
	final UserStoryListPanel owner;

	ListDragHandler(
			final UserStoryListPanel panel) {
		super();
		owner = panel;
	}

	public void mouseClicked(final MouseEvent event) {
		if (SwingUtilities.isLeftMouseButton(event)) {
			// Exactly two clicks are needed, so a third click in the same burst does not remove
			// again.
			if (event.getClickCount() == 2) {
				if (owner.removeButton.isEnabled()) {
					owner.removeSelected();
				}
			}
		}
	}

	/**
	 * The press point sets the vertical offset of the floating snapshot while dragging.
	 */
	public void mousePressed(final MouseEvent event) {
		if (SwingUtilities.isLeftMouseButton(event)) {
			pressPoint = event.getPoint();
		}
	}

	public void mouseReleased(final MouseEvent event) {
		if (SwingUtilities.isLeftMouseButton(event)) {
			pressPoint = null;
			// Drag support on the list is switched off on every left release, whatever the gesture
			// did.
			owner.storyList.setDragEnabled(false);

			// After a cancel, the release only clears the flag. Nothing is moved and the next
			// gesture starts clean.
			if (!cancelled) {
				if (dragging) {
					// A negative drop index means no drop position was found, and the drag is then
					// only reset, with no edit.
					if (owner.dropIndex >= 0) {
						// the drop index points before the hovered cell; shift it to an insert position
						if (owner.dropIndex == Integer.MAX_VALUE) {
							// Integer.MAX_VALUE is mapped to insert position 0; any other value
							// moves up by one.
							owner.dropIndex = 0;
						} else {
							++owner.dropIndex;
						}

						// An insert position equal to dragIndex or dragIndex + 1 leaves the order
						// unchanged, so no edit is made.
						if (dragIndex != owner.dropIndex && dragIndex != owner.dropIndex - 1) {
							// The batch wraps the whole reorder and is committed only on the path
							// where the order really changes.
							final ChangeBatch batch = new ChangeBatch();
							batch.setKind(0);
							final UndoManager undoManager = UndoManager.getEditable();
							// The status holder is notified both before the change and again at
							// its end.
							CaseStoryUIStatusHolder.notifyChanged(undoManager);
							// The moved element is read before any add or remove shifts the
							// indices.
							final Object movedElement = owner.listModel
									.getElementAt(dragIndex);

							// Moving down, the insert happens before the old row is removed, which
							// shifts the target by one. Dragging row 2 to insert position 5 lands
							// at 4, so dropIndex becomes 4 and the scroll and selection follow.
							if (owner.dropIndex > dragIndex) {
								owner.listModel
										.add(owner.dropIndex, movedElement);
								owner.listModel.remove(dragIndex);
								--owner.dropIndex;
							} else {
								// Moving up, removing first leaves the rows above untouched, so
								// dropIndex stays correct. Row 5 to insert position 2: remove row
								// 5, add it at 2.
								owner.listModel.remove(dragIndex);
								owner.listModel
										.add(owner.dropIndex, movedElement);
							}

							// Scrolling and selection both use the row the moved element ends up
							// in.
							owner.storyList
									.scrollRectToVisible(owner.storyList
											.getCellBounds(owner.dropIndex,
													owner.dropIndex));
							owner.storyList
									.setSelectedIndex(owner.dropIndex);

							// The property is recorded before the model order is rewritten below.
							if (undoManager != null) {
								undoManager.recordEdit(owner.model
										.getModelPropertyByName("userStories"));
							}

							UserStoryPackageList userStories = owner.model
									.getUserStories(false);

							// The model order is rebuilt from the list model, and only
							// UserStoryEntry items are copied.
							if (userStories != null && userStories.metaModelElementCount() > 1) {
								final int size = owner.listModel.size();
								// Sized to the row count. Items that are not UserStoryEntry are
								// skipped, so it may end up holding fewer.
								final MetaModelElementList reordered = new MetaModelElementList(size);

								for (int i = 0; i < size; i++) {
									final Object item = owner.listModel
											.get(i);

									if (item instanceof UserStoryEntry) {
										final UserStoryEntry entry = (UserStoryEntry) item;
										reordered
												.addMetaModelElement(entry.element);
									}
								}

								userStories
										.reorderMetaModelElements(reordered);
							}

							CaseStoryUIStatusHolder.notifyChanged(undoManager);
							batch.commit();
						}
					}

					// Reset runs after every drag release, whether an edit was made or not.
					resetDrag();
				}
			} else {
				cancelled = false;
			}
		}
	}

	/**
	 * This also removes the key listener, so Escape is handled only while a drag is active.
	 */
	private void resetDrag() {
		dragging = false;
		owner.storyList.removeKeyListener(this);
		dragIndex = -1;
		owner.clearDropIndicator();
		// Both callers run only after a drag started, since the key listener exists only then, so
		// the label is set at this point.
		owner.storyList.remove(dragLabel);
		dragLabel = null;
	}

	public void mouseDragged(final MouseEvent event) {
		if (!cancelled) {
			// The current selection, not the row under the press, decides which row is dragged.
			final int selectedIndex = owner.storyList.getSelectedIndex();

			// With no selection or fewer than two rows, the rest of the gesture is ignored until
			// release.
			if (selectedIndex >= 0 && owner.storyList.getModel().getSize() > 1) {
				if (SwingUtilities.isLeftMouseButton(event)) {
					// Setup runs once, on the first drag event of the gesture.
					if (!dragging) {
						dragIndex = selectedIndex;
						dragging = true;
						owner.storyList.setDragEnabled(true);
						owner.storyList.addKeyListener(this);
						final Rectangle cellBounds = owner.storyList
								.getCellBounds(dragIndex, dragIndex);
						// The half transparent snapshot needs an alpha channel.
						final BufferedImage image = new BufferedImage(cellBounds.width, cellBounds.height, BufferedImage.TYPE_INT_ARGB);
						final Graphics graphics = image
								.getGraphics();

						// paint a half transparent snapshot of the dragged cell
						if (graphics instanceof Graphics2D) {
							final Graphics2D g2 = (Graphics2D) graphics;

							final AffineTransform transform = g2
									.getTransform();

							// Transform and composite are saved here and restored in finally, so
							// the image's graphics are left as they were found.
							final Composite composite = g2.getComposite();

							try {
								// This shifts the list so the dragged cell lands at the image
								// origin; the image size clips everything else.
								g2.translate(-cellBounds.x, -cellBounds.y);
								g2
										.setComposite(AlphaComposite.SrcOver
												.derive(.5F));
								owner.storyList.paint(g2);
							} finally {
								g2
										.setTransform(transform);
								g2.setComposite(composite);
							}
						}

						// The label is added as a child of the list itself, so its location is
						// given in list coordinates.
						owner.storyList.add(dragLabel = new JLabel(
								new ImageIcon(image)));
						dragLabel.setSize(dragLabel.getPreferredSize());
					}

					// The panel updates its drop position from the mouse point before the snapshot
					// moves.
					owner.updateDropPosition(event.getPoint());
					// dragIndex still names the original row, because the model changes only on
					// release. With the cell top at 40, a press at y 50 and the mouse at 70, the
					// snapshot sits at 60.
					final Rectangle currentBounds = owner.storyList.getCellBounds(dragIndex, dragIndex);
					dragLabel.setLocation(0, currentBounds.y + event.getY() - pressPoint.y);
					// The repaint shows the moved snapshot and the new drop indicator.
					owner.storyList.repaint();
				}
			} else {
				cancelled = true;
			}
		}
	}

	/**
	 * Only keyPressed reacts; typed and released keys are ignored.
	 */
	public void keyTyped(final KeyEvent event) {
	}

	public void keyPressed(final KeyEvent event) {
		// Escape ends the drag at once: the snapshot, indicator and key listener go, and the later
		// release only clears the flag.
		if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
			cancelled = true;
			resetDrag();
		}
	}

	public void keyReleased(final KeyEvent event) {
	}
}
