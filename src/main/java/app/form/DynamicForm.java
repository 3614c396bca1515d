package app.form;

import app.screenregistry.PlaceholderAction;

import app.util.StringUtils;

import converters.StringConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dynamic form made of elements, their parameters and form data.
 */

public class DynamicForm extends PlaceholderAction {


    /**
     * These converters are declared but never used inside this class.
     */
    public final static StringConverter formKey = new StringConverter(0);
    public final static StringConverter formDataKey = new StringConverter(1);

    /**
     * Dynamic Elements
     */
    ElementSpec mElementSpec = new ElementSpec();

    /**
     * Parameters of all elements
     */
    ParameterSpec mParameterSpec = new ParameterSpec();

    /**
     * The formData
     */
    FormDataDescriptor mFormData = new FormDataDescriptor();

    /**
     * List of groups of elements under a screen code.
     */
    List mElementGroups;

    public DynamicForm() {
        super("DF");
        // The sections are added in the order elements, then parameters, then form data.
        addChild(mElementSpec);
        addChild(mParameterSpec);
        addChild(mFormData);
    }

    /**
     * This organizes the elements based on screen code.
     */
    public final void buildElementGroups() {
        final Map<String, ElementGroup> elementGroupMap = new HashMap<>();
        final List<ElementGroup> ElementGroups = new ArrayList<>();
        // elementGroup is declared outside the loop, so an element with an empty screen code is
        // added to the previous element's group, or to none if no group exists yet.
        ElementGroup elementGroup = null;

        final List<DynamicElement> allElements = mElementSpec.copyItems();

        // create each screen code and its associated DynamicElements
        for (final DynamicElement element : allElements) {

            // A null screen code is looked up in the map too, but it never matches, because no
            // group is ever created for it.
            if (elementGroupMap.containsKey(element.getScreenCode())) {
                elementGroup = elementGroupMap.get(element.getScreenCode());
            } else if (StringUtils.isNotEmpty(element.getScreenCode())) {
                elementGroup = new ElementGroup(element.getScreenCode(), this);

                // Add the new group to our map and List
                elementGroupMap.put(elementGroup.screenCode, elementGroup);
                ElementGroups.add(elementGroup);
            }

            if (elementGroup != null) {
                elementGroup.addElement(element);
            }
        }

        // add parameters to their element
        for (final ElementGroup e : ElementGroups) {
            // This must run after all elements are grouped, because reset clears each element's
            // parameters and reloads them from ParameterSpec.
            e.reset();
        }

        // The field is only assigned at the end, so getElementGroups returns null until this
        // method has run.
        mElementGroups = ElementGroups;
    }

    /**
     * @return List containing ElementGroups created for each screenCode in dynamic form
     */
    public final List getElementGroups() {
        return mElementGroups;
    }

	/**
     * Getter for ParameterSpec
     */
    public final ParameterSpec getParameterSpec() {
        return mParameterSpec;
    }

    /**
     * Getter for FormData
     */
    public final FormDataDescriptor getFormDataDescriptor() {
        // The section is looked up by its name "DFD", not taken from the mFormData field.
        return (FormDataDescriptor) getChild("DFD");
    }

}
