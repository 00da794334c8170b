/*
 * Dialog content that collects instant-reverse diagram options in an embedded panel and reports OK
 * or Cancel as a result code. The two static openers run only when instant reverse is enabled.
 * Each wraps a new instance in a modal dialog and, on result 0, reads the choices back through the
 * getters that delegate to the panel, then hands them to the DiagramCreator. onConfirm also stores
 * the show-again checkbox as an application option.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;

public class InstantReverseDialog extends DialogContent {
   private InstantReversePanel diagramPanel = new InstantReversePanel();
   /**
    * Package-visible so InstantReverseHintListener can read it; starts selected.
    */
   JCheckBox showDialogCheckBox = new JCheckBox();
   private DialogButtons formOptions = new DialogButtons();

   /**
    * Used by openInstantReverse; builds the panel from the selection and the workspace's
    * ClassDiagram type.
    */
   private InstantReverseDialog(ElementSelection elementSelection, Workspace workspace,
                                                                   ModelLock modelLock,
                                                                   DiagramCreator diagramCreator) {
      diagramPanel.initialize(elementSelection, workspace.getDiagramTypes().find(
         "ClassDiagram"));

      initLayout();
   }

   /**
    * Used by openInstantReverseForResources; builds the panel from an element array and the
    * multiple flag.
    */
   private InstantReverseDialog(ModelElement2[] selectedElements,
                                                            boolean multiple, Workspace workspace, DiagramCreator diagramCreator) {
      diagramPanel.initialize(selectedElements, multiple,
         workspace.getDiagramTypes().find("ClassDiagram"));

      initLayout();
   }

   /**
    * Lays out one column of three rows: the options panel takes all spare space, the show-again
    * checkbox sits at the west, and the button bar stretches across.
    */
   private void initLayout() {
      formOptions.setOkListener(new ConfirmActionListener(this));
      formOptions.setCancelListener(new CancelActionListener2(this));
      formOptions.build();

      showDialogCheckBox.setText(Messages.getInstance().get("Show this dialog after instant reverse"));
      showDialogCheckBox.setSelected(true);
      showDialogCheckBox.addActionListener(new InstantReverseHintListener(this));
      // The OK and Cancel buttons built by formOptions also become the dialog's left and right
      // buttons.
      setLeftButton(formOptions.getOkButton());
      setRightButton(formOptions.getCancelButton());

      setLayout(new GridBagLayout());
      add(diagramPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                                               GridBagConstraints.BOTH, new Insets(1, 1, 1, 1), 0,
                                               0));
      add(showDialogCheckBox, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                     GridBagConstraints.NONE,
                                                     new Insets(1, 1, 1, 1), 0, 0));
      add(formOptions, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                              GridBagConstraints.HORIZONTAL,
                                              new Insets(1, 1, 1, 1), 0, 0));

      setTitle(Messages.getInstance().get("Instant Reverse Form Diagram"));
   }

   @Override
   public void sizeDialog() {
      // Drops the cached size so the preferred size is recomputed, then adds 20 pixels to its
      // width and keeps its height.
      invalidateSize();
      Dimension preferredSize = computePreferredSize();
      setDialogSize(new Dimension(preferredSize.width + 20, preferredSize.height));
   }

   /**
    * Result 0 is the value the openers test for before going on; the panel's options and the
    * show-again choice are applied before the dialog closes.
    */
   final void onConfirm() {
      setResult(0);
      diagramPanel.applyOptions();
      AppContext2.getInstance().getOptions().setShowDialogAfterReverse(
         showDialogCheckBox.isSelected());
      close();
   }

   final void onCancel() {
      // Any result other than 0 makes the openers return without reversing or drawing.
      setResult(2);
      close();
   }

   private ReverseItem[] getDiagramElements() {
      return diagramPanel.getDiagramElements();
   }

   private ModelElement2[] getResources() {
      return diagramPanel.getResources();
   }

   private LayoutOptions getLayoutOptions() {
      return diagramPanel.getLayoutOptions();
   }

   private String getDiagramName() {
      return diagramPanel.getDiagramName();
   }

   public PropertyOption[] getPropertyOptions() {
      return diagramPanel.getPropertyOptions();
   }

   // Static routines
   public static void openInstantReverse(Component parent,
                                                           ElementSelection elementSelection, Workspace workspace,
                                                           ModelLock modelLock, DiagramCreator diagramCreator) {
      // When the option is off, nothing is shown.
      if (AppContext2.getInstance().getOptions().isInstantReverseEnabled()) {
         InstantReverseDialog dialog = new InstantReverseDialog(elementSelection, workspace,
                                                                modelLock, diagramCreator);
         ModalDialog dlg = ModalDialog.create(parent, true, 4);
         dlg.setContent(dialog);
         int result = dlg.showModal();
         if (result == 0) {
            ReverseItem[] reverseItems = dialog.getDiagramElements();
            // A null element list ends the call without creating a diagram.
            if (reverseItems != null) {
               ReverseResult2 reverseResult;
               // The model lock covers only building and running the reverse result. The finally
               // block releases it even if either step throws, and the diagram is created after
               // unlocking.
               modelLock.lock();
               try {
                  reverseResult = new ReverseResult2(reverseItems, workspace.getModel());
                  ProgressRunner.run(parent, reverseResult);
               } finally {
                  modelLock.unlock();
               }
               // Layout, name and property options are read from the dialog after it has closed.
               diagramCreator.create(reverseResult.getElements(), parent,
                                     'c', dialog.getLayoutOptions(),
                                     dialog.getDiagramName(), dialog.getPropertyOptions());
            }
         }
      }
   }

   /**
    * Follows the same flow as openInstantReverse, but the confirmed resources go straight to the
    * DiagramCreator, with no lock and no reverse step.
    */
   public static void openInstantReverseForResources(Component parent,
                                                     ModelElement2[] selectedElements, boolean multiple,
                                                     Workspace workspace,
                                                     DiagramCreator diagramCreator) {
      if (AppContext2.getInstance().getOptions().isInstantReverseEnabled()) {
         InstantReverseDialog dialog = new InstantReverseDialog(selectedElements, multiple,
                                                                workspace, diagramCreator);
         ModalDialog dlg = ModalDialog.create(parent, true, 4);
         dlg.setContent(dialog);
         int result = dlg.showModal();
         if (result == 0) {
            ModelElement2[] ret = dialog.getResources();
            if (ret != null) {
               diagramCreator.create(ret, parent, 'c',
                                     dialog.getLayoutOptions(),
                                     dialog.getDiagramName(), dialog.getPropertyOptions());
            }
         }
      }
   }
}
