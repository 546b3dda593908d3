/*
 * Runs keyword city search end to end against the Python server in stubs/server.py, started once
 * on a free port for the whole class. Each test points HttpUtils.baseUrl at that server, types a
 * keyword into a fresh SearchNearSchoolActivity and idles the main looper until rows or a toast
 * appear. The tests cover matching, empty text, a refused search, a reply that is not JSON, and
 * picking a row.
 */
package com.dorronor.waimai.home.activity;

import static com.dorronor.waimai.home.activity.SearchNearSchoolActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorronor.common.utils.HttpUtils;
import com.dorronor.common.utils.Utils;
import com.dorronor.waimai.AppStart;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** Keyword search against the server's stand-in in stubs/, which these tests start. */
@RunWith(RobolectricTestRunner.class)
public class CitySearchTest {
    private static Process server;
    /**
     * The address printed by the server, kept so every test can point baseUrl back at it.
     */
    private static String serverUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        int port;
        // Binding port 0 gets a free port from the OS; the socket closes at once so the server can
        // bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // readLine blocks until the server prints its address; with stderr discarded, that unread
        // stream cannot fill up.
        server = new ProcessBuilder("python3", "stubs/server.py", String.valueOf(port))
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // The stand-in prints its address once it listens.
        serverUrl = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine().substring(11);
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void pointAtServer() {
        // baseUrl is static and one test points it at another server, so it is reset before each
        // test.
        HttpUtils.baseUrl = serverUrl;
    }

    /**
     * Waits up to 5 s for rows or any toast, so both a listing and a refusal end the wait; on
     * timeout it just returns and the asserts report it.
     */
    private static SearchNearSchoolActivity search(String keyword) throws InterruptedException {
        SearchNearSchoolActivity activity = start(null);
        activity.etSearch.setText(keyword);
        AppStart.waitUntil(5000, () -> activity.rvSearchAddress.getChildCount() > 0 || ShadowToast.shownToastCount() > 0);
        return activity;
    }

    @Test
    public void keywordListsCitiesByPyAndEmptyTextSendsNothing() throws Exception {
        SearchNearSchoolActivity activity = search("sh");
        // The rows are bare city names, so the subtitle is hidden for city rows.
        assertEquals(Arrays.asList("上海", "沈阳", "深圳", "石家庄"), AppStart.rows(activity.rvSearchAddress));
        // Sent, "" would match every city.
        activity.etSearch.setText("");
        // Passing takes the full second, since the wait ends early only if the row count changes.
        AppStart.waitUntil(1000, () -> activity.rvSearchAddress.getChildCount() != 4);
        assertEquals(4, activity.rvSearchAddress.getChildCount());
    }

    @Test
    public void refusalShowsTheServersMessageAndOnlyLapsedSignInCloses() throws Exception {
        SearchNearSchoolActivity activity = search("zz");
        assertEquals("No city matches zz", ShadowToast.getTextOfLatestToast());
        // The refusal itself leaves the screen open; only Utils.exit with "101" finishes it.
        assertFalse(activity.isFinishing());
        Utils.exit(activity, "101");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadableReplyShowsToastAndSavesCrashReport() throws Exception {
        HttpServer notJson = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets a 200 with a non-JSON body, so HttpUtils hands it to onSuccess and the
        // parse fails there.
        notJson.createContext("/", exchange -> {
            byte[] body = "not json".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        notJson.start();
        try {
            HttpUtils.baseUrl = "http://127.0.0.1:" + notJson.getAddress().getPort() + "/";
            search("sh");
        } finally {
            notJson.stop(0);
        }
        assertEquals("\u89e3\u6790\u5f02\u5e38", ShadowToast.getTextOfLatestToast());
        File[] reports = RuntimeEnvironment.getApplication().getExternalFilesDir("crash").listFiles();
        // Exactly one report, and its stack trace names the Gson exception the parse threw.
        assertEquals(1, reports.length);
        assertTrue(new String(Files.readAllBytes(reports[0].toPath()), StandardCharsets.UTF_8)
                .contains("com.google.gson.JsonSyntaxException"));
    }

    @Test
    public void pickingACityReturnsItsAddressAndPoint() throws Exception {
        SearchNearSchoolActivity activity = search("sh");
        // Row 1 of the "sh" list is 沈阳; its name and point come back in the result intent.
        activity.rvSearchAddress.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("沈阳", result.getStringExtra("address"));
        assertEquals("123.431474", result.getStringExtra("lng"));
        assertEquals("41.805698", result.getStringExtra("lat"));
    }
}
