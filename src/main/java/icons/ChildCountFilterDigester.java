/*
 * Builds child-count filter conditions from XML, copying the optional hasStep flag onto each new
 * element.
 */
package icons;

public class ChildCountFilterDigester extends ConditionReader {

  @Override
  protected Condition2 createCondition() {
    return new ChildCountFilterElement();
  }

  @Override
  protected void configure(Condition2 e, XmlElement element) {
    ChildCountFilterElement ele = (ChildCountFilterElement) e;
    ele.setHasStep(getBooleanAttribute(element, "hasStep"));
  }
}
