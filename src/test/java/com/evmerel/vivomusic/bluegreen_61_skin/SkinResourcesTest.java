/*
 * Verifies the skin's resources under Robolectric. Every generated color, drawable and anim id
 * must resolve back by name and load. Selectors must pick the expected sibling in each state, and
 * the checkbox must run its transition to the right end frame. Drawables are identified by the
 * resource id Robolectric records at inflation, through the shown and lastFrame helpers.
 */
package com.evmerel.vivomusic.bluegreen_61_skin;

import static android.R.attr.state_checked;
import static android.R.attr.state_enabled;
import static android.R.attr.state_pressed;
import static android.R.attr.state_selected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkinResourcesTest {

    /**
     * JUnit makes a new instance for each test method, so these are fetched again per test.
     */
    private final Context skin = RuntimeEnvironment.getApplication();
    private final Resources res = skin.getResources();

    @Test
    public void everyResourceResolvesByNameAtItsIdAndLoads() throws Exception {
        // Reflects over the public static fields of each generated R class, so a newly added
        // resource of these three types is checked without editing the test.
        for (Class<?> type : new Class<?>[] {R.color.class, R.drawable.class, R.anim.class}) {
            for (Field field : type.getFields()) {
                String name = field.getName();
                int id = field.getInt(null);
                // The simple class name, color, drawable or anim, serves both as the type for
                // getIdentifier and as the expected getResourceTypeName result.
                assertEquals(name, id, res.getIdentifier(name, type.getSimpleName(), skin.getPackageName()));
                assertEquals(name, type.getSimpleName(), res.getResourceTypeName(id));
                // The loader is chosen by class; every anim resource goes through
                // loadInterpolator, so each must be an interpolator.
                assertNotNull(name, type == R.color.class ? res.getColorStateList(id, null)
                        : type == R.drawable.class ? res.getDrawable(id, null) : AnimationUtils.loadInterpolator(skin, id));
            }
        }
    }

    @Test
    public void colorStateListsTakeTheirSiblingsInEachState() {
        // Each pair compares a selector's color in one state with the plain color it should pick;
        // colorIn gives 0 if no item matches.
        assertEquals(color(R.color.text_dark_pressed), colorIn(R.color.text_dark_pressable, state_enabled, state_pressed));
        assertEquals(color(R.color.text_dark_normal), colorIn(R.color.text_dark_pressable, state_enabled));
        assertEquals(color(R.color.checkbox_checked), colorIn(R.color.singer_head_grid_text_checkable, state_checked));
        assertEquals(color(R.color.checkbox_unchecked), colorIn(R.color.singer_head_grid_text_checkable, state_enabled));
        assertEquals(color(R.color.tag_bt_text_select), colorIn(R.color.songlist_tag_text_selector, state_selected));
        assertEquals(color(R.color.tag_bt_text_unselect), colorIn(R.color.songlist_tag_text_selector, state_enabled));
    }

    @Test
    public void selectorsShowTheirMemberInEachState() {
        Drawable playAll = res.getDrawable(R.drawable.all_play_button, null);
        assertEquals(R.drawable.all_play_press, shown(playAll, state_enabled, state_pressed));
        assertEquals(R.drawable.all_play_normal, shown(playAll, state_enabled));
        Drawable button = res.getDrawable(R.drawable.round_corner_bt_no_color_bg, null);
        // No states at all means not enabled, so the button shows its unable member.
        assertEquals(R.drawable.round_corner_bt_no_color_bg_unable, shown(button));
        assertEquals(R.drawable.round_corner_bt_no_color_bg_press, shown(button, state_enabled, state_pressed));
        Drawable checkable = res.getDrawable(R.drawable.btn_corner_bg_13_red_gray_checkable, null);
        assertEquals(R.drawable.btn_corner_bg_13_red_gray_checked, shown(checkable, state_enabled, state_checked));
        assertEquals(R.drawable.btn_corner_bg_13_dark_gray_normal_normal, shown(checkable, state_enabled));
    }

    @Test
    public void checkBoxAnimatesBetweenOffAndOn() {
        Drawable checkBox = res.getDrawable(R.drawable.vigour_btn_check_light, null);
        assertEquals(R.drawable.music_btn_check_off, shown(checkBox, state_enabled));
        // Without jumpToCurrentState the selector stays on its transition, so getCurrent is an
        // AnimationDrawable whose last frame must be the target image.
        checkBox.setState(new int[] {state_enabled, state_checked});
        assertEquals(R.drawable.music_btn_check_on, lastFrame(checkBox));
        // shown then jumps to the end of the transition, leaving the steady member.
        assertEquals(R.drawable.music_btn_check_on, shown(checkBox, state_enabled, state_checked));
        checkBox.setState(new int[] {state_enabled});
        assertEquals(R.drawable.music_btn_check_off, lastFrame(checkBox));
        assertEquals(R.drawable.music_btn_check_off, shown(checkBox, state_enabled));
    }

    @Test
    public void moveButtonInterpolatorRunsFromZeroToOne() {
        Interpolator interpolator = AnimationUtils.loadInterpolator(skin, R.anim.vigour_move_button_interpolator);
        assertEquals(0f, interpolator.getInterpolation(0f), 1e-3f);
        assertEquals(1f, interpolator.getInterpolation(1f), 1e-3f);
    }

    /**
     * With no state arguments the varargs array is empty. The state is set before the jump, so the
     * jump lands on the member for that state.
     */
    private int shown(Drawable drawable, int... state) {
        drawable.setState(state);
        drawable.jumpToCurrentState();
        return shadowOf(drawable.getCurrent()).getCreatedFromResId();
    }

    /**
     * The cast holds only while a transition is current; the last frame is at index count minus
     * one.
     */
    private static int lastFrame(Drawable transition) {
        AnimationDrawable frames = (AnimationDrawable) transition.getCurrent();
        return shadowOf(frames.getFrame(frames.getNumberOfFrames() - 1)).getCreatedFromResId();
    }

    private int color(int id) {
        return res.getColor(id, null);
    }

    /**
     * Looks the list up fresh on each call and returns 0 when no item matches the given states.
     */
    private int colorIn(int id, int... state) {
        return res.getColorStateList(id, null).getColorForState(state, 0);
    }
}
