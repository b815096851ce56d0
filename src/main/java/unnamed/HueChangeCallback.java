/*
 * Slider-change callback for the colour picker that writes one clamped value into a shared
 * MutableState. The kind byte decides which slider the value belongs to and therefore its upper
 * bound.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A slider change of the colour picker: kind 1 is the hue slider (degrees, 0 to 360), kind 0 the
 * brightness slider (0 to 1). The value goes into the picker's state, which composes the picker
 * again with the new colour.
 */
public final class HueChangeCallback implements Function1 {
    public final MutableState state;
    public final byte kind;

    public HueChangeCallback(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The slider may pass any Number type, so the value is read through Number.
        float newValue = ((Number) value).floatValue();
        float max = this.kind == 1 ? 360.0f : 1.0f;
        // The bounds passed to MathUtils.clamp are 0 and the kind's maximum. For example, a hue of
        // 400 is passed with a maximum of 360, and a brightness of -0.2 with a maximum of 1.
        this.state.setValue(Float.valueOf(MathUtils.clamp(newValue, 0.0f, max)));
        return Unit.INSTANCE;
    }
}
