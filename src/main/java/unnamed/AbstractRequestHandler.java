/*
 * An abstract handler type that combines BaseRequestHandler with the RequestHandler interface and
 * declares no members of its own.
 */
package unnamed;

public abstract class AbstractRequestHandler extends BaseRequestHandler implements RequestHandler {
}
