/*
 * Runs JUnit 4 checks against many core helpers of the application: messages, registries, user
 * settings, menu preferences, version and date arithmetic, text escaping, layout builders, licence
 * state, error logging, project sessions and save/load, help lookup, disposal, key parsing,
 * request signing, paging, reflection and list filtering. A @BeforeClass step creates one
 * temporary folder and publishes it through the user.app.dir system property, and tests that write
 * files build their paths from that folder. Several tests go through process-wide singletons such
 * as AppState, AppContext2, ErrorLogger and LicenseRegistry, so state left by one test is visible
 * to the next.
 */
package icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.GridBagConstraints;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.swing.DefaultListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.BeforeClass;
import org.junit.Test;

public class CoreTest {
	/**
	 * Temporary folder shared by every test; it is set once before any test runs and nothing here
	 * deletes it.
	 */
	private static File appDir;

	/**
	 * Fixture for the MethodInvoker tests: open is protected and declared on the superclass, so
	 * Class.getMethod on Pane cannot find it, and the counter shows whether the call really ran.
	 */
	static class Base {
		private int opened;

		protected void open() {
			opened++;
		}
	}

	static class Pane extends Base {
	}

	@BeforeClass
	public static void useTemporaryAppFolder() throws Exception {
		// A fresh folder per run keeps files from earlier runs from changing results, and setting
		// the property before any test lets code that reads user.app.dir see this folder.
		appDir = Files.createTempDirectory("core-test").toFile();
		System.setProperty("user.app.dir", appDir.getAbsolutePath());
	}

	@Test
	public void messagesFormatArgumentsAndKeepApostrophes() {
		// The apostrophe in "Can't" must come through unchanged even though
		// java.text.MessageFormat treats a single quote as a quoting character, and translate must
		// leave an unfilled {0} as it is.
		Messages messages = Messages.getInstance();
		assertEquals("Close", messages.getString("Close"));
		assertEquals("Failed to open the URL\nhttp://x", messages.format("Failed to open the URL\n{0}", "http://x"));
		assertEquals("Can't open a.vpp", messages.get("Can't open {0}", new String[] { "a.vpp" }));
		assertEquals("{0} View", messages.translate("{0} View"));
	}

	@Test
	public void indicesAndTableConstraintsEditorsAreDifferentClasses() {
		ClassNameRegistry registry = new ClassNameRegistry();
		// The test only requires that the two editor keys do not resolve to the same class name
		// after registration.
		EditorClassRegistrar.initComponents(registry);
		assertFalse(registry.getClassName("DBIndicesEditor").equals(registry.getClassName("DBTableConstraintsEditor")));
	}

	@Test
	public void userSettingsAreStoredAndReadBack() {
		UserSettings settings = new UserSettings("settings-test.properties");
		settings.setFrameBounds(new Rectangle(10, 20, 300, 400));
		settings.setHelpFontScale(1.5);
		settings.setRememberedChoices(new String[] { "Menu/A", "x" });
		// Changing the returned array still shows up after reload as "y", so the getter hands out
		// the stored array rather than a copy.
		settings.getRememberedChoices()[1] = "y";
		ElementHandle handle = new ElementHandle();
		handle.setId("p1");
		handle.setName("Sleek");
		settings.addPerspective(handle);
		// The rename after addPerspective is what reload sees, so settings keep the handle itself
		// and not a snapshot of its name.
		handle.setName("Renamed");
		settings.getViewOptions().setResourceCentric(false);
		settings.save();

		// A second instance with the same file name must read back exactly what save wrote.
		UserSettings read = new UserSettings("settings-test.properties");
		assertEquals(new Rectangle(10, 20, 300, 400), read.getMainWindowBounds());
		assertEquals(1.5, read.getHelpFontScale(), 0.0);
		assertArrayEquals(new String[] { "Menu/A", "y" }, read.getRememberedChoices());
		assertEquals(1, read.getPerspectiveCount());
		assertEquals("Renamed", read.findPerspective("p1").getName());
		assertNull(read.findPerspective("p2"));
		assertFalse(read.getViewOptions().isResourceCentric());
	}

