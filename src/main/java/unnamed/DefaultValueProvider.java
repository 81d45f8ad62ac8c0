/*
 * Returns a default value chosen by a fixed index set once in the constructor; `invoke` switches
 * on it, so a given instance always takes the same branch. Each branch returns a shared constant,
 * null, a freshly built object or a random value, or else throws. Branches that build an object
 * assign its fields and then issue a store-store fence before returning it. Any index outside 0
 * through 28 falls to the default branch, which builds a nested container.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.UUID;
import kotlin.Unit;

/// Supplies a default value, chosen by the index given at construction.
public final class DefaultValueProvider implements Producer {

  /**
   * The branch selector read on every `invoke`; any other value, including a negative one, takes
   * the default branch.
   */
  public final int _resolverIndex;

  public DefaultValueProvider(final int resolverIndex) {
    _resolverIndex = resolverIndex;
  }

  @Override
  public final Object invoke() {
    switch (_resolverIndex) {
      // `nextInt(2147418112)` yields 0 to 2147418111, so adding 65536 gives 65536 up to 2147483647
      // (Integer.MAX_VALUE), and the sum never overflows.
      case 0: return RandomProvider.DEFAULT.random().nextInt(2147418112) + 65536;
      case 1: return UUID.randomUUID().toString();
      case 2: return null;
      case 3: return AppColors.PALETTE;
      case 4: return new ColorSet(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 536870911);
      case 5: return Unit.INSTANCE;
      case 6: return null;
      case 7: return Boolean.TRUE;
      case 8: {
        // The explicit throw makes this branch end abruptly even if `raise` returns normally.
        ErrorHelper.raise("Unexpected call to default provider");
        throw new UnreachableException();
      }
      case 9: return Boolean.TRUE;
      // Cases 10, 14 and 18 throw instead of returning a value, so using those values when nothing
      // else has supplied one fails.
      case 10: throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
      case 11: return LocalDefaults.VALUE;
      case 12: case 13: return null;
      case 14: throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
      case 15: case 16: return null;
      case 17: return DefaultKey.INSTANCE;
      case 18: throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
      case 19: return new SettingsState(SettingsSource.DEFAULT, DefaultSettings.INSTANCE);
      case 20: {
        SpringPair springs = new SpringPair();
        // The two specs differ only in their second argument, 1400 versus 260.
        springs.first = ComposeRuntimeUtils.createSpringSpec$default(1.0F, 1400.0F, null, 4);
        springs.second = ComposeRuntimeUtils.createSpringSpec$default(1.0F, 260.0F, null, 4);
        // Orders both field stores before the object is published by the return, so the reference
        // is never visible with the fields still unset.
        VarHandle.storeStoreFence();
        return springs;
      }
      case 21: {
        long color = FontLoadListener.toColor(4284900966L);
        RecordEntry recordEntry = EventRecord.of(3);
        ColoredEntry coloredEntry = new ColoredEntry();
        coloredEntry.color = color;
        coloredEntry.entry = recordEntry;
        VarHandle.storeStoreFence();
        return coloredEntry;
      }

      case 22: {
        // Any Exception from fetching the instance gives null instead of propagating; case 23
        // behaves the same way.
        try { return NetworkMetrics.HOLDER.instance(); } catch (final Exception _ex) { return null; }
      }
      case 23: {
        try { return NetworkMetrics.HOLDER.instance(); } catch (final Exception _ex) { return null; }
      }
      case 24: return ContentDefaults.VALUE;
      case 25: {
        // Read when `invoke` runs, so each call yields a new stamp with the current time.
        final long _idl = System.currentTimeMillis();
        TimeStamp stamp = new TimeStamp();
        stamp.millis = _idl;
        VarHandle.storeStoreFence();
        return stamp;
      }
      case 26: {
        long defaultValue = LongDefaults.DEFAULT_VALUE;
        LongHolder holder = new LongHolder();
        holder.value = defaultValue;
        VarHandle.storeStoreFence();
        return holder;
      }
      case 27: return new EntryRegistry(new LinkedHashMap<>());
      case 28: return null;
      // Builds a counter starting at 0, wraps it into the holder, then stores the holder in the
      // container, with a fence before each store. It also constructs an InitToken and advances
      // the current snapshot registry before returning.
      default: {
        ImeViewContainer container = new ImeViewContainer();
        ImeViewHolder df = new ImeViewHolder(6);
        Counter counter = new Counter();
        counter.count = 0;
        VarHandle.storeStoreFence();
        df.counterRef = ResultUtils.wrap(counter);
        df.tracker = new ChangeTracker();
        VarHandle.storeStoreFence();
        container.holder = df;
        new InitToken(0);
        SnapshotRegistry.current().advance();
        VarHandle.storeStoreFence();
        return container;
      }
    }
  }

    /** The magnifier node's side: the update signals and the platform magnifier it refreshes. */
    public kotlinx.coroutines.channels.Channel<Object> updates;
    public MagnifierHolder magnifier;
}
