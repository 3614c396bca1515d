/*
 * Registers the activation list with two items, both flagged true.
 */
package app.activation;

import app.screenregistry.ObjectList;

public class ActivationGroup extends ObjectList {
    public ActivationGroup() {
        super("AI","AII",ActivationInfo.class,2);
        this.setItemFlag(0, true);
        this.setItemFlag(1, true);
    }
}
