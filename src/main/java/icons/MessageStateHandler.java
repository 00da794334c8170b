/*
 * Text-only counterpart of ActivationDispatcher. It reacts to the same license states, but apart
 * from FullKey activation and the Subscribed check it only prints a message to standard output. It
 * never shows a license dialog, does not switch threads, and returns null for every state. Like
 * the dispatcher, it chooses by controller.licenseState rather than by the request argument.
 */
package icons;

import java.awt.Component;

class MessageStateHandler implements LicenseResolver {
  final LicenseManager2 controller;
  
  MessageStateHandler(LicenseManager2 controller) {
    this.controller = controller;
  }
  
  public LicenseKey resolveLicense(Component component, LicenseState request, LicenseKey license) {
    switch (controller.licenseState) {
    
      case FullKey:
        {
          // Activates with the same (false, true) handler flags as the dispatcher. The supplier
          // reads the host component only when ActivationHelper asks for it.
          ActivationHelper.activateLicense(new MessageComponentSupplier(this), license, controller.createDialogHandler(false, true));
        }
        break;
      case NoValidKey:
        {
          System.out.println("License not found");
        }
        break;
      case FloatingKeyConsumed:
        {
          System.out.println("Floating license comsumed");
        }
        break;
      case FloatingKeyUnavailable:
        {
          System.out.println("Unable to acquire floating license from license server");
        }
        break;
      case FullKeyExpired:
        {
          System.out.println("License key expired");
        }
        break;
      case EvaluationExpired:
        {
          System.out.println("Evaluation expired");
        }
        break;
      case AcademicExpired:
        {
          System.out.println("Academic license expired");
        }
        break;
      case Subscribed:
        {
          // Hands the caller's component to the subscription check, as the dispatcher does.
          SubscriptionChecker.getInstance().check(component);
        }
        break;
      case SubscriptionInvalid:
        {
          System.out.println("Invalid subscription");
        }
        break;
      case SubscriptionConsumed:
        {
          System.out.println("Subscription license consumed");
        }
        break;
      case SubscriptionExpired:
        {
          System.out.println("Subscription license expired");
        }
        break;
      case Installed:
        {
          // Prints the same text as the NoValidKey case.
          System.out.println("License not found");
        }
        break;
      default:
        break;
    }
    return null;
  }
}
