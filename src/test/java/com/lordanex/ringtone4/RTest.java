/*
 * Robolectric tests that check the generated resource constants against the packaged app
 * resources, all through one shared application context. Each public field of every nested class
 * of R must resolve to a resource named after that class and field. Layouts must inflate with
 * their expected root and child ids. Menus must list their items in a fixed order with the
 * expected titles.
 */
package com.lordanex.ringtone4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyConstantNamesItsResource() throws Exception {
        Resources res = context.getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // getResourceName returns "package:type/entry", so R.string.option_menu_share must
                // yield "com.lordanex.ringtone4:string/option_menu_share"; getInt(null) reads the
                // static field's value.
                assertEquals("com.lordanex.ringtone4:" + type.getSimpleName() + "/" + field.getName(),
                        res.getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void layoutsHoldTheirViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent returns the layout's own root, so getId checks the root
        // element rather than a wrapper.
        View main = inflater.inflate(R.layout.main, null);
        assertEquals(R.id.main_layout, main.getId());
        for (int id : new int[] {R.id.ringtone_layout, R.id.main_view, R.id.admogo_layout}) {
            assertNotNull(main.findViewById(id));
        }
        assertEquals(R.id.ringtone_btn, inflater.inflate(R.layout.item, null).getId());
        View notify = inflater.inflate(R.layout.airpush_notify, null);
        assertNotNull(notify.findViewById(R.id.imageView));
        assertNotNull(notify.findViewById(R.id.textView));
    }

    @Test
    public void menusTitleTheirItems() {
        assertTitles(R.menu.app_menu, new int[][] {
                {R.id.menu_instruction, R.string.option_menu_instruction},
                {R.id.menu_share, R.string.option_menu_share},
                {R.id.menu_more, R.string.option_menu_more},
                {R.id.menu_rate, R.string.option_menu_rate},
                {R.id.menu_uninstall_all, R.string.option_menu_uninstall_all},
                {R.id.menu_quit, R.string.option_menu_quit}});
        assertTitles(R.menu.button_menu, new int[][] {
                {R.id.install_ringtone, R.string.ctx_menu_install_ringtone},
                {R.id.install_notification, R.string.ctx_menu_install_notification},
                {R.id.install_alarm, R.string.ctx_menu_install_alarm},
                {R.id.cancel, R.string.ctx_menu_cancel}});
    }

    private void assertTitles(int menuId, int[][] items) {
        // The PopupMenu serves only to supply an empty Menu for the inflater to fill; its anchor
        // view is never shown.
        Menu menu = new PopupMenu(context, new View(context)).getMenu();
        new MenuInflater(context).inflate(menuId, menu);
        // The size check runs first, so extra or missing items fail before the
        // position-by-position comparison below.
        assertEquals(items.length, menu.size());
        for (int i = 0; i < items.length; i++) {
            assertEquals(items[i][0], menu.getItem(i).getItemId());
            // Titles are compared with the string resolved for the current configuration.
            assertEquals(context.getString(items[i][1]), menu.getItem(i).getTitle());
        }
    }
}
