/*
 * Three login modes; LoginInfo parses one from its data and defaults to QUERY_SERVER.
 */
package login.session;

public enum LoginMode
{
    LOGIN_AND_QUERY_SERVER,
    QUERY_SERVER,
    DO_NOTHING;
}