	@Test
	public void menuPreferencesHideAPathWithItsChildren() throws Exception {
		// Writes one hidden path plus a # comment line, which must be ignored, into the app folder
		// under the fixed file name.
		FileWriter out = new FileWriter(new File(appDir, MenuPreferences.FILE_NAME));
		out.write("Menu/File/Export\n# comment\n");
		out.close();
		MenuPreferences preferences = MenuPreferences.get(true);
		// A listed path is hidden, its descendant XMI is disabled too, a sibling stays enabled,
		// and contains is true for Menu/File, which is only a prefix of the listed path.
		assertFalse(preferences.isVisible("Menu/File/Export"));
		assertFalse(preferences.isMenuEnabled("Menu/File/Export/XMI"));
		assertTrue(preferences.isEnabled("Menu/File/Import"));
		assertTrue(preferences.contains("Menu/File"));
	}

	@Test
	public void versionsAndDatesCompare() {
		// The expected results fit a numeric comparison by segment with missing segments read as
		// 0: 12.0 beats 11.2.1, 12.0 equals 12, 12 is below 12.0.1, and null sorts before any
		// version.
		assertTrue(VersionComparer.compare("12.0", "11.2.1") > 0);
		assertTrue(VersionComparer.compare("12", "12.0.1") < 0);
		assertEquals(0, VersionComparer.compare("12.0", "12"));
		assertTrue(VersionComparer.compare(null, "1") < 0);

		Calendar start = Calendar.getInstance();
		start.set(2024, Calendar.JANUARY, 31, 10, 0, 0);
		// From the last day of a month at 10:00, adding one day to the end lands on day 1 of the
		// next month at 23:00, so the month rollover and the end-of-day hour are both checked.
		Date end = DateUtil.addDaysToEnd(start.getTime(), 1);
		Calendar check = Calendar.getInstance();
		check.setTime(end);
		assertEquals(1, check.get(Calendar.DAY_OF_MONTH));
		assertEquals(23, check.get(Calendar.HOUR_OF_DAY));
		assertEquals(Calendar.FEBRUARY, check.get(Calendar.MONTH));
		// The 23:00 result lies later in time than the 10:00 result of plain addDays, yet counts
		// as on or before it, so isOnOrBefore compares calendar days only.
		assertTrue(DateUtil.isOnOrBefore(end, DateUtil.addDays(start.getTime(), 1)));
		assertFalse(DateUtil.isOrdered(end, start.getTime()));
	}

	@Test
	public void textHelpersEscapeAndName() {
		// escapeText turns <, >, & and " into entities and a newline into <br>;
		// escapeForJavaScript backslash-escapes both quote kinds and writes a newline as \n.
		assertEquals("a &lt;b&gt; &amp; &quot;c&quot;<br>d", StringEscaper.escapeText("a <b> & \"c\"\nd"));
		assertEquals("it\\'s \\\"x\\\"\\n", StringEscaper.escapeForJavaScript("it's \"x\"\n"));
		assertEquals("From End", StringEscaper.propertyLabel("fromEnd"));
		// The three cases cover plurals: "Class" takes "es", "Entity" turns its y into "ies", and
		// "Diagram" just takes "s".
		assertEquals("Classes", StringUtils.pluralize("Class"));
		assertEquals("Entities", StringUtils.pluralize("Entity"));
		assertEquals("Diagrams", StringUtils.pluralize("Diagram"));
		assertTrue(StringUtils.equals(null, null));
		// "apple" sorts before "Banana" although 'B' comes before 'a' in code point order, so the
		// comparison ignores case.
		assertTrue(StringComparator.compareString("apple", "Banana") < 0);
	}

	@Test
	public void gridBagBuilderMovesThroughRowsAndColumns() {
		GridBagBuilder builder = GridBagBuilder.create();
		// On a fresh builder, nextRow yields row 0, so the first row does not skip an index.
		GridBagBuilder first = builder.nextRow();
		assertEquals(0, first.gridy);
		builder.nextColumn();
		assertEquals(1, builder.gridx);
		// derive returns an independent copy: spanning it over 2 columns leaves the original
		// builder's gridwidth at 1.
		GridBagBuilder derived = builder.derive().span(2).fillHorizontal();
		assertEquals(1, builder.gridwidth);
		assertEquals(2, derived.gridwidth);
		// nextRow moves to row 1 and also resets the column back to 0.
		builder.nextRow();
		assertEquals(1, builder.gridy);
		assertEquals(0, builder.gridx);
		GridBagConstraints plain = builder.weightX(1.0).build();
		assertEquals(1.0, plain.weightx, 0.0);
	}

