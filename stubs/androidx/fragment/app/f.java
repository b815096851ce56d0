// Stand-in for the R8-renamed androidx.fragment.app class the recovered sources call as androidx.fragment.app.f.
package androidx.fragment.app;

public class f {
    public void d() {
    }
}
