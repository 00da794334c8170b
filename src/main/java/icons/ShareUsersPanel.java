/*
 * Manages the user entry rows of the share dialog in a grid, one row of name field, e-mail field
 * and remove button per user. Listeners on each row drive suggestions as a name is typed and add
 * new rows. The users known from the server feed the suggestion list, and getEnteredUsers turns
 * the filled rows into users to share with.
 */
package icons;

import com.vp.postmania.model.TWKPostManiaUser;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * The rows (name, e-mail, remove button) in which the user enters the people to share a diagram
 * with. A new empty row is added as the last one gets filled, and typing a name suggests the
 * matching users known to the server.
 */
public class ShareUsersPanel extends JPanel
{
	/**
	 * Caps the suggestion list: matching stops after 10 items even if more users match.
	 */
	private static final int MAX_SUGGESTIONS = 10;

	final ShareDialog dialog;
	/**
	 * Holds UserRow objects in display order; a row's index equals its grid row number.
	 */
	final ArrayList rows = new ArrayList();
	/**
	 * The one popup currently showing, or null; showSuggestions replaces it, so at most one is
	 * open.
	 */
	JPopupMenu suggestionPopup;
	private TWKPostManiaUser[] knownUsers = new TWKPostManiaUser[0];

	public ShareUsersPanel(ShareDialog dialog)
	{
		super(new GridBagLayout());
		this.dialog = dialog;
		// The panel starts with a single empty row.
		addRow();
	}

	/** The users to suggest as names are typed. */
	void setKnownUsers(TWKPostManiaUser[] users)
	{
		// Null becomes an empty array so the suggestion loop never has to check.
		knownUsers = users == null ? new TWKPostManiaUser[0] : users;
	}

	/** Appends an empty row below the others. */
	void addRow()
	{
		UserRow row = new UserRow(dialog);
		row.nameField = new JTextField(16);
		row.emailField = new JTextField(20);
		row.removeButton = new JButton("x");
		row.removeButton.setMargin(new Insets(0, 4, 0, 4));
		row.nameField.getDocument().addDocumentListener(new AutocompleteDocumentListener(this, row.nameField, row.emailField));
		row.nameField.addKeyListener(new SuggestionKeyListener(this, row.nameField, row.emailField));
		row.emailField.addFocusListener(new LastRowFocusListener(this, row.emailField, row.nameField));
		row.removeButton.addActionListener(new RemoveRowListener(this, row.removeButton));

		// Taken before the row is added, so the first row lands at grid row 0 and each new row
		// below the last.
		int y = rows.size();
		add(row.nameField, constraints(0, y, 1.0));
		add(row.emailField, constraints(1, y, 1.0));
		// The button has weight 0 and no fill, so extra width goes only to the two text fields.
		add(row.removeButton, constraints(2, y, 0.0));
		rows.add(row);
		// Revalidates so the new row is laid out; resizing the dialog is left to the caller.
		revalidate();
	}

	private static GridBagConstraints constraints(int x, int y, double weight)
	{
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = x;
		c.gridy = y;
		c.weightx = weight;
		c.fill = weight > 0 ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
		c.insets = new Insets(2, 2, 2, 2);
		return c;
	}

	/**
	 * Shows, below the name field, the known users whose name or e-mail contains the typed text
	 * (ignoring case); hides the list when the text is empty or nothing matches.
	 */
	void showSuggestions(JTextField nameField, JTextField emailField)
	{
		if (suggestionPopup != null)
		{
			// The old popup is hidden first, so an earlier list never stays open after the text
			// changes.
			suggestionPopup.setVisible(false);
			suggestionPopup = null;
		}
		// The match is trimmed and ignores case. For example, "  Ann " matches a user with the
		// e-mail "ANNA@host".
		String text = nameField.getText().trim().toLowerCase(Locale.ENGLISH);
		// The popup is not shown for a field that is read-only or not on screen; showing a popup
		// needs its invoker on screen.
		if (text.length() == 0 || !nameField.isEditable() || !nameField.isShowing())
		{
			return;
		}
		JPopupMenu popup = new JPopupMenu();
		// Not focusable, and focus is asked back for the field below, so typing goes on in the
		// name field while the list is open.
		popup.setFocusable(false);
		for (TWKPostManiaUser user : knownUsers)
		{
			if (popup.getComponentCount() >= MAX_SUGGESTIONS)
			{
				break;
			}
			// Null names or e-mails are treated as "" for matching and show as "" in the item
			// text.
			String name = user.getName() == null ? "" : user.getName();
			String email = user.getEmail() == null ? "" : user.getEmail();
			if (name.toLowerCase(Locale.ENGLISH).contains(text) || email.toLowerCase(Locale.ENGLISH).contains(text))
			{
				JMenuItem item = new JMenuItem(name + " (" + email + ")");
				item.addActionListener(new FillUserListener(this, nameField, emailField, user));
				popup.add(item);
			}
		}
		if (popup.getComponentCount() > 0)
		{
			suggestionPopup = popup;
			// Placed just below the name field, at its left edge.
			popup.show(nameField, 0, nameField.getHeight());
			nameField.requestFocusInWindow();
		}
	}

	/** The users entered in rows that have an e-mail address, in row order. */
	List getEnteredUsers()
	{
		List users = new ArrayList();
		for (Object o : rows)
		{
			UserRow row = (UserRow)o;
			String email = row.emailField.getText().trim();
			// Rows without an e-mail are skipped even when they hold a name. For example, rows
			// ("Bo", "") and ("", "x@y") give just one user, with an empty name and the e-mail
			// "x@y".
			if (email.length() > 0)
			{
				TWKPostManiaUser user = new TWKPostManiaUser();
				user.setName(row.nameField.getText().trim());
				user.setEmail(email);
				users.add(user);
			}
		}
		return users;
	}
}