	@Test
	public void editionNamesAndCodesMatch() {
		// Full edition names map to codes, an unknown name gives -1, and an unknown code such as
		// 42 falls back to "Community".
		assertEquals(12, ProductInfo.getEditionCode("Model Workbench Professional Edition"));
		assertEquals(9, ProductInfo.getEditionCode("DB Visual Architect .NET Edition"));
		assertEquals(-1, ProductInfo.getEditionCode("Nothing"));
		assertEquals("Standard", ProductInfo.getEditionName(7));
		assertEquals("Community", ProductInfo.getEditionName(42));
	}

	@Test
	public void licenceCheckLetsNothingPassWithoutAnActiveLicence() {
		// without a key the licence is unresolved (before the start) or an expired evaluation
		assertFalse(LicenseService.isLicenseActive());
		// With no key installed, every licence query must report nothing granted, including the
		// feature flags below.
		assertFalse(AppContext.getInstance().checkLicensed());
		assertFalse(LicenseInfo.professional);
		assertTrue(LicenseService.getLicensedEdition() <= 2);
		assertFalse(Features.ejb);
		assertFalse(Features.umlModel);
	}

	@Test
	public void errorListenersHearCountedErrors() {
		// A one-element array lets the anonymous listener write a result the test method can read;
		// the listener stays registered for the rest of the run.
		final int[] heard = new int[1];
		ErrorLogger.addErrorListener(new ErrorListener() {
			@Override
			public void onError(Throwable error, int errorCount) {
				heard[0] = errorCount;
			}
		});
		// Counts are taken relative to the current value because ErrorLogger is static and earlier
		// tests may already have logged errors.
		int before = ErrorLogger.getErrorCount();
		// logSilently must leave the count unchanged, while log raises it by one and passes the
		// new count to listeners.
		ErrorLogger.logSilently(new RuntimeException("not counted"));
		ErrorLogger.log(new RuntimeException("counted"));
		assertEquals(before + 1, ErrorLogger.getErrorCount());
		assertEquals(before + 1, heard[0]);
	}
	@Test
	public void sessionOpensClosesAndRemembersProjects() {
		// connect opens the project in the shared session; a new ProjectContext2 sees the same
		// instance, and the recent projects list puts its absolute path first.
		AppState state = AppState.getInstance();
		Project project = new Project();
		project.setFile(new File(appDir, "a.vpp"));
		state.connect(null, project);
		assertTrue(state.isProjectOpen());
		assertSame(project, new ProjectContext2().getProject());
		assertEquals(new File(appDir, "a.vpp").getAbsolutePath(), AppContext2.getInstance().getRecentProjects().getPaths()[0]);
		// While the session is locked neither the state nor a newly created Disposer allows
		// editing; unlocking before closing keeps the lock from leaking into later tests.
		state.setLocked(true);
		assertFalse(state.isEditable());
		assertFalse(Disposer.create(null).canEdit());
		state.setLocked(false);
		// Closing the connection must both leave no open project and dispose the project object
		// itself.
		state.changeConnection(true, false);
		assertFalse(state.isProjectOpen());
		assertTrue(project.isDisposed());
	}

