/*
 * Creates files of chosen sizes under Robolectric's external storage root, in the folders the
 * scanner reads. It then runs PellaNiaViewModel's scan and checks the kinds found, which start
 * selected and the sizes reported. After deselecting one kind and cleaning, it checks which files
 * remain. The second test runs the scan with no such files. setUp calls Device.app() before each
 * test so the application exists first.
 */
package app.pellania.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import app.library.core.data.garbage.item.CleanItem;
import com.torsavio.library.Device;
import com.torsavio.library.function.clean.PellaNiaManager;

/** WeChat's files listed by kind, junk chosen at first, the chosen kinds deleted. */
@RunWith(RobolectricTestRunner.class)
public class PellaNiaViewModelTest {

    @Before
    public void setUp() {
        Device.app();
    }

    @Test
    public void listsWechatFilesByKindAndDeletesTheChosenKinds() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Sizes 100, 70, 30 and 500 keep the sums apart: cache, sns and log start selected (100 +
        // 70 + 30 = 200), image does not, and all four total 700.
        File cache = Device.file(root, "Android/data/com.tencent.mm/cache/c.bin", 100);
        File sns = Device.file(root, "tencent/MicroMsg/abc/sns/s.bin", 70);
        File log = Device.file(root, "tencent/MicroMsg/xlog/l.xlog", 30);
        File image = Device.file(root, "tencent/MicroMsg/abc/image2/p.jpg", 500);
        PellaNiaViewModel viewModel = new PellaNiaViewModel();
        assertTrue(viewModel.hasWechatData());

        viewModel.startScan();
        // The selected size is posted last.
        assertEquals(200L, (long) Device.value(viewModel.getSelectedSize()));
        List<CleanItem> items = viewModel.cleanItems().getValue();
        assertEquals(4, items.size());
        assertEquals(PellaNiaManager.TYPE_CACHE, items.get(0).getType());
        assertEquals(PellaNiaManager.TYPE_IMAGE, items.get(3).getType());
        assertFalse(items.get(3).isSelected());
        assertEquals(700L, (long) viewModel.sizeParts().getValue());

        // Deselecting item 2, the 30-byte log kind, drops the selection to 100 + 70 = 170.
        viewModel.toggleSelection(items.get(2));
        assertEquals(170L, (long) viewModel.getSelectedSize().getValue());
        boolean[] done = {false};
        // The result arrives through the callback, and Device.until waits for the flag before the
        // files are checked.
        viewModel.startClean(result -> done[0] = result);
        Device.until(() -> done[0]);
        assertTrue(done[0]);
        // Only the still-selected kinds are deleted. The deselected log and the never-selected
        // image stay.
        assertFalse(cache.exists() || sns.exists());
        assertTrue(log.exists() && image.exists());
    }

    @Test
    public void noWechatFilesIsNothingToClean() throws Exception {
        PellaNiaViewModel viewModel = new PellaNiaViewModel();
        assertFalse(viewModel.hasWechatData());
        assertFalse(PellaNiaManager.Companion.getInstance().isAvailable());
        // With no files the scan still posts a selected size of 0 and an empty item list.
        viewModel.startScan();
        assertEquals(0L, (long) Device.value(viewModel.getSelectedSize()));
        assertTrue(viewModel.cleanItems().getValue().isEmpty());
    }
}
