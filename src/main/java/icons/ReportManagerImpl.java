/*
 * Implements the plugin ReportManager by forwarding HTML, PDF and Word report requests, template
 * import and project publishing to the report service that the shared ReportFacade returns on each
 * call. Each method taking a parent component first swaps a null one for the application's root
 * frame. It then requires an edition flag and a license flag before delegating, and throws
 * UnsupportedOperationException naming the current edition when either is false. Shorter overloads
 * pass null for the component and so reach the same fallback. The last group of methods unwraps
 * plugin-facing wrappers into internal models and hands them to the service with the current
 * project.
 */
package icons;

import com.vp.plugin.ApplicationManager;
import com.vp.plugin.ReportManager;
import com.vp.plugin.diagram.IReportDiagramUIModel;
import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IRDNumberingSetting;
import com.vp.plugin.model.IRDStyleRepository;
import com.vp.plugin.model.IRDTableOfContentsTemplate;
import com.vp.plugin.model.IUseCaseDescriptionItemContainer;
import com.vp.plugin.model.IUseCaseDescriptionReader;

import java.awt.Component;
import java.io.File;

public class ReportManagerImpl implements ReportManager {

  /**
   * Supplies both the report service and the project manager; neither is cached, so each call uses
   * whatever the facade returns at that moment.
   */
  private ReportFacade facade;

  /**
   * The facade is stored without a check; a null one shows up only as a NullPointerException on
   * the first call that gets past the feature flags.
   */
  public ReportManagerImpl(ReportFacade facade) {
    this.facade = facade;
  }

  /**
   * Example: called with (null, dir) while EditionFeatures.report and LicenseFeatures.htmlReport
   * are both true, the dialog gets the root frame as owner and its int result is returned as is;
   * with htmlReport false it throws before the service is reached.
   */
  public int showGenerateHTMLReportDialog(Component parentComponent,
                                          File defaultBrowsePath) {

    // A null owner is replaced here so the service gets the root frame in place of null.
    if (parentComponent == null) {
      parentComponent = ApplicationManager.instance().getViewManager().getRootFrame();
    }
    // Both edition and license must allow HTML output; the message names the edition so a caller
    // can tell why the request was refused.
    if (EditionFeatures.report && LicenseFeatures.htmlReport)
      return facade.getReportService().showHtmlReportDialog(parentComponent, defaultBrowsePath);
    else
      throw new UnsupportedOperationException("HTML Doc. is not supported in " + EditionInfo.getEditionName());
  }

  /**
   * Same fallback and guard as the two-argument form, but no browse path is passed to the service.
   */
  public int showGenerateHTMLReportDialog(Component parentComponent) {

    if (parentComponent == null)
      parentComponent = ApplicationManager.instance().getViewManager().getRootFrame();
    if (EditionFeatures.report && LicenseFeatures.htmlReport)
      return facade.getReportService().showHtmlReportDialog(parentComponent);
    else
      throw new UnsupportedOperationException("HTML Doc. is not supported in " + EditionInfo.getEditionName());
  }

  public int showGenerateHTMLReportDialog(File defaultBrowsePath) {
    // Passing null here reaches the root-frame fallback in the two-argument overload.
    return showGenerateHTMLReportDialog(null, defaultBrowsePath);
  }

  public int showGenerateHTMLReportDialog() {
    // The cast picks the Component overload; a bare null would match both the Component and File
    // forms and fail to compile.
    return showGenerateHTMLReportDialog((Component) null);
  }

  /**
   * Runs HTML generation from a template file with no status result, so a refusal is visible only
   * as the thrown exception.
   */
  public void generateHTMLReport(Component parentComponent, File template) {

    if (parentComponent == null)
      parentComponent = ApplicationManager.instance().getViewManager().getRootFrame();
    if (EditionFeatures.report && LicenseFeatures.htmlReport)
      facade.getReportService().generateHtmlReport(parentComponent, template);
    else
      throw new UnsupportedOperationException("HTML Doc. is not supported in " + EditionInfo.getEditionName());
  }

