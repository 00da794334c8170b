/*
 * Static Swing helpers for placing dialogs, loading classpath icons, checking the runtime version,
 * building panels and binding keystrokes. bindKeyListener wraps plain listeners in
 * ListenerActionAdapter so that bindKeyAction can store them as actions.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class SwingUtils {

	public static void centerDialog(JDialog dialog) {
        // Calculate the right location for dialog.
        final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // A screen-sized AWT panel at the origin gives setLocationRelativeTo a reference the size
        // of the screen, so the dialog is centred on the screen.
        Panel p = new Panel();
        p.setSize(screenSize);
        dialog.setLocationRelativeTo(p);
	}
	
    public static ImageIcon loadIcon(String resName) {
        if (resName == null) {
            return null;
        }
        
        // Looks up resName on the classpath through the context class loader; a missing resource
        // gives null instead of an icon.
        URL url = Thread.currentThread().getContextClassLoader().getResource(resName);
        if (url == null) {
            return null;
        }
        
        return new ImageIcon(url);
    }
    
    public static boolean isJava5OrLater() {
        String jver = System.getProperty("java.version");
        // Plain string comparison: "1.8.0" passes because '8' > '5', and "11" passes because '1'
        // sorts after '.'.
        return jver.compareTo("1.5") >= 0;
    }
    
    public static JPanel createWestPanel(int westWidth, JComponent comp, Component center) {
        JPanel p = new JPanel();
        p.setLayout(new BorderLayout());
        p.add(comp, BorderLayout.WEST);
        // Only the width is fixed; the current height is kept. BorderLayout takes the west
        // component's width from its preferred width.
        comp.setPreferredSize(new Dimension(westWidth, comp.getHeight()));
        p.add(center, BorderLayout.CENTER);
        return p;
    }
    
    public static void bindKeyAction(JComponent comp, KeyStroke keyStroke, AbstractAction action) {
        // WHEN_IN_FOCUSED_WINDOW makes the key work anywhere in the window, not only while comp
        // has focus.
        InputMap im = comp.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        ActionMap actionMap = comp.getActionMap();    
        if (im != null && actionMap != null) {    
             im.put(keyStroke, action);    
             // The action is its own key, which links the input-map entry to the action-map entry.
             actionMap.put(action, action);
        }
    }

    public static void bindKeyListener(JComponent comp, KeyStroke keyStroke, ActionListener listener) {
         AbstractAction action = null;
         if (listener instanceof AbstractAction) {
             action = (AbstractAction) listener;
         } else {
             action = new ListenerActionAdapter(listener);
         }
         bindKeyAction(comp, keyStroke, action);
    }
    
    
}
