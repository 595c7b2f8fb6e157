// Stand-in for Samsung's in-app purchase service, which can't be had here. It answers unpaid: the items
// come from a plain text list (stubs/items.txt, or the file that the system property iap.items names),
// no payment ever goes through and the inbox stays empty. In mode -1 (test fail) each request fails.
package com.sec.android.iap.lib.helper;

import android.content.Context;

import com.sec.android.iap.lib.listener.OnGetInboxListener;
import com.sec.android.iap.lib.listener.OnGetItemListener;
import com.sec.android.iap.lib.listener.OnPaymentListener;
import com.sec.android.iap.lib.vo.ErrorVo;
import com.sec.android.iap.lib.vo.InboxVo;
import com.sec.android.iap.lib.vo.ItemVo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

public class SamsungIapHelper {
    public static final int IAP_MODE_TEST_FAIL = -1;
    private static final String TEST_FAIL = "test fail mode";

    private final int mode;

    private SamsungIapHelper(int mode) {
        this.mode = mode;
    }

    public static SamsungIapHelper getInstance(Context context, int mode) {
        return new SamsungIapHelper(mode);
    }

    /** Items of the group with that type ("10" is all types), the startNum-th to the endNum-th, from 1. */
    public void getItemList(String groupId, int startNum, int endNum, String itemType, int mode, OnGetItemListener listener) {
        if (this.mode == IAP_MODE_TEST_FAIL) {
            listener.onGetItem(new ErrorVo(1, TEST_FAIL), null);
            return;
        }
        ArrayList<ItemVo> items = new ArrayList<ItemVo>();
        int n = 0;
        try {
            // one item a line, tab-separated: group id, item id, name, price string, currency unit, description, type
            for (String line : Files.readAllLines(Paths.get(System.getProperty("iap.items", "stubs/items.txt")))) {
                String[] f = line.split("\t");
                if (f.length == 7 && f[0].equals(groupId) && (itemType.equals("10") || itemType.equals(f[6]))
                        && ++n >= startNum && n <= endNum)
                    items.add(new ItemVo(f[1], f[2], f[3], f[4], f[5]));
            }
        } catch (IOException e) {
            listener.onGetItem(new ErrorVo(1, "item list unreadable: " + e), null);
            return;
        }
        listener.onGetItem(new ErrorVo(0, ""), items);
    }

    public void startPayment(String groupId, String itemId, boolean showSuccessDialog, OnPaymentListener listener) {
        listener.onPayment(new ErrorVo(1, mode == IAP_MODE_TEST_FAIL ? TEST_FAIL : itemId + " was not paid"), null);
    }

    public void getItemInboxList(String groupId, int startNum, int endNum, String startDate, String endDate, OnGetInboxListener listener) {
        if (mode == IAP_MODE_TEST_FAIL)
            listener.onGetItemInbox(new ErrorVo(1, TEST_FAIL), null);
        else
            listener.onGetItemInbox(new ErrorVo(0, ""), new ArrayList<InboxVo>());
    }
}
