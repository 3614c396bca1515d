package app.products2;

import app.offline.Action;

import app.screenregistry.FilterableList;

import converters.StringConverter;

public final class ProductSettings extends FilterableList
{
    public static final StringConverter OPTION_A = new StringConverter(0);
    public static final StringConverter OPTION_B = new StringConverter(1);
    public static final StringConverter OPTION_C = new StringConverter(2);
    public static final StringConverter OPTION_D = new StringConverter(3);
    public static final StringConverter OPTION_E = new StringConverter(4);
    public static final StringConverter OPTION_F = new StringConverter(5);

    public static final StringConverter OPTION_G = new StringConverter(6);
    public static final StringConverter OPTION_H = new StringConverter(7);
    public static final StringConverter OPTION_I = new StringConverter(8);

    public ProductSettings()
    {
        // The column count of 9 must match the number of addColumn calls below.
        super("SSV", 9, OPTION_A);

        addColumn(OPTION_A, true);
        addColumn(OPTION_B, true);
        addColumn(OPTION_C, true);
        addColumn(OPTION_D, true);
        addColumn(OPTION_E, true);
        addColumn(OPTION_F, true);

        addColumn(OPTION_G, false);
        addColumn(OPTION_H, false);
        addColumn(OPTION_I, false);
    }

    @Override
    protected final Action createRow()
    {
        return new ProductSettingRow();
    }
}
