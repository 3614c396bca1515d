package converters;

/**
 * @name: Converter - converts data elements' values into applicable object-types
 *
 * @description: Element values are held as instances of {@link String}.
 *    A {@link Converter} converts the underlying {@link String} value into a
 *    data-type applicable to the element, and back.
 */
public abstract class Converter
{
  /**
   * @name: type
   * @description: Reference to the type of values utilized by this Converter.
   */
  private int type;

  /**
   * @name: Converter
   * @description: Initialize the Converter as specified.
   * @param type int = The type of element values utilized by this converter.
   */
  public Converter(int type)
  {
    // The type code is fixed at construction and never changes; callers compare it through getType
    // to select the converter for an element.
    this.type = type;
  }

  /**
   * @name: getType
   * @description: Returns the type of values utilized by this Converter.
   * @return int = the value of {@link Converter#type}.
   */
  public final int getType()
  {
    // Final, so no subclass can report a type other than the one given to the constructor.
    return type;
  }

  /**
   * @name: wrap
   * @description: Constructs a type specific Object that this Converter
   *    utilizes.
   * @param value {@link Object} = the raw-value to be wrapped.
   * @return Object = object representing the wrapped value.
   */
  public abstract Object wrap(Object value);


  /**
   * @name: fromString
   * @description: Constructs a type's specific Object from a string representation
   *    of values encoded as that type utilized by this Converter.
   * @param value String = the string value to be encoded as a type specific Object.
   * @return Object = the resulting object.
   */
  public abstract Object fromString(String value);

  /**
   * @name: format
   * @description: Formats a provided {@link Object} as a string.
   *    This is the inverse of {@link Converter#fromString}
   * @param object {@link Object} = the object to be formatted.
   * @return String = the formatted object.
   */
  public abstract String format(Object object);
}
