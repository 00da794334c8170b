/*
 * Assembles a dialog body in a BorderLayout: an optional header to the north, content from
 * overridable factory methods in the centre and a button bar to the south. Everything is built in
 * the constructor, after the title and arguments are set, so the overridable methods run during
 * construction. Each button is stored by type and routed through press to an onX hook. The default
 * hooks set the result and close; subclasses override them to change what a button does.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EnumMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The content of a dialog laid out in the standard way: a header with the title and a
 * description, the content component in the middle and a row of standard buttons at the bottom.
 * The arguments given to the constructor reach {@link #setArguments} (and {@link #init}) before
 * the components are made, so subclasses may build their components from them. Each button
 * calls its hook ({@link #onOk}, {@link #onCancel}, ...).
 */
public abstract class StandardDialogContent extends DialogContent {
	public static final DialogButton GENERATE_BUTTON = DialogButton.GENERATE;
	public static final DialogButton CLOSE_BUTTON = DialogButton.CLOSE;
	/** OK and Cancel. */
	public static final DialogButton[] DEFAULT_BUTTONS = { DialogButton.OK, DialogButton.CANCEL };

	/**
	 * Read by createHeaderComponent during construction, which is why the constructor assigns it
	 * first.
	 */
	private final String description;
	private final Map<DialogButton, JButton> buttons = new EnumMap<DialogButton, JButton>(DialogButton.class);

	/**
	 * Order matters: the title and arguments must be set before the header and content factories
	 * run, since those read what the earlier steps left behind.
	 */
	protected StandardDialogContent(String title, String description, DialogButton[] buttonTypes, Object[] args) {
		this.description = description;
		setTitle(title);
		setArguments(args);
		setLayout(new BorderLayout());
		Component header = createHeaderComponent();
		if (header != null) {
			add(header, BorderLayout.NORTH);
		}
		Component content = createContentComponent();
		if (content != null) {
			add(content, BorderLayout.CENTER);
		}
		add(createButtonBar(buttonTypes), BorderLayout.SOUTH);
	}

	/** Takes the arguments given to the constructor; passes them to {@link #init}. */
	protected void setArguments(Object[] args) {
		// init runs inside this class's constructor, before any subclass field initializer; a
		// subclass field with an initializer is reset after init stores into it.
		init(args);
	}

	/** Hook for subclasses that read the constructor's arguments; called before the components are made. */
	protected void init(Object[] args) {
	}

	/** The title in bold above the description; null for no header. */
	public Component createHeaderComponent() {
		JPanel header = new JPanel(new BorderLayout(0, 4));
		header.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		JLabel titleLabel = new JLabel(getTitle());
		titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
		header.add(titleLabel, BorderLayout.NORTH);
		if (description != null) {
			// The description is escaped before being wrapped in html tags, so its own characters
			// show literally inside the html label.
			header.add(new JLabel("<html>" + StringEscaper.escapeText(description) + "</html>"), BorderLayout.CENTER);
		}
		return header;
	}

	/**
	 * The component in the middle of the dialog: by default the options panel, with the help
	 * component below it when there is one.
	 */
	public Component createContentComponent() {
		Component options = createOptionsPanel();
		Component help = getHelpComponent();
		if (help == null) {
			return options;
		}
		// With help, the options take the centre and the help sits below them in a nested panel;
		// without help, the options component itself is returned.
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(options, BorderLayout.CENTER);
		panel.add(help, BorderLayout.SOUTH);
		return panel;
	}

	/** The controls of the dialog's options; an empty panel by default. */
	public Component createOptionsPanel() {
		return new JPanel();
	}

	/** A component with help on the options, shown below them; none by default. */
	public Component getHelpComponent() {
		return null;
	}

	private JPanel createButtonBar(DialogButton[] buttonTypes) {
		JPanel bar = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		// A null array gives an empty bar. The first button becomes the left button and every
		// dismissing one the right button, so with several dismissing types the last one wins.
		for (int i = 0; buttonTypes != null && i < buttonTypes.length; i++) {
			final DialogButton type = buttonTypes[i];
			JButton button = new JButton(type.getLabel());
			button.setMnemonic(type.getMnemonic());
			// The listener captures the type rather than the index, so each button calls press
			// with its own type.
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					press(type);
				}
			});
			// The EnumMap keeps one button per type; a repeated type leaves the later button in
			// the map while both stay in the bar.
			buttons.put(type, button);
			bar.add(button);
			if (i == 0) {
				setLeftButton(button);
			}
			if (type.isDismissing()) {
				setRightButton(button);
			}
		}
		return bar;
	}

	private void press(DialogButton type) {
		// A type without a case here does nothing when pressed.
		switch (type) {
		case OK:
			onOk();
			break;
		case CANCEL:
			onCancel();
			break;
		case GENERATE:
			onGenerate();
			break;
		case CLOSE:
			onClose();
			break;
		case REFRESH:
			onRefresh();
			break;
		}
	}

	/** The OK button; null when the dialog has none. */
	public JButton getOkButton() {
		return buttons.get(DialogButton.OK);
	}

	public JButton getGenerateButton() {
		return buttons.get(DialogButton.GENERATE);
	}

	public JButton getCloseButton() {
		return buttons.get(DialogButton.CLOSE);
	}

	/**
	 * Only valid when the buttons include OK, since getOkButton returns null otherwise.
	 */
	public void setOkButtonText(String text) {
		getOkButton().setText(text);
	}

	/** Confirms: the result becomes RESULT_OK and the dialog closes. */
	protected void onOk() {
		setResult(RESULT_OK);
		close();
	}

	/** Cancels: the result becomes RESULT_CANCEL and the dialog closes. */
	protected void onCancel() {
		setResult(RESULT_CANCEL);
		close();
	}

	/** By default generating confirms the dialog, as OK does. */
	protected void onGenerate() {
		// Overriding onOk also changes what Generate does unless onGenerate is overridden too;
		// Close follows onCancel the same way.
		onOk();
	}

	/** By default closing cancels the dialog. */
	protected void onClose() {
		onCancel();
	}

	/** Lays out and paints the content anew. */
	protected void onRefresh() {
		// revalidate redoes the layout after components were added or removed, and repaint then
		// redraws the result.
		revalidate();
		repaint();
	}
}
