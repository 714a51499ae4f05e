// Stand-in for Realm Java (io.realm), whose native core cannot run here: pure-Java in-memory store, only the members this app calls.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * One open handle on the data of a configuration. Instances of the same configuration share one in-memory store;
 * change listeners of all open instances are called synchronously right after each commit.
 */
public class Realm {
    private static RealmConfiguration defaultConfiguration;
    /** Where a real Realm keeps its files: a store belongs to the app's files folder and its name. */
    static String directory = "";

    final RealmStore store;
    private boolean closed;
    private boolean inTransaction;
    private final List<RealmChangeListener<Realm>> listeners = new ArrayList<>();
    final List<RealmResults<?>> listenedResults = new ArrayList<>();

    private Realm(RealmConfiguration configuration) {
        store = RealmStore.of(configuration.name);
        store.open.add(this);
    }

    public static synchronized void init(Context context) {
        directory = context.getFilesDir().getAbsolutePath();
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Makes a new handle on every call, unlike Realm, which returns the same reference-counted
        // instance within one thread.
        return new Realm(defaultConfiguration);
    }

    public void close() {
        closed = true;
        store.open.remove(this);
        listeners.clear();
        listenedResults.clear();
    }

    public boolean isClosed() {
        return closed;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, null);
    }

    /** Nothing to lock or snapshot in memory: the changes made up to commitTransaction() are notified then. */
    public void beginTransaction() {
        // Does not throw when a transaction is already open, unlike Realm, which throws
        // IllegalStateException.
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
        store.commit();
    }

    /** Ends the write transaction without notifying; changes already made stay (no rollback). */
    public void cancelTransaction() {
        inTransaction = false;
        store.cancel();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // Stores even outside a write transaction, where Realm throws IllegalStateException.
        return store.put(object);
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    /** Runs the transaction now; the callbacks are posted to the calling thread's looper (skipped once cancelled). */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                                  Transaction.OnError onError) {
        RealmAsyncTask task = new RealmAsyncTask();
        Throwable error = null;
        try {
            executeTransaction(transaction);
        } catch (RuntimeException e) {
            error = e;
        }
        Throwable failure = error;
        Runnable callback = () -> {
            if (task.isCancelled()) return;
            if (failure == null) {
                if (onSuccess != null) onSuccess.onSuccess();
            } else if (onError != null) {
                onError.onError(failure);
            }
        };
        Looper looper = Looper.myLooper();
        if (looper != null) new Handler(looper).post(callback);
        else callback.run();
        return task;
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        listeners.add(listener);
    }

    void notifyListeners(Set<Class<?>> changed) {
        for (RealmChangeListener<Realm> listener : new ArrayList<>(listeners)) listener.onChange(this);
        for (RealmResults<?> results : new ArrayList<>(listenedResults)) results.notifyListeners(changed);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
