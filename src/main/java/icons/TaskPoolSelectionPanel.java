/*
 * Shows a dialog content that lists the given milestone lookups by name, with one selectable at a
 * time and the currently linked pool preselected. The list is built in initialize, not in the
 * constructor. OK and Cancel come from createOkCancelButtons, whose OK check always passes, and a
 * "Create New..." button is added that sets CREATE_NEW_OPTION and closes. After the dialog closes,
 * the caller reads the result and, for OK, getSelectedMilestone.
 */
package icons;

import com.vp.task.model.TWKMilestoneLookup;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.BorderFactory;

/**
 * Lets the user pick the existing task pool (milestone) that a use case or user story is linked
 * to (see TaskPoolManager.chooseTaskPool), the pool linked now selected. OK gives the result 0,
 * "Create New" gives CREATE_NEW_OPTION, Cancel 2.
 */
public class TaskPoolSelectionPanel extends DialogContent {
   /** The result when the user asks for a new task pool instead. */
   public static final int CREATE_NEW_OPTION = 1;

   private final String elementName;
   private final String kindName;
   /**
    * A raw list whose entries must all be TWKMilestoneLookup; the cast in initialize fails
    * otherwise.
    */
   private final List milestones;
   private final int currentId;
   final TaskPoolManager manager;
   private final JList list = new JList();

   public TaskPoolSelectionPanel(String elementName, String kindName, List milestones, int currentId, TaskPoolManager manager) {
      this.elementName = elementName;
      this.kindName = kindName;
      this.milestones = milestones;
      this.currentId = currentId;
      this.manager = manager;
   }

   /** Lists the pools by name and selects the one whose id is the linked one. */
   public void initialize() {
      // Clears the panel first, so a second call rebuilds the content instead of adding a second
      // copy.
      removeAll();
      setLayout(new BorderLayout(0, 8));
      setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
      DefaultListModel model = new DefaultListModel();
      int selected = -1;
      if (milestones != null) {
         for (Object o : milestones) {
            TWKMilestoneLookup milestone = (TWKMilestoneLookup) o;
            // The index is recorded before the element is added, so it is that element's position.
            // If several lookups share currentId, the last one is selected.
            if (milestone.getId() == currentId) {
               selected = model.getSize();
            }
            model.addElement(milestone);
         }
      }
      list.setModel(model);
      list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      list.setCellRenderer(new javax.swing.DefaultListCellRenderer() {
         public java.awt.Component getListCellRendererComponent(JList l, Object value, int index, boolean isSelected, boolean focus) {
            // Passes only the name on to the default renderer, so the list shows names rather than
            // each lookup's toString.
            return super.getListCellRendererComponent(l, ((TWKMilestoneLookup) value).getName(), index, isSelected, focus);
         }
      });
      // When no lookup has currentId, or the list is empty or null, nothing is selected.
      if (selected >= 0) {
         list.setSelectedIndex(selected);
      }
      add(new JLabel(Messages.getInstance().translate("Select the task pool of the " + kindName + " " + elementName + ":")), BorderLayout.NORTH);
      add(new JScrollPane(list), BorderLayout.CENTER);
      JButton createNew = new JButton(Messages.getInstance().translate("Create New..."));
      createNew.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            setResult(CREATE_NEW_OPTION);
            close();
         }
      });
      // The OK check always passes, so OK can close with nothing selected, in which case
      // getSelectedMilestone returns null.
      JPanel buttons = createOkCancelButtons(() -> true);
      // Inserted at index 1, right after the first button the helper put in the panel.
      buttons.add(createNew, 1);
      add(buttons, BorderLayout.SOUTH);
   }

   /** The pool selected, or null for none. */
   public TWKMilestoneLookup getSelectedMilestone() {
      return (TWKMilestoneLookup) list.getSelectedValue();
   }
}
