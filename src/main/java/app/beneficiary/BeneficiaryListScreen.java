/*
 * Fills the beneficiary list after selectNewIcon, with one BeneficiaryItem for each recipient
 * whose flag 0 is set and alternating row backgrounds; a null recipients list adds nothing.
 */
package app.beneficiary;

import java.util.List;

import app.payments.TransferDetails;
import app.recipients.defined.DefinedRecipientList;
import app.resources.AttrIds;

public final class BeneficiaryListScreen extends DefinedRecipientList
{
	@Override
	protected final void populate(List entries)
	{
		selectNewIcon(entries);

		if (recipients != null)
		{
			for (int i = 0; i < recipients.size(); i ++)
			{
				TransferDetails item = (TransferDetails) recipients.get(i);
				
				if (item.hasFlag((byte) 0))
				{
					BeneficiaryItem beneficiary = new BeneficiaryItem(this, item);
					
					if (item.hasFlag((byte) 0))
					{
						// Parity follows the index in recipients, skipped rows included: if row 1
						// is skipped, rows 0 and 2 both get the even background.
						if (i % 2 == 0)
							beneficiary.setBackgroundAttr(AttrIds.s_list_item_background_even);
						else
							beneficiary.setBackgroundAttr(AttrIds.s_list_item_background_odd);
						
						entries.add(beneficiary);
					}
				}
			}
		}
	}
}
