/*
 * Runs MainActivity under Robolectric against the stubbed Samsung purchase helper and the stubbed
 * UnityPlayer, then checks the exact list of messages Unity would get, read back from the log tag
 * the UnityPlayer stub writes to. Each test first calls initialize with a group, a game object
 * name and a mode. It then either makes the calls Unity would make, or feeds store answers
 * straight into the activity's listener methods.
 */
package com.ea.android.megadeadpixel.rowsamsung;

import static org.junit.Assert.assertEquals;

import com.sec.android.iap.lib.vo.ErrorVo;
import com.sec.android.iap.lib.vo.InboxVo;
import com.sec.android.iap.lib.vo.PurchaseVo;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // There are three tab-separated lines with the seven fields the helper stub reads: group,
        // id, name, price, currency, description and type. Two lines are in group g1, with types
        // 00 and 01, and one is in g2.
        File items = folder.newFile("items.txt");
        Files.write(items.toPath(), Arrays.asList(
                "g1\ta\tA\t$1\tUSD\tfirst\t00",
                "g1\tb\tB\t$2\tEUR\tsecond\t01",
                "g2\tc\tC\t$3\tUSD\tother group\t00"));
        // The helper stub reads this property on each item request, so items come from this file
        // instead of stubs/items.txt.
        System.setProperty("iap.items", items.getPath());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** What Unity got, each as "gameObject.callback: message", with the store's own error text cut off. */
    private List<String> unity() {
        // Whatever follows "Error: " in a message is dropped, so the expected lines do not depend
        // on the store's error text.
        return ShadowLog.getLogsForTag(UnityPlayer.TAG).stream()
                .map(item -> item.msg.replaceAll("Error: .*", "Error:"))
                .collect(Collectors.toList());
    }

    @Test
    public void getItemsSendsEachItemOfTheTypeThenTheEnd() {
        // Only group g1 is asked for, so the g2 item never appears in the answers.
        activity.initialize("g1", "IAP", 0);
        // Argument 2 is expected to give both g1 items and argument 1 only the type 01 one, and
        // each list is closed by an empty callbackOnGetAllItems.
        activity.getItems(2);
        activity.getItems(1);
        assertEquals(Arrays.asList(
                "IAP.callbackOnGetOneItem: a|A|$1|USD|first",
                "IAP.callbackOnGetOneItem: b|B|$2|EUR|second",
                "IAP.callbackOnGetAllItems: ",
                "IAP.callbackOnGetOneItem: b|B|$2|EUR|second",
                "IAP.callbackOnGetAllItems: "), unity());
    }

    @Test
    public void unpaidStoreFailsBuysAndHasAnEmptyInbox() {
        activity.initialize("g1", "IAP", 2);
        // An empty id is expected to fail with the activity's own message rather than a store
        // error.
        activity.buy("");
        // The helper stub's startPayment always answers with a failure, so this ends on
        // callbackOnPaymentFailure.
        activity.buy("a");
        // The stub answers with an empty inbox and error code 0, which is expected to come out as
        // a failure text on callbackOnGetAllInbox.
        activity.getInbox();
        assertEquals(Arrays.asList(
                "IAP.callbackOnPaymentFailure: buy ERROR: id to purcase is null or empty",
                "IAP.callbackOnPaymentFailure: Error:",
                "IAP.callbackOnGetAllInbox: item list is null or empty"), unity());
    }

    @Test
    public void paidAnswersReachUnity() {
        activity.initialize("g1", "IAP", 2);
        // the test plays a store that was paid
        activity.onPayment(new ErrorVo(0, ""), new PurchaseVo("a"));
        // Two inbox entries give one callbackOnGetOneInbox each, in list order, then the empty
        // closing callbackOnGetAllInbox.
        activity.onGetItemInbox(new ErrorVo(0, ""), new ArrayList<InboxVo>(Arrays.asList(new InboxVo("a"), new InboxVo("b"))));
        assertEquals(Arrays.asList(
                "IAP.callbackOnPaymentSuccess: a",
                "IAP.callbackOnGetOneInbox: a",
                "IAP.callbackOnGetOneInbox: b",
                "IAP.callbackOnGetAllInbox: "), unity());
    }

    @Test
    public void missingErrorVoIsReported() {
        activity.initialize("g1", "IAP", 2);
        // With a null ErrorVo, each listener is expected to report "_errorVo is null" on its
        // closing callback.
        activity.onGetItem(null, null);
        activity.onPayment(null, null);
        activity.onGetItemInbox(null, null);
        assertEquals(Arrays.asList(
                "IAP.callbackOnGetAllItems: _errorVo is null",
                "IAP.callbackOnPaymentFailure: _errorVo is null",
                "IAP.callbackOnGetAllInbox: _errorVo is null"), unity());
    }

    @Test
    public void unityMode1GetsTheTestFailAnswers() {
        // With mode 1, both requests are expected to end in an error on their closing callback
        // instead of items or an empty inbox.
        activity.initialize("g1", "IAP", 1);
        activity.getItems(2);
        activity.getInbox();
        assertEquals(Arrays.asList(
                "IAP.callbackOnGetAllItems: Error:",
                "IAP.callbackOnGetAllInbox: Error:"), unity());
    }
}
