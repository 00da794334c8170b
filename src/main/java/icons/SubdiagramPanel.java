package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

/**
 * The UI is built lazily on the first activate and is reused after that.
 */
public class SubdiagramPanel extends JPanel
{
    public SubdiagramPanel(SubdiagramController controller)
    {
        this.controller = controller;
    }

    /**
     * Begins observing the model we're rendering.
     */
    public void activate()
    {
        // Repeated calls are ignored. The listener is added once per activation, matching the
        // removal in deactivate.
        if (!active)
        {
            active = true;
            if (!initialized)
            {
                initialized = true;
                model = controller.getElement();
                modelListener = new SubdiagramPanelListener(this);
                setLayout(new BorderLayout());
                add("North", createToolBar());
                add("Center", createListPane());
            }
            model.addPropertyChangeListener(modelListener);
            // Changes made while inactive were not observed, so the list and buttons are resynced
            // on each activation.
            refreshList();
            updateButtonStates();
        }
    }

    /**
     * Updates the button states to match the current element status.
     */
    void updateButtonStates()
    {
        // Buttons change only when the read-only state flips. If the model is editable on first
        // activation, they keep their initial state: Add enabled, Remove disabled.
        boolean newReadonly =
            !ElementPermissions.isEditable(model);
        if (newReadonly != readOnly)
        {
            readOnly = newReadonly;
            addButton.setEnabled(!readOnly);
            // Remove needs both a selection and an editable model.
            removeButton.setEnabled(subdiagramList.getSelectedItem() != null
                                    && !readOnly);
        }
    }

    /**
     * Refreshes the subdiagram list.
     */
    final void refreshList()
    {
        subdiagramList.refresh();
    }

    /**
     * Creates the tool bar.
     */
    private Component createToolBar()
    {
        JToolBar toolBar = new JToolBar(SwingConstants.HORIZONTAL);
        // add buttons for Add Subdiagram, Remove Subdiagram
        toolBar.setFloatable(false);

        Messages m = Messages.getInstance();

        addButton = new JButton(m.getString("Add Sub Diagrams"));
        toolBar.add(addButton);
        addButton.addActionListener(new AddSubdiagramListener(this));

        removeButton = new JButton(m.getString("Remove Sub Diagram"));
        // Remove stays disabled until something is selected.
        removeButton.setEnabled(false);
        toolBar.add(removeButton);
        removeButton.addActionListener(new RemoveSubdiagramListener(this));
        return toolBar;
    }

    /**
     * Creates the scrollable subdiagram list.
     */
    private Component createListPane()
    {
        subdiagramList = new PanelSubdiagramList(this, controller);
        JScrollPane scrollPane = new JScrollPane(subdiagramList);
        JScrollBar scrollBar = scrollPane.getHorizontalScrollBar();
        // Both scroll bars step 40 px per unit and per block.
        scrollBar.setBlockIncrement(40);
        scrollBar.setUnitIncrement(40);
        scrollBar = scrollPane.getVerticalScrollBar();
        scrollBar.setBlockIncrement(40);
        scrollBar.setUnitIncrement(40);
        return scrollPane;
    }

    /**
     * Stops observing the model we're rendering.
     */
    public void deactivate()
    {
        if (active)
        {
            active = false;
            model.removePropertyChangeListener(modelListener);
        }
    }

    /** Clears the selection of the subdiagram list (nothing before the list is built). */
    public void clearSelection()
    {
        if (initialized)
        {
            subdiagramList.clearSelection();
        }
    }

    /** Lays the panel out again for its current size. */
    public void updateLayout()
    {
        revalidate();
        repaint();
    }

    /**
     * Disconnects from the model we're rendering.
     */
    public void dispose()
    {
        // Runs once. If the panel was never activated there is nothing to release. The listener is
        // removed only while still active.
        if (!disposed)
        {
            disposed = true;
            if (initialized)
            {
                subdiagramList.dispose();
                if (model != null)
                {
                    if (active)
                        model.removePropertyChangeListener(
                            modelListener);
                    modelListener = null;
                    model = null;
                }
            }
        }
    }


    /** Whether or no this panel is currently under observation. */
    private boolean active = false;
    /** Whether the UI bits of this have been constructed yet. */
    private boolean initialized = false;
    /** Whether we've been disposed. */
    private boolean disposed = false;

    /** The controller for this panel. */
    private final SubdiagramController
        controller;
    /** The model we're monitoring. */
    SubdiagramOwner model;

    /** Change listeners. */
    private PropertyChangeListener modelListener;

    /** Visible indication that we are not editable. */
    boolean readOnly = false;

    private JButton addButton;
    JButton removeButton;
    SubdiagramList subdiagramList;
}
