/*
 * One function object that runs one of many small callbacks, picked by actionType, each acting on
 * a shared mutable state holder. Most cases store the input into the state. Others read a function
 * out of the state and call it, one computes a rounded bounding box of a transformed area, and one
 * builds the native ad view hierarchy. Cases 10 and 12 return a value of their own; every other
 * case returns the unit value. The type byte is final, so each instance always runs the same case.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import java.util.List;

public final class NativeAdUpdateHandler implements ContentFunction {

  public final byte actionType;
  public final MutableState2 stateHolder;

  public NativeAdUpdateHandler(MutableState2 state, byte type) {
    this.actionType = type;
    this.stateHolder = state;
  }

  @Override
  public final Object invoke(Object input) {
    UnitValue result = UnitValue.INSTANCE;
    MutableState2 state = stateHolder;

    // Any value not listed runs the default, which stores the input as a GestureEvent just like
    // cases 0, 4 and 11.
    switch (actionType) {
      case 0:
        state.setValue((GestureEvent) input);
        return result;

      // Cases 1 and 2 ignore the packed input and only call the no-argument function held in the
      // state.
      case 1:
        PackedVector2 packed1 = (PackedVector2) input;
        Function0 onDrag = (Function0) state.getValue();
        onDrag.invoke();
        return result;

      case 2:
        PackedVector2 packed2 = (PackedVector2) input;
        Function0 onClick = (Function0) state.getValue();
        onClick.invoke();
        return result;

      case 3:
        GestureEvent gesture = (GestureEvent) input;
        // The size packs integer width in the high 32 bits and height in the low 32 bits; they are
        // turned into floats to build corner points, which pack raw float bits the same way (x
        // high, y low).
        float width = (int) (gesture.getSize() >> 32);
        float height = (int) (gesture.getSize() & 0xFFFFFFFFL);

        // Transform the four corners and take their bounding box.
        long topLeft = gesture.transformPoint(0L);
        // Example: a 100x50 area shifted by (10, 20) has corners (10,20), (110,20), (10,70) and
        // (110,70), giving the box 10, 20, 110, 70. Under a rotation the corners no longer line
        // up, which is why all four are compared.
        long topRight = gesture.transformPoint(
            (((long) Float.floatToRawIntBits(width)) << 32) | Float.floatToRawIntBits(0.0F) & 0xFFFFFFFFL
        );
        long bottomLeft = gesture.transformPoint(
            (((long) Float.floatToRawIntBits(0.0F)) << 32) | Float.floatToRawIntBits(height) & 0xFFFFFFFFL
        );
        long bottomRight = gesture.transformPoint(
            (((long) Float.floatToRawIntBits(width)) << 32) | Float.floatToRawIntBits(height) & 0xFFFFFFFFL
        );

        int tlX = (int) (topLeft >> 32);
        float minX = Math.min(Float.intBitsToFloat(tlX), Float.intBitsToFloat((int) (topRight >> 32)));
        float secMinX = Float.intBitsToFloat((int) (bottomLeft >> 32));
        float thirdMinX = Float.intBitsToFloat((int) (bottomRight >> 32));
        minX = Math.min(minX, secMinX);
        minX = Math.min(minX, thirdMinX);

        int tlY = (int) (topLeft & 0xFFFFFFFFL);
        float minY = Float.intBitsToFloat(tlY);
        float topRightY = Float.intBitsToFloat((int) (topRight & 0xFFFFFFFFL));
        minY = Math.min(minY, topRightY);
        float bottomLeftY = Float.intBitsToFloat((int) (bottomLeft & 0xFFFFFFFFL));
        minY = Math.min(minY, bottomLeftY);
        float bottomRightY = Float.intBitsToFloat((int) (bottomRight & 0xFFFFFFFFL));
        minY = Math.min(minY, bottomRightY);

        float maxX = Math.max(Float.intBitsToFloat(tlX), Float.intBitsToFloat((int) (topRight >> 32)));
        float secMaxX = Float.intBitsToFloat((int) (bottomLeft >> 32));
        float thirdMaxX = Float.intBitsToFloat((int) (bottomRight >> 32));
        maxX = Math.max(maxX, secMaxX);
        maxX = Math.max(maxX, thirdMaxX);

        float maxY = Math.max(Float.intBitsToFloat(tlY), Float.intBitsToFloat((int) (topRight & 0xFFFFFFFFL)));
        float bottomLeftY2 = Float.intBitsToFloat((int) (bottomLeft & 0xFFFFFFFFL));
        maxY = Math.max(maxY, bottomLeftY2);
        float bottomRightY2 = Float.intBitsToFloat((int) (bottomRight & 0xFFFFFFFFL));
        maxY = Math.max(maxY, bottomRightY2);

        // Each edge is rounded to an int with CommonUtil.roundFloatToInt before the rect is built.
        Rect2 rect = new Rect2(
            CommonUtil.roundFloatToInt(minX),
            CommonUtil.roundFloatToInt(minY),
            CommonUtil.roundFloatToInt(maxX),
            CommonUtil.roundFloatToInt(maxY)
        );

        long transformedSize = Closeables.resolveBounds(gesture).getSize();
        // True when either dimension of the gesture's size or of the resolved bounds is 0, or when
        // the measured bounds are not empty.
        boolean validSize = (int) (gesture.getSize() >> 32) == 0 || (int) (gesture.getSize() & 0xFFFFFFFFL) == 0
            || (int) (transformedSize >> 32) == 0 || (int) (transformedSize & 0xFFFFFFFFL) == 0
            || !Closeables.measureBounds(gesture, true).isEmpty();

        Tuple tuple = new Tuple(rect, validSize);
        // An identical box and flag leave the stored pair in place instead of writing a new one.
        if (!Comparisons.areEqual(state.getValue(), tuple)) {
          state.setValue(tuple);
        }
        return result;

      case 4:
        state.setValue((GestureEvent) input);
        return result;

      case 5:
        ConditionalValue conditional = (ConditionalValue) input;
        // Stores whenTrue or whenFalse depending on the condition.
        state.setValue(conditional.condition ? conditional.whenTrue : conditional.whenFalse);
        return result;

      case 6:
        List list = (List) input;
        // This is the only case that tolerates a null state holder; every other case dereferences
        // it.
        if (state != null) {
          state.setValue(list);
        }
        return result;

      case 7:
        // Cases 7 and 17 call the function held in the state and discard its result, unlike case
        // 12, which returns it.
        Float fParam = (Float) input;
        ContentFunction layoutFunc = (ContentFunction) state.getValue();
        Object layoutResult = layoutFunc.invoke(fParam);
        return result;

      case 8:
        state.setValue((String) input);
        return result;

      case 9:
        state.setValue((MediaView) input);
        return result;

      case 10:
        Context context = (Context) input;
        // Nests the placeholder inside a NativeAdView, both sized MATCH_PARENT (-1) in each
        // direction. The outer view is stored in the state and also returned.
        View adView = new AdPlaceholderView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
        adView.setLayoutParams(params);
        NativeAdView nativeView = new NativeAdView(context);
        ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(-1, -1);
        nativeView.setLayoutParams(params2);
        nativeView.addView(adView);
        state.setValue(nativeView);
        return nativeView;

      case 11:
        state.setValue((GestureEvent) input);
        return result;

      case 12:
        Float fVal = (Float) input;
        ContentFunction converter = (ContentFunction) state.getValue();
        // The held function must return a Number; its float value is returned, so a non-numeric
        // result throws ClassCastException.
        Object converted = converter.invoke(fVal);
        return ((Number) converted).floatValue();

      case 13:
        state.setValue((Library) input);
        return result;

      case 14:
        state.setValue((Library) input);
        return result;

      case 15:
        Boolean boolVal = (Boolean) input;
        boolean bVal = boolVal.booleanValue();
        state.setValue(bVal);
        return result;

      case 16:
        PackedVector2 packed3 = (PackedVector2) input;
        // Passes the packed vector unchanged to the function held in the state.
        ContentFunction handler = (ContentFunction) state.getValue();
        handler.invoke(packed3);
        return result;

      case 17:
        String strVal = (String) input;
        ContentFunction handler2 = (ContentFunction) state.getValue();
        Object resultStr = handler2.invoke(strVal);
        return result;

      default:
        state.setValue((GestureEvent) input);
        return result;
    }
  }
}
