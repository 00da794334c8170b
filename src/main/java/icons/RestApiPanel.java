/*
 * Dialog content for generating REST API code and documentation from a project's REST resources.
 * The fields used right after super are created in createOptionsPanel, and createResourceTree
 * needs the project from setArguments, so the base constructor must call both, with setArguments
 * first. The constructor then fills the fields from options saved in the project's file store and
 * preselects resources. The listener classes update the tree filter and the company controls as
 * the user edits. onGenerate checks the inputs, saves changed options, runs the generator and
 * closes.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagLayout;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

public class RestApiPanel extends StandardDialogContent implements RestOptionsView {
   /**
    * Name of the file-store entry that holds the saved options as XML.
    */
   private final static String REST_OPTION_FILE_NAME = "rest_option.xml";

   private Project project;
   /**
    * Options as loaded when the dialog opened; saveOptions compares new options against them to
    * skip writing when nothing changed.
    */
   private RestOptions options;

   private JComboBox apiTypeCombo;
   /**
    * Package-visible so the listener classes in this package can reach these controls.
    */
   ObjectTreePanel resourceTree;
   JLabel companyLabel;
   JTextField companyField;
   JCheckBox generateDocCheckBox;
   private JTextField baseUrlField;
   private JCheckBox generateSampleCheckBox;
   PathField outputPathField;
   private JCheckBox promptOverwriteCheckBox;

   private JButton browseButton;

   public RestApiPanel(Project project, DiagramElement3 diagram) {
      super(Messages.getInstance().get("REST API"), Messages.getInstance().get("Generate REST API"),
            new DialogButton[]{GENERATE_BUTTON, CLOSE_BUTTON},
            new Object[]{project});

      getGenerateButton().setText("Generate");
      getGenerateButton().setMnemonic('g');

      // Sizes the Generate and Close buttons together with width 100.
      ButtonSizer sizer = new ButtonSizer();
      sizer.add(getGenerateButton());
      sizer.add(getCloseButton());
      sizer.setWidth(100);

      // When no saved entry exists, the defaults of a new RestOptions are used.
      options = loadOptions();

      // 1 = provider, 2 = consumer
      switch (options.getIndex()) {
         // Any other stored index leaves the combo as it is. The stored value is one more than the
         // combo index, which is the mapping onGenerate uses when saving.
         default:
            break;
         case 2:
            apiTypeCombo.setSelectedIndex(1);
            break;
         case 1:
            apiTypeCombo.setSelectedIndex(0);
            break;
      }

      // The company controls start in step with the checkbox, and the listener added next keeps
      // them in step afterwards.
      generateDocCheckBox.setSelected(options.isEnabled());
      companyField.setText(options.getCompanyName());
      companyField.setEnabled(generateDocCheckBox.isSelected());
      companyLabel.setEnabled(generateDocCheckBox.isSelected());
      generateDocCheckBox.addChangeListener(new GenerateDocToggleListener(this));

      baseUrlField.setText(options.getBaseUrl());
      // isRequired carries the generate-sample choice and isHidden carries the prompt-overwrite
      // choice, the same pairing loadOptions and saveOptions use for the XML keys.
      generateSampleCheckBox.setSelected(options.isRequired());
      outputPathField.setText(options.getOutputDirectory());
      promptOverwriteCheckBox.setSelected(options.isHidden());

      ModelElement2[] elements;
      // Without a diagram, every RestResource in the model is preselected. With a diagram, only
      // the model elements behind its RestResource components are preselected; other element types
      // are skipped, and a null component array counts as none.
      if (diagram == null) {
         elements = project.getModel().findElementsByType("RestResource");
      } else {
         ComponentState[] components = diagram.getComponentsOfType("RestResource");
         List list = new ArrayList();
         if (components != null) {
            for (ComponentState component : components) {
               ModelElement2 modelElement = component.getModelElement();
               if (modelElement instanceof RestResource) {
                  list.add(modelElement);
               }
            }
         }
         elements = (ModelElement2[]) list.toArray(new ModelElement2[list.size()]);
      }
      resourceTree.setSelectedNodes(elements);
   }

   /**
    * Sets the arguments for this instance.
    *
    * @param args The arguments.
    */
   @Override
   protected void setArguments(Object[] args) {
      super.setArguments(args);

      // The project is the first argument given to the base constructor and must be set before
      // createResourceTree runs.
      project = (Project) args[0];
   }

   @Override
   public Component getHelpComponent() {
      return null;
   }

   /**
    * Creates the component which will be used as the options panel.
    *
    * @return The component.
    */
   @Override
   public Component createOptionsPanel() {
      // Lays out the rows in order: API type, then a label and the resource tree spanning both
      // columns and taking spare space, then the documentation checkbox, company, base URL, sample
      // checkbox, output path with browse button, and the overwrite checkbox.
      JPanel panel = new JPanel(new GridBagLayout());
      GridBagBuilder builder = GridBagBuilder.create();

      builder.setInsets(2, 2, 2, 2);
      apiTypeCombo = new JComboBox();
      apiTypeCombo.setRenderer(new ItemRenderer2());
      apiTypeCombo.addItem("Provider");
      apiTypeCombo.addItem("Consumer");
      // Added after both items, because adding the first item to an empty combo selects it and
      // fires an item event while resourceTree is still null.
      apiTypeCombo.addItemListener(new ApiTypeItemListener(this));
      panel.add(new JLabel(Messages.getInstance().get("API Type:")), builder);
      panel.add(apiTypeCombo, builder.nextColumn());

      panel.add(new JLabel(Messages.getInstance().get("Select elements for generating API:")), builder.nextRow().fill().span(2));
      // createResourceTree reads apiTypeCombo, so the combo must already exist; at this point it
      // is on Provider.
      panel.add(new JScrollPane(createResourceTree()),
                builder.nextRow().fill().span(2).weightX(1.0).weightY(1.0).toConstraints());

      generateDocCheckBox = new JCheckBox(Messages.getInstance().get("Generate API Documentation"));
      panel.add(generateDocCheckBox, builder.nextRow().fill().span(2));
      companyLabel = new JLabel(Messages.getInstance().get("Company:"));
      panel.add(companyLabel, builder.nextRow());
      companyField = new JTextField();
      panel.add(companyField, builder.nextColumn().fill().weightX(1.0).expandRemaining());

      panel.add(new JLabel(Messages.getInstance().get("REST base URL:")), builder.nextRow());
      baseUrlField = new JTextField();
      panel.add(baseUrlField, builder.nextColumn().fill().weightX(1.0).expandRemaining());

      generateSampleCheckBox = new JCheckBox(Messages.getInstance().get("Generate Sample"));
      panel.add(generateSampleCheckBox, builder.nextRow().fill().span(2));

      panel.add(new JLabel(Messages.getInstance().get("Output Path:")), builder.nextRow());
      JPanel outputPathPanel = new JPanel(new BorderLayout());
      outputPathField = new PathField();
      browseButton = new JButton("...");
      browseButton.addActionListener(new BrowseActionListener(this));
      outputPathPanel.add(outputPathField, BorderLayout.CENTER);
      outputPathPanel.add(browseButton, BorderLayout.EAST);
      panel.add(outputPathPanel, builder.nextColumn().fill().weightX(1.0).expandRemaining());

      promptOverwriteCheckBox = new JCheckBox(Messages.getInstance().get("Prompt to confirm overwriting file"));
      panel.add(promptOverwriteCheckBox, builder.nextRow().fill().span(2));

      return panel;
   }

   final boolean isProviderSelected() {
      // Index 0 is Provider, the first item added in createOptionsPanel.
      return apiTypeCombo.getSelectedIndex() == 0;
   }


   /**
    * Also assigns the resourceTree field used later by the constructor and the listeners. The tree
    * starts filtered for the current API type, with its root expanded and setExpandable(false).
    */
   private ObjectTreePanel createResourceTree() {
      ModelTypeFilter filter = createResourceFilter(isProviderSelected());

      resourceTree = new ObjectTreePanel(project, filter);
      resourceTree.setFilterEnabled(true);
      resourceTree.expandRoot();
      resourceTree.setExpandable(false);
      return resourceTree;
   }

   ModelTypeFilter createResourceFilter(boolean isProviderSelected) {
      // A new filter is built each time, so switching the API type replaces the tree model instead
      // of changing a shared filter.
      return new RestResourceFilter(this, isProviderSelected);
   }

   private DefaultMutableTreeNode createTreeNode(ModelElement2 element) {
      return new DefaultMutableTreeNode(element);
   }

   @Override
   protected void onRefresh() {
      // Refreshing closes the dialog.
      close();
   }

   @Override
   protected void onGenerate() {
      // The base URL is required only when documentation or sample generation is selected. Because
      // && binds tighter than ||, this reads (neither selected) or (URL not blank); otherwise the
      // else branch asks for the URL.
      if (!generateDocCheckBox.isSelected() && !generateSampleCheckBox.isSelected() || (baseUrlField.getText().trim().length() != 0)) {
         String outputPath = outputPathField.getText();
         if (outputPath.trim().length() == 0) {
            Dialogs.showMessage(this, Messages.getInstance().get("Please specify output path."),
                                Messages.getInstance().get("REST API"), JOptionPane.WARNING_MESSAGE);
            outputPathField.requestFocusInWindow();
            return;
         }
         File file = new File(outputPath);
         // Fails when the path names an existing file, or when it does not exist and mkdirs cannot
         // create it; an existing directory passes.
         if (file.isFile() || (!file.exists() && !file.mkdirs())) {
            Dialogs.showMessage(this, Messages.getInstance().get("Failed to create output folder."),
                                Messages.getInstance().get("REST API"), JOptionPane.WARNING_MESSAGE);
            outputPathField.requestFocusInWindow();
            return;
         }

         List list = new ArrayList();
         // Nodes that are not RestResource are dropped, and an empty result stops with a warning
         // while keeping the dialog open.
         ModelElement2[] elements = resourceTree.getSelectedNodes();
         for (ModelElement2 element : elements) {
            if (element instanceof RestResource) {
               list.add((RestResource) element);
            }
         }

         if (list.isEmpty()) {
            Dialogs.showMessage(this, Messages.getInstance().get("Please select REST Resource(s)"),
                                Messages.getInstance().get("REST API"), JOptionPane.WARNING_MESSAGE);
            return;
         }
         RestResource[] resources = (RestResource[]) list.toArray(new RestResource[list.size()]);

         // Validate elements.
         RestApiValidator validator = new RestApiValidator();
         // A failed validation closes the dialog without saving options or generating.
         if (!validator.validate(this, resources)) {
            close();
            return;
         }

         // Options are rebuilt from the controls, so this.options stays the loaded copy for the
         // comparison in saveOptions; kind is always set to 1 here.
         RestOptions options = new RestOptions();
         options.setKind(1);
         options.setOutputDirectory(outputPath);
         switch (apiTypeCombo.getSelectedIndex()) {
            case 0:
               options.setIndex(1);
               break;
            case 1:
               options.setIndex(2);
               break;
            default:
               break;
         }
         options.setEnabled(generateDocCheckBox.isSelected());
         options.setCompanyName(companyField.getText());
         String baseUrl = baseUrlField.getText();
         // Only one trailing slash is removed: "/api//" becomes "/api/".
         if (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
         }
         options.setBaseUrl(baseUrl);
         options.setRequired(generateSampleCheckBox.isSelected());
         options.setHidden(promptOverwriteCheckBox.isSelected());

         // Options are saved before generating, so the choices persist even when generation fails.
         saveOptions(options, resources);

         try {
            RestApiGenerator generator = new RestApiGenerator();
            generator.generate(resources, options, getParent());
         } catch (RestGenerationException e) {
            ErrorLogger.logException(e);
            String message;
            // The message shown is the cause's toString when there is a cause, and otherwise the
            // exception's own message.
            if (e.getCause() == null) {
               message = e.getMessage();
            } else {
               message = e.getCause().toString();
            }
            Dialogs.showMessage(this, message, Messages.getInstance().get("REST API"), JOptionPane.ERROR_MESSAGE);
         }

         // Closes after generation whether it succeeded or failed.
         close();
      } else {
         Dialogs.showMessage(this, Messages.getInstance().get("Please specify REST base URL."),
                             Messages.getInstance().get("REST API"), JOptionPane.WARNING_MESSAGE);
         baseUrlField.requestFocusInWindow();
      }
   }

   public static void showDialog(Component parent, Project project, DiagramElement3 diagram) {
      // The result of showModal is not used; generation happens inside onGenerate.
      ModalDialog dlg = ModalDialog.create(parent, true, 4);
      dlg.setTitle(Messages.getInstance().get("REST API"));
      DialogContent content = new RestApiPanel(project, diagram);
      dlg.setContent(content);
      dlg.adjustSize();
      dlg.showModal();
   }

   /**
    * Returns defaults when the entry is missing. On any read or parse error, the error is logged
    * and the options keep whatever fields were set before the failure.
    */
   private RestOptions loadOptions() {
      RestOptions options = new RestOptions();

      FileStore fileStore = project.getFileStore();
      FileEntry fileEntry = fileStore.find(REST_OPTION_FILE_NAME);
      if (fileEntry != null) {
         XmlDocument document = new XmlDocument();
         InputStream inputStream = null;
         try {
            inputStream = fileEntry.openInputStream();
            document.parse(inputStream);
            XmlElement rootElement = document.getRootElement();
            XmlElement optionElement = rootElement.getChild("RestOption", 0);
            options.setIndex(optionElement.getInt("apiType"));
            // A missing company attribute falls back to the project's default company, the value
            // that saveOptions leaves out.
            options.setCompanyName(optionElement.getString("company", project.getSettings().getDefaultCompany()));
            options.setBaseUrl(optionElement.getString("baseUrl"));
            options.setKind(optionElement.getInt("language"));
            options.setOutputDirectory(optionElement.getString("outputPath"));
            options.setEnabled(optionElement.getBoolean("generateDoc"));
            options.setRequired(optionElement.getBoolean("generateSample"));
            options.setHidden(optionElement.getBoolean("promptOverwrite"));
         } catch (Exception e) {
            ErrorLogger.logError(e);
         } finally {
            if (inputStream != null) {
               try {
                  inputStream.close();
               } catch (IOException e) {
                  ErrorLogger.logError(e);
               }
            }
            // The document is released in every case, after the stream is closed.
            document.release();
         }
      }
      return options;
   }

   private void saveOptions(RestOptions options, RestResource[] resources) {
      // Nothing is written when the new options equal the ones loaded when the dialog opened.
      if (this.options.equals(options)) {
         return;
      }

      FileStore fileStore = project.getFileStore();
      FileEntry fileEntry = fileStore.find(REST_OPTION_FILE_NAME);
      // Creates the entry on the first save.
      if (fileEntry == null) {
         fileEntry = fileStore.create(REST_OPTION_FILE_NAME);
      }
      XmlDocument document = new XmlDocument();
      XmlElement rootElement = document.createRootElement();
      XmlElement optionElement = rootElement.createChild("RestOption");
      optionElement.setInt("apiType", options.getIndex());

      // The company is stored only when it differs from the project default, so on the next load a
      // missing attribute means the default.
      if (!options.getCompanyName().equals(project.getSettings().getDefaultCompany())) {
         optionElement.setString("company", options.getCompanyName());
      }

      optionElement.setString("baseUrl", options.getBaseUrl());
      optionElement.setInt("language", options.getKind());
      optionElement.setString("outputPath", options.getOutputDirectory());
      optionElement.setBoolean("generateDoc", options.isEnabled());
      optionElement.setBoolean("generateSample", options.isRequired());
      optionElement.setBoolean("promptOverwrite", options.isHidden());

      OutputStream outputStream = null;
      try {
         outputStream = fileEntry.openOutputStream();
         document.write(outputStream, true);
         // After the XML is written, the whole project is saved. Any failure is only logged, and
         // the stream is flushed and closed in the finally block.
         project.saveProject();
      } catch (Exception e) {
         ErrorLogger.logError(e);
      } finally {
         if (outputStream != null) {
            try {
               outputStream.flush();
               outputStream.close();
            } catch (IOException e) {
            }
         }
      }

      document.release();
   }
}
