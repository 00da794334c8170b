/*
 * Lets the user pick one named model element from a sorted list that a filter narrows. The element
 * array is built once in the constructor, and every edit of the filter field rebuilds the shown
 * list through refill, which tries to keep the current selection. OK or a double click goes
 * through confirm, which stores the choice, sets RESULT_OK and closes; Cancel sets RESULT_CANCEL
 * and leaves the selected element unchanged.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Dialog content to pick one model element of a project: the elements with a name, sorted by
 * name, filtered by the typed text, the current one selected at the start. OK gives
 * {@link DialogContent#RESULT_OK}; the pick is then {@link #getSelectedElement()}.
 */
public class ReferencePickerPanel extends DialogContent {
	private final ModelElement2[] elements;
	private final DefaultListModel<ModelElement2> shown = new DefaultListModel<ModelElement2>();
	private final JList<ModelElement2> list = new JList<ModelElement2>(shown);
	private final JTextField filter = new JTextField();
	private ModelElement2 selected;

	public ReferencePickerPanel(ModelElement2 current, Project project) {
		super();
		Messages messages = Messages.getInstance();
		setTitle(messages.translate("Select Model Element"));
		// The element array is fixed here; elements added to the project later do not appear while
		// the dialog is open.
		elements = namedElements(project == null ? null : project.getRepository());
		selected = current;

		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setCellRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList<?> l, Object value, int index, boolean isSelected, boolean hasFocus) {
				JLabel label = (JLabel) super.getListCellRendererComponent(l, value, index, isSelected, hasFocus);
				ModelElement2 element = (ModelElement2) value;
				label.setText(element.getNickname());
				label.setIcon(BpmnIconFactory.getInstance().getTypeIcon(element.getModelType()));
				return label;
			}
		});
		// All three document callbacks call refill, so typing, deleting and attribute changes all
		// filter the list again.
		filter.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				refill();
			}

			public void removeUpdate(DocumentEvent e) {
				refill();
			}

			public void changedUpdate(DocumentEvent e) {
				refill();
			}
		});

		final JButton ok = new JButton(messages.translate("OK"));
		JButton cancel = new JButton(messages.translate("Cancel"));
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				confirm();
			}
		});
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setResult(RESULT_CANCEL);
				close();
			}
		});
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// A double click confirms only when an entry is selected.
				if (e.getClickCount() == 2 && list.getSelectedValue() != null) {
					confirm();
				}
			}
		});
		setDefaultButton(ok);
		setCancelButton(cancel);

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		setLayout(new BorderLayout(0, 5));
		add(filter, BorderLayout.NORTH);
		add(new JScrollPane(list), BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		// Filling here, after the listeners are set up, shows all elements and selects the given
		// current one when it is among them.
		refill();
	}

	/** The element picked (or the one given at the start while nothing else was picked). */
	public ModelElement2 getSelectedElement() {
		return selected;
	}

	void confirm() {
		ModelElement2 value = list.getSelectedValue();
		// With no list selection, selected keeps the element given at construction, so OK still
		// yields that element, possibly null.
		if (value != null) {
			selected = value;
		}
		setResult(RESULT_OK);
		close();
	}

	/** Shows the elements whose name contains the filter text (any case), keeping the selection. */
	void refill() {
		String text = filter.getText().trim().toLowerCase();
		// The list selection wins; before the user has picked anything it falls back to the
		// starting element, which is how that element gets selected at first.
		ModelElement2 keep = list.getSelectedValue() != null ? list.getSelectedValue() : selected;
		shown.clear();
		for (ModelElement2 element : elements) {
			// Matching is a substring test on the nickname that ignores case, e.g. the filter ord
			// matches Order and Reorder; an empty filter shows everything.
			if (text.length() == 0 || element.getNickname().toLowerCase().contains(text)) {
				shown.addElement(element);
			}
		}
		if (keep != null && shown.contains(keep)) {
			list.setSelectedValue(keep, true);
		}
	}

	private static ModelElement2[] namedElements(ModelRepository repository) {
		List<ModelElement2> named = new ArrayList<ModelElement2>();
		if (repository != null) {
			for (ModelElement2 element : repository.getAllElements()) {
				String name = element.getNickname();
				// Only elements with a non-empty nickname are kept, so getNickname is never null
				// in the sort, the filter or the renderer.
				if (name != null && name.length() > 0) {
					named.add(element);
				}
			}
		}
		ModelElement2[] result = named.toArray(new ModelElement2[named.size()]);
		Arrays.sort(result, new Comparator<ModelElement2>() {
			public int compare(ModelElement2 a, ModelElement2 b) {
				// Sorting ignores case, so apple sorts before Banana.
				return a.getNickname().compareToIgnoreCase(b.getNickname());
			}
		});
		return result;
	}
}
