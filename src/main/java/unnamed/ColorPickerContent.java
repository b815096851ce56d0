package unnamed;

import android.content.res.Resources;

import com.garlevel.edgelighting.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ColorPickerContent implements Function3 {
    public final long seedColor;
    public final MutableState hueState;
    public final MutableState brightnessState;
    public final MutableState saturationState;
    public final Function0 onSelect;
    public final Function1 onFloatChange;

    public ColorPickerContent(long seedColor, MutableState hueState, MutableState brightnessState, MutableState saturationState, Function0 onSelect, Function1 onFloatChange) {
        this.seedColor = seedColor;
        this.hueState = hueState;
        this.brightnessState = brightnessState;
        this.saturationState = saturationState;
        this.onSelect = onSelect;
        this.onFloatChange = onFloatChange;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope contentScope = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        contentScope.getClass();
        if (composer.shouldRender(iIntValue & 1, (iIntValue & 17) != 16)) {
            FillModifier fillWidth = BlendModeNames.fillWidth;
            FoldableBase base = ModifierFactory.of(fillWidth);
            ResourceState resourceStateA = RememberHelper.rememberPolicy(SemanticsProps.boxAlignment, composer, 48);
            int iHashCode = Long.hashCode(composer.keyHash);
            Density densityL = composer.localValues();
            FoldableBase materialized = BlendModeUtils.materialize(composer, base);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.reuseNode();
            }
            SemanticsUtil.update(SemanticsProps.setPolicy, composer, resourceStateA);
            SemanticsUtil.update(SemanticsProps.setLocals, composer, densityL);
            SemanticsUtil.update(SemanticsProps.setKeyHash, composer, Integer.valueOf(iHashCode));
            SemanticsUtil.markUpdated(composer);
            SemanticsUtil.update(SemanticsProps.setModifier, composer, materialized);
            TextComposable.text(((Resources) composer.read(LocalContextKey.resourcesKey)).getString(R.string.label_custom_accent), null, -4294967296L, TextUnits.sp(20), DefaultColor.emphasis, 0L, 0L, 0, false, 0, 0, null, composer, 1597824, 262058);
            PaddingSpec paddingSpec = PaddingSpec.empty;
            Spacers.spacer(composer, BlendModeNames.height(paddingSpec, 24.0f));
            FoldableBase sized = BlendModeNames.size(paddingSpec, 80.0f);
            ShapeBrush shapeBrush = BrushesHolder.shape;
            FoldableBase clipped = ModifierFactory.clip(sized, shapeBrush);
            Easing easing = Easing.standard;
            long seedColor = this.seedColor;
            FoldableBase foldableBaseI = Checks2.background(clipped, seedColor, easing);
            long jB = ColorAlphaUtils.withAlpha(-4294967296L, 0.2f);
            SolidColorBrush solidColorBrush = new SolidColorBrush(jB);
            ColorSwatchBox.box(foldableBaseI.then(new StrokeStyle(2.0f, solidColorBrush, shapeBrush)), composer, 0);
            Spacers.spacer(composer, BlendModeNames.height(paddingSpec, 32.0f));
            long jV = TextUnits.sp(12);
            TextComposable.text("Color Spectrum", new TextDefaults(), -33626879508348928L, jV, null, 0L, 0L, 0, false, 0, 0, null, composer, 24966, 262120);
            Spacers.spacer(composer, BlendModeNames.height(paddingSpec, 8.0f));
            MutableState hueState = this.hueState;
            float fFloatValue = ((Number) hueState.getValue()).floatValue();
            boolean zF = composer.changed(hueState);
            Object objN2 = composer.remembered();
            EmptyValue empty = ComposerUtils.empty;
            if (zF || objN2 == empty) {
                objN2 = new HueChangeCallback(hueState, (byte) 1);
                composer.remember(objN2);
            }
            ColorSliders.spectrumSlider(fFloatValue, (Function1) objN2, composer, 0);
            Spacers.spacer(composer, BlendModeNames.height(paddingSpec, 24.0f));
            long jV2 = TextUnits.sp(12);
            TextComposable.text("Brightness", new TextDefaults(), -33626879508348928L, jV2, null, 0L, 0L, 0, false, 0, 0, null, composer, 24966, 262120);
            Spacers.spacer(composer, BlendModeNames.height(paddingSpec, 8.0f));
            float fFloatValue2 = ((Number) hueState.getValue()).floatValue();
            float fFloatValue3 = ((Number) this.saturationState.getValue()).floatValue();
            MutableState brightnessState = this.brightnessState;
            float fFloatValue4 = ((Number) brightnessState.getValue()).floatValue();
            boolean zF2 = composer.changed(brightnessState);
            Object objN3 = composer.remembered();
            if (zF2 || objN3 == empty) {
                objN3 = new HueChangeCallback(brightnessState, (byte) 0);
                composer.remember(objN3);
            }
            ColorSliders.brightnessSlider(fFloatValue2, fFloatValue3, fFloatValue4, (Function1) objN3, composer, 0);
            Spacers.spacer(composer, BlendModeNames.height(paddingSpec, 32.0f));
            ScaffoldState scaffoldStateA = ColorPalette.rememberColumnPolicy(Collections2.topArrangement, SemanticsProps.columnAlignment, composer, 6);
            int iHashCode2 = Long.hashCode(composer.keyHash);
            Density densityL2 = composer.localValues();
            FoldableBase baseN = BlendModeUtils.materialize(composer, fillWidth);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.reuseNode();
            }
            SemanticsUtil.update(SemanticsProps.setPolicy, composer, scaffoldStateA);
            SemanticsUtil.update(SemanticsProps.setLocals, composer, densityL2);
            SemanticsUtil.update(SemanticsProps.setKeyHash, composer, Integer.valueOf(iHashCode2));
            SemanticsUtil.markUpdated(composer);
            SemanticsUtil.update(SemanticsProps.setModifier, composer, baseN);
            Function0 callable2 = this.onSelect;
            SurfaceCard.secondaryButton(callable2, null, false, null, null, null, composer, 805306368);
            Spacers.spacer(composer, new SizeElement(0.0f, 0.0f, 10));
            Function1 onFloatChange = this.onFloatChange;
            boolean zF3 = composer.changed(onFloatChange) | composer.changedLong(seedColor) | composer.changed(callable2);
            Object objN4 = composer.remembered();
            if (zF3 || objN4 == empty) {
                objN4 = new ColorStateLambda(onFloatChange, seedColor, callable2);
                composer.remember(objN4);
            }
            Function0 callable22 = (Function0) objN4;
            ThemeColors themeColors = ThemeColors.defaults;
            UnitSpec unitSpec = TextDefaults2.colorSpace;
            long jA = Checks2.color(0.0f, 0.0f, 0.0f, 0.0f, unitSpec);
            long jA2 = Checks2.color(0.0f, 0.0f, 0.0f, 0.0f, unitSpec);
            long jA3 = Checks2.color(0.0f, 0.0f, 0.0f, 0.0f, unitSpec);
            Palette palette = ((ThemeHolder) composer.read(ThemeLocals.current)).palette;
            ColorScheme defaults = palette.buttonColors;
            if (defaults == null) {
                defaults = palette.buttonColors = new ColorScheme(PaletteTokens.colorFor(palette, 25), PaletteTokens.colorFor(palette, 9), ColorAlphaUtils.withAlpha(PaletteTokens.colorFor(palette, 17), 0.1f), ColorAlphaUtils.withAlpha(PaletteTokens.colorFor(palette, 18), 0.38f));
            }
            // 16 marks an unspecified color; fall back to the palette defaults
            long j2 = jA == 16L ? defaults.content : jA;
            long j3 = jA2 == 16L ? defaults.disabledContainer : jA2;
            long j4 = jA3 != 16L ? jA3 : defaults.disabledContent;
            SurfaceCard.primaryButton(callable22, null, false, null, new ColorScheme(-4294967296L, j2, j3, j4), null, null, ThemeShapes.buttonShape, composer, 805306368, 494);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }
}
