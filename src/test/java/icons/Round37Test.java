package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Rules of what the round-3 group 7 files rest on: the dialect read from a project's mapping
 * settings, the story report page and the collection of references into a diagram. None of these
 * files is started by the program (see README, "Files left out" and the report).
 */
public class Round37Test {

	/** The dialect comes from the connection for dialect type 1; a blank name gives Oracle; the naming version decides quoting. */
	@Test
	public void dialectFollowsTheProjectsMappingSettings() {
		Project project = new Project();
		DialectSupport support = new DialectSupport();
		assertFalse(support.isMySql(project));
		MappingConfig config = new SettingsSession(project).getMappingConfig();
		config.setDialectType(1);
		config.getConnectionInfo().setDialect("MySQL");
		assertTrue(support.isMySql(project));
		assertEquals("order", support.quoteNameFor("order", project));
		config.setVersion(1);
		assertEquals("`order`", support.quoteNameFor("order", project));
	}

	/** The report page links its scripts and shows header and title, and no footer when the project's options leave it out. */
	@Test
	public void storyReportPageFollowsTheProjectOptions() throws Exception {
		StartedProgram.frame();
		final File dir = Files.createTempDirectory("report").toFile();
		final String[] html = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			Project project = AppState.getInstance().getProject();
			project.getOptions(true).setShowFooter(false);
			try {
				StoryUtils.getStoryModel(project, true);
				DiagramContext context = new DiagramContext(null);
				context.setProject(project);
				context.setSetting("env_absolute_content_dir", dir.getPath());
				context.setSetting("env_report_js_file_name1", "report.js");
				context.setAttribute("env_report_name", "Stories");
				ReportGenerator.generate(context, new ReportOptions(ReportOptions.Type.UseCaseStatements, "stories.html", project));
				html[0] = new String(Files.readAllBytes(new File(dir, "stories.html").toPath()), StandardCharsets.UTF_8);
			} catch (Exception e) {
				throw new AssertionError(e);
			} finally {
				project.getOptions(true).setShowFooter(true);
			}
		});
		assertTrue(html[0].contains("<script src=\"report.js\"></script>"));
		assertTrue(html[0].contains("Stories"));
		assertTrue(html[0].contains("Use Case Statements"));
		assertFalse(html[0].contains("FooterLine\""));
	}

	/** References of an element and of its children go to the diagram's references, each once. */
	@Test
	public void referencesAreCollectedOncePerNode() {
		ModelRepository repository = new ModelRepository();
		ModelElement story = new ModelElement("UserStory", repository);
		ModelElement child = new ModelElement("Class", repository);
		story.addChild(child);
		ReferenceElement own = new ReferenceElement(repository);
		ReferenceElement childs = new ReferenceElement(repository);
		story.getModelPropertyAsMetaModelElementCollection(ReferenceHelper.REFERENCES, true).addMetaModelElement(own);
		child.getModelPropertyAsMetaModelElementCollection(ReferenceHelper.REFERENCES, true).addMetaModelElement(childs);
		ModelNode node = new ModelNode() {
			public ModelElement2 getElement() {
				return story;
			}

			public String getModelType() {
				return story.getModelType();
			}

			public boolean isNodeActive() {
				return true;
			}
		};
		DiagramElement3 diagram = new DiagramElement3("ClassDiagram");
		ReferenceCollector collector = ReferenceCollector.getInstance(null);
		collector.collectReferences(node, diagram);
		collector.collectChildReferences(node, diagram);
		ElementCollection collected = diagram.getReferences(false);
		assertEquals(2, collected.metaModelElementCount());
		assertEquals(own, collected.getMetaModelElementAt(0));
		assertEquals(childs, collected.getMetaModelElementAt(1));
	}
}
