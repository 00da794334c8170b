/*
 * Offers the project's models as possible parents for a new glossary term in a combo box. The
 * constructor fills the list with a null entry followed by every model the repository holds that
 * is not deleted. A custom renderer shows the null entry as a "no parent" text and shows each
 * model by its nickname. getSelectedParent returns the choice.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Asks for the model that is to hold a new glossary term: a choice of the project's models, or
 * none (the term is then made at the top of the project). OK gives the dialog result 0, Cancel 2.
 */
public class NewTermPanel extends DialogContent {
	private final JComboBox parents;

	/**
	 * @param project the project whose models are offered
	 * @param selected the model chosen at first; null for none
	 */
	public NewTermPanel(ProjectContext project, ModelElement2 selected) {
		setLayout(new BorderLayout(8, 8));
		setTitle(Messages.getInstance().translate("New Term"));
		setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		// The null entry stands for "no parent model" and always comes first.
		model.addElement(null);
		// A null project or a project without a repository leaves only the null entry to choose.
		ModelRepository repository = project == null ? null : project.getRepository();
		if (repository != null) {
			for (ModelElement2 element : repository.getElementsOfType("Model")) {
				// Deleted models are kept out of the list.
				if (!element.isDeleted()) {
					model.addElement(element);
				}
			}
		}
		parents = new JComboBox(model);
		parents.setSelectedItem(selected);
		parents.setRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean hasFocus) {
				// The list holds elements rather than strings, so the renderer swaps in the text
				// to show before the default rendering runs.
				String text = value == null ? Messages.getInstance().translate("(No parent model)") : ((ModelElement2) value).getNickname();
				return super.getListCellRendererComponent(list, text, index, isSelected, hasFocus);
			}
		});
		add(new JLabel(Messages.getInstance().translate("Parent model:")), BorderLayout.WEST);
		add(parents, BorderLayout.CENTER);
		// Any choice is accepted, including the null entry.
		add(createOkCancelButtons(() -> true), BorderLayout.SOUTH);
	}

	/** The chosen model, or null for none. */
	public ModelElement2 getSelectedParent() {
		// The cast holds because the list holds only null and ModelElement2 entries.
		return (ModelElement2) parents.getSelectedItem();
	}
}
