/*
 * Scores one video format against selection parameters, a renderer support bit mask and a hint, so
 * that candidates can be ranked. The constructor derives every field once, from the inherited
 * format and these inputs. The two static comparators then chain over those fields, one for
 * quality and one for performance. getAdaptiveState and isSameCodec expose the result to the
 * TrackCandidate base type.
 */
package unnamed;

import java.util.Objects;

public final class VideoDecoderCandidate extends TrackCandidate {

    public final SelectionParameters sourceConfig;
    public final boolean hardwareAccelerated;
    public final boolean highFrameRate;
    public final boolean withinMaxLimits;
    public final boolean withinMinLimits;
    public final int pixelCount;
    public final int mimeTypeIndex;
    public final int adaptiveScore;
    public final int nameScore;
    public final boolean needsSecure;
    public final boolean isSecure;
    public final boolean isPreferred;
    public final byte adaptiveState;
    public final int nameMatchIndex;
    public final int flagScore;
    public final boolean autoSelectable;
    public final int hintScore;
    public final String mimeType;
    public final byte codecType;
    public final boolean hasHdrProfile;
    public final int bitrate;

    public VideoDecoderCandidate(int groupIndex, TrackSet trackSet, int trackIndex, SelectionParameters parameters, int support, String hint, boolean checkLimits) {
        super(groupIndex, trackSet, trackIndex);
        int nameMatch;
        int height;
        this.sourceConfig = parameters;
        CompactList preferredMimeTypes = parameters.preferredMimeTypes;
        CompactList preferredNames = parameters.preferredNames;
        // Despite its name, this holds a bit mask, 24 or 16, that is tested against support only
        // when adaptiveState is set.
        int cpuCount = parameters.extendedAdaptiveSupport ? 24 : 16;
        // A value of -1 means unknown and passes each check. A known value must not exceed its
        // maximum; for example, width 1920 against maxWidth 1280 fails. A false checkLimits makes
        // this false outright.
        this.withinMaxLimits = checkLimits
                && (format.width == -1 || format.width <= parameters.maxWidth)
                && (format.height == -1 || format.height <= parameters.maxHeight)
                && (format.frameRate == -1.0f || format.frameRate <= parameters.maxFrameRate)
                && (format.bitrate == -1 || format.bitrate <= parameters.maxBitrate);
        // The minimum bounds are zero, so only a known negative width, height, frame rate or
        // bitrate fails here.
        this.withinMinLimits = checkLimits
                && (format.width == -1 || format.width >= 0)
                && (format.height == -1 || format.height >= 0)
                && (format.frameRate == -1.0f || format.frameRate >= 0.0f)
                && (format.bitrate == -1 || format.bitrate >= 0);
        this.hardwareAccelerated = RendererSupport.isFormatSupported(support, false);
        this.highFrameRate = format.frameRate != -1.0f && format.frameRate >= 10.0f;
        this.bitrate = format.bitrate;
        int width = format.width;
        // The height is read inside the condition only when the width is known. pixelCount is -1
        // if either dimension is unknown; otherwise, for example, 1920×1080 gives 2073600.
        this.pixelCount = (width == -1 || (height = format.height) == -1) ? -1 : width * height;
        int nameIndex = 0;
        // Finds the first preferred name that scores above 0. If none does, the index becomes
        // Integer.MAX_VALUE with score 0, so a non-matching format gets the largest possible
        // index.
        while (true) {
            if (nameIndex >= preferredNames.size) {
                nameIndex = Integer.MAX_VALUE;
                nameMatch = 0;
                break;
            } else {
                nameMatch = TrackRanker.matchScore(format, (String) preferredNames.get(nameIndex), false);
                if (nameMatch > 0) break;
                nameIndex++;
            }
        }
        this.nameMatchIndex = nameIndex;
        this.nameScore = nameMatch;
        int flags = format.flags;
        // An exact non-zero match scores Integer.MAX_VALUE, above any partial score. Otherwise the
        // score counts the shared bits; for example, flags 0b101 against preferred 0b100 gives 1.
        this.flagScore = (flags != 0 && flags == parameters.preferredFlags) ? Integer.MAX_VALUE : Integer.bitCount(flags & parameters.preferredFlags);
        this.autoSelectable = (flags == 0 || (flags & 1) != 0);
        this.hintScore = TrackRanker.matchScore(format, hint, TrackRanker.normalize(hint) == null);
        String mime = format.mimeType;
        // Only bits 128 and 256 of support matter here. With 256, the resolved MIME type replaces
        // the format's own MIME type unless the resolver returns null.
        int preferredColorSpace = support & 384;
        if (preferredColorSpace == 256) {
            String resolvedMime = CodecMimeResolver.resolveMimeType(format);
            if (resolvedMime != null) {
                mime = resolvedMime;
            }
        }
        // The variable ends as the index of the first preferred MIME type equal to mime. It stays
        // Integer.MAX_VALUE when mime is null or matches none.
        int cpuFeatureFlags = Integer.MAX_VALUE;
        for (int i = 0; i < preferredMimeTypes.size; i++) {
            if (mime != null && mime.equals(preferredMimeTypes.get(i))) {
                cpuFeatureFlags = i;
                break;
            }
        }
        this.mimeTypeIndex = cpuFeatureFlags;
        this.adaptiveScore = TrackRanker.preferenceScore(format, parameters.adaptivePreference);
        // needsSecure holds for either support bit, isSecure only for 128. So 256 alone gives true
        // and false.
        this.needsSecure = preferredColorSpace == 256 || preferredColorSpace == 128;
        this.isSecure = preferredColorSpace == 128;
        this.isPreferred = (support & 64) == 64;
        this.mimeType = mime;
        byte codecTypeByte = 0;
        String s = mime;
        if (s != null) {
            // The switch on hashCode picks a branch, and equals guards against hash collisions. A
            // null or unlisted MIME type leaves codecType at 0.
            switch (s.hashCode()) {
                case -1851077871:
                    if (s.equals("video/dolby-vision")) codecTypeByte = 5;
                    break;
                case -1662735862:
                    if (s.equals("video/av01")) codecTypeByte = 4;
                    break;
                case -1662541442:
                    if (s.equals("video/hevc")) codecTypeByte = 3;
                    break;
                case 1331836730:
                    if (s.equals("video/avc")) codecTypeByte = 1;
                    break;
                case 1599127257:
                    if (s.equals("video/x-vnd.on2.vp9")) codecTypeByte = 2;
                    break;
            }
        }
        this.codecType = codecTypeByte;
        boolean hdr = false;
        // Checked only for isSecure candidates, so hasHdrProfile stays false whenever support bit
        // 128 is absent.
        if (this.isSecure) {
            ColorProfile colorProfile = format.colorProfile;
            hdr = colorProfile != null && (colorProfile.transfer == 7 || colorProfile.transfer == 6);
        }
        this.hasHdrProfile = hdr;
        int formatFlags = format.flags;
        // adaptiveState is 0 in three cases: format flag 16384 is set, the support check fails, or
        // a max limit is exceeded without exceedLimitsAllowed. It is 2 when full support, both
        // limit checks, a known bitrate and a support bit from cpuCount all hold. Otherwise it is
        // 1.
        if ((16384 & formatFlags) == 0 && RendererSupport.isFormatSupported(support, parameters.exceedSupportAllowed) && (this.withinMaxLimits || parameters.exceedLimitsAllowed)) {
            this.adaptiveState = (RendererSupport.isFormatSupported(support, false) && this.withinMinLimits && this.withinMaxLimits && format.bitrate != -1 && (support & cpuCount) != 0) ? (byte) 2 : (byte) 1;
        } else {
            this.adaptiveState = 0;
        }
    }

