/*
 * Renders one chat-list entry as a three-argument composable lambda. A full-width row, spread with
 * space-between, holds a weighted column and, when unreadCount is above zero, an unread badge row.
 * The column stacks a name line (nickname text followed by optional session, favorite and verified
 * markers) over a "Tap to chat" hint that appears only without an established session. The fields
 * must be set before invoke runs. Every layout node repeats one sequence: build a measure policy,
 * read the key hash and locals, materialize the modifier, call startNode, then create or reuse the
 * node and set its policy, locals, key hash and modifier; end(true) later closes that node, and
 * end(false) closes each replace group.
 */
package unnamed;

import com.bitchat.droid.R;
import kotlin.Unit;

import java.lang.invoke.VarHandle;

public final class ChatItemContent implements ComposeLambda3 {
    /**
     * These fields are read only during invoke: unreadCount above zero adds the badge, and
     * isEstablished chooses between the session icon and the hint text.
     */
    public int unreadCount;
    public boolean isEstablished;
    public ColorPalette peerInfo;
    public String nickname;
    public String peerIdSuffix;
    public boolean isFavorite;
    public boolean isVerified;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        // Only bits 0 and 4 of flags matter below: for flags 16 the second shouldExecute argument
        // is false, while for 0 or 17 it is true.
        int flags = (Integer) obj3;
        // Dereferences rowScope so a null scope fails at once; the scope is not used after this.
        rowScope.getClass();
        // The body runs only when composer.shouldExecute allows it; otherwise the group is skipped and
        // keeps the previous output.
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            // outer row
            Modifier outerModifier = SizeModifiers.FILL_MAX_WIDTH;
            Object outerArrangement = ComposeSupport.SPACE_BETWEEN_ARRANGEMENT;
            Object verticalAlignment = SharedKeys.CENTER_VERTICALLY;
            MeasurePolicyValue outerPolicy = RowSupport.rowMeasurePolicy(outerArrangement, verticalAlignment, composer, 54);
            // The composer's long compound key hash is folded to an int here; it is written to the
            // node only when the check further down finds it differs from the remembered value.
            int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap outerLocals = composer.getCurrentLocalMap();
            Modifier outerMaterialized = ModifierMaterializer.materialize(composer, outerModifier);
            UiNodeCompanion.INSTANCE.getClass();
            // This one factory, and the four setters fetched below, are reused for every node
            // here, including the nested column, title and badge rows.
            NodeFactory nodeFactory = UiNodeCompanion.constructor;
            composer.startNode();
            // While composer.inserting is set, a new node is built with nodeFactory; otherwise the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            KeyHashSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, outerPolicy);
            KeyHashSetter setLocals = UiNodeCompanion.setLocals;
            Updater.set(setLocals, composer, outerLocals);
            KeyHashSetter setKeyHash = UiNodeCompanion.setKeyHash;
            // A freshly inserted node always gets the key hash; on recomposition with an unchanged
            // hash the setter is skipped.
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), outerKeyHash)) {
                ComposerUtils.setCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash);
            }
            KeyHashSetter setModifier = UiNodeCompanion.setModifier;
            Updater.set(setModifier, composer, outerMaterialized);
            // column taking the remaining space
            LayoutWeight columnWeight = new LayoutWeight();
            columnWeight.weight = 1.0F;
            columnWeight.fill = true;
            // The fence keeps the weight and fill writes ordered before the LayoutWeight object is
            // passed on to materialize.
            VarHandle.storeStoreFence();
            MeasurePolicyValue columnPolicy = ColumnLayout.measurePolicy(ComposeSupport.TOP_ARRANGEMENT, SharedKeys.START, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocals = composer.getCurrentLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnWeight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, columnLocals);
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), columnKeyHash)) {
                ComposerUtils.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            Updater.set(setModifier, composer, columnMaterialized);
            // name line with status markers
            Object startArrangement = ComposeSupport.ROW_ARRANGEMENT;
            MeasurePolicyValue titlePolicy = RowSupport.rowMeasurePolicy(startArrangement, verticalAlignment, composer, 48);
            int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap titleLocals = composer.getCurrentLocalMap();
            // This single empty modifier is the base for every padding and size modifier on the
            // markers and badge, so each starts with no inherited decoration.
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier titleMaterialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, titlePolicy);
            Updater.set(setLocals, composer, titleLocals);
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), titleKeyHash)) {
                ComposerUtils.setCompositeKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash);
            }
            Updater.set(setModifier, composer, titleMaterialized);
            TextStyleValue nameStyle = TextStyles.body;
            // The name color is keyed on the nickname joined with peerIdSuffix, not on the
            // nickname alone; both must be non-null or concat throws.
            long nameColor = IconSupport.colorForPeer(this.nickname.concat(this.peerIdSuffix), this.peerInfo);
            LayoutWeight nameWeight = new LayoutWeight();
            nameWeight.weight = 1.0F;
            nameWeight.fill = false;
            VarHandle.storeStoreFence();
            TextComposables.text(this.nickname, nameWeight, nameColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, nameStyle, composer, 0, 3120, 55288);
            // Each optional marker opens a replace group in both branches, even when that group is
            // empty, so the shown and hidden outcomes occupy differently keyed groups.
            if (this.isEstablished) {
                composer.startReplaceGroup(-589164132);
                // Each marker uses padding of 4.0 as its first padding value and a size of 11.0;
                // the session icon takes its size as a separate argument instead of a size
                // modifier.
                StatusIndicators.sessionIcon(SessionState.Established, ComposeFunctions.paddingWithDefaults(modifier, 4.0F, 0.0F, 0.0F, 0.0F, 14), 11.0F, composer, 438);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-588929927);
                composer.end(false);
            }
            if (this.isFavorite) {
                composer.startReplaceGroup(-588855527);
                PainterValue icon = FrameworkSupport.painterResource(R.drawable.ic_spec_star_filled, composer);
                // The favorite star uses peerInfo.warning, the same color used by the unread
                // badge.
                long favoriteColor = this.peerInfo.warning;
                IconSupport.iconFromPainter(icon, "Favorite", SizeModifiers.size(ComposeFunctions.paddingWithDefaults(modifier, 4.0F, 0.0F, 0.0F, 0.0F, 14), 11.0F), favoriteColor, composer, 432);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-588464679);
                composer.end(false);
            }
            if (this.isVerified) {
                composer.startReplaceGroup(-588390558);
                VectorImage verifiedIcon = NodeSupport.verifiedIcon();
                // The verified icon takes its color from the composition-local palette's primary
                // value, not from peerInfo.
                long sealed = ((PaletteValue) composer.consume(PaletteLocals.PALETTE)).primary;
                IconSupport.iconFromVector(verifiedIcon, "Verified", SizeModifiers.size(ComposeFunctions.paddingWithDefaults(modifier, 4.0F, 0.0F, 0.0F, 0.0F, 14), 11.0F), sealed, composer, 432, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-588008359);
                composer.end(false);
            }
            // Closes the title row node.
            composer.end(true);
            // The hint appears only without an established session, in place of the session icon
            // that the name line shows otherwise.
            if (!this.isEstablished) {
                composer.startReplaceGroup(-1181847333);
                TextStyleValue hintStyle = TextStyles.caption;
                TextComposables.text("Tap to chat", null, this.peerInfo.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 65530);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1181643043);
                composer.end(false);
            }
            // Closes the column node, so the badge below becomes the outer row's second child.
            composer.end(true);
            // A count of zero or less shows no badge at all.
            if (this.unreadCount > 0) {
                // unread badge
                composer.startReplaceGroup(-575019166);
                Modifier badgePadding = ComposeFunctions.paddingWithDefaults(modifier, 6.0F, 0.0F, 0.0F, 0.0F, 14);
                MeasurePolicyValue badgePolicy = RowSupport.rowMeasurePolicy(startArrangement, verticalAlignment, composer, 48);
                int badgeKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap badgeLocals = composer.getCurrentLocalMap();
                Modifier badgeMaterialized = ModifierMaterializer.materialize(composer, badgePadding);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, badgePolicy);
                Updater.set(setLocals, composer, badgeLocals);
                if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), badgeKeyHash)) {
                    ComposerUtils.setCompositeKeyHash(badgeKeyHash, composer, badgeKeyHash, setKeyHash);
                }
                Updater.set(setModifier, composer, badgeMaterialized);
                VectorImage unreadIcon = FrameworkSupport.unreadIcon();
                // For an unreadCount of 3, the icon is described as "3 unread messages" and the
                // text beside it reads "3".
                String description = this.unreadCount + " unread messages";
                long badgeColor = this.peerInfo.warning;
                IconSupport.iconFromVector(unreadIcon, description, SizeModifiers.size(modifier, 13.0F), badgeColor, composer, 384, 0);
                String countText = String.valueOf(this.unreadCount);
                TextStyleValue countStyle = TextStyles.caption;
                long countColor = this.peerInfo.warning;
                TextComposables.text(countText, ComposeFunctions.paddingWithDefaults(modifier, 2.0F, 0.0F, 0.0F, 0.0F, 14), countColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, countStyle, composer, 48, 0, 65528);
                // Closes the badge row node, then the replace group around it.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-574281645);
                composer.end(false);
            }
            // Closes the outer row node.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // Unit is returned whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
