/*
 * Supplies the license manager's host component to ActivationHelper on demand, looking it up
 * through the dispatcher's controller each time getValue is called.
 */
package icons;

import java.awt.Component;

class ParentComponentSupplier implements ValueSupplier {
  final ActivationDispatcher dispatcher;
  
  ParentComponentSupplier(ActivationDispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }
  
  public Component getComponent() {
    return dispatcher.controller.host.getComponent();
  }

//Implementation of icons.ValueSupplier
    public Object getValue(){
     
    return getComponent();
  }
}
