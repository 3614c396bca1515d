/*
 * Process-wide registry that maps random integer ids to window controllers and mirrors each
 * registration into the app's main window. BaseFragment registers its controller on first creation
 * and saves the id across instance state. It looks the controller up again with getController and
 * unregisters it once its activity finishes.
 */
package eu.pelravex.base.mobilebanking.ui.base;

import android.util.Log;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.LinkedHashMap;
import java.util.Random;
import java.util.Set;

public final class ControllerHolder {

    public static final Integer ID_START = 400000;
    /**
     * Exclusive upper bound for generated ids, so register yields values from 0 to 499999.
     */
    public static final Integer ID_LIMIT = 500000;
    /**
     * A LinkedHashMap keeps insertion order, which closeTopController relies on to find the newest
     * controller.
     */
    private LinkedHashMap controllers;
    private Random idGenerator;
    private static ControllerHolder instance;

    public ControllerHolder() {
        this.controllers = new LinkedHashMap();
        this.idGenerator = new Random(System.currentTimeMillis());
    }

    /**
     * Lazily created single instance whose Random is seeded with the creation time.
     */
    public static ControllerHolder getInstance() {
        if (instance == null) {
            instance = new ControllerHolder();
        }
        return instance;
    }

    /**
     * Throws NullPointerException rather than returning null for an unknown id; BaseFragment
     * catches it when restoring.
     */
    public final WindowController getController(Integer pWindowControllerId) {
        if (!this.controllers.containsKey(pWindowControllerId)) {
            throw new NullPointerException("Controller with ID" + pWindowControllerId + " is not in eContollerHolder");
        }
        Log.d("eControllerHolder", "Controller with ID" + pWindowControllerId + " is found in eContollerHolder");
        return (WindowController) this.controllers.get(pWindowControllerId);
    }

    public final Integer register(WindowController newController) {
        boolean idNotExists = false;
        Integer generatedId = 0;
        // draw random ids until one is not yet taken
        while (!idNotExists) {
            // A drawn id that is already taken triggers another draw.
            generatedId = this.idGenerator.nextInt(ID_LIMIT);
            if (!this.controllers.containsKey(generatedId)) {
                idNotExists = true;
            }
        }
        Log.d("eControllerHolder", "GeneratedId = " + generatedId);
        // The controller is stored before the push to the main window, and a failing push is
        // rethrown unchecked.
        this.controllers.put(generatedId, newController);
        try {
            eMobileBankingApp.getInstance().getMainWindow().push(newController);
            return generatedId;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    @Deprecated
    public final void closeTopController(CloseReason reason) {
        Set s = this.controllers.keySet();
        if (s.size() != 0) {
            int lastIndex = s.size() - 1;
            WindowController top = (WindowController) this.controllers.get(s.toArray()[lastIndex]);
            top.onWindowClosed(reason);
        }
    }

    /**
     * Throws for unknown ids, and also removes the controller from the main window. The removed
     * controller is returned so the caller can detach it.
     */
    public final WindowController unregister(Integer windowControllerId) {
        if (!this.controllers.containsKey(windowControllerId)) {
            throw new NullPointerException("Controller with ID" + windowControllerId + " is not in eContollerHolder");
        }
        WindowController removedController = (WindowController) this.controllers.remove(windowControllerId);
        try {
            eMobileBankingApp.getInstance().getMainWindow().removeController(removedController);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        return removedController;
    }
}
