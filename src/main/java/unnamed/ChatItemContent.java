package unnamed;

import com.bitchat.droid.R;

import java.lang.invoke.VarHandle;

/**
 * One chat row: the name with status markers, a hint while no session is established, and an
 * unread badge.
 */
public final class ChatItemContent implements fc0 {
    public int unreadCount;
    public boolean isEstablished;
    public rh peerInfo;
    public String nickname;
    public String peerIdSuffix;
    public boolean isFavorite;
    public boolean isVerified;

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        lq rowScope = (lq) obj;
        xc0 composer = (xc0) obj2;
        int flags = (Integer) obj3;
        rowScope.getClass();
        // The body runs only when composer.O allows it; otherwise composer.R() skips the group and
        // keeps the previous output.
        if (composer.O(flags & 1, (flags & 0x11) != 16)) {
            // outer row
            n70 outerModifier = aw1.a;
            s32 outerArrangement = ph2.e;
            jh verticalAlignment = s4.o;
            jo1 outerPolicy = io1.a(outerArrangement, verticalAlignment, composer, 54);
            int outerKeyHash = Long.hashCode(composer.T);
            ad1 outerLocals = composer.l();
            g01 outerMaterialized = mm0.G(composer, outerModifier);
            ts.b.getClass();
            ot nodeFactory = ss.b;
            composer.Z();
            // While composer.S is set, a new node is built with nodeFactory; otherwise the
            // existing node is reused.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            mb setMeasurePolicy = ss.e;
            j2.E(setMeasurePolicy, composer, outerPolicy);
            mb setLocals = ss.d;
            j2.E(setLocals, composer, outerLocals);
            mb setKeyHash = ss.f;
            // The key hash is written only when inserting or when the stored value differs.
            if (composer.S || !gk0.i(composer.L(), outerKeyHash)) {
                kb1.w(outerKeyHash, composer, outerKeyHash, setKeyHash);
            }
            mb setModifier = ss.c;
            j2.E(setModifier, composer, outerMaterialized);
            // column taking the remaining space
            kp0 columnWeight = new kp0();
            columnWeight.a = 1.0F;
            columnWeight.b = true;
            // The fence publishes the weight fields before the modifier is handed to layout.
            VarHandle.storeStoreFence();
            kq columnPolicy = iq.a(ph2.b, s4.p, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            ad1 columnLocals = composer.l();
            g01 columnMaterialized = mm0.G(composer, columnWeight);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            j2.E(setMeasurePolicy, composer, columnPolicy);
            j2.E(setLocals, composer, columnLocals);
            if (composer.S || !gk0.i(composer.L(), columnKeyHash)) {
                kb1.w(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            j2.E(setModifier, composer, columnMaterialized);
            // name line with status markers
            ud startArrangement = ph2.a;
            jo1 titlePolicy = io1.a(startArrangement, verticalAlignment, composer, 48);
            int titleKeyHash = Long.hashCode(composer.T);
            ad1 titleLocals = composer.l();
            d01 modifier = d01.a;
            g01 titleMaterialized = mm0.G(composer, modifier);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            j2.E(setMeasurePolicy, composer, titlePolicy);
            j2.E(setLocals, composer, titleLocals);
            if (composer.S || !gk0.i(composer.L(), titleKeyHash)) {
                kb1.w(titleKeyHash, composer, titleKeyHash, setKeyHash);
            }
            j2.E(setModifier, composer, titleMaterialized);
            a52 nameStyle = ho.b;
            // The color comes from the nickname plus the suffix, so two peers with the same
            // nickname can get different colors, though only the nickname is shown.
            long nameColor = qa0.o(this.nickname.concat(this.peerIdSuffix), this.peerInfo);
            kp0 nameWeight = new kp0();
            nameWeight.a = 1.0F;
            nameWeight.b = false;
            VarHandle.storeStoreFence();
            e42.b(this.nickname, nameWeight, nameColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, nameStyle, composer, 0, 3120, 55288);
            if (this.isEstablished) {
                // Each branch opens its own keyed group and closes it, even when empty, so the
                // group structure stays aligned when a flag changes.
                composer.W(-589164132);
                z90.f(SessionState.Established, tx.W(modifier, 4.0F, 0.0F, 0.0F, 0.0F, 14), 11.0F, composer, 438);
                composer.p(false);
            } else {
                composer.W(-588929927);
                composer.p(false);
            }
            if (this.isFavorite) {
                composer.W(-588855527);
                ka1 icon = kb0.A(R.drawable.ic_spec_star_filled, composer);
                long favoriteColor = this.peerInfo.g;
                qa0.b(icon, "Favorite", aw1.e(tx.W(modifier, 4.0F, 0.0F, 0.0F, 0.0F, 14), 11.0F), favoriteColor, composer, 432);
                composer.p(false);
            } else {
                composer.W(-588464679);
                composer.p(false);
            }
            if (this.isVerified) {
                composer.W(-588390558);
                hh0 verifiedIcon = j2.w();
                long sealed = ((yp) composer.j(aq.a)).a;
                qa0.a(verifiedIcon, "Verified", aw1.e(tx.W(modifier, 4.0F, 0.0F, 0.0F, 0.0F, 14), 11.0F), sealed, composer, 432, 0);
                composer.p(false);
            } else {
                composer.W(-588008359);
                composer.p(false);
            }
            // This closes the name line; the p(true) calls below close the column and then the
            // outer row, matching the order the nodes were opened.
            composer.p(true);
            if (!this.isEstablished) {
                composer.W(-1181847333);
                a52 hintStyle = ho.c;
                e42.b("Tap to chat", null, this.peerInfo.f, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 65530);
                composer.p(false);
            } else {
                composer.W(-1181643043);
                composer.p(false);
            }
            composer.p(true);
            // A count of zero or below shows no badge.
            if (this.unreadCount > 0) {
                // unread badge
                composer.W(-575019166);
                g01 badgePadding = tx.W(modifier, 6.0F, 0.0F, 0.0F, 0.0F, 14);
                jo1 badgePolicy = io1.a(startArrangement, verticalAlignment, composer, 48);
                int badgeKeyHash = Long.hashCode(composer.T);
                ad1 badgeLocals = composer.l();
                g01 badgeMaterialized = mm0.G(composer, badgePadding);
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.i0();
                }
                j2.E(setMeasurePolicy, composer, badgePolicy);
                j2.E(setLocals, composer, badgeLocals);
                if (composer.S || !gk0.i(composer.L(), badgeKeyHash)) {
                    kb1.w(badgeKeyHash, composer, badgeKeyHash, setKeyHash);
                }
                j2.E(setModifier, composer, badgeMaterialized);
                hh0 unreadIcon = kb0.v();
                // For example, 3 gives "3 unread messages".
                String description = this.unreadCount + " unread messages";
                long badgeColor = this.peerInfo.g;
                qa0.a(unreadIcon, description, aw1.e(modifier, 13.0F), badgeColor, composer, 384, 0);
                String countText = String.valueOf(this.unreadCount);
                a52 countStyle = ho.c;
                long countColor = this.peerInfo.g;
                e42.b(countText, tx.W(modifier, 2.0F, 0.0F, 0.0F, 0.0F, 14), countColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, countStyle, composer, 48, 0, 65528);
                // This closes the badge row node, then its group.
                composer.p(true);
                composer.p(false);
            } else {
                composer.W(-574281645);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.R();
        }
        return oa2.a;
    }
}