  public void generateHTMLReport(File template) {
    generateHTMLReport(null, template);
  }

  /**
   * PDF counterpart of the HTML dialog, gated by LicenseFeatures.pdfReport instead of htmlReport
   * while sharing the same edition flag.
   */
  public int showGeneratePDFReportDialog(Component parentComponent,
                                         File defaultBrowsePath) {
    if (parentComponent == null)
      parentComponent = ApplicationManager.instance().getViewManager().getRootFrame();
    if (EditionFeatures.report && LicenseFeatures.pdfReport)
      return facade.getReportService().showPdfReportDialog(parentComponent, defaultBrowsePath);
    else
      throw new UnsupportedOperationException("PDF Doc. is not supported in " + EditionInfo.getEditionName());
  }

  public int showGeneratePDFReportDialog(Component parentComponent) {

    if (parentComponent == null)
      parentComponent = ApplicationManager.instance().getViewManager().getRootFrame();
    if (EditionFeatures.report && LicenseFeatures.pdfReport)
      return facade.getReportService().showPdfReportDialog(parentComponent);
    else
      throw new UnsupportedOperationException("PDF Doc. is not supported in " + EditionInfo.getEditionName());
  }

  public int showGeneratePDFReportDialog(File defaultBrowsePath) {
    return showGeneratePDFReportDialog(null, defaultBrowsePath);
  }

  public int showGeneratePDFReportDialog() {
    return showGeneratePDFReportDialog((Component) null);
  }

  /**
   * Generates PDF output from the template under the same pdfReport guard as the dialogs.
   */
  public void generatePDFReport(Component parentComponent, File template) {

    if (parentComponent == null)
      parentComponent = ApplicationManager.instance().getViewManager().getRootFrame();
    if (EditionFeatures.report && LicenseFeatures.pdfReport)
      facade.getReportService().generatePdfReport(parentComponent, template);
    else
      throw new UnsupportedOperationException("PDF Doc. is not supported in " + EditionInfo.getEditionName());
  }

  public void generatePDFReport(File template) {
    generatePDFReport(null, template);
  }

  /**
   * The folder-name prefix goes to the service untouched, so how a null or empty prefix behaves is
   * decided there.
   */
  public int showGenerateWordReportDialog(Component parentComponent,
                                          File defaultBrowsePath, String parentFolderNamePrefix) {
    if (parentComponent == null)
      parentComponent = ApplicationManager.instance().getViewManager().getRootFrame();
    if (EditionFeatures.report && LicenseFeatures.wordReport)
      return facade.getReportService().showWordReportDialog(parentComponent, defaultBrowsePath, parentFolderNamePrefix);
    else
      throw new UnsupportedOperationException("Word Doc. is not supported in " + EditionInfo.getEditionName());
  }

  public int showGenerateWordReportDialog(Component parentComponent,
                                          String parentFolderNamePrefix) {
    if (parentComponent == null)
      parentComponent = ApplicationManager.instance().getViewManager().getRootFrame();
    if (EditionFeatures.report && LicenseFeatures.wordReport)
      return facade.getReportService().showWordReportDialog(parentComponent, parentFolderNamePrefix);
    else
      throw new UnsupportedOperationException("Word Doc. is not supported in " + EditionInfo.getEditionName());
  }

  public int showGenerateWordReportDialog(Component parentComponent,
                                          File defaultBrowsePath) {
    if (parentComponent == null)
      parentComponent = ApplicationManager.instance().getViewManager().getRootFrame();
    if (EditionFeatures.report && LicenseFeatures.wordReport)
      return facade.getReportService().showWordReportDialog(parentComponent, defaultBrowsePath);
    else
      throw new UnsupportedOperationException("Word Doc. is not supported in " + EditionInfo.getEditionName());
  }

