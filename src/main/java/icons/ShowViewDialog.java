/*
 * Builds a dialog body listing an element's views and opening the chosen one. The static show
 * method gets the views and shows a message if there are none. Otherwise it wraps a new instance
 * in a BaseDialog. The constructor fills a single-selection list whose rows line up index for
 * index with the views array. The Show button and a double click both go through showSelected.
 * That method closes the dialog, then opens the view's diagram and selects the view there as the
 * DuplicateOptions flags allow.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * The Show View dialog of the model browser: lists the views of an element (by the diagrams that
 * hold them); Show (or a double click) opens the chosen view's diagram and selects the view there,
 * as the options say.
 */
class ShowViewDialog extends BaseDialog {

	/**
	 * Indexed in the same order as the list rows; showSelected relies on that.
	 */
	private final ModelView[] views;

	private final DuplicateOptions options;

	private final JList list;

	private ShowViewDialog(ModelView[] views, DuplicateOptions options) {
		this.views = views;
		this.options = options;
		Messages messages = Messages.getInstance();
		setDialogTitle(messages.translate("Show View"));
		setDialogSize(400, 300);
		setDialogResizable(true);

		String[] names = new String[views.length];
		for (int i = 0; i < views.length; i++) {
			DiagramElement3 diagram = views[i].getDiagram();
			// A view with no diagram is listed by its own name instead of a diagram name.
			names[i] = diagram == null ? views[i].getName() : diagram.getDisplayName();
		}
		list = new JList(names);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Safe only because show never builds the dialog for an empty array, so row 0 always
		// exists.
		list.setSelectedIndex(0);
		list.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Only an exact double click shows the view; single clicks just change the
				// selection.
				if (e.getClickCount() == 2) {
					showSelected();
				}
			}
		});

		JButton show = new JButton(messages.translate("Show"));
		show.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showSelected();
			}
		});
		JButton cancel = new JButton(messages.translate("Cancel"));
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				close();
			}
		});
		// Enter presses Show, and the cancel button is bound as the dialog's cancel action.
		setDefaultButton(show);
		setCancelButton(cancel);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(show);
		buttons.add(cancel);
		add(new JScrollPane(list), BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
	}

	/**
	 * Shows the dialog for the element's views, in a dialog of the given modality and decoration
	 * style over the parent; an element without views gets a message instead.
	 */
	static void show(Component parent, ModelElement2 element, boolean modal, int style, DuplicateOptions options) {
		ModelView[] views = element.toModelViewArray();
		// Both a null array and an empty one count as an element with no views.
		if (views == null || views.length == 0) {
			Messages messages = Messages.getInstance();
			JOptionPane.showMessageDialog(parent, messages.get("The element is not shown on any diagram."),
					messages.get("Show View"), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		// The dialog's modality and decoration style come from the caller; this class only
		// supplies the content.
		BaseDialog dialog = BaseDialog.create(parent, modal, style);
		dialog.setContent(new ShowViewDialog(views, options));
		dialog.display();
	}

	private void showSelected() {
		int index = list.getSelectedIndex();
		// The list can lose its selection, and then there is nothing to show.
		if (index < 0) {
			return;
		}
		ModelView view = views[index];
		DiagramElement3 diagram = view.getDiagram();
		DiagramProject diagrams = view.getDiagramProject();
		// The dialog is closed before the diagram is opened, and it stays closed even when the
		// view has no diagram or project.
		close();
		if (diagram == null || diagrams == null) {
			return;
		}
		// openDiagram and selectView are separate flags, so the view can be selected without first
		// opening its diagram.
		if (options.openDiagram) {
			diagrams.openDiagram(diagram);
		}
		// Views without a component are not selected, even when selectView is set.
		if (options.selectView && view.getComponent() != null) {
			diagram.getSelection().select(view.getComponent());
		}
	}
}
