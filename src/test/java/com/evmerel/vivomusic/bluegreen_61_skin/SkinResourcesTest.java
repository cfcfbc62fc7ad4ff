package com.evmerel.vivomusic.bluegreen_61_skin;

import static android.R.attr.state_checked;
import static android.R.attr.state_enabled;
import static android.R.attr.state_pressed;
import static android.R.attr.state_selected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkinResourcesTest {

    private final Context skin = RuntimeEnvironment.getApplication();
    private final Resources res = skin.getResources();

    @Test
    public void everyResourceResolvesByNameAtItsIdAndLoads() throws Exception {
        for (Class<?> type : new Class<?>[] {R.color.class}) {
            for (Field field : type.getFields()) {
                String name = field.getName();
                int id = field.getInt(null);
                assertEquals(name, id, res.getIdentifier(name, type.getSimpleName(), skin.getPackageName()));
                assertEquals(name, type.getSimpleName(), res.getResourceTypeName(id));
                assertNotNull(name, res.getColorStateList(id, null));
            }
        }
    }

    @Test
    public void colorStateListsTakeTheirSiblingsInEachState() {
        assertEquals(color(R.color.text_dark_pressed), colorIn(R.color.text_dark_pressable, state_enabled, state_pressed));
        assertEquals(color(R.color.text_dark_normal), colorIn(R.color.text_dark_pressable, state_enabled));
        assertEquals(color(R.color.checkbox_checked), colorIn(R.color.singer_head_grid_text_checkable, state_checked));
        assertEquals(color(R.color.checkbox_unchecked), colorIn(R.color.singer_head_grid_text_checkable, state_enabled));
        assertEquals(color(R.color.tag_bt_text_select), colorIn(R.color.songlist_tag_text_selector, state_selected));
        assertEquals(color(R.color.tag_bt_text_unselect), colorIn(R.color.songlist_tag_text_selector, state_enabled));
    }

    private int color(int id) {
        return res.getColor(id, null);
    }

    private int colorIn(int id, int... state) {
        return res.getColorStateList(id, null).getColorForState(state, 0);
    }
}