  /**
   * The File and String argument types already fix the three-argument overload, so plain null
   * needs no cast here.
   */
  public int showGenerateWordReportDialog(File defaultBrowsePath,
                                          String parentFolderNamePrefix) {

    return showGenerateWordReportDialog(null, defaultBrowsePath,
      parentFolderNamePrefix);
  }

  public int showGenerateWordReportDialog(Component parentComponent) {

    if (parentComponent == null)
      parentComponent = ApplicationManager.instance().getViewManager().getRootFrame();
    if (EditionFeatures.report && LicenseFeatures.wordReport)
      return facade.getReportService().showWordReportDialog(parentComponent);
    else
      throw new UnsupportedOperationException("Word Doc. is not supported in " + EditionInfo.getEditionName());
  }

  public int showGenerateWordReportDialog(File defaultBrowsePath) {
    // Resolves to the (Component, File) form because the second argument is typed File.
    return showGenerateWordReportDialog(null, defaultBrowsePath);
  }

  public int showGenerateWordReportDialog(String parentFolderNamePrefix) {

    // Without the cast this call would also match the (File, String) overload and be ambiguous.
    return showGenerateWordReportDialog((Component) null,
      parentFolderNamePrefix);
  }

  public int showGenerateWordReportDialog() {
    return showGenerateWordReportDialog((Component) null);
  }

  /**
   * The output destination string is forwarded unchanged alongside the template; the two-argument
   * form below leaves it out.
   */
  public void generateWordReport(Component parentComponent, File template,
                                 String outputDestination) {

    if (parentComponent == null)
      parentComponent = ApplicationManager.instance().getViewManager().getRootFrame();
    if (EditionFeatures.report && LicenseFeatures.wordReport)
      facade.getReportService().generateWordReport(parentComponent, template, outputDestination);
    else
      throw new UnsupportedOperationException("Word Doc. is not supported in " + EditionInfo.getEditionName());
  }

  public void generateWordReport(Component parentComponent, File template) {

    if (parentComponent == null)
      parentComponent = ApplicationManager.instance().getViewManager().getRootFrame();
    if (EditionFeatures.report && LicenseFeatures.wordReport)
      facade.getReportService().generateWordReport(parentComponent, template);
    else
      throw new UnsupportedOperationException("Word Doc. is not supported in " + EditionInfo.getEditionName());
  }

  public void generateWordReport(File template, String outputDestination) {
    generateWordReport(null, template, outputDestination);
  }

  public void generateWordReport(File template) {
    generateWordReport(null, template);
  }

  /**
   * Only the edition report flag is checked; there is no license check and no parent window, and
   * the message names no format.
   */
  public void importReportTemplate(String reportTemplateName) {
    if (EditionFeatures.report)
      facade.getReportService().importReportTemplate(reportTemplateName);
    else
      throw new UnsupportedOperationException("Doc. is not supported in " + EditionInfo.getEditionName());
  }

  public int showProjectPublisherDialog(Component parentComponent) {

    if (parentComponent == null)
      parentComponent = ApplicationManager.instance().getViewManager().getRootFrame();
    // Publishing uses its own pair of flags, independent of the report flags, so it can be allowed
    // when report output is not, or the reverse.
    if (EditionFeatures.projectPublisher && LicenseFeatures.projectPublisher)
      return facade.getReportService().showProjectPublisherDialog(parentComponent);
    else
      throw new UnsupportedOperationException(
        "Project Publisher is not supported in " + EditionInfo.getEditionName());
  }

  public int showProjectPublisherDialog() {
    return showProjectPublisherDialog((Component) null);
  }

  public int showProjectPublisherDialog(Component parentComponent,
                                        File defaultBrowsePath) {

    if (parentComponent == null)
      parentComponent = ApplicationManager.instance().getViewManager().getRootFrame();
    if (EditionFeatures.projectPublisher && LicenseFeatures.projectPublisher)
      return facade.getReportService().showProjectPublisherDialog(parentComponent, defaultBrowsePath);
    else
      throw new UnsupportedOperationException(
        "Project Publisher is not supported in " + EditionInfo.getEditionName());
  }

