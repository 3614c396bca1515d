package eu.pelravex.base.mobilebanking.ui;

public interface ActivityCallbacks {
}