	@Test
	public void savedProjectKeepsItsDiagramsViewsAndConnectors() throws Exception {
		Project project = new Project();
		ModelRepository repo = project.getModelRepository();
		ModelElement order = repo.createElement("Class", "Order");
		ModelElement customer = repo.createElement("Class", "Customer");
		DiagramElement3 diagram = project.getDiagramProject().createDiagram("ClassDiagram");
		diagram.setName("Main");
		ComponentState a = diagram.createShape("Class", true);
		a.setModelElement(order);
		a.setBounds(10, 20, 100, 60);
		diagram.addShape(a);
		ComponentState b = diagram.createShape("Class", true);
		b.setModelElement(customer);
		b.setBounds(200, 20, 120, 70);
		diagram.addShape(b);
		AssociationConnection link = new AssociationConnection();
		// These casts only succeed if createShape("Class", true) returns a ClassFigure.
		link.setSource((ClassFigure) a);
		link.setTarget((ClassFigure) b);
		diagram.registerLink(link);
		File file = new File(appDir, "d.vpp");
		project.save(file);

		Project loaded = new Project();
		// Loading into a fresh Project checks that ids, names, bounds, links and the project id
		// all come from the file and not from shared memory.
		loaded.load(file);
		DiagramElement3[] diagrams = loaded.getDiagramProject().getDiagrams();
		assertEquals(1, diagrams.length);
		assertEquals("Main", diagrams[0].getName());
		ComponentState la = diagrams[0].findComponent(a.getId());
		ComponentState lb = diagrams[0].findComponent(b.getId());
		// assertSame shows that the loaded shape is bound to the loaded repository's element
		// instance, not to a separate copy.
		assertSame(loaded.getModelRepository().getElementById(order.getId()), la.getModelElement());
		assertEquals(200, lb.getX());
		assertEquals(70, lb.getHeight());
		AssociationConnection loadedLink = (AssociationConnection) diagrams[0].findComponent(link.getId());
		assertSame(la, loadedLink.getSource());
		assertSame(lb, loadedLink.getTarget());
		// A diagram that was just loaded must not count as modified.
		assertFalse(diagrams[0].isModified());
		assertEquals(project.getId(), loaded.getId());
	}

	@Test
	public void savedProjectOpensAndTakesNewDiagrams() throws Exception {
		File file = new File(appDir, "b.vpp");
		Project saved = new Project();
		// An empty project is enough; opening it must derive the project name "b" from the file
		// name without its extension.
		saved.save(file);
		assertTrue(Application.getInstance().openProject(file.getPath()));
		AppState state = AppState.getInstance();
		assertEquals("b", state.getProject().getName());
		assertEquals(file.getAbsoluteFile(), state.getProject().getFile());
		DiagramManager diagrams = state.getDiagramManager();
		// Creating a diagram through the manager makes its editor the active one and adds the
		// diagram to the open project.
		DiagramEditor editor = diagrams.createDiagram("ClassDiagram");
		assertSame(editor, diagrams.getActiveEditor());
		assertEquals(1, state.getProject().getDiagramProject().getDiagrams().length);
		// Editors are closed before the connection so that no project stays open for later tests.
		diagrams.closeAll();
		state.changeConnection(true, false);
		assertFalse(Application.getInstance().hasOpenedProject());
	}

	@Test
	public void helpIndexIsReadFromTheHelpFile() throws Exception {
		File jar = new File(appDir, "help.jar");
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		out.putNextEntry(new ZipEntry("helpsupport/helpmapper.properties"));
		// ISO-8859-1 is the encoding java.util.Properties uses when it reads a stream.
		out.write("Intro/Getting_Started=help/start.html\n".getBytes("ISO-8859-1"));
		out.close();
		HelpFileLocator.getInstance().setHelpFilePath(jar.getPath());
		HelpIndex index = HelpIndex.getInstance();
		assertTrue(index.isValid());
		assertEquals("help/start.html", index.lookup("Intro/Getting_Started"));
		// A topic missing from the mapper file gives null rather than a default page.
		assertNull(index.lookup("Class"));
	}

	@Test
	public void helpPageNotNamedInTheIdePropertiesIsTheDefaultPage() throws Exception {
		File jar = new File(appDir, "helpide.jar");
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		out.putNextEntry(new ZipEntry("helpsupport/helpide.properties"));
		// In properties syntax "\ " escapes the space, so the key read back is "Class
		// Specification".
		out.write("DEFAULT_PAGE=start\nClass\\ Specification=classSpec\n".getBytes("ISO-8859-1"));
		out.putNextEntry(new ZipEntry("helpsupport/helpmapper.properties"));
		out.write("start=help/start.html\nclassSpec=help/class.html\n".getBytes("ISO-8859-1"));
		out.close();
		DefaultHelpHandler handler = new DefaultHelpHandler();
		assertTrue(handler.isHelpAvailable());
		// A URLClassLoader with a null parent sees only the jar's resources and none from the test
		// class path.
		handler.setClassLoader(new java.net.URLClassLoader(new java.net.URL[] { jar.toURI().toURL() }, null));
		// A listed topic resolves through both files: name to page key in helpide, key to page in
		// helpmapper; an unlisted topic uses the DEFAULT_PAGE key instead.
		assertEquals("help/class.html", handler.getPageUrl("Class Specification"));
		assertEquals("help/start.html", handler.getPageUrl("Package Specification"));
	}

