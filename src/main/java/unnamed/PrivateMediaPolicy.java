package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The private-media send policy's lookups: a peer's session, its authenticated status, its pin. */
public final class PrivateMediaPolicy {
    public Function1 sessionLookup;
    public Function2 statusLookup;
    public Function1 pinnedCheck;
}
