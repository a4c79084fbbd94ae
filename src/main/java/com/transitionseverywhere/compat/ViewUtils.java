/*
 * Picks one per-API-level implementation of view helpers at class load, then forwards each static
 * call to it. The static initializer checks Build.VERSION.SDK_INT once and stores a single
 * instance in IMPL, so every call in the process uses the same implementation. The nested classes
 * form a chain: ViewUtilsBase, then ViewUtilsApi16 through ViewUtilsApi19, each overriding only
 * the calls that the platform View supports from that level on. Anything not overridden falls back
 * to the base, which either reaches private View members by reflection or does nothing and returns
 * a default.
 */
package com.transitionseverywhere.compat;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.transitionseverywhere.R;
import com.transitionseverywhere.compat.ReflectionUtils;
import com.transitionseverywhere.compat.ViewUtilsLollipop;
import com.transitionseverywhere.compat.ViewUtilsLollipopMr1;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ViewUtils {

    /**
     * Assigned exactly once in the static block below, so it is never null when a public method
     * runs.
     */
    private static final ViewUtilsBase IMPL;

    static {
        final int version = Build.VERSION.SDK_INT;
        // The checks run from the highest level down, so a device gets the most specific class.
        // For example, SDK_INT 20 fails the 22 and 21 checks and gets ViewUtilsApi19.
        if (version >= 22) {
            IMPL = new ViewUtilsLollipopMr1();
        } else if (version >= 21) {
            IMPL = new ViewUtilsLollipop();
        } else if (version >= 19) {
            IMPL = new ViewUtilsApi19();
        } else if (version >= 18) {
            IMPL = new ViewUtilsApi18();
        } else if (version >= 17) {
            IMPL = new ViewUtilsApi17();
        } else if (version >= 16) {
            IMPL = new ViewUtilsApi16();
        } else {
            IMPL = new ViewUtilsBase();
        }
    }

    public static float getAlpha(final View view) {
        return IMPL.getAlpha(view);
    }

    /**
     * Before API 19 the base cannot tell, so it returns defaultValue unchanged; from API 19 the
     * view is asked and defaultValue is ignored.
     */
    public static boolean isLaidOut(final View view, final boolean defaultValue) {
        return IMPL.isLaidOut(view, defaultValue);
    }

    public static void setClipBounds(final View view, final Rect rect) {
        IMPL.setClipBounds(view, rect);
    }

    public static Rect getClipBounds(final View view) {
        return IMPL.getClipBounds(view);
    }

    public static void setTransitionName(final View view, final String name) {
        IMPL.setTransitionName(view, name);
    }

    /**
     * Below the Lollipop implementations, the name is read back from a view tag set by
     * setTransitionName, not from the platform.
     */
    public static String getTransitionName(final View view) {
        return IMPL.getTransitionName(view);
    }

    public static float getTransitionAlpha(final View view) {
        return IMPL.getTransitionAlpha(view);
    }

    public static void setTransitionAlpha(final View view, final float alpha) {
        IMPL.setTransitionAlpha(view, alpha);
    }

    public static void setAnimationMatrix(final View view, final Matrix matrix) {
        IMPL.setAnimationMatrix(view, matrix);
    }

    public static void transformMatrixToGlobal(final View view, final Matrix matrix) {
        IMPL.transformMatrixToGlobal(view, matrix);
    }

    public static void transformMatrixToLocal(final View view, final Matrix matrix) {
        IMPL.transformMatrixToLocal(view, matrix);
    }

    /**
     * Only an implementation that overrides copyView returns a view; the base always returns null,
     * so callers must handle null.
     */
    public static View copyView(final View child, final ViewGroup sceneRoot, final Matrix matrix) {
        return IMPL.copyView(child, sceneRoot, matrix);
    }

    public static void clearNonTransitionAlpha(final View view) {
        IMPL.clearNonTransitionAlpha(view);
    }

    public static Object getWindowId(final View view) {
        return IMPL.getWindowId(view);
    }

    public static boolean isLayoutRtl(final View view) {
        return IMPL.isLayoutRtl(view);
    }

    public static boolean hasTransientState(final View view) {
        return IMPL.hasTransientState(view);
    }

    public static void setHasTransientState(final View view, final boolean hasTransientState) {
        IMPL.setHasTransientState(view, hasTransientState);
    }

    public static void setVisibility(final View view, final int visibility) {
        IMPL.setVisibility(view, visibility);
    }

    /**
     * This is the only forwarder that checks for a null view. The other methods pass null through
     * to IMPL.
     */
    public static void setFrame(final View view, final int left, final int top,
                                final int right, final int bottom) {
        if (view != null) {
            IMPL.setFrame(view, left, top, right, bottom);
        }
    }

    public static void setLayoutParams(final View view, final ViewGroup.LayoutParams params) {
        IMPL.setLayoutParams(view, params);
    }

    /**
     * Adds the platform's transient-state calls; below this level, setting does nothing and
     * reading always returns false.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    static class ViewUtilsApi16 extends ViewUtilsBase {

        @Override
        public void setHasTransientState(final View view, final boolean hasTransientState) {
            view.setHasTransientState(hasTransientState);
        }

        @Override
        public boolean hasTransientState(final View view) {
            return view.hasTransientState();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    static class ViewUtilsApi17 extends ViewUtilsApi16 {

        /**
         * Unlike most methods here, this one tolerates a null view and treats it as not RTL.
         */
        @Override
        public boolean isLayoutRtl(final View view) {
            return view != null && view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }
    }

    /**
     * Clip bounds and window id become real from this level; below it, setClipBounds does nothing
     * and both getters return null.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    static class ViewUtilsApi18 extends ViewUtilsApi17 {

        @Override
        public void setClipBounds(final View view, final Rect rect) {
            view.setClipBounds(rect);
        }

        @Override
        public Rect getClipBounds(final View view) {
            return view.getClipBounds();
        }

        @Override
        public Object getWindowId(final View view) {
            return view.getWindowId();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    static class ViewUtilsApi19 extends ViewUtilsApi18 {

        @Override
        public boolean isLaidOut(final View view, final boolean defaultValue) {
            return view.isLaidOut();
        }
    }

    /**
     * Fallback for every call that no subclass overrides. The three reflective handles are
     * resolved once, when the class is initialized, and are shared by all instances.
     */
    static class ViewUtilsBase {

        private static final Field VIEW_FLAGS_FIELD
                = ReflectionUtils.getPrivateField(View.class, "mViewFlags");

        private static final Field LAYOUT_PARAMS_FIELD
                = ReflectionUtils.getPrivateField(View.class, "mLayoutParams");

        private static final Method SET_FRAME_METHOD = ReflectionUtils.getPrivateMethod(View.class,
                "setFrame", int.class, int.class, int.class, int.class);

        /**
         * Covers the two visibility bits of mViewFlags, which hold View.VISIBLE (0), INVISIBLE (4)
         * and GONE (8).
         */
        private static final int VISIBILITY_MASK = 0xC;

        public float getAlpha(final View view) {
            return view.getAlpha();
        }

        /**
         * The name is kept as a tag under R.id.transitionName, so it does not disturb the view's
         * plain setTag value.
         */
        public void setTransitionName(final View view, final String name) {
            view.setTag(R.id.transitionName, name);
        }

        /**
         * The cast means a non-String tag stored under the same id would throw ClassCastException.
         */
        public String getTransitionName(final View view) {
            return (String) view.getTag(R.id.transitionName);
        }

        /**
         * Writes the flags field directly, so none of the work that View.setVisibility does runs.
         * The argument is ORed in unmasked, so it must fit inside the mask bits.
         */
        public void setVisibility(View view, int visibility) {
            final int vFlags = (Integer) ReflectionUtils.getFieldValue(view, 0, VIEW_FLAGS_FIELD);
            // Clears the old visibility bits and then sets the new ones. For example, flags 0x1C
            // with GONE (8) gives 0x1C & ~0xC = 0x10, then 0x10 | 8 = 0x18.
            final int flags = (vFlags & ~VISIBILITY_MASK) | visibility;
            ReflectionUtils.setFieldValue(view, VIEW_FLAGS_FIELD, flags);
        }

        public void setFrame(final View view, final int left, final int top,
                             final int right, final int bottom) {
            // The boxed ints go in the same order as the setFrame(int, int, int, int) signature
            // looked up above.
            final Object[] args = new Object[4];
            args[0] = left;
            args[1] = top;
            args[2] = right;
            args[3] = bottom;
            ReflectionUtils.invoke(view, null, SET_FRAME_METHOD, args);
        }

        /**
         * Stores the params straight into the field, so the view is not asked to lay out again, as
         * View.setLayoutParams would do.
         */
        public void setLayoutParams(final View view, final ViewGroup.LayoutParams params) {
            ReflectionUtils.setFieldValue(view, LAYOUT_PARAMS_FIELD, params);
        }

        public View copyView(final View child, final ViewGroup sceneRoot, final Matrix matrix) {
            return null;
        }

        public void setTransitionAlpha(final View view, final float alpha) {
            // Do nothing
        }

        public void setAnimationMatrix(final View startView, final Matrix endMatrix) {
            // Do nothing
        }

        public void setClipBounds(final View view, final Rect rect) {
            // Do nothing
        }

        public boolean isLaidOut(final View view, final boolean defaultValue) {
            return defaultValue;
        }

        public Rect getClipBounds(final View view) {
            return null;
        }

        public void transformMatrixToGlobal(final View view, final Matrix matrix) {
            // Do nothing
        }

        public void setHasTransientState(final View view, final boolean hasTransientState) {
            // Do nothing
        }

        public boolean hasTransientState(final View view) {
            return false;
        }

        public void transformMatrixToLocal(final View view, final Matrix matrix) {
            // Do nothing
        }

        /**
         * Without platform support the base reports 0, not the view's ordinary alpha.
         */
        public float getTransitionAlpha(final View view) {
            return 0;
        }

        public void clearNonTransitionAlpha(final View view) {
            // Do nothing
        }

        public Object getWindowId(final View view) {
            return null;
        }

        public boolean isLayoutRtl(final View view) {
            return false;
        }
    }
}