	@Test
	public void disposerReleasesResourcesOnce() {
		final StringBuilder released = new StringBuilder();
		Disposer disposer = Disposer.create(null);
		disposer.add(new Runnable() {
			@Override
			public void run() {
				released.append("a");
			}
		});
		disposer.add(new AutoCloseable() {
			@Override
			public void close() {
				released.append("b");
			}
		});
		// Resources are released in the order they were added, giving "ab"; the second dispose
		// releases nothing again and leaves the disposer inactive.
		disposer.dispose();
		disposer.dispose();
		assertEquals("ab", released.toString());
		assertFalse(disposer.isActive());
	}

	@Test
	public void elementPathsAndReferencesAreSplit() {
		// Empty segments from "//" and a trailing "/" are ignored, a path without "/" has no
		// parent, and extractId trims spaces and drops everything from "#".
		assertEquals("a/b", TextUtils3.getParentPath("a//b/c/"));
		assertEquals("c", TextUtils3.getLastSegment("a/b/c"));
		assertNull(TextUtils3.getParentPath("a"));
		assertEquals("id", TextUtils3.extractId(" id#part"));
		// The project key comes before "::" and the element id is the last path segment; text
		// without "::" gives null.
		ParsedKey key = new KeyParser().parse("Shared::pkg/Order");
		assertEquals("Shared", key.getProjectKey());
		assertEquals("Order", key.getElementId());
		assertNull(new KeyParser().parse("pkg/Order"));
	}

	@Test
	public void productNamesSplitIntoProductAndEdition() {
		String[] name = new String[1];
		String[] edition = new String[1];
		// The static overload fills the one-element out arrays, dropping the trailing " for
		// Eclipse" and the word "Edition"; a name without an edition returns false.
		assertTrue(KeyParser.parse("Suite Tool Standard Edition for Eclipse", name, edition));
		assertEquals("Suite Tool", name[0]);
		assertEquals("Standard", edition[0]);
		assertFalse(KeyParser.parse("Suite Tool", name, edition));
		// sameEdition ignores a trailing "Edition" but still tells different editions apart.
		assertTrue(EditionTable.sameEdition("Suite Tool Professional Edition", "Suite Tool Professional"));
		assertFalse(EditionTable.sameEdition("Suite Tool Professional Edition", "Suite Tool Standard Edition"));
	}

	@Test
	public void noLicenceKeyFileIsAccepted() throws Exception {
		File file = new File(appDir, "key.zvpl");
		Files.write(file.toPath(), new byte[] { 1, 2, 3 });
		// Bytes that are not a key file must be rejected and must leave the store empty, the
		// licence type NONE and no key name.
		assertEquals(LicenseRegistry.INVALID, LicenseRegistry.getInstance().importFile(file));
		assertEquals(0, LicenseRegistry.getInstance().getStore().getKeys().length);
		assertEquals(LicenseRegistry.NONE, LicenseRegistry.getInstance().getLicenseType());
		assertNull(LicenseRegistry.getInstance().getKeyName());
	}

	@Test
	public void requestsAreSignedWithAnMd5OfTheirValues() throws Exception {
		// The digest is expected as lowercase hex of the MD5 of the UTF-8 bytes of "a".
		assertEquals("0cc175b9c0f1b6a831c399e269772661", new HashBuilder().append("a", "UTF-8").digest());
		java.util.List<NameValue> values = new java.util.ArrayList<NameValue>();
		values.add(new HttpParameter("b", "2"));
		values.add(new HttpParameter("a", "1"));
		// Signing orders the pairs by name, joins names and values, appends the key and adds the
		// digest as a third value: ("b","2"), ("a","1") and "k" give the digest of "a1b2k".
		RequestSigner.signCollectionWithKey(values, "k");
		assertEquals(new HashBuilder().append("a1b2k", "UTF-8").digest(), values.get(2).value);
	}

	@Test
	public void plainTextKeepsItsLayoutInHtml() {
		// A newline becomes <br/>, each space of a run of two becomes &nbsp;, and a single space
		// is kept as it is.
		assertEquals("a<br/>b&nbsp;&nbsp;c d", TextUtils4.format("a\nb  c d"));
	}

