/*
 * Checks the helpers of BaseFragment and the data-binding classes under Robolectric. The first
 * test drives fragment transactions through the support FragmentManager of the started
 * MainActivity, calling idle after each so the queued transaction has run before current is read.
 * It then reads the screen size and an address that GeocoderShadow serves. The second test
 * inflates every binding layout by name through DataBindingUtil and checks class names, bound
 * views and root tags. The third calls the app's DataBinderMapperImpl directly with an unknown
 * layout and with missing or foreign tags.
 */
package com.torvonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.torvonia.databinding.SettingsBinding;
import com.torvonia.fragments.BaseFragment;
import com.torvonia.fragments.Settings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** The fragment helpers of BaseFragment and the data-binding classes. */
public class PlumbingTest extends AppTestBase {

    @Test
    @Config(shadows = GeocoderShadow.class)
    public void baseFragmentHelpersRunTransactionsAndLookUpTheDevice() throws Exception {
        logInCustomer();
        startMain();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        BaseFragment first = show(new BaseFragment());
        BaseFragment second = new BaseFragment();
        // second takes first's place in the container; because the back press below brings first
        // back, this transaction must have gone on the back stack.
        first.addFragmentWithRemove(R.id.container_main, second, "second");
        idle();
        assertSame(second, current());
        assertTrue(!first.isAdded());
        activity.onBackPressed();
        idle();
        assertSame(first, current());

        // Back-stack depth before the two replaceFragment calls: a plain BaseFragment is expected
        // to replace without adding an entry, while Settings adds exactly one.
        int entries = fragmentManager.getBackStackEntryCount();
        first.replaceFragment(R.id.container_main, new BaseFragment());
        idle();
        assertEquals(entries, fragmentManager.getBackStackEntryCount());
        ((BaseFragment) current()).replaceFragment(R.id.container_main, new Settings());
        idle();
        assertEquals(entries + 1, fragmentManager.getBackStackEntryCount());

        BaseFragment shown = (BaseFragment) current();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // getDeviceHeightWidth is expected to put the height first and the width second, both in
        // pixels from the display metrics.
        int[] size = shown.getDeviceHeightWidth();
        assertEquals(metrics.heightPixels, size[0]);
        assertEquals(metrics.widthPixels, size[1]);
        // GeocoderShadow gives the address line "51.5,-0.12" and the locality London; with the
        // flag true, the helper is expected to join them with one space.
        assertEquals("51.5,-0.12 London", shown.getAddressFromLatLong(51.5, -0.12, true));
    }

    @Test
    public void everyBindingLayoutInflatesIntoItsBindingWithAllViews() throws Exception {
        // Wrapped in AppTheme so that the layouts' theme attributes resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        String[] names = {"account_statement", "activity_welcome", "booking_corgo", "change_password", "dialog_ratings",
                "forgot_password", "list_item_history", "log_in", "offer_accepted", "rv_list", "settings", "sign_up",
                "terms_condition", "welcome"};
        for (String name : names) {
            // Looks up each layout id by its resource name through reflection on R.layout, so a
            // layout that no longer exists fails here with NoSuchFieldException.
            int layout = R.layout.class.getField(name).getInt(null);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            // The binding class must be the layout name without underscores plus BindingImpl, case
            // ignored: log_in must give a class whose name matches loginbindingimpl in any casing,
            // such as LogInBindingImpl.
            assertTrue(name, binding.getClass().getSimpleName().equalsIgnoreCase(name.replace("_", "") + "BindingImpl"));
            // The public fields sit on the binding's superclass (for settings, SettingsBinding
            // with switchEmail), and every one of them must be filled after inflation.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
            // The root must carry its own binding under the library's dataBinding tag id, which is
            // where setRootTag stores it.
            assertSame(binding, binding.getRoot().getTag(com.android.databinding.library.R.id.dataBinding));
        }

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Attached inflation: the binding's root must be the parent's first child, and the field
        // must be the same view that findViewById finds under that root.
        SettingsBinding attached = SettingsBinding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), attached.getRoot());
        assertSame(attached.switchEmail, attached.getRoot().findViewById(R.id.switch_email));
    }

    @Test
    public void mapperRefusesUnknownLayoutsAndBadTags() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        // track has no binding, so the mapper answers null for it instead of throwing.
        assertNull(mapper.getDataBinder(null, view, R.layout.track));
        try {
            // A layout that has a binding, inflated onto a view with no tag, must throw with
            // exactly this message.
            mapper.getDataBinder(null, view, R.layout.settings);
            fail("null tag");
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        // A tag that belongs to another layout (welcome) must be refused for settings with
        // IllegalArgumentException.
        view.setTag("layout/welcome_0");
        try {
            mapper.getDataBinder(null, view, R.layout.settings);
            fail("wrong tag");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("The tag for settings is invalid"));
        }
        // Tag to layout id: "layout/settings_0" maps back to R.layout.settings, and a null tag
        // gives 0 rather than an exception.
        assertEquals(R.layout.settings, mapper.getLayoutId("layout/settings_0"));
        assertEquals(0, mapper.getLayoutId(null));
    }
}
