/*
 * Story card for one UseCaseStatement. Edits to its role, objective and value fields are written
 * back to the statement as undoable changes. The card can be bound to a use case and an actor.
 * While bound to a use case its fields are read-only and connectors are shown, and
 * StoryModelListener and UndeleteListener keep that binding across a delete and undelete of the
 * use case. A drag goes through onPress, repeated onRelease calls that build and move a
 * translucent image, and onDrag or Escape, which removes the image and drops the story.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;

class StoryPanel extends StoryCard implements KeyListener {

	/**
	 * Unless the card is locked, the button panel is attached while the card is highlighted and
	 * detached otherwise. The parent checks keep it from being added or removed twice.
	 */
	@Override
	protected void onHighlightChanged() {
		if (!isLocked()) {
			if (isHighlighted()) {
				if (actionPanel.getParent() != this) {
					// Go-to mode follows whether a use case is bound.
					actionPanel.setGoToMode(hasUseCase());
					add(actionPanel);
					doLayout();
				}
			}
			else {
				if (actionPanel.getParent() == this) {
					remove(actionPanel);
				}
			}
		}
		super.onHighlightChanged();
	}

	/**
	 * Writes the role text to the statement's actor only when the text differs from it. The change
	 * runs inside one ChangeBatch. The old actor property is recorded in the active undo manager
	 * before the set, so the change can be undone. Listeners are notified before and after.
	 */
	@Override
	protected void onRoleChanged() {
		super.onRoleChanged();
		String origValue = story.getActor();
		String newValue = getRoleArea().getText();
		if (!newValue.equals(origValue)) {
			ChangeBatch batch = new ChangeBatch();
			batch.open(0);
			UndoManager version = UndoManager.getActive();
			CaseStoryUIStatusHolder.notifyChanged(version);
			if (version != null) {
				version.record(story.getModelPropertyByName("actor"));
			}
			story.setActor(newValue);
			CaseStoryUIStatusHolder.notifyChanged(version);
			batch.close();
		}
	}

	/**
	 * Same undoable pattern as onRoleChanged, applied to the statement's function.
	 */
	@Override
	protected void onObjectiveChanged() {
		super.onObjectiveChanged();
		String origValue = story.getFunction();
		String newValue = getObjectiveArea().getText();
		if (!newValue.equals(origValue)) {
			ChangeBatch batch = new ChangeBatch();
			batch.open(0);
			UndoManager version = UndoManager.getActive();
			CaseStoryUIStatusHolder.notifyChanged(version);
			if (version != null) {
				version.record(story.getModelPropertyByName("function"));
			}
			story.setFunction(newValue);
			CaseStoryUIStatusHolder.notifyChanged(version);
			batch.close();
		}
	}

	/**
	 * Same undoable pattern as onRoleChanged, applied to the statement's business value.
	 */
	@Override
	protected void onValueChanged() {
		super.onValueChanged();
		String origValue = story.getBusinessValue();
		String newValue = getValueArea().getText();
		if (!newValue.equals(origValue)) {
			ChangeBatch batch = new ChangeBatch();
			batch.open(0);
			UndoManager version = UndoManager.getActive();
			CaseStoryUIStatusHolder.notifyChanged(version);
			if (version != null) {
				version.record(story.getModelPropertyByName("businessValue"));
			}
			story.setBusinessValue(newValue);
			CaseStoryUIStatusHolder.notifyChanged(version);
			batch.close();
		}
	}

	/**
	 * Fills the three fields from an existing statement, then binds the card to the use case and
	 * actor found among its bindings.
	 */
	public StoryPanel(UseCaseButtonPanel actionPanel, UseCaseStatement story) {
		super();
		this.actionPanel = actionPanel;
		this.story = story;
		getRoleArea().setText(this.story.getActor());
		getObjectiveArea().setText(this.story.getFunction());
		getValueArea().setText(this.story.getBusinessValue());
		UseCase coveredUseCase = null;
		Binding bindings[] = BindingResolver.findBindings(this.story);
		ActorModel aModel = null;
		if (bindings != null && bindings.length > 0) {
			int i = 0;
			int length = bindings.length;
			// Bindings are scanned in order, keeping the first UseCase and the first ActorModel
			// and stopping once both are found. For example, [actor A, use case U, use case V]
			// gives U and A and stops after the second entry. Either value can stay null.
			while ((coveredUseCase==null || aModel==null) && i<length) {
				ModelElement2 element = bindings[i].getElement();
				if (element != null) {
					if (coveredUseCase==null && element instanceof UseCase) {
						coveredUseCase = (UseCase)element;
					}
	
					if (aModel==null && (element instanceof ActorModel)) {
						aModel = (ActorModel)element;
					}
				}
				i++;
			}
		}
		
		setModel(coveredUseCase, aModel, false);
	}

	/**
	 * Creates a new statement for the context. It fetches the UeXcelerInfo and its detail list,
	 * creates a UseCaseStatement in the model root and adds it to the list, recording both steps
	 * for undo. If a step yields null, or the element is no UseCaseStatement, story stays null.
	 * The fields stay empty, and no setModel call is made here.
	 */
	public StoryPanel(UseCaseButtonPanel actionPanel, ModelContext context) {
		super();
		this.actionPanel = actionPanel;
		UeXcelerInfo uci = StoryUtils.getUeXcelerInfo(context, true);
		if (uci != null) {
			UndoManager version = UndoManager.getActive();
			if (version != null) {
				version.record(uci.getModelPropertyByName("useCaseStatements"));
			}
			StoryDetailList detailList = uci.getDetails(true);
			if (detailList != null) {
				ModelElement2 element = context.getModelRoot().getOrCreateElement("UseCaseStatement", true);
				if (version != null) {
					version.record(new ElementInsertCommand(element, true));
				}
				if (element instanceof UseCaseStatement) {
					detailList.addDetail(story = (UseCaseStatement)element);
				}
			}
		}
	}

	@Override
	protected JTextArea createRoleArea() {
		return new StoryTextArea();
	}

	@Override
	protected JTextArea createObjectiveArea() {
		return new StoryTextArea();
	}

	@Override
	protected JTextArea createValueArea() {
		return new StoryTextArea();
	}

	/**
	 * Button panel that is attached only while the card is highlighted and unlocked.
	 */
	private final UseCaseButtonPanel actionPanel;

	private UseCaseStatement story;

	public UseCaseStatement getStory() {
		return story;
	}

	public UseCase getUseCase() {
		return useCase;
	}

	public ActorModel getRelatedElement() {
		return relatedElement;
	}

	/**
	 * Bound use case, watched by useCaseListener. This field and the following ones are
	 * package-private because both listeners change them directly.
	 */
	UseCase useCase = null;
	/**
	 * Deleted use case kept so an undelete can rebind to it. deletedListener watches it.
	 */
	UseCase previousUseCase = null;
	private PropertyChangeListener useCaseListener = null;
	PropertyChangeListener deletedListener = null;

	ActorModel relatedElement = null;

	/**
	 * Non-null while a drag image is shown. Its presence marks a drag in progress.
	 */
	private JLabel dragImageLabel;

	/**
	 * Set by Escape, so the next onRelease does nothing and the next onDrag only clears the flag.
	 */
	private boolean cancelled = false;

	/**
	 * Places the attached button panel at the right edge at its preferred size. It is vertically
	 * centred through centerOffset when heights are aligned, otherwise placed at the top.
	 */
	@Override
	public void doLayout() {
		super.doLayout();
		if (actionPanel.getParent()==this) {
			int w = getWidth();
			int h = getHeight();
			float zeroY = h / 2.0f;
			Dimension prefSize = actionPanel.getPreferredSize();
			actionPanel.setBounds(w - prefSize.width, areHeightsAligned() ? centerOffset(h, zeroY, prefSize) : 0, prefSize.width, prefSize.height);
			actionPanel.doLayout();
		}
	}

	/**
	 * When removePrevious is true, first forgets a deleted use case kept for undelete. A changed
	 * use case moves the property listener from the old use case to the new one. Passing the same
	 * use case keeps the listener. The actor is always replaced, and the borders, editability,
	 * connectors and go-to mode are refreshed from the binding.
	 */
	public void setModel(UseCase newUseCase, ActorModel anActor, boolean removePrevious) {
		if (removePrevious && previousUseCase != null) {
			previousUseCase.removePropertyChangeListener(deletedListener);
			previousUseCase = null;
			deletedListener = null;
		}
		if (newUseCase != useCase) {
			if (useCase != null) {
				if (useCaseListener != null) {
					useCase.removePropertyChangeListener(useCaseListener);
					useCaseListener = null;
				}
			}
			useCase = newUseCase;
			if (useCase != null) {
				if (useCaseListener == null) {
					useCaseListener = new StoryModelListener(this);
				}
				useCase.addPropertyChangeListener(useCaseListener);
			}
		}
		relatedElement = anActor;
		boolean coveredUseCase = hasUseCase();
		// A bound card shows no border and read-only fields. An unbound card shows a text-field
		// border and editable fields.
		if (coveredUseCase) {
			setEditorBorder(null, false);
		}
		else {
			setEditorBorder(UIManager.getBorder("TextField.border"), true);
		}
		setShowConnectors(coveredUseCase);
		repaint();
		if (actionPanel.getParent() == this) {
			actionPanel.setGoToMode(coveredUseCase);
		}
	}
	
	private boolean hasUseCase() {
		return useCase != null;
	}

	/**
	 * Applies one border and one editable flag to each of the three panes and their text areas.
	 */
	private void setEditorBorder(Border newBorder, boolean editable) {
		JTextArea r = getRoleArea();
		getRolePane().setBorder(newBorder);
		r.setEditable(editable);
		JTextArea o = getObjectiveArea();
		getObjectivePane().setBorder(newBorder);
		o.setEditable(editable);
		JTextArea v = getValueArea();
		getValuePane().setBorder(newBorder);
		v.setEditable(editable);
	}

	public void keyTyped(KeyEvent keyEvent) {
	}

	/**
	 * Escape removes the drag image, passing restoreXY true to the drop, and marks the drag
	 * cancelled.
	 */
	public void keyPressed(KeyEvent keyEvent) {
		if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE) {
			removeDragImage(true);
			cancelled = true;
		}
	}

	/**
	 * Removes the card from its parent card first. If there is a statement, it is unbound, its
	 * removal is recorded for undo, and it is deleted. A card with no statement is only removed
	 * from view.
	 */
	public void delete() {
		getParentCard().removeCard(this);
		if (story!=null) {
			BindingResolver.unbind(story, true);
			UndoManager version = UndoManager.getActive();
			if (version != null) {
				version.record(new ElementInsertCommand(story, false));
			}
			story.delete(null);
		}
	}

	public void keyReleased(KeyEvent keyEvent) {
	}

	private int dragOffsetY;

	/**
	 * Remembers the press height inside the card, so the drag image keeps that offset under the
	 * pointer.
	 */
	@Override
	public void onPress(MouseEvent e) {
		dragOffsetY = e.getY();
	}

	/**
	 * A normal drag removes the image and drops the story. After an Escape, the image is already
	 * gone, so onDrag only clears cancelled.
	 */
	@Override
	public void onDrag(MouseEvent e) {
		if (!cancelled)
			removeDragImage(false);
		else
			cancelled = false;
	}

	/**
	 * Does nothing when there is no image. Otherwise it removes the image and repaints the area it
	 * covered. It lets a UseCaseStatementPanel parent drop the story, and stops the key listening
	 * that began when the image was made.
	 */
	private void removeDragImage(boolean restoreXY) {
		if (dragImageLabel != null) {
			Container parent = dragImageLabel.getParent(); 
			parent.remove(dragImageLabel);
			parent.invalidate();
			parent.validate();
			parent.repaint(dragImageLabel.getX(), dragImageLabel.getY(), dragImageLabel.getWidth(), dragImageLabel.getHeight());
			if (parent instanceof UseCaseStatementPanel) {
				((UseCaseStatementPanel)parent).dropStory(this, restoreXY);
			}
			dragImageLabel = null;
			removeKeyListener(this);
		}
	}

	/**
	 * Created lazily during drag steps. ScrollTimerListener clears it after the timer fires.
	 */
	ScrollTimer scrollTimer = null;

	@Override
	public void onRelease(MouseEvent e) {
		if (cancelled) {
			return;
		}
		// On the first call, the card takes focus, listens for Escape, and looks for the nearest
		// UseCaseStatementPanel ancestor. Without such an ancestor, no image is made and no drag
		// follows.
		if (dragImageLabel == null) {
			requestFocus();
			addKeyListener(this);
			Container parent = getParent();
			while (parent!=null && !(parent instanceof UseCaseStatementPanel)) {
				parent = parent.getParent();
			}
			if (parent != null) {
				GraphicsConfiguration gc = getGraphicsConfiguration();
				int w = getWidth();
				int h = getHeight();
				// Uses an image compatible with the screen when the card has a graphics
				// configuration, and a plain ARGB image otherwise.
				BufferedImage dragImage = gc!=null ? gc.createCompatibleImage(w, h, Transparency.TRANSLUCENT) : new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
				if (dragImage != null) {
					Graphics2D g = dragImage.createGraphics();
					if (g != null) {
						try {
							// The card is painted at half opacity and forced highlighted. The old
							// highlight is restored in finally, even if painting fails.
							g.setComposite(AlphaComposite.SrcOver.derive(0.5f));
							boolean oldHighlight = isHighlighted();
							applyHighlight(true);
							try {
								paint(g);
							}
							finally {
								applyHighlight(oldHighlight);
							}
							dragImageLabel = new JLabel(new ImageIcon(dragImage));
							dragImageLabel.setSize(w, h);
							// Index 0 places the image above the panel's other children.
							parent.add(dragImageLabel, 0);
						}
						finally {
							g.dispose();
						}
					}
				}
			}
		}
		// Each call moves the image so the press point stays under the pointer. The y value is the
		// card's y plus the event y minus dragOffsetY: a card at 200 with a press at 15 and an
		// event y of 40 gives 225 before conversion to the panel.
		if (dragImageLabel != null) {
			Rectangle oldRect = dragImageLabel.getBounds();
			Container parent = dragImageLabel.getParent();
			Point locOnParent = SwingUtilities.convertPoint(e.getComponent(), 0, getY() + e.getY() - dragOffsetY, parent); 
			dragImageLabel.setLocation(locOnParent.x, locOnParent.y);
			parent.invalidate();
			parent.validate();
			// The old and new bounds are joined, so one repaint both clears the old spot and shows
			// the new one.
			oldRect.add(dragImageLabel.getBounds());
			parent.repaint(oldRect.x, oldRect.y, oldRect.width, oldRect.height);
			if (parent instanceof UseCaseStatementPanel) {
				((UseCaseStatementPanel)parent).updateDropTarget(this, e);
				// Scrolling targets the card's own parent, at the image's position within it, and
				// is delayed by the ScrollTimer.
				parent = getParent();
				if (parent instanceof JComponent) {
					Point pt = SwingUtilities.convertPoint(dragImageLabel, 0, 0, parent);
					if (scrollTimer == null) {
						scrollTimer = new ScrollTimer(new ScrollTimerListener(this));
					}
					scrollTimer.scheduleScroll((JComponent)parent, new Rectangle(pt.x, pt.y, dragImageLabel.getWidth(), dragImageLabel.getHeight()));
				}
			}
		}
	}

	/**
	 * Removes both property listeners from their use cases and clears the bound use case, the kept
	 * deleted use case, the actor and both listener fields. The statement itself is kept.
	 */
	@Override
	public void onDeactivate() {
		super.onDeactivate();
		if (useCase!=null) {
			if (useCaseListener!=null) {
				useCase.removePropertyChangeListener(useCaseListener);
			}
			useCase = null;
		}
		if (previousUseCase != null) {
			if (deletedListener != null) {
				previousUseCase.removePropertyChangeListener(deletedListener);
			}
			previousUseCase = null;
		}
		if (relatedElement!=null) {
			relatedElement = null;
		}
		useCaseListener = null;
		deletedListener = null;
	}
}
