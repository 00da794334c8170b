/*
 * Builds a link between two edit parts. createPart and onEditPartAdded hand the parts to the
 * ExtendPolicy as source and target, and updatePoints then draws from one part's centre to the
 * other's. Selection events run through track, which keeps the current and the previous part.
 * Activation lazily creates a model listener by reflection and points it at the element;
 * deactivation releases it, and removal from the canvas always deactivates first.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.SwingUtilities;

/**
 * The edit part of a link drawn on a canvas between two parts (usually the node shapes of model
 * elements): it tracks the part selected now and the one before, attaches the link's ends,
 * creates and deletes the link's model element, and is drawn by its factory's painter. A listener
 * of the factory's listener class keeps it in step with its model while it is active.
 */
public class BaseEditPart extends Element2 implements ModelEditPart, EditPartHandle {

	/**
	 * Returned by the overridable size getters below, so subclasses can change each size
	 * separately.
	 */
	private static final int DEFAULT_WIDTH = 80;
	private static final int DEFAULT_HEIGHT = 20;
	private static final int MINIMUM_SIZE = 8;
	/**
	 * One painter shared by all parts, used whenever the callback supplies none.
	 */
	private static final BasePainter PLAIN = new BasePainter(new LinePattern(LinePattern.SOLID), null);

	private final EditController controller;
	private final EditPartCallback callback;
	/**
	 * Created with this part and kept for the part's life; it holds the link's source and target
	 * parts.
	 */
	private final ExtendPolicy policy;
	private AssociationConnection selectedElement;
	private EditPart currentPart;
	private EditPart previousPart;
	/**
	 * Created at most once and kept across deactivations; onDeactivated only releases it.
	 */
	private BaseEditPartListener listener;
	private boolean active;
	/**
	 * Set by removeFromCanvas and never cleared.
	 */
	private boolean removed;

	public BaseEditPart(EditController controller, EditPartCallback callback) {
		// The callback must not be null, since its type name is read before any other field is
		// set.
		super(callback.getTypeName());
		this.controller = controller;
		this.callback = callback;
		this.policy = new ExtendPolicy(this);
	}

	public EditController getController() {
		return controller;
	}

	public EditPartCallback getCallback() {
		return callback;
	}

	/** The part edits itself. */
	public ColumnType getPart() {
		return this;
	}

	public ModelElement2 getModelElement() {
		return getElement();
	}

	/** Shows the model element; the listener, when active, moves to it. */
	@Override
	public void setElement(ModelElement2 element) {
		super.setElement(element);
		// An inactive part only stores the element; the next onActivated passes it to the
		// listener.
		if (active && listener != null) {
			listener.setModel(element);
		}
	}

	public boolean isRemoved() {
		return removed;
	}

	public ExtendPolicy getPolicy() {
		return policy;
	}

	/** The connector view the part edits, or null. */
	public AssociationConnection getSelectedElement() {
		return selectedElement;
	}

	/** Edits the connector view; without a model element of its own the part takes the view's. */
	public void setSelectedElement(AssociationConnection connection) {
		this.selectedElement = connection;
		// A part that already has a model element keeps it. The view's element is taken only when
		// the part has none.
		if (connection != null && getElement() == null) {
			setElement(connection.getModelElement());
		}
	}

	/** The view that shows the link's texts (its label), or null. */
	public NodeView getView() {
		return getLabel();
	}

	/** The part selected now, or null. */
	protected EditPart getCurrentPart() {
		return currentPart;
	}

	/** The part selected before the current one, or null. */
	protected EditPart getPreviousPart() {
		return previousPart;
	}

	private void track(EditPart part) {
		// Example: selecting A then B leaves previous A and current B. Selecting B again changes
		// nothing, so previous stays A rather than becoming B.
		if (part != currentPart) {
			previousPart = currentPart;
			currentPart = part;
		}
	}

	// ---- life cycle ----------------------------------------------------------------------------

	public boolean isActive() {
		return active;
	}

	/** Starts listening to the model through a listener of the factory's listener class. */
	public void onActivated() {
		active = true;
		String className = callback.getListenerClass();
		// The listener class must have a public constructor taking an EditPartHandle. On failure
		// the error is logged, the part runs without a listener, and the next activation tries
		// again because listener is still null.
		if (listener == null && className != null) {
			try {
				listener = (BaseEditPartListener) Class.forName(className).getConstructor(EditPartHandle.class)
						.newInstance(this);
			} catch (ReflectiveOperationException | ClassCastException e) {
				ErrorLogger.log(e);
			}
		}
		if (listener != null) {
			// Runs on every activation, even when the element is null.
			listener.setModel(getElement());
		}
	}

	/** Stops listening to the model. */
	public void onDeactivated() {
		active = false;
		if (listener != null) {
			// The same listener is kept and simply pointed at the model again on the next
			// activation.
			listener.release();
		}
	}

	/** A property of the edited connector view changed: the ends follow it and the part repaints. */
	protected void onPropertyChanged(ComponentState element, String propertyName) {
		// Only a change to the edited connector view re-routes the link; any change repaints it.
		if (element != null && element == selectedElement) {
			updatePoints();
		}
		repaint();
	}

