/*
 * Fills a Flamingo ribbon with task bands and keeps keyboard shortcuts in step with the buttons
 * actually shown. populate first binds the listed shortcuts into the ribbon's focused-window input
 * and action maps and into the static keyStrokes map. It then runs the task builders in a fixed
 * order. Each builder checks feature flags and menu preferences, adds buttons through
 * RibbonBandBuilder and records their action keys with markUsed. Afterwards every bound key that
 * no builder recorded is removed from all three maps. Bindings, listeners and buttons that must be
 * released are collected in disposables, and dispose detaches them along with the teamwork
 * listener.
 */
package icons;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.Border;

import org.pushingpixels.flamingo.api.common.AbstractCommandButton;
import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.JCommandButton.CommandButtonKind;
import org.pushingpixels.flamingo.api.common.JCommandMenuButton;
import org.pushingpixels.flamingo.api.common.JCommandToggleButton;
import org.pushingpixels.flamingo.api.common.JCommandToggleMenuButton;
import org.pushingpixels.flamingo.api.common.RichTooltip;
import org.pushingpixels.flamingo.api.common.icon.ImageWrapperResizableIcon;
import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.ribbon.JRibbon;
import org.pushingpixels.flamingo.api.ribbon.JRibbonBand;
import org.pushingpixels.flamingo.api.ribbon.RibbonElementPriority;
import org.pushingpixels.flamingo.api.ribbon.resize.CoreRibbonResizePolicies.High2Low;
import org.pushingpixels.flamingo.api.ribbon.resize.CoreRibbonResizePolicies.Mid2Low;
import org.pushingpixels.flamingo.api.ribbon.resize.CoreRibbonResizePolicies.Mid2Mid;
import org.pushingpixels.flamingo.api.ribbon.resize.CoreRibbonResizePolicies.Mirror;
import org.pushingpixels.flamingo.api.ribbon.resize.IconRibbonBandResizePolicy;
import org.pushingpixels.flamingo.api.ribbon.resize.RibbonBandResizePolicy;
import org.pushingpixels.flamingo.internal.ui.ribbon.JBandControlPanel;

/**
 * One instance serves one populate and dispose cycle. usedKeys exists only while populate runs,
 * and disposables and listener collect what dispose must release later.
 */
public class RibbonMenuBuilder {
   /**
    * Shared by every instance, this maps each action key to the keystroke bound for it.
    * setRichTooltip reads it to append the shortcut to a tooltip, and populate deletes the entries
    * whose key no builder marked. A key pruned by one populate therefore loses its shortcut text
    * for buttons created afterwards in any instance, until registerShortcuts puts it back.
    */
   private static Map keyStrokes = new HashMap();
   /**
    * Non-null only from the start of the task builders until the end of populate's finally block.
    * markUsed dereferences it, so every method that marks keys must run inside populate.
    */
   private Set usedKeys;
   /**
    * The teamwork callback installed by addTeamworkTask, kept so dispose can unregister it. It
    * stays null when the Team task was not built.
    */
   private TeamworkListener listener;
   /**
    * Objects that must be detached on dispose. dispose casts each element to Detachable, so only
    * such objects may be added here.
    */
   private List disposables;
   static final int DEFAULT_GAP = 10;

   static {
      // Runs once when the class is initialized, so the medium layout manager has the platform
      // flag before any builder instance exists.
      CommandButtonLayoutManagerMedium.setMac(OsUtil.isMac());
   }

   /**
    * usedKeys and listener stay null until populate and addTeamworkTask assign them.
    */
   public RibbonMenuBuilder() {
      this.disposables = new ArrayList();
   }

