/*
 * Holds a host for a loader manager. On construction it fetches or creates a LoaderModel in the
 * given store under "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the model class's
 * canonical name. toString renders the identity hashes of this object and of the host, together
 * with the host's short class name.
 */
package unnamed;

public final class LoaderController extends LoaderManagerBase {
    public final LoaderHost lifecycleOwner;

    public LoaderController(LoaderHost lifecycleOwner, ModelStore viewModelStore) {
        this.lifecycleOwner = lifecycleOwner;
        ModelExtras extras = ModelExtras.EMPTY;
        SessionHandle sessionHandle = new SessionHandle(viewModelStore, LoaderModel.DEFAULT_FACTORY, extras);
        ClassRef modelClass = TypeRegistry.classOf(LoaderModel.class);
        String canonicalName = modelClass.getCanonicalName();
        if (canonicalName == null) {
            ErrorReporter.reportInvalid("Local and anonymous classes can not be ViewModels");
            // throw null raises a NullPointerException if reportInvalid returns normally.
            throw null;
        }
        // The returned model is not kept; the call only makes sure the store holds one under that
        // key.
        sessionHandle.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("");
        LoaderHost lifecycleOwner = this.lifecycleOwner;
        String simpleName = lifecycleOwner.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the binary name is used with its package
        // cut at the last '.': "a.b.Outer$1" gives "Outer$1".
        if (simpleName.length() <= 0) {
            simpleName = lifecycleOwner.getClass().getName();
            int lastDot = simpleName.lastIndexOf(46);
            if (lastDot > 0) {
                simpleName = simpleName.substring(lastDot + 1);
            }
        }
        sb.append(simpleName);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(lifecycleOwner)));
        sb.append("}}");
        return sb.toString();
    }
}
