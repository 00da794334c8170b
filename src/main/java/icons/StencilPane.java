/*
 * Shows the registry's stencil names in a combo box and the chosen stencil's shape types in a list
 * below; choosing a stencil refills the list.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The stencil pane: a choice of the registered stencils and the shape types of the chosen one.
 * {@link #refresh()} reads the registry again.
 */
public class StencilPane extends JPanel {
	private final StencilRegistry registry;
	private final JComboBox<String> stencils = new JComboBox<String>();
	private final DefaultListModel<String> shapes = new DefaultListModel<String>();

	public StencilPane(StencilRegistry registry) {
		super(new BorderLayout());
		this.registry = registry;
		add(stencils, BorderLayout.NORTH);
		add(new JScrollPane(new JList<String>(shapes)), BorderLayout.CENTER);
		stencils.addActionListener(e -> showShapes());
		refresh();
	}

	public void refresh() {
		// The choice is kept across the rebuild and put back if the name is still offered;
		// otherwise the selection stays as the rebuilt box has it.
		Object chosen = stencils.getSelectedItem();
		stencils.removeAllItems();
		for (String name : registry.getStencilNames()) {
			stencils.addItem(name);
		}
		if (chosen != null) {
			stencils.setSelectedItem(chosen);
		}
		// Called even when no selection event fired, so the list always matches the box
		// afterwards.
		showShapes();
	}

	private void showShapes() {
		shapes.clear();
		Object chosen = stencils.getSelectedItem();
		if (chosen != null) {
			// The cast holds because only strings are added to the box.
			for (String shape : registry.getShapeTypes((String) chosen)) {
				shapes.addElement(shape);
			}
		}
	}
}
