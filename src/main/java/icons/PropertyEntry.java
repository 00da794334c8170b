package icons;

/**
 * 속성의 이름, 값 쌍을 표현하기 위한 Container class. name 은 ModelNode의 columnNames 로 사용하고
 *         value 는 ModelNode의 values 속성 값으로 처리된다.
 */
public class PropertyEntry
{
  /**
   * Both fields are final, so an entry never changes after construction.
   */
  public final String name;
  public final Object value;

  public PropertyEntry(String name, Object value)
  {
    this.name = name;
    this.value = value;
  }

  /** An entry named only; subclasses that gather several values keep them themselves. */
  public PropertyEntry(String name)
  {
    this(name, null);
  }
}
