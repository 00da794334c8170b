/*
 * Builds a modal dialog for sharing one diagram of a teamwork project. The entry rows sit on top
 * and a table of users already shared with sits below; the table stays hidden until the server
 * lists at least one such user. The list is requested when the dialog opens, and the answer is
 * applied on the Swing event thread. The Share button sends the entered users plus those ticked
 * for a new invitation in one share request; the dialog closes on success or stays open to show
 * the error.
 */
package icons;

import com.vp.postmania.model.TWKAuthorLookup;
import com.vp.postmania.model.TWKPostmaniaListUsersResultData;
import com.vp.postmania.model.TWKPostmaniaResultData;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Shares a diagram of a teamwork project with other users: the rows at the top take new users,
 * the table below lists the users it is shared with already (each with a button that unshares,
 * and, for those who have not accepted, a box to invite them again).
 */
public class ShareDialog extends JDialog
{
	final ServerSession client;
	final String projectId;
	final String diagramId;
	/**
	 * A vertical gap of 8 between the entry rows, the table and the button row.
	 */
	final JPanel contentPanel = new JPanel(new BorderLayout(0, 8));
	final JComponent sharedUsersPanel;
	private final ShareUsersPanel usersPanel;
	private final UserTableModel userModel = new UserTableModel();

	public ShareDialog(Window parent, ServerSession client, String projectId, String diagramId)
	{
		super(parent, Messages.getInstance().get("Share Diagram"), ModalityType.APPLICATION_MODAL);
		this.client = client;
		this.projectId = projectId;
		this.diagramId = diagramId;

		usersPanel = new ShareUsersPanel(this);
		JPanel top = new JPanel(new BorderLayout(0, 4));
		top.add(new JLabel(Messages.getInstance().get("Share with (name, e-mail):")), BorderLayout.NORTH);
		top.add(usersPanel, BorderLayout.CENTER);

		JTable table = new JTable(userModel);
		// Column 0 gets the editor that unshares a user, column 1 the narrow re-invite box.
		table.getColumnModel().getColumn(0).setCellEditor(new UnshareCellEditor(this));
		table.getColumnModel().getColumn(1).setMaxWidth(80);
		table.getColumnModel().getColumn(1).setCellRenderer(new ReinviteCellRenderer());
		table.getColumnModel().getColumn(1).setCellEditor(new ReinviteCellEditor());
		sharedUsersPanel = new JScrollPane(table);
		// Hidden at first; applySharedUsers shows it once users are known.
		sharedUsersPanel.setVisible(false);

		JButton shareButton = new JButton(Messages.getInstance().get("Share"));
		shareButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				share();
			}
		});
		JButton cancelButton = new JButton(Messages.getInstance().get("Cancel"));
		cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(shareButton);
		buttons.add(cancelButton);

		contentPanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		contentPanel.add(top, BorderLayout.NORTH);
		contentPanel.add(sharedUsersPanel, BorderLayout.CENTER);
		contentPanel.add(buttons, BorderLayout.SOUTH);
		setContentPane(contentPanel);
		// Packed before the users arrive, and packed again in applySharedUsers when the table
		// appears.
		updateSize();
		setLocationRelativeTo(parent);
		// Called last, so the request's answer finds the panels already built and in place.
		loadSharedUsers();
	}

	/** Fits the dialog to its content, after rows were added or removed. */
	void updateSize()
	{
		pack();
	}

	/** Asks the server, on the worker thread, for the users the diagram is shared with. */
	private void loadSharedUsers()
	{
		RequestManager.getInstance(client).loadByKey(client.getPostmaniaService(), diagramId, new Callback()
		{
			public void onResult(final Object result)
			{
				// The answer comes on the worker thread, so Swing components are touched only on
				// the event thread.
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						applySharedUsers((TWKPostmaniaListUsersResultData)result);
					}
				});
			}

			public void onError(Throwable error)
			{
				// Only logged: the dialog stays usable, with the table hidden and no suggestions.
				ErrorLogger.log(error);
			}
		});
	}

	private void applySharedUsers(TWKPostmaniaListUsersResultData data)
	{
		// Nothing is applied when the server reports an error, so the table stays hidden.
		if (data == null || data.getErrorMessage() != null)
		{
			return;
		}
		// Missing authors are treated as an empty list, which keeps the table hidden.
		TWKAuthorLookup[] authors = data.getAuthors() == null ? new TWKAuthorLookup[0] : data.getAuthors();
		userModel.setLookups(authors);
		// The panel treats null users as none.
		usersPanel.setKnownUsers(data.getUsers());
		sharedUsersPanel.setVisible(authors.length > 0);
		updateSize();
	}

	/** Shares with the entered users and re-invites the ticked ones; closes when that succeeded. */
	private void share()
	{
		// The panel returns a new list, so adding the ticked users here does not change its rows.
		List users = usersPanel.getEnteredUsers();
		users.addAll(userModel.getSelectedUsers());
		// With nobody entered or ticked, the dialog just closes without asking the server.
		if (users.isEmpty())
		{
			dispose();
			return;
		}
		try
		{
			// Runs on the calling thread, here the event thread of the Share button.
			TWKPostmaniaResultData result = client.getPostmaniaService().share(users, projectId, diagramId);
			if (result != null && result.getErrorMessage() != null)
			{
				// The dialog stays open so the entries can be corrected and sent again.
				Dialogs.showError(this, result.getErrorMessage());
				return;
			}
			dispose();
		}
		catch (ServiceException2 e)
		{
			ErrorLogger.log(e);
			Dialogs.showError(this, e.getMessage());
		}
	}
}