	// ---- abilities and sizes -------------------------------------------------------------------

	/** Whether other links may be drawn to this one. */
	protected boolean allowsLinking() {
		return false;
	}

	/** Whether the link may be reconnected to other parts. */
	protected boolean isConnectable() {
		return true;
	}

	/** Whether the part may be deleted: it is not locked and its model element may be modified. */
	public boolean isDeletable() {
		ModelElement2 element = getElement();
		// A part without a model element can be deleted as long as it is not locked.
		return !isLocked() && (element == null || element.canModify());
	}

	protected int getDefaultWidth() {
		return DEFAULT_WIDTH;
	}

	protected int getDefaultHeight() {
		return DEFAULT_HEIGHT;
	}

	protected int getMinimumWidth() {
		return MINIMUM_SIZE;
	}

	protected int getMinimumHeight() {
		return MINIMUM_SIZE;
	}

	// ---- creating, selecting and deleting ------------------------------------------------------

	/** Creates the link's model element of the type in the repository; it becomes the part's. */
	protected ModelElement2 createElement(String type, ModelRepository repository) {
		// Without a type or a repository nothing is created, and the part keeps its current
		// element.
		if (repository == null || type == null) {
			return null;
		}
		ModelElement2 element = repository.createElement(type, true);
		setElement(element);
		return element;
	}

	/**
	 * Creates the link at the part: the model element is made for the request when there is none
	 * yet; pressed attaches the link's start to the part, else its end. Returns the link.
	 */
	public Element2 createPart(EditPart part, CreateRequest request, boolean pressed) {
		// An existing element is reused, so a second call only attaches the other end. Example: a
		// press on A sets source A, a release on B sets target B, and the link then runs from A's
		// centre to B's.
		if (getElement() == null && request != null) {
			createElement(request.getType(), request.getRepository());
		}
		if (pressed) {
			policy.setSourcePart(part);
		} else {
			policy.setTargetPart(part);
		}
		track(part);
		updatePoints();
		return this;
	}

	/** The selection moved to the part (null for none). */
	protected void onSelectionChanged(EditPart selectedPart) {
		track(selectedPart);
		repaint();
	}

	/** The part was added to the link: it takes the first free end. */
	protected void onEditPartAdded(EditPart editPart) {
		policy.attach(editPart);
		track(editPart);
		updatePoints();
	}

	/** The user selected the part: it becomes the current part and is selected in the editor. */
	public void onEditPartSelected(EditPart editPart) {
		track(editPart);
		// Without a controller, or for a part that is not an EditPartHandle, the part is only
		// tracked and not selected in the editor.
		if (controller != null && editPart instanceof EditPartHandle) {
			controller.getSelectionManager().select((EditPartHandle) editPart, false);
		}
		repaint();
	}

	/** Deletes the part and its model element on behalf of the source; false when not deletable. */
	public boolean delete(Object source) {
		return onDelete(new DeleteRequest(source));
	}

	protected boolean onDelete(DeleteRequest request) {
		if (!isDeletable()) {
			return false;
		}
		ModelElement2 element = getElement();
		// An element that is already deleted is not deleted again, but the part still leaves the
		// canvas.
		if (element != null && !element.isDeleted()) {
			// Without a request, the element is deleted with a null source.
			element.delete(request != null ? request.getSource() : null);
		}
		removeFromCanvas();
		return true;
	}

	/** Takes the part off its canvas for good; it stops listening to its model. */
	public void removeFromCanvas() {
		// Deactivating first releases the listener, so model events no longer reach a part that is
		// being removed.
		onDeactivated();
		removed = true;
		java.awt.Container parent = getParent();
		if (parent != null) {
			// The bounds are read before removal so the area the part leaves can be repainted in
			// the parent.
			Rectangle r = getBounds();
			parent.remove(this);
			parent.repaint(r.x, r.y, r.width, r.height);
		}
	}

	// ---- drawing -------------------------------------------------------------------------------

	/** Runs the link from the centre of its source part to the centre of its target part. */
	protected void updatePoints() {
		Point from = centerOf(policy.getSourcePart());
		Point to = centerOf(policy.getTargetPart());
		// Until both ends are components, the link keeps its old points and is not repainted.
		if (from != null && to != null) {
			setPoints(from, to);
			repaint();
		}
	}

	private Point centerOf(EditPart part) {
		if (!(part instanceof Component)) {
			return null;
		}
		Component c = (Component) part;
		// Example: a part at (100, 40) sized 60 by 20 has its centre at (30, 10) locally, which is
		// (130, 70) in a shared parent.
		Point center = new Point(c.getWidth() / 2, c.getHeight() / 2);
		// With both parents present the point is converted into this part's parent; otherwise the
		// part's own x and y are assumed to share that parent's coordinates.
		return getParent() != null && c.getParent() != null ? SwingUtilities.convertPoint(c, center, getParent())
				: new Point(c.getX() + center.x, c.getY() + center.y);
	}

	@Override
	protected void paintComponent(Graphics g) {
		// A null painter from the callback falls back to the shared plain painter, so the link is
		// always drawn.
		BasePainter painter = callback.getPainter();
		(painter != null ? painter : PLAIN).paint((Graphics2D) g, this);
	}
}
