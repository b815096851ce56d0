// Stand-in for Coil's BitmapFactoryDecoder job (source and options) as the recovered sources call it.
package unnamed;

public class BitmapDecodeJob {
    public DecodeOptions options;
    public SourceProvider source;
}
