/*
 * Swing dialog built in one constructor. It fills a list model with the names of the given
 * elements followed by the given items, lays out the message, list, check box and buttons, and
 * registers OK and Cancel with the base dialog. getResult reads only the check box.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The dialog a DDL run asks with: under its title a message over the list of the
 * elements and items concerned, a check box and OK and Cancel. The result is 1 when it
 * was closed with OK and the box checked, 0 with OK alone (the host tells whether OK closed it).
 */
public class DdlDialog extends OptionsDialogBase {

	private final JCheckBox option;

	public DdlDialog(ModelElement2[] elements, ArrayList items, String title, String message, String checkBoxText) {
		super();
		setLayout(new BorderLayout(0, 8));
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		setDialogTitle(title);
		setDialogMode(4);
		DefaultListModel<Object> listed = new DefaultListModel<Object>();
		// A null array or list counts as empty, so the dialog can show just one of the two
		// sources.
		for (ModelElement2 element : elements == null ? new ModelElement2[0] : elements) {
			listed.addElement(element.getName());
		}
		for (Object item : items == null ? new ArrayList() : items) {
			listed.addElement(item);
		}
		add(new JLabel(message), BorderLayout.NORTH);
		add(new JScrollPane(new JList<Object>(listed)), BorderLayout.CENTER);
		option = new JCheckBox(checkBoxText);
		JButton ok = new JButton(Messages.getInstance().translate("OK"));
		JButton cancel = new JButton(Messages.getInstance().translate("Cancel"));
		setOkButton(ok);
		setCancelButton(cancel);
		// Both buttons only close the dialog; telling OK from Cancel is left to the base dialog,
		// since getResult does not.
		ok.addActionListener(e -> closeDialog());
		cancel.addActionListener(e -> closeDialog());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(ok);
		buttons.add(cancel);
		JPanel south = new JPanel(new BorderLayout());
		// The check box sits above the button row in the south panel.
		south.add(option, BorderLayout.NORTH);
		south.add(buttons, BorderLayout.SOUTH);
		add(south, BorderLayout.SOUTH);
	}

	public int getResult() {
		return option.isSelected() ? 1 : 0;
	}
}
