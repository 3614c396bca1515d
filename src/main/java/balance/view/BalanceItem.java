/*
 * Read-only contract for a balance entry: title, code, nickname, count, product type, rate and
 * total, plus comparison by isSameAs and bit-mask tests via hasFlag.
 */
package balance.view;

import app.products.ProductType;

public abstract interface BalanceItem
{
    public abstract String getTitle();

    public abstract String getCode();

    public abstract String getNickname();

    public abstract int getCount();

    public abstract ProductType getProductType();

    public abstract double getRate();

    public abstract double getTotal();

    public abstract boolean isSameAs(BalanceItem other);

    public abstract boolean hasFlag(int mask);
}
