// Stand-in for Play services' GooglePlayServicesNotAvailableException as the recovered sources call it.
package unnamed;

public final class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
