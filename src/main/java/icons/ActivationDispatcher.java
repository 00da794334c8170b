/*
 * Decides which licensing step to run for the license manager's current state, and makes sure that
 * step runs on the Swing event thread. resolveLicense calls dispatchState directly when it is
 * already on that thread. Otherwise it wraps the call in a DispatchTask inside a FutureTask,
 * queues it with invokeLater and blocks until it finishes. dispatchState switches on
 * controller.licenseState, not on the request argument. For most states it builds a hidden owner
 * frame and a LicenseDialog, pushes one page, shows the dialog and then hides the frame. Only the
 * NoValidKey branch can produce a non-null key.
 */
package icons;

import java.awt.Component;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

class ActivationDispatcher implements LicenseResolver {
  /**
   * Shared license manager: its licenseState selects the branch, and it supplies dialog handlers
   * and hidden frames, plus the host component that ParentComponentSupplier reads.
   */
  final LicenseManager2 controller;
  
  ActivationDispatcher(LicenseManager2 controller) {
    this.controller = controller;
  }
  
  /**
   * Returns whatever dispatchState returns. It returns null if the wait is interrupted or if
   * dispatchState throws, after logging the exception.
   */
  public LicenseKey resolveLicense(Component component, LicenseState request, LicenseKey license) {
    // On the event thread the call must run inline: queuing it and then blocking on get here would
    // wait for a task that can only run after this method returns.
    if (SwingUtilities.isEventDispatchThread()) {
      return dispatchState(component, request, license);
    }
    
    LicenseKey licenseKey = null;
    DispatchTask dispatchTask = new DispatchTask(this, component, request, license);
    FutureTask futureTask = new FutureTask(dispatchTask);
    // invokeLater queues the work, and the FutureTask carries the returned key, or the thrown
    // exception, back to this waiting thread.
    SwingUtilities.invokeLater(futureTask);
    try {
    
      // Blocks until dispatchState has returned on the event thread; an exception thrown inside it
      // arrives here wrapped in ExecutionException.
      return (LicenseKey) futureTask.get();
    }
    catch (InterruptedException ex) {
    
      ErrorLogger.log(ex);
    }
    catch (ExecutionException ex) {
    
      ErrorLogger.log(ex);
    }
    return null;
  }
  
