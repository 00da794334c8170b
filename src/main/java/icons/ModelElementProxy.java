/*
 * Wraps another DiagramElement and forwards its identity, naming, address, parent and meta model
 * element queries to it, while answering getMetaModelProxy with itself. Registration calls for
 * property change listeners, value replacers and references are accepted but have no effect, so
 * the proxy never reports changes to anyone.
 */
package icons;

import java.beans.PropertyChangeListener;

/**
 * Proxy that delegates to another element, reports itself as its meta model proxy and
 * ignores listener registrations.
 */
class ModelElementProxy implements DiagramElement
{
  /**
   * DiagramElement proxied.
   */
  public final DiagramElement delegate;

  ModelElementProxy(DiagramElement decoratedModel)
  {
    this.delegate = decoratedModel;
  }

  public String toString()
  {
    return delegate.getNickname();
  }

  /**
   * Any DiagramElement with the same id counts as equal, including the wrapped element itself;
   * otherwise only the same instance is equal.
   */
  public boolean equals(Object obj)
  {
    if (obj instanceof DiagramElement && getId().equals(((DiagramElement) obj).getId()))
    {
      return true;
    }
    return super.equals(obj);
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
  }

  public void addPropertyValueReplacer(PropertyValueReplacer replacer)
  {
  }

  /**
   * Always reports that the reference was not added, since none is stored.
   */
  public boolean addReferencedBy(PropertyReference reference)
  {
    return false;
  }

  public String getAddress()
  {
    return delegate.getAddress();
  }

  public DiagramElement getParentProxy()
  {
    return delegate.getParentProxy();
  }

  /**
   * Returns this proxy, not the delegate's meta model proxy.
   */
  public DiagramElement getMetaModelProxy()
  {
    return this;
  }

  public String getId()
  {
    return delegate.getId();
  }

  public String getModelType()
  {
    return delegate.getModelType();
  }

  public String getName()
  {
    return delegate.getName();
  }

  public String getNickname()
  {
    return delegate.getNickname();
  }

  public String getNickname(String multiplicity)
  {
    return delegate.getNickname(multiplicity);
  }

  public String getParentID()
  {
    return delegate.getParentID();
  }

  public String getUserID()
  {
    return delegate.getUserID();
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
  }

  public void removePropertyValueReplacer(PropertyValueReplacer replacer)
  {
  }

  public void removeReferencedBy(PropertyReference reference)
  {
  }

  /**
   * Unlike getMetaModelProxy, this passes through to the delegate.
   */
  @Override
  public ModelElement getMetaModelElement()
  {
    return delegate.getMetaModelElement();
  }
}
