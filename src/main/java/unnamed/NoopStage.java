/*
 * Stage that does no work of its own and only advances the root builder. DEFAULT is a shared
 * instance built with 0, 0 and 3.
 */
package unnamed;

public final class NoopStage extends ActionBase {

    public static final NoopStage DEFAULT = new NoopStage(0, 0, 3);

    @Override
    public final void execute(final AppState app, final TaskSource taskSource, final Builder rootBuilder, final StageListener listener, final Cursor2 screen) {
        rootBuilder.advance();
    }

    public NoopStage(final int actionId, final int stageSpecific, final int dependentActions) {
        super(actionId, stageSpecific, dependentActions);
    }
}
