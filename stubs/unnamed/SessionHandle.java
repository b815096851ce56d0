// Stand-in for a library tuple of up to four values (DispatchTask2's requests and store jobs) as the recovered sources call it.
package unnamed;

public class SessionHandle {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
