/*
 * Drives the DLC extension end to end against a local HTTP server. A test calls dlc.call with a
 * command name, the extension schedules a downloader job, and runDownloads runs that job in a
 * DownloaderJobService until it reports itself finished, idling the main looper so that events
 * reach game code. The server answers each path from the served map and logs it in requests, so
 * tests can check what was fetched. Manifests are served at /default/<id>.json and list files
 * under content/ with MD5 checksums, and the downloaded files land under Tools.getExternalDLCPath.
 * setUp points the app's DLCBaseURL metadata at the server before it attaches and starts DLC.
 */
package com.lantatra.dlc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Parcel;

import com.lantatra.dlc.downloader.Downloader;
import com.lantatra.dlc.service.DownloaderJobService;
import com.lantatra.dlc.service.DownloaderService;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class DLCTest {

    private HttpServer server;
    private String baseUrl;
    /** Served bodies by path; anything else answers 404. */
    private final Map<String, byte[]> served = new ConcurrentHashMap<>();
    /**
     * Request paths in arrival order; the server's handler threads add to the list while the test
     * reads it.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /** What the extension sent to game code: the function, then its arguments. */
    private final List<Object[]> events = new ArrayList<>();
    private Activity activity;
    private DLC dlc;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back into baseUrl below.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            byte[] body = served.get(exchange.getRequestURI().getPath());
            if (body == null) {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The base URL must be in the app metadata before attach and onStart, so that DLC builds
        // its URLs against this server.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("DLCBaseURL", baseUrl);
        dlc = new DLC();
        // The sink flattens each call into [function, args...], so event[0] is the game function
        // and event[1] the event name.
        dlc.attach(activity, (function, args) -> {
            Object[] event = new Object[args.length + 1];
            event[0] = function;
            System.arraycopy(args, 0, event, 1, args.length);
            events.add(event);
        });
        dlc.onStart();
    }

    @After
    public void tearDown() {
        dlc.dispose();
        server.stop(0);
    }

    private void serve(String path, String body) {
        served.put(path, body.getBytes(StandardCharsets.UTF_8));
    }

    /** Serves the files under content/ and a manifest listing them, with their MD5 checksums. */
    private void serveDLC(String dlcId, String extra, String... namesAndBodies) throws Exception {
        StringBuilder files = new StringBuilder();
        // namesAndBodies alternates file name and body; for example, four values give two files,
        // at i = 0 and i = 2.
        for (int i = 0; i < namesAndBodies.length; i += 2) {
            serve("/content/" + namesAndBodies[i], namesAndBodies[i + 1]);
            // A comma goes before each entry but the first, building a JSON array body such as
            // {...},{...}.
            files.append(i == 0 ? "" : ",").append(String.format("{\"name\":\"%s\",\"checksum\":\"%s\"}",
                    namesAndBodies[i], md5(namesAndBodies[i + 1])));
        }
        // extra is spliced in after the files array, so callers begin it with a comma, as in
        // ",\"filesToDelete\":[...]".
        serve("/default/" + dlcId + ".json",
                String.format("{\"contentUrl\":\"%scontent/\",\"files\":[%s]%s}", baseUrl, files, extra));
    }

    private static String md5(String body) throws Exception {
        // The hex MD5 of the UTF-8 bytes is the same form that the manifest's checksum field
        // carries.
        return Tools.toHex(java.security.MessageDigest.getInstance("MD5").digest(body.getBytes(StandardCharsets.UTF_8)));
    }

    /** Android's part: runs the job the downloader scheduled until it reports itself finished. */
    private void runDownloads() throws Exception {
        // Reads the job the downloader scheduled under Downloader.JOB_ID and builds JobParameters
        // from its id and extras, so the service sees what a real scheduler would pass.
        JobInfo job = activity.getSystemService(JobScheduler.class).getPendingJob(Downloader.JOB_ID);
        JobParameters params = new JobParameters(null, null, job.getId(), job.getExtras(), job.getTransientExtras(),
                null, 0, false, false, false, null, null, null);
        DownloaderJobService service = Robolectric.buildService(DownloaderJobService.class).create().get();
        service.onStartJob(params);
        // Polls for up to 15 seconds, idling the main looper each turn so that posted work runs; a
        // timeout fails with the events seen so far.
        long deadline = System.currentTimeMillis() + 15000;
        while (!shadowOf(service).getIsJobFinished()) {
            assertTrue("downloads did not finish: " + describe(), System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A short pause and one more idle deliver the events posted after the job reported itself
        // finished.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String describe() {
        List<String> list = new ArrayList<>();
        for (Object[] event : events) {
            list.add(Arrays.toString(event));
        }
        return list.toString();
    }

    /** The event names (first argument) sent for a DLC, in order. */
    private List<String> eventsOf(String dlcId) {
        List<String> names = new ArrayList<>();
        for (Object[] event : events) {
            // An event counts for a DLC if any of its values equals the id; event[1] is taken as
            // the event name.
            if (Arrays.asList(event).contains(dlcId)) {
                names.add((String) event[1]);
            }
        }
        return names;
    }

    private Object[] event(String name) {
        for (Object[] event : events) {
            if (event[1].equals(name)) {
                return event;
            }
        }
        throw new AssertionError(name + " not sent: " + describe());
    }

    private File dlcFile(String name) {
        return new File(Tools.getExternalDLCPath(activity), name);
    }

    @Test
    public void startDownloadsEveryFileAndReportsEachStep() throws Exception {
        serveDLC("pack", "", "ui/a.png", "image a", "snd/b.ogg", "sound b");

        // The DLC is started as "Pack", but its events carry "pack", as eventsOf below expects.
        dlc.call("start", "Pack", "default", 0, false);
        runDownloads();

        assertEquals(Arrays.asList("event_dlc_manifest_ready", "event_dlc_file_ready", "event_dlc_file_ready",
                "event_dlc_finished"), eventsOf("pack"));
        // For a manifest event, event[2] is the manifest path relative to the DLC directory.
        assertEquals("manifests/pack.json", event("event_dlc_manifest_ready")[2]);
        assertArrayEquals(new Object[] {"onDLCFileEventReceived", "event_dlc_file_ready", "ui/a.png",
                dlcFile("ui/a.png").getAbsolutePath(), "pack"}, Arrays.copyOf(event("event_dlc_file_ready"), 5));
        assertEquals("sound b", new String(Files.readAllBytes(dlcFile("snd/b.ogg").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void secondStartDownloadsNothingStoredAndRemovesDeletedFiles() throws Exception {
        serveDLC("pack", "", "ui/a.png", "image a", "snd/b.ogg", "sound b");
        dlc.call("start", "pack", "default", 0, false);
        runDownloads();
        // The new manifest drops snd/b.ogg and lists it under filesToDelete.
        serveDLC("pack", ",\"filesToDelete\":[\"snd/b.ogg\"]", "ui/a.png", "image a");
        events.clear();
        requests.clear();

        dlc.call("start", "pack", "default", 0, false);
        runDownloads();

        assertEquals(Arrays.asList("event_dlc_manifest_ready", "event_dlc_finished"), eventsOf("pack"));
        // Only the manifest is requested, because ui/a.png was already downloaded and is not
        // fetched again.
        assertEquals(Collections.singletonList("/default/pack.json"), requests);
        assertFalse(dlcFile("snd/b.ogg").exists());
        // A deleted file no longer resolves, so resolvePath returns null.
        assertNull(dlc.call("resolvePath", "snd/b.ogg", true));
        assertEquals(dlcFile("ui/a.png").getAbsolutePath(), dlc.call("resolvePath", "ui/a.png", true));
    }

    @Test
    public void fetchManifestGetsOnlyTheManifest() throws Exception {
        serveDLC("pack", "", "ui/a.png", "image a");

        dlc.call("fetchManifest", "pack");
        runDownloads();

        assertEquals(Arrays.asList("event_dlc_manifest_ready", "event_dlc_finished"), eventsOf("pack"));
        assertEquals(Collections.singletonList("/default/pack.json"), requests);
        assertTrue(new File((String) event("event_dlc_manifest_ready")[3]).isFile());
    }

    @Test
    public void resolvePathAndListingPreferBundledAssetsThenDownloads() throws Exception {
        // ui/title.txt is named only in bakFiles, and the test expects a copy of it beside the
        // downloaded files.
        serveDLC("pack", ",\"bakFiles\":[\"ui/title.txt\"]", "ui/a.png", "image a");
        dlc.call("start", "pack", "default", 0, false);
        runDownloads();

        String downloaded = dlcFile("ui/a.png").getAbsolutePath();
        String copied = dlcFile("ui/title.txt").getAbsolutePath();
        // With false, the bundled asset wins and is returned as an app:/ path; with true, the copy
        // in the DLC directory is returned.
        assertEquals("app:/ui/title.txt", dlc.call("resolvePath", "ui/title.txt", false));
        assertEquals(copied, dlc.call("resolvePath", "ui/title.txt", true));
        assertEquals(downloaded, dlc.call("resolvePath", "ui/a.png", false));
        assertNull(dlc.call("resolvePath", "ui/missing.png", false));
        List<?> listing = (List<?>) dlc.call("getDirectoryListing", "ui/");
        assertEquals("app:/ui/title.txt", listing.get(0));
        // The listing starts with the bundled asset, and the rest are the downloaded and copied
        // paths in any order, so they are compared as a set.
        assertEquals(new HashSet<>(Arrays.asList(downloaded, copied)), new HashSet<>(listing.subList(1, listing.size())));
    }

    @Test
    public void filePriorityChangesTheDownloadOrder() throws Exception {
        serveDLC("pack", "", "a.txt", "a", "b.txt", "b", "c.txt", "c");

        dlc.call("start", "pack", "default", 0, false);
        // The game names the DLC as it started it; the queue knows it by its id.
        dlc.call("setFileDownloadPriority", "Pack", "c.txt", -1);
        runDownloads();

        List<Object> ready = new ArrayList<>();
        for (Object[] event : events) {
            if (event[1].equals("event_dlc_file_ready")) {
                ready.add(event[2]);
            }
        }
        // c.txt, given priority -1, is ready first, and a.txt and b.txt keep their manifest order.
        assertEquals(Arrays.asList("c.txt", "a.txt", "b.txt"), ready);
    }

    @Test
    public void startOfARunningDLCIsRefused() throws Exception {
        dlc.call("start", "pack", "default", 0, false);
        // "PACK" differs from the running "pack" only in case, so it is refused with
        // ALREADY_STARTED_ERROR; no job has run yet, so the first start is still running.
        dlc.call("start", "PACK", "default", 0, false);

        Object[] error = event("event_dlc_init_error");
        assertEquals("onDLCErrorEventReceived", error[0]);
        assertEquals(DLC.ALREADY_STARTED_ERROR, error[3]);
        assertEquals("pack", error[4]);
    }

    @Test
    public void manifestErrorsEndTheDLC() throws Exception {
        // "broken" gets truncated JSON and "missing" has no manifest at all, so the server answers
        // 404 for it.
        serve("/default/broken.json", "{\"contentUrl\":");

        dlc.call("start", "missing", "default", 0, false);
        dlc.call("start", "broken", "default", 0, false);
        runDownloads();

        for (String dlcId : new String[] {"missing", "broken"}) {
            assertEquals(Arrays.asList("event_dlc_manifest_error", "event_dlc_finished"), eventsOf(dlcId));
        }
        for (Object[] event : events) {
            if (event[1].equals("event_dlc_manifest_error")) {
                // For a manifest error, event[5] is the error code and event[6] the DLC id.
                assertEquals(event[6].equals("missing") ? DLC.MANIFEST_MISSING_ERROR : DLC.MANIFEST_JSON_ERROR, event[5]);
            }
        }
        // Finished DLCs may start again.
        events.clear();
        dlc.call("start", "missing", "default", 0, false);
        // Once finished, a DLC can be started again without the already-started error, and no
        // event is sent before its job runs.
        assertTrue(events.isEmpty());
    }

    @Test
    public void fileErrorsAreReportedAndTheRestDownloads() throws Exception {
        serve("/content/bad.txt", "tampered");
        serve("/content/fine.txt", "fine");
        // gone.txt is not served, bad.txt's checksum is that of "bad" while "tampered" is served,
        // ../outside.txt is fetched through urlname fine.txt, and fine.txt has no checksum.
        serve("/default/pack.json", String.format("{\"contentUrl\":\"%scontent/\",\"files\":["
                + "{\"name\":\"gone.txt\"},{\"name\":\"bad.txt\",\"checksum\":\"%s\"},"
                + "{\"name\":\"../outside.txt\",\"urlname\":\"fine.txt\"},{\"name\":\"fine.txt\"}]}", baseUrl, md5("bad")));

        dlc.call("start", "pack", "default", 0, false);
        runDownloads();

        assertEquals(Arrays.asList("event_dlc_manifest_ready", "event_dlc_file_error", "event_dlc_file_error",
                "event_dlc_file_ready", "event_dlc_finished"), eventsOf("pack"));
        Map<Object, Object> codes = new HashMap<>();
        for (Object[] event : events) {
            if (event[1].equals("event_dlc_file_error")) {
                codes.put(event[2], event[5]);
            }
        }
        assertEquals(DLC.FILE_NOT_FOUND, codes.get("gone.txt"));
        assertEquals(DLC.CHECKSUM_ERROR, codes.get("bad.txt"));
        // A file that fails its checksum is not left in the DLC directory.
        assertFalse(dlcFile("bad.txt").exists());
        // The ../ name must not place a file beside the DLC directory.
        assertFalse(new File(Tools.getExternalDLCPath(activity).getParentFile(), "outside.txt").exists());
    }

    @Test
    public void forcedStartChecksFilesOnDisk() throws Exception {
        serveDLC("pack", "", "a.txt", "a");
        dlc.call("start", "pack", "default", 0, false);
        runDownloads();
        Files.write(dlcFile("a.txt").toPath(), "damaged".getBytes(StandardCharsets.UTF_8));

        events.clear();
        dlc.call("start", "pack", "default", 0, false);
        runDownloads();
        // Without forcing, the damaged file goes unnoticed: no file event is sent and nothing is
        // downloaded.
        assertEquals(Arrays.asList("event_dlc_manifest_ready", "event_dlc_finished"), eventsOf("pack"));

        // The last argument true forces the files on disk to be checked, so the damaged a.txt is
        // downloaded again and holds "a".
        dlc.call("start", "pack", "default", 0, true);
        runDownloads();
        assertEquals("a", new String(Files.readAllBytes(dlcFile("a.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void firstStartMovesLegacyFilesIntoTheIndex() throws Exception {
        // A file under the app's files dir in dlc/ is the legacy layout that the first command
        // must move into the DLC directory.
        File legacy = new File(activity.getFilesDir(), "dlc/old/x.txt");
        legacy.getParentFile().mkdirs();
        Files.write(legacy.toPath(), "old".getBytes(StandardCharsets.UTF_8));

        dlc.call("fetchManifest", "pack");
        // Only the main looper is idled and no job runs, so the move must happen without the
        // download job.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(legacy.exists());
        assertEquals(dlcFile("old/x.txt").getAbsolutePath(), dlc.call("resolvePath", "old/x.txt", true));
    }

    @Test
    public void serviceStartedOfflineDownloadsOnceTheNetworkIsBack() throws Exception {
        serveDLC("pack", "", "a.txt", "a");
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The active network is removed so that the service starts offline; the original info is
        // kept to bring it back.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // What the downloader sends below Android 8.
        Intent intent = new Intent(activity, DownloaderService.class)
                .putExtra("dlcsData", new JSONArray().put(new DLCData("pack", null, 0, false, false).toString()).toString());
        // startCommand delivers the intent; after 200 ms, an empty request log shows that nothing
        // is fetched while offline.
        DownloaderService service = Robolectric.buildService(DownloaderService.class, intent).create().startCommand(0, 1).get();
        Thread.sleep(200);
        assertTrue(requests.isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            // A loss before the first start must not leave the downloads paused.
            callback.onLost(ShadowNetwork.newInstance(1));
            // The network is reported available again, after which the downloads must go ahead.
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        long deadline = System.currentTimeMillis() + 15000;
        // This service reports completion by stopping itself, so the poll waits for that instead
        // of a finished job.
        while (!shadowOf(service).isStoppedBySelf()) {
            assertTrue("downloads did not finish: " + describe(), System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("event_dlc_manifest_ready", "event_dlc_file_ready", "event_dlc_finished"), eventsOf("pack"));
    }

    @Test
    public void lifecycleWithNothingRegisteredSchedulesNoJob() {
        // setUp already ran onStart once; a second onStart with no DLC started must still leave no
        // pending job.
        dlc.onStart();

        assertTrue(activity.getSystemService(JobScheduler.class).getAllPendingJobs().isEmpty());
    }

    @Test
    public void filesPriorityMapSurvivesAParcel() {
        Map<String, Map<String, FileDownloadPriority>> map = new HashMap<>();
        map.put("pack", new HashMap<>());
        map.get("pack").put("c.txt", FileDownloadPriority.create("c.txt", -1));
        Parcel parcel = Parcel.obtain();
        // The map is written to the parcel, the parcel is rewound to 0, and the map is read back
        // through CREATOR; keyed by DLC id and then file name, the entry must keep its name and
        // its priority of -1.
        new FilesPriorityContainerParcelable(map).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        FileDownloadPriority priority = FilesPriorityContainerParcelable.CREATOR.createFromParcel(parcel)
                .getMap().get("pack").get("c.txt");
        assertEquals("c.txt", priority.getFilename());
        assertEquals(-1, priority.getPriority());
    }
}
