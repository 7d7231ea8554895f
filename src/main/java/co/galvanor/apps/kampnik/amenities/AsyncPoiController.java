/*
 * Accepts PoiCallback commands from any thread, queues each one as a Runnable on a single
 * background HandlerThread where it calls the PoiManager store, and hands the resulting PoiEvent
 * to the main looper, which posts it on the app bus. Every queued command raises the ListenerHub
 * progress indicator through onShow. The matching onHide comes after the event is posted, after a
 * null result, or when a newer query of the same kind replaces the pending one. Because one worker
 * thread serves all commands, they run one at a time in the order they were queued.
 */
package co.galvanor.apps.kampnik.amenities;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.util.ListenerHub;

import java.util.ArrayList;

/**
 * POI controller base class.
 *
 * <p>Runs every command on a worker thread, showing progress while it runs, and posts the
 * result to the main thread.</p>
 *
 */
public class AsyncPoiController implements PoiCallback {

    /**
     * Store shared by every queued Runnable; within this class it is used on the worker thread,
     * except in refreshAll and close, which run on the caller's thread.
     */
    private PoiManager poiStore;
    /**
     * Handler bound to the background thread's looper; the message code (what) on it identifies
     * the command kind for replacing pending queries.
     */
    private WorkerHandler workerHandler;
    /**
     * Handler on the main looper, so bus events and the final onHide happen on the UI thread.
     */
    private Handler mainHandler;
    private AppContext appContext;

