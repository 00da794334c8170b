/*
 * Supplies the proxy user and password last stored on the panel whenever the JVM asks for
 * credentials; download installs it as the default authenticator.
 */
package icons;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

class ProxyAuthenticator extends Authenticator {
  final HelpSourcePanel owner;

  ProxyAuthenticator(HelpSourcePanel owner) {
    this.owner = owner;
  }

  @Override
  protected PasswordAuthentication getPasswordAuthentication() {
    return new PasswordAuthentication(owner.proxyUser, owner.proxyPassword);
  }
}
