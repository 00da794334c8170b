/*
 * Wraps the pages in a tab pane inside an OptionsDialogHost and wires the three buttons to the
 * page methods. Pages are added in array order, one tab each, so the tab index always equals the
 * page index, which resetSelectedPage relies on.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The options dialog of the program (Application Options) and of the open project (Project
 * Options): its pages (OptionsPage, such as DocumentationOptionsPanel) in tabs, each showing the
 * settings it keeps when the dialog opens. OK writes the changes of every page, Reset shows the
 * defaults of the page in front (written only on OK) and Cancel drops the changes.
 */
public class OptionPagesDialog extends OptionsDialogHost {
	private final OptionsPage[] pages;
	private final JTabbedPane tabs = new JTabbedPane();

	public OptionPagesDialog(String title, OptionsPage[] pages) {
		this.pages = pages;
		Messages messages = Messages.getInstance();
		setDialogTitle(messages.translate(title));
		setLayout(new BorderLayout(0, 6));
		setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		for (OptionsPage page : pages) {
			// Loads before the tab is added, so a page shows its stored values when first seen;
			// each page must also be a Component, or the cast fails.
			page.loadSettings();
			tabs.addTab(page.getTitle(), (Component) page);
		}
		add(tabs, BorderLayout.CENTER);

		JButton ok = new JButton(messages.translate("OK"));
		setOkButton(ok);
		ok.addActionListener(e -> {
			// Applies before closing, so every page writes while the dialog is still up.
			applyChanges();
			closeDialog();
		});
		JButton reset = new JButton(messages.translate("Reset"));
		reset.addActionListener(e -> resetSelectedPage());
		JButton cancel = new JButton(messages.translate("Cancel"));
		cancel.addActionListener(e -> closeDialog());
		setCancelButton(cancel);
		// Right-aligned, in the order Reset, OK, Cancel.
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 6, 0));
		buttons.add(reset);
		buttons.add(ok);
		buttons.add(cancel);
		add(buttons, BorderLayout.SOUTH);
		setDialogSize(new Dimension(640, 520));
	}

	/** Shows the pages over the owner and waits until the dialog is closed. */
	public static void show(Component owner, String title, OptionsPage[] pages) {
		DialogHost host = DialogHost.create(owner, true);
		host.setContent(new OptionPagesDialog(title, pages));
		host.show();
	}

	public OptionsPage[] getPages() {
		return pages;
	}

	/** Writes the settings of every page. */
	void applyChanges() {
		for (OptionsPage page : pages) {
			page.applyChanges();
		}
	}

	/** Shows the defaults on the page in front. */
	void resetSelectedPage() {
		int index = tabs.getSelectedIndex();
		// The index is -1 when there are no tabs, and then nothing happens.
		if (index >= 0) {
			pages[index].resetDefaults();
		}
	}
}
