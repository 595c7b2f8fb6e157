/*
 * Bridges a Unity game to the Samsung in-app purchase helper. Unity calls initialize first, which
 * stores the item group, the receiving game object and the mapped mode, and obtains the helper.
 * After that, getItems, buy and getInbox start asynchronous requests, and each does nothing while
 * the helper is null. Results come back through the three listener callbacks. These forward each
 * item to Unity as its own message, then send a final message whose empty text means success and
 * whose other text describes the error. Configuration lives in static fields shared by every
 * instance, while the helper belongs to the instance.
 */
package com.ea.android.megadeadpixel.rowsamsung;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.prime31.UnityPlayerActivity;
import com.sec.android.iap.lib.helper.SamsungIapHelper;
import com.sec.android.iap.lib.listener.OnGetInboxListener;
import com.sec.android.iap.lib.listener.OnGetItemListener;
import com.sec.android.iap.lib.listener.OnPaymentListener;
import com.sec.android.iap.lib.vo.ErrorVo;
import com.sec.android.iap.lib.vo.InboxVo;
import com.sec.android.iap.lib.vo.ItemVo;
import com.sec.android.iap.lib.vo.PurchaseVo;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

public class MainActivity
extends UnityPlayerActivity
implements OnGetItemListener, OnPaymentListener, OnGetInboxListener {
	/**
	 * Used both as the logcat tag and as a prefix inside each message text.
	 */
	private static final String	    mLogcatTag = "[PluginSamsungIAP]";
	/**
	 * Names of methods on the Unity game object that receive the results, one per kind of outcome.
	 */
	private static String 			mUnityCallback_onGetOneItem = "callbackOnGetOneItem";
	private static String 			mUnityCallback_onGetAllItems = "callbackOnGetAllItems";
	private static String 			mUnityCallback_onGetOneInbox = "callbackOnGetOneInbox";
	private static String 			mUnityCallback_onGetAllInbox = "callbackOnGetAllInbox";
	private static String 			mUnityCallback_onPaymentSuccess = "callbackOnPaymentSuccess";
	private static String 			mUnityCallback_onPaymentFailure = "callbackOnPaymentFailure";
	/**
	 * Joins the fields of one item message, giving for example "id|name|price|currency|desc".
	 */
	private static String 			mStringSeparator = "|";
	/**
	 * Upper bound on entries per request; both the item and the inbox requests start at index 1.
	 */
	private static int 		    mMaxItemsToGet = 100;
	/**
	 * Start and end of the purchase date range passed to every inbox request.
	 */
	private static String      mStartDateInbox = "20100101";
	private static String      mEndDateInbox = "22000101";
	/**
	 * Empty until initialize runs, so messages sent earlier go to an empty object name.
	 */
	private static String	    mUnityGameObject = "";
	private static String	    mSamsungGroupID = "";
	private static Context      mContext = null;
	/**
	 * Holds the Samsung-side value after mapping, not the value Unity passed.
	 */
	private static int		    mIAPMode = 0;
	/**
	 * Null until initialize obtains it; each request method checks it first.
	 */
	private SamsungIapHelper mIapHelper = null;

	/* maps the Unity-side mode enum to the Samsung IAP mode value */
	private int enumUnityToJava_IAPMode(int unity_mode)
	{
		int java_mode;
		// Unity 0 becomes 1, 1 becomes -1 and 2 becomes 0; an unknown value is logged and also
		// becomes 0.
		switch (unity_mode)
		{
		case 0:
			java_mode = 1;
			break;
		case 1:
			java_mode = -1;
			break;
		case 2:
			java_mode = 0;
			break;
		default:
			logError("Bad mode: " + unity_mode);
			java_mode = 0;
			break;
		}
		return java_mode;
	}
	
	/* maps the Unity-side item type enum to the Samsung IAP item type code */
	private String enumUnityToJava_ItemType(int unity_type)
	{
		String java_type;
		// Unity 0 becomes "00", 1 becomes "01" and 2 becomes "10"; an unknown value is logged and
		// treated like 2.
		switch (unity_type)
		{
		case 0:
			java_type = "00";
			break;
		case 1:
			java_type = "01";
			break;
		case 2:
			java_type = "10";
			break;
		default:
			logError("Bad mode: " + unity_type);
			java_type = "10";
			break;
		}
		return java_type;
	}

	private void logError(String msg)
	{
		Log.e(mLogcatTag, mLogcatTag + " " + msg);
	}

	private void logInfo(String msg)
	{
		Log.i(mLogcatTag, mLogcatTag + " " + msg);
	}

	@Override 
	protected void onCreate(Bundle savedInstanceState) 
	{ 
		super.onCreate(savedInstanceState); 
		mContext = this; 

		logInfo("Created Activity");
	}

	public void initialize(String item_group_id, String unity_game_object, int iap_mode) 
	{ 
		mSamsungGroupID = item_group_id;
		mUnityGameObject = unity_game_object;
		// Converted before getInstance so that the helper receives the Samsung value; for example,
		// Unity 1 becomes -1.
		mIAPMode = enumUnityToJava_IAPMode(iap_mode);
		
		mIapHelper = SamsungIapHelper.getInstance(this, mIAPMode);
		// If no helper is obtained, later requests return without any Unity callback.
		if (mIapHelper == null)
			logError("initialize: Cannot get instance of SamsungIapHelper");
		else
			logInfo("initialize OK: item_group_id=" + item_group_id +
					", unity_game_object=" + unity_game_object + 
					", iap_mode=" + iap_mode +
					", mIapHelper=" + mIapHelper);
	}

	public void getItems(int type) 
	{
		if (mIapHelper != null)
		{
			// Asks for items 1 to 100 of the group, filtered by the mapped type; the result
			// arrives in onGetItem.
			mIapHelper.getItemList(mSamsungGroupID, 1, mMaxItemsToGet, enumUnityToJava_ItemType(type), mIAPMode, this);
			logInfo("Started getItems, type=" + type + " ...");
		}
	}

	public void buy(String id) 
	{
		if (mIapHelper != null)
		{
			// An empty id is reported at once through the payment-failure callback, and no payment
			// starts.
			if (id == null || id.isEmpty())
			{
				String s = "buy ERROR: id to purcase is null or empty";
				logError(s);
				UnityPlayer.UnitySendMessage(mUnityGameObject, mUnityCallback_onPaymentFailure, s);
			}
			else
			{
				// The outcome arrives asynchronously in onPayment.
				mIapHelper.startPayment(mSamsungGroupID, id, true, this);
				logInfo("Started buy, id=" + id + " ...");
			}
		}
	}

	public void getInbox() 
	{
		if (mIapHelper != null)
		{
			// The result arrives in onGetItemInbox.
			mIapHelper.getItemInboxList(mSamsungGroupID, 1, mMaxItemsToGet, mStartDateInbox, mEndDateInbox, this);
			logInfo("Started getInbox ...");
		}
	}

	/** callback for getInbox */
	
	@Override
	public void onGetItemInbox(ErrorVo _errorVo, ArrayList<InboxVo> _inboxList)
	{
		String s_result = "";
		
		// Only error code 0 counts as success; a null error object is reported as a failure.
		if (_errorVo != null && _errorVo.getErrorCode() == 0)
		{
			if (_inboxList != null && _inboxList.size() > 0)
			{
				// Send each item id to Unity
				int inboxSize = _inboxList.size();
				// Sends one message per item id before the summary message.
				for (int j = 0; j < inboxSize; j++)
				{
					InboxVo inboxVo = _inboxList.get(j);
					String s = inboxVo.getItemId();
					UnityPlayer.UnitySendMessage(mUnityGameObject, mUnityCallback_onGetOneInbox, s);
				}
				
			}
			else
				s_result = "item list is null or empty";
		}
		else
		{
			if (_errorVo == null)
				s_result = "_errorVo is null";
			else
				s_result = "Error: " + _errorVo.dump();
		}
		
		if (s_result == "")
			logInfo("getInbox finished, onGetItemInbox OK");
		else
			logError("getInbox finished, onGetItemInbox: " + s_result);
		
		// The summary is sent in every case, so Unity learns that the request ended.
		UnityPlayer.UnitySendMessage(mUnityGameObject, mUnityCallback_onGetAllInbox, s_result);
	}

	/** callback for getItems */
	
	@Override
	public void onGetItem(ErrorVo _errorVo, ArrayList<ItemVo> _itemList)
	{
		String s_result = "";
		
		if (_errorVo != null && _errorVo.getErrorCode() == 0)
		{
			if (_itemList != null && _itemList.size() > 0)
			{
				// Send each item's details to Unity
				for (int j = 0; j < _itemList.size(); j++)
				{
					ItemVo p = _itemList.get(j);
					String s_id = p.getItemId();
					String s_name = p.getItemName();
					String s_price_string = p.getItemPriceString();
					String s_currency = p.getCurrencyUnit();
					String s_desc = p.getItemDesc();
					
					// For example, "coins|Gold Coins|$0.99|USD|A pack" reaches Unity as a single
					// message.
					String s = s_id + mStringSeparator 
							+ s_name + mStringSeparator 
							+ s_price_string + mStringSeparator 
							+ s_currency + mStringSeparator
							+ s_desc;

					UnityPlayer.UnitySendMessage(mUnityGameObject, mUnityCallback_onGetOneItem, s);
				}
			}
			else
				s_result = "item list is null or empty";
		}
		else
		{
			if (_errorVo == null)
				s_result = "_errorVo is null";
			else
				s_result = "Error: " + _errorVo.dump();
		}
		
		if (s_result == "")
			logInfo("getItems finished, onGetItem OK");
		else
			logError("getItems finished, onGetItem: " + s_result);
		
		// Sent after all item messages; an empty string means every item was delivered.
		UnityPlayer.UnitySendMessage(mUnityGameObject, mUnityCallback_onGetAllItems, s_result);
	}

	/** callback for buy */
	
	@Override
	public void onPayment(ErrorVo _errorVo, PurchaseVo _purchaseVo) 
	{
		String s_result = "";
		
		// On success, only the purchased item id reaches Unity.
		if (_errorVo != null && _errorVo.getErrorCode() == 0)
			UnityPlayer.UnitySendMessage(mUnityGameObject, mUnityCallback_onPaymentSuccess, _purchaseVo.getItemId());
		else
		{
			if (_errorVo == null)
				s_result = "_errorVo is null";
			else
				s_result = "Error: " + _errorVo.dump();
		}
		
		// The success message is already sent, so only a failure needs another message, carrying
		// its description.
		if (s_result == "")
			logInfo("buy finished, onPayment OK");
		else
		{
			logError("buy finished, onPayment: " + s_result);
			UnityPlayer.UnitySendMessage(mUnityGameObject, mUnityCallback_onPaymentFailure, s_result);
		}
	}
}
