/*
 * Action-bar actions for use-case diagrams: an "Open Use Case Details" button, an optional
 * requirements-spec button and the export button. The details button shows only while exactly one
 * use-case element with details is selected, and selection events from the editor keep that
 * current. The requirements button hands a RequirementsSpecTask to TaskRunner. That task generates
 * from the selection when any use-case element is selected, otherwise from the whole project.
 */
package icons;

import java.awt.Cursor;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.SwingUtilities;

public class UseCaseActions extends DiagramActionSupport implements ModelChangeListener {
    private ActionBarButton useCaseDetailsButton;
    private ActionBarButton requirementsButton;

    public UseCaseActions(ActionBar owner) {
        super(owner);
        // Selection events drive updateDetailsVisibility; dispose removes this listener.
        this.owner.getEditor().addModelChangeListener(this);
        Messages messages = Messages.getInstance();
        ArrayList<ActionBarButton> buttons = new ArrayList<>(10);
        this.useCaseDetailsButton = new ActionBarButton(owner, new OpenUseCaseDetailsIcon(), messages.getString("Open Use Case Details"));
        buttons.add(this.useCaseDetailsButton);
        this.useCaseDetailsButton.addPropertyChangeListener("actionPerformed", this);
        if (FeatureFlags.requirementsSpec) {
            this.requirementsButton = new ActionBarButton(owner, new GenerateRequirementsSpecAction(), messages.getString("Generate Requirements Spec."));
            buttons.add(this.requirementsButton);
            this.requirementsButton.addPropertyChangeListener("actionPerformed", this);
        }
        buttons.add(this.exportButton);
        this.owner.setButtons(buttons.toArray(new ActionBarButton[buttons.size()]));
        // Sets the initial visibility from the selection present when the bar is built.
        updateDetailsVisibility();
    }

    private void updateDetailsVisibility() {
        boolean detailsVisible = false;
        Vector v = this.owner.getEditor().getSelectionManager().getSelection();
        if (v.size() == 1) {
            Object selected = v.firstElement();
            if (selected instanceof UseCaseElement) {
                // UseCaseDiagram2.hasDetails on the selected element's model element decides
                // visibility; an empty or multiple selection leaves the button hidden.
                detailsVisible = UseCaseDiagram2.hasDetails(((UseCaseElement) selected).getModelElement());
            }
        }
        this.useCaseDetailsButton.setVisible(detailsVisible);
    }

    @Override
    protected void dispose() {
        // Removes the editor listener before the base class removes the export button's listener.
        this.owner.getEditor().removeModelChangeListener(this);
        super.dispose();
    }

    /**
     * Only selection changes affect the details button, so these other model events are ignored.
     */
    @Override
    public void elementAdded(ModelChangeEvent evt) {
    }

    @Override
    public void elementRemoved(ModelChangeEvent evt) {
    }

    @Override
    public void elementSelected(ModelChangeEvent evt) {
        updateDetailsVisibility();
    }

    @Override
    public void elementDeselected(ModelChangeEvent evt) {
        updateDetailsVisibility();
    }

    @Override
    public void elementMoved(ModelChangeEvent evt) {
    }

    @Override
    public void elementResized(ModelChangeEvent evt) {
    }

    @Override
    public void elementRenamed(ModelChangeEvent evt) {
    }

    @Override
    public void elementShown(ModelChangeEvent evt) {
    }

    @Override
    public void elementChanged(ModelChangeEvent evt) {
    }

    @Override
    public void elementHidden(ModelChangeEvent evt) {
    }

    @Override
    public void elementUpdated(ModelChangeEvent evt) {
    }

    @Override
    public void canvasChanged(Canvas canvas, ColumnType type) {
    }

    @Override
    public void selectionChanged(ModelChangeEvent evt) {
        updateDetailsVisibility();
    }

    @Override
    protected boolean handleEvent(PropertyChangeEvent evt) {
        // Export is handled by the base class; only events it leaves unhandled reach the checks
        // below.
        boolean handled = super.handleEvent(evt);
        if (!handled) {
            String name = evt.getPropertyName();
            Object source = evt.getSource();
            if ("actionPerformed".equals(name)) {
                if (this.useCaseDetailsButton == source) {
                    handled = true;
                    // The selection is read again at click time. Details open only for a single
                    // UseCaseElement whose model element is a UseCase; any other selection is
                    // still marked handled but does nothing.
                    Vector v = this.owner.getEditor().getSelectionManager().getSelection();
                    if (v.size() == 1) {
                        Object selected = v.firstElement();
                        if (selected instanceof UseCaseElement) {
                            ModelElement2 element = ((UseCaseElement) selected).getModelElement();
                            if (element instanceof UseCase) {
                                // The default cursor is restored
                                // both on return and on any Throwable, which is then rethrown.
                                this.owner.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                                try {
                                    UseCaseDetailsManager.getInstance().getController().openDetails((UseCase) element);
                                    this.owner.setCursor(Cursor.getDefaultCursor());
                                } catch (Throwable th) {
                                    this.owner.setCursor(Cursor.getDefaultCursor());
                                    throw th;
                                }
                            }
                        }
                    }
                } else if (this.requirementsButton != null && source == this.requirementsButton) {
                    handled = true;
                    boolean selected = false;
                    Vector v2 = this.owner.getEditor().getSelectionManager().getSelection();
                    // The loop stops at the first UseCaseElement; e.g. a two-element selection
                    // whose second element is a UseCaseElement yields true, so generation runs on
                    // the selection.
                    if (!v2.isEmpty()) {
                        for (Iterator it = v2.iterator(); !selected && it.hasNext(); ) {
                            selected = it.next() instanceof UseCaseElement;
                        }
                    }
                    // The task is run against the root of the editor's component tree and carries
                    // the diagram, which the runnable passes to the chosen generator.
                    TaskRunner.run(SwingUtilities.getRoot(this.owner.getEditor()), new RequirementsSpecTask(this, selected, this.owner.getEditor().getDiagram()));
                }
            }
        }
        return handled;
    }
}
