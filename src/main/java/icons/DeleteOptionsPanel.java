/*
 * Builds a confirmation dialog whose HTML label names the element by its nickname and adds a line
 * for the descendant count and one for the view count, each only when that count is above zero.
 * Yes and No each set the result and close the dialog; Yes is the default button and No the cancel
 * button. The initial result set before any button is pressed is what a dialog closed without
 * either reports.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Asks whether to delete a model element, telling how many child elements and views go with it.
 * The result is 0 when the user confirms with Yes, 1 otherwise (No, or the dialog closed).
 */
class DeleteOptionsPanel extends BaseDialog {

	DeleteOptionsPanel(ModelElement2 element, Project project) {
		Messages messages = Messages.getInstance();
		// Without a project, or with an unnamed one, the title is just the translated Delete.
		setDialogTitle(project == null || project.getName() == null ? messages.translate("Delete")
				: messages.translate("Delete") + " - " + project.getName());
		setInitialResult(1);

		// Counts every level below the element; e.g. two children, one of which has three children
		// of its own, gives 2 + 3 = 5.
		int children = countDescendants(element);
		// The <html> wrapper makes the JLabel render the <br> breaks as separate lines.
		StringBuilder text = new StringBuilder("<html>");
		text.append(messages.translate("Are you sure you want to delete {0}?", element.getNickname()));
		if (children > 0) {
			text.append("<br>").append(messages.translate("{0} child element(s) will be deleted too.", String.valueOf(children)));
		}
		int views = element.modelViewCount();
		if (views > 0) {
			text.append("<br>").append(messages.translate("{0} view(s) will be removed from diagrams.", String.valueOf(views)));
		}
		text.append("</html>");
		JLabel label = new JLabel(text.toString());
		label.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		JButton yes = new JButton(messages.translate("Yes"));
		yes.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setResult(0);
				close();
			}
		});
		JButton no = new JButton(messages.translate("No"));
		no.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setResult(1);
				close();
			}
		});
		setDefaultButton(yes);
		setCancelButton(no);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(yes);
		buttons.add(no);
		add(label, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
	}

	private static int countDescendants(ModelElement2 element) {
		int count = 0;
		java.util.Iterator it = element.childIterator();
		// A null iterator counts as no children.
		while (it != null && it.hasNext()) {
			// Each child adds one for itself plus all of its own descendants, e.g. a child with
			// three childless children adds 1 + 3 = 4.
			count += 1 + countDescendants((ModelElement2) it.next());
		}
		return count;
	}
}
