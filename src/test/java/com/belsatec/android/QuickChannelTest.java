package com.belsatec.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The Quick platform, as Unity calls MainActivity, against the Quick SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuickChannelTest extends AppHarness {
    private static final String PAY_JSON = "{\"buyNum\":2,\"coinNum\":60,\"price\":600,\"productID\":\"p1\","
            + "\"productName\":\"Gems\",\"orderID\":\"o1\",\"userID\":\"u1\",\"roleID\":\"r1\",\"currency\":\"CNY\","
            + "\"extension\":\"x\",\"serverID\":\"3\",\"serverName\":\"S3\",\"roleName\":\"Hero\",\"roleLevel\":7}";

    private List<Integer> codes() throws Exception {
        List<Integer> codes = new ArrayList<>();
        for (JSONObject result : unityResults()) {
            codes.add(result.getInt("code"));
        }
        return codes;
    }

    /** What the Quick SDK stand-in logged since the last call of this method. */
    private List<String> quickSdkLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QuickSDK")) {
            messages.add(item.msg);
        }
        ShadowLog.clear();
        return messages;
    }

    private String signIn() throws Exception {
        activity.login("Quick");
        settle();
        JSONObject result = unityResults().get(unityResults().size() - 1);
        clearUnity();
        assertEquals(4, result.getInt("code"));
        assertEquals("Quick", result.getString("platform"));
        JSONObject login = new JSONObject(result.getString("data"));
        assertEquals("Quick", login.getString("platform"));
        JSONObject expansion = new JSONObject(login.getString("expansion"));
        assertTrue(expansion.getString("token").length() > 0);
        assertEquals("0", expansion.getString("channel_code"));
        return expansion.getString("uid");
    }

    @Test
    public void loginReachesUnityWithTheChannelAccount() throws Exception {
        assertTrue(signIn().length() > 0);
    }

    @Test
    public void shareReturnsTrue() throws Exception {
        assertTrue(activity.share("Quick", "{\"title\":\"hi\"}"));
        settle();
    }

    @Test
    public void aPlatformThatIsNotConfiguredReachesNothing() throws Exception {
        quickSdkLog();
        activity.login("Elsewhere");
        activity.pay("Elsewhere", PAY_JSON);
        activity.submitGameData("Elsewhere", "{\"dataType\":\"create_role\",\"serverID\":1,\"serverName\":\"S\","
                + "\"roleID\":\"r\",\"roleName\":\"n\",\"level\":1}");
        activity.logout("Elsewhere");
        settle();
        assertTrue(unityResults().isEmpty());
        assertTrue(quickSdkLog().isEmpty());
    }

    @Test
    public void logoutHandsBackWhatLoginCustomKept() throws Exception {
        activity.loginCustom("Quick", "{\"server\":7}");
        settle();
        activity.logout("Quick");
        settle();
        List<JSONObject> results = unityResults();
        assertEquals(8, results.get(results.size() - 1).getInt("code"));
        assertEquals("{\"server\":7}", results.get(results.size() - 1).getString("data"));
    }

    @Test
    public void switchAccountSignsOutThenInAgain() throws Exception {
        signIn();
        activity.switchAccount("Quick");
        settle();
        assertEquals(List.of(8, 4), codes());
    }

    @Test
    public void exitAsksFirstAndExitsOnlyOnThePositiveButton() throws Exception {
        activity.exit("Quick");
        settle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(codes().isEmpty());

        activity.exit("Quick");
        settle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(List.of(23), codes());
    }

    @Test
    public void payHandsTheOrderToBillingWhichLeavesItUnpaid() throws Exception {
        String uid = signIn();
        quickSdkLog();
        activity.pay("Quick", PAY_JSON);
        settle();
        List<String> log = quickSdkLog();
        assertEquals(1, log.size());
        assertTrue(log.get(0), log.get(0).startsWith("pay OrderInfo{cpOrderID=o1, goodsName=Gems, goodsID=p1, count=2, "
                + "amount=600.0, extrasParams=" + uid + "_Hero_p1_Gems"));
        assertTrue(log.get(0), log.get(0).contains("GameRoleInfo{serverID=3, serverName=S3, gameRoleID=r1, gameRoleName=Hero, gameUserLevel=7"));
        assertTrue(log.get(0).endsWith(": unpaid"));
        assertTrue(codes().isEmpty());

        activity.pay("Quick", PAY_JSON.replace("\"orderID\"", "\"order\""));
        settle();
        assertTrue(quickSdkLog().isEmpty());
    }

    @Test
    public void submitGameDataSendsRoleInfoForItsTypes() throws Exception {
        String json = "{\"dataType\":\"%s\",\"serverID\":2,\"serverName\":\"S2\",\"roleID\":\"r9\",\"roleName\":\"Mage\",\"level\":12}";
        String role = "GameRoleInfo{serverID=2, serverName=S2, gameRoleID=r9, gameRoleName=Mage, gameUserLevel=12";
        quickSdkLog();
        for (String type : new String[] {"create_role", "level_up", "enter_game", "select_server"}) {
            activity.submitGameData("Quick", String.format(json, type));
        }
        List<String> log = quickSdkLog();
        assertEquals(3, log.size());
        assertTrue(log.get(0), log.get(0).startsWith("setGameRoleInfo createRole=true " + role));
        assertTrue(log.get(1), log.get(1).startsWith("setGameRoleInfo createRole=false " + role));
        assertTrue(log.get(2), log.get(2).startsWith("setGameRoleInfo createRole=false " + role));
    }

    @Test
    public void theLifecycleReachesTheQuickSdk() throws Exception {
        quickSdkLog();
        controller.pause().stop().restart().start().resume();
        assertTrue(quickSdkLog().containsAll(List.of("onPause", "onStop", "onRestart", "onStart", "onResume")));
    }
}
