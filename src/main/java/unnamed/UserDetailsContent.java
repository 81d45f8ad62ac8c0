/*
 * Composable body with two behaviours picked by arity: 0 emits the user details themselves, and
 * any other value wraps them in a card. The outer form copies the captured name, email and palette
 * into a new arity-0 instance and hands it to Cards.card as a remembered composable lambda. The
 * inner form emits a column node that fills the width, showing the name in bold title style with a
 * fixed caption beneath it.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class UserDetailsContent implements ComposeLambda3 {
    public String userName;
    public String userEmail;
    public ColorPalette userInfo;
    public final int arity;

    public UserDetailsContent(int i) {
        this.arity = i;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        switch (this.arity) {
            case 0: {
                String name = this.userName;
                String email = this.userEmail;
                ColorPalette info = this.userInfo;
                ContainerScope cardContainer = (ContainerScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                cardContainer.getClass();
                // When the composer reports that this group need not run, skipToGroupEnd keeps the
                // earlier output.
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    Object col = SharedKeys.START;
                    Modifier flexLayout = SizeModifiers.FILL_MAX_WIDTH;

                    // The column's measure policy combines the top arrangement with the start
                    // alignment held in col.
                    MeasurePolicyValue centeredBox = ColumnLayout.measurePolicy(ComposeSupport.TOP_ARRANGEMENT, col, composer, 48);

                    int group = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap compositionContext = composer.getCurrentLocalMap();
                    Modifier innerContent = ModifierMaterializer.materialize(composer, flexLayout);

                    UiNodeCompanion.INSTANCE.getClass();
                    NodeFactory constructor = UiNodeCompanion.constructor;

                    // startNode opens a node that composer.end(true) closes below. When inserting,
                    // a new node is created from the companion constructor; otherwise the existing
                    // node is reused.
                    composer.startNode();

                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, composition locals and modifier are pushed into the node
                    // through the companion setters.
                    Updater.set(UiNodeCompanion.setMeasurePolicy, composer, centeredBox);

                    Updater.set(UiNodeCompanion.setLocals, composer, compositionContext);

                    KeyHashSetter updateGroup = UiNodeCompanion.setKeyHash;
                    // The key hash is written only on insert or when the remembered value differs
                    // from it, so an unchanged hash causes no update.
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), group)) {
                        ComposerUtils.setCompositeKeyHash(group, composer, group, updateGroup);
                    }

                    Updater.set(UiNodeCompanion.setModifier, composer, innerContent);
                    TextStyleValue nameStyle = ((Typography) composer.consume(TypographyLocals.localTypography)).titleStyle;
                    FontWeight nameColor = FontWeight.BOLD;
                    // The name colour is derived from the palette and the name joined with the
                    // email. name.concat throws NullPointerException if name or email is null.
                    TextComposables.text(name, null, IconSupport.colorForPeer(name.concat(email), info), 0L, nameColor, 0L, null, 0L, 2, false, 1, 0, null, nameStyle, composer, 196608, 3120, 55258);
                    TextStyleValue infoStyle = TextStyles.caption;
                    TextComposables.text("User details", null, info.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, infoStyle, composer, 6, 0, 65530);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                String name = this.userName;
                String email = this.userEmail;
                ColorPalette info = this.userInfo;
                CardScope card = (CardScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                card.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    // A fresh arity-0 instance is built on each run, and its fields are written
                    // before the fence that precedes handing it to the lambda holder.
                    UserDetailsContent content = new UserDetailsContent(0);
                    content.userName = name;
                    content.userEmail = email;
                    content.userInfo = info;

                    VarHandle.storeStoreFence();

                    Cards.card(null, 0L, 0L, null, ComposeSupport.rememberComposableLambda(-689294482, content, composer), composer, 196608);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