  /**
   * Creates Swing components, so it is meant to run on the event thread, which resolveLicense
   * arranges. licenseKey is assigned only when NoValidKey validation succeeds, so every other
   * branch returns null.
   */
  final LicenseKey dispatchState(Component component, LicenseState request, LicenseKey license) {
    LicenseKey licenseKey = null;
    switch (controller.licenseState) {
    
      case FullKey:
        {
          // Activates through ActivationHelper with no dialog page. The supplier looks up the host
          // component only when asked, and this handler is created with flags (false, true) rather
          // than the (true, false) used by the branches below.
          ActivationHelper.activateLicense(new ParentComponentSupplier(this), license, controller.createDialogHandler(false, true));
        }
        break;
      case NoValidKey:
        {
          // The handler's stored key decides the path. A key that is not expired and has no server
          // URL is only compared by version and never validated. An expired key, or one with a
          // server URL, goes through handler.validate. With no stored key, both flags stay false.
          LicenseFlow handler = controller.createDialogHandler(true, false);
          LicenseKey validKey = handler.getKey();
          boolean validated = false;
          boolean readOnly = false;
          if (validKey != null) {
          
            if (!validKey.isExpired() && validKey.getServerUrl() == null) {
            
              // A compare result of 0 or more against the running product's version sets readOnly.
              // A key with a lower version gets a second chance below, through the version the
              // handler reports for it.
              if (VersionComparer.compare(validKey.getVersion(), ProductConstants.VERSION) >= 0) {
              
                readOnly = true;
              }
              else if (validKey.getEmail() != null) {
              
                // Only keys that carry an email are looked up. A null answer leaves readOnly
                // false, so the version-mismatch page is shown.
                String serverVersion = handler.getVersion(validKey);
                if (serverVersion != null && VersionComparer.compare(serverVersion, ProductConstants.VERSION) >= 0) {
                
                  readOnly = true;
                }
              }
            }
            else if (handler.validate(validKey, null, null)) {
            
              validated = true;
              // Reads the key from the handler again after validation, instead of returning
              // validKey.
              licenseKey = handler.getKey();
            }
          }
          // The dialog opens whenever validation did not succeed, including when there was no
          // stored key at all. readOnly only picks the first page.
          if (!validated) {
          
            // The hidden frame owns the dialog, and it is hidden again once setVisible(true) on
            // the dialog returns; the branches below repeat this pattern.
            JFrame frame = controller.createHiddenFrame();
            LicenseDialog dialog = new LicenseDialog(frame, handler);
            if (readOnly) {
            
              dialog.pushPage(new NoValidKeyPage(dialog));
            }
            else {
            
              dialog.pushPage(new VersionMismatchPage(dialog, readOnly));
            }
            dialog.setVisible(true);
            frame.setVisible(false);
          }
        }
        break;
      case Evaluating:
        {
          // getLicenseFlags counts the reminders already shown. For example, 20 days with flags 0
          // sets flags to 1 and shows the page. 5 days with flags 0 jumps straight to 2, so only
          // one reminder appears. 30 days shows nothing.
          int days = controller.evaluation.getDaysRemaining();
          int flags = 0;
          // The reminder is shown once at 23 days or fewer and once more below 7 days
          if (days < 7 && controller.evaluation.getLicenseFlags() < 2) {
          
            flags = 2;
          }
          else if (days <= 23 && controller.evaluation.getLicenseFlags() < 1) {
          
            flags = 1;
          }
          if (flags > 0) {
          
            LicenseManager.setActivationAttempted(false);
            // The new count is stored before the dialog opens, so this reminder level is not
            // offered again on a later dispatch.
            controller.evaluation.setLicenseFlags((short) flags);
            JFrame frame = controller.createHiddenFrame();
            LicenseDialog dialog = new LicenseDialog(frame, controller.createDialogHandler(true, false));
            dialog.pushPage(new EvaluationPage(dialog, ProductConstants.EDITION));
            dialog.setVisible(true);
            frame.setVisible(false);
          }
        }
        break;
      case FloatingKeyConsumed:
        {
          JFrame frame = controller.createHiddenFrame();
          LicenseDialog dialog = new LicenseDialog(frame, controller.createDialogHandler(true, false));
          dialog.pushPage(new FloatingKeyConsumedPage(dialog));
          dialog.setVisible(true);
          frame.setVisible(false);
        }
        break;
      case FloatingKeyUnavailable:
        {
          JFrame frame = controller.createHiddenFrame();
          LicenseDialog dialog = new LicenseDialog(frame, controller.createDialogHandler(true, false));
          dialog.pushPage(new FloatingKeyUnavailablePage(dialog));
          dialog.setVisible(true);
          frame.setVisible(false);
        }
        break;
      case FullKeyExpired:
        {
          JFrame frame = controller.createHiddenFrame();
          LicenseDialog dialog = new LicenseDialog(frame, controller.createDialogHandler(true, false));
          dialog.pushPage(new FullKeyExpiredPage(dialog));
          // The monitor is started and the expiry notification sent before the dialog becomes
          // visible.
          dialog.startMonitor();
          ExpiryNotifier.getInstance().notifyExpired();
          dialog.setVisible(true);
          frame.setVisible(false);
        }
        break;
      case EvaluationExpired:
        {
          JFrame frame = controller.createHiddenFrame();
          LicenseDialog dialog = new LicenseDialog(frame, controller.createDialogHandler(true, false));
          dialog.pushPage(new EvaluationExpiredPage(dialog));
          dialog.setVisible(true);
          frame.setVisible(false);
        }
        break;
      case AcademicExpired:
        {
          JFrame frame = controller.createHiddenFrame();
          LicenseDialog dialog = new LicenseDialog(frame, controller.createDialogHandler(true, false));
          dialog.pushPage(new AcademicExpiredPage(dialog));
          dialog.setVisible(true);
          frame.setVisible(false);
        }
        break;
      case Subscribed:
        {
          // The only branch that uses the caller's component. It shows no dialog and hands the
          // check to SubscriptionChecker.
          SubscriptionChecker.getInstance().check(component);
        }
        break;
      case SubscriptionInvalid:
        {
          JFrame frame = controller.createHiddenFrame();
          LicenseDialog dialog = new LicenseDialog(frame, controller.createDialogHandler(true, false));
          // The invalid case passes true to SubscriptionPage; the consumed case below uses the
          // one-argument constructor.
          dialog.pushPage(new SubscriptionPage(dialog, true));
          dialog.setVisible(true);
          frame.setVisible(false);
        }
        break;
      case SubscriptionConsumed:
        {
          JFrame frame = controller.createHiddenFrame();
          LicenseDialog dialog = new LicenseDialog(frame, controller.createDialogHandler(true, false));
          dialog.pushPage(new SubscriptionPage(dialog));
          dialog.setVisible(true);
          frame.setVisible(false);
        }
        break;
      case SubscriptionExpired:
        {
          JFrame frame = controller.createHiddenFrame();
          LicenseDialog dialog = new LicenseDialog(frame, controller.createDialogHandler(true, false));
          dialog.pushPage(new SubscriptionExpiredPage(dialog));
          dialog.setVisible(true);
          frame.setVisible(false);
        }
        break;
      case Installed:
        {
          // Resets the edition code to -1 when it is set. The first page is the dialog's own start
          // page, or InstalledPage for the community edition.
          if (ProductInfo.editionCode != -1) {
          
            ProductInfo.setEdition(-1);
          }
          JFrame frame = controller.createHiddenFrame();
          LicenseDialog dialog = new LicenseDialog(frame, controller.createDialogHandler(true, false));
          LicensePage page = null;
          if (!ActivationSettings.isCommunityEdition()) {
          
            page = dialog.createStartPage();
          }
          else
          {
          
            page = new InstalledPage(dialog);
          }
          dialog.pushPage(page);
          dialog.setVisible(true);
          frame.setVisible(false);
        }
        break;
      // Any other state shows nothing and returns null.
      default:
        break;
    }
    return licenseKey;
  }
}
