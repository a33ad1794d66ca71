/*
 * Checked exception that carries only a message, with no cause.
 */
package lormeza.oxp.exceptions;

public class OxpException extends Exception {

    public OxpException(String message) {
        super(message);
    }
}
