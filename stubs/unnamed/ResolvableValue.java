// Stand-in for a library value with a resolver for stale values (DispatchTask kind 21) as the recovered sources call it.
package unnamed;

public class ResolvableValue {
    public ValueResolver resolver;
    public Object value;
}
