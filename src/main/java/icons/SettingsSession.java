/*
 * Gives access to one project's MappingConfig, held in a static weak map so that each project
 * shares a single config until the project is no longer referenced. getMappingConfig creates the
 * config lazily; callers change it in place and then call commit, which reports the change to the
 * project. show builds a labelled form over the Java database settings, writes the edited values
 * back only on OK, and then commits.
 */
package icons;

import java.awt.GridBagLayout;
import java.awt.Window;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Work on a project's database settings (its mapping configuration, kept with the project while
 * it is open): read and change them, then commit, which marks the project changed. show lets the
 * user edit the connection the Java code works with.
 */
public class SettingsSession {

	/**
	 * Keyed weakly by project. Every access goes through getMappingConfig, which locks the map
	 * because WeakHashMap is not synchronized.
	 */
	private static final Map<Project, MappingConfig> CONFIGS = new WeakHashMap<Project, MappingConfig>();

	private final Project project;

	public SettingsSession(Project project) {
		this.project = project;
	}

	/** The project's mapping configuration; made with defaults on first use. */
	public MappingConfig getMappingConfig() {
		synchronized (CONFIGS) {
			MappingConfig config = CONFIGS.get(project);
			if (config == null) {
				config = new MappingConfig();
				CONFIGS.put(project, config);
			}
			return config;
		}
	}

	/** Ends the changes: the project is marked changed. */
	public void commit() {
		// A session for a null project still hands out a config, but commit does nothing.
		if (project != null) {
			project.modelChanged();
		}
	}

	/** Lets the user edit the Java database connection over the window; OK commits it. */
	public void show(Window owner) {
		JavaDbSettings settings = getMappingConfig().getJavaDbSettings();
		// Null settings are shown as empty fields through text.
		JTextField dialect = new JTextField(text(settings.getDialect()), 30);
		JTextField driver = new JTextField(text(settings.getJdbcDriverName()), 30);
		JTextField driverClass = new JTextField(text(settings.getJdbcDriverClass()), 30);
		JTextField classpath = new JTextField(text(settings.getDriverClasspath()), 30);
		JTextField url = new JTextField(text(settings.getConnectionUrl()), 30);
		JTextField user = new JTextField(text(settings.getUserName()), 30);
		JPasswordField password = new JPasswordField(text(settings.getPassword()), 30);

		JPanel panel = new JPanel(new GridBagLayout());
		GridBagBuilder constraints = GridBagBuilder.create();
		constraints.insets(2, 2, 2, 2);
		// labels and fields are parallel arrays: index i of each forms one row of the form.
		String[] labels = { "Dialect:", "Driver:", "Driver class:", "Driver file:", "Connection URL:", "User:", "Password:" };
		JTextField[] fields = { dialect, driver, driverClass, classpath, url, user, password };
		for (int i = 0; i < labels.length; i++) {
			// The first row uses the builder's starting position; each later row first moves to
			// the next row.
			panel.add(new JLabel(Messages.getInstance().get(labels[i])), i == 0 ? constraints : constraints.nextRow());
			panel.add(fields[i], constraints.nextColumn().fillHorizontal().weightX(1d).rowEnd());
		}
		if (Dialogs.showConfirmDialog(owner, panel, Messages.getInstance().get("Database Configuration"),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
			return;
		}
		// Text fields are trimmed before they are stored; the password is kept exactly as typed.
		settings.setDialect(dialect.getText().trim());
		settings.setJdbcDriverName(driver.getText().trim());
		settings.setJdbcDriverClass(driverClass.getText().trim());
		settings.setDriverClasspath(classpath.getText().trim());
		settings.setConnectionUrl(url.getText().trim());
		settings.setUserName(user.getText().trim());
		settings.setPassword(new String(password.getPassword()));
		commit();
	}

	private static String text(String value) {
		return value == null ? "" : value;
	}
}
