// Stand-in for the sign-out callback of a Google API client connection as the recovered sources call it.
package unnamed;

public class SignOutCallback {
    public Object owner;
}
