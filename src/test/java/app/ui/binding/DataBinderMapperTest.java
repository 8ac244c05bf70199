/*
 * Inflates the app's data-binding layouts and checks the generated DataBinderMapperImpl against
 * them. Each layout in its static tag table must bind with all view and include fields filled, and
 * each screen layout must yield the binding class its screen expects. Mismatched, missing or
 * unknown tags must be handled as the mapper decides. The inflater is wrapped in the app theme so
 * themed attributes resolve during inflation. The three tests rely on the tag table, getDataBinder
 * and getLayoutId describing the same set of layouts.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.ctstar.wifimagic.DataBinderMapperImpl;
import com.fendelia.server.ctslink.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    /**
     * Inflation goes through a ContextThemeWrapper with AppTheme, since layouts that refer to
     * theme attributes need a theme to inflate.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /** Each layout a screen asks for (by R name or literal id) and the binding type it declares. */
    private static final Object[][] SCREEN_LAYOUTS = {
            {R.layout.lbesec_fragment_video_clean_layout, ScanResultBinding.class},
            {R.layout.lbesec_dialog_delete_confirm_layout, TextQuadBinding.class},
            {R.layout.lbesec_item_fm_other_file, ImageTextPairBinding.class},
            {R.layout.lbesec_fragment_tab_clean, RecyclerButtonBinding.class},
            {R.layout.lbesec_item_clean_label, TextViewBindingBase.class},
            {R.layout.lbesec_fragment_virus_clean_layout, LottieProgressBinding.class},
            {R.layout.lbesec_fragment_virus_result_layout, ListBaseBinding.class},
            {R.layout.lbesec_item_ad_layout, LinearLayoutBinding.class},
            {R.layout.lbesec_item_wifi_top_layout, PlainBinding.class},
            {R.layout.lbesec_item_wifi, SettingsPageBinding.class},
            {R.layout.lbesec_wx_clean_item_layout, ImageTextBaseBinding3.class},
            {R.layout.lbesec_fragment_wx_clean_layout, MainPageBinding.class},
            {R.layout.lbesec_fragment_power_save, ContentBinding.class},
            {R.layout.lbesec_fragment_power_optimize, BaseProgressBinding.class},
            {R.layout.lbesec_dialog_confirm_stop, ButtonTextBinding.class},
            {R.layout.lbesec_dialog_permission_all, ButtonPanelBinding2.class},
            {R.layout.lbesec_dialog_open_perm, ResultBaseBinding.class},
            {R.layout.lbesec_dialog_request_openwifi, TitleButtonBinding.class},
            {R.layout.lbesec_dialog_flow_usage, ButtonTitleBinding.class},
            {R.layout.lbesec_dialog_open_gps, ButtonBinding.class},
            {R.layout.lbesec_dialog_refuse_stop, ButtonOnlyBinding.class},
            {R.layout.lbesec_fragment_screen_locker_little, ListItemBinding.class},
            {R.layout.lbesec_fragment_new_clean, TextRowBinding.class},
            {R.layout.lbesec_fragment_new_clean_up, BaseCardTextBinding.class},
            {R.layout.lbesec_activity_fm_preview, FilePreviewBinding.class},
            {R.layout.lbesec_activity_func_page, LottieBaseBinding.class},
            {R.layout.lbesec_activity_scan_result, ScanResultBindingBase.class},
            {R.layout.lbesec_activity_accelerate_layout, AnimBindingBase.class},
            {R.layout.lbesec_activity_high_accelerate, ScanResultBinding2.class},
            {R.layout.lbesec_activity_garbage_clean, ContentTitleBinding2.class},
            {R.layout.lbesec_activity_video, ToolbarLayoutBinding.class},
            {R.layout.lbesec_activity_net_speed, WeatherCardBinding2.class},
            {R.layout.lbesec_activity_evaluate, SpeedTestBinding.class},
            {R.layout.lbesec_activity_wifi_info, DetailGridBinding.class},
            {R.layout.lbesec_activity_main, MainPagerBinding2.class},
            {R.layout.lbesec_activity_complete, ListScrollBaseBinding.class},
            {R.layout.lbesec_item_complete_layout, TitleItemBinding.class},
            {R.layout.lbesec_view_floating_weather_expansion_layout, WeatherInfoBinding.class},
            {R.layout.lbesec_view_floating_weather_pack_up_layout, WeatherCardBinding.class},
            {R.layout.lbesec_activity_news_layout, WebContentBinding.class},
            {R.layout.lbesec_activity_flow_monitor, AnimationBinding.class},
            {R.layout.lbesec_activity_app_exit_ad, ImageLayoutBinding.class},
            {R.layout.lbesec_activity_defense_main, ScanAnimBaseBinding.class},
            {R.layout.lbesec_activity_fm_image_video, TabbedListBinding.class},
            {2131493157, BaseTextBinding.class},
            {2131493165, EditBinding.class},
            {2131493177, ListItemBindingBase.class},
            {2131493178, ContainerLayoutBinding.class},
            {2131493179, CommonTextBinding.class},
            {2131493181, ContainerBinding.class},
            {2131493182, LinearBindingBase.class},
            {2131493183, BaseTitleIconBinding.class},
            {2131493192, TextPanelBinding.class},
            {2131493208, BaseCommonTextBinding.class},
            {2131493211, BaseFrameBinding.class},
            {2131493213, ProgressBaseBinding.class},
            {2131493216, WebViewBaseBinding.class},
            {2131493220, SettingsListBinding.class},
            {2131493228, ShortcutPanelBinding.class},
            {2131493229, ClockScreenBinding.class},
            {2131493231, EmptyBinding.class},
            {2131493241, FrameBinding2.class},
            {2131493248, StatusItemBaseBinding.class},
            {2131493251, WeatherCardBaseBinding.class},
            {2131493252, BaseWeatherBinding.class},
            {2131493253, NetworkStatusBinding.class},
            {2131493255, ImageBaseBinding.class},
            {2131493260, GuidelineTextBinding.class},
            {2131493265, HollowBinding.class},
            {2131493266, BaseHollowButtonBinding.class},
            {2131493267, LottieRowBinding.class},
            {2131493272, IconTitleBinding3.class},
            {2131493273, BaseIconTextBinding.class},
            {2131493276, MarqueeItemBinding.class},
            {2131493277, RefreshListBinding2.class},
    };

    /**
     * Inflates against a throwaway FrameLayout without attaching, so the root's layout params are
     * built from that parent and the detached root itself is returned.
     */
    private View inflate(int layoutId) {
        return inflater.inflate(layoutId, new FrameLayout(inflater.getContext()), false);
    }

    /** Every layout the mapper names binds from its root tag, with each view and include filled. */
    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        // layoutTagToResourceId maps each layout tag to its resource id, and the count is pinned
        // at 119 so adding or dropping a layout must be reflected here.
        Map<String, Integer> layouts = DataBinderMapperImpl.LayoutIdLookup.layoutTagToResourceId;
        assertEquals(119, layouts.size());
        for (Map.Entry<String, Integer> layout : layouts.entrySet()) {
            // DataBindingUtil.bind goes by the root view's tag, so a null result means no binding
            // was found for that layout.
            ViewDataBinding binding = DataBindingUtil.bind(inflate(layout.getValue()));
            assertNotNull(layout.getKey(), binding);
            // Walks from the concrete binding class up to, but not including, ViewDataBinding, so
            // fields declared on intermediate base bindings are checked too.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Only instance fields typed as a View or as a nested binding from an include
                    // are checked. Static fields and other types are skipped.
                    if (!Modifier.isStatic(field.getModifiers())
                            && (View.class.isAssignableFrom(field.getType())
                            || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                        // The message names the layout tag and the field, so a failure points at
                        // the view left null.
                        assertNotNull(layout.getKey() + " " + field.getName(), field.get(binding));
                    }
                }
            }
        }
    }

    @Test
    public void eachScreenLayoutInflatesToTheBindingItsScreenDeclares() {
        for (Object[] screen : SCREEN_LAYOUTS) {
            // Inflates with no parent and takes the binding of the layout root. The message shows
            // the expected class and what came back, which may be null.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) screen[0], null, false);
            assertTrue(screen[1] + " " + binding, ((Class<?>) screen[1]).isInstance(binding));
        }
    }

    @Test
    public void aWrongOrMissingTagThrowsAndAnUnknownLayoutIsNotBound() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // The main activity layout is inflated, then its root tag is changed so it names a
        // different layout than the id asked for.
        View view = inflate(R.layout.lbesec_activity_main);
        view.setTag("layout/lbesec_activity_splash_0");
        // A tag naming another layout than the requested id throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, view, R.layout.lbesec_activity_main));
        view.setTag(null);
        // With the tag removed the mapper still throws. The assertion pins only RuntimeException,
        // so any subclass of it, IllegalArgumentException included, also passes.
        assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, view, R.layout.lbesec_activity_main));
        // A layout the mapper has no entry for gives null rather than throwing, even with this
        // unrelated view, and its tag maps to layout id 0.
        assertNull(mapper.getDataBinder(null, view, R.layout.lbesec_activity_outside_dialog));
        assertEquals(0, mapper.getLayoutId("layout/lbesec_activity_outside_dialog_0"));
        // The unknown layout likewise yields no binding through DataBindingUtil.inflate.
        assertNull(DataBindingUtil.inflate(inflater, R.layout.lbesec_activity_outside_dialog, null, false));
    }
}
