package app.form;

import app.resources.DataRecord;

import app.offline.SlotArray;

import java.util.EnumMap;
import java.util.List;

/**
 * An element row from ElementSpec, plus the parameters that ElementGroup.reset copies in from
 * ParameterSpec, held by ParameterName.
 */
public final class DynamicElement extends DataRecord {

	/**
	 * Name of the element
	 */
	String elementId;
	/**
	 * Type of the element
	 */

	ElementType elementType;
	/**
	 * Code of the element
	 */

	ElementCode elementCode;
	/**
	 * Code of the screen the element belongs to
	 */

	String screenCode;

	/**
	 * All parameters. This is subset of all parameters of dynamic form for a particular element, filtered through 'name' property
	 */
	private EnumMap parameters = new EnumMap<ParameterName, ParameterValue>(ParameterName.class);

	/**
	 * @param parameterType
	 * @return the parameterValue for a parameterType, null if no parameters found
	 */
	public final ParameterValue getParameter(final ParameterName parameterType) {
		// The result is null when this element has no parameter of that name.
		return (ParameterValue) parameters.get(parameterType);
	}

	@Override
	public final String getKey() {
		return this.elementId;
	}

	public final String getElementId() {
		return this.elementId;
	}

	/**
	 *
	 * @param aDynamicElementParameter to add to element's parameters map
	 */
	public final void addParameter(final ParameterValue aDynamicElementParameter) {
		// At most one value is kept per ParameterName, and a later put replaces an earlier one.
		parameters.put(aDynamicElementParameter.parameterName, aDynamicElementParameter);
	}

	/**
	 * Every item must be a ParameterValue, or the cast throws ClassCastException.
	 */
	public final void addParameters(final List aDynamicElementParameters) {
		for (final Object aDynamicElementParameter : aDynamicElementParameters) {
			final ParameterValue parameterValue = (ParameterValue) aDynamicElementParameter;
			parameters.put(parameterValue.parameterName, parameterValue);
		}
	}
	
    @Override
	public final void apply(SlotArray aRow) {    	
    	this.elementId = (String) readValue(aRow, ElementSpec.idKey, this.elementId);
    	// valueOf throws on a missing name or one not in ElementType, and a null column throws
    	// NullPointerException.
    	this.elementType = ElementType.valueOf((String)aRow.getByKey(ElementSpec.typeKey));
    	// The same applies here: the code must exactly match an ElementCode constant.
    	this.elementCode = ElementCode.valueOf((String)aRow.getByKey(ElementSpec.codeKey));
    	// The screen code is read from the column named enabledKey, index 3.
    	this.screenCode = (String) readValue(aRow, ElementSpec.enabledKey, this.screenCode);
    }
    
    public final void clearParameters() {
    	parameters.clear();
    }
    
    public final void setElementId(String mId) {
    	elementId = mId;
    }

    public final boolean hasParameter(final ParameterName parmName) {
		return parameters.containsKey(parmName);
	}
	
	public final ElementCode getElementCode() {
		return elementCode;
	}

	public final ElementType getElementType() {
		return elementType;
	}
	
	public final String getScreenCode() {
		return screenCode;
	}
		
	public final void checkParameters() {
		for (final Object dynParam : parameters.values())
		{
		}
	}

	@Override
	public final String toString() {
		final StringBuilder outString = new StringBuilder().append("element ID = ").append(elementId).append("| mScreenCode = ")
		 													.append(screenCode).append(" | mElementType = ").append(elementType)
		 													.append(" | mElementCode = ").append(elementCode);
		return outString.toString();
	}

}
