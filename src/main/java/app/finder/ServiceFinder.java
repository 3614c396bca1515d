/*
 * Matches accounts with top-up records by currency code. listAvailable collects the distinct
 * currency codes of the accounts returned by filterToArray((byte) 27), then returns the top-up
 * rows whose name equals one of those codes. listByName returns the accounts from the same filter
 * whose currency code equals a given string.
 */
package app.finder;

import accountmodel.Account;
import accountmodel.AccountDescriptor;
import app.products.ServiceLocator;
import product.tp.TpRecord;
import product.tp.TpcSchema;

import java.util.ArrayList;
import java.util.List;

public final class ServiceFinder {

    public static List listAvailable() {
        AccountDescriptor accounts = ServiceLocator.getAccountsService();
        TpcSchema topUp = ServiceLocator.getTopUpInfo();
        // Returns null if either service is missing, whereas listByName returns an empty list when
        // the account service is missing, so callers handle both outcomes.
        if (accounts != null && topUp != null) {
            final Account[] source = (Account[]) accounts.filterToArray((byte) 27);
            List tag = new ArrayList();
            // Builds a list of codes without duplicates, in first-seen order; for accounts coded
            // EUR, USD, EUR it holds EUR and USD.
            for (int i = 0; i < source.length; i++) {
                String next = source[i].getCurrencyCode();
                if (!tag.contains(next)) tag.add(next);
            }
            List filtered = new ArrayList();
            // Keeps topUp's row order. With rows named USD and GBP and the codes above, only the
            // USD row is returned.
            for (int i = 0; i < topUp.size(); i++) {
                TpRecord record = (TpRecord) topUp.getRow(i);
                if (tag.contains(record.getName())) filtered.add(record);
            }
            return filtered;
        }
        return null;
    }

    public static List listByName(String tag) {
        AccountDescriptor accounts = ServiceLocator.getAccountsService();
        if (accounts == null) return new ArrayList();
        Account[] checked = (Account[]) accounts.filterToArray((byte) 27);
        List valid = new ArrayList();
        for (int i = 0; i < checked.length; i++) {
            // tag is the argument to equals, so a null tag matches no account and the result is an
            // empty list.
            if (!checked[i].getCurrencyCode().equals(tag)) continue;
            valid.add(checked[i]);
        }
        return valid;
    }

}
