/*
 * The constructor puts the toolbar and the hidden detail panel north and the content panel in the
 * centre. The grid isn't built here: getTable, getSelectedElements and refreshTable search the
 * content for the first JTable, so they depend on what the caller puts there. The row model is
 * made with the view and reaches the column controller through getColumnController. The toolbar
 * flag also tells the controller whether Delete is offered.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.table.AbstractTableModel;

/**
 * A panel that shows a model view of a project: a toolbar (which may be turned off) with a
 * toggle for the detail panel, the detail panel with the name of the view, and the content
 * in the centre.
 */
public class SpecView extends JPanel {
	private final Project project;
	private final ModelView element;
	private final SpecToolbar toolbar = new SpecToolbar();
	/**
	 * Made with this view while fields are still being set; its shown constructor only keeps the
	 * reference.
	 */
	private final SpecRowModel rows = new SpecRowModel(this);
	/**
	 * Made lazily in getColumnController, which the row model calls for every cell value.
	 */
	private SpecColumnController columnController;
	private final JToggleButton detailToggle = new JToggleButton(Messages.getInstance().getString("Details"));
	private final JPanel detailPanel = new JPanel(new BorderLayout(4, 0));
	private final JTextField nameText = new JTextField(20);
	private final JPanel content = new JPanel(new BorderLayout());
	private boolean toolbarEnabled = true;

	public SpecView(Project project, ModelView element) {
		super(new BorderLayout());
		this.project = project;
		this.element = element;
		// Added with plain add rather than as a keyed button, so SpecToolbar.showActions never
		// hides it.
		toolbar.add(detailToggle);
		// setDetailVisible also sets the toggle's state, so the toggle and the panel stay in step
		// when the panel is shown from code.
		detailToggle.addActionListener(e -> setDetailVisible(detailToggle.isSelected()));
		// Without a model view the name field starts empty.
		nameText.setText(element != null ? element.getName() : "");
		detailPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		detailPanel.add(new JLabel(Messages.getInstance().getString("Name")), BorderLayout.WEST);
		detailPanel.add(nameText, BorderLayout.CENTER);
		detailPanel.setVisible(false);
		JPanel north = new JPanel(new BorderLayout());
		north.add(toolbar, BorderLayout.NORTH);
		north.add(detailPanel, BorderLayout.SOUTH);
		add(north, BorderLayout.NORTH);
		add(content, BorderLayout.CENTER);
	}

	public Project getProject() {
		return project;
	}

	/** The model view shown. */
	public ModelView getElement() {
		return element;
	}

	/** The toolbar of the view, with its keyed action buttons. */
	public SpecToolbar getToolbar() {
		return toolbar;
	}

	/** Controls the model-type columns of the view: their cell adapters and the row commands offered. */
	public SpecColumnController getColumnController() {
		if (columnController == null) {
			columnController = new SpecColumnController(this);
		}
		return columnController;
	}

	/** The rows (the listed elements) and columns of the view, the model of its grid. */
	public SpecRowModel getRows() {
		return rows;
	}

	/** The elements of the rows selected in the view's grid, in row order. */
	public ModelElement2[] getSelectedElements() {
		JTable table = getTable();
		// Without a grid, or with a grid on another model, an empty array is returned, never null.
		if (table == null || table.getModel() != rows) {
			return new ModelElement2[0];
		}
		int[] selected = table.getSelectedRows();
		ModelElement2[] elements = new ModelElement2[selected.length];
		for (int i = 0; i < selected.length; i++) {
			// Selected rows are view indexes; converting them finds the right elements when the
			// grid is sorted or filtered.
			elements[i] = rows.getRow(table.convertRowIndexToModel(selected[i])).getElement();
		}
		return elements;
	}

	/** The view's grid: the first table in the content; null while there is none. */
	public JTable getTable() {
		return findTable(content);
	}

	/** The panel the view's content (e.g. its grid) goes in. */
	public JPanel getContent() {
		return content;
	}

	/** The toolbar button that shows and hides the detail panel. */
	public AbstractButton getToggleButton() {
		return detailToggle;
	}

	public boolean isDetailVisible() {
		return detailPanel.isVisible();
	}

	public void setDetailVisible(boolean visible) {
		detailToggle.setSelected(visible);
		detailPanel.setVisible(visible);
		revalidate();
		repaint();
	}

	/** The field editing the name of the view, in the detail panel. */
	public JTextField getNameText() {
		return nameText;
	}

	/**
	 * Reads the rows of the view's table (the first table in the content) again and repaints
	 * the content.
	 */
	public void refreshTable() {
		JTable table = findTable(content);
		// Only models based on AbstractTableModel can be told to reread; for others the content is
		// still revalidated and repainted.
		if (table != null && table.getModel() instanceof AbstractTableModel) {
			((AbstractTableModel) table.getModel()).fireTableDataChanged();
		}
		content.revalidate();
		content.repaint();
	}

	private static JTable findTable(Container container) {
		// Depth first in component order, so a table nested in an earlier child wins over a later
		// direct child.
		for (Component child : container.getComponents()) {
			if (child instanceof JTable) {
				return (JTable) child;
			}
			if (child instanceof Container) {
				JTable table = findTable((Container) child);
				if (table != null) {
					return table;
				}
			}
		}
		return null;
	}

	public boolean isToolbarEnabled() {
		return toolbarEnabled;
	}

	/** Without a toolbar the view offers no toolbar actions (e.g. in its popup menu). */
	public void setToolbarEnabled(boolean enabled) {
		toolbarEnabled = enabled;
		// Hiding the toolbar also hides the detail toggle that sits on it.
		toolbar.setVisible(enabled);
		revalidate();
	}
}
