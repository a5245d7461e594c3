/*
 * A two-argument function whose behavior is fixed by the byte classId passed at construction:
 * invoke switches on it, casts both arguments to the types that branch expects and acts on them.
 * Cases 0 to 6 take a LayoutNode, fetch its view through ComposeUtils2.getView and pass the second
 * argument to one view setter. Cases 7 and 9 read a character at an index, cases 10 and 11 join
 * values with a comma separator, and case 8 always throws. Case 12 onward take a Composer and an
 * int flags value, skip the group when the composer declines, and otherwise show a dialog message,
 * an icon item or nothing. Branches with no value to give back return Unit.INSTANCE.
 */
package unnamed;

import android.view.View;

import com.elsavik.peepreader.line.R;

import java.util.ArrayList;

public final class DispatchFunction implements Function {
    /**
     * Selects the switch branch on every call; any value outside 0 to 28, negative bytes included,
     * runs the default branch, which expects a Composer and an Integer.
     */
    public final byte classId;

    public DispatchFunction(byte b) {
        this.classId = b;
    }

    /**
     * The caller must pair classId with arguments of the expected types, because each branch casts
     * without checking and a mismatch throws ClassCastException; a null Integer argument throws
     * NullPointerException when unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
    byte classId = this.classId;
    Unit unit = Unit.INSTANCE;
    switch (classId) {
        case 0:
            LayoutNode receiver = (LayoutNode) obj;
            LayoutDirection layoutDirection = (LayoutDirection) obj2;
            View view = ComposeUtils2.getView(receiver);
            // Maps the enum ordinal onto Android view layout direction constants: ordinal 0 gives
            // 0 (LAYOUT_DIRECTION_LTR) and ordinal 1 gives 1 (LAYOUT_DIRECTION_RTL).
            int ordinal = layoutDirection.ordinal();
            int direction = 0;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // Any further ordinal is reported and the call returns null instead of Unit,
                    // leaving the view's direction untouched.
                    ErrorReporter.report();
                    return null;
                }
                direction = 1;
            }
            view.setLayoutDirection(direction);
            return unit;
        case 1:
            LayoutNode receiver2 = (LayoutNode) obj;
            ContentFunction block = (ContentFunction) obj2;
            // Cases 1 to 6 share one shape: look up the view for the node and hand the second
            // argument to a single setter.
            ComposeUtils2.getView(receiver2).setUpdateBlock(block);
            return unit;
        case 2:
            LayoutNode receiver3 = (LayoutNode) obj;
            ContentFunction block2 = (ContentFunction) obj2;
            ComposeUtils2.getView(receiver3).setReleaseBlock(block2);
            return unit;
        case 3:
            LayoutNode receiver4 = (LayoutNode) obj;
            ScreenState it = (ScreenState) obj2;
            ComposeUtils2.getView(receiver4).setModifier(it);
            return unit;
        case 4:
            LayoutNode receiver5 = (LayoutNode) obj;
            Density p2 = (Density) obj2;
            ComposeUtils2.getView(receiver5).setDensity(p2);
            return unit;
        case 5:
            LayoutNode receiver6 = (LayoutNode) obj;
            LifecycleOwner it2 = (LifecycleOwner) obj2;
            ComposeUtils2.getView(receiver6).setLifecycleOwner(it2);
            return unit;
        case 6:
            LayoutNode receiver7 = (LayoutNode) obj;
            SavedStateRegistryOwner it3 = (SavedStateRegistryOwner) obj2;
            ComposeUtils2.getView(receiver7).setSavedStateRegistryOwner(it3);
            return unit;
        case 7:
            CharSequence receiver8 = (CharSequence) obj;
            int index = (Integer) obj2;
            // Boxes the character at the index; an index outside 0 to length minus 1 makes charAt
            // throw IndexOutOfBoundsException.
            return Character.valueOf(receiver8.charAt(index));
        case 8:
            // Reaching this branch always ends the call with an exception, never a merged value.
            throw new IllegalStateException("merge function called on unmergeable property IsBalloon. A balloon should not be a child of a clickable/focusable node.");
        case 9:
            TextWrapper receiver9 = (TextWrapper) obj;
            int index2 = (Integer) obj2;
            // Same as case 7, but reads from the wrapper's text field.
            return Character.valueOf(receiver9.text.charAt(index2));
        case 10:
            String childValue = (String) obj;
            KeyHolder additionalValue = (KeyHolder) obj2;
            // An empty child value gives just the additional value's text; otherwise the two are
            // joined, so "a" and a key printing as "k" give "a, k".
            if (childValue.length() != 0) {
                return new StringBuilder(childValue).append(", ").append(additionalValue).toString();
            } else {
                return additionalValue.toString();
            }
        case 11:
            StringBuilder childValue2 = (StringBuilder) obj;
            Label label = (Label) obj2;
            // The separator is added only when the builder already holds more than one character:
            // empty or one-character content gets the label appended directly, while "ab" becomes
            // "ab, " followed by the label. The same builder is mutated and returned.
            if (childValue2.length() > 1) {
                childValue2.append(", ");
            }
            return childValue2.append(label);
        case 12:
            Composer composer = (Composer) obj;
            int i2 = ((Integer) obj2).intValue();
            // Every Composer branch starts with this gate: bit 0 of the flags is passed as the
            // first argument, and whether the low two bits differ from binary 10 as the second, so
            // flags 2 gives (0, false) and flags 3 gives (1, true). When shouldExecute returns
            // false the composer skips to its group end and nothing is emitted.
            if (!composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
                composer.skipToGroupEnd();
            }
            // Cases 12, 13, 23 and 24 emit no content either way; they only run the gate.
            break;
        case 13:
            Composer composer2 = (Composer) obj;
            int i3 = ((Integer) obj2).intValue();
            if (!composer2.shouldExecute(i3 & 1, (i3 & 3) != 2)) {
                composer2.skipToGroupEnd();
            }
            break;
        case 14:
            Composer composer3 = (Composer) obj;
            int i4 = ((Integer) obj2).intValue();
            if (!composer3.shouldExecute(i4 & 1, (i4 & 3) != 2)) {
                composer3.skipToGroupEnd();
                break;
            } else {
                // Cases 14, 15, 25 to 28 and the default differ only in the message resource: each
                // resolves the string and the black_100 color through the composer and shows the
                // dialog with every other argument set to zero, null or false, plus the fixed
                // trailing int.
                String strStringResource = StringResources.stringResource(R.string.ask_feeling__dialog_message, composer3);
                int i5 = R.color.black_100;
                AlertDialogs.show(strStringResource, null, ColorResources.colorResource(i5, composer3), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262138);
                break;
            }
        case 15:
            Composer composer4 = (Composer) obj;
            int i6 = ((Integer) obj2).intValue();
            if (!composer4.shouldExecute(i6 & 1, (i6 & 3) != 2)) {
                composer4.skipToGroupEnd();
                break;
            } else {
                String strStringResource2 = StringResources.stringResource(R.string.caution_before_use_dialog__message, composer4);
                int i7 = R.color.black_100;
                AlertDialogs.show(strStringResource2, null, ColorResources.colorResource(i7, composer4), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262138);
                break;
            }
        case 16:
            Composer composer5 = (Composer) obj;
            int i8 = ((Integer) obj2).intValue();
            if (!composer5.shouldExecute(i8 & 1, (i8 & 3) != 2)) {
                composer5.skipToGroupEnd();
                break;
            } else {
                // Draws the app icon content with a zero float argument and a zero int.
                CommonUtil.AppIconContent(0.0f, composer5, 0);
                break;
            }
        case 17:
            Composer composer6 = (Composer) obj;
            int i9 = ((Integer) obj2).intValue();
            if (!composer6.shouldExecute(i9 & 1, (i9 & 3) != 2)) {
                composer6.skipToGroupEnd();
                break;
            } else {
                // Cases 17 to 19 show an icon with a literal English label and a white tint; only
                // the drawable and the label change between them.
                Painter painterPainterResource = PainterResources.painterResource(R.drawable.ic_mountain_photo_24, composer6);
                int i10 = R.color.white;
                IconItem.show(painterPainterResource, "Premium Photo", null, ColorResources.colorResource(i10, composer6), composer6, 56, 4);
                break;
            }
        case 18:
            Composer composer7 = (Composer) obj;
            int i11 = ((Integer) obj2).intValue();
            if (!composer7.shouldExecute(i11 & 1, (i11 & 3) != 2)) {
                composer7.skipToGroupEnd();
                break;
            } else {
                Painter painterPainterResource2 = PainterResources.painterResource(R.drawable.ic_notifications_active_white_24dp, composer7);
                int i12 = R.color.white;
                IconItem.show(painterPainterResource2, "Notification Enabled", null, ColorResources.colorResource(i12, composer7), composer7, 56, 4);
                break;
            }
        case 19:
            Composer composer8 = (Composer) obj;
            int i13 = ((Integer) obj2).intValue();
            if (!composer8.shouldExecute(i13 & 1, (i13 & 3) != 2)) {
                composer8.skipToGroupEnd();
                break;
            } else {
                Painter painterPainterResource3 = PainterResources.painterResource(R.drawable.ic_notifications_off_white_24dp, composer8);
                int i14 = R.color.white;
                IconItem.show(painterPainterResource3, "Notification Disabled", null, ColorResources.colorResource(i14, composer8), composer8, 56, 4);
                break;
            }
        case 20:
            Composer composer9 = (Composer) obj;
            int i15 = ((Integer) obj2).intValue();
            if (!composer9.shouldExecute(i15 & 1, (i15 & 3) != 2)) {
                composer9.skipToGroupEnd();
                break;
            } else {
                Painter painterPainterResource4 = PainterResources.painterResource(R.drawable.ic_message_white_24dp, composer9);
                // Unlike cases 17 to 19, the label comes from a string resource, and the trailing
                // int passed is 8 rather than 56.
                String strStringResource3 = StringResources.stringResource(R.string.chat__open_line, composer9);
                int i16 = R.color.white;
                IconItem.show(painterPainterResource4, strStringResource3, null, ColorResources.colorResource(i16, composer9), composer9, 8, 4);
                break;
            }
        case 21:
            Composer composer10 = (Composer) obj;
            int i17 = ((Integer) obj2).intValue();
            if (!composer10.shouldExecute(i17 & 1, (i17 & 3) != 2)) {
                composer10.skipToGroupEnd();
                break;
            } else {
                // The refresh icon is built once and cached
                ImageVector imageVector = IconCache.refreshIcon;
                // The cache is a static field, so only the first call builds the vector; later
                // calls from any instance with classId 21 reuse it.
                if (imageVector == null) {
                    // Named "Filled.Refresh", with every size and viewport argument set to 24.
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int i18 = VectorKt.DefaultFillType;
                    SolidColor solidColor = new SolidColor(Color2.Black);
                    TransformationList transformationList = new TransformationList((byte) 1);
                    // Path commands are appended in order and each starts where the previous one
                    // ended, so reordering these calls changes the drawn shape.
                    transformationList.moveTo(17.65f, 6.35f);
                    transformationList.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f);
                    transformationList.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
                    transformationList.quadTo(3.57f, 8.0f, 7.99f, 8.0f);
                    transformationList.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
                    transformationList.horizontalLineTo(-2.08f);
                    transformationList.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
                    transformationList.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
                    transformationList.quadTo(2.69f, -6.0f, 6.0f, -6.0f);
                    transformationList.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
                    transformationList.lineTo(13.0f, 11.0f);
                    transformationList.horizontalLineTo(7.0f);
                    // The vertical line node is added straight onto the same nodes list, which
                    // keeps it in sequence between the horizontal line before it and the relative
                    // line after it.
                    VerticalLineTo verticalLineTo = new VerticalLineTo(4.0f);
                    ArrayList nodes = transformationList.nodes;
                    nodes.add(verticalLineTo);
                    transformationList.lineToRelative(-2.35f, 2.35f);
                    transformationList.close();
                    // The finished node list becomes one path filled with solid black.
                    ImageVectorBuilder.addPath(builder, nodes, solidColor, 1.0f, 2, 1.0f);
                    imageVector = builder.build();
                    // Stored before drawing, so any later call skips the construction above.
                    IconCache.refreshIcon = imageVector;
                }
                // Draws the cached vector with the retry label and a white tint.
                IconItem.showVector(imageVector, StringResources.stringResource(R.string.common__retry, composer10), null, ColorResources.colorResource(R.color.white, composer10), composer10, 0, 4);
                break;
            }
        case 22:
            Composer composer11 = (Composer) obj;
            int i19 = ((Integer) obj2).intValue();
            if (!composer11.shouldExecute(i19 & 1, (i19 & 3) != 2)) {
                composer11.skipToGroupEnd();
                break;
            } else {
                // The delete-all item uses a shared delete vector and a black_54 tint instead of
                // white.
                ImageVector imageVectorDeleteIcon = Icons.deleteIcon();
                String strStringResource4 = StringResources.stringResource(R.string.search__history_delete_all, composer11);
                int i20 = R.color.black_54;
                IconItem.showVector(imageVectorDeleteIcon, strStringResource4, null, ColorResources.colorResource(i20, composer11), composer11, 0, 4);
                break;
            }
        case 23:
            Composer composer12 = (Composer) obj;
            int i21 = ((Integer) obj2).intValue();
            if (!composer12.shouldExecute(i21 & 1, (i21 & 3) != 2)) {
                composer12.skipToGroupEnd();
            }
            break;
        case 24:
            Composer composer13 = (Composer) obj;
            int i22 = ((Integer) obj2).intValue();
            if (!composer13.shouldExecute(i22 & 1, (i22 & 3) != 2)) {
                composer13.skipToGroupEnd();
            }
            break;
        case 25:
            Composer composer14 = (Composer) obj;
            int i23 = ((Integer) obj2).intValue();
            if (!composer14.shouldExecute(i23 & 1, (i23 & 3) != 2)) {
                composer14.skipToGroupEnd();
                break;
            } else {
                String strStringResource5 = StringResources.stringResource(R.string.recent_chat_list__confirm_delete_all_chat_dialog_message, composer14);
                int i24 = R.color.black_100;
                AlertDialogs.show(strStringResource5, null, ColorResources.colorResource(i24, composer14), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262138);
                break;
            }
        case 26:
            Composer composer15 = (Composer) obj;
            int i25 = ((Integer) obj2).intValue();
            if (!composer15.shouldExecute(i25 & 1, (i25 & 3) != 2)) {
                composer15.skipToGroupEnd();
                break;
            } else {
                String strStringResource6 = StringResources.stringResource(R.string.search__history_delete_all_dialog_message, composer15);
                int i26 = R.color.black_100;
                AlertDialogs.show(strStringResource6, null, ColorResources.colorResource(i26, composer15), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262138);
                break;
            }
        case 27:
            Composer composer16 = (Composer) obj;
            int i27 = ((Integer) obj2).intValue();
            if (!composer16.shouldExecute(i27 & 1, (i27 & 3) != 2)) {
                composer16.skipToGroupEnd();
                break;
            } else {
                String strStringResource7 = StringResources.stringResource(R.string.recent_chat_list__confirm_delete_chat_dialog_message, composer16);
                int i28 = R.color.black_100;
                AlertDialogs.show(strStringResource7, null, ColorResources.colorResource(i28, composer16), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262138);
                break;
            }
        case 28:
            Composer composer17 = (Composer) obj;
            int i29 = ((Integer) obj2).intValue();
            if (!composer17.shouldExecute(i29 & 1, (i29 & 3) != 2)) {
                composer17.skipToGroupEnd();
                break;
            } else {
                String strStringResource8 = StringResources.stringResource(R.string.recent_chat_list__confirm_delete_draft_dialog_message, composer17);
                int i30 = R.color.black_100;
                AlertDialogs.show(strStringResource8, null, ColorResources.colorResource(i30, composer17), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262138);
                break;
            }
        default:
            Composer composer18 = (Composer) obj;
            int i31 = ((Integer) obj2).intValue();
            if (!composer18.shouldExecute(i31 & 1, (i31 & 3) != 2)) {
                composer18.skipToGroupEnd();
                break;
            } else {
                String strStringResource9 = StringResources.stringResource(R.string.chat__confirm_delete_text_dialog_message, composer18);
                int i32 = R.color.black_100;
                AlertDialogs.show(strStringResource9, null, ColorResources.colorResource(i32, composer18), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262138);
                break;
            }
    }
    // Branches that break rather than return end here with Unit.
    return unit;
}
}
