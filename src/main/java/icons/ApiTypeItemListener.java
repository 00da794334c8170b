/*
 * Reacts to API type changes in the REST panel by giving the resource tree a filter for the new
 * type and tying the documentation checkbox to the provider choice.
 */
package icons;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ApiTypeItemListener implements ItemListener {
   final RestApiPanel dialog;

   ApiTypeItemListener(RestApiPanel dialogArg) {
      dialog = dialogArg;
   }

   public void itemStateChanged(ItemEvent e) {
      boolean isProvider = dialog.isProviderSelected();
      dialog.resourceTree.setTreeModel(dialog.createResourceFilter(isProvider));

      // for consumer, disable generate document checkBox
      dialog.generateDocCheckBox.setEnabled(isProvider);
      // Clearing the selection as well means a consumer run never carries a documentation choice
      // into onGenerate.
      if (!isProvider) {
         dialog.generateDocCheckBox.setSelected(false);
      }
   }
}
