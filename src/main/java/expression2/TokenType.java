/*
 * Parser states: quoted value, quoted reference, function name, or between tokens.
 */
package expression2;

enum TokenType {
        Scalar,
        Identyficator,
        Function,
        Nothing
    }
