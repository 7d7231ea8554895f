/*
 * Holds two executors for the app's lifetime. One is a fixed pool of three threads, where extra
 * tasks queue until a thread is free; the other runs tasks on the main looper.
 */
package co.galvanor.apps.kampnik.common;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executors shared by the data services: network work runs on a small pool, main() posts to the
 * main looper.
 */
public class AppExecutors {

    public final Executor network = Executors.newFixedThreadPool(3);
    public final Executor main = new MainThreadExecutor();

    public Executor network() {
        return network;
    }

    public Executor main() {
        return main;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // Posting always defers the task, even when execute is called on the main thread.
            mainThreadHandler.post(command);
        }
    }
}
