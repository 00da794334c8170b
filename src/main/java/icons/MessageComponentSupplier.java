/*
 * Supplies the license manager's host component through ValueSupplier. getValue looks it up
 * through the MessageStateHandler each time it is called, not at construction.
 */
package icons;

import java.awt.Component;

class MessageComponentSupplier implements ValueSupplier {
  final MessageStateHandler controller;
  
  MessageComponentSupplier(MessageStateHandler controller) {
    this.controller = controller;
  }
  
  public Component getComponent() {
    return controller.controller.host.getComponent();
  }

//Implementation of icons.ValueSupplier
    public Object getValue(){
     
    return getComponent();
  }
}
