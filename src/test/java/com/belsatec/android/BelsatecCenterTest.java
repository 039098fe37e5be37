/*
 * Drives the Belsatec account calls through MainActivity the way Unity does, and checks the single
 * OnResult that each call produces. An AccountServer starts before each test on the port of the
 * oss_base_url resource and stops after it. Tests that need no answer, or an answer of another
 * shape, stop the server and may put their own HttpServer on that port.
 */
package com.belsatec.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.belsatec.server.AccountServer;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Belsatec platform, as Unity calls MainActivity, against the account server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BelsatecCenterTest extends AppHarness {
    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        // Using the port from the configured base URL means the app's requests reach this server
        // with no change to the configuration.
        server = AccountServer.start(Uri.parse(activity.getString(R.string.oss_base_url)).getPort());
    }

    @After
    public void stopServer() {
        // The null check covers tests that stopped the server and cleared the field themselves.
        if (server != null) {
            server.stop();
        }
    }

    /** The one result that reaches Unity for a call of Unity's. */
    private JSONObject resultOf(Runnable unityCall) throws Exception {
        // Clearing first makes sure only this call's output is counted. settle then waits for the
        // HTTP task and its main-thread callback before the result is read.
        clearUnity();
        unityCall.run();
        settle();
        List<JSONObject> results = unityResults();
        // Exactly one result is required, so a call that reports twice, or never reports, fails
        // here.
        assertEquals(1, results.size());
        assertEquals("Belsatec", results.get(0).getString("platform"));
        return results.get(0);
    }

    private static String account(String user, String pwd, int autoReg) {
        // Joins strings with no escaping, so user and pwd must not contain quotes or backslashes.
        return "{\"account_system_id\":\"7\",\"user_id\":\"" + user + "\",\"pwd\":\"" + pwd + "\",\"auto_reg\":" + autoReg + "}";
    }

    @Test
    public void registerThenLoginGivesTheUserAndRefusalsGiveTheirCodes() throws Exception {
        // The server keeps accounts across calls within a test, so the order matters. alice must
        // be registered, with code 15, before her login gives 4 with sid alice. Only after that do
        // a wrong password give 5 and a second registration give 16. bob, never registered, logs
        // in with 4 because auto_reg is 1.
        assertEquals(15, resultOf(() -> activity.registerCustom("Belsatec", account("alice", "secret", 0))).getInt("code"));
        JSONObject login = resultOf(() -> activity.loginCustom("Belsatec", account("alice", "secret", 0)));
        assertEquals(4, login.getInt("code"));
        assertEquals("alice", new JSONObject(login.getString("data")).getString("sid"));

        assertEquals(5, resultOf(() -> activity.loginCustom("Belsatec", account("alice", "wrong", 0))).getInt("code"));
        assertEquals(16, resultOf(() -> activity.registerCustom("Belsatec", account("alice", "other", 0))).getInt("code"));
        assertEquals(4, resultOf(() -> activity.loginCustom("Belsatec", account("bob", "pw", 1))).getInt("code"));
    }

    @Test
    public void aPasswordWithQueryCharactersRegistersAndSignsIn() throws Exception {
        // The password holds &, = and a space, characters that would split a query or add
        // parameters if sent unencoded, so both calls show that they arrive intact.
        assertEquals(15, resultOf(() -> activity.registerCustom("Belsatec", account("carol", "a&b=c d", 0))).getInt("code"));
        assertEquals(4, resultOf(() -> activity.loginCustom("Belsatec", account("carol", "a&b=c d", 0))).getInt("code"));
    }

    @Test
    public void quickRegisterGivesANewUser() throws Exception {
        JSONObject result = resultOf(() -> activity.quickRegisterCustom("Belsatec", "{\"account_system_id\":\"7\"}"));
        assertEquals(18, result.getInt("code"));
        JSONObject answer = new JSONObject(result.getString("data"));
        // The user_id and pwd that the server generated are passed straight back into a login,
        // showing that the server stored them.
        String user = answer.getString("user_id");
        assertTrue(user.length() > 0);
        String pwd = answer.getString("pwd");
        assertEquals(4, resultOf(() -> activity.loginCustom("Belsatec", account(user, pwd, 0))).getInt("code"));
    }

    @Test
    public void withoutAnAnswerEachCallReportsItsTimeout() throws Exception {
        // With the server stopped, no one answers on the port, and each call must still report its
        // own code: 6 for login, 17 for register and 20 for quick register.
        server.stop();
        server = null;
        assertEquals(6, resultOf(() -> activity.loginCustom("Belsatec", account("dave", "pw", 0))).getInt("code"));
        assertEquals(17, resultOf(() -> activity.registerCustom("Belsatec", account("dave", "pw", 0))).getInt("code"));
        assertEquals(20, resultOf(() -> activity.quickRegisterCustom("Belsatec", "{\"account_system_id\":\"7\"}")).getInt("code"));
    }

    @Test
    public void anAnswerThatIsNotTheServersJsonReportsEachCallsFailure() throws Exception {
        server.stop();
        server = null;
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1",
                Uri.parse(activity.getString(R.string.oss_base_url)).getPort()), 0);
        other.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Answers by the end of the path. Paths ending in login get HTML, paths ending in
            // regist get JSON with only return_code, and all others get JSON with only return_msg.
            // Each call sees a 200 whose body lacks what it expects.
            byte[] body = (path.endsWith("login") ? "<html>maintenance</html>" : path.endsWith("regist") ? "{\"return_code\":1}"
                    : "{\"return_msg\":\"ok\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        other.start();
        try {
            assertEquals(5, resultOf(() -> activity.loginCustom("Belsatec", account("erin", "pw", 0))).getInt("code"));
            assertEquals(16, resultOf(() -> activity.registerCustom("Belsatec", account("erin", "pw", 0))).getInt("code"));
            assertEquals(19, resultOf(() -> activity.quickRegisterCustom("Belsatec", "{\"account_system_id\":\"7\"}")).getInt("code"));
        } finally {
            // stop(0) closes without waiting, which frees the port for the next test's
            // AccountServer.
            other.stop(0);
        }
    }

    @Test
    public void logoutReportsSuccess() throws Exception {
        // Logout must also give exactly one Belsatec result, here code 8 with an empty data
        // string.
        JSONObject result = resultOf(() -> activity.logout("Belsatec"));
        assertEquals(8, result.getInt("code"));
        assertEquals("", result.getString("data"));
    }
}
