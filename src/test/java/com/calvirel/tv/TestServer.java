package com.calvirel.tv;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts and stops the stand-in server (stubs/server) as its own process, and waits for the app's
 * asynchronous work by running the main looper.
 */
public final class TestServer {
    private TestServer() {
    }

    public static void start() throws Exception {
        // Reuses whatever already listens on port 443, so tests in one JVM share one server.
        if (running()) {
            return;
        }
        // The file named by stub.classpath holds the classpath; trim drops its trailing newline.
        String classpath = new String(Files.readAllBytes(Paths.get(System.getProperty("stub.classpath")))).trim();
        Process process = new ProcessBuilder("java", "-cp", classpath, "StubServer", System.getProperty("stub.data"),
                System.getProperty("stub.keystore"), "changeit").redirectErrorStream(true)
                .redirectOutput(new File(System.getProperty("stub.keystore") + ".log")).start();
        // Ends the child process with the JVM even if stop is never called.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Polls up to 100 × 100 ms = 10 s and returns quietly if the port never opens, so the
        // later waitUntil is what fails.
        for (int i = 0; i < 100 && !running(); i++) {
            Thread.sleep(100);
        }
    }

    public static void stop() throws InterruptedException {
        // Matches by command line, so it also stops a server left by an earlier JVM.
        ProcessHandle.allProcesses().filter(p -> p.info().commandLine().orElse("").contains("StubServer")).forEach(ProcessHandle::destroy);
        for (int i = 0; i < 100 && running(); i++) {
            Thread.sleep(100);
        }
    }

    public static boolean running() {
        try (Socket socket = new Socket()) {
            // Any listener on local port 443 that accepts within 200 ms counts as running.
            socket.connect(new InetSocketAddress("127.0.0.1", 443), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Gives the device the id that SplashScreen reads, and the storage the app asks for. */
    public static void setDeviceId(String id) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", id);
    }

    /** The text of the latest toast, the app's own toast layout included. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast without a custom view falls back to its plain text.
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(R.id.tvMessage)).getText().toString();
    }

    /**
     * Lets time pass on the main looper, 50 ms a step, until condition holds, or fails after
     * thirty seconds; the player's timed work runs as the clock moves.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 600 steps: 50 ms of looper time, then 50 ms of real sleep so the server process and
        // background threads can progress.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
