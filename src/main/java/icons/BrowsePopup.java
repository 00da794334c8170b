/*
 * Offers a list of diagram elements in a modal, resizable dialog and reports the user's choice.
 * create sets up the dialog, and setCallback must come before the first show. show builds the
 * list, renderer and buttons from the callback only once. OK or a double click runs commit, which
 * closes the dialog and then passes on a non-empty selection; Cancel only closes.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * A small dialog over a component that lists the elements its {@link Callback} offers; OK (or a
 * double click) hands the chosen ones back to the callback.
 */
public class BrowsePopup extends BaseDialog {

	/** What the popup offers and where the choice goes. */
	public interface Callback {

		/** The elements to choose from. */
		DiagramElement[] getChoices();

		/** Takes the chosen elements (never empty). */
		void choose(DiagramElement[] chosen);
	}

	private final boolean multiSelect;

	/**
	 * show calls getChoices on it and commit calls choose, so it must be set before the first
	 * show.
	 */
	private Callback callback;

	/**
	 * Null until the first show; after that it marks the popup as filled.
	 */
	private JList list;

	private BrowsePopup(boolean multiSelect) {
		this.multiSelect = multiSelect;
	}

	/**
	 * A modal popup over the component.
	 *
	 * @param owner       the component the popup belongs to.
	 * @param multiSelect whether several elements may be chosen at once.
	 * @param style       the window decoration style (JRootPane.PLAIN_DIALOG and the like).
	 */
	public static BrowsePopup create(Component owner, boolean multiSelect, int style) {
		BrowsePopup popup = new BrowsePopup(multiSelect);
		popup.setOwnerComponent(owner);
		popup.setDialogModal(true);
		popup.setStyle(style);
		popup.setDialogResizable(true);
		return popup;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	/**
	 * Fills the popup with the callback's choices and shows it at the size given to setSize. Once
	 * it is filled, this only makes the panel visible, as Component.setVisible does through it.
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void show() {
		// Later shows keep the first content, so the choices are read only once; choices from a
		// changed callback are not shown.
		if (list != null) {
			super.show();
			return;
		}
		DiagramElement[] choices = callback.getChoices();
		// No choices give an empty list.
		list = new JList(choices == null ? new DiagramElement[0] : choices);
		list.setSelectionMode(multiSelect ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
		list.setCellRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList l, Object value, int index, boolean selected, boolean focus) {
				// Each row shows the element's nickname; every value must be a DiagramElement.
				return super.getListCellRendererComponent(l, ((DiagramElement) value).getNickname(), index, selected, focus);
			}
		});
		list.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Exactly two clicks commit, and the first of them has already selected the row. A
				// third click is counted as 3 and does nothing.
				if (e.getClickCount() == 2) {
					commit();
				}
			}
		});
		Messages messages = Messages.getInstance();
		JButton ok = new JButton(messages.translate("OK"));
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				commit();
			}
		});
		JButton cancel = new JButton(messages.translate("Cancel"));
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				close();
			}
		});
		setDefaultButton(ok);
		setCancelButton(cancel);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		removeAll();
		add(new JScrollPane(list), BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		// A size set before show is kept only when both sides are positive; 0 by 0 leaves the
		// dialog's own size.
		if (getWidth() > 0 && getHeight() > 0) {
			setDialogSize(getWidth(), getHeight());
		}
		display();
	}

	private void commit() {
		// The selection is read before close, and the callback runs only after the popup is
		// closed. OK with nothing selected only closes.
		List chosen = list.getSelectedValuesList();
		close();
		if (!chosen.isEmpty()) {
			callback.choose((DiagramElement[]) chosen.toArray(new DiagramElement[chosen.size()]));
		}
	}
}
