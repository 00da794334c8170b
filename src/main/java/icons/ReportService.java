/*
 * Declares the report operations a main window provides: dialogs and generators for three report
 * formats, template import, project publishing, a use case description reader, and initialisers
 * that fill report designer models with defaults. Implementations serve every caller through the
 * single service that ReportFacade holds.
 */
package icons;

import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IUseCaseDescriptionReader;

import java.awt.Component;
import java.io.File;

/**
 * The report functions of a main window, as ReportManagerImpl calls them through ReportFacade:
 * the report and publisher dialogs and generators, readers of use case descriptions, and the
 * defaults of the report designer's templates. The main window's context (AppContext4) serves
 * them and installs itself in ReportFacade.
 */
public interface ReportService {

	/**
	 * The dialog methods return an int. Their overloads differ only in whether a default browse
	 * path, a parent folder name prefix, or both are passed.
	 */
	int showHtmlReportDialog(Component parent, File defaultBrowsePath);

	int showHtmlReportDialog(Component parent);

	/**
	 * Each generate method takes the parent component and the template file to generate from.
	 */
	void generateHtmlReport(Component parent, File template);

	int showPdfReportDialog(Component parent, File defaultBrowsePath);

	int showPdfReportDialog(Component parent);

	void generatePdfReport(Component parent, File template);

	int showWordReportDialog(Component parent, File defaultBrowsePath, String parentFolderNamePrefix);

	int showWordReportDialog(Component parent, String parentFolderNamePrefix);

	int showWordReportDialog(Component parent, File defaultBrowsePath);

	int showWordReportDialog(Component parent);

	/**
	 * This overload also names the output destination; the shorter overload below leaves it out.
	 */
	void generateWordReport(Component parent, File template, String outputDestination);

	void generateWordReport(Component parent, File template);

	void importReportTemplate(String reportTemplateName);

	/**
	 * Publishing has its own pair: a dialog that can start at a browse path, and publishProject
	 * driven by a configuration file.
	 */
	int showProjectPublisherDialog(Component parent);

	int showProjectPublisherDialog(Component parent, File defaultBrowsePath);

	void publishProject(Component parent, File configurationFile);

	/** A reader that gives the rows of the project's use case descriptions as report HTML. */
	IUseCaseDescriptionReader createUseCaseDescriptionReader(ProjectModel project, UseCaseDescriptionItemContainer container);

	/** Gives the template the default title and levels where it has none. */
	void initDefaultTableOfContentsTemplate(IProject project, TableOfContentsTemplateModel template);

	/** Gives the repository the default styles when it has none. */
	void initDefaultStyleRepository(IProject project, StyleRepositoryModel repository);

	/** Gives the setting the default level formats and separator where it has none. */
	void initDefaultNumberingSetting(IProject project, NumberingSettingModel setting);

	/** Has the diagram show the table of contents templates the project holds now. */
	void updateTableOfContentsTemplates(IProject project, TableOfContentsTemplates diagram);
}
