/*
 * Composable body that, when the composer lets it run, fills the available size with a lazy column
 * driven by settingsState. The column's content is a SettingsListContent built from the captured
 * fields. That content object is remembered in the composer's slot and rebuilt when a checked
 * input changes or nothing has been stored yet; otherwise the group is skipped.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class SettingsEffectLambda implements ComposeLambda4 {
    public PageController settingsState;
    public ObservableState stateValue;
    public ColorPalette scope;
    public EncryptionService selection;
    public Producer handler;
    public Context context;
    public List items;
    public Map itemMap;
    public ObservableState callback;
    public Action onChange;
    public ObservableState label;

    @Override
    public final Object invoke(Object scopeArg, Object targetArg, Object composerArg, Object flagsArg) {
        PageController settingsState = this.settingsState;
        ObservableState stateValue = this.stateValue;
        ColorPalette scope = this.scope;
        EncryptionService selection = this.selection;
        Producer handler = this.handler;
        Context context = this.context;
        List items = this.items;
        Map itemMap = this.itemMap;
        ObservableState callback = this.callback;
        Action onChange = this.onChange;
        ObservableState label = this.label;
        AnimatedScope animatedScope = (AnimatedScope) scopeArg;
        TargetState targetState = (TargetState) targetArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) flagsArg;
        // getClass() on the scope and target arguments throws NullPointerException if either is
        // null.
        animatedScope.getClass();
        targetState.getClass();
        if (composer.shouldExecute(intValue & 1, (intValue & 129) != 128)) {
            FillModifier modifier = SizeModifiers.fillMaxSize;
            // The non-short-circuit | makes every changed and changedInstance call run on each
            // pass, so each input is checked every time instead of stopping at the first change.
            boolean changed = composer.changed(stateValue) | composer.changed(scope) | composer.changedInstance(selection) | composer.changed(handler) | composer.changedInstance(context) | composer.changedInstance(items) | composer.changedInstance(itemMap) | composer.changed(callback) | composer.changed(onChange);
            Object next = composer.rememberedValue();
            // ComposerSentinel.EMPTY means nothing has been remembered yet, so the first pass
            // always builds the content.
            if (changed || next == ComposerSentinel.EMPTY) {
                SettingsListContent content = new SettingsListContent();
                next = content;
                content.items = items;
                content.stateValue = stateValue;
                content.scope = scope;
                content.selection = selection;
                content.handler = handler;
                content.context = context;
                content.label = label;
                content.itemMap = itemMap;
                content.onChange = onChange;
                content.callback = callback;
                // The fence orders the field writes before the object is stored in the composer.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(next);
            }
            UiHelpers.lazyColumn(modifier, settingsState, null, null, null, null, false, null, null, null, null, (Action) next, composer, 6, 8188);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