  public int showProjectPublisherDialog(File defaultBrowsePath) {

    return showProjectPublisherDialog(null, defaultBrowsePath);
  }

  /**
   * Publishes using a configuration file under the same publisher flags as the dialog methods;
   * nothing is returned.
   */
  public void publishProject(Component parentComponent, File configurationFile) {
    if (parentComponent == null)
      parentComponent = ApplicationManager.instance().getViewManager().getRootFrame();
    if (EditionFeatures.projectPublisher && LicenseFeatures.projectPublisher)
      facade.getReportService().publishProject(parentComponent, configurationFile);
    else
      throw new UnsupportedOperationException(
        "Project Publisher is not supported in " + EditionInfo.getEditionName());
  }

  public void publishProject(File configurationFile) {
    publishProject(null, configurationFile);
  }

  public IUseCaseDescriptionReader createUseCaseDescriptionReader(IProject project, IUseCaseDescriptionItemContainer descriptionItemContainer) {
    // Both arguments are cast to internal wrapper types and their delegates passed on; other
    // implementations of these interfaces fail with ClassCastException, and no feature flag is
    // checked.
    return facade.getReportService().createUseCaseDescriptionReader(((ProjectModel) project).getDelegate(), ((UseCaseDescriptionItemContainerWrapper) descriptionItemContainer).getDelegate());
  }

  public void initDefaultRDTableOfContentsTemplate(IRDTableOfContentsTemplate pTableOfContentsTemplate) {
    MetaModelElementWrapper modelWrapper = (MetaModelElementWrapper) pTableOfContentsTemplate;
    // Validity is checked on the wrapper before its model element is read and cast, so the
    // wrapper's own rule applies before anything reaches the service.
    modelWrapper.checkValid();
    TableOfContentsTemplateModel templateModel = (TableOfContentsTemplateModel) modelWrapper.getModelElement();
    // Defaults are applied for the project currently held by the project manager, not one chosen
    // by the caller.
    facade.getReportService().initDefaultTableOfContentsTemplate(facade.getProjectManager().getProject(), templateModel);
  }

  public void initDefaultRDStyleRepository(IRDStyleRepository pStyleRepository) {
    // Same cast, check and delegate sequence as the table of contents template, applied to a style
    // repository.
    MetaModelElementWrapper modelWrapper = (MetaModelElementWrapper) pStyleRepository;
    modelWrapper.checkValid();
    StyleRepositoryModel templateModel = (StyleRepositoryModel) modelWrapper.getModelElement();
    facade.getReportService().initDefaultStyleRepository(facade.getProjectManager().getProject(), templateModel);
  }

  public void initDefaultRDNumberingSetting(IRDNumberingSetting pNumberingSetting) {
    // Same sequence again for numbering settings; a wrong wrapper or model type ends in
    // ClassCastException before the service is called.
    MetaModelElementWrapper modelWrapper = (MetaModelElementWrapper) pNumberingSetting;
    modelWrapper.checkValid();
    NumberingSettingModel templateModel = (NumberingSettingModel) modelWrapper.getModelElement();
    facade.getReportService().initDefaultNumberingSetting(facade.getProjectManager().getProject(), templateModel);
  }

  public void updateRDTableOfContentsTemplates(IReportDiagramUIModel pReportDiagramUIModel) {
    // Here the report diagram is itself the wrapper: it is validated, then its delegate is cast to
    // TableOfContentsTemplates and updated for the current project.
    ReportDiagramModel report = (ReportDiagramModel) pReportDiagramUIModel;
    report.checkValid();
    TableOfContentsTemplates tableOfContentsTemplates = (TableOfContentsTemplates) report.getDelegate();
    facade.getReportService().updateTableOfContentsTemplates(facade.getProjectManager().getProject(), tableOfContentsTemplates);
  }

}
