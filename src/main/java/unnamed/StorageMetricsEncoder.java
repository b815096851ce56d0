package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class StorageMetricsEncoder implements ObjectEncoder {

  public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();

  public static final FieldDescriptor storageMetricsDescriptor =
      ProtoHelper.withTag(1, FieldDescriptor.builder("storageMetrics"));

  @Override
  public final void encode(Object o, Object oo) throws IOException {
    StorageMetrics storageMetrics = (StorageMetrics) o;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) oo;
    objectEncoderContext.add(storageMetricsDescriptor, storageMetrics.data);
  }
}
