/*
 * Declares what a hosting owner supplies to the nodes it holds: the root node, density, layout
 * direction, coroutine context, and focus, input, text, font, graphics, clipboard, autofill,
 * accessibility and semantics services. Implementers provide each one through a getter.
 */
package unnamed;

public interface Owner {

    /**
     * Read and written through the only setter in this interface; every other member is a
     * read-only getter.
     */
    boolean getShowLayoutBounds();
    void setShowLayoutBounds(boolean showLayoutBounds);
    Context2 getCoroutineContext();

    Density getDensity();

    SnapshotObserver getSnapshotObserver();
    SoundEffectManager getSoundEffect();
    ViewConfiguration2 getViewConfiguration();

    RootNode getRoot();
    RectManager getRectManager();

    WindowInfo getWindowInfo();
    FocusOwner getFocusOwner();
    InputModeManager getInputModeManager();
    TextToolbar getTextToolbar();

    FontFamilyResolver getFontFamilyResolver();
    FontLoader getFontLoader();
    HapticFeedback getHapticFeedBack();
    GraphicsContext getGraphicsContext();
    GraphicsResourceCache getGraphicsResourceCache();
    LayoutDirection getLayoutDirection_2();
    LocaleList getLocaleList();

    UriHandler getUriHandler();
    DragAndDropManager getDragAndDropManager();
    AccessibilityManager getAccessibilityManager();
    TextInputService getTextInputService();
    SoftwareKeyboardController getSoftwareKeyboardController();
    SemanticsOwner getSemanticsOwner();

    TaskDispatchers getTaskDispatchers();
    PlacementScope getPlacementScope();
    SharedDrawScope getSharedDrawScope();
    RetainedValuesStore getRetainedValuesStore();
    AutofillTree getAutofillTree();

    /**
     * Clipboard and ClipboardManager are separate accessors, so implementers supply both.
     */
    Clipboard getClipboard();

    ClipboardManager getClipboardManager();

    PointerIconService getPointerIconService();
    AutofillManager getAutofillManager();
    Autofill getAutofill();

}
