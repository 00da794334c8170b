/*
 * Turns an AWT action event into an ActionHandler call whose direction is fixed at construction. A
 * subscribing listener subscribes the key with its repository payload, and any other listener
 * unsubscribes the key.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionListener implements ActionListener {
   private boolean subscribe;
   private String key;
   private ActionHandler handler;
   private ModelRepository payload;

   public ToggleActionListener(boolean subscribe,
                               String key, ActionHandler handler,
                               ModelRepository payload)
   {
      this.subscribe = subscribe;
      this.key = key;
      this.handler = handler;
      this.payload = payload;
   }

   public void actionPerformed(ActionEvent e) {
      if (subscribe) {
         handler.subscribe(key, payload);
      } else {
         // The payload is not used on this path.
         handler.unsubscribe(key);
      }
   }
}
