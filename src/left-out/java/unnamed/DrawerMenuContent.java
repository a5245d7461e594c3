/*
 * Renders one of thirty fixed pieces of UI, picked by the kind byte given at construction. The
 * pieces are dialog message texts, drawer menu labels with their icons, vector icons for the menu,
 * search and a new-message button, and a review prompt with a row of stars. Each call receives the
 * composer and change flags and first asks the composer whether the body must run; if not, it
 * skips the group. Three cases build a vector image once and keep it in a static field for later
 * calls. Case 25 and the default branch open layout nodes and must close them in reverse order.
 */
package unnamed;

import com.elsavik.peepreader.line.R;

import java.util.ArrayList;

// Composable content lambdas; kind selects which one is rendered.
public final class DrawerMenuContent implements SuspendFunction2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each match one case, and every other byte,
     * including negative ones, falls to the default review layout.
     */
    public final byte kind;

    public DrawerMenuContent(byte b) {
        this.kind = b;
    }

    /**
     * Expects obj to be the Composer and obj2 a boxed Integer of change flags. Other types fail
     * the casts with ClassCastException, and a null obj2 fails unboxing with NullPointerException.
     * Every branch returns Unit.INSTANCE, whether it drew or skipped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        // Both locals are read before the switch for every branch. The node factory is used only
        // by case 25 and the default branch, to create layout nodes while the composer is
        // inserting. The companion is the starting modifier that the size, padding and fill calls
        // chain onto.
        Function0 nodeFactory = ComposeUiNode.CONSTRUCTOR;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        switch (b) {
            case 0: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                // The composer is passed the low flag bit and whether the low two bits differ from
                // 2. For example, $changed = 6 gives 6 & 3 = 2, so that argument is false, while
                // 0, 1 or 3 make it true. When shouldExecute returns false, nothing in the else
                // branch is emitted and the group is skipped; every branch uses this same guard.
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Message body text tinted with the black_100 color resource. Cases 1, 19, 26,
                    // 28 and the default branch draw their message text the same way with other
                    // strings.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.chat__confirm_launch_line_message, $composer), null, ColorResourcesKt.colorResource(R.color.black_100, $composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262138);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.router__crashlytics_consent_dialog_desc, $composer), null, ColorResourcesKt.colorResource(R.color.black_100, $composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262138);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Uses a literal label rather than a string resource, so this text and the one
                    // in case 3 do not change with locale.
                    TextKt.Text("Total message count", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextKt.Text("Member count", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 262142);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    // The clear icon is drawn at a fixed size of 18, tinted with black_54, and
                    // carries the draft-clear string as its content description.
                    IconKt.Icon(Build_androidKt.clearIcon(), StringResources_androidKt.stringResource(R.string.chat__draft_clear, $composer), SizeKt.size(companion, 18.0F), ColorResourcesKt.colorResource(R.color.black_54, $composer), $composer, 384, 0);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Drawer menu label colored from the menuItemText entry of the ThemeColors
                    // read through LocalThemeColors, so it follows the current theme. Cases 6, 8,
                    // 10, 12, 15 and 17 repeat this for the share, privacy, about, debug, help and
                    // feedback labels.
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.drawer_menu__settings, $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) $composer.consume(ThemeKt.LocalThemeColors)).menuItemText, $composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.drawer_menu__share, $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) $composer.consume(ThemeKt.LocalThemeColors)).menuItemText, $composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Decorative icon: the content description is null and the painter comes from
                    // a drawable resource. Cases 9, 11, 13, 14, 16 and 18 draw the other menu
                    // icons this way, each matching one label case.
                    IconKt.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_share_black_24dp, $composer), null, null, 0L, $composer, 56, 12);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.drawer_menu__privacy_policy, $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) $composer.consume(ThemeKt.LocalThemeColors)).menuItemText, $composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    IconKt.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_security_black_24dp, $composer), null, null, 0L, $composer, 56, 12);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.drawer_menu__about, $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) $composer.consume(ThemeKt.LocalThemeColors)).menuItemText, $composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    IconKt.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_info_black_24dp, $composer), null, null, 0L, $composer, 56, 12);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.debug, $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) $composer.consume(ThemeKt.LocalThemeColors)).menuItemText, $composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    IconKt.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_baseline_bug_report_24, $composer), null, null, 0L, $composer, 56, 12);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Settings icon that belongs with the label in case 5, not with a neighbouring
                    // kind as the other label-and-icon pairs do.
                    IconKt.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_settings_black_24dp, $composer), null, null, 0L, $composer, 56, 12);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.drawer_menu__help, $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) $composer.consume(ThemeKt.LocalThemeColors)).menuItemText, $composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    IconKt.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_help_black_24dp, $composer), null, null, 0L, $composer, 56, 12);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.drawer_menu__feedback, $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) $composer.consume(ThemeKt.LocalThemeColors)).menuItemText, $composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    IconKt.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_feedback_black_24dp, $composer), null, null, 0L, $composer, 56, 12);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    // The dialog message is formatted with the app name string as its single
                    // argument, and both strings are resolved through the composer.
                    TextKt.Text(StringResources_androidKt.stringResourceFormatted(R.string.initial_settings__dialog_message, new Object[]{StringResources_androidKt.stringResource(R.string.app_name, $composer)}, $composer), null, ColorResourcesKt.colorResource(R.color.black_100, $composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262138);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Draws the shared app icon content with 0.0F as its first argument; case 27
                    // makes exactly the same call.
                    CommonUtil.AppIconContent(0.0F, $composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // Emits nothing in either branch; the guard only decides whether the group is
                    // skipped.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Built once and cached on first use.
                    ImageVector it = ComposeUtils.menuIcon;
                    // Only a null field triggers the build below, so while ComposeUtils.menuIcon
                    // is set, later executions go straight to the Icon call.
                    if (it == null) {
                        // The vector is named Filled.Menu, with four 24 dimensions and a solid
                        // Color2.iconFill fill.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Menu", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                        SolidColor fill = new SolidColor(Color2.iconFill);
                        PathBuilder path = new PathBuilder((byte) 1);
                        // First bar: from (3,18), right 18 to (21,18), to y 16, back to (3,16) and
                        // down to (3,18), giving an 18 by 2 rectangle. The next subpath repeats
                        // this shape between y 11 and 13.
                        path.moveTo(3.0F, 18.0F);
                        path.horizontalLineToRelative(18.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.lineTo(3.0F, 16.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        path.moveTo(3.0F, 13.0F);
                        path.horizontalLineToRelative(18.0F);
                        path.verticalLineToRelative(-2.0F);
                        path.lineTo(3.0F, 11.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        // The third bar covers x 3 to 21 and y 6 to 8 but is traced in the other
                        // order: down to (3,8), right to (21,8), then (21,6) and back to (3,6).
                        path.moveTo(3.0F, 6.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(18.0F);
                        path.lineTo(21.0F, 6.0F);
                        path.lineTo(3.0F, 6.0F);
                        path.close();
                        // All three subpaths go into a single path with the solid fill, and build
                        // produces the vector stored in ComposeUtils.menuIcon.
                        ImageVectorBuilder.addPath(builder, path.nodes, fill, 1.0F, 2, 1.0F);
                        it = builder.build();
                        ComposeUtils.menuIcon = it;
                    }
                    // Described by the open_drawer string, with no modifier passed.
                    IconKt.Icon(it, StringResources_androidKt.stringResource(R.string.open_drawer, $composer), null, 0L, $composer, 0, 12);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Built once and cached on first use.
                    ImageVector it = SearchIcons.search;
                    // As with the menu icon, the path below runs only while SearchIcons.search is
                    // null.
                    if (it == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                        SolidColor fill = new SolidColor(Color2.iconFill);
                        PathBuilder path = new PathBuilder((byte) 1);
                        // Outer outline: curves end at (16,9.5), (9.5,3), (3,9.5) and (9.5,16), a
                        // circle of radius 6.5 around (9.5,9.5). The short segments starting at
                        // (15.5,14) form a handle that reaches (19,20.49) and (20.49,19) before
                        // closing back at the start.
                        path.moveTo(15.5F, 14.0F);
                        path.horizontalLineToRelative(-0.79F);
                        path.lineToRelative(-0.28F, -0.27F);
                        path.curveTo(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
                        path.curveTo(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
                        path.reflectiveCurveTo(3.0F, 5.91F, 3.0F, 9.5F);
                        path.reflectiveCurveTo(5.91F, 16.0F, 9.5F, 16.0F);
                        path.curveToRelative(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
                        path.lineToRelative(0.27F, 0.28F);
                        path.verticalLineToRelative(0.79F);
                        path.lineToRelative(5.0F, 4.99F);
                        path.lineTo(20.49F, 19.0F);
                        path.lineToRelative(-4.99F, -5.0F);
                        path.close();
                        // The second subpath traces a circle of radius 4.5 around the same centre,
                        // from (9.5,14) through (5,9.5), (9.5,5) and (14,9.5).
                        path.moveTo(9.5F, 14.0F);
                        path.curveTo(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
                        path.reflectiveCurveTo(7.01F, 5.0F, 9.5F, 5.0F);
                        path.reflectiveCurveTo(14.0F, 7.01F, 14.0F, 9.5F);
                        path.reflectiveCurveTo(11.99F, 14.0F, 9.5F, 14.0F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, fill, 1.0F, 2, 1.0F);
                        it = builder.build();
                        SearchIcons.search = it;
                    }
                    // Tinted with the white color resource and described by the search__title
                    // string.
                    IconKt.Icon(it, StringResources_androidKt.stringResource(R.string.search__title, $composer), null, ColorResourcesKt.colorResource(R.color.white, $composer), $composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Crown drawable tinted with the fixed Color2.premiumTint value rather than a
                    // resource or theme color, and described by the premium-upgrade string.
                    IconKt.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_crown, $composer), StringResources_androidKt.stringResource(R.string.drawer_header__premium_upgrade, $composer), null, Color2.premiumTint, $composer, 3080, 4);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    // Builds a row padded with 12 and 6, arranged from the start edge with its
                    // children centred vertically. The arrow icon and label below become the row's
                    // children.
                    VerticalAlignment alignment = DefaultDensity.centerVertically;
                    Modifier padding = PaddingKt.padding(companion, 12.0F, 6.0F);
                    MeasurePolicy rowMeasurePolicy = UiElement.rowMeasurePolicy(ComposeUtilsKt.start, alignment, $composer, 48);
                    int hashCode = Long.hashCode($composer.compositeKeyHash);
                    CompositionLocalMap locals = $composer.currentLocals();
                    Modifier modifier = ComposedModifiers.materialize($composer, padding);
                    // startReusableNode must be followed by exactly one of two calls: createNode
                    // when the composer is inserting new content, or useNode when an existing node
                    // is reused. The setters below then update whichever node that is.
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    // Measure policy, locals and key hash are set, reconcile runs, and only then
                    // is the modifier set. The children are emitted after these setters and before
                    // end(true) closes the node.
                    Updater.set(NodeSetters.setMeasurePolicy, $composer, rowMeasurePolicy);
                    Updater.set(NodeSetters.setLocals, $composer, locals);
                    Updater.set(NodeSetters.setKeyHash, $composer, hashCode);
                    Updater.reconcile($composer);
                    Updater.set(NodeSetters.setModifier, $composer, modifier);
                    // Built once and cached on first use.
                    ImageVector it = KeyboardArrowIcons.keyboardArrowDown;
                    if (it == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.KeyboardArrowDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                        SolidColor fill = new SolidColor(Color2.iconFill);
                        // This path is listed directly as nodes: from (7.41,8.59) to (12,13.17),
                        // (16.59,8.59), (18,10), (12,16), (6,10) and back to (7.41,8.59), a
                        // chevron pointing down. The 32 only presizes the list.
                        ArrayList nodes = new ArrayList<>(32);
                        nodes.add(new MoveToNode(7.41F, 8.59F));
                        nodes.add(new LineToNode(12.0F, 13.17F));
                        nodes.add(new RelativeLineToNode(4.59F, -4.58F));
                        nodes.add(new LineToNode(18.0F, 10.0F));
                        nodes.add(new RelativeLineToNode(-6.0F, 6.0F));
                        nodes.add(new RelativeLineToNode(-6.0F, -6.0F));
                        nodes.add(new RelativeLineToNode(1.41F, -1.41F));
                        nodes.add(CloseNode.INSTANCE);
                        ImageVectorBuilder.addPath(builder, nodes, fill, 1.0F, 2, 1.0F);
                        it = builder.build();
                        KeyboardArrowIcons.keyboardArrowDown = it;
                    }
                    // The arrow, sized 18 and without a description, is emitted before the text,
                    // so it comes first in the row. The label takes the theme's buttonText color.
                    IconKt.Icon(it, null, SizeKt.size(companion, 18.0F), 0L, $composer, 432, 8);
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.chat__new_message_button, $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) $composer.consume(ThemeKt.LocalThemeColors)).buttonText, $composer, 0, 0, 131070);
                    // Closes the row node opened by startReusableNode; without it the composer's
                    // node nesting would stay unbalanced.
                    $composer.end(true);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.notification_permission_dialog__message, $composer), null, ColorResourcesKt.colorResource(R.color.black_100, $composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262138);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    CommonUtil.AppIconContent(0.0F, $composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.please_give_feedback__dialog_message, $composer), null, ColorResourcesKt.colorResource(R.color.black_100, $composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262138);
                }
                return Unit.INSTANCE;
            }
            // Handles kind 29 and any value outside 0 to 28: a column holding the review message
            // and, below it, a centred row of five stars.
            default: {
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                } else {
                    // The column is top-arranged with children centred horizontally. The same
                    // start, create-or-use and setter sequence as in case 25 follows for this
                    // outer node.
                    Brush columnPolicy = GradientKt.columnMeasurePolicy(ComposeUtilsKt.top, DefaultDensity.centerHorizontally, $composer, 0);
                    int hashCode = Long.hashCode($composer.compositeKeyHash);
                    CompositionLocalMap locals = $composer.currentLocals();
                    Modifier modifier = ComposedModifiers.materialize($composer, companion);
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    // Each setter is kept in a local because the nested row below applies the same
                    // setters to its own node.
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    Updater.set(setMeasurePolicy, $composer, columnPolicy);
                    NodeSetter setLocals = NodeSetters.setLocals;
                    Updater.set(setLocals, $composer, locals);
                    NodeSetter setKeyHash = NodeSetters.setKeyHash;
                    Updater.set(setKeyHash, $composer, hashCode);
                    Updater.reconcile($composer);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    Updater.set(setModifier, $composer, modifier);
                    TextKt.Text(StringResources_androidKt.stringResource(R.string.please_give_review__dialog_message, $composer), null, ColorResourcesKt.colorResource(R.color.black_100, $composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262138);
                    // The row fills the full width (fraction 1.0) and gets padding of 16 from
                    // paddingDefaults. Its children are centred both horizontally and vertically.
                    Modifier rowPadding = PaddingKt.paddingDefaults(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, 16.0F, 1);
                    MeasurePolicy rowMeasurePolicy = UiElement.rowMeasurePolicy(ComposeUtilsKt.center, DefaultDensity.centerVertically, $composer, 54);
                    int rowHashCode = Long.hashCode($composer.compositeKeyHash);
                    CompositionLocalMap rowLocals = $composer.currentLocals();
                    Modifier rowModifier = ComposedModifiers.materialize($composer, rowPadding);
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, $composer, rowMeasurePolicy);
                    Updater.set(setLocals, $composer, rowLocals);
                    // The row's key hash goes through NodeUpdates.setKeyHash with the shared
                    // setter, instead of the Updater.set and reconcile pair used for the column.
                    NodeUpdates.setKeyHash(rowHashCode, $composer, setKeyHash, $composer);
                    Updater.set(setModifier, $composer, rowModifier);
                    // Opens a group with a fixed key around the loop's emissions; end(false) below
                    // closes it.
                    $composer.startGroup(971809223);
                    // Emits exactly five 36-size star images, each tinted orange_light through a
                    // TintColorFilter. The painter and tint are looked up again on every pass.
                    for (int i = 0; i < 5; i++) {
                        Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_star_black_18dp, $composer);
                        Modifier starSize = SizeKt.size(companion, 36.0F);
                        long tint = ColorResourcesKt.colorResource(R.color.orange_light, $composer);
                        ImageKt.Image(painter, null, starSize, null, null, 0.0F, new TintColorFilter(tint, 5), $composer, 440, 56);
                    }
                    // The ends run in reverse order of their starts: the loop group, then the row
                    // node, then the column node. Reordering them would pair each end with the
                    // wrong start.
                    $composer.end(false);
                    $composer.end(true);
                    $composer.end(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
