/*
 * Reads comma-separated type/name pairs from the names system property, looks each up by name in
 * the running package's resources, and prints its id plus a type-specific rendering. Colors and
 * drawables are printed once per entry of the parallel STATE_NAMES and STATES arrays, and anim
 * resources are sampled as interpolators at three points. Types not handled in the switch print
 * only the id.
 */
package com.evmerel.vivomusic.bluegreen_61_skin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host app's part: resolves each type/name of -Dnames in the skin by name and prints what it finds. */
@RunWith(RobolectricTestRunner.class)
public class SkinHostExample {

    private static final String[] STATE_NAMES = {"default", "pressed", "checked", "selected", "disabled"};
    /**
     * Indexed in step with STATE_NAMES, so both arrays must keep the same length and order; the
     * last set omits state_enabled, so it stands for the disabled view.
     */
    private static final int[][] STATES = {
        {android.R.attr.state_enabled},
        {android.R.attr.state_enabled, android.R.attr.state_pressed},
        {android.R.attr.state_enabled, android.R.attr.state_checked},
        {android.R.attr.state_enabled, android.R.attr.state_selected},
        {},
    };

    @Test
    public void host() {
        Context skin = RuntimeEnvironment.getApplication();
        Resources res = skin.getResources();
        // With the property unset, the empty default splits into one empty entry; it has no slash,
        // gets id 0 and prints the not-in-skin line.
        for (String typeAndName : System.getProperty("names", "").split(",")) {
            String[] parts = typeAndName.trim().split("/");
            // Anything but exactly one slash, such as color or a/b/c, skips the lookup and is
            // treated as absent.
            int id = parts.length == 2 ? res.getIdentifier(parts[1], parts[0], skin.getPackageName()) : 0;
            if (id == 0) {
                System.out.println(typeAndName + ": not in the skin (the host keeps its own)");
                continue;
            }
            System.out.printf("%s = 0x%08x%n", typeAndName, id);
            switch (parts[0]) {
                case "color":
                    ColorStateList colors = res.getColorStateList(id, null);
                    for (int i = 0; i < STATES.length; i++) {
                        // The 0 default is printed when no item of the list matches the state set.
                        System.out.printf("  %-8s #%08x%n", STATE_NAMES[i], colors.getColorForState(STATES[i], 0));
                    }
                    break;
                case "drawable":
                    Drawable drawable = res.getDrawable(id, null);
                    System.out.println("  " + drawable.getClass().getSimpleName());
                    for (int i = 0; i < STATES.length; i++) {
                        drawable.setState(STATES[i]);
                        // Finishes any state transition at once, so getCurrent returns the member
                        // for this state rather than an animation in progress.
                        drawable.jumpToCurrentState();
                        System.out.printf("  %-8s %s%n", STATE_NAMES[i], shown(res, drawable.getCurrent()));
                    }
                    break;
                case "string":
                    System.out.println("  " + res.getString(id));
                    break;
                case "style":
                    System.out.println("  " + res.getResourceEntryName(id));
                    break;
                case "anim":
                    Interpolator interpolator = AnimationUtils.loadInterpolator(skin, id);
                    for (float t : new float[] {0f, 0.5f, 1f}) {
                        System.out.printf("  %.1f -> %.3f%n", t, interpolator.getInterpolation(t));
                    }
                    break;
            }
        }
    }

    /**
     * Names a drawable by the resource Robolectric records it was created from, e.g.
     * drawable/all_play_press; a null drawable or one with no recorded id falls back to
     * String.valueOf.
     */
    private static String shown(Resources res, Drawable drawable) {
        int from = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
        return from > 0 ? res.getResourceTypeName(from) + "/" + res.getResourceEntryName(from) : String.valueOf(drawable);
    }
}
