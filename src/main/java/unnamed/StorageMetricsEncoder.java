/*
 * A Firebase encoder singleton that writes a GlobalMetrics object's storage metrics as its single
 * field, storageMetrics, with protobuf tag 1. The casts in encode require a GlobalMetrics and an
 * ObjectEncoderContext; any other arguments throw ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;

import java.io.IOException;

public final class StorageMetricsEncoder implements ObjectEncoder {

  public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();

  public static final FieldDescriptor storageMetricsDescriptor =
      FieldDescriptor.builder("storageMetrics").withProperty(AtProtobuf.builder().tag(1).build()).build();

  @Override
  public final void encode(Object o, Object oo) throws IOException {
    GlobalMetrics storageMetrics = (GlobalMetrics) o;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) oo;
    objectEncoderContext.add(storageMetricsDescriptor, storageMetrics.getStorageMetricsInternal());
  }
}
