/*
 * Checks that class and member changes in the model reach Java source files, with each test
 * running one synchronization action through the shared queue. Each test gets a fresh temporary
 * project whose "src" folder holds the generated files, and it compares whole file texts after
 * every run. The last two tests stub collaborators: a repository listener over round-trip options,
 * and a synchronizer that records the mode of each forced or ordinary model update.
 */
package icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Rules of the code sync: class sync actions write, move and delete class code in the source
 * files of the IDE project, member sync finds a class's own declarations, round-trip options
 * changed while a model is open end with it unless the model is saved, and the IDE controller's
 * forced model update runs once with synchronization on.
 */
public class CodeSyncTest {

	/**
	 * JUnit makes a new temporary folder before each test and deletes it afterwards, so files
	 * written by one test never reach another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Set by openProject before each test; expected file paths such as shop/Order.java are
	 * resolved against it.
	 */
	private File src;

	/**
	 * One factory for every sync run in a test, handed to each new SyncContext in sync().
	 */
	private final SyncerFactory syncers = new SyncerFactory();

	/** An IDE project over the temporary folder, whose "src" folder is the source root. */
	@Before
	public void openProject() {
		src = new File(folder.getRoot(), "src");
		src.mkdirs();
		// The anonymous project reports the temporary root as its base path, so the sync service
		// writes under this test's folder rather than a real project.
		SyncServiceHolder.getInstance().init(new com.intellij.openapi.project.Project() {
			public String getName() {
				return "shop";
			}

			public String getBasePath() {
				return folder.getRoot().getPath();
			}
		});
	}

	/** Runs the action on the element as one sync run. */
	private void sync(AbstractSyncAction action, ModelElement4 element) {
		// The element must be set before the action is queued, because the queue only runs what it
		// already holds when run is called.
		action.setElement(element);
		SyncQueue.getInstance().add(action);
		SyncQueue.getInstance().run(new SyncContext(syncers));
	}

