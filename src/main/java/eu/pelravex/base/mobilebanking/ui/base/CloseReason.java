package eu.pelravex.base.mobilebanking.ui.base;

/**
 * Reason for BBT form closure. Reason is sent to onCloseRequested() callback method.
 * 
 */
public enum CloseReason {
	Back_Button_Clicked,
	Cancel_Button_Clicked,
	Closed_By_Developer,
	Activity_Without_Controller,
	Closed_From_Message,
	Communication_Cancel,
	After_Communication_Ok_Status,
	After_Communication_Virtual_Status,
	Application_Is_Killed,
	Close_After_Exception,
	Close_By_Child_Result,
	Not_Defined,
	Without_Refresh;
}