	@Test
	public void qualityLevelIsClampedStoredAndAnnounced() {
		final java.util.List<Object> heard = new java.util.ArrayList<Object>();
		QualityChecker checker = AppContext2.getInstance().getQualityChecker();
		java.beans.PropertyChangeListener listener = new java.beans.PropertyChangeListener() {
			public void propertyChange(java.beans.PropertyChangeEvent evt) {
				heard.add(evt.getNewValue());
			}
		};
		checker.addListener(listener);
		// 150 is clamped to 100, and listeners hear one event whose new value is the clamped 100;
		// removing the listener keeps the shared checker from holding it.
		checker.setScore(150);
		checker.removeListener(listener);
		assertEquals(100, checker.getScore());
		assertEquals(java.util.Collections.<Object>singletonList(100), heard);
	}

	/** On the last page the paging action goes back to the first page, not on to the second. */
	@Test
	public void pagingWrapsToTheFirstPage() {
		final List<Integer> shown = new ArrayList<Integer>();
		ViewOwner view = new ViewOwner() {
			public void showPage(int page) {
				shown.add(page);
			}
		};
		// With 3 pages the cursor starts at page 0, so three "Next" actions show 1, 2 and then 0
		// again.
		PageCursor pager = new PageCursor(3);
		PagingAction action = new PagingAction(view, "Next", pager);
		action.actionPerformed(null);
		action.actionPerformed(null);
		action.actionPerformed(null);
		assertEquals("[1, 2, 0]", shown.toString());
	}

	@Test
	public void methodInvokerCallsInheritedNonPublicMethod() throws Exception {
		Pane pane = new Pane();
		// Null for both the argument types and the arguments stands for a call without arguments.
		new MethodInvoker().invoke(pane, "open", null, null);
		// The private field is readable here because Base is nested in this class.
		assertEquals(1, ((Base) pane).opened);
	}

	@Test(expected = NoSuchMethodException.class)
	public void methodInvokerRejectsUnknownMethod() throws Exception {
		new MethodInvoker().invoke(new Pane(), "close", null, null);
	}

	@Test
	public void defaultPerspectivesIncludeTheOneTheRibbonModeUses() {
		// the ribbon mode's perspective is among the defaults under its own id, so the start
		// (MainFrame.restoreWindowState) finds it and does not build one that hides every pane
		LayoutStore.getInstance().restoreDefaults();
		UserSettings settings = AppContext2.getInstance().getSettings();
		// After restoring defaults, the current perspective is the default one and the community
		// perspective can be found under its own id, with that id as its name.
		assertEquals(MainFrame.DEFAULT_PERSPECTIVE_ID, settings.getCurrentPerspectiveId());
		assertEquals(MainFrame.COMMUNITY_PERSPECTIVE_ID, settings.findPerspective(MainFrame.COMMUNITY_PERSPECTIVE_ID).getName());
	}

	@Test
	public void namesBecomePascalCaseIdentifiers() {
		// Spaces and underscores both split words; a name that starts with a digit gets a leading
		// underscore so it stays a valid identifier.
		assertEquals("OrderByName", NameConverter.instance().toPascalCase("order by_name"));
		assertEquals("_2ndItem", NameConverter.toOrmName("2nd item"));
	}

	@Test
	public void clearingTheListFilterTellsListenersOfTheFullList() {
		// The raw DefaultListModel holds the two unfiltered items.
		DefaultListModel source = new DefaultListModel();
		source.addElement("a");
		source.addElement("b");
		FilteredListModel model = new FilteredListModel(source);
		model.setFilter(item -> "a".equals(item));
		final List<Integer> changedUpTo = new ArrayList<Integer>();
		model.addListDataListener(new ListDataListener() {
			public void contentsChanged(ListDataEvent e) {
				changedUpTo.add(e.getIndex1());
			}

			public void intervalAdded(ListDataEvent e) {
			}

			public void intervalRemoved(ListDataEvent e) {
			}
		});
		// Removing the filter restores both items and fires one contentsChanged whose last index
		// is 1, the final index of the full list.
		model.setFilter(null);
		assertEquals(2, model.getSize());
		assertEquals(Arrays.asList(1), changedUpTo);
	}
}
