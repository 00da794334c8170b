/*
 * Checks the plug-in layer and its helpers against small hand-built inputs. These include action
 * groups and toolbar actions, nested command names, source parsing into classes and packages, DDL
 * name quoting and id generator keys, and a task executor's ordering. Further tests cover SVG
 * recording, diagram image export, and the wrappers through which plug-ins see model elements and
 * shapes. Tests that need the open project start the program through StartedProgram and work on
 * the event thread. The others call PluginApplicationManager.install before reaching managers
 * through ApplicationManager.instance().
 */
package icons;

import static icons.StartedProgram.onEventThread;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Anchor;
import com.intellij.openapi.actionSystem.Constraints;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.actionSystem.Presentation;
import com.intellij.openapi.actionSystem.Separator;
import com.intellij.openapi.command.CommandProcessor;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiJavaFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiPackage;
import com.vp.instantgenerator.rest.java.HTMLEscape;
import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.connector.IArchiMateFlowUIModel;
import com.vp.plugin.diagram.shape.IArchiMateBusinessActorUIModel;
import com.vp.plugin.diagram.shape.IStateUIModel;
import com.vp.plugin.diagram.shape.ISubmachineStateUIModel;
import com.vp.vpsde.nb.actions.VPSDEAction;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

import org.hibernate.dialect.MySQLDialect;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.orm.ertodb.DDLGeneratorUtil;

