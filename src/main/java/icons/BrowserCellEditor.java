/*
 * Draws each browser-tree row and also serves as the tree's cell editor. Element and project rows
 * become one shared panel holding an icon, a check box and a text label, while other rows become
 * one shared folder label. getTreeCellEditorComponent stores the node's user object in the
 * delegate, reuses the renderer to fill those shared components and then starts bounds tracking on
 * the panel. Because every row reuses the same Swing components, each render call resets icon,
 * text, colours and check state before returning. Ending an edit goes through CellEditorDelegate,
 * which pushes the check box state to the browser unless suppressStop is set.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;

/**
 * Renders the Browser nodes.
 */
class BrowserCellEditor extends DefaultCellEditor implements TreeCellEditor, TreeCellRenderer {
	/**
	 * Owning tree. It is asked about check state and checkability, holds the debug icon-report
	 * sets, and receives applied edits.
	 */
	final BrowserTree browser;
	/**
	 * Composite returned for element and project rows. EditorBoundsUpdater moves its bounds.
	 */
	final JPanel panel;
	private final JPanel rowPanel;
	private final JLabel iconLabel;
	/**
	 * Same instance as the editorComponent built by the super constructor, so DefaultCellEditor's
	 * click handling and the rendered panel share one check box.
	 */
	final JCheckBox checkBox;
	private final JLabel textLabel;
	/**
	 * Opaque label returned for folder-like rows, so the background colour set on it shows as the
	 * selection highlight.
	 */
	private final JLabel folderLabel;

	/**
	 * Propagate the panel's bounds onto the real editor.
	 */
	@Override
	public boolean isCellEditable(EventObject eventObject) {
		// The superclass answers through the delegate's click test. Panel bounds are adjusted only
		// when it agrees and the event is a mouse event.
		boolean isCellEditable = super.isCellEditable(eventObject);
		if (isCellEditable && eventObject instanceof MouseEvent) {
			// See if the current mouse position has moved over the panel and update its bounds
			new EditorBoundsUpdater(this).handleMouseEvent((MouseEvent)eventObject);
		}
		return isCellEditable;
	}
	
	/**
	 * When set, stopping the edit does not apply the check box state.
	 */
	boolean suppressStop = false;

	/**
	 * Kept in a field so refreshCheckBoxListener can remove and re-add the very same instance.
	 */
	private MouseListener checkBoxMouseListener;

	/**
	 * EditorDelegate is protected in DefaultCellEditor; this subclass of it lets CellEditorDelegate
	 * (a class of its own) extend it.
	 */
	class DelegateBase extends EditorDelegate {
	}
	
	public BrowserCellEditor(BrowserTree browser) {
		// The JCheckBox passed here becomes editorComponent. The delegate is replaced inside the
		// constructor, before any edit can start, so stopCellEditing always routes through
		// CellEditorDelegate.
		super(new JCheckBox());
		this.browser = browser;

		// Use our delegate so that stopping the edit applies the check box state.
		delegate = new CellEditorDelegate(this, browser);
		
		// The BorderLayout with a 2-pixel horizontal gap puts the icon on the left and the
		// check-box-and-text row in the centre. The zero-gap FlowLayout keeps the check box and
		// text side by side.
		panel = new JPanel(new BorderLayout(2, 0));
		iconLabel = new JLabel();
		checkBox = (JCheckBox)editorComponent;
		textLabel = new JLabel();
		rowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		rowPanel.add(checkBox);
		rowPanel.add(textLabel);
		panel.add(iconLabel, BorderLayout.WEST);
		panel.add(rowPanel, BorderLayout.CENTER);
		// The outer panel, the icon and the check box are transparent, so only rowPanel's
		// background, set on each render, shows the row colour.
		panel.setOpaque(false);
		iconLabel.setOpaque(false);
		checkBox.setOpaque(false);
		folderLabel = new JLabel();
		folderLabel.setOpaque(true);
		checkBoxMouseListener = new CheckBoxMouseListener(this, browser);
		checkBox.addMouseListener(checkBoxMouseListener);
		// The text label's listener is not kept in a field, so refreshCheckBoxListener touches
		// only the check box listener.
		TextLabelMouseListener textLabelListener = new TextLabelMouseListener(this, browser);
		textLabel.addMouseListener(textLabelListener);
	}

	/**
	 * Removing first means the listener ends up registered once rather than twice.
	 */
	final void refreshCheckBoxListener() {
		// Remove and re-add the listener.
		checkBox.removeMouseListener(checkBoxMouseListener);
		checkBox.addMouseListener(checkBoxMouseListener);
	}

	/**
	 * Unwraps the node's user object, swaps a BrowserItem for the DiagramElement it wraps, picks
	 * colours from the tree's enabled and selection state, then branches on the object's type.
	 */
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		Object object = null;
		if (value instanceof DefaultMutableTreeNode) {
			object = ((DefaultMutableTreeNode)value).getUserObject();
		}
		// A BrowserItem wrapping a DiagramElement is drawn as that element. Other BrowserItems are drawn
		// as folders using their own text and icon.
		if (object instanceof BrowserItem) {
			Object itemValue = ((BrowserItem)object).getValue();
			if (itemValue instanceof DiagramElement) {
				object = ((BrowserItem)object).getValue();
			}
		}
		// A disabled tree ignores selection and focus. Example: a selected row in an enabled tree
		// gets Tree.selectionBackground, while the same row in a disabled tree gets
		// Tree.background with the disabled label colour.
		boolean isEnabled = tree.isEnabled();
		Color background;
		Color foreground;
		if (isEnabled) {
			if (selected || hasFocus) {
				background = UIManager.getColor("Tree.selectionBackground");
				foreground = UIManager.getColor("Tree.selectionForeground");
			}
			else {
				background = UIManager.getColor("Tree.background");
				foreground = UIManager.getColor("Tree.foreground");
			}
		}
		else {
			background = UIManager.getColor("Tree.background");
			foreground = UIManager.getColor("Label.disabledForeground");
		}

