/*
 * Builds a menu action description from a dynamic form element's parameters and turns it into a
 * MenuRequest on demand. Each parameter is optional: an absent one leaves the field at its
 * default, so controlId stays "", kind stays Help and actionType stays DoNothing. KIND and
 * ACTION_TYPE arrive as ordinal numbers and are mapped to enum constants by position.
 */
package app.form.actions;

import app.form.DynamicElement;
import app.form.ParameterValue;
import app.form.ParameterName;
import menu.MenuAction;
import menu.MenuRequest;

public final class ActionDescriptor {
    private String controlId = "";

    private ActionKind kind = ActionKind.Help;

    private MenuAction actionType = MenuAction.DoNothing;
    private String action;
    private String actionParameter;
    private String label;

    private String iconId;

    public ActionDescriptor(DynamicElement d) {
        ParameterValue param = d.getParameter(ParameterName.CONTROL_ID);
        if (param != null) {
            controlId = param.getValue();
        }
        param = d.getParameter(ParameterName.ICON_ID);
        if (param != null) {
            iconId = param.getValue();
        }
        param = d.getParameter(ParameterName.ACTION);
        if (param != null) {
            action = param.getValue();
        }
        param = d.getParameter(ParameterName.ACTION_PARAMETER);
        if (param != null) {
            actionParameter = param.getValue();
        }
        param = d.getParameter(ParameterName.LABEL);
        if (param != null) {
            label = param.getValue();
        }
        param = d.getParameter(ParameterName.KIND);
        if (param != null) {
            // The ordinal indexes the constants in declaration order, so with ActionKind holding
            // only Help just "0" resolves. A non-numeric value throws NumberFormatException, and
            // an ordinal past the end throws ArrayIndexOutOfBoundsException.
            int ordinal = Integer.parseInt(param.getValue());
            kind = ActionKind.class.getEnumConstants()[ordinal];
        }

        param = d.getParameter(ParameterName.ACTION_TYPE);
        if (param != null) {
            int ordinal = Integer.parseInt(param.getValue());
            actionType = MenuAction.class.getEnumConstants()[ordinal];
        }
    }

    public final MenuRequest createAction() {
        // Only the type, action and parameter reach the request; action and actionParameter are
        // null when their parameters were absent.
        return new MenuRequest(actionType, action, actionParameter);
    }
}