public class PluginRulesTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Makes an action that only carries its text; its actionPerformed does nothing, so groups can
	 * be tested without side effects.
	 */
	private static AnAction named(final String text)
	{
		return new AnAction(text)
		{
			public void actionPerformed(AnActionEvent event)
			{
			}
		};
	}

	@Test
	public void actionGroupKeepsOrderAndInsertsRelativeToRegisteredIds()
	{
		AnAction a = named("a");
		AnAction b = named("b");
		// Only a is registered under an id; the AFTER constraint below refers to that id.
		ActionManager.getInstance().registerAction("PluginRulesTest.a", a);
		DefaultActionGroup group = new DefaultActionGroup();
		group.add(a);
		group.addSeparator();
		// b goes right after a, ahead of the separator added before it.
		group.add(b, new Constraints(Anchor.AFTER, "PluginRulesTest.a"));
		AnAction first = named("first");
		// FIRST puts the action ahead of everything already in the group.
		group.add(first, Constraints.FIRST);
		AnAction[] children = group.getChildren(null);
		assertArrayEquals(new AnAction[] { first, a, b, Separator.getInstance() }, children);
		// an unknown anchor id appends
		AnAction last = named("last");
		group.add(last, new Constraints(Anchor.BEFORE, "no.such.id"));
		// Index 4 is the end of the group: four children were already there.
		assertEquals(last, group.getChildren(null)[4]);
	}

	@Test
	public void toolbarActionRunsOnlyWhenEnabledAndShowsItsState()
	{
		final List<String> runs = new ArrayList<String>();
		final boolean[] enabled = { false };
		// The 'R' given here becomes the underscore in _Refresh once update runs, marking R in the
		// text.
		ToolbarAction action = new ToolbarAction('R', null)
		{
			protected String getText()
			{
				return "Refresh";
			}

			public void perform(AnActionEvent event)
			{
				runs.add("perform");
			}

			public boolean isEnabled(AnActionEvent event)
			{
				return enabled[0];
			}
		};
		AnActionEvent event = new AnActionEvent(key -> null, new Presentation());
		// While isEnabled answers false, actionPerformed does not call perform.
		action.actionPerformed(event);
		assertTrue(runs.isEmpty());
		// update copies the enabled state and the marked text into the event's presentation.
		action.update(event);
		assertFalse(event.getPresentation().isEnabled());
		assertEquals("_Refresh", event.getPresentation().getText());
		enabled[0] = true;
		action.actionPerformed(event);
		assertEquals(1, runs.size());
	}

	@Test
	public void commandNameIsKnownOnlyWhileTheCommandRuns()
	{
		final List<String> seen = new ArrayList<String>();
		CommandProcessor processor = CommandProcessor.getInstance();
		// The inner command runs inside the outer one, and both reads give outer: the outer name
		// stays current for the nested command.
		processor.executeCommand(() -> {
			seen.add(processor.getCurrentCommandName());
			processor.executeCommand(() -> seen.add(processor.getCurrentCommandName()), "inner", null);
		}, "outer", null);
		assertEquals(2, seen.size());
		assertEquals("outer", seen.get(0));
		assertEquals("outer", seen.get(1));
		// Once the outer command returns, no name is current.
		assertNull(processor.getCurrentCommandName());
	}

	@Test
	public void sourcesAreParsedIntoClassesAndPackages() throws Exception
	{
		final File base = folder.newFolder("proj");
		File pkg = new File(base, "src/com/acme");
		pkg.mkdirs();
		File source = new File(pkg, "Order.java");
		// One file holds a public class Order with a field, a method and an inner interface, plus
		// a top-level interface Priced.
		Files.write(source.toPath(), ("package com.acme;\n"
			+ "public class Order { int id; void ship(String to, int days) {} interface Line {} }\n"
			+ "interface Priced {}\n").getBytes("UTF-8"));
		// The project is given only a name and a base path pointing at the temporary folder.
		Project project = new Project()
		{
			public String getName()
			{
				return "proj";
			}

			public String getBasePath()
			{
				return base.getPath();
			}
		};
		// VirtualFile wraps the source file on disk, and findFile is expected to return a parsed
		// Java file for it.
		PsiJavaFile file = (PsiJavaFile)PsiManager.getInstance(project).findFile(new VirtualFile(source));
		assertEquals("com.acme", file.getPackageName());
		PsiClass[] classes = file.getClasses();
		assertEquals(2, classes.length);
		assertEquals("com.acme.Order", classes[0].getQualifiedName());
		assertFalse(classes[0].isInterface());
		assertTrue(classes[1].isInterface());
		// ship is the first method found; the field id does not count as one.
		assertEquals("ship", classes[0].getAllMethods()[0].getName());
		// Parameter types come back as simple names as written, String rather than a qualified
		// name.
		assertArrayEquals(new String[] { "String", "int" }, classes[0].getAllMethods()[0].getParameterTypeNames());
		// Inner types are named with dots under their outer class: com.acme.Order.Line.
		assertEquals("com.acme.Order.Line", classes[0].getAllInnerClasses()[0].getQualifiedName());

		PsiPackage[] packages = PackageFinder.getInstance().findPackages(project);
		assertEquals(1, packages.length);
		assertEquals("com.acme", packages[0].getQualifiedName());
		// Both top-level types of the one file fall in com.acme; the inner Line is not counted as
		// a class of the package.
		assertEquals(2, packages[0].getClasses().length);
	}

	@Test
	public void ddlNamesAreQuotedAndIdKeysBuilt()
	{
		MySQLDialect dialect = new MySQLDialect();
		// With the last argument 2, ORDER_ITEM stays plain while order is backquoted. With 1, only
		// the name containing a space is quoted, and order stays plain.
		assertEquals("ORDER_ITEM", DDLGeneratorUtil.quoteName("ORDER_ITEM", dialect, 2));
		assertEquals("`order item`", DDLGeneratorUtil.quoteName("order item", dialect, 1));
		assertEquals("order", DDLGeneratorUtil.quoteName("order", dialect, 1));
		assertEquals("`order`", DDLGeneratorUtil.quoteName("order", dialect, 2));
		// A sequence key is schema.table_SEQ, and with a null schema a hilo key is table_HILO. A
		// non-empty last argument is used as the key itself, giving seq_1.
		assertEquals("shop.Orders_SEQ", DDLGeneratorUtil.getIDGeneratorKey("shop", "Orders", "sequence", null));
		assertEquals("Orders_HILO", DDLGeneratorUtil.getIDGeneratorKey(null, "Orders", "hilo", ""));
		assertEquals("seq_1", DDLGeneratorUtil.getIDGeneratorKey("", "Orders", "native", "seq_1"));
	}

	@Test
	public void trackersAndEscapesKeepTheirRules()
	{
		VisitTracker tracker = new VisitTracker();
		// add answers true only the first time a pair is added. contains looks at the whole pair,
		// so e1 with B is not found.
		assertTrue(tracker.add("e1", "A"));
		assertFalse(tracker.add("e1", "A"));
		assertTrue(tracker.contains("e1", "A"));
		assertFalse(tracker.contains("e1", "B"));

		// All five of < > & " ' are replaced; the apostrophe becomes the numeric &#39;.
		assertEquals("a &lt;b&gt; &amp; &quot;c&quot; &#39;d&#39;", new HTMLEscape().html("a <b> & \"c\" 'd'"));
	}

	@Test
	public void serviceCallsRunInOrderAndReportResultsOrFailures() throws Exception
	{
		final List<Object> seen = new ArrayList<Object>();
		// The latch counts down once per callback, three in all, so the await below waits until
		// every submitted call has reported.
		final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(3);
		Callback callback = new Callback()
		{
			public void onResult(Object result)
			{
				seen.add(result);
				done.countDown();
			}

			public void onError(Throwable error)
			{
				seen.add(error.getMessage());
				done.countDown();
			}
		};
		TaskExecutor executor = new TaskExecutor();
		// The middle call throws ServiceException. Its message, refused, is expected in the list
		// between the two results, so calls run and report in the order submitted.
		executor.submit(call("first", null), callback);
		executor.submit(call(null, "refused"), callback);
		executor.submit(call("third", null), callback);
		assertTrue(done.await(5, java.util.concurrent.TimeUnit.SECONDS));
		assertEquals(java.util.Arrays.asList("first", "refused", "third"), seen);
	}

	@Test
	public void serviceCallsStillRunAfterACallbackFails() throws Exception
	{
		final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
		TaskExecutor executor = new TaskExecutor();
		executor.submit(call("first", null), new Callback()
		{
			public void onResult(Object result)
			{
				// This callback throws on the first result. The second call's latch still counting
				// down shows the executor goes on after a failing callback.
				throw new IllegalStateException(String.valueOf(result));
			}

			public void onError(Throwable error)
			{
			}
		});
		executor.submit(call("second", null), new Callback()
		{
			public void onResult(Object result)
			{
				done.countDown();
			}

			public void onError(Throwable error)
			{
			}
		});
		assertTrue(done.await(5, java.util.concurrent.TimeUnit.SECONDS));
	}

	/**
	 * Builds a ServiceCall that throws ServiceException with the failure text when that text is
	 * non-null, and otherwise returns result. callBoxed goes through call, so both give the same
	 * outcome.
	 */
	private static ServiceCall call(final Object result, final String failure)
	{
		return new ServiceCall()
		{
			public Object call() throws Throwable
			{
				if (failure != null)
				{
					throw new ServiceException(failure);
				}
				return result;
			}

			public Object callBoxed() throws Throwable
			{
				return call();
			}
		};
	}

	@Test
	public void refreshTellsMenusOfChangedEnabledStates()
	{
		final boolean[] allowed = { true };
		AbstractAction sub = new AbstractAction("sub")
		{
			// isEnabled reads the array, so the test can flip the state after the action is
			// attached without firing any event.
			public boolean isEnabled()
			{
				return allowed[0];
			}

			public void actionPerformed(ActionEvent e)
			{
			}
		};
		final List<Object> changes = new ArrayList<Object>();
		sub.addPropertyChangeListener(new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent evt)
			{
				changes.add(evt.getNewValue());
			}
		});
		VPSDEAction owner = new VPSDEAction("owner", null)
		{
			public void actionPerformed(ActionEvent e)
			{
			}
		};
		owner.addAction(sub);
		allowed[0] = false;
		// The first refresh sees enabled go from true to false and fires one change with new value
		// FALSE. The second sees no change and fires nothing, so the count stays 1.
		owner.refresh();
		assertEquals(1, changes.size());
		assertEquals(Boolean.FALSE, changes.get(0));
		owner.refresh();
		assertEquals(1, changes.size());
	}

	// ---------------------------------------------------------------- plug-in API implementation

	@Test
	public void svgCanvasRecordsPaintingAsEscapedSvg() throws Exception
	{
		SvgCanvas canvas = new SvgCanvas(100, 50);
		java.awt.Graphics2D g = canvas.getGraphics();
		// translate shifts later drawing by (10,5). The 20x10 rectangle at (0,0) becomes the path
		// from 10 5 to 30 15, and the text at (1,2) lands at x=11 y=7.
		g.translate(10, 5);
		g.setColor(java.awt.Color.red);
		g.fillRect(0, 0, 20, 10);
		// The < and & in the drawn string must come out escaped inside the text element.
		g.drawString("a < b & c", 1, 2);
		String svg = new String(new SvgWriter(canvas).toBytes(), "UTF-8");
		assertTrue(svg.contains("width=\"100\" height=\"50\""));
		assertTrue(svg.contains("fill=\"#ff0000\" d=\"M10 5L30 5L30 15L10 15L10 5Z\""));
		assertTrue(svg.contains(">a &lt; b &amp; c</text>"));
		assertTrue(svg.contains("x=\"11\" y=\"7\""));

		// With the third argument true, text is recorded as outlines: paths and no text element.
		SvgCanvas outlines = new SvgCanvas(100, 50, true);
		outlines.getGraphics().drawString("abc", 0, 20);
		String outlined = new SvgWriter(outlines).toSvg();
		assertFalse(outlined.contains("<text"));
		assertTrue(outlined.contains("<path"));
	}

	@Test
	public void diagramExportFitsTheLargestWidthAndReportsTheDrawnArea() throws Exception
	{
		PluginApplicationManager.install();
		// A diagram outside any project. Two shapes far apart make the export cover both of them.
		DiagramElement3 diagram = new DiagramElement3("ClassDiagram");
		ComponentState first = new ComponentState() {};
		first.setBounds(20, 30, 100, 40);
		first.setLabel("Order");
		diagram.addShape(first);
		ComponentState second = new ComponentState() {};
		second.setBounds(300, 100, 100, 40);
		diagram.addShape(second);

		com.vp.plugin.ExportDiagramAsImageOption option = new com.vp.plugin.ExportDiagramAsImageOption(com.vp.plugin.ExportDiagramAsImageOption.IMAGE_TYPE_PNG);
		// The width is capped at 200. The 0 height does not cap the height: the image below is 65
		// high.
		option.setMaxSize(new java.awt.Dimension(200, 0));
		option.setShowSubLevelFlowInfo(true);
		java.awt.Rectangle bounds = new java.awt.Rectangle();
		File file = folder.newFile("d.png");
		com.vp.plugin.ApplicationManager.instance().getModelConvertionManager().exportDiagramAsImage(MetaModelElementWrapper.wrapDiagram(diagram), file, option, bounds);

		// the views' union (20,30)-(400,140) grown by the 10 margin, scaled to 200 wide
		assertEquals(new java.awt.Rectangle(10, 20, 400, 130), bounds);
		// 400 is the union width 380 plus a margin of 10 on each side.
		assertEquals(400, option.getResult().getOriginalWidth());
		assertEquals(200, option.getResult().getScaledWidth());
		assertEquals(0, option.getResult().getSubLevelFlowInfos().length);
		java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(file);
		assertEquals(200, image.getWidth());
		// The height of 130 scaled by 200/400 gives 65.
		assertEquals(65, image.getHeight());
	}

	@Test
	public void pluginSeesEachShapeThroughTheAdapterOfItsNearestClass() throws Exception
	{
		StartedProgram.frame();
		final DiagramElement3[] made = new DiagramElement3[1];
		SwingUtilities.invokeAndWait(() -> {
			DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ArchiMateDiagram");
			// Three shapes of different classes. Each is expected to come back through the adapter
			// of its own class or the nearest class above it.
			diagram.addShape(new ArchiMateBusinessActorModel());
			diagram.addShape(new ArchiMateFlowState());
			diagram.addShape(new SubmachineStateShape());
			made[0] = diagram;
		});
		// The diagram is read back through the plug-in project manager by its id, so the views
		// come from the plug-in side.
		IDiagramElement[] views = com.vp.plugin.ApplicationManager.instance().getProjectManager().getProject()
				.getDiagramById(made[0].getId()).toDiagramElementArray();
		assertEquals(3, views.length);
		assertTrue(views[0] instanceof IArchiMateBusinessActorUIModel);
		assertTrue(views[1] instanceof IArchiMateFlowUIModel);
		// a submachine state is a state, and gets the view of the submachine state
		assertTrue(views[2] instanceof ISubmachineStateUIModel && views[2] instanceof IStateUIModel);
	}

	/** A plug-in finds the open project from a diagram of it (one that no model element files). */
	@Test
	public void pluginDiagramGivesItsProject() throws Exception
	{
		StartedProgram.frame();
		onEventThread(new Runnable()
		{
			public void run()
			{
				PluginApplicationManager.install();
				icons.Project project = AppState.getInstance().getProject();
				DiagramElement3 diagram = project.getDiagramProject().createDiagram("ClassDiagram", "Seen", true, false);
				com.vp.plugin.model.IProject seen = com.vp.plugin.ApplicationManager.instance().getProjectManager().getProject()
						.getDiagramById(diagram.getId()).getProject();
				// The project reached from the diagram must have the open project's id.
				assertEquals(project.getId(), seen.getId());
			}
		});
	}

	/** A plug-in sees an association where it is drawn, and its image export covers only the drawing. */
	@Test
	public void pluginSeesTheAssociationWhereItIsDrawn() throws Exception
	{
		StartedProgram.frame();
		onEventThread(new Runnable()
		{
			public void run()
			{
				PluginApplicationManager.install();
				icons.Project project = AppState.getInstance().getProject();
				DiagramElement3 diagram = project.getDiagramProject().createDiagram("ClassDiagram", "Linked", true, false);
				ComponentState[] classes = new ComponentState[2];
				for (int i = 0; i < 2; i++)
				{
					classes[i] = diagram.createShape("Class", true);
					// Two 80x40 shapes at x 100 and 300, y 100, with centres (140,120) and
					// (340,120).
					classes[i].setBounds(100 + 200 * i, 100, 80, 40);
					classes[i].setModelElement(project.getModelRepository().createElement("Class", "C" + i));
					diagram.addShape(classes[i]);
				}
				new LinkTool("Association").connect(diagram.getEditor(), classes[0], classes[1]);
				// The link is the third element, index 2, after the two shapes.
				com.vp.plugin.diagram.IDiagramElement link = MetaModelElementWrapper.wrapDiagram(diagram).toDiagramElementArray()[2];
				// the line between the shapes' centres, (140,120) to (340,120)
				assertEquals(140, link.getX());
				assertEquals(120, link.getY());
				assertEquals(200, link.getWidth());
				// The drawn area spans (100,100) to (380,140), grown by 10 on every side: (90,90),
				// 300 by 60.
				assertEquals(new java.awt.Rectangle(90, 90, 300, 60), PluginModelConvertionManager.drawnArea(diagram.getComponents()));
			}
		});
	}

	@Test
	public void registeredWrappersServeOnlyTheirElementClass()
	{
		PluginApplicationManager.install();
		UeXcelerInfo info = new UeXcelerInfo();
		// An element of the registered class gets its own wrapper class.
		assertTrue(MetaModelElementWrapper.wrap(info) instanceof UeXcelerInfoWrapper);

		// an element of the type but of another class gets a plain view, not none
		ModelElement other = new ModelElement(UeXcelerInfo.MODEL_TYPE, null);
		MetaModelElementWrapper plain = MetaModelElementWrapper.wrap(other);
		assertFalse(plain instanceof UeXcelerInfoWrapper);
		// The plain wrapper holds the very element it was given.
		assertTrue(plain.getModelElement() == other);
	}

	@Test
	public void displayNamesFollowTheNameStyle()
	{
		PluginApplicationManager.install();
		ModelElement pkg = new ModelElement("Package", null);
		pkg.setName("Shop");
		ModelElement cls = new ModelElement("Class", null);
		cls.setName("Order");
		pkg.addChild(cls);
		com.vp.plugin.ViewManager views = com.vp.plugin.ApplicationManager.instance().getViewManager();
		com.vp.plugin.model.IModelElement element = MetaModelElementWrapper.wrap(cls);
		// The fully qualified style joins owner and name with ::, and the name-with-owner style
		// puts the owner in brackets after the name.
		assertEquals("Shop::Order", views.getDisplayName(null, element, com.vp.plugin.ProjectManager.NAME_STYLE_FULLY_QUALIFIED));
		assertEquals("Order", views.getDisplayName(null, element, com.vp.plugin.ProjectManager.NAME_STYLE_NAME));
		assertEquals("Order (Shop)", views.getDisplayName(null, element, com.vp.plugin.ProjectManager.NAME_STYLE_NAME_WITH_OWNER));

		cls.setModelPropertyAsString("userID", "UC7");
		com.vp.plugin.ProjectManager projects = com.vp.plugin.ApplicationManager.instance().getProjectManager();
		assertEquals("UC7", projects.getDisplayUserId(element));
		// An element without a userID gives the empty string, not null.
		assertEquals("", projects.getDisplayUserId(MetaModelElementWrapper.wrap(pkg)));
	}

	@Test
	public void wireframeStatesGiveTheComponentsTheyShow()
	{
		WireframeDiagramBase diagram = new WireframeDiagramBase("WFWebDiagram", new String[0], false) {};
		ModelElement wireframe = new ModelElement("WFDState", null);
		diagram.addState(wireframe);
		// getRootState(true) gives the diagram's root state, and the opened state is added under
		// it. Each PlainNode is placed in the state passed as its parent.
		ComponentFactory2 root = diagram.getRootState(true);
		ComponentFactory2 opened = new ComponentFactory2(wireframe, null, diagram);
		root.addState(opened);
		new PlainNode(new ModelElement("WFWebButton", null), root, null);
		PlainNode label = new PlainNode(new ModelElement("WFWebLabel", null), opened, null);

		com.vp.plugin.diagram.IWireframeDiagramUIModel view = (com.vp.plugin.diagram.IWireframeDiagramUIModel) MetaModelElementWrapper.wrapDiagram(diagram);
		com.vp.plugin.model.IWFDState rootState = view.getRootState();
		com.vp.plugin.model.IWFDState[] openedStates = rootState.toWFDStateArray();
		assertEquals(1, openedStates.length);
		// The button sits in the root state and the label in the opened state, so each state shows
		// one element.
		assertEquals(1, view.getDiagramElements(rootState).length);
		com.vp.plugin.diagram.IDiagramElement[] shown = view.getDiagramElements(openedStates[0]);
		assertEquals(1, shown.length);
		// The adapter wraps the very label node.
		assertTrue(((BaseUIModelAdapter) shown[0]).getModel() == label);
	}

	@Test
	public void elementLoopWritesTheExpandedChildrenAndKeepsEveryId()
	{
		PluginApplicationManager.install();
		ModelElement pkg = new ModelElement("Package", null);
		pkg.setName("Shop");
		ModelElement order = new ModelElement("Class", null);
		order.setName("Order");
		ModelElement customer = new ModelElement("Class", null);
		customer.setName("Customer");
		pkg.setId("p1");
		order.setId("c1");
		customer.setId("c2");
		pkg.addChild(order);
		pkg.addChild(customer);

		ElementLoopSpec outer = new ElementLoopSpec();
		ElementLoopSpec loop = new ElementLoopSpec();
		outer.addItem(loop);
		loop.setChildKeys(new String[] { "Class" });
		loop.addItem(new PropertySpec("name"));
		com.vp.plugin.model.IModelElement target = MetaModelElementWrapper.wrap(pkg);
		// the user collapsed Customer under this package
		loop.getExpandChoices().setChoice("p1", null, "c2", null, Boolean.FALSE);

		ContentTree tree = new ContentTree();
		// The factory picks the handler by the spec's type; an element loop gets an
		// ElementLoopProcessor.
		PropertyHandler3 handler = DocumentHandlerFactory.getInstance().createHandler(loop);
		assertTrue(handler instanceof ElementLoopProcessor);
		handler.handle(loop, tree, target, new ActionContext(null, new ViewOptions()));

		// Order: its node, list item, property table (bracketed) and terminator; Customer: nothing
		assertEquals(6, tree.size());
		ItemNode node = (ItemNode) tree.get(0);
		// The anchor joins the parent id and the element id with a dot.
		assertEquals("p1.c1", node.getAnchorName());
		assertTrue(tree.get(1) instanceof ElementListItem);
		TableBuilder2 table = (TableBuilder2) tree.get(3);
		RowContext row = table.getRows().get(1);
		// Row 1, cell 1 of the property table holds the name value Order.
		assertEquals("Order", row.getCell(1).toString());
		assertTrue(((ItemTerminator) tree.get(5)).getNode() == node);
		// both ids are kept in order, the collapsed one included
		assertArrayEquals(new String[] { "c1", "c2" }, loop.getCache().getSelected("p1"));
	}

	@Test
	public void requirementsSortByUserIdNumbersThenName()
	{
		PluginApplicationManager.install();
		ModelElement r10 = new ModelElement("Requirement", null);
		r10.setModelPropertyAsString("userID", "REQ10");
		ModelElement r2 = new ModelElement("Requirement", null);
		r2.setModelPropertyAsString("userID", "REQ2");
		ModelElement none = new ModelElement("Requirement", null);
		none.setName("A");
		java.util.List<com.vp.plugin.model.IModelElement> list = new java.util.ArrayList<com.vp.plugin.model.IModelElement>();
		list.add(MetaModelElementWrapper.wrap(none));
		list.add(MetaModelElementWrapper.wrap(r10));
		list.add(MetaModelElementWrapper.wrap(r2));
		// Numbers in user ids compare as numbers, so REQ2 comes before REQ10 though REQ10 sorts
		// first as text. The element without a user id comes last.
		java.util.Collections.sort(list, new RequirementComparator());
		assertTrue(((MetaModelElementWrapper) list.get(0)).getModelElement() == r2);
		assertTrue(((MetaModelElementWrapper) list.get(1)).getModelElement() == r10);
		assertTrue(((MetaModelElementWrapper) list.get(2)).getModelElement() == none);
	}

	@Test
	public void headingNumbersFollowTheLevelFormats()
	{
		NumberingSettingModel numbering = new NumberingSettingModel();
		// By default each level is a decimal number, joined by dots.
		assertEquals("1.2.3", numbering.format(new int[] { 1, 2, 3 }));
		numbering.setLevelFormats(new String[] { "A", "i" });
		numbering.setSeparator("-");
		// Each level uses its own format, so 2 becomes B and 4 becomes iv, joined by the new
		// separator.
		assertEquals("B-iv", numbering.format(new int[] { 2, 4 }));
	}
}
