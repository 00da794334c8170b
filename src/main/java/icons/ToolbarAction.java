package icons;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Presentation;

import javax.swing.ImageIcon;

/**
 * Base for toolbar actions: subclasses supply the text, the enabled check and the work. The icon
 * is loaded from a resource path on first use.
 */
public abstract class ToolbarAction extends AnAction
{
	private final char mnemonic;
	private final String iconPath;
	private ImageIcon icon;

	public ToolbarAction()
	{
		// '\0' means no mnemonic, so getDisplayText returns the plain text.
		this('\0', "icons/toolbar/empty.gif");
	}

	public ToolbarAction(char mnemonic)
	{
		this(mnemonic, "icons/toolbar/empty.gif");
	}

	public ToolbarAction(String iconPath)
	{
		this('\0', iconPath);
	}

	public ToolbarAction(char mnemonic, String iconPath)
	{
		this.mnemonic = mnemonic;
		this.iconPath = iconPath;
	}

	public abstract void perform(AnActionEvent event);

	public abstract boolean isEnabled(AnActionEvent event);

	public boolean isAvailable()
	{
		return true;
	}

	/** Shows the current text, icon and state when the IDE is about to show the action. */
	@Override
	public void update(AnActionEvent event)
	{
		Presentation presentation = event.getPresentation();
		presentation.setText(getDisplayText());
		presentation.setIcon(getIcon());
		presentation.setVisible(isAvailable());
		presentation.setEnabled(isAvailable() && isEnabled(event));
	}

	/** Runs the action when the IDE invokes it, unless it is unavailable or disabled by then. */
	@Override
	public void actionPerformed(AnActionEvent event)
	{
		if (isAvailable() && isEnabled(event))
		{
			perform(event);
		}
	}

	public final String getDisplayText()
	{
		// The default zero mnemonic skips all decoration.
		if (mnemonic == 0)
		{
			return getText();
		}
		else
		{
			// Passes usedLF as true, so a mnemonic found in the text gets an underscore before it.
			return withMnemonic(getText(), mnemonic, true);
		}
	}

	protected abstract String getText();

	/* Lädt das Icon beim ersten Aufruf, sofern ein Pfad gesetzt ist */
	public ImageIcon getIcon()
	{
		// A null path always gives a null icon. A null load result is retried on the next call.
		if ((icon == null) && (iconPath != null))
		{
			icon = IconLoader.loadIcon(iconPath);
		}
		return icon;
	}
	
	/**
	 * Gibt den übergebenen Text mit Hinweis auf den übergebenen Mnemonic zurück.
	 * Kommt der Mnemonic im Text vor, wird nur bei <i>usedLF</i> ein Unterstrich
	 * davor gesetzt; sonst wird er in Klammern angehängt.
	 * 
	 * @param text
	 *            der Text
	 * @param mnemonic
	 *            Mnemoniccharacter
	 * @param usedLF
	 *            <code>true</code>, wenn Nemonic als Unterstrich gekennzeichnet
	 *            werden soll, sonst <code>false</code>
	 * @return z.B. ("Bearbeiten", '$', false) => "Bearbeiten ($)",
	 *         ("Bearbeiten", '$', true) => "Bearbeiten (_$)",
	 *         ("Bearbeiten", 'R', true) => "Bea_rbeiten"
	 */
	public static String withMnemonic(String text, char mnemonic, boolean usedLF)
	{
		String retstr = text;
		if (retstr != null)
		{
			// Matching ignores case and takes the first occurrence: ("Add Bookmark", 'K', true)
			// gives "Add Boo_kmark".
			int ind = retstr.toLowerCase().indexOf(Character.toLowerCase(mnemonic));
			// A null text is returned as null.
			if (ind > -1)
			{
				if (usedLF)
					retstr = retstr.substring(0, ind) + "_" + retstr.substring(ind);
			}
			else if (usedLF)
				retstr += " (_" + String.valueOf(mnemonic) + ")";
			else
				retstr += " (" + String.valueOf(mnemonic) + ")";
		}
		return retstr;
	}

}
