/*
 * Converts a model into another loadable form chosen by kind. Kind 0 wraps bytes in a ByteBuffer,
 * 1 turns a local file Uri into a File, 2 unwraps a ResolvedSource, 3 turns a resource id into an
 * android.resource Uri, 4 rewrites a named android.resource Uri into its numeric-id form, and any
 * other kind parses a string into a Uri. Most input that does not fit yields null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

public final class ResourceModelLoader {

    public final byte kind;

    public ResourceModelLoader(byte b) {
        this.kind = b;
    }

    /**
     * Throws any Throwable, checked ones included, without wrapping it; because the type parameter
     * is erased, callers need no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    public final Object fetchModel(Object model, LoadOptions options) {
        Uri uri;
        try {
            switch (this.kind) {
                case 0:
                    // wrap shares the array instead of copying it, so later writes to the bytes
                    // show through the buffer.
                    return ByteBuffer.wrap((byte[]) model);
                case 1:
                    Uri model2 = (Uri) model;
                    if (!UriChecks.isAssetUri(model2)) {
                        String scheme = model2.getScheme();
                        if (scheme == null || scheme.equals("file")) {
                            String path = model2.getPath();
                            if (path == null) {
                                path = "";
                            }
                            if (path.length() > 0 && Chars.charEquals(path.charAt(0), '/', false) && (String) Lists.firstOrNull(model2.getPathSegments()) != null) {
                                if (Checks2.areEqual(model2.getScheme(), "file")) {
                                    String path2 = model2.getPath();
                                    if (path2 != null) {
                                        return new File(path2);
                                    }
                                } else {
                                    return new File(model2.toString());
                                }
                            }
                        }
                    }
                    return null;
                case 2:
                    return ((ResolvedSource) model).data;
                case 3:
                    int i2 = ((Number) model).intValue();
                    Context context = options.context;
                    try {
                        // An id with no resource entry, or one that throws NotFoundException,
                        // yields null instead of a Uri.
                        if (context.getResources().getResourceEntryName(i2) == null) {
                            return null;
                        }
                    } catch (Resources.NotFoundException e) {
                        return null;
                    }
                    uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + i2);
                    return uri;
                case 4:
                    Uri model3 = (Uri) model;
                    uri = null;
                    if (Checks2.areEqual(model3.getScheme(), "android.resource")) {
                        String authority = model3.getAuthority();
                        // Needs a non-blank authority, used as the package, and exactly two path
                        // segments, read as type then name.
                        if (authority != null && !TextChecks.isBlank(authority) && model3.getPathSegments().size() == 2) {
                            String authority2 = model3.getAuthority();
                            if (authority2 == null) {
                                authority2 = "";
                            }
                            // An unknown package makes this throw
                            // PackageManager.NameNotFoundException, which the outer catch passes
                            // on unwrapped.
                            Resources resourcesForApplication = options.context.getPackageManager().getResourcesForApplication(authority2);
                            List<String> pathSegments = model3.getPathSegments();
                            String str = pathSegments.get(0);
                            String str2 = pathSegments.get(1);
                            int identifier = resourcesForApplication.getIdentifier(str2, str, authority2);
                            if (identifier != 0) {
                                uri = Uri.parse("android.resource://" + authority2 + "/" + identifier);
                            } else {
                                ErrorUtils.invalidUri(model3, "Invalid android.resource URI: ");
                            }
                        }
                    }
                    return uri;
                default:
                    uri = Uri.parse((String) model);
                    return uri;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }
}
