package eu;

import java.io.Serializable;
import java.util.Date;

/**
 * What the balance indicator shows: the balance as a fraction of the amount it is measured
 * against (0.425 for 42.5 %), when it was taken, or the message of a warning or an error.
 */
public final class BalanceInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so it may be null when no percentage is set. Check it before unboxing.
	 */
	private Double percent;
	private BalanceStatus status;
	private String message;
	private Date date;

	/**
	 * A fraction: 0.425 means 42.5 %.
	 */
	public final Double getPercent() {
		return percent;
	}

	public final void setPercent(Double percent) {
		this.percent = percent;
	}

	public final BalanceStatus getStatus() {
		return status;
	}

	public final void setStatus(BalanceStatus status) {
		this.status = status;
	}

	public final String getMessage() {
		return message;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @return when the balance was taken, or null when not known
	 */
	public final Date getDate() {
		return date;
	}

	public final void setDate(Date date) {
		this.date = date;
	}
}
