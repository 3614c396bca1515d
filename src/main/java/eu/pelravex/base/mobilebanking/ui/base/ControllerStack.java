/*
 * Deprecated last-in-first-out stack of window controllers, together with the ActivityContext
 * currently hosting them. Controllers enter through push or pushAndAttach. They leave through
 * closeTop, which closeUntil and dismissUntil repeat, or through remove and removeController,
 * which drop one entry without closing it. Closing the top finishes its host activity, detaches
 * the controller, notifies the controller beneath and makes that controller's context the new
 * host.
 */
package eu.pelravex.base.mobilebanking.ui.base;

import android.app.Activity;

import eu.pelravex.base.system.exceptions.ErrorReporter;

import java.util.Iterator;
import java.util.Stack;

@Deprecated
public final class ControllerStack {

    private ActivityContext host;
    private Stack controllers;

    public ControllerStack() {
        this.controllers = new Stack();
    }

    /**
     * Does nothing and returns null on an empty stack. The onWindowClosed call is skipped when the
     * same controller object also sits directly beneath, for example after it was pushed twice.
     * Returns the popped controller only if it is a BaseController, otherwise null.
     */
    private BaseController closeTop(CloseReason pCloseReason) {
        BaseController controller = null;
        if (!controllers.isEmpty()) {
            WindowController currentController = (WindowController) controllers.pop();
            ActivityContext currentHost = currentController.getActivityContext();
            if (currentHost != null) {
                if (currentHost instanceof eActivity) {
                    ((eActivity) currentHost).onCloseRequested(pCloseReason);
                }
                if (currentHost instanceof Activity) {
                    ((Activity) currentHost).finish();
                }
            }
            currentController.detach();
            if (!controllers.isEmpty()) {
                WindowController current = (WindowController) controllers.peek();
                if (currentController != current) {
                    current.onWindowClosed(pCloseReason);
                }
                ActivityContext newHost = current.getActivityContext();
                if (newHost != null) {
                    host = newHost;
                }
            }
            if (currentController instanceof BaseController) {
                controller = (BaseController) currentController;
            }
        }
        return controller;
    }

    /**
     * Stack.peek throws EmptyStackException on an empty stack, so callers check isEmpty first.
     */
    private BaseController top() {
        return (BaseController) this.controllers.peek();
    }

    /**
     * Iterates from the bottom of the stack, so the oldest controller with the tag wins. Returns
     * null when none matches, and throws NullPointerException for a null tag.
     */
    public final BaseController findByTag(String pTag) {
        Iterator iterator = this.controllers.iterator();
        WindowController controller = null;
        while (true) {
            if (iterator.hasNext()) {
                controller = (WindowController) iterator.next();
                if (!pTag.equals(controller.getTag())) {
                    continue;
                }
            } else {
                controller = null;
            }
            break;
        }
        return (BaseController) controller;
    }

    public final void setHost(ActivityContext pHost) {
        this.host = pHost;
    }

    public final void push(WindowController controller) {
        this.controllers.push(controller);
    }

    /**
     * Example: with A, B and C pushed in that order, closeUntil(A) closes C then B, leaves A on
     * top and returns true. A controller that is not on the stack leaves the stack untouched and
     * gives false.
     */
    public final boolean closeUntil(BaseController pController) {
        boolean ret = false;

        if (controllers.contains(pController)) {

            while (!controllers.isEmpty()) {
                if (top() == pController) {
                    ret = true;
                    break;
                } else {
                    closeTop(CloseReason.Closed_By_Developer);
                }
            }
        }
        return ret;

    }

    public final boolean remove(Object pController) {
        return this.controllers.remove(pController);
    }

    /**
     * Array order is bottom first.
     */
    public final WindowController[] toArray() {
        return (WindowController[]) this.controllers.toArray(new WindowController[this.controllers.size()]);
    }

    public final WindowController peek() {
        WindowController windowController = null;
        if (!this.controllers.isEmpty()) {
            windowController = (WindowController) this.controllers.peek();
        }
        return windowController;
    }

    @Deprecated
    public final void pushAndAttach(WindowController controller) {
        try {
            ((BaseController) controller).setDialogId(ControllerHolder.getInstance().register(controller));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            this.controllers.push(controller);
            controller.attach(this.host);
        } catch (Exception e) {
            ErrorReporter.rethrowAsAppError(e, 110);
        }
    }

    /**
     * Same as closeUntil, but pController itself is closed too, with Not_Defined as the reason; in
     * the A, B, C example it closes C, B and A and leaves the stack empty.
     */
    public final boolean dismissUntil(BaseController pController) {
        boolean ret = false;
        if (controllers.contains(pController)) {

            while (!controllers.isEmpty()) {
                if (top() == pController) {
                    closeTop(CloseReason.Not_Defined);
                    ret = true;
                    break;
                } else {
                    closeTop(CloseReason.Not_Defined);
                }
            }
        }
        return ret;
    }

    public final ActivityContext getHost() {
        return this.host;
    }

    /**
     * Removes the first equal entry without detaching or notifying it; returns null when it is
     * absent.
     */
    public final WindowController removeController(WindowController controller) {
        int index = this.controllers.indexOf(controller);
        WindowController windowController = null;
        if (index != -1) {
            windowController = (WindowController) this.controllers.remove(index);
        }
        return windowController;
    }

    /**
     * Casts the host, so a host that is not an eActivity throws ClassCastException.
     */
    public final eActivity getBaseActivity() {
        return (eActivity) this.host;
    }

    public final boolean isEmpty() {
        return this.controllers.isEmpty();
    }
}
