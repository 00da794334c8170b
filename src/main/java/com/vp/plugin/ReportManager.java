/*
 * The report API that plug-ins reach through ApplicationManager.getReportManager. Each dialog and
 * generator comes in overloads, where omitted arguments drop the parent component, the default
 * browse path or the folder prefix. Dialogs return an int code, while generators and publishers
 * return nothing.
 */
package com.vp.plugin;

import com.vp.plugin.diagram.IReportDiagramUIModel;
import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IRDNumberingSetting;
import com.vp.plugin.model.IRDStyleRepository;
import com.vp.plugin.model.IRDTableOfContentsTemplate;
import com.vp.plugin.model.IUseCaseDescriptionItemContainer;
import com.vp.plugin.model.IUseCaseDescriptionReader;

import java.awt.Component;
import java.io.File;

/**
 * Plug-in access to reports: the HTML, PDF and Word report dialogs and generators, the project
 * publisher, and the defaults of report templates. The "show...Dialog" methods return the dialog
 * result code.
 */
public interface ReportManager
{
	/**
	 * The four HTML dialog overloads differ only in the optional parent component and default
	 * browse path.
	 */
	int showGenerateHTMLReportDialog(Component parentComponent, File defaultBrowsePath);

	int showGenerateHTMLReportDialog(Component parentComponent);

	int showGenerateHTMLReportDialog(File defaultBrowsePath);

	int showGenerateHTMLReportDialog();

	/**
	 * These generators take the template file directly and show no dialog.
	 */
	void generateHTMLReport(Component parentComponent, File template);

	void generateHTMLReport(File template);

	int showGeneratePDFReportDialog(Component parentComponent, File defaultBrowsePath);

	int showGeneratePDFReportDialog(Component parentComponent);

	int showGeneratePDFReportDialog(File defaultBrowsePath);

	int showGeneratePDFReportDialog();

	void generatePDFReport(Component parentComponent, File template);

	void generatePDFReport(File template);

	/**
	 * Word dialogs can also take a prefix for the parent folder name, in every combination with
	 * the parent component and browse path.
	 */
	int showGenerateWordReportDialog(Component parentComponent, File defaultBrowsePath, String parentFolderNamePrefix);

	int showGenerateWordReportDialog(Component parentComponent, String parentFolderNamePrefix);

	int showGenerateWordReportDialog(Component parentComponent, File defaultBrowsePath);

	int showGenerateWordReportDialog(File defaultBrowsePath, String parentFolderNamePrefix);

	int showGenerateWordReportDialog(Component parentComponent);

	int showGenerateWordReportDialog(File defaultBrowsePath);

	int showGenerateWordReportDialog(String parentFolderNamePrefix);

	int showGenerateWordReportDialog();

	/**
	 * Word generation can be given an output destination as a string.
	 */
	void generateWordReport(Component parentComponent, File template, String outputDestination);

	void generateWordReport(Component parentComponent, File template);

	void generateWordReport(File template, String outputDestination);

	void generateWordReport(File template);

	/**
	 * Takes the template by name, not as a file.
	 */
	void importReportTemplate(String reportTemplateName);

	int showProjectPublisherDialog(Component parentComponent);

	int showProjectPublisherDialog();

	int showProjectPublisherDialog(Component parentComponent, File defaultBrowsePath);

	int showProjectPublisherDialog(File defaultBrowsePath);

	/**
	 * Publishing is driven by a configuration file.
	 */
	void publishProject(Component parentComponent, File configurationFile);

	void publishProject(File configurationFile);

	IUseCaseDescriptionReader createUseCaseDescriptionReader(IProject project, IUseCaseDescriptionItemContainer descriptionItemContainer);

	/**
	 * These methods take the object to initialize as a parameter and return nothing.
	 */
	void initDefaultRDTableOfContentsTemplate(IRDTableOfContentsTemplate pTableOfContentsTemplate);

	void initDefaultRDStyleRepository(IRDStyleRepository pStyleRepository);

	void initDefaultRDNumberingSetting(IRDNumberingSetting pNumberingSetting);

	void updateRDTableOfContentsTemplates(IReportDiagramUIModel pReportDiagramUIModel);
}
