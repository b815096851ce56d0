package unnamed;

/**
 * Plain mutable holder on top of CodedWriter: a rate index, mute and enable flags, and a shared
 * table of four sample rates.
 */
public final class AudioSampleConfig extends CodedWriter {

    public int rateIndex;
    public boolean isMuted;
    public boolean isEnabled;
    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};

    public AudioSampleConfig(Object source, byte kind){
        super(source, kind);
    }

}
