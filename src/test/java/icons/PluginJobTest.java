/*
 * Activates a plug-in whose main class throws in its static initialiser. It expects activation to
 * report an exception and the plug-in to stay inactive. It then clicks a ribbon button whose
 * action names the same failing class and expects the error not to escape the click.
 */
package icons;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Plug-ins as the start loads them (PluginRibbonBuilder.populate activates each one and adds its
 * buttons): a plug-in whose classes fail to initialise is an error of that plug-in, which the
 * program logs and gets past.
 */
public class PluginJobTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** A plug-in class whose initialisation fails. */
	public static class Crash {
		static {
			// Java rejects a static initialiser that cannot complete normally; the always-true
			// condition lets this one end in a throw.
			if (Boolean.TRUE) {
				throw new IllegalStateException("plug-in fails");
			}
		}
	}

	@Test
	public void pluginClassFailingToInitialiseIsLoggedNotThrown() throws Exception {
		Properties description = new Properties();
		description.setProperty("id", "PluginJobTest.crash");
		description.setProperty("class", Crash.class.getName());
		description.setProperty("ribbon.bands", "b");
		description.setProperty("band.b.items", "x");
		description.setProperty("button.x.smallIcon", "x.png");
		description.setProperty("button.x.action", Crash.class.getName());
		// The description names the plug-in id and class and one band b holding one button x,
		// whose action is the same failing class.
		Plugin plugin = new Plugin(folder.newFolder("crash"), description);
		try {
			PluginRegistry.getInstance().activate(plugin);
			fail("activation of a failing plug-in reports an exception");
		} catch (Exception e) {
			// populate logs it and goes on with the next plug-in
		}
		assertFalse(PluginRegistry.getInstance().isActive("PluginJobTest.crash"));
		// The ribbon is still built from the description even though activation failed.
		ButtonSpec spec = (ButtonSpec) plugin.getRibbon().getBands().next().getElements().get(0);
		// Clicking must not throw, or the test fails at this line.
		new RibbonCommandButton(spec).doActionClick();
	}
}
