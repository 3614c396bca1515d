package eu.pelravex.base.mobilebanking.ui.base.form.items;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

import java.util.Date;

/**
 * <b>DateValidator</b> е интерфейс, който стандартизира валидаторите за DateTimeItems.
 */

public interface DateValidator
{
	/**
	 * Проверява датата спрямо правилото на валидатора.
	 * @return съобщение за грешка или null
	 */
	public MessageDialog validate(Date date);
}