	private static String read(File file) throws IOException {
		// Files are read as UTF-8, so the assertions compare the exact characters written,
		// newlines included.
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	/** A public class Order in package shop with a static inner class Line, both synced to code. */
	private ModelObject createOrderWithLine(ModelNode3 shop) {
		ModelObject order = new ModelObject("Order");
		order.setModifiers(Modifier.PUBLIC);
		order.setCurrentParent(shop);
		// Order is synced before Line gets its parent, so Order.java exists when the inner class's
		// code is written into it.
		sync(new CreateClassSyncAction(), order);
		ModelObject line = new ModelObject("Line");
		// Only STATIC is set, so the expected inner class text is "static class Line" with no
		// access modifier.
		line.setModifiers(Modifier.STATIC);
		line.setCurrentParent(order);
		sync(new CreateClassSyncAction(), line);
		return order;
	}

	@Test
	public void createdClassGetsFileInItsPackageAndDeleteRemovesItsInnerClassCode() throws IOException {
		ModelNode3 shop = new ModelNode3("shop");
		ModelObject order = createOrderWithLine(shop);
		File file = new File(src, "shop/Order.java");
		// Line is indented four spaces inside Order and every line ends in a single newline; any
		// change in layout breaks this exact comparison.
		assertEquals("package shop;\n\npublic class Order {\n    static class Line {\n    }\n}\n", read(file));
		assertEquals('2', order.getStatus());
		assertEquals(ModelElement4.SYNC_NONE, order.getSyncState());

		// Deleting Order leaves Order.java in place with an empty class body: only the nested Line
		// code is removed.
		sync(new DeleteClassSyncAction(), order);
		assertEquals("package shop;\n\npublic class Order {\n}\n", read(file));
	}

	@Test
	public void classMovedIntoAClassBeforeItsCodeIsMadeIsCreatedInside() throws IOException {
		ModelNode3 shop = new ModelNode3("shop");
		ModelObject order = new ModelObject("Order");
		order.setModifiers(Modifier.PUBLIC);
		order.setCurrentParent(shop);
		sync(new CreateClassSyncAction(), order);
		ModelObject line = new ModelObject("Line");
		line.setModifiers(Modifier.STATIC);
		// Line first gets shop as its parent and is then moved into Order, all before its first
		// sync, so the create action sees only the final parent and writes no Line.java.
		line.setCurrentParent(shop);
		line.removeFromParent();
		line.setCurrentParent(order);
		sync(new CreateClassSyncAction(), line);
		assertEquals("package shop;\n\npublic class Order {\n    static class Line {\n    }\n}\n", read(new File(src, "shop/Order.java")));
		assertEquals('2', line.getStatus());
	}

	@Test
	public void movedClassesTakeTheirCodeToTheNewPackage() throws IOException {
		ModelNode3 shop = new ModelNode3("shop");
		ModelNode3 billing = new ModelNode3("billing");
		ModelObject order = createOrderWithLine(shop);
		// The lookup goes by the name "Line"; createOrderWithLine set it as Line's parent, which
		// is what makes it a child of Order.
		ModelObject line = (ModelObject) order.getChild("Line");

		// An inner class moved out to a package gets a file of its own; the outer file stays.
		line.removeFromParent();
		line.setCurrentParent(billing);
		// After the update, Line's code leaves Order.java and goes to billing/Line.java; the
		// static modifier is dropped because a top-level class cannot be static.
		sync(new UpdateClassSyncAction(), line);
		assertEquals("package shop;\n\npublic class Order {\n}\n", read(new File(src, "shop/Order.java")));
		assertEquals("package billing;\n\nclass Line {\n}\n", read(new File(src, "billing/Line.java")));

		// A top-level class moved to another package moves its file there.
		order.setCurrentParent(billing);
		sync(new UpdateClassSyncAction(), order);
		// The old file must be gone, not just emptied, so a moved top-level class never leaves a
		// stale copy behind.
		assertFalse(new File(src, "shop/Order.java").exists());
		assertEquals("package billing;\n\npublic class Order {\n}\n", read(new File(src, "billing/Order.java")));
	}

	/** Member sync finds a class's own field and method heads, not look-alikes inside bodies. */
	@Test
	public void memberSyncFindsClassLevelDeclarationsOnly() {
		ModelObject owner = new ModelObject("Shape");
		owner.setCodeName("Shape");
		// The source holds two declarations named size: a local variable inside draw() and a
		// private field at class level. Only the second may match.
		String source = "package p;\npublic class Shape\n{\n   void draw()\n   {\n      int size = 2;\n   }\n"
				+ "   private int size = 1;\n   public java.util.List<String> names(int a)\n   {\n   }\n}\n";
		Matcher field = MemberSyncAction.findInBody(source, owner, MemberSyncAction.fieldPattern("size"));
		assertNotNull(field);
		// Group 1 holds the modifiers with their trailing space and group 2 the type, and the
		// match starts at the modifiers.
		assertEquals("private ", field.group(1));
		assertEquals("int", field.group(2));
		// The index check proves that the body of draw(), which comes first, was skipped.
		assertEquals(source.indexOf("private int size"), field.start(1));
		Matcher method = MemberSyncAction.findInBody(source, owner, MemberSyncAction.methodPattern("names"));
		assertNotNull(method);
		// The type group takes a qualified generic return type whole, angle brackets included.
		assertEquals("java.util.List<String>", method.group(2));
		// a is only a parameter of names(int a), not a field, so no field match is found.
		assertNull(MemberSyncAction.findInBody(source, owner, MemberSyncAction.fieldPattern("a")));
	}

	/** Round-trip options changed while a model is open end with it, unless the model was saved. */
	@Test
	public void roundTripOptionsEndWithTheModelUnlessSaved() {
		RoundTripOptions options = new RoundTripOptions();
		RepositoryListener listener = new RepositoryListener(options);
		// The listener is given null in place of a model, so only the order of the load, save and
		// close events matters here.
		listener.onModelLoaded(null);
		options.setProperty("syncMode", "2");
		listener.onModelClosed(null);
		// Closing a model that was never saved drops the option set while it was open, leaving no
		// value at all.
		assertNull(options.getProperty("syncMode"));
		listener.onModelLoaded(null);
		options.setProperty("syncMode", "2");
		listener.onModelSaved(null);
		listener.onModelClosed(null);
		// A save between setting and closing keeps the value, so "2" survives the close.
		assertEquals("2", options.getProperty("syncMode"));
	}

	/** A forced update runs once with synchronization on; the next one uses the settings' mode. */
	@Test
	public void forcedUpdateAppliesOnceThenSettingsMode() {
		final List<Object[]> sources = new ArrayList<Object[]>();
		final List<Integer> modes = new ArrayList<Integer>();
		// Only the Object[] overload of updateModel records its call; every other method is left
		// empty, so any other route into the synchronizer leaves no trace here.
		final AppContext3.Synchronizer synchronizer = new AppContext3.Synchronizer() {
			public void updateModel(Object[] s, int syncMode, boolean showProgress) {
				sources.add(s);
				modes.add(syncMode);
			}
			public void updateModelFromFiles(Object[] files, int syncMode, boolean showProgress) {
			}
			public void updateCode(Component parent, int syncMode, boolean showProgress) {
			}
			public void updateModel(Component parent, int syncMode, boolean showProgress) {
			}
			public void updateProjectModel(Component parent, int syncMode, boolean showProgress, boolean prompt) {
			}
			public void selectInModel(Object[] elements) {
			}
			public void selectInDiagram(Object[] elements) {
			}
		};
		// The integration is set on a shared singleton, so the finally block below must clear it
		// or later tests would still see this recording synchronizer.
		AppContext3.getInstance().setIntegration(new AppContext3.Integration() {
			public AppContext3.Synchronizer getSynchronizer() {
				return synchronizer;
			}
		});
		try {
			DiagramController controller = new DiagramController();
			controller.prepareForcedUpdate();
			Object[] classes = {"A", "B"};
			// The first sync after prepareForcedUpdate must use MODE_ON and pass the class array
			// through as the very same array.
			controller.syncClasses(classes, null, false);
			// This second call gets the mode from SyncSettings, which shows that the forced mode
			// applied to one call only.
			controller.syncObjects(new Object[] {"pkg"}, null, false);
			assertEquals(2, modes.size());
			assertEquals(SyncConstants.MODE_ON, modes.get(0).intValue());
			assertEquals(SyncSettings.getInstance().getSyncMode(), modes.get(1).intValue());
			assertArrayEquals(classes, sources.get(0));
		} finally {
			AppContext3.getInstance().setIntegration(null);
		}
	}
}
