package icons;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.SwingUtilities;

/**
 * Action bar contents for ERD diagrams. The sync button is visible only while some tracked
 * ErdClass is syncable. The REST button appears if a RestResourceFigure exists. Export comes last.
 */
public class ErdActionBar extends DiagramActionSupport implements
		ModelChangeListener, ElementListener {

	private ActionBarButton erdButton;
	private final ErdDiagram project;
	private ErdClass[] classes;
	private ActionBarButton restButton;
	
	/**
	 * Stops listening to the model and every tracked class. The class list ends null.
	 */
	@Override
	protected void perform() {
		
		this.project.removeModelChangeListener(this);

		if (this.classes != null) {
			
			if (this.classes.length > 0) {
				
				for (final ErdClass classElement : this.classes) 
					this.stopListeningToClass(classElement);
				
			}
			
			this.classes = null;
			
		}
		
		super.perform();
		
	}
	
	public ErdActionBar(final ActionBar actionBar) {

		super(actionBar);
		
		// The editor must be an ErdDiagram, or the cast throws ClassCastException.
		this.project = (ErdDiagram) actionBar.getEditor();
		
		final ArrayList<ActionBarButton> buttons = new ArrayList<ActionBarButton>(
				10);

		if (FeatureFlags.SHOW_ERD_SYNC) {
			
			this.erdButton = new ActionBarButton(
					actionBar,
					new ErdIcon(),
					Messages.getInstance().translate("Synchronize to ERD")
			);
			this.erdButton.addPropertyChangeListener("actionPerformed", this);
			buttons.add(this.erdButton);

			// Snapshot of the classes at creation. Later additions come through elementCreated and
			// childAdded, removals through childRemoved.
			final ArrayList<ErdClass> classes = new ArrayList<ErdClass>(100);

			for (final Object element : this.project.getElements()) {

				if (element instanceof ErdClass) {

					final ErdClass classElement = (ErdClass) element;

					this.listenToClass(classElement);

					classes.add(classElement);

				}

			}

			this.classes = classes.toArray(new ErdClass[classes.size()]);

			this.updateSyncVisibility();

			// Listener registration lives inside this block. Every path that touches erdButton is
			// therefore reached only when the button exists.
			this.project.addModelChangeListener(this);
		
		}
		
		if (FeatureFlags.restApiEnabled) {
			
			// Whether the REST button appears is decided once, at construction.
			if (this.hasDatabaseModel()) {
				this.restButton = new ActionBarButton(
						actionBar,
						new RestApiIcon(),
						Messages.getInstance().translate("Generate REST API")
				);
				this.restButton.addPropertyChangeListener("actionPerformed", this);
				buttons.add(this.restButton);
			}
			
		}
		
		buttons.add(this.exportButton);
		
		actionBar.setButtons(buttons.toArray(new ActionBarButton[buttons.size()]));

	}

	private boolean hasDatabaseModel() {
	
		boolean result = false;
		
		// The loop stops at the first RestResourceFigure.
		for (final Iterator<?> it = this.project.getElements().iterator(); !result && it
				.hasNext();) {

			result |= it.next() instanceof RestResourceFigure;

		}		
		
		return result;
	}

	private void listenToClass(final ErdClass classElement) {
		
		classElement.addPropertyChangeListener(
				"classStereotypeChanged", 
				this
		);	
		classElement.addElementListener(this);
		
	}

	private void stopListeningToClass(final ErdClass classElement) {
		
		classElement.removePropertyChangeListener(
				"classStereotypeChanged", 
				this
		);			
		classElement.removeElementListener(this);
		
	}

	/**
	 * The button is visible if any tracked class is syncable. A null or empty list hides it. The
	 * scan stops at the first match.
	 */
	private void updateSyncVisibility() {
		
		boolean hasChecked = false;
		
		if (this.classes != null && this.classes.length > 0) {
			
			for (int i = 0, n = this.classes.length; !hasChecked && i < n; i++ ) {
				
				final ErdClass classElement = this.classes[i];
				
				hasChecked = classElement.isErdSyncable();
				
			}
			
		}
		
		this.erdButton.setVisible(hasChecked);
		
	}

	@Override
	protected boolean handleEvent(PropertyChangeEvent event) {
		
		boolean result = super.handleEvent(event);
		
		if (!result) {
			
			final String property = event.getPropertyName();
			final Object source = event.getSource();
			
			if ("actionPerformed".equals(property)) {
				
				if (this.erdButton != null && source == this.erdButton) {
					
					result = true;
					
					this.project.getDiagram().performCommand("0ToERD");
					
				} else if (this.restButton != null && source == this.restButton) {
					
					result = true;
					
					Application.getInstance().getController().generateRestApi(
							SwingUtilities.getRoot(this.project)
					);
					
				}
				
			} else if ("classStereotypeChanged".equals(property)
					&& source instanceof ErdClass) {
				
				result = true;
				
				this.updateSyncVisibility();
				
			}
			
		}
				
		return result;
		
	}
	
	@Override
	public void zoomChanged(ModelChangeEvent event) {

		

	}

	@Override
	public void viewScrolled(ModelChangeEvent event) {

		

	}

	@Override
	public void figuresAdded(ModelChangeEvent event) {

		

	}

	@Override
	public void figuresRemoved(ModelChangeEvent event) {

		

	}

	@Override
	public void modelRenamed(ModelChangeEvent event) {

		

	}

	@Override
	public void modelClosed(ModelChangeEvent event) {

		

	}

	@Override
	public void modelModified(ModelChangeEvent event) {

		

	}

	@Override
	public void layoutChanged(ModelChangeEvent event) {

		

	}

	@Override
	public void modelOpened(ModelChangeEvent event) {

		

	}

	@Override
	public void propertiesChanged(ModelChangeEvent event) {

		

	}

	@Override
	public void modelSaved(ModelChangeEvent event) {

		

	}

	@Override
	public void elementCreated(Canvas canvas, ColumnType column) {

		this.addClassIfAbsent(column);

	}

	private void addClassIfAbsent(final ColumnType column) {

		if (column instanceof ErdClass) {

			final ErdClass classElement = (ErdClass) column;
			
			// Identity lookup, so a class reported twice is added and listened to only once.
			if (this.indexOfClass(classElement) < 0) {

				if (this.classes == null || this.classes.length == 0) {

					this.classes = new ErdClass[] { classElement };

				} else {

					final int n = this.classes.length;

					final ErdClass[] newList = new ErdClass[n + 1];
					System.arraycopy(this.classes, 0, newList, 0, n);
					newList[n] = classElement;

					this.classes = newList;

				}
				
				this.listenToClass(classElement);

				// An added class can only make a hidden button visible. A full rescan is needed
				// only when the button is hidden and the new class is syncable.
				if (!this.erdButton.isVisible() && classElement.isErdSyncable()) 
					this.updateSyncVisibility();
			
			}

		}

	}

	/**
	 * Returns the position by identity, or -1 when absent or the list is empty.
	 */
	private int indexOfClass(ErdClass classElement) {
	
		int result = -1;
		
		if (this.classes != null && this.classes.length > 0) {

			for (int i = 0, n = this.classes.length; result == -1 && i < n; i++) {

				if (classElement == this.classes[i]) {

					result = i;

				}

			}

		}
		return result;

	}

	@Override
	public void selectionChanged(ModelChangeEvent event) {

		

	}

	@Override
	public void elementChanged(ElementChangeEvent event) {

		
	
	}

	@Override
	public void childRemoved(ElementChangeEvent event) {

		final ColumnType column = event.getElement();
		
		if (column instanceof ErdClass) {
			
			final ErdClass classElement = (ErdClass) column;
			
			final int index = this.indexOfClass(classElement);
			
			if (index >= 0) {
				
				// Removing the last class leaves null rather than an empty array. Other code
				// treats both the same way.
				if (this.classes.length == 1) {
					this.classes = null;
				} else {
					
					final int n = this.classes.length;
					
					final ErdClass[] newList = new ErdClass[n-1];
					
					System.arraycopy(this.classes, 0, newList, 0, index);
					// With n = 4 and index 1, element 0 is copied, then elements 2 and 3 move to
					// positions 1 and 2.
					System.arraycopy(this.classes, index + 1, newList, index, n - 1 - index);
					
					this.classes = newList;
					
				}
				
				// Only removing a syncable class while the button is visible can hide it, so other
				// removals skip the rescan.
				if (classElement.isErdSyncable() 	&& this.erdButton.isVisible()) {
					
					this.updateSyncVisibility();
					
				}
				
			}
			
		}
		
	}

	@Override
	public void elementMoved(ElementChangeEvent event) {

		

	}

	@Override
	public void elementResized(ElementChangeEvent event) {

		

	}

	@Override
	public void elementRenamed(ElementChangeEvent event) {

		

	}

	@Override
	public void elementStyleChanged(ElementChangeEvent event) {

		

	}

	@Override
	public void childAdded(ElementChangeEvent event) {

		this.addClassIfAbsent(event.getElement());
		
	}

	@Override
	public void elementReordered(ElementChangeEvent event) {

		

	}

}
