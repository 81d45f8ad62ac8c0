/*
 * An Action whose invoke behaviour depends on kind. Its six Object fields are generic slots that
 * the creator fills before invoke, and each branch casts them to its own types. Kind 0 draws each
 * target drawable through ItemRenderer. Kind 1 adds intervals to a lazy list's interval list. Any
 * other kind adds four items to an item scope.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.Unit;

public final class ContentLambda implements Action {

    public final int kind;

    public Object values;
    public Object elements;
    public Object density;
    public Object sizeA;
    public Object sizeB;
    public Object modifier;

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0 -> {
                TargetDrawable[] circuitBlocks = (TargetDrawable[]) elements;
                List circuitMeasurables = (List) values;
                MeasureContext circuitDrawScope = (MeasureContext) density;
                SizeHolder circuitMeasurement = (SizeHolder) sizeA;
                SizeHolder circuitTransferState = (SizeHolder) sizeB;
                ObjectHolder circuitWorker = (ObjectHolder) modifier;
                BaseDrawable drawable = (BaseDrawable) p;
                int i = 0;
                int bi = 0;
                // i and bi advance together, so block i is paired with measurable i; the
                // measurable list needs at least as many entries as there are blocks, or get
                // throws.
                for (int length = circuitBlocks.length; i < length; i++, bi++) {
                    TargetDrawable b = circuitBlocks[i];
                    // Throws NullPointerException on a null block before anything is rendered for
                    // it.
                    b.getClass();
                    // The layout direction, both sizes and the alignment are read again on each
                    // pass, so every block receives the holders' current values.
                    ItemRenderer.render(drawable, b, (MeasurableChild) circuitMeasurables.get(bi), circuitDrawScope.getLayoutDirection(), circuitMeasurement.value, circuitTransferState.value, (Alignment) circuitWorker.value);
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                List items = (List) values;
                ColorPalette holder = (ColorPalette) elements;
                String title = (String) density;
                String text = (String) sizeA;
                Action onEvent = (Action) sizeB;
                OptionHolder slotSelection = (OptionHolder) modifier;
                LazyListContent content = (LazyListContent) p;
                // For an empty list, one placeholder interval of size 1 is added, and the items
                // interval below is still added with size 0.
                if (items.isEmpty()) {
                    // a single placeholder entry when there is nothing to list
                    LabelHolder emptyLabel = new LabelHolder(0);
                    emptyLabel.holder = holder;
                    emptyLabel.label = title;
                    // Orders the field stores above before the stores that hand emptyLabel to the
                    // lambda, so a reader of the published object sees the fields filled; the
                    // other fences serve the same purpose.
                    VarHandle.storeStoreFence();
                    ComposableLambda emptyContent = new ComposableLambda(805000876, true, emptyLabel);
                    IntervalList intervals = content.intervals;
                    ContentEntry entry = new ContentEntry(7);
                    VarHandle.storeStoreFence();
                    ContentCallback callback = new ContentCallback(2);
                    callback.content = emptyContent;
                    VarHandle.storeStoreFence();
                    ComposableLambda entryContent = new ComposableLambda(-432890761, true, callback);
                    // The placeholder interval has no key function and uses the entry as its type.
                    intervals.addInterval(1, new ContentItem(null, entry, entryContent));
                }

                // Keys come from keyFunction applied to items, and types are looked up from the
                // same list, so both match the row count passed to addInterval.
                SwitchLambda keyFunction = new SwitchLambda(16);
                int size = items.size();
                ItemKeyLambda keys = new ItemKeyLambda(1);
                keys.keyFunction = keyFunction;
                keys.items = items;
                VarHandle.storeStoreFence();
                ProxyLevel types = new ProxyLevel(0);
                types.items = items;
                VarHandle.storeStoreFence();
                ProjectionProfile row = new ProjectionProfile();
                row.items = items;
                row.text = text;
                row.onEvent = onEvent;
                row.selection = slotSelection;
                VarHandle.storeStoreFence();
                ComposableLambda rowContent = new ComposableLambda(144423319, true, row);
                content.intervals.addInterval(size, new ContentItem(keys, types, rowContent));

                return Unit.INSTANCE;
            }
            default -> {
                // Here name is read from elements and port from values.
                String name = (String) elements;
                String port = (String) values;
                ColorPalette state = (ColorPalette) density;
                SessionHolder session = (SessionHolder) sizeA;
                PeerFlags content = (PeerFlags) sizeB;
                Producer modifier = (Producer) this.modifier;
                ItemListScope projectionLevelSlot = (ItemListScope) p;
                UserDetailsContent userDetailsContent = new UserDetailsContent(1);
                userDetailsContent.userName = name;
                userDetailsContent.userEmail = port;
                userDetailsContent.userInfo = state;
                VarHandle.storeStoreFence();
                // Each item is added with a null key. They are added in this fixed order: details,
                // session, field, then label.
                projectionLevelSlot.item(null, new ComposableLambda(116210579, true, userDetailsContent));
                NullContent nullContent = new NullContent();
                nullContent.session = session;
                nullContent.port = port;
                nullContent.flags = content;
                nullContent.state = state;
                VarHandle.storeStoreFence();
                projectionLevelSlot.item(null, new ComposableLambda(-893682998, true, nullContent));
                FieldContent fieldContent = new FieldContent(1);
                fieldContent.producer = modifier;
                fieldContent.flags = content;
                fieldContent.state = state;
                VarHandle.storeStoreFence();
                projectionLevelSlot.item(null, new ComposableLambda(-245455541, true, fieldContent));
                LabelHolder labelHolder = new LabelHolder(2);
                labelHolder.label = port;
                labelHolder.holder = state;
                VarHandle.storeStoreFence();
                projectionLevelSlot.item(null, new ComposableLambda(402771916, true, labelHolder));
                return Unit.INSTANCE;
            }
        }
    }
}