   public void populate(JRibbon ribbon, ProjectContext2 projectContext, PaneCatalog paneCatalog, MainFrame mainFrame) {
      // Only a 6 pixel left inset is added. The top, bottom and right edges get none.
      ribbon.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 0));
      // This is registered globally in UIManager, so every component created after this point
      // whose UI class ID is RibbonBandUI uses BandUi, in any ribbon, not just this one.
      UIManager.put("RibbonBandUI", BandUi.class.getName());
      // Shortcuts must be registered before any builder runs, because setRichTooltip only shows a
      // keystroke that is already in keyStrokes when the button is created.
      this.registerShortcuts(ribbon, projectContext);
      // Created after registration so the builders can record their keys. 250 is only the initial
      // capacity, not a limit.
      this.usedKeys = new HashSet(250);

      try {
         // Each builder adds its task as it finishes, so this call order is also the order in
         // which the tasks are added to the ribbon.
         this.addProjectTask(ribbon, projectContext);
         this.addDiagramTask(ribbon, projectContext);
         this.addViewTask(ribbon, projectContext, paneCatalog, mainFrame);
         this.addTeamworkTask(ribbon, projectContext);
         this.addToolsTask(ribbon, projectContext);
         this.addModelingTask(ribbon, projectContext);
         this.addWindowsTask(ribbon, projectContext);
         this.addHelpTask(ribbon, projectContext);
         // No builder records e111, so it is marked here to keep its binding. This line is reached
         // only when every task above built without throwing.
         this.usedKeys.add("e111");
      } finally {
         // drop the shortcuts of actions that no ribbon element uses
         InputMap inputMap = ribbon.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
         ActionMap actionMap = ribbon.getActionMap();
         // Because this runs in a finally block, pruning also happens when a task builder throws.
         // The keys of tasks that were never built are then dropped, and the exception still
         // propagates to the caller.
         Set keyStrokeSet = keyStrokes.keySet();
         // The keys are copied into an array first because keyStrokes is modified inside the loop.
         // Removing entries while iterating the live key set would throw
         // ConcurrentModificationException.
         String[] keyStrokeKeys = (String[])keyStrokeSet.toArray(new String[keyStrokeSet.size()]);

         for(String key : keyStrokeKeys) {
            // Example: when the Print button is hidden, no builder marks b17, so its action, its
            // input map entry and its keyStrokes entry are all removed here.
            if (!this.usedKeys.contains(key)) {
               // The input map is keyed by keystroke, not by action key, so the keystroke is
               // fetched before its keyStrokes entry is deleted.
               KeyStroke keyStroke = (KeyStroke)keyStrokes.get(key);
               actionMap.remove(key);
               inputMap.remove(keyStroke);
               keyStrokes.remove(key);
            }
         }

         // Nulling the set ends the build phase. Any markUsed call after this point throws
         // NullPointerException.
         this.usedKeys = null;
      }

   }

   /**
    * Binds each shortcut in the ribbon's input map for condition WHEN_IN_FOCUSED_WINDOW, so it
    * fires while the ribbon's window has focus. populate prunes the same condition's map, and the
    * two must stay in step. The pane pairs ("e99" with 131 and the others) are repeated in
    * resolvePane and must be changed together. A key listed more than once keeps its last binding,
    * because each put replaces the previous entry.
    */
   private void registerShortcuts(JRibbon ribbon, ProjectContext2 projectContext) {
      InputMap inputMap = ribbon.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
      ActionMap actionMap = ribbon.getActionMap();
      // The registry only supplies keystrokes for the codes passed below, and it is discarded when
      // this method returns.
      ShortcutRegistry bindings = new ShortcutRegistry();
      // The first eight pairs are the pane shortcuts. addPanesButton keeps them only for panes
      // that resolvePane describes and that the menu preferences allow.
      bindShortcut(inputMap, actionMap, "e99", 131, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e100", 132, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e101", 133, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e102", 134, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e103", 139, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e104", 135, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e105", 138, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e106", 140, projectContext, bindings);
      // From here on, each key is kept only if some builder marks it. For example, a24 survives
      // only when addDiagramTask builds the New Diagram button.
      bindShortcut(inputMap, actionMap, "a24", 23, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b17", 45, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b31", 58, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b18", 46, projectContext, bindings);
      // a1 belongs to the New Project button, which addProjectTask creates only in the enterprise
      // edition, outside restricted mode and with its menu path enabled.
      bindShortcut(inputMap, actionMap, "a1", 0, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b3", 31, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b4", 32, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b57", 1104, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b19", 47, projectContext, bindings);
      // b1 is kept only when addOpenProjectButton runs outside restricted mode with the Open
      // Project menu entry enabled.
      bindShortcut(inputMap, actionMap, "b1", 30, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e92", 1337, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e93", 1340, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e59", 228, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e58", 226, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e77", 250, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e90", 1178, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e110", 816, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e109", 1352, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "h10", 1177, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "f10", 202, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "g5", 208, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "g7", 210, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "g8", 244, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b16", 44, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "g1", 204, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "g4", 207, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "a31", 238, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "a40", 848, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c36", 100, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c35", 99, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c43", 107, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e80", 811, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e5", 145, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e84", 993, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e38", 175, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e72", 246, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e47", 183, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e82", 821, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e107", 1351, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e45", 181, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e17", 156, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e33", 170, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c44", 108, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c46", 109, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "h8", 1175, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "h9", 1176, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "h10", 1177, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "h11", 1306, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "h12", 1307, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e37", 174, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e1", 141, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e2", 142, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e42", 178, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e15", 154, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e11", 150, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e49", 185, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e36", 173, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e10", 149, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e9", 148, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e12", 151, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e35", 172, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e13", 152, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e14", 153, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e70", 237, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e69", 236, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e16", 155, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e98", 1347, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "g6", 209, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e43", 179, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e44", 180, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e73", 247, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e74", 248, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e97", 147, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e41", 177, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e39", 176, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e46", 182, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e19", 158, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e48", 184, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e94", 973, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e91", 1258, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e89", 1174, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b8", 36, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b9", 37, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b56", 1103, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b10", 38, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b21", 49, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b43", 844, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b48", 852, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b46", 850, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b25", 53, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b26", 54, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b29", 56, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b30", 57, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b37", 64, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b40", 800, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b41", 808, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b42", 843, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b55", 976, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b24", 52, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b32", 59, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b35", 62, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b36", 63, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b58", 1350, projectContext, bindings);
      // c15 to c23 and c51 to c56, together with c40, are the Alignment popup keys.
      // addAlignButtons marks all of them at once whenever the Align Shapes menu is enabled.
      bindShortcut(inputMap, actionMap, "c23", 87, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c15", 79, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c16", 80, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c17", 81, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c18", 82, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c19", 83, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c20", 84, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c51", 802, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c21", 85, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c52", 803, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c53", 804, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c22", 86, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c54", 805, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c55", 806, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c40", 104, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c56", 807, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c32", 96, projectContext, bindings);
      // c24 to c32 belong to the Distribution button and are marked together by
      // addDistributeButtons.
      bindShortcut(inputMap, actionMap, "c24", 88, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c25", 89, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c26", 90, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c27", 91, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c28", 92, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c29", 93, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c30", 94, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c31", 95, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b11", 39, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b12", 40, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b22", 50, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b44", 845, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b49", 853, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b47", 851, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b13", 41, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b14", 42, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b15", 43, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b23", 51, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b33", 60, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b34", 61, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c1", 65, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c2", 66, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c57", 823, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "h7", 824, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c37", 101, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c38", 102, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c47", 110, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c11", 75, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c12", 76, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c48", 111, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c13", 77, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c8", 72, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c9", 73, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e85", 1121, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e87", 1122, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e18", 157, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e51", 187, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e52", 188, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e53", 189, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e54", 190, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e50", 186, projectContext, bindings);
      // c33 and the c keys after it up to c42 belong to the Copy button and its popup. c7, c50 and
      // c5 survive only under the platform and setting checks made in addCopyButton.
      bindShortcut(inputMap, actionMap, "c33", 97, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c4", 68, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c6", 70, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c7", 71, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c50", 113, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c59", 902, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c49", 112, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c5", 69, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c3", 67, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c39", 103, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "c42", 106, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "d20", 229, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "b38", 230, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e57", 193, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "d12", 123, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "d3", 115, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "d4", 116, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "d5", 117, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "d18", 129, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "d6", 118, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "d19", 130, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "d13", 124, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "d14", 125, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "d15", 126, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "d17", 128, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e20", 159, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e21", 160, projectContext, bindings);
      bindShortcut(inputMap, actionMap, "e83", 990, projectContext, bindings);
      // e111 is marked in populate after the task builders, not by any button, so it is kept
      // whenever every task builds.
      bindShortcut(inputMap, actionMap, "e111", 137, projectContext, bindings);
   }

   /**
    * Binds only when ShortcutRegistry gives a keystroke for the code and the project context has a
    * handler for the key. Otherwise nothing is recorded, and the matching button gets a tooltip
    * without a shortcut. The action key links the three maps: keystroke to key in the input map,
    * key to action in the action map, and key to keystroke in keyStrokes. populate needs that last
    * mapping to find the input map entry it removes.
    */
   private static void bindShortcut(InputMap inputMap, ActionMap actionMap, String actionKey, int keyCode, ProjectContext2 projectContext, ShortcutRegistry bindings) {
      KeyStroke keyStroke = bindings.getKeyStroke(keyCode);
      if (keyStroke != null) {
         ActionHandler2 handler = projectContext.getAction(actionKey);
         if (handler != null) {
            inputMap.put(keyStroke, actionKey);
            // ActionMap holds Swing Action values, so the handler is wrapped in ToggleAction
            // before it is stored under the same key the input map points to.
            actionMap.put(actionKey, new ToggleAction(handler));
            // keyStrokes is static, so this entry also decides which tooltip text later builders,
            // in any instance, show for this key.
            keyStrokes.put(actionKey, keyStroke);
         }
      }

   }

   void addProjectTask(JRibbon ribbon, ProjectContext2 projectContext) {
      MenuPreferences p = MenuPreferences.getInstance();
      Messages messages = Messages.getInstance();
      // In restricted mode the New Project and Open buttons are left out entirely. Save, Print and
      // the other buttons do not check this flag.
      boolean restricted = AppContext.getInstance().isRestricted();
      RibbonBandBuilder builder = new RibbonBandBuilder(messages.translate("Project"), 'P', null);
      builder.addGroupBreak();
      // A non-null tooltip key is passed, so the tooltip shows the translated "New Project"
      // instead of the shorter button label.
      this.addCommandButton(projectContext, messages, builder, "New", "New Project", new NewProjectIcon(), "a1", RibbonElementPriority.TOP, p, !restricted && Features.enterpriseEdition, "Menu/File/New Project");
      this.addOpenProjectButton(projectContext, p, messages, restricted, builder);
      // Save depends only on the feature flag and its menu path, not on restricted mode.
      if (Features.saveProjectEnabled && p.isMenuEnabled("Menu/File/Save Project")) {
         JCommandButton save = new JCommandButton(messages.translate("Save"), new SaveAction());
         this.setRichTooltip(save, "b3", "Save Project");
         this.markUsed("b3");
         // With this kind, the main area runs the action and the arrow opens the popup that
         // SavePopupCallback fills.
         save.setCommandButtonKind(CommandButtonKind.ACTION_AND_POPUP_MAIN_ACTION);
         // Unlike addTrackedButton, this passes b4 as the binding's properties key.
         // addTrackedNamedButton still records the binding in disposables.
         ActionListener saveReg = this.addTrackedNamedButton(projectContext, "b3", "b4", save);
         save.addActionListener(saveReg);
         // b3 and b4 are both kept whenever the Save button is shown.
         this.markUsed("b3");
         this.markUsed("b4");
         save.setPopupCallback(new SavePopupCallback(this, projectContext));
         builder.addButton(save, RibbonElementPriority.TOP);
      }

      builder.addGroupBreak();
      // Print needs the print feature and an edition level above 1, and after that at least one of
      // its three menu entries.
      if (ToolFeatures.printEnabled && EditionInfo.level > 1) {
         boolean printMenu = p.isMenuEnabled("Menu/File/Print");
         boolean printActive = p.isMenuEnabled("Menu/File/Print Active Diagram");
         boolean quickPrint = p.isMenuEnabled("Menu/File/Quick Print");
         if (printMenu || printActive || quickPrint) {
            JCommandButton print = new JCommandButton(messages.translate("Print"), new PrintIcon());
            this.setTooltip(print, "b17");
            this.markUsed("b17");
            print.setCommandButtonKind(CommandButtonKind.ACTION_AND_POPUP_MAIN_ACTION);
            ActionListener cfg = this.addTrackedButton(projectContext, "b17", print);
            print.addActionListener(cfg);
            // b31 and b18 are kept whenever the Print button exists, whichever of the three flags
            // are set. The flags themselves go to PrintMenuCallback, which builds the popup.
            this.markUsed("b31");
            this.markUsed("b18");
            print.setPopupCallback(new PrintMenuCallback(this, printMenu, projectContext, printActive, quickPrint));
            builder.addButton(print, RibbonElementPriority.TOP);
         }
      }

      builder.addGroupBreak();
      // Export and Import each check their top-level menu path here. Their individual entries are
      // checked inside addExportButton and addImportButton.
      if (p.isMenuEnabled("Menu/File/Export")) {
         this.addExportButton(projectContext, messages, builder);
      }

      if (p.isMenuEnabled("Menu/File/Import")) {
         this.addImportButton(projectContext, messages, builder);
      }

      builder.addGroupBreak();
      // No tooltip key is passed, so the tooltip is the translated button label, plus the shortcut
      // when b57 is bound.
      addCommandButton(projectContext, messages, builder, "Referenced Project", (String)null, new ReferencedProjectAction(), "b57", RibbonElementPriority.TOP, p, Features.referencedProjectEnabled, "Menu/File/Manage Referenced Project");
      builder.addGroupBreak();
      // Properties is governed only by its menu path, because the enabled flag is fixed at true.
      this.addCommandButton(projectContext, messages, builder, "Properties", (String)null, new ProjectPropertiesIcon(), "b19", RibbonElementPriority.TOP, p, true, "Menu/File/Project Properties");
      builder.addToRibbon(ribbon, messages.translate("Project"));
   }

   /**
    * Records that a ribbon element uses this key, so populate keeps its shortcut. Marking a key
    * that was never bound changes nothing in pruning. Marking the same key twice has the same
    * effect as marking it once.
    */
   private void markUsed(String key) {
      this.usedKeys.add(key);
   }

   /**
    * The main area runs the tracked b1 action, and the popup part shows RecentProjectsPopup. The
    * button is omitted in restricted mode or when its menu entry is off.
    */
   private void addOpenProjectButton(ProjectContext2 projectContext, MenuPreferences p, Messages messages, boolean restricted, RibbonBandBuilder builder) {
      if (!restricted && p.isMenuEnabled("Menu/File/Open Project")) {
         JCommandButton openProject = new JCommandButton(messages.translate("Open"), new OpenProjectIcon());
         this.setRichTooltip(openProject, "b1", "Open Project");
         this.markUsed("b1");
         openProject.setCommandButtonKind(CommandButtonKind.ACTION_AND_POPUP_MAIN_ACTION);
         ActionListener action = this.addTrackedButton(projectContext, "b1", openProject);
         openProject.addActionListener(action);
         openProject.setPopupCallback(new RecentProjectsPopup(this));
         builder.addButton(openProject, RibbonElementPriority.TOP);
      }
   }

   void addModelingTask(JRibbon ribbon, ProjectContext2 projectContext) {
      MenuPreferences p = MenuPreferences.getInstance();
      // When the Modeling menu root is disabled the whole task is skipped, so none of its keys are
      // marked and populate prunes all of their shortcuts.
      if (p.isMenuEnabled("Menu/Modeling")) {
         Messages messages = Messages.getInstance();
         RibbonBandBuilder builder = new RibbonBandBuilder(messages.translate("Modeling"), 'M', null);
         this.addModelListButton(projectContext, messages, builder);
         addCommandButton(projectContext, messages, builder, "Storyboard", (String)null, new StoryboardIcon(), "e93", RibbonElementPriority.TOP, p, true, "Menu/Modeling/Storyboard");
         builder.addGroupBreak();
         addCommandButton(projectContext, messages, builder, "Visual Diff", (String)null, new VisualDiffIcon(), "e59", RibbonElementPriority.TOP, p, Features.visualDiffEnabled, "Menu/Modeling/Visual Diff");
         builder.addGroupBreak();
         JCommandButton animation = this.addCommandButton(projectContext, messages, builder, "Animation", (String)null, new AnimationIcon(), "e58", RibbonElementPriority.MEDIUM, p, ToolFeatures.animationSupported, "Menu/Modeling/Animation");
         // The faded disabled icon is built from the icon present now. setDisabledIconFromIcon
         // does nothing for the null returned when the button was not built.
         setDisabledIconFromIcon(animation);
         JCommandButton simulation = this.addCommandButton(projectContext, messages, builder, "Simulation", (String)null, new SimulationIcon(), "e77", RibbonElementPriority.MEDIUM, p, ToolFeatures.simulationSupported, "Menu/Modeling/Simulation");
         setDisabledIconFromIcon(simulation);
         builder.addGroupBreak();
         this.addNicknameButton(projectContext, p, messages, builder);
         builder.addGroupBreak();
         this.addImpactAnalysisButton(projectContext, messages, builder);
         builder.addGroupBreak();
         addCommandButton(projectContext, messages, builder, "Manage Viewpoints", (String)null, new ViewpointsIcon(), "e90", RibbonElementPriority.MEDIUM, p, ToolFeatures.viewpointsSupported, "Menu/Modeling/Manage Viewpoints");
         if (Features.glossaryEnabled) {
            // GlossaryButton goes into disposables so that dispose detaches it. e110 is marked by
            // hand because this button is built directly, not through addCommandButton.
            GlossaryButton referenced = new GlossaryButton(projectContext);
            this.disposables.add(referenced);
            builder.addButton(referenced, RibbonElementPriority.MEDIUM);
            this.markUsed("e110");
         }

         // The profile button is added whenever the Modeling task is built, and it is not recorded
         // in disposables, so dispose does not detach it.
         ProfileButton referenced1 = new ProfileButton(projectContext);
         builder.addButton(referenced1, RibbonElementPriority.MEDIUM);
         builder.addToRibbon(ribbon, messages.translate("Modeling"));
      }

   }

   /**
    * Returns true at the first element of the diagram info named GridDiagram that is a
    * DiagramElement4 whose diagram type DiagramFactory reports as a grid type. A missing info, a
    * null iterator or an iterator with no elements all give false.
    */
   static boolean hasGridElements(ProjectModel model) {
      boolean has = false;
      DiagramInfo gridDiagram = model.getDiagramProject().getInfo("GridDiagram");
      if (gridDiagram != null) {
         Iterator iterator = gridDiagram.elements();
         if (iterator != null && iterator.hasNext()) {
            do {
               Object element = iterator.next();
               // The instanceof test guards the cast. Elements of other types are skipped, and the
               // loop condition stops iterating once has becomes true.
               if (element instanceof DiagramElement4 && DiagramFactory.isGridType(((DiagramElement4)element).getDiagramType())) {
                  has = true;
               }
            } while(!has && iterator.hasNext());

            return has;
         } else {
            return has;
         }
      } else {
         return has;
      }
   }

   /**
    * The four helpers each decide on their own whether to add their button and its group break.
    * addToRibbon is called in every case, even when none of the four buttons qualified.
    */
   void addToolsTask(JRibbon ribbon, ProjectContext2 projectContext) {
      if (MenuPreferences.getInstance().isMenuEnabled("Menu/Tools")) {
         Messages messages = Messages.getInstance();
         RibbonBandBuilder builder = new RibbonBandBuilder(messages.translate("Tools"), 'T', null);
         this.addDocButton(projectContext, messages, builder);
         this.addDatabaseButton(projectContext, messages, builder);
         this.addHibernateButton(projectContext, messages, builder);
         this.addCodeEngineeringButton(projectContext, messages, builder);
         builder.addToRibbon(ribbon, messages.translate("Tools"));
      }

   }

   void addHelpTask(JRibbon ribbon, ProjectContext2 projectContext) {
      MenuPreferences p = MenuPreferences.getInstance();
      if (p.isMenuEnabled("Menu/Help")) {
         // Help needs both runtime help support and its menu entry.
         boolean help = HelpManager.isHelpSupported() && p.isMenuEnabled("Menu/Help/Help");
         boolean mouseGestures = p.isMenuEnabled("Menu/Help/Mouse Gestures");
         // Maintenance needs exactly one loaded model. With none or with two or more, neither the
         // button nor its g6 key survives.
         boolean maintenance = p.isMenuEnabled("Menu/Help/Maintenance") && AppContext2.getCurrent().getProject().getLoadedModelCount() == 1 && ToolFeatures.maintenanceSupported && p.isMenuEnabled("Menu/Help/Maintenance/Repair Project");
         boolean loadedModels = AppContext2.getCurrent().getProject().getLoadedModelCount() == 1 && p.isMenuEnabled("Menu/Help/Show Loaded Models");
         // Customize UI is the only entry that is not tied to a menu path. It depends on the UI
         // lock alone.
         boolean customizeUi = !AppContext.getInstance().isUiLocked();
         boolean switchWorkspace = ToolFeatures.workspaceSwitchSupported && !AppContext.getInstance().isRestricted() && p.isMenuEnabled("Menu/File/Switch Workspace");
         boolean online = p.isMenuEnabled("Menu/Help/Visual Paradigm on the Web/Online Support");
         boolean about = p.isMenuEnabled("Menu/Help/About");
         // The band is created only if at least one entry qualifies. Otherwise no Help task is
         // added at all.
         if (help || mouseGestures || maintenance || loadedModels || customizeUi || switchWorkspace || online || about) {
            Messages messages = Messages.getInstance();
            RibbonBandBuilder builder = new RibbonBandBuilder(messages.translate("Help"), 'H', null);
            builder.addGroupBreak();
            // The computed flag is passed with a null path, so isEnabled uses the flag alone,
            // because the menu paths were already checked above.
            this.addCommandButton(projectContext, messages, builder, "Help", (String)null, new HelpAction(), "f10", RibbonElementPriority.TOP, p, help, (String)null);
            if (mouseGestures) {
               builder.addGroupBreak();
               this.addCommandButton(projectContext, messages, builder, "Mouse Gestures", (String)null, new MouseGesturesIcon(), "g5", RibbonElementPriority.MEDIUM, p, mouseGestures, (String)null);
            }

            if (maintenance) {
               this.addMaintenanceButton(projectContext, messages, builder);
            }

            builder.addGroupBreak();
            // Show Loaded Models and Customize UI share one group. Each is skipped on its own when
            // its flag is false.
            this.addCommandButton(projectContext, messages, builder, "Show Loaded Models", (String)null, new ShowLoadedModelsAction(), "g7", RibbonElementPriority.MEDIUM, p, loadedModels, (String)null);
            this.addCommandButton(projectContext, messages, builder, "Customize UI", (String)null, new CustomizeUiIcon(), "g8", RibbonElementPriority.MEDIUM, p, customizeUi, (String)null);
            if (switchWorkspace) {
               builder.addGroupBreak();
               this.addCommandButton(projectContext, messages, builder, "Switch Workspace", (String)null, new SwitchWorkspaceAction(), "b16", RibbonElementPriority.TOP, p, true, (String)null);
            }

            if (online) {
               builder.addGroupBreak();
               this.addCommandButton(projectContext, messages, builder, "Online Support", (String)null, new OnlineSupportIcon(), "g1", RibbonElementPriority.TOP, p, true, (String)null);
            }

            if (about) {
               builder.addGroupBreak();
               this.addCommandButton(projectContext, messages, builder, "About", (String)null, new AboutIcon(), "g4", RibbonElementPriority.TOP, p, true, (String)null);
            }

            builder.addToRibbon(ribbon, messages.translate("Help"));
         }
      }

   }

   /**
    * The result depends only on the enterprise flag. The model argument is not read.
    */
   static boolean isStandardEdition(ProjectModel model) {
      return !Features.enterpriseEdition;
   }

   private void addImpactAnalysisButton(ProjectContext2 projectContext, Messages messages, RibbonBandBuilder builder) {
      // Impact Analysis is shown only in the enterprise edition, with its menu enabled and at
      // least one of the matrix or chart entries enabled. a31 and a40 are kept only for the entry
      // that is enabled.
      if (Features.enterpriseEdition) {
         MenuPreferences p = MenuPreferences.getInstance();
         if (p.isMenuEnabled("Menu/File/New Diagram/Impact Analysis")) {
            boolean matrix = Features.matrixDiagramEnabled && p.isMenuEnabled("Menu/File/New Diagram/Impact Analysis/Matrix Diagram");
            boolean chart = Features.chartDiagramEnabled && p.isMenuEnabled("Menu/File/New Diagram/Impact Analysis/Chart Diagram");
            if (matrix || chart) {
               JCommandButton impactAnalysis = new JCommandButton(messages.translate("Impact Analysis"), new ImpactAnalysisAction());
               // A POPUP_ONLY button opens its popup on any click, so no action binding is
               // attached and no main key is marked.
               impactAnalysis.setCommandButtonKind(CommandButtonKind.POPUP_ONLY);
               if (matrix) {
                  this.markUsed("a31");
               }

               if (chart) {
                  this.markUsed("a40");
               }

               impactAnalysis.setPopupCallback(new DiagramTypePopup(this, projectContext, matrix, chart));
               builder.addButton(impactAnalysis, RibbonElementPriority.TOP);
            }
         }
      }

   }

   private void addJumpButton(ProjectContext2 projectContext, Messages messages, RibbonBandBuilder builder) {
      MenuPreferences p = MenuPreferences.getInstance();
      if (p.isMenuEnabled("Menu/Edit/Jump")) {
         boolean active = p.isMenuEnabled("Menu/Edit/Jump/Jump to Element in Active Diagram");
         boolean element = p.isMenuEnabled("Menu/Edit/Jump/Jump to Element");
         boolean diagram = p.isMenuEnabled("Menu/Edit/Jump/Jump to Diagram");
         // Any one of the three entries is enough to show Jump. c36 is kept whenever the button
         // exists, while c35 and c43 are kept only for their own entries.
         if (active || element || diagram) {
            JCommandButton jump = new JCommandButton(messages.translate("Jump"), new JumpIcon());
            this.setTooltip(jump, "c36");
            this.markUsed("c36");
            jump.setCommandButtonKind(CommandButtonKind.ACTION_AND_POPUP_MAIN_ACTION);
            ActionListener reg = this.addTrackedButton(projectContext, "c36", jump);
            jump.addActionListener(reg);
            if (active) {
               this.markUsed("c35");
            }

            if (diagram) {
               this.markUsed("c43");
            }

            jump.setPopupCallback(new NavigateToPopup(this, projectContext, active, element, diagram));
            builder.addButton(jump, RibbonElementPriority.TOP);
         }
      }

   }

   private void addConfigurationButton(ProjectContext2 projectContext, Messages messages, RibbonBandBuilder builder) {
      MenuPreferences p = MenuPreferences.getInstance();
      boolean password = Features.enterpriseEdition && p.isMenuEnabled("Menu/Tools/Saved Passwords");
      boolean stereotype = ToolFeatures.stereotypesSupported && p.isMenuEnabled("Menu/Modeling/Configure Stereotypes");
      boolean defaultTagged = ToolFeatures.defaultTaggedValuesSupported && p.isMenuEnabled("Menu/Modeling/Configure Default Tagged Values");
      boolean requirement = ToolFeatures.requirementsSupported && ToolFeatures.requirementsConfigSupported && p.isMenuEnabled("Menu/Modeling/Configure Requirements");
      boolean project = ToolFeatures.projectLookupsSupported && p.isMenuEnabled("Menu/Modeling/Project Management Look-ups");
      boolean programming = ToolFeatures.programmingLanguageSupported && p.isMenuEnabled("Menu/Tools/Configure Programming Language");
      boolean businessRule = ToolFeatures.businessRulesSupported && p.isMenuEnabled("Menu/Modeling/Manage Business Rule Keywords");
      boolean userStoryTag = ToolFeatures.userStoryTagsSupported && p.isMenuEnabled("Menu/Modeling/Manage User Story Tags");
      // The group break is added only together with the button, so a band without Configuration
      // gets no empty group.
      if (password || stereotype || defaultTagged || requirement || project || programming || businessRule || userStoryTag) {
         builder.addGroupBreak();
         JCommandButton configurations = new JCommandButton(messages.translate("Configuration"), new ConfigurationAction());
         configurations.setCommandButtonKind(CommandButtonKind.POPUP_ONLY);
         if (password) {
            this.markUsed("e80");
         }

         if (stereotype) {
            this.markUsed("e5");
         }

         if (defaultTagged) {
            this.markUsed("e84");
         }

         if (requirement) {
            this.markUsed("e38");
         }

         if (project) {
            this.markUsed("e72");
         }

         if (programming) {
            this.markUsed("e47");
         }

         if (businessRule) {
            this.markUsed("e82");
         }

         // userStoryTag marks no key here. It only reaches the popup callback.
         configurations.setPopupCallback(new ConfigurationPopup(this, projectContext, password, stereotype, defaultTagged, requirement, project, programming, businessRule, userStoryTag));
         builder.addButton(configurations, RibbonElementPriority.TOP);
      }

   }

   private void addIntegrationButton(ProjectContext2 projectContext, Messages messages, RibbonBandBuilder builder) {
      MenuPreferences p = MenuPreferences.getInstance();
      boolean shapeEditor = ToolFeatures.shapeEditorSupported && p.isMenuEnabled("Menu/Tools/Shape Editor");
      // IDE integration also needs unrestricted mode, besides the feature flag and the menu path.
      boolean ide = ToolFeatures.ideIntegrationSupported && !AppContext.getInstance().isRestricted() && p.isMenuEnabled("Menu/Tools/IDE Integration");
      if (OsUtil.isWindows()) {
         ;
      }

      boolean visio = false;
      if (shapeEditor || ide || visio) {
         builder.addGroupBreak();
         JCommandButton integration = new JCommandButton(messages.translate("Integration"), new IntegrationAction());
         integration.setCommandButtonKind(CommandButtonKind.POPUP_ONLY);
         if (shapeEditor) {
            this.markUsed("e45");
         }

         if (ide) {
            this.markUsed("e17");
         }

         if (visio) {
            this.markUsed("e33");
         }

         integration.setPopupCallback(new IntegrationPopup(this, projectContext, shapeEditor, ide, visio));
         builder.addButton(integration, RibbonElementPriority.TOP);
      }

   }

   private void addBookmarkButton(ProjectContext2 projectContext, Messages messages, RibbonBandBuilder builder) {
      MenuPreferences p = MenuPreferences.getInstance();
      // The outer check needs either bookmark feature. The inner flags then split them: Add and
      // Organize need edit support, and Bookmarks needs list support.
      if ((ToolFeatures.bookmarksListSupported || ToolFeatures.bookmarkEditSupported) && p.isMenuEnabled("Menu/Edit/Bookmark")) {
         boolean addBookmark = ToolFeatures.bookmarkEditSupported && p.isMenuEnabled("Menu/Edit/Bookmark/Add Bookmark");
         boolean bookmark = ToolFeatures.bookmarksListSupported && p.isMenuEnabled("Menu/Edit/Bookmark/Bookmarks");
         boolean organize = ToolFeatures.bookmarkEditSupported && p.isMenuEnabled("Menu/Edit/Bookmark/Organize Bookmarks");
         if (addBookmark || bookmark || organize) {
            builder.addGroupBreak();
            JCommandButton bookmarks = new JCommandButton(messages.translate("Bookmarks"), new BookmarksMenuAction());
            bookmarks.setCommandButtonKind(CommandButtonKind.POPUP_ONLY);
            // Only the Add and Organize entries carry keys. The Bookmarks list entry marks none.
            if (addBookmark) {
               this.markUsed("c44");
            }

            if (organize) {
               this.markUsed("c46");
            }

            bookmarks.setPopupCallback(new BookmarksPopup(this, projectContext, addBookmark, bookmark, organize));
            builder.addButton(bookmarks, RibbonElementPriority.TOP);
         }
      }

   }

   private void addModelListButton(ProjectContext2 projectContext, Messages messages, RibbonBandBuilder builder) {
      if (Features.requirementListEnabled) {
         MenuPreferences p = MenuPreferences.getInstance();
         // The use case check applies to every list except Requirement List.
         boolean useCaseAvailable = AppContext2.getCurrent().getProject().hasUseCases();
         boolean useCase = useCaseAvailable && p.isMenuEnabled("Menu/Modeling/Use Case List");
         boolean actor = useCaseAvailable && p.isMenuEnabled("Menu/Modeling/Actor List");
         boolean requirement = p.isMenuEnabled("Menu/Modeling/Requirement List");
         boolean useCaseNote = useCaseAvailable && p.isMenuEnabled("Menu/Modeling/Use Case Note List");
         boolean scenarioList = useCaseAvailable && p.isMenuEnabled("Menu/Modeling/Scenario List");
         if (useCase || actor || requirement || useCaseNote || scenarioList) {
            builder.addGroupBreak();
            if (useCaseAvailable) {
               JCommandButton lists = new JCommandButton(messages.translate("Model List"), new UseCaseListIcon());
               lists.setCommandButtonKind(CommandButtonKind.POPUP_ONLY);
               if (useCase) {
                  this.markUsed("h8");
               }

               if (actor) {
                  this.markUsed("h9");
               }

               if (requirement) {
                  this.markUsed("h10");
               }

               if (useCaseNote) {
                  this.markUsed("h11");
               }

               if (scenarioList) {
                  this.markUsed("h12");
               }

               lists.setPopupCallback(new ListsPopup(this, projectContext, useCase, actor, requirement, useCaseNote, scenarioList));
               builder.addButton(lists, RibbonElementPriority.TOP);
            } else {
               addCommandButton(projectContext, messages, builder, "Requirement List", (String)null, new RequirementListIcon(), "h10", RibbonElementPriority.TOP, p, true, (String)null);
            }
         }
      }

   }

   private void addDocButton(ProjectContext2 projectContext, Messages messages, RibbonBandBuilder builder) {
      MenuPreferences p = MenuPreferences.getInstance();
      boolean docEnabled = Features.enterpriseEdition && Features.documentEnabled && p.isMenuEnabled("Menu/File/New Diagram/Others/Document");
      boolean docMenu = p.isMenuEnabled("Menu/Tools/Doc");
      // HTML, PDF and Word generation each need the Doc menu root as well as their own entry and
      // feature.
      boolean html = ToolFeatures.docHtmlSupported && docMenu && p.isMenuEnabled("Menu/Tools/Doc/Generate HTML Doc");
      boolean pdf = ToolFeatures.docPdfSupported && docMenu && p.isMenuEnabled("Menu/Tools/Doc/Generate PDF Doc");
      boolean word = ToolFeatures.docWordSupported && docMenu && p.isMenuEnabled("Menu/Tools/Doc/Generate Word Doc");
      // docComposerAction ignores menu preferences, so the Doc button appears whenever the doc
      // feature is on, even with the Doc menu disabled.
      boolean docComposerAction = ToolFeatures.docSupported;
      if (docEnabled || docComposerAction || html || pdf || word) {
         builder.addGroupBreak();
         JCommandButton doc = new JCommandButton(messages.translate("Doc"), new DocComposerIcon());
         doc.setCommandButtonKind(CommandButtonKind.POPUP_ONLY);
         if (docEnabled) {
            this.markUsed("a39");
         }

         if (docComposerAction) {
            this.markUsed("e37");
         }

         if (html) {
            this.markUsed("e1");
         }

         if (pdf) {
            this.markUsed("e2");
         }

         if (word) {
            this.markUsed("e42");
         }

         doc.setPopupCallback(new DocPopupCallback(this, projectContext, docEnabled, docComposerAction, html, pdf, word));
         builder.addButton(doc, RibbonElementPriority.TOP);
      }

   }

   private void addDatabaseButton(ProjectContext2 projectContext, Messages messages, RibbonBandBuilder builder) {
      MenuPreferences p = MenuPreferences.getInstance();
      if (p.isMenuEnabled("Menu/Tools/Database")) {
         boolean generate = ToolFeatures.databaseGenerateSupported && p.isMenuEnabled("Menu/Tools/Database/Generate Database");
         boolean reverse = ToolFeatures.reverseDatabaseSupported && p.isMenuEnabled("Menu/Tools/Database/Reverse Database");
         boolean reverseDdl = ToolFeatures.reverseDdlSupported && p.isMenuEnabled("Menu/Tools/Database/Reverse DDL");
         boolean reverseEof = ToolFeatures.reverseEofSupported && p.isMenuEnabled("Menu/Tools/Database/Reverse Enterprise Object Framework");
         boolean configuration = ToolFeatures.databaseConfigSupported && p.isMenuEnabled("Menu/Tools/Database/Database Configuration");
         // Each of the five flags combines a feature check with its own menu path. The button
         // appears if any flag is true, and only those flags' keys are kept.
         if (generate || reverse || reverseDdl || reverseEof || configuration) {
            builder.addGroupBreak();
            JCommandButton database = new JCommandButton(messages.translate("DB"), new DatabaseAction());
            database.setCommandButtonKind(CommandButtonKind.POPUP_ONLY);
            if (generate) {
               this.markUsed("e15");
            }

            if (reverse) {
               this.markUsed("e11");
            }

            if (reverseDdl) {
               this.markUsed("e49");
            }

            if (reverseEof) {
               this.markUsed("e36");
            }

            if (configuration) {
               this.markUsed("e10");
            }

            database.setPopupCallback(new DatabasePopupCallback(this, projectContext, generate, reverse, reverseDdl, reverseEof, configuration));
            builder.addButton(database, RibbonElementPriority.TOP);
         }
      }

   }

   private void addHibernateButton(ProjectContext2 projectContext, Messages messages, RibbonBandBuilder builder) {
      MenuPreferences p = MenuPreferences.getInstance();
      // The Hibernate menu is considered only when at least one of the three hibernate features is
      // available.
      if ((Features.hibernateAvailable || Features.hibernateReverseAvailable || Features.hibernateSyncAvailable) && p.isMenuEnabled("Menu/Tools/Hibernate")) {
         boolean wizard = ToolFeatures.hibernateWizardsSupported && p.isMenuEnabled("Menu/Tools/Hibernate/Wizards");
         boolean reverseJava = ToolFeatures.reverseJavaClassesSupported && p.isMenuEnabled("Menu/Tools/Hibernate/Reverse Java Classes");
         boolean reverseHibernate = ToolFeatures.reverseHibernateSupported && p.isMenuEnabled("Menu/Tools/Hibernate/Reverse Hibernate");
         // syncEntity and selectEntityToSync share one feature flag, as do syncClass and
         // selectClassToSync. Within each pair the two flags differ only in their menu path.
         boolean syncEntity = ToolFeatures.hibernateSyncClassSupported && p.isMenuEnabled("Menu/Tools/Hibernate/Synchronize to Class Diagram");
         boolean syncClass = ToolFeatures.hibernateSyncErdSupported && p.isMenuEnabled("Menu/Tools/Hibernate/Synchronize to Entity Relationship Diagram");
         boolean selectEntityToSync = ToolFeatures.hibernateSyncClassSupported && p.isMenuEnabled("Menu/Tools/Hibernate/Select Synchronize Entities");
         boolean selectClassToSync = ToolFeatures.hibernateSyncErdSupported && p.isMenuEnabled("Menu/Tools/Hibernate/Select Synchronize Classes");
         boolean generalCode = ToolFeatures.hibernateGenerateSupported && p.isMenuEnabled("Menu/Tools/Hibernate/Generate Code");
         if (wizard || reverseJava || reverseHibernate || syncEntity || syncClass || selectEntityToSync || selectClassToSync || generalCode) {
            builder.addGroupBreak();
            JCommandButton hibernate = new JCommandButton(messages.translate("Hibernate"), new HibernateAction());
            hibernate.setCommandButtonKind(CommandButtonKind.POPUP_ONLY);
            if (wizard) {
               this.markUsed("e9");
            }

            if (reverseJava) {
               this.markUsed("e12");
            }

            if (reverseHibernate) {
               this.markUsed("e35");
            }

            if (syncEntity) {
               this.markUsed("e13");
            }

            if (syncClass) {
               this.markUsed("e14");
            }

            if (selectEntityToSync) {
               this.markUsed("e70");
            }

            if (selectClassToSync) {
               this.markUsed("e69");
            }

            if (generalCode) {
               this.markUsed("e16");
            }

            hibernate.setPopupCallback(new ReversePopupCallback(this, projectContext, wizard, reverseJava, reverseHibernate, syncEntity, syncClass, selectEntityToSync, selectClassToSync, generalCode));
            builder.addButton(hibernate, RibbonElementPriority.TOP);
         }
      }

   }

   /**
    * Runs only after addHelpTask has checked the maintenance conditions. It performs no checks of
    * its own and marks g6 whenever it runs.
    */
   private void addMaintenanceButton(ProjectContext2 projectContext, Messages messages, RibbonBandBuilder builder) {
      JCommandButton maintenance = new JCommandButton(messages.translate("Maintenance"), new MaintenanceAction());
      maintenance.setCommandButtonKind(CommandButtonKind.POPUP_ONLY);
      this.markUsed("g6");
      maintenance.setPopupCallback(new RepairPopupCallback(this, projectContext));
      builder.addButton(maintenance, RibbonElementPriority.MEDIUM);
   }

   private void addCodeEngineeringButton(ProjectContext2 projectContext, Messages messages, RibbonBandBuilder builder) {
      MenuPreferences p = MenuPreferences.getInstance();
      if (p.isMenuEnabled("Menu/Tools/Code Engineering")) {
         // Example: in restricted mode engineeringEnabled is false, so all four Java and C++ flags
         // are false. The Code button can still appear through the instant, state machine or REST
         // entries.
         boolean engineeringEnabled = (ToolFeatures.codeGenerateSupported || ToolFeatures.codeReverseSupported) && !AppContext.getInstance().isRestricted();
         boolean javaSubmenu = engineeringEnabled && p.isMenuEnabled("Menu/Tools/Code Engineering/Java Round-trip");
         boolean javaGenerate = javaSubmenu && ToolFeatures.codeGenerateSupported && p.isMenuEnabled("Menu/Tools/Code Engineering/Java Round-trip/Generate Code");
         boolean javaReverse = javaSubmenu && ToolFeatures.codeReverseSupported && p.isMenuEnabled("Menu/Tools/Code Engineering/Java Round-trip/Reverse Code");
         boolean cppSubmenu = engineeringEnabled && p.isMenuEnabled("Menu/Tools/Code Engineering/CPP Round-trip");
         boolean cppGenerate = cppSubmenu && ToolFeatures.codeGenerateSupported && p.isMenuEnabled("Menu/Tools/Code Engineering/CPP Round-trip/Generate Code");
         boolean cppRevese = cppSubmenu && ToolFeatures.codeReverseSupported && p.isMenuEnabled("Menu/Tools/Code Engineering/CPP Round-trip/Reverse Code");
         boolean instantReverse = ToolFeatures.instantReverseSupported && p.isMenuEnabled("Menu/Tools/Code Engineering/Instant Reverse");
         boolean instantGenerate = ToolFeatures.instantGenerateSupported && p.isMenuEnabled("Menu/Tools/Code Engineering/Instant Generator");
         boolean stateMachine = ToolFeatures.stateMachineSupported && p.isMenuEnabled("Menu/Tools/Code Engineering/State Machine Code");
         // The state machine generate and reverse entries both require stateMachine, so disabling
         // the State Machine Code submenu hides both.
         boolean generate = stateMachine && p.isMenuEnabled("Menu/Tools/Code Engineering/State Machine Code/Generate Code");
         boolean reverse = stateMachine && p.isMenuEnabled("Menu/Tools/Code Engineering/State Machine Code/Reverse Code");
         boolean generateRestfulApiAction = ToolFeatures.restSupported && p.isMenuEnabled("Menu/Tools/Generate REST API");
         if (javaGenerate || javaReverse || cppGenerate || cppRevese || instantReverse || instantGenerate || generate || reverse || generateRestfulApiAction) {
            builder.addGroupBreak();
            JCommandButton codeEngineering = new JCommandButton(messages.translate("Code"), new CodeAction());
            codeEngineering.setCommandButtonKind(CommandButtonKind.POPUP_ONLY);
            if (javaGenerate) {
               this.markUsed("e43");
            }

            if (javaReverse) {
               this.markUsed("e44");
            }

            if (cppGenerate) {
               this.markUsed("e73");
            }

            if (cppRevese) {
               this.markUsed("e74");
            }

            if (instantReverse) {
               this.markUsed("e97");
            }

            if (instantGenerate) {
               this.markUsed("e41");
            }

            if (generate) {
               this.markUsed("e39");
            }

            if (reverse) {
               this.markUsed("e46");
            }

            // Instant reverse keeps a second key besides e97, used for the sequence diagram
            // variant of that entry.
            if (instantReverse) {
               this.markUsed("InstantReverseJavaToSequenceDiagram");
            }

            if (generateRestfulApiAction) {
               this.markUsed("e98");
            }

            codeEngineering.setPopupCallback(new CodePopupCallback(this, javaGenerate, javaReverse, projectContext, cppGenerate, cppRevese, instantReverse, instantGenerate, generate, reverse, generateRestfulApiAction));
            builder.addButton(codeEngineering, RibbonElementPriority.TOP);
         }
      }

   }

   void addTeamworkTask(JRibbon ribbon, ProjectContext2 projectContext) {
      MenuPreferences p = MenuPreferences.getInstance();
      if (ToolFeatures.teamworkSupported && p.isMenuEnabled("Menu/Teamwork")) {
         Messages messages = Messages.getInstance();
         // Two bands share the title Team. The disconnected band holds only Login, and the
         // connected band holds everything else.
         RibbonBandBuilder connectedBuilder = new RibbonBandBuilder(messages.translate("Team"), 'A', null);
         connectedBuilder.addGroupBreak();
         RibbonBandBuilder disconnectedBuilder = new RibbonBandBuilder(messages.translate("Team"), 'A', null);
         disconnectedBuilder.addGroupBreak();
         addCommandButton(projectContext, messages, disconnectedBuilder, "Login", (String)null, new LoginAction(), "e95", RibbonElementPriority.TOP, p, true, (String)null);
         addCommandButton(projectContext, messages, connectedBuilder, "Commit", (String)null, new CommitIcon(), "e19", RibbonElementPriority.TOP, p, ToolFeatures.teamworkOperationsSupported, "Menu/Teamwork/Commit");
         addCommandButton(projectContext, messages, connectedBuilder, "Update", (String)null, new UpdateIcon(), "e48", RibbonElementPriority.TOP, p, ToolFeatures.teamworkUpdateSupported, "Menu/Teamwork/Update");
         connectedBuilder.addGroupBreak();
         addCommandButton(projectContext, messages, connectedBuilder, "Teamwork Files", (String)null, new TeamworkFilesIcon(), "e94", RibbonElementPriority.TOP, p, ToolFeatures.teamworkFilesSupported, "Menu/View/Panes/Teamwork Files");
         connectedBuilder.addGroupBreak();
         addCommandButton(projectContext, messages, connectedBuilder, "Tasifier", (String)null, new TasifierAction(), "e91", RibbonElementPriority.TOP, p, ToolFeatures.tasifierSupported, "Menu/Teamwork/Tasifier");
         connectedBuilder.addGroupBreak();
         this.addPostManiaButton(projectContext, messages, p, connectedBuilder);
         addCommandButton(projectContext, messages, connectedBuilder, "Visual History", (String)null, new VisualHistoryIcon(), "e89", RibbonElementPriority.MEDIUM, p, true, "Menu/Teamwork/Visual History");
         connectedBuilder.addGroupBreak();
         this.addUtilitiesButton(projectContext, messages, p, connectedBuilder);
         // Both bands are built before the pair is added, so addTask receives finished
         // bands.
         JRibbonBand connectedBand = connectedBuilder.buildBand(ribbon);
         JRibbonBand disconnectedBand = disconnectedBuilder.buildBand(ribbon);
         // The disconnected band is passed before the connected band, and both are added as a
         // single Team task.
         RibbonBandBuilder.addTask(ribbon, messages.translate("Team"), 'A', disconnectedBand, connectedBand);
         updateTeamworkVisibility(ribbon, connectedBand, disconnectedBand);
         // The callback is stored in listener so dispose can unregister it. It is handed the
         // ribbon, both bands and the project context.
         Application.getInstance().getCurrentProject().addTeamworkListener(this.listener = new RibbonUpdateCallback(this, ribbon, connectedBand, disconnectedBand, projectContext));
      }

   }

   /**
    * A second call finds listener null and disposables empty, so it does no further work.
    */
   public void dispose() {
      if (this.listener != null) {
         Application.getInstance().getCurrentProject().removeTeamworkListener(this.listener);
         this.listener = null;
      }

      // The cast requires every element of disposables to implement Detachable. Any other element
      // throws ClassCastException here.
      for(Detachable d : (List<Detachable>)this.disposables) {
         d.detach();
      }

      this.disposables.clear();
   }

   /**
    * Exactly one of the two bands is visible. When connected, the Commit band is shown; otherwise
    * the Login band is shown.
    */
   static void updateTeamworkVisibility(JRibbon ribbon, JRibbonBand connectedBand, JRibbonBand disconnectedBand) {
      boolean connected = Application.getInstance().getCurrentProject().isTeamworkConnected();
      connectedBand.setVisible(connected);
      disconnectedBand.setVisible(!connected);
      // Reselects the task that is already selected, so the changed visibility is reflected in
      // the displayed task.
      ribbon.setSelectedTask(ribbon.getSelectedTask());
   }

   private void addNicknameButton(ProjectContext2 projectContext, MenuPreferences p, Messages messages, RibbonBandBuilder builder) {
      // Shown when nicknames are supported or the edition is not enterprise, and the menu allows
      // it. b27 is kept only when the nickname key feature is on.
      if ((ToolFeatures.nicknamesSupported || !Features.enterpriseEdition) && p.isMenuEnabled("Menu/View/Nicknames")) {
         JCommandButton nicknames = new JCommandButton(messages.translate("Nickname"), new NicknameAction());
         nicknames.setCommandButtonKind(CommandButtonKind.POPUP_ONLY);
         if (Features.nicknameKeyEnabled) {
            this.markUsed("b27");
         }

         nicknames.setPopupCallback(new NicknamePopupCallback(this, projectContext));
         builder.addButton(nicknames, RibbonElementPriority.TOP);
      }

   }

   private void addImportButton(ProjectContext2 projectContext, Messages messages, RibbonBandBuilder builder) {
      MenuPreferences p = MenuPreferences.getInstance();
      boolean project = ToolFeatures.importProjectSupported && p.isMenuEnabled("Menu/File/Import/Project");
      boolean rose = ToolFeatures.importRoseSupported && p.isMenuEnabled("Menu/File/Import/Rose Project");
      boolean enterpriseArchitect = ToolFeatures.importEnterpriseArchitectSupported && p.isMenuEnabled("Menu/File/Import/Enterprise Architect");
      boolean xmi = ToolFeatures.importXmiSupported && p.isMenuEnabled("Menu/File/Import/XMI");
      boolean xml = ToolFeatures.importXmlSupported && p.isMenuEnabled("Menu/File/Import/XML");
      boolean defaultDiagramElement = ToolFeatures.importDefaultFormatsSupported && p.isMenuEnabled("Menu/File/Import/Default Diagram Element Formats");
      boolean bpmn = ToolFeatures.importBpmnSupported && p.isMenuEnabled("Menu/File/Import/BPMN 2.0");
      // XPDL import also needs the XPDL option read from the current context's options.
      boolean xpdl = ToolFeatures.xpdlSupported && p.isMenuEnabled("Menu/File/Import/XPDL 2.1") && AppContext2.getCurrent().getOptions().isXpdlEnabled();
      boolean erwin = ToolFeatures.importErwinSupported && p.isMenuEnabled("Menu/File/Import/ERwin Project (XML)");
      boolean rhapsody = ToolFeatures.importRhapsodySupported && p.isMenuEnabled("Menu/File/Import/Telelogic Rhapsody Project");
      boolean systemArchitect = ToolFeatures.importSystemArchitectSupported && p.isMenuEnabled("Menu/File/Import/Telelogic System Architect");
      boolean rationalModel = ToolFeatures.importRationalModelSupported && p.isMenuEnabled("Menu/File/Import/Rational Model");
      boolean rationalDnx = ToolFeatures.importRationalDnxSupported && p.isMenuEnabled("Menu/File/Import/Rational DNX");
      boolean powerDesigner = ToolFeatures.importPowerDesignerSupported && p.isMenuEnabled("Menu/File/Import/PowerDesigner DataArchitect");
      boolean visualUml = ToolFeatures.importVisualUmlSupported && p.isMenuEnabled("Menu/File/Import/Visual UML");
      boolean bizAgi = ToolFeatures.importBizagiSupported && p.isMenuEnabled("Menu/File/Import/BizAgi");
      boolean textBasedSequenceDiagram = ToolFeatures.importTextSequenceSupported && p.isMenuEnabled("Menu/File/Import/Text Based Sequence Diagram");
      boolean importDocWizard = false;
      boolean excel = ToolFeatures.excelSupported && p.isMenuEnabled("Menu/File/Import/Excel");
      boolean visio = ToolFeatures.importVisioSupported && p.isMenuEnabled("Menu/File/Import/Visio");
      boolean netbeans = ToolFeatures.importNetBeansSupported && p.isMenuEnabled("Menu/File/Import/NetBeans UML Project");
      // word ignores menu preferences, so the Import button appears whenever Word import is
      // supported.
      boolean word = ToolFeatures.wordImportSupported;
      if (project || rose || enterpriseArchitect || xmi || xml || defaultDiagramElement || bpmn || xpdl || erwin || rhapsody || systemArchitect || rationalModel || rationalDnx || powerDesigner || visualUml || bizAgi || textBasedSequenceDiagram || importDocWizard || excel || visio || netbeans || word) {
         JCommandButton importButton = new JCommandButton(messages.translate("Import"), new ImportMenuIcon());
         importButton.setCommandButtonKind(CommandButtonKind.POPUP_ONLY);
         if (project) {
            this.markUsed("b8");
         }

         if (rose) {
            this.markUsed("b9");
         }

         if (enterpriseArchitect) {
            this.markUsed("b56");
         }

         if (xmi) {
            this.markUsed("b10");
         }

         if (xml) {
            this.markUsed("b21");
         }

         if (defaultDiagramElement) {
            this.markUsed("b43");
         }

         if (bpmn) {
            this.markUsed("b48");
         }

         if (xpdl) {
            this.markUsed("b46");
         }

         if (erwin) {
            this.markUsed("b25");
         }

         if (rhapsody) {
            this.markUsed("b26");
         }

         if (systemArchitect) {
            this.markUsed("b29");
         }

         if (rationalModel) {
            this.markUsed("b30");
         }

         if (rationalDnx) {
            this.markUsed("b37");
         }

         if (powerDesigner) {
            this.markUsed("b40");
         }

         if (visualUml) {
            this.markUsed("b41");
         }

         if (bizAgi) {
            this.markUsed("b42");
         }

         if (textBasedSequenceDiagram) {
            this.markUsed("b55");
         }

         if (word) {
            this.markUsed("b58");
         }

         if (importDocWizard) {
            this.markUsed("b24");
         }

         if (excel) {
            this.markUsed("b32");
         }

         if (visio) {
            this.markUsed("b35");
         }

         if (netbeans) {
            this.markUsed("b36");
         }

         // The flags are passed in an order that differs from the order the keys are marked above,
         // with word placed before importDocWizard. ImportMenuCallback's parameter order must
         // match this call, not the declaration order.
         importButton.setPopupCallback(new ImportMenuCallback(this, projectContext, project, rose, enterpriseArchitect, xmi, xml, defaultDiagramElement, bpmn, xpdl, erwin, rhapsody, systemArchitect, rationalModel, rationalDnx, powerDesigner, visualUml, bizAgi, textBasedSequenceDiagram, word, importDocWizard, excel, visio, netbeans));
         builder.addButton(importButton, RibbonElementPriority.MEDIUM);
      }

   }

   private void addAlignButtons(ProjectContext2 projectContext, Messages messages, RibbonBandBuilder builder, MenuPreferences p) {
      if (p.isMenuEnabled("Menu/Edit/Align Shapes")) {
         // DependentButton is given the c23 handler directly, and it is recorded in disposables so
         // dispose detaches it.
         DependentButton alignment = new DependentButton(messages.translate("Alignment"), new PageLayoutIcon(), projectContext.getAction("c23"));
         this.disposables.add(alignment);
         alignment.setCommandButtonKind(CommandButtonKind.POPUP_ONLY);
         // All sixteen alignment keys are kept together whenever the button exists, independent of
         // the individual menu entries.
         this.markUsed("c15");
         this.markUsed("c16");
         this.markUsed("c17");
         this.markUsed("c18");
         this.markUsed("c19");
         this.markUsed("c20");
         this.markUsed("c51");
         this.markUsed("c21");
         this.markUsed("c52");
         this.markUsed("c53");
         this.markUsed("c22");
         this.markUsed("c54");
         this.markUsed("c55");
         this.markUsed("c40");
         this.markUsed("c56");
         this.markUsed("c23");
         alignment.setPopupCallback(new AlignMenuCallback(this, projectContext));
         builder.addButton(alignment, RibbonElementPriority.MEDIUM);
      }

   }

   private void addDistributeButtons(ProjectContext2 projectContext, Messages messages, RibbonBandBuilder builder, MenuPreferences p) {
      if (p.isMenuEnabled("Menu/Edit/Distribute Shapes")) {
         DependentButton distribution = new DependentButton(messages.translate("Distribution"), new DistributeIcon(), projectContext.getAction("c32"));
         this.disposables.add(distribution);
         distribution.setCommandButtonKind(CommandButtonKind.POPUP_ONLY);
         // The nine distribution keys are kept together whenever the Distribution menu is enabled.
         this.markUsed("c24");
         this.markUsed("c25");
         this.markUsed("c26");
         this.markUsed("c27");
         this.markUsed("c28");
         this.markUsed("c29");
         this.markUsed("c30");
         this.markUsed("c31");
         this.markUsed("c32");
         distribution.setPopupCallback(new DistributeMenuCallback(this, projectContext));
         builder.addButton(distribution, RibbonElementPriority.MEDIUM);
      }

   }

   private void addExportButton(ProjectContext2 projectContext, Messages messages, RibbonBandBuilder builder) {
      MenuPreferences p = MenuPreferences.getInstance();
      boolean project = ToolFeatures.exportProjectSupported && p.isMenuEnabled("Menu/File/Export/Project");
      boolean xmi = ToolFeatures.exportXmiSupported && p.isMenuEnabled("Menu/File/Export/XMI");
      // XML, default formats and BPMN export reuse the import feature flags and differ from import
      // only by menu path.
      boolean xml = ToolFeatures.importXmlSupported && p.isMenuEnabled("Menu/File/Export/XML");
      boolean defaultDiagramElement = ToolFeatures.importDefaultFormatsSupported && p.isMenuEnabled("Menu/File/Export/Default Diagram Element Formats");
      boolean bpmn = ToolFeatures.importBpmnSupported && p.isMenuEnabled("Menu/File/Export/BPMN 2.0");
      boolean xpdl = ToolFeatures.xpdlSupported && p.isMenuEnabled("Menu/File/Export/XPDL 2.1") && AppContext2.getCurrent().getOptions().isXpdlEnabled();
      // image and excel each gate several entries, and every one of those entries still needs its
      // own menu path.
      boolean image = ToolFeatures.imageExportSupported;
      boolean activeDiagramImage = image && p.isMenuEnabled("Menu/File/Export/Active Diagram as Image");
      boolean diagramsAsImage = image && p.isMenuEnabled("Menu/File/Export/Diagrams as Image");
      boolean selectionAsImage = image && p.isMenuEnabled("Menu/File/Export/Selection as Image");
      boolean htmlWizard = false;
      boolean excel = ToolFeatures.excelSupported;
      boolean activeDiagramExcel = excel && p.isMenuEnabled("Menu/File/Export/Active Diagram to Excel");
      boolean diagramExcel = excel && p.isMenuEnabled("Menu/File/Export/Excel");
      if (project || xmi || xml || defaultDiagramElement || bpmn || xpdl || activeDiagramImage || diagramsAsImage || selectionAsImage || htmlWizard || activeDiagramExcel || diagramExcel) {
         JCommandButton exportButton = new JCommandButton(messages.translate("Export"), new ExportMenuIcon());
         exportButton.setCommandButtonKind(CommandButtonKind.POPUP_ONLY);
         if (project) {
            this.markUsed("b11");
         }

         if (xmi) {
            this.markUsed("b12");
         }

         if (xml) {
            this.markUsed("b22");
         }

         if (defaultDiagramElement) {
            this.markUsed("b44");
         }

         if (bpmn) {
            this.markUsed("b49");
         }

         if (xpdl) {
            this.markUsed("b47");
         }

         if (activeDiagramImage) {
            this.markUsed("b13");
         }

         if (diagramsAsImage) {
            this.markUsed("b14");
         }

         if (selectionAsImage) {
            this.markUsed("b15");
         }

         if (htmlWizard) {
            this.markUsed("b23");
         }

         if (activeDiagramExcel) {
            this.markUsed("b33");
         }

         if (diagramExcel) {
            this.markUsed("b34");
         }

         exportButton.setPopupCallback(new ExportMenuCallback(this, projectContext, project, xmi, xml, defaultDiagramElement, bpmn, xpdl, activeDiagramImage, diagramsAsImage, selectionAsImage, htmlWizard, activeDiagramExcel, diagramExcel));
         builder.addButton(exportButton, RibbonElementPriority.MEDIUM);
      }

   }

   /**
    * Example: enabled true with a null path gives true without consulting the preferences. enabled
    * false gives false whatever the path is.
    */
   private static boolean isEnabled(MenuPreferences p, boolean enabled, String path) {
      boolean yes = false;
      if (enabled && (path == null || p.isMenuEnabled(path))) {
         yes = true;
      }

      return yes;
   }

   /**
    * Returns null when isEnabled rejects the button, so callers must check the result before using
    * it. The tooltip is built before pruning, so it shows the shortcut whenever the key was bound.
    */
   private JCommandButton addCommandButton(ProjectContext2 projectContext, Messages messages, RibbonBandBuilder builder, String text, String tooltipKey, ResizableIcon icon, String actionKey, RibbonElementPriority priority, MenuPreferences p, boolean enabled, String path) {
      JCommandButton button = null;
      if (isEnabled(p, enabled, path)) {
         button = new JCommandButton(messages.translate(text), icon);
         this.setRichTooltip(button, actionKey, tooltipKey);
         this.markUsed(actionKey);
         ActionListener actionListener = this.addTrackedButton(projectContext, actionKey, button);
         button.addActionListener(actionListener);
         builder.addButton(button, priority);
      }

      return button;
   }

   private JCommandToggleButton addToggleButton(ProjectContext2 projectContext, Messages messages, RibbonBandBuilder builder, String text, ResizableIcon icon, String actionKey, RibbonElementPriority priority, MenuPreferences p, boolean enabled, String path) {
      JCommandToggleButton button = null;
      if (isEnabled(p, enabled, path)) {
         button = new JCommandToggleButton(messages.translate(text), icon);
         this.setTooltip(button, actionKey);
         this.markUsed(actionKey);
         // The handler registered under actionKey must implement ValueSource, or this cast throws
         // ClassCastException.
         ValueSource source = (ValueSource)projectContext.getAction(actionKey);
         ToggleCommandButtonBinding binding = new ToggleCommandButtonBinding(button, source);
         // The binding both listens to the button and is recorded for dispose, so the button stays
         // tied to the source until dispose runs.
         this.disposables.add(binding);
         button.addActionListener(binding);
         builder.addButton(button, priority);
      }

      return button;
   }

   /**
    * True when the popup has no menu components, for example when every item was rejected by
    * isEnabled.
    */
   boolean isMenuEmpty(JCommandPopupMenu menu) {
      return menu.getMenuComponents().isEmpty();
   }

   /**
    * Unlike the ribbon button helpers, the menu item helpers mark no keys. Their keys must already
    * have been marked when the parent button was built, or populate will have pruned them and the
    * tooltip lacks the shortcut.
    */
   void addToggleMenuItem(ProjectContext2 projectContext, JCommandPopupMenu menu, Messages messages, MenuPreferences p, boolean enabled, String path, String key, ResizableIcon icon, String actionKey) {
      if (isEnabled(p, enabled, path)) {
         JCommandToggleMenuButton item = new JCommandToggleMenuButton(messages.translate(key), icon);
         ToggleCommandButtonBinding binding = new ToggleCommandButtonBinding(item, (ValueSource)projectContext.getAction(actionKey));
         this.disposables.add(binding);
         item.addActionListener(binding);
         this.setTooltip(item, actionKey);
         menu.addMenuButton(item);
      }

   }

   JCommandMenuButton addMenuItem(ProjectContext2 projectContext, JCommandPopupMenu menu, Messages messages, MenuPreferences p, boolean enabled, String path, String key, ResizableIcon icon, String actionKey) {
      return this.addMenuItemWithHandler(projectContext, menu, messages, p, enabled, path, key, icon, actionKey, (SwitchableButton)null);
   }

   JCommandMenuButton addMenuItemWithHandler(ProjectContext2 projectContext, JCommandPopupMenu menu, Messages messages, MenuPreferences p, boolean enabled, String path, String key, ResizableIcon icon, String actionKey, SwitchableButton handler) {
      return this.addMenuItemWithSeparator(projectContext, menu, messages, p, enabled, path, key, icon, actionKey, handler, false);
   }

   JCommandMenuButton addMenuItemWithSeparator(ProjectContext2 projectContext, JCommandPopupMenu menu, Messages messages, MenuPreferences p, boolean enabled, String path, String key, ResizableIcon icon, String actionKey, SwitchableButton handler, boolean separate) {
      JCommandMenuButton item = null;
      if (isEnabled(p, enabled, path)) {
         item = new JCommandMenuButton(messages.translate(key), icon);
         this.bindMenuAction(projectContext, actionKey, item, handler);
         this.setTooltip(item, actionKey);
         // The separator is added only together with an item, so a skipped item leaves no dangling
         // separator.
         if (separate) {
            menu.addMenuSeparator();
         }

         menu.addMenuButton(item);
      }

      return item;
   }

   void addDiagramTask(JRibbon ribbon, ProjectContext2 projectContext) {
      MenuPreferences p = MenuPreferences.getInstance();
      Messages messages = Messages.getInstance();
      RibbonBandBuilder builder = new RibbonBandBuilder(messages.translate("Diagram"), 'D', null);
      builder.addGroupBreak();
      // New Diagram, Undo and Redo need the enterprise edition as well as their menu paths.
      this.addCommandButton(projectContext, messages, builder, "New", "New Diagram", new NewDiagramIcon(), "a24", RibbonElementPriority.TOP, p, Features.enterpriseEdition, "Menu/File/New Diagram/New Diagram");
      builder.addGroupBreak();
      this.addCommandButton(projectContext, messages, builder, "UeXceler", (String)null, new UeXcelerIcon(), "e92", RibbonElementPriority.TOP, p, true, (String)null);
      builder.addGroupBreak();
      this.addCommandButton(projectContext, messages, builder, "Undo", (String)null, new UndoIcon(), "c1", RibbonElementPriority.MEDIUM, p, Features.enterpriseEdition, "Menu/Edit/Undo");
      this.addCommandButton(projectContext, messages, builder, "Redo", (String)null, new RedoIcon(), "c2", RibbonElementPriority.MEDIUM, p, Features.enterpriseEdition, "Menu/Edit/Redo");
      builder.addGroupBreak();
      // The clipboard, format, group, alignment and distribution buttons exist only in the
      // enterprise edition.
      if (Features.enterpriseEdition) {
         this.addCopyButton(projectContext, messages, p, builder);
         this.addPasteButton(projectContext, messages, p, builder);
         this.addSelectAllButton(projectContext, messages, p, builder);
         builder.addGroupBreak();
         setDisabledIconFromIcon(this.addCommandButton(projectContext, messages, builder, "Format", (String)null, new FormatAction(), "c57", RibbonElementPriority.MEDIUM, p, true, "Menu/Edit/Format"));
         // Format Copier is created with a null icon, and the icon is assigned below once its
         // handler is known.
         JCommandToggleButton formatCopier = this.addToggleButton(projectContext, messages, builder, "Format Copier", (ResizableIcon)null, "h7", RibbonElementPriority.MEDIUM, p, true, "Menu/Edit/Format Copier");
         if (formatCopier != null) {
            ActionHandler2 handler = projectContext.getAction("h7");
            if (handler != null) {
               // A ToggleActionHandler gets a state-aware icon, and any other handler gets the
               // plain FormatCopierIcon. No icon is set when the handler is missing.
               formatCopier.setIcon(handler instanceof ToggleActionHandler ? new FormatCopierStateIcon(this, (ToggleActionHandler)handler) : new FormatCopierIcon());
               // DoubleClickHandler listens to raw mouse events on the button, in addition to the
               // toggle binding that addToggleButton attached.
               formatCopier.addMouseListener(new DoubleClickHandler(formatCopier, handler));
            }
         }

         builder.addGroupBreak();
         this.addCommandButton(projectContext, messages, builder, "Group", (String)null, new GroupIcon(), "c37", RibbonElementPriority.TOP, p, true, "Menu/Edit/Group");
         boolean ungroup = p.isMenuEnabled("Menu/Edit/Ungroup");
         boolean ungroupAll = p.isMenuEnabled("Menu/Edit/Ungroup All");
         if (ungroup || ungroupAll) {
            JCommandButton ungroupButton = new JCommandButton(messages.translate("Ungroup"), new UngroupIcon());
            this.setTooltip(ungroupButton, "c38");
            this.markUsed("c38");
            ungroupButton.setCommandButtonKind(CommandButtonKind.ACTION_AND_POPUP_MAIN_ACTION);
            ungroupButton.addActionListener(this.addTrackedButton(projectContext, "c38", ungroupButton));
            // Ungroup All adds only a popup key. c38 is the main action even when only Ungroup All
            // is enabled.
            if (ungroupAll) {
               this.markUsed("c47");
            }

            ungroupButton.setPopupCallback(new UngroupMenuCallback(this, projectContext, ungroup, ungroupAll));
            builder.addButton(ungroupButton, RibbonElementPriority.TOP);
         }

         builder.addGroupBreak();
         this.addAlignButtons(projectContext, messages, builder, p);
         this.addDistributeButtons(projectContext, messages, builder, p);
      }

      builder.addGroupBreak();
      JCommandButton link = this.addCommandButton(projectContext, messages, builder, "Link", (String)null, new LinkAction(), "c60", RibbonElementPriority.TOP, p, true, "Menu/Edit/Link");
      if (link != null) {
         // A non-focusable button does not take keyboard focus when it is clicked.
         link.setFocusable(false);
      }

      this.addJumpButton(projectContext, messages, builder);
      this.addBookmarkButton(projectContext, messages, builder);
      builder.addToRibbon(ribbon, messages.translate("Diagram"));
   }

   /**
    * Installs the band's resize policies, ordered by PreferredWidthComparator against the band's
    * full height. The icon policy survives only if it is still last after sorting.
    */
   public static void applyResizePolicies(JRibbonBand band) {
      JBandControlPanel controlPanel = band.getControlPanel();
      // listOf returns a mutable ArrayList, which the sort and remove below require.
      List policies = listOf(new Mirror(controlPanel), new Mid2Mid(controlPanel), new Mid2Low(controlPanel), new High2Low(controlPanel), new IconRibbonBandResizePolicy(controlPanel));
      // The list always has five entries here, so the branch always runs.
      int size = policies.size();
      if (size > 1) {
         // The last policy is captured before sorting so that its new position can be found
         // afterwards.
         RibbonBandResizePolicy last = (RibbonBandResizePolicy)policies.get(size - 1);
         Insets insets = band.getInsets();
         // The full band height is the control panel's preferred height plus the title height plus
         // the top and bottom insets, for example 70 + 20 + 2 + 2 = 94.
         int height = controlPanel.getPreferredSize().height + band.getUI().getBandTitleHeight() + insets.top + insets.bottom;
         Collections.sort(policies, new PreferredWidthComparator(height));
         // the icon policy is only kept while it is still the last one
         if (last instanceof IconRibbonBandResizePolicy && policies.indexOf(last) != size - 1) {
            policies.remove(last);
         }
      }

      band.setResizePolicies(policies);
   }

   private void addSelectAllButton(ProjectContext2 projectContext, Messages messages, MenuPreferences p, RibbonBandBuilder builder) {
      boolean selectAll = p.isMenuEnabled("Menu/Edit/Select All");
      boolean sameType = p.isMenuEnabled("Menu/Edit/Select All of Same Type");
      boolean inverse = p.isMenuEnabled("Menu/Edit/Select Inverse");
      boolean deselect = p.isMenuEnabled("Menu/Edit/Deselect");
      // Any one of the four entries shows the button. c11 is the main action in every case, while
      // c12, c48 and c13 are kept only for their own entries.
      if (selectAll || sameType || inverse || deselect) {
         JCommandButton selectAllButton = new JCommandButton(messages.translate("Select All"), new SelectAllIcon());
         this.setTooltip(selectAllButton, "c11");
         this.markUsed("c11");
         selectAllButton.setCommandButtonKind(CommandButtonKind.ACTION_AND_POPUP_MAIN_ACTION);
         selectAllButton.addActionListener(this.addTrackedButton(projectContext, "c11", selectAllButton));
         if (sameType) {
            this.markUsed("c12");
         }

         if (inverse) {
            this.markUsed("c48");
         }

         if (deselect) {
            this.markUsed("c13");
         }

         selectAllButton.setPopupCallback(new SelectMenuCallback(this, projectContext, selectAll, sameType, inverse, deselect));
         builder.addButton(selectAllButton, RibbonElementPriority.TOP);
      }

   }

   private void addPasteButton(ProjectContext2 projectContext, Messages messages, MenuPreferences p, RibbonBandBuilder builder) {
      boolean pasteView = p.isMenuEnabled("Menu/Edit/Paste View");
      boolean pasteModel = p.isMenuEnabled("Menu/Edit/Paste Model Element");
      // Paste appears when either entry is enabled. c8 is the main action even when only Paste
      // Model Element is enabled, and c9 is kept only for that entry.
      if (pasteView || pasteModel) {
         JCommandButton paste = new JCommandButton(messages.translate("Paste"), new PasteIcon());
         this.setTooltip(paste, "c8");
         this.markUsed("c8");
         paste.setCommandButtonKind(CommandButtonKind.ACTION_AND_POPUP_MAIN_ACTION);
         paste.addActionListener(this.addTrackedButton(projectContext, "c8", paste));
         if (pasteModel) {
            this.markUsed("c9");
         }

         paste.setPopupCallback(new PasteMenuCallback(this, projectContext, pasteView, pasteModel));
         builder.addButton(paste, RibbonElementPriority.TOP);
      }

   }

   private void addPostManiaButton(ProjectContext2 projectContext, Messages messages, MenuPreferences p, RibbonBandBuilder builder) {
      // PostMania needs its feature and at least one of its two entries. e85 drives the main
      // action, and e87 is kept only for the topic pane.
      if (ToolFeatures.postManiaSupported) {
         boolean page = p.isMenuEnabled("Menu/Teamwork/PostMania Page");
         boolean topicPane = p.isMenuEnabled("Menu/Teamwork/PostMania Topic Pane");
         if (page || topicPane) {
            JCommandButton postMania = new JCommandButton(messages.translate("PostMania"), new PostManiaAction());
            this.setTooltip(postMania, "e85");
            this.markUsed("e85");
            postMania.setCommandButtonKind(CommandButtonKind.ACTION_AND_POPUP_MAIN_ACTION);
            postMania.addActionListener(this.addTrackedButton(projectContext, "e85", postMania));
            if (topicPane) {
               this.markUsed("e87");
            }

            postMania.setPopupCallback(new PostManiaMenuCallback(this, projectContext, page, topicPane));
            builder.addButton(postMania, RibbonElementPriority.MEDIUM);
         }
      }

   }

   private void addUtilitiesButton(ProjectContext2 projectContext, Messages messages, MenuPreferences p, RibbonBandBuilder builder) {
      boolean client = ToolFeatures.teamworkClientSupported && p.isMenuEnabled("Menu/Teamwork/Open Teamwork Client");
      boolean tag = ToolFeatures.teamworkOperationsSupported && p.isMenuEnabled("Menu/Teamwork/Tag");
      boolean branch = ToolFeatures.teamworkOperationsSupported && p.isMenuEnabled("Menu/Teamwork/Branch");
      boolean merge = ToolFeatures.teamworkOperationsSupported && p.isMenuEnabled("Menu/Teamwork/Merge");
      boolean switchBranch = ToolFeatures.teamworkOperationsSupported && p.isMenuEnabled("Menu/Teamwork/Switch");
      boolean revert = ToolFeatures.teamworkOperationsSupported && p.isMenuEnabled("Menu/Teamwork/Revert");
      // The Utilities button appears when any of the six entries qualifies.
      if (client || tag || branch || merge || switchBranch || revert) {
         JCommandButton utilities = new JCommandButton(messages.translate("Utilities"), new UtilitiesAction());
         utilities.setCommandButtonKind(CommandButtonKind.POPUP_ONLY);
         if (client) {
            this.markUsed("e18");
         }

         if (tag) {
            this.markUsed("e51");
         }

         if (branch) {
            this.markUsed("e52");
         }

         if (merge) {
            this.markUsed("e53");
         }

         if (switchBranch) {
            this.markUsed("e54");
         }

         if (revert) {
            this.markUsed("e50");
         }

         // e96 is kept whenever the Utilities button exists, whatever its flags.
         this.markUsed("e96");
         utilities.setPopupCallback(new TeamworkMenuCallback(this, client, projectContext, tag, branch, merge, switchBranch, revert));
         builder.addButton(utilities, RibbonElementPriority.TOP);
      }

   }

   private void addCopyButton(ProjectContext2 projectContext, Messages messages, MenuPreferences p, RibbonBandBuilder builder) {
      if (p.isMenuEnabled("Menu/Edit/Copy")) {
         JCommandButton copy = new JCommandButton(messages.translate("Copy"), new CopyIcon());
         this.setTooltip(copy, "c33");
         this.markUsed("c33");
         copy.setCommandButtonKind(CommandButtonKind.ACTION_AND_POPUP_MAIN_ACTION);
         copy.addActionListener(this.addTrackedButton(projectContext, "c33", copy));
         boolean windows = OsUtil.isWindows();
         boolean mac = OsUtil.isMac();
         // The c5 key needs Windows and the user's advanced copy setting. c7 needs Windows alone,
         // and c50 needs Mac alone.
         boolean windowsOption = OsUtil.isWindows() && AppContext2.getCurrent().getUserSettings().isAdvancedCopyEnabled();
         // These seven keys are kept whenever Copy is shown, on every platform.
         this.markUsed("c4");
         this.markUsed("c6");
         if (windows) {
            this.markUsed("c7");
         }

         if (mac) {
            this.markUsed("c50");
         }

         this.markUsed("c59");
         this.markUsed("c49");
         if (windowsOption) {
            this.markUsed("c5");
         }

         this.markUsed("c3");
         this.markUsed("c39");
         this.markUsed("c42");
         copy.setPopupCallback(new CopyMenuCallback(this, projectContext, windows, mac, windowsOption));
         builder.addButton(copy, RibbonElementPriority.TOP);
      }

   }

   void addViewTask(JRibbon ribbon, ProjectContext2 projectContext, PaneCatalog paneCatalog, MainFrame mainFrame) {
      MenuPreferences p = MenuPreferences.getInstance();
      if (p.isMenuEnabled("Menu/View")) {
         Messages messages = Messages.getInstance();
         RibbonBandBuilder builder = new RibbonBandBuilder(messages.translate("View"), 'V', null);
         builder.addGroupBreak();
         // A fixed true flag with a null path means Project Browser is added whenever the View
         // menu is enabled.
         addCommandButton(projectContext, messages, builder, "Project Browser", (String)null, new ProjectBrowserIcon(), "d23", RibbonElementPriority.TOP, p, true, (String)null);
         this.addPanesButton(projectContext, paneCatalog, mainFrame, messages, p, builder);
         builder.addGroupBreak();
         addCommandButton(projectContext, messages, builder, "Layers", (String)null, new LayersAction(), "d20", RibbonElementPriority.MEDIUM, p, Features.enterpriseEdition, "Menu/View/Layers");
         addCommandButton(projectContext, messages, builder, "Styles", (String)null, new StylesAction(), "b38", RibbonElementPriority.MEDIUM, p, true, "Menu/View/Style");
         builder.addGroupBreak();
         this.addResourceCentricButton(projectContext, messages, p, builder);
         builder.addGroupBreak();
         this.addZoomButtons(projectContext, messages, p, builder);
         builder.addGroupBreak();
         this.addGridButton(projectContext, messages, p, builder);
         builder.addGroupBreak();
         // The toggle buttons bind to ValueSource handlers through addToggleButton, so each of
         // these keys must map to such a handler.
         addToggleButton(projectContext, messages, builder, "Spell Checker", new SpellCheckerAction(), "e57", RibbonElementPriority.MEDIUM, p, Features.enterpriseEdition, "Menu/View/Auto Spell Check");
         addToggleButton(projectContext, messages, builder, "Full Screen", new FullScreenAction(), "d12", RibbonElementPriority.MEDIUM, p, true, "Menu/View/Full Screen");
         addToggleButton(projectContext, messages, builder, "Model Indicator", new ModelIndicatorAction(), "d22", RibbonElementPriority.MEDIUM, p, true, (String)null);
         builder.addToRibbon(ribbon, messages.translate("View"));
      }

   }

   private void addGridButton(ProjectContext2 projectContext, Messages messages, MenuPreferences p, RibbonBandBuilder builder) {
      if (Features.enterpriseEdition) {
         boolean grid = p.isMenuEnabled("Menu/View/Grid");
         boolean snap = p.isMenuEnabled("Menu/View/Snap to Grid");
         if (grid || snap) {
            JCommandButton gridButton = new JCommandButton(messages.translate("Grid"), new GridAction());
            this.setTooltip(gridButton, "d3");
            this.markUsed("d3");
            gridButton.setCommandButtonKind(CommandButtonKind.ACTION_AND_POPUP_MAIN_ACTION);
            // The d3 handler must implement ValueSource. The binding is registered with the
            // setting, the button is synced to its current selection, and clicks go through
            // ToggleButtonListener.
            ValueSource setting = (ValueSource)projectContext.getAction("d3");
            GridSelectionBinding settingBinding = new GridSelectionBinding(gridButton, setting, projectContext);
            // Both the binding and the DefaultSelectHandler go into disposables, so dispose
            // detaches them.
            this.disposables.add(settingBinding);
            setting.setSelection((Syncable)settingBinding);
            this.disposables.add(new DefaultSelectHandler(this, setting));
            ToggleSelectionSync.syncSelected(gridButton, setting);
            gridButton.addActionListener(new ToggleButtonListener(this, gridButton, setting));
            if (snap) {
               this.markUsed("d4");
            }

            gridButton.setPopupCallback(new GridOptionsPopup(this, projectContext, grid, snap));
            builder.addButton(gridButton, RibbonElementPriority.TOP);
         }
      }

   }

   private void addResourceCentricButton(ProjectContext2 projectContext, Messages messages, MenuPreferences p, RibbonBandBuilder builder) {
      // Resource Centric needs the enterprise edition and its menu root, and then at least one of
      // its four entries.
      if (p.isMenuEnabled("Menu/View/Resource Centric") && Features.enterpriseEdition) {
         boolean resourceCentric = p.isMenuEnabled("Menu/View/Resource Centric/Resources");
         boolean groupResource = p.isMenuEnabled("Menu/View/Resource Centric/Group Resources");
         boolean extra = p.isMenuEnabled("Menu/View/Resource Centric/Extra Resources");
         boolean generic = p.isMenuEnabled("Menu/View/Resource Centric/Generic Resources Only");
         if (resourceCentric || groupResource || extra || generic) {
            JCommandButton resource = new JCommandButton(messages.translate("Resource Centric"), new ResourceCentricIcon());
            resource.setCommandButtonKind(CommandButtonKind.POPUP_ONLY);
            if (resourceCentric) {
               this.markUsed("d5");
            }

            if (groupResource) {
               this.markUsed("d18");
            }

            if (extra) {
               this.markUsed("d6");
            }

            if (generic) {
               this.markUsed("d19");
            }

            resource.setPopupCallback(new ResourceOptionsPopup(this, projectContext, resourceCentric, groupResource, extra, generic));
            builder.addButton(resource, RibbonElementPriority.TOP);
         }
      }

   }

   private void addZoomButtons(ProjectContext2 projectContext, Messages messages, MenuPreferences p, RibbonBandBuilder builder) {
      setDisabledIconFromIcon(addCommandButton(projectContext, messages, builder, "Zoom In", (String)null, new ZoomInIcon(), "d13", RibbonElementPriority.TOP, p, true, "Menu/View/Zoom In"));
      setDisabledIconFromIcon(addCommandButton(projectContext, messages, builder, "Zoom Out", (String)null, new ZoomOutIcon(), "d14", RibbonElementPriority.TOP, p, true, "Menu/View/Zoom Out"));
      setDisabledIconFromIcon(addCommandButton(projectContext, messages, builder, "Zoom 100%", (String)null, new Zoom100Icon(), "d15", RibbonElementPriority.TOP, p, true, "Menu/View/Zoom 100% (Actual Size)"));
      // Zoom to Region is a toggle. setDisabledIconFromIcon accepts it because it takes any
      // AbstractCommandButton.
      setDisabledIconFromIcon(addToggleButton(projectContext, messages, builder, "Zoom to Region", new ZoomRegionIcon(), "d17", RibbonElementPriority.TOP, p, true, "Menu/View/Zoom to Region"));
   }

   private void addPanesButton(ProjectContext2 projectContext, PaneCatalog paneCatalog, MainFrame mainFrame, Messages messages, MenuPreferences p, RibbonBandBuilder builder) {
      // Nothing is built without a main frame, a pane catalog and at least one pane.
      if (p.isMenuEnabled("Menu/View/Panes") && mainFrame != null && paneCatalog != null) {
         DockablePane[] panes = paneCatalog.getPanes();
         if (panes != null && panes.length > 0) {
            JCommandButton panesButton = new JCommandButton(messages.translate("Panes"), new PanesAction());
            panesButton.setCommandButtonKind(CommandButtonKind.POPUP_ONLY);

            for(DockablePane pane : panes) {
               PaneDescriptor descriptor = this.resolvePane(pane);
               // A pane key is kept only when resolvePane knows the pane, its descriptor is
               // enabled and its menu path is on. All panes are still handed to the popup.
               if (descriptor != null && descriptor.enabled && p.isMenuEnabled(descriptor.menuPath)) {
                  this.markUsed(descriptor.key);
               }
            }

            panesButton.setPopupCallback(new DynamicItemsPopup(this, panes, projectContext));
            builder.addButton(panesButton, RibbonElementPriority.TOP);
         }
      }

   }

   PaneDescriptor resolvePane(DockablePane pane) {
      PaneDescriptor descriptor = null;
      String name = pane.getName();
      // Documentation, Preview and TeamworkFiles, like unknown names, yield null, so no pane key
      // is marked for them.
      if ("DiagramTreeView".equals(name)) {
         // Each descriptor holds the same key and code as the matching bindShortcut call, so
         // markUsed on descriptor.key keeps exactly that binding.
         descriptor = new PaneDescriptor(true, "Pane/Diagram Navigator", new DiagramNavigatorIcon(), "e99", 131);
      } else if ("ClassRepository".equals(name)) {
         descriptor = new PaneDescriptor(ToolFeatures.classRepositorySupported, "Pane/Class Repository", new ClassRepositoryIcon(), "e101", 133);
      } else if ("Documentation".equals(name)) {
         ;
      } else if ("LogicalView".equals(name)) {
         descriptor = new PaneDescriptor(ToolFeatures.logicalViewSupported, "Pane/Logical View", new LogicalViewIcon(), "e102", 134);
      } else if ("MessagePane".equals(name)) {
         descriptor = new PaneDescriptor(true, "Pane/Message", new MessageIcon(), "e106", 140);
      } else if ("ModelTreeView".equals(name)) {
         descriptor = new PaneDescriptor(true, "Pane/Model Explorer", new ModelExplorerIcon(), "e100", 132);
      } else if ("ORM".equals(name)) {
         descriptor = new PaneDescriptor(ToolFeatures.ormSupported, "Pane/ORM", new OrmIcon(), "e103", 139);
      } else if ("Preview".equals(name)) {
         ;
      } else if ("Property".equals(name)) {
         descriptor = new PaneDescriptor(true, "Pane/Property", new PropertyIcon(), "e104", 135);
      } else if ("StencilPane".equals(name)) {
         descriptor = new PaneDescriptor(ToolFeatures.stencilSupported, "Pane/Stencil", new StencilIcon(), "e105", 138);
      } else if ("TeamworkFiles".equals(name)) {
         ;
      }

      return descriptor;
   }

   void addWindowsTask(JRibbon ribbon, ProjectContext2 projectContext) {
      MenuPreferences p = MenuPreferences.getInstance();
      Messages messages = Messages.getInstance();
      RibbonBandBuilder builder = new RibbonBandBuilder(messages.translate("Windows"), 'W', null);
      builder.addGroupBreak();
      // New Window and Manage Windows are added whenever this task runs, because their flag is
      // fixed at true and their path is null.
      addCommandButton(projectContext, messages, builder, "New Window", (String)null, new NewWindowAction(), "f12", RibbonElementPriority.TOP, p, true, (String)null);
      builder.addGroupBreak();
      JCommandButton manager = addCommandButton(projectContext, messages, builder, "Manage Windows", (String)null, new ManageWindowsAction(), "f13", RibbonElementPriority.TOP, p, true, (String)null);
      setDisabledIconFromIcon(manager);
      if (ToolFeatures.keyManagerSupported && p.isMenuEnabled("Menu/Tools/Key Manager")) {
         builder.addGroupBreak();
         addCommandButton(projectContext, messages, builder, "License Manager", (String)null, new LicenseManagerAction(), "e20", RibbonElementPriority.TOP, p, true, (String)null);
      }

      boolean preferences = p.isMenuEnabled("Menu/Tools/Application Options");
      boolean projectOptions = p.isMenuEnabled("Menu/Tools/Project Options");
      if (preferences || projectOptions) {
         builder.addGroupBreak();
         addCommandButton(projectContext, messages, builder, "Application Options", (String)null, new ApplicationOptionsIcon(), "e21", RibbonElementPriority.MEDIUM, p, preferences, (String)null);
         addCommandButton(projectContext, messages, builder, "Project Options", (String)null, new ProjectOptionsIcon(), "e83", RibbonElementPriority.MEDIUM, p, projectOptions, (String)null);
         // Auto-Hide Toolbar shares the options group and appears whenever either options entry is
         // shown.
         addToggleButton(projectContext, messages, builder, "Auto-Hide Toolbar", new AutoHideToolbarAction(), "e108", RibbonElementPriority.MEDIUM, p, true, (String)null);
      }

      this.addConfigurationButton(projectContext, messages, builder);
      this.addIntegrationButton(projectContext, messages, builder);
      builder.addToRibbon(ribbon, messages.translate("Windows"));
   }

   /**
    * Does nothing for a null button or a button without an icon. The faded icon wraps the icon
    * present now, so an icon set later is not reflected.
    */
   private static void setDisabledIconFromIcon(AbstractCommandButton button) {
      if (button != null) {
         ResizableIcon icon = button.getIcon();
         if (icon != null) {
            button.setDisabledIcon(new FadedIcon(icon));
         }
      }

   }

   /**
    * The default border is swapped for an empty border with the same insets, which keeps the
    * band's spacing while drawing nothing.
    */
   public static JRibbonBand createBand(String text, ResizableIcon icon) {
      JRibbonBand band = new JRibbonBand(text, icon);
      Border border = band.getBorder();
      if (border != null) {
         Insets insets = border.getBorderInsets(band);
         if (insets != null) {
            band.setBorder(BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right));
         }
      }

      return band;
   }

   /**
    * Returns a mutable ArrayList in argument order. applyResizePolicies sorts this list and
    * removes from it.
    */
   private static List listOf(RibbonBandResizePolicy... elems) {
      ArrayList list = new ArrayList();

      for(RibbonBandResizePolicy element : elems) {
         list.add(element);
      }

      return list;
   }

   /**
    * Delegates with no properties key, then records the binding in disposables.
    */
   ActionBinding addTrackedButton(ProjectContext2 projectContext, String command, JComponent button) {
      ActionBinding action = this.addTrackedNamedButton(projectContext, command, (String)null, button);
      this.disposables.add(action);
      return action;
   }

   private ActionBinding addTrackedNamedButton(ProjectContext2 projectContext, String command, String propertiesKey, JComponent button) {
      // No SwitchableButton is passed. The binding receives whatever getAction returns for the
      // command.
      ActionBinding actionListener = new ActionBinding(projectContext.getAction(command), button, propertiesKey, projectContext, (SwitchableButton)null);
      this.disposables.add(actionListener);
      return actionListener;
   }

   /**
    * Same as addTrackedNamedButton but forwards a SwitchableButton. bindMenuAction uses it for
    * menu items.
    */
   private ActionBinding addTrackedButtonWithHandler(ProjectContext2 projectContext, String command, String propertiesKey, JComponent button, SwitchableButton buttonBinder) {
      ActionBinding actionListener = new ActionBinding(projectContext.getAction(command), button, propertiesKey, projectContext, buttonBinder);
      this.disposables.add(actionListener);
      return actionListener;
   }

   private void bindMenuAction(ProjectContext2 projectContext, String command, JCommandMenuButton button, SwitchableButton buttonBinder) {
      ActionHandler2 action = projectContext.getAction(command);
      // The enabled state is read once, at build time. A missing or disabled handler leaves the
      // item disabled with no listener attached.
      if (action != null && action.isEnabled()) {
         button.addActionListener(this.addTrackedButtonWithHandler(projectContext, command, (String)null, button, buttonBinder));
      } else {
         button.setEnabled(false);
      }

   }

   /**
    * Wraps the context and command string in a StringCommandListener.
    */
   private static ActionListener createActionListener(ProjectContext2 projectContext, String command) {
      return new StringCommandListener(projectContext, command);
   }

   /**
    * Wraps the loaded image as a resizable icon with a 32 by 32 initial size.
    */
   static ImageWrapperResizableIcon loadIcon(String path) {
      return ImageWrapperResizableIcon.getIcon(IconLoader.load(path).getImage(), new Dimension(32, 32));
   }

   private static ImageWrapperResizableIcon wrapIcon(Image image) {
      return ImageWrapperResizableIcon.getIcon(image, new Dimension(32, 32));
   }

   /**
    * Returns a MinWidthPopupMenu as the popup menu type.
    */
   public static JCommandPopupMenu createPopupMenu() {
      return new MinWidthPopupMenu();
   }

   /**
    * Uses the button's own text as the tooltip description.
    */
   void setTooltip(AbstractCommandButton button, String key) {
      this.setRichTooltip(button, key, (String)null);
   }

   private void setRichTooltip(AbstractCommandButton button, String key, String richTooltipKey) {
      // Example: the Save button passes the tooltip key "Save Project". If b3's keystroke formats
      // as Ctrl+S, the tooltip becomes the translated "Save Project" followed by " (Ctrl+S)".
      // Without a keystroke, only the translated text is shown.
      KeyStroke keyStroke = (KeyStroke)keyStrokes.get(key);
      String description;
      if (keyStroke != null) {
         if (richTooltipKey == null) {
            description = button.getText();
         } else {
            description = Messages.getInstance().translate(richTooltipKey);
         }

         button.setActionRichTooltip(new RichTooltip(description + " (" + this.formatKeyStroke(keyStroke) + ")", ""));
      } else {
         if (richTooltipKey == null) {
            description = button.getText();
         } else {
            description = Messages.getInstance().translate(richTooltipKey);
         }

         button.setActionRichTooltip(new RichTooltip(description, ""));
      }

   }

   private String formatKeyStroke(KeyStroke keyStroke) {
      keyStroke.getModifiers();
      StringBuilder sb = new StringBuilder();
      // KeyEvent.getKeyModifiersText returns an empty string when there are no modifiers, so no
      // "+" is added and only the key text remains. With Ctrl and Shift on key S the result is
      // typically "Ctrl+Shift+S".
      sb.append(KeyEvent.getKeyModifiersText(keyStroke.getModifiers()));
      if (sb.length() > 0) {
         sb.append("+");
      }

      sb.append(KeyEvent.getKeyText(keyStroke.getKeyCode()));
      return sb.toString();
   }
}
