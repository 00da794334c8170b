/*
 * Builds a non-modal dialog that lists the given change items beside a Perform button, with a
 * Close bar below. Each item is shown with an icon and a verb phrase. The list is built from the
 * items array during construction. Its selection listener is handed this dialog so it can reach
 * the package-visible caseList and performButton fields. Perform starts disabled.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

public class TeamworkChangeDialog extends BaseDialog {
	private ModelNode[] items;
	private Project project;

	JList caseList;
	JButton performButton;
	
	public TeamworkChangeDialog(Project project, ModelNode[] items) {
		this.project = project;
		this.items = items;
		
		setDialogModal(false);
		setDialogTitle("Teamwork Change");
		setStyle(4);
		setDialogSize(800, 600);
		setLayout(new BorderLayout());

		// Both panes are built during construction, so items must be non-null before this point,
		// because createCaseList reads its length.
		add("Center", createSplitPane());
		add("South", createCloseBar());
	}
	
	private Component createCloseBar() {
        JPanel outer = new JPanel();
        
		outer.setLayout(new FlowLayout(FlowLayout.RIGHT));
		JButton closeButton = new JButton("Close"); 
		outer.add(closeButton);
		styleButton(closeButton);
		setDefaultButton(closeButton);
		closeButton.addActionListener(new CloseListener(this));
		return outer;
	}

	private Component createSplitPane() {
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, createCaseList(), createPerformPanel());
		// Placing the divider at 500 pixels of the 800-pixel-wide dialog gives the list most of
		// the width.
		split.setDividerLocation(500);
		return split;
	}
	
	private Component createPerformPanel() {
		JPanel outer = new JPanel();
		outer.setLayout(new BoxLayout(outer, BoxLayout.Y_AXIS));
		outer.add(performButton = new JButton("Perform"));
		performButton.addActionListener(new PerformListener(this));
		performButton.setEnabled(false);
		
		return outer;
	}

	private Component createCaseList() {
		int len = items.length;
		
		Object[] data = new Object[len];
		for (int i = 0; i < len; i++) {
			data[i] = createListItem(items[i]);
		}
		
		caseList = new JList(data);

		// The listener is added to the selection model, so it fires on every selection change,
		// including changes made in code.
		caseList.getSelectionModel().addListSelectionListener(new ChangeSelectionListener(this));
		caseList.setCellRenderer(new ListCellRenderer2());
		return new JScrollPane(caseList);
	}

	private Object createListItem(ModelNode node) {
		ImageIcon icon = null;
		String itemName = null;
		
		// The order of these instanceof checks decides the label. A node that matches none of them
		// gets a null name and a null icon.
		if (node instanceof MoveStoryItem) {
			icon = IconLoader.load("icons/toolbar/MoveToFolder.png");
			MoveStoryItem mv = (MoveStoryItem) node;
			itemName = "Move " + mv.getItemName() + " to " + mv.getTargetName(); 
		} else if (node instanceof DeleteStoryItem) {
			icon = IconLoader.load("icons/toolbar/Delete.png");
			itemName = "Delete " + ((DeleteStoryItem)node).getItemName(); 
		} else if (node instanceof UpdateStoryItem) {
			icon = IconLoader.load("icons/VPUML/toolbar/UpdateModel.png");
			itemName = "Update " + ((UpdateStoryItem)node).getItemName();
		} else if (node instanceof ElementAddChange) {
			icon = IconLoader.load("icons/toolbar/Add.png");
			itemName = "Add " + ((ElementAddChange)node).getItemName();
		} 
		
		return new ListEntry(itemName, icon, node);
	}
}
