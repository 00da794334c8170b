/*
 * Toolbar panel that holds one voice menu button, followed by one tool button for each
 * VoiceButtonSpec that VoiceActions returns for the owning element. The voice button shows the
 * current source item, which is either the record or the manage menu item, and replays it when
 * clicked. Both items are created lazily and share one popup that is built once. onRecord and
 * onManage rebuild the tool buttons after a successful dialog and then make their own item the
 * source. The listener and helper classes call back into onRecord, onManage, clickSourceItem and
 * buildPopupMenu.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public class VoiceToolbar extends ToolPanel implements ToolHandler {

   private MenuButton voiceButton;
   private JPopupMenu popupMenu;
   private JMenuItem sourceItem;
   JMenuItem recordItem;
   JMenuItem manageItem;

   public VoiceToolbar(ViewContext context, ModelRepository repository, ModelElement2 owner) {
      super(context, repository, owner);
      initToolbar();
   }

   @Override
   public void reset() {
      // manage becomes the source item, record is hidden
      setSourceItem(getManageItem());
      // The record item is hidden rather than removed, so it stays in the popup and can be shown
      // again.
      getRecordItem().setVisible(false);
      super.reset();
   }

   /**
    * The items must exist before setSourceItem copies their text and icon to the button. The voice
    * button is added before rebuildButtons runs, because rebuildButtons keeps only that child and
    * appends after it, which leaves the voice button first.
    */
   protected void initToolbar() {
      MenuButton button = getVoiceButton();
      JMenuItem record = getRecordItem();
      JMenuItem manage = getManageItem();

      if (Preferences.voiceEnabled) {
         setSourceItem(record);
      } else {
         setSourceItem(manage);
      }

      // The button is enabled only when VoiceActions reports voice support. Its clicks go to
      // SourceListener, which replays the source item.
      button.setEnabled(VoiceActions.isAvailable());
      button.setClickListener(new SourceListener(this));
      record.setVisible(Preferences.voiceEnabled);
      record.addActionListener(new RecordListener(this));
      manage.addActionListener(new ManageListener(this));


      setLayout(new FlowLayout(FlowLayout.LEFT, 4, 4));
      add(button);
      rebuildButtons();
   }

   protected void setVoiceButton(MenuButton button) {
      this.voiceButton = button;
   }

   /**
    * Created lazily so that any getter or setSourceItem works before initToolbar has run. The
    * button's menu comes from buildPopupMenu through PopupProvider.
    */
   protected MenuButton getVoiceButton() {
      if (voiceButton == null) {
         setVoiceButton(new MenuButton(new PopupProvider(this)));
      }
      return voiceButton;
   }

   protected void setPopupMenu(JPopupMenu menu) {
      this.popupMenu = menu;
   }

   /**
    * With ifNull false this only reports whether a menu exists. buildPopupMenu relies on that to
    * fill a new menu just once.
    */
   protected JPopupMenu getPopupMenu(boolean ifNull) {
      if (popupMenu == null && ifNull) {
         setPopupMenu(new JPopupMenu());
      }
      return popupMenu;
   }

   /**
    * The label and icon come from the item at the time of the call. A null item falls back to the
    * translated "Voice" label and the default voice icon.
    */
   protected void setSourceItem(JMenuItem item) {
      this.sourceItem = item;
      MenuButton button = getVoiceButton();
      if (item != null) {
         button.setLabel(item.getText());
         button.setIconImage(item.getIcon());
      } else {
         button.setLabel(Messages.getInstance().translate("Voice"));
         button.setIconImage(IconLoader.load("icons/VPUML/toolbar/voice/Voice.png"));
      }
      // After the label and icon change, the maximum size is pinned to the current preferred size
      // and the button is made non-focusable.
      button.setToolTipText(button.getTooltipText());
      button.setMaximumSize(button.getPreferredSize());
      button.setFocusable(false);
   }

   protected JMenuItem getSourceItem() {
      return sourceItem;
   }

   protected void setRecordItem(JMenuItem item) {
      recordItem = item;
   }

   protected JMenuItem getRecordItem() {

      // Created once with a translated label and icon. setRecordItem can replace it, and
      // ContextMenuHelper reads the field directly.
      if (recordItem == null) {
         JMenuItem item = new JMenuItem(Messages.getInstance().translate("Record..."));
         item.setIcon(IconLoader.load("icons/VPUML/toolbar/voice/RecordVoice.png"));
         setRecordItem(item);
      }
      return recordItem;
   }

   protected void setManageItem(JMenuItem item) {
      manageItem = item;
   }

   protected JMenuItem getManageItem() {

      if (manageItem == null) {
         JMenuItem item = new JMenuItem(Messages.getInstance().translate("Manage..."));
         item.setIcon(IconLoader.load("icons/VPUML/toolbar/voice/ManageVoice.png"));
         setManageItem(item);
      }
      return manageItem;
   }

   protected Project getModel() {
      return getContext().getModel();
   }

   protected ModelRepository getContext() {
      return repository;
   }

   @Override
   public boolean canClose(ValidationReport report) {
      return true;
   }

   @Override
   public void handleEvent(ToolEvent event) {    
   }

   @Override
   public boolean allowsDrop() {
      return false;
   }

   @Override
   public void addNotify() {
      super.addNotify();
      // Each time the toolbar is attached, its visibility follows Preferences.voiceVisible until
      // the context menu has dismissed it. After that it stays hidden.
      if (!dismissed) {
         setVisible(Preferences.voiceVisible);
      }
   }

   /**
    * Both items are added only when the menu is first created. Later calls return the same menu,
    * so changes to item visibility show up there.
    */
   protected JPopupMenu buildPopupMenu() {
      JPopupMenu menu = getPopupMenu(false);
      if (menu == null) {
         menu = getPopupMenu(true);

         JMenuItem item;
         item = getRecordItem();
         menu.add(item);
         item = getManageItem();
         menu.add(item);

      }
      return menu;
   }

   /**
    * doClick fires the item's action listeners, so a button click runs onRecord or onManage. With
    * no source item it does nothing.
    */
   protected void clickSourceItem() {
      JMenuItem item = getSourceItem();
      if (item != null) {
         item.doClick();
      }
   }

   protected void onManage() {
      ModelElement2 owner = getElement();
      Project model = getModel();
      JMenuItem record = getRecordItem();
      // The dialog offers recording only when voice is enabled and the record item is visible. For
      // example, after reset has hidden the record item, recording is not offered.
      boolean allowRecord = Preferences.voiceEnabled && record.isVisible();
         
      Component container = SwingUtilities.getRoot(this);

      if (VoiceManagerDialog.show(container, owner, model, allowRecord)) {
         rebuildButtons();
      }
      // This runs whether or not the dialog reported changes, so the next button click repeats
      // manage.
      setSourceItem(getManageItem());
   }

   protected void onRecord() {
      ModelElement2 owner = getElement();
      // The batch brackets the whole record action. It begins before the dialog and ends after it,
      // whatever the result code.
      ChangeBatch batch = new ChangeBatch();
      ChangeLabel label = new ChangeLabel(owner, "Record Voice", 0);
      batch.begin(label);
      batch.setMode(0);

      Project model = getModel();

      ModelRepository repo = model.getRepository();

      int ActionDialogType = VoiceActions.kindOf(owner);
         
      ActionResult result = ActionDialogs.show( this, ActionDialogType);

         
      if (0 == result.getCode()) {
         VoiceActions va = new VoiceActions(result, model);
         UndoManager undo = UndoManager.getCurrent();
         // Undo is offered only when a current UndoManager exists, is enabled and is not busy.
         boolean allowUndo = undo != null && undo.isEnabled() && !undo.isBusy();
         va.record(owner, repo, undo, allowUndo);
         va.record(owner,       undo, allowUndo);
         rebuildButtons();
      }

      batch.end();
      // record becomes the source item
      setSourceItem(getRecordItem());
   }

   @Override
   public void focusVoiceButton() {
      getVoiceButton().requestFocus();
   }
   
   /**
    * Removes every child except the voice button, then appends one ToolButton per spec for the
    * owner, so the voice button stays first.
    */
   @Override
   public void rebuildButtons() {
      ModelElement2 owner = getElement();
      Project model = getModel();
      MenuButton voice = getVoiceButton();
      Component[] components = getComponents();
      for (int i = 0; i < components.length; i++) {
         if (components[i] != voice) {
            remove(components[i]);
         }
      }
      VoiceActions va = new VoiceActions(owner, model);
      VoiceButtonSpec[] buttons = va.buttonsFor(owner);
      for (int i = 0; i < buttons.length; i++) {
         VoiceButtonSpec buttonSpec = buttons[i];
         ToolButton button = new ToolButton(buttonSpec, owner, model);
         add(button);
      }

      // Lays out and repaints this panel and each ancestor up to the root, so enclosing containers
      // lay out again after the button count changes.
      Component c = this;
      while (c != null) {
         c.doLayout();
         c.repaint();
         c = c.getParent();
      }
   }

   /**
    * Set by ContextMenuHelper.onHide. Once true, addNotify no longer restores visibility from
    * preferences.
    */
   boolean dismissed = false; 
   public void hideRecordItem() {
      getRecordItem().setVisible(false);
   }
   
   public void showContextMenu(TextToolBar toolBar) {
      // A new helper is built for each call, and it reads the record and manage fields directly.
      ContextMenuHelper  handler = new ContextMenuHelper(this);
      handler.show(toolBar);
   }
   
   /**
    * Wraps each ToolButton child in a ButtonMenuItem and skips every other component. Returns null
    * rather than an empty array when the container has no children or no ToolButton; for example,
    * an empty container gives null.
    */
   public static JMenuItem[] collectButtonItems(Container toolBar) {
      JMenuItem[] items = null;
      int N = toolBar.getComponentCount();
      if (N > 0) {
         List<JMenuItem> buttons = null;
         for (int i = 0; i < N; i++) {
            Component button = toolBar.getComponent(i);
            if (button instanceof ToolButton) {
               if (buttons == null) {
                  buttons = new ArrayList<JMenuItem>(10); 
               }
               buttons.add(new ButtonMenuItem((ToolButton) button));
            }
         }
         if (buttons != null) {
            items = buttons.toArray(new JMenuItem[buttons.size()]);
         }
      }
            
      return items;
   }
   
}
