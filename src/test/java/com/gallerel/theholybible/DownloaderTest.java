/*
 * Runs the Downloader worker directly by building its WorkerParameters by hand. The input carries
 * the download URL and the file name prayers_en, and the progress updater lambda appends each
 * reported download_progress to the progress list. Tests then check the database file that lands
 * in the app's database directory, the sequence of progress values and, on failure, the
 * fail_reason in the output. freshProcess must run before each test, so that TestApp.app is set
 * and the backend server is listening.
 */
package com.gallerel.theholybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerParameters;

import backend.BackendServer;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.SSLContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Downloader worker: a served file lands in the database directory with its progress, a failure gives its reason. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    /**
     * Filled by the updater lambda and read by the assertions. JUnit creates a new test object for
     * each test method, so each test starts with an empty list.
     */
    final List<Integer> progress = new ArrayList<>();

    @Before
    public void freshProcess() throws Exception {
        TestApp.freshProcess();
    }

    Result download(String url) {
        Data input = new Data.Builder().putString("download_url", url).putString("file_name", "prayers_en").build();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, List.of(), new WorkerParameters.RuntimeExtras(), 0,
                Runnable::run, null, null, (context, id, data) -> {
                    // A value of -1 records a progress update that carried no download_progress
                    // key.
                    progress.add(data.getInt("download_progress", -1));
                    return null;
                }, null);
        return new Downloader(TestApp.app, parameters).doWork();
    }

    @Test
    public void servedFileIsSavedWithRisingProgressUpTo100() throws Exception {
        // The 17 rows in table prayers_en show that the whole served database was saved, under the
        // file name plus .db.
        assertEquals(Result.success(), download("https://localhost:" + BackendServer.port() + "/prayers_en.db"));
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(TestApp.app.getDatabasePath("prayers_en.db").getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            assertEquals(17, DatabaseUtils.queryNumEntries(db, "prayers_en"));
        }
        // Progress must start above 0, rise strictly with each report and end at exactly 100.
        // Requiring more than one report rules out a single jump to 100.
        assertTrue(progress.toString(), progress.size() > 1 && progress.get(0) > 0);
        for (int i = 1; i < progress.size(); i++) assertTrue(progress.toString(), progress.get(i) > progress.get(i - 1));
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }

    @Test
    public void failuresGiveTheirReason() throws Exception {
        String missing = "https://localhost:" + BackendServer.port() + "/prayers_xx.db";
        // For a file the server does not have, the failure's reason is the URL itself.
        assertEquals(Result.failure(new Data.Builder().putString("fail_reason", missing).build()), download(missing));
        // A plain http URL also fails, with a reason that names HttpsURLConnection.
        Result plainHttp = download("http://localhost:" + BackendServer.port() + "/prayers_en.db");
        assertTrue(((Result.Failure) plainHttp).getOutputData().getString("fail_reason").contains("HttpsURLConnection"));
        // A null URL fails with no output data at all.
        assertEquals(Result.failure(), download(null));
        // None of the three failures reported progress or left a prayers_en.db file behind.
        assertEquals(List.of(), progress);
        assertTrue(!TestApp.app.getDatabasePath("prayers_en.db").exists());
    }

    /** A server with the backend's certificate that sends the start of a chunked body, then drops the connection. */
    static String serverThatFailsPartway() throws Exception {
        // The listening socket uses the backend's certificate from localhost.p12, so the TLS
        // handshake succeeds and the only failure is the cut-off body.
        SSLContext context = BackendServer.sslContext(new File(System.getProperty("backend.dir"), "localhost.p12"));
        // Port 0 lets the system choose a free port. The backlog is 1 because one client is
        // served, and the socket is bound to loopback only.
        ServerSocket server = context.getServerSocketFactory().createServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (ServerSocket listening = server; Socket client = listening.accept()) {
                // The request is read once before the reply is sent; its content is not looked at.
                client.getInputStream().read(new byte[4096]);
                // The chunk header announces hex 1000, that is 4096 bytes, but only 2048 follow
                // before both sockets close, so reading the body fails partway.
                client.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n1000\r\n".getBytes());
                client.getOutputStream().write(new byte[2048]);
            } catch (Exception ignored) {
            }
        }).start();
        return "https://localhost:" + server.getLocalPort() + "/prayers_en.db";
    }

    @Test
    public void aDownloadThatFailsPartwayKeepsTheDatabaseItWouldReplace() throws Exception {
        // A first, complete download supplies the database that the failed one must not replace.
        // After the failure, its 17 rows are still readable.
        assertEquals(Result.success(), download("https://localhost:" + BackendServer.port() + "/prayers_en.db"));
        assertTrue(download(serverThatFailsPartway()) instanceof Result.Failure);
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(TestApp.app.getDatabasePath("prayers_en.db").getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            assertEquals(17, DatabaseUtils.queryNumEntries(db, "prayers_en"));
        }
    }
}
