/*
 * Builds the body of a custom accent color picker: a full-width box holding a heading, a preview
 * swatch, a hue slider, a brightness slider and a column with dismiss and select buttons. invoke
 * receives a scope, a composer and change flags. When the composer asks for rendering, invoke
 * emits nodes top to bottom; otherwise it skips. The three MutableState fields carry the hue,
 * brightness and saturation values shared with the caller. Slider callbacks are kept in the
 * composer's remembered slots so they stay the same object across passes.
 */
package unnamed;

import android.content.res.Resources;

import com.garlevel.edgelighting.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ColorPickerContent implements Function3 {
    /**
     * seedColor is painted in the swatch and passed to the select callback; the sliders below
     * write to the states and never change it.
     */
    public final long seedColor;
    public final MutableState hueState;
    public final MutableState brightnessState;
    public final MutableState saturationState;
    public final Function0 onDismiss;
    public final Function1 onColorSelected;

    public ColorPickerContent(long seedColor, MutableState hueState, MutableState brightnessState, MutableState saturationState, Function0 onDismiss, Function1 onColorSelected) {
        this.seedColor = seedColor;
        this.hueState = hueState;
        this.brightnessState = brightnessState;
        this.saturationState = saturationState;
        this.onDismiss = onDismiss;
        this.onColorSelected = onColorSelected;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The arguments arrive untyped through Function3, so these casts throw ClassCastException
        // if the caller passes other types.
        ContentScope contentScope = (ContentScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Integer) changedArg).intValue();
        // getClass throws NullPointerException on a null scope before anything is emitted.
        contentScope.getClass();
        // The second argument is false only when bit 4 is set and bit 0 is clear: flags 16 gives
        // false, while 17 and 0 give true; when not rendering, skipRemaining at the end runs
        // instead.
        if (composer.shouldRender(changedFlags & 1, (changedFlags & 17) != 16)) {
            FillModifier fillWidth = BlendModeNames.fillWidth;
            FoldableBase base = ModifierFactory.of(fillWidth);
            ResourceState boxPolicy = RememberHelper.rememberPolicy(SemanticsProps.boxAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.keyHash);
            Density locals = composer.localValues();
            FoldableBase materialized = BlendModeUtils.materialize(composer, base);
            // Opens the outer box node: the first pass (inserting) creates a node, later passes
            // reuse it, and the second endGroup at the end closes it.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.reuseNode();
            }
            // Policy, locals, key hash and modifier are written in this order, with markUpdated
            // before the modifier; the button column repeats the same sequence.
            SemanticsUtil.update(SemanticsProps.setPolicy, composer, boxPolicy);
            SemanticsUtil.update(SemanticsProps.setLocals, composer, locals);
            SemanticsUtil.update(SemanticsProps.setKeyHash, composer, Integer.valueOf(keyHash));
            SemanticsUtil.markUpdated(composer);
            SemanticsUtil.update(SemanticsProps.setModifier, composer, materialized);
            // The heading comes from the label_custom_accent string resource, read through the
            // composer's resources local, at 20 sp.
            TextComposable.text(((Resources) composer.read(LocalContextKey.resourcesKey)).getString(R.string.label_custom_accent), null, -4294967296L, TextUnits.sp(20), DefaultColor.emphasis, 0L, 0L, 0, false, 0, 0, null, composer, 1597824, 262058);
            PaddingSpec paddingSpec = PaddingSpec.empty;
            Spacers.spacer(composer, BlendModeNames.height(paddingSpec, 24.0f));
            // The swatch is sized to 80, clipped to the shape, filled with seedColor, and given a
            // 2-width stroke on the same shape so the border follows the clip.
            FoldableBase sized = BlendModeNames.size(paddingSpec, 80.0f);
            ShapeBrush shapeBrush = BrushesHolder.shape;
            FoldableBase clipped = ModifierFactory.clip(sized, shapeBrush);
            FoldableBase swatch = Checks2.background(clipped, seedColor, Easing.standard);
            long borderColor = ColorAlphaUtils.withAlpha(-4294967296L, 0.2f);
            SolidColorBrush solidColorBrush = new SolidColorBrush(borderColor);
            ColorSwatchBox.box(swatch.then(new StrokeStyle(2.0f, solidColorBrush, shapeBrush)), composer, 0);
            Spacers.spacer(composer, BlendModeNames.height(paddingSpec, 32.0f));
            long spectrumLabelSize = TextUnits.sp(12);
            TextComposable.text("Color Spectrum", new TextDefaults(), -33626879508348928L, spectrumLabelSize, null, 0L, 0L, 0, false, 0, 0, null, composer, 24966, 262120);
            Spacers.spacer(composer, BlendModeNames.height(paddingSpec, 8.0f));
            // Hue is read from the state on each pass, so the slider shows the current value.
            float hue = ((Number) hueState.getValue()).floatValue();
            boolean hueChanged = composer.changed(hueState);
            Object onHueChange = composer.remembered();
            EmptyValue empty = ComposerUtils.empty;
            // A new callback is made only when the composer reports hueState changed or no value
            // is stored yet; otherwise the stored instance is reused.
            if (hueChanged || onHueChange == empty) {
                onHueChange = new HueChangeCallback(hueState, (byte) 1);
                composer.remember(onHueChange);
            }
            ColorSliders.spectrumSlider(hue, (Function1) onHueChange, composer, 0);
            Spacers.spacer(composer, BlendModeNames.height(paddingSpec, 24.0f));
            long brightnessLabelSize = TextUnits.sp(12);
            TextComposable.text("Brightness", new TextDefaults(), -33626879508348928L, brightnessLabelSize, null, 0L, 0L, 0, false, 0, 0, null, composer, 24966, 262120);
            Spacers.spacer(composer, BlendModeNames.height(paddingSpec, 8.0f));
            // The brightness slider also gets hue and saturation, read again from their states;
            // saturationState is only read here and gets no callback in this block.
            float sliderHue = ((Number) hueState.getValue()).floatValue();
            float saturation = ((Number) this.saturationState.getValue()).floatValue();
            float brightness = ((Number) brightnessState.getValue()).floatValue();
            boolean brightnessChanged = composer.changed(brightnessState);
            Object onBrightnessChange = composer.remembered();
            if (brightnessChanged || onBrightnessChange == empty) {
                // Same callback class as for hue, with tag 0, bound to brightnessState.
                onBrightnessChange = new HueChangeCallback(brightnessState, (byte) 0);
                composer.remember(onBrightnessChange);
            }
            ColorSliders.brightnessSlider(sliderHue, saturation, brightness, (Function1) onBrightnessChange, composer, 0);
            Spacers.spacer(composer, BlendModeNames.height(paddingSpec, 32.0f));
            // Inner column for the buttons, full width, opened with the same create-or-reuse node
            // steps as the outer box.
            ScaffoldState columnPolicy = ColorPalette.rememberColumnPolicy(Collections2.topArrangement, SemanticsProps.columnAlignment, composer, 6);
            int columnKeyHash = Long.hashCode(composer.keyHash);
            Density columnLocals = composer.localValues();
            FoldableBase columnModifier = BlendModeUtils.materialize(composer, fillWidth);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.reuseNode();
            }
            SemanticsUtil.update(SemanticsProps.setPolicy, composer, columnPolicy);
            SemanticsUtil.update(SemanticsProps.setLocals, composer, columnLocals);
            SemanticsUtil.update(SemanticsProps.setKeyHash, composer, Integer.valueOf(columnKeyHash));
            SemanticsUtil.markUpdated(composer);
            SemanticsUtil.update(SemanticsProps.setModifier, composer, columnModifier);
            // The secondary button calls onDismiss directly.
            SurfaceCard.secondaryButton(onDismiss, null, false, null, null, null, composer, 805306368);
            Spacers.spacer(composer, new SizeElement(0.0f, 0.0f, 10));
            // Using | rather than || makes all three changed checks run on every pass; a new
            // ColorStateLambda is stored when any of onColorSelected, seedColor or onDismiss
            // differs.
            boolean selectChanged = composer.changed(onColorSelected) | composer.changedLong(seedColor) | composer.changed(onDismiss);
            Object selectCallback = composer.remembered();
            if (selectChanged || selectCallback == empty) {
                selectCallback = new ColorStateLambda(onColorSelected, seedColor, onDismiss);
                composer.remember(selectCallback);
            }
            Function0 onSelectColor = (Function0) selectCallback;
            UnitSpec unitSpec = TextDefaults2.colorSpace;
            // Each of these three colors goes through the 16 check below, and any value other than
            // 16 overrides the palette default.
            long contentColor = Checks2.color(0.0f, 0.0f, 0.0f, 0.0f, unitSpec);
            long disabledContainerColor = Checks2.color(0.0f, 0.0f, 0.0f, 0.0f, unitSpec);
            long disabledContentColor = Checks2.color(0.0f, 0.0f, 0.0f, 0.0f, unitSpec);
            Palette palette = ((ThemeHolder) composer.read(ThemeLocals.current)).palette;
            ColorScheme defaults = palette.buttonColors;
            // The defaults are built once from palette tokens and cached on palette.buttonColors,
            // so later passes reuse them; the two disabled colors take alpha 0.1 and 0.38.
            if (defaults == null) {
                defaults = palette.buttonColors = new ColorScheme(PaletteTokens.colorFor(palette, 25), PaletteTokens.colorFor(palette, 9), ColorAlphaUtils.withAlpha(PaletteTokens.colorFor(palette, 17), 0.1f), ColorAlphaUtils.withAlpha(PaletteTokens.colorFor(palette, 18), 0.38f));
            }
            // 16 marks an unspecified color; fall back to the palette defaults
            long resolvedContent = contentColor == 16L ? defaults.content : contentColor;
            long resolvedDisabledContainer = disabledContainerColor == 16L ? defaults.disabledContainer : disabledContainerColor;
            long resolvedDisabledContent = disabledContentColor != 16L ? disabledContentColor : defaults.disabledContent;
            // The primary button runs the remembered select callback; its first color is fixed,
            // and the other three are the resolved values above.
            SurfaceCard.primaryButton(onSelectColor, null, false, null, new ColorScheme(-4294967296L, resolvedContent, resolvedDisabledContainer, resolvedDisabledContent), null, null, ThemeShapes.buttonShape, composer, 805306368, 494);
            // The first endGroup closes the button column and the second closes the outer box,
            // matching the two startNode calls in reverse order.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }
}
