package draneNex;

/**
 * Five connect type constants, decoded into ZenriLioRecord through CONNECT_TYPE_FIELD.
 */
public enum ConnectType {
    UNDEFINED,
    GPW,
    NEW_CONNECT,
    BOND_SPOT,
    INTERNATIONAL,
}
