/*
 * Checked exception that carries only a message string.
 */
package unnamed;

public final class ProcessingException extends Exception{

    public ProcessingException(String msg){

        super(msg);
    }
}
