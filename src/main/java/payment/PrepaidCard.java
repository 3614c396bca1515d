/*
 * Prepaid card row of the "PKT" table, exposed through the CardInfo interface. apply sets the row
 * key from the NUMBER slot, then refreshes title, branch code, account name, PIN, amount, expiry
 * and flags, while getKey returns the title.
 */
package payment;

import app.offline.SlotArray;
import app.resources.DataRecord;
import app.status.CardInfo;
import app.status.CardType;
import codec.LongBitSet;

import java.util.Date;

public final class PrepaidCard extends DataRecord implements CardInfo
{
	private String title;
	private String branchCode;
	private String accountName;
	private String pin;
	private Date expiry;
	/**
	 * Until apply reads an amount, the value is NaN rather than 0.
	 */
	private double amount = Double.NaN;
	private LongBitSet flags;

	@Override
	public final String getKey()
	{
		return title;
	}

	@Override
	public final void apply(SlotArray data)
	{
		// Reads NUMBER directly with getByKey rather than readValue, so no earlier value is passed
		// along with it.
		setKey((String)data.getByKey(PrepaidCardSection.NUMBER));
		title = (String)readValue(data, PrepaidCardSection.TITLE, title);
		branchCode = (String)readValue(data, PrepaidCardSection.BRANCH_CODE, branchCode);
		accountName = (String)readValue(data, PrepaidCardSection.ACCOUNT_NAME, accountName);
		pin = (String)readValue(data, PrepaidCardSection.PIN, pin);
		// The Double cast unboxes the result, so a null value would throw NullPointerException.
		amount = (Double)readValue(data, PrepaidCardSection.AMOUNT, amount);
		expiry = (Date)readValue(data, PrepaidCardSection.EXPIRY, expiry);
		flags = (LongBitSet)readValue(data, PrepaidCardSection.FLAGS, flags);
	}

	@Override
	public final boolean hasFlag(int flag)
	{
		// A null flags set reports every flag as absent instead of throwing.
		return flags != null && flags.getBit(flag);
	}

	@Override
	public final String getTitle()
	{
		return title;
	}

	public final String getDisplayName()
	{
		return accountName;
	}

	@Override
	public final String getBranchCode()
	{
		return "";
	}

	@Override
	public final String getAccountName()
	{
		return accountName;
	}

	@Override
	public final String getNickname()
	{
		// A constant empty string is returned; no nickname slot is read.
		return "";
	}

	@Override
	public final CardType getCardType()
	{
		return CardType.PREPAID_CARD;
	}
}