		if (object instanceof DiagramElement) {
			DiagramElement element = (DiagramElement)object;
			String displayName = BrowserTree.getDisplayName(element);
			ImageIcon modelIcon = BpmnIconFactory.getInstance().getDiagramElementIcon(element);
			// An element with no type-specific icon falls back to the generic model icon.
			if (modelIcon == null) {
				modelIcon = IconLoader.loadIcon("icons/VPUML/diagram/GenericModel.png");
			}
			// The check box is enabled only when the tree is enabled and the browser allows
			// checking this element.
			checkBox.setEnabled(isEnabled && browser.isCheckable(element));
			iconLabel.setEnabled(isEnabled);
			checkBox.setSelected(browser.isChecked(element));
			iconLabel.setIcon(modelIcon);
			textLabel.setText(displayName);
			textLabel.setForeground(foreground);
			rowPanel.setBackground(background);
			// When checkBoxesVisible is false, visibility is not touched here.
			if (browser.checkBoxesVisible) {
				checkBox.setVisible(true);
			}
			// Debug only: each missing-icon model type is logged at most once, tracked through
			// reportedTypes. Types listed in skippedTypes are not logged.
			if (ErrorLogger.isDebugEnabled()) {
				if (modelIcon == null) {
					if (!browser.skippedTypes.contains(element.getModelType())) {
						if (!browser.reportedTypes.contains(element.getModelType())) {
							ErrorLogger.log(">>> No Icon: " + element.getModelType());
							browser.reportedTypes.add(element.getModelType());
						}
					}
				}
			}
			return panel;
		}
		else if (object instanceof Project) {
			Project project = (Project)object;
			String displayName = project.getName();
			ImageIcon projectIcon;
			// Reference comparison: the project whose model is the browser's current model gets
			// the main project icon, and any other project gets the dependent-project icon.
			if (browser.currentModel == project.getModel()) {
				projectIcon = IconLoader.loadIcon("icons/toolbar/Project.png");
			}
			else {
				projectIcon = IconLoader.loadIcon("icons/toolbar/DependentProject.png");
			}
			checkBox.setEnabled(isEnabled);
			iconLabel.setEnabled(isEnabled);
			checkBox.setSelected(browser.isChecked(project));
			iconLabel.setIcon(projectIcon);
			textLabel.setText(displayName);
			textLabel.setForeground(foreground);
			rowPanel.setBackground(background);
			// Project rows hide the check box whenever element rows show theirs.
			if (browser.checkBoxesVisible) {
				checkBox.setVisible(false);
			}
			return panel;
		}
		else if (object instanceof BrowserItem) {
			// Folder rows take their text from BrowserItem.toString and use the item's own icon.
			folderLabel.setText(((BrowserItem)object).toString());
			folderLabel.setIcon(((BrowserItem)object).getIcon());
			folderLabel.setForeground(foreground);
			folderLabel.setBackground(background);
			return folderLabel;
		}
		else if ("dataTypes".equals(object)) {
			folderLabel.setText(Messages.getInstance().getMessage("Data Types"));
			folderLabel.setIcon(IconLoader.loadIcon(expanded ? "icons/VPUML/diagram/DataTypeOpenFolder.png" : "icons/VPUML/diagram/DataTypeCloseFolder.png"));
			folderLabel.setForeground(foreground);
			folderLabel.setBackground(background);
			return folderLabel;
		}
		else if ("generalUserStories".equals(object)) {
			folderLabel.setText(Messages.getInstance().getMessage("General User Stories"));
			folderLabel.setIcon(IconLoader.loadIcon(expanded ? "icons/toolbar/OpenFolder.png" : "icons/toolbar/CloseFolder.png"));
			folderLabel.setForeground(foreground);
			folderLabel.setBackground(background);
			return folderLabel;
		}
		else {
			// Any unrecognised user object, including null, is shown as the literal text none with
			// no icon.
			folderLabel.setText("none");
			folderLabel.setIcon(null);
			folderLabel.setForeground(foreground);
			folderLabel.setBackground(background);
			return folderLabel;
		}
	}

	/**
	 * Gives the delegate the raw user object, not the unwrapped element, so stopCellEditing passes
	 * that object to applyEdit. It then renders with hasFocus true so the row being edited takes
	 * the selection colours.
	 */
	@Override
	public Component getTreeCellEditorComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row) {
		// The real editor's value is set here
		Object object = null;
		if (value instanceof DefaultMutableTreeNode) {
			object = ((DefaultMutableTreeNode)value).getUserObject();
		}
		delegate.setValue(object);
		Component editor = getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, true);
		
		// Start the panel and the real editor tracking the cell editor's bounds
		ComponentBoundsTracker.track(panel);
		return editor;
	}
}
