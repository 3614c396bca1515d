package app.form;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This is a group of all DynamicElements for a screen code.
 */
public final class ElementGroup implements Serializable {

    /**
     * the ScreenCode for these elements
     */
    final String screenCode;

    /**
     * The form is used by reset to reach its ParameterSpec.
     */
    final DynamicForm form;

    /**
     * DynamicElements with this screen code.
     */
    private List elements = new ArrayList();

    public ElementGroup(String scrCode, DynamicForm form) {
        this.form = form;
        this.screenCode = scrCode;
    }


    /**
     * @return the list of DynamicElement contained in this ElementGroup.
     */
    public final List getElements() {
        return elements;
    }


    /**
     * @param aElement
     * @return the result of list.add method.
     */
    public final boolean addElement(final DynamicElement aElement) {
        return elements.add(aElement);
    }

    /**
     * Adds all parameters from the form's ParameterSpec into their corresponding DynamicElements
     */
    public final void reset() {
        final ParameterSpec formParameters = form.getParameterSpec();
        for (final Object element : elements) {
            final DynamicElement e = (DynamicElement) element;
            e.clearParameters();
            // The lookup is on p.name.equals(elementId), which is an exact and case-sensitive
            // match.
            final List parameters = formParameters.getParametersByName(e.elementId);
            e.addParameters(parameters);
        }
    }

}
