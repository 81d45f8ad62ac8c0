package unnamed;

import android.content.Context;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

/**
 * The settings page's list content, as SettingsEffectLambda remembers it with its inputs. The rows it adds are not
 * in the first commit's files, so it adds none.
 */
public final class SettingsListContent implements Action {
    public List items;
    public ObservableState stateValue;
    public ColorPalette scope;
    public EncryptionService selection;
    public Producer handler;
    public Context context;
    public ObservableState label;
    public Map itemMap;
    public Action onChange;
    public ObservableState callback;

    @Override
    public Object invoke(Object listScope) {
        return Unit.INSTANCE;
    }
}