    @Override
    public final int getAdaptiveState() {
        return this.adaptiveState;
    }

    @Override
    public final boolean isSameCodec(TrackCandidate trackCandidate) {
        VideoDecoderCandidate videoDecoderCandidate = (VideoDecoderCandidate) trackCandidate;
        return Objects.equals(this.mimeType, videoDecoderCandidate.mimeType) &&
                this.needsSecure == videoDecoderCandidate.needsSecure &&
                this.isPreferred == videoDecoderCandidate.isPreferred;
    }

    /**
     * Each step in the chain counts only when all earlier steps tie. Hardware support therefore
     * outweighs everything after it, and the preferred-name index outweighs the scores that
     * follow. The index fields use NaturalOrder rather than compareInts.
     */
    public static int compareByQuality(VideoDecoderCandidate a, VideoDecoderCandidate b) {
        return CompareChain.START.compareBooleans(a.hardwareAccelerated, b.hardwareAccelerated)
                .compareWith(a.nameMatchIndex, b.nameMatchIndex, NaturalOrder.INSTANCE)
                .compareInts(a.nameScore, b.nameScore)
                .compareInts(a.flagScore, b.flagScore)
                .compareWith(a.adaptiveScore, b.adaptiveScore, NaturalOrder.INSTANCE)
                .compareBooleans(a.autoSelectable, b.autoSelectable)
                .compareInts(a.hintScore, b.hintScore)
                .compareBooleans(a.highFrameRate, b.highFrameRate)
                .compareBooleans(a.withinMaxLimits, b.withinMaxLimits)
                .compareBooleans(a.withinMinLimits, b.withinMinLimits)
                .compareWith(a.mimeTypeIndex, b.mimeTypeIndex, NaturalOrder.INSTANCE)
                .compareBooleans(a.needsSecure, b.needsSecure)
                .compareBooleans(a.isPreferred, b.isPreferred)
                .result();
    }

    /**
     * Only previous picks the ordering. TrackRanker.primaryOrdering applies when previous is
     * within its max limits and hardware-accelerated; otherwise a new FallbackOrdering applies.
     * The same ordering then ranks both pixelCount and bitrate, and codecType joins the chain only
     * when previous has both needsSecure and isPreferred.
     */
    public static int compareByPerformance(VideoDecoderCandidate previous, VideoDecoderCandidate current) {
        ValueOrdering ordering;
        if (previous.withinMaxLimits && previous.hardwareAccelerated) {
            ordering = TrackRanker.primaryOrdering;
        } else {
            ordering = new FallbackOrdering();
        }
        CompareChain chain = CompareChain.START.compareBooleans(previous.hasHdrProfile, current.hasHdrProfile)
                .compareWith(previous.pixelCount, current.pixelCount, ordering);
        if (previous.needsSecure && previous.isPreferred) {
            chain = chain.compareInts(previous.codecType, current.codecType);
        }
        return chain.compareBooleans(previous.isSecure, current.isSecure)
                .compareWith(previous.bitrate, current.bitrate, ordering)
                .result();
    }
}
