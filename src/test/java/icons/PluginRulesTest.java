package icons;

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
import com.vp.vpsde.nb.actions.VPSDEAction;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;

import org.hibernate.dialect.MySQLDialect;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.orm.ertodb.DDLGeneratorUtil;

public class PluginRulesTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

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
		ActionManager.getInstance().registerAction("PluginRulesTest.a", a);
		DefaultActionGroup group = new DefaultActionGroup();
		group.add(a);
		group.addSeparator();
		group.add(b, new Constraints(Anchor.AFTER, "PluginRulesTest.a"));
		AnAction first = named("first");
		group.add(first, Constraints.FIRST);
		AnAction[] children = group.getChildren(null);
		assertArrayEquals(new AnAction[] { first, a, b, Separator.getInstance() }, children);
		// an unknown anchor id appends
		AnAction last = named("last");
		group.add(last, new Constraints(Anchor.BEFORE, "no.such.id"));
		assertEquals(last, group.getChildren(null)[4]);
	}

	@Test
	public void toolbarActionRunsOnlyWhenEnabledAndShowsItsState()
	{
		final List<String> runs = new ArrayList<String>();
		final boolean[] enabled = { false };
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
		action.actionPerformed(event);
		assertTrue(runs.isEmpty());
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
		processor.executeCommand(() -> {
			seen.add(processor.getCurrentCommandName());
			processor.executeCommand(() -> seen.add(processor.getCurrentCommandName()), "inner", null);
		}, "outer", null);
		assertEquals(2, seen.size());
		assertEquals("outer", seen.get(0));
		assertEquals("outer", seen.get(1));
		assertNull(processor.getCurrentCommandName());
	}

	@Test
	public void sourcesAreParsedIntoClassesAndPackages() throws Exception
	{
		final File base = folder.newFolder("proj");
		File pkg = new File(base, "src/com/acme");
		pkg.mkdirs();
		File source = new File(pkg, "Order.java");
		Files.write(source.toPath(), ("package com.acme;\n"
			+ "public class Order { int id; void ship(String to, int days) {} interface Line {} }\n"
			+ "interface Priced {}\n").getBytes("UTF-8"));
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
		PsiJavaFile file = (PsiJavaFile)PsiManager.getInstance(project).findFile(new VirtualFile(source));
		assertEquals("com.acme", file.getPackageName());
		PsiClass[] classes = file.getClasses();
		assertEquals(2, classes.length);
		assertEquals("com.acme.Order", classes[0].getQualifiedName());
		assertFalse(classes[0].isInterface());
		assertTrue(classes[1].isInterface());
		assertEquals("ship", classes[0].getAllMethods()[0].getName());
		assertArrayEquals(new String[] { "String", "int" }, classes[0].getAllMethods()[0].getParameterTypeNames());
		assertEquals("com.acme.Order.Line", classes[0].getAllInnerClasses()[0].getQualifiedName());

		PsiPackage[] packages = PackageFinder.getInstance().findPackages(project);
		assertEquals(1, packages.length);
		assertEquals("com.acme", packages[0].getQualifiedName());
		assertEquals(2, packages[0].getClasses().length);
	}

	@Test
	public void ddlNamesAreQuotedAndIdKeysBuilt()
	{
		MySQLDialect dialect = new MySQLDialect();
		assertEquals("ORDER_ITEM", DDLGeneratorUtil.quoteName("ORDER_ITEM", dialect, 2));
		assertEquals("`order item`", DDLGeneratorUtil.quoteName("order item", dialect, 1));
		assertEquals("order", DDLGeneratorUtil.quoteName("order", dialect, 1));
		assertEquals("`order`", DDLGeneratorUtil.quoteName("order", dialect, 2));
		assertEquals("shop.Orders_SEQ", DDLGeneratorUtil.getIDGeneratorKey("shop", "Orders", "sequence", null));
		assertEquals("Orders_HILO", DDLGeneratorUtil.getIDGeneratorKey(null, "Orders", "hilo", ""));
		assertEquals("seq_1", DDLGeneratorUtil.getIDGeneratorKey("", "Orders", "native", "seq_1"));
	}

	@Test
	public void trackersAndEscapesKeepTheirRules()
	{
		VisitTracker tracker = new VisitTracker();
		assertTrue(tracker.add("e1", "A"));
		assertFalse(tracker.add("e1", "A"));
		assertTrue(tracker.contains("e1", "A"));
		assertFalse(tracker.contains("e1", "B"));

		assertEquals("a &lt;b&gt; &amp; &quot;c&quot; &#39;d&#39;", new HTMLEscape().html("a <b> & \"c\" 'd'"));
	}

	@Test
	public void refreshTellsMenusOfChangedEnabledStates()
	{
		final boolean[] allowed = { true };
		AbstractAction sub = new AbstractAction("sub")
		{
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
		owner.refresh();
		assertEquals(1, changes.size());
		assertEquals(Boolean.FALSE, changes.get(0));
		owner.refresh();
		assertEquals(1, changes.size());
	}
}
