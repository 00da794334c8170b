/*
 * Carries the arguments of one resolveLicense call so that dispatchState can run later on the
 * event thread inside a FutureTask. call returns the key dispatchState produced and lets its
 * exceptions reach the FutureTask.
 */
package icons;

import java.awt.Component;
import java.util.concurrent.Callable;

class DispatchTask implements Callable {
  final Component component;
  final LicenseState request;
  final LicenseKey license;
  final ActivationDispatcher dispatcher;
  
  DispatchTask(ActivationDispatcher dispatcher, Component component, LicenseState request, LicenseKey license) {
    this.dispatcher = dispatcher;
    this.component = component;
    this.request = request;
    this.license = license;
  }

    public LicenseKey run() throws Exception{
     
    return dispatcher.dispatchState(component, request, license);
  }

//Implementation of java.util.concurrent.Callable
    public Object call() throws Exception{
     return run();
  }
}
