/*
 * Callback interface that maps one Material CornerSize to another.
 */
package unnamed;

import com.google.android.material.shape.CornerSize;

public interface Transformer {
    CornerSize transform(CornerSize raw);
}