    public AsyncPoiController(Context context, AppContext appContext) {
        super();
        this.appContext = appContext;
        this.poiStore = new PoiManager(context, appContext.getDatabase());

        // Separate thread for life cycle operations
        HandlerThread thread = new HandlerThread(
                AsyncPoiController.class.getName() + "_handler");
        thread.start();
        // The looper is requested after start(); HandlerThread.getLooper waits until the thread
        // has created it, so the handler is bound to a live looper.
        this.workerHandler = new WorkerHandler(thread.getLooper());
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    //region Public Methods
    /** Seeds sample data */
    public void refreshAll() {
        // Runs directly on the calling thread rather than through the worker queue, so no progress
        // is shown and no event is posted.
        SampleDataSeeder.seed(this.poiStore);
    }

    public void close() {
        this.poiStore.close();
    }
    //endregion

    //region Async Methods

    @Override
    public void showPoi(final int id) {
        // Each command uses its own message code. postToWorker uses that code to drop an older
        // pending query of the same kind, so each code must stay unique.
        postToWorker(9000, new Runnable() {
            @Override
            public void run() {
                // getDetails may return null for an unknown id; the PoiById event is still posted
                // with that null, because deliver skips only a null event, not a null payload.
                PoiDetails poiDet = poiStore.getDetails(id);
                deliver(new PoiById(poiDet));
            }
        });
    }

    @Override
    public void showPoisInRegion(final Location location, final String regionName) {
        postToWorker(9013, new Runnable() {
            @Override
            public void run() {
                ArrayList<PoiDetails> poiList = poiStore.searchGroup(location, regionName);
                deliver(new PoisInRegion(poiList, location));
            }
        });
    }

    @Override
    public void showSearchResults(final Location location, final String filter) {
        postToWorker(9001, new Runnable() {
            @Override
            public void run() {
                ArrayList<PoiDetails> poiList = poiStore.search(location, filter);
                deliver(new SearchResults(poiList, location));
            }
        });
    }

    @Override
    public void showPoisInArea(final Location location, final int radius, final int[] filter) {
        postToWorker(9020, new Runnable() {
            @Override
            public void run() {
                ArrayList<PoiDetails> poiList = poiStore.searchNearby(location, radius, filter);
                deliver(new PoisInArea(poiList, location));
            }
        });
    }

    @Override
    public void showFilteredPois(final Location location, final Bounds bounds, final String t2Filter) {
        postToWorker(9002, new Runnable() {
            @Override
            public void run() {
                ArrayList<PoiDetails> poiList = poiStore.searchBounds(location, bounds, t2Filter);
                deliver(new FilteredPois(poiList));
            }
        });
    }

    @Override
    public void showGroup(final String name) {
        postToWorker(9004, new Runnable() {
            @Override
            public void run() {
                ArrayList<Poi> poiList = poiStore.loadPois(name);
                deliver(new PoisByGroup(poiList));
            }
        });
    }

    @Override
    public void showAllPois() {
        postToWorker(9005, new Runnable() {
            @Override
            public void run() {
                // The list comes from getRecents and is sent wrapped in a Bookmarks event.
                ArrayList<Poi> poiList = poiStore.getRecents();
                deliver(new Bookmarks(poiList));
            }
        });
    }

    @Override
    public void removeBookmark(final int id) {
        postToWorker(9006, new Runnable() {
            @Override
            public void run() {
                poiStore.removeFavorite(id);
                // Passing null makes deliver skip the bus and only lower progress, so removing a
                // bookmark posts no event.
                deliver(null);
            }
        });
    }

    @Override
    public void clearBookmarks() {
        postToWorker(9007, new Runnable() {
            @Override
            public void run() {
                poiStore.clearAll();
                deliver(new Cleared());
            }
        });
    }

    @Override
    public void showNearby(final Location location) {
        postToWorker(9008, new Runnable() {
            @Override
            public void run() {
                ArrayList<PoiDetails> poiList = poiStore.getFavoritePois(location);
                deliver(new NearbyPois(poiList, location));
            }
        });
    }

    @Override
    public void addBookmark(final int id) {
        postToWorker(9009, new Runnable() {
            @Override
            public void run() {
                poiStore.addFavorite(id);
                deliver(new Updated());
            }
        });
    }

    @Override
    public void updateBookmark(final int id) {
        postToWorker(9010, new Runnable() {
            @Override
            public void run() {
                poiStore.addRecent(id);
                deliver(new Updated());
            }
        });
    }

    @Override
    public void showBookmarks() {
        postToWorker(9011, new Runnable() {
            @Override
            public void run() {
                // The group list (Tag entries) is sent as an AllPois event.
                ArrayList<Tag> poiList = poiStore.getGroups();
                deliver(new AllPois(poiList));
            }
        });
    }

    @Override
    public void showPoisByCategory(final int categoryId) {
        postToWorker(9012, new Runnable() {
            @Override
            public void run() {
                ArrayList<Tag> poiList = poiStore.getGroupsContaining(categoryId);
                deliver(new PoisByCategory(poiList));
            }
        });
    }

    @Override
    public void createGroup(final String name) {
        postToWorker(9014, new Runnable() {
            @Override
            public void run() {
                poiStore.createGroup(name);
                deliver(new GroupCreated(name));
            }
        });
    }

    @Override
    public void removeGroup(final String name) {
        postToWorker(9015, new Runnable() {
            @Override
            public void run() {
                poiStore.removeGroup(name);
                deliver(new GroupRemoved(name));
            }
        });
    }

    @Override
    public void renameGroup(final String name, final String newName) {
        postToWorker(9016, new Runnable() {
            @Override
            public void run() {
                poiStore.renameGroup(name, newName);
                // The event carries only the new name, not the old one.
                deliver(new GroupRenamed(newName));
            }
        });
    }

    @Override
    public void addPoiToGroup(final int id, final String name) {
        postToWorker(9017, new Runnable() {
            @Override
            public void run() {
                poiStore.addToGroup(id, name);
                deliver(new PoiAdded());
            }
        });
    }

    @Override
    public void removeFromGroup(final int id, final String name) {
        postToWorker(9018, new Runnable() {
            @Override
            public void run() {
                poiStore.removeFromGroup(id, name);
                deliver(new PoiRemoved());
            }
        });
    }

    @Override
    public void showPoiDetail(final Poi poi) {
        postToWorker(9019, new Runnable() {
            @Override
            public void run() {
                deliver(new PoiDetail(poiStore.buildEntry(poi)));
            }
        });
    }

    //endregion

    //region Private Methods

    /** Queues the runnable on the worker thread, replacing a pending query of the same kind */
    private void postToWorker(int what, Runnable runnable) {
        // With no store or worker the command is dropped without a trace: no progress is shown and
        // no event follows.
        if (poiStore == null || workerHandler == null) {
            return;
        }
        // Only a message still waiting in the queue is removed; one already dequeued and running
        // is unaffected. Example: two showSearchResults calls arrive while the worker is busy; the
        // first 9001 message is removed and only the second search runs.
        if (!isItemChange(what) && workerHandler.hasMessages(what)) {
            workerHandler.removeMessages(what);
            // The dropped message had already raised onShow, so this onHide keeps show and hide
            // calls paired.
            ListenerHub.getInstance().onHide();
        }
        ListenerHub.getInstance().onShow();
        // The Runnable travels as msg.obj and WorkerHandler runs it; the what code serves only
        // hasMessages and removeMessages.
        Message msg = Message.obtain(workerHandler, what, runnable);
        workerHandler.sendMessage(msg);
    }

    /** Bookmark and group changes that carry an item must all reach the store */
    private static boolean isItemChange(int what) {
        // Codes listed here are never replaced, so two addBookmark calls for different ids both
        // reach the store. clearBookmarks (9007) is not listed, so a pending clear is replaced by
        // a newer one.
        return what == 9006 || what == 9009 || what == 9010 || what == 9014
                || what == 9015 || what == 9016 || what == 9017 || what == 9018;
    }

    private void deliver(final PoiEvent event) {
        // A null event, or no main handler, still lowers progress so the onShow from postToWorker
        // is balanced.
        if (event == null || mainHandler == null) {
            ListenerHub.getInstance().onHide();
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Without a bus the event is discarded, but onHide below still runs.
                if (appContext != null && appContext.getBus() != null) {
                    appContext.getBus().post(event);
                }
                ListenerHub.getInstance().onHide();
            }
        });
    }

    //endregion

    static class WorkerHandler extends Handler {
        WorkerHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message message) {
            // Messages that carry no Runnable fall through to the default Handler behaviour.
            if (message.obj instanceof Runnable)
                ((Runnable)message.obj).run();
            else
                super.handleMessage(message);
        }
    }

}
