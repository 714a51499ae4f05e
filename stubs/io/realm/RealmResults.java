// Stand-in for Realm Java (io.realm), whose native core cannot run here: pure-Java in-memory store, only the members this app calls.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** Live query result: re-runs its query whenever the store has changed since it last looked. */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<E> rows;
    private int version = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> rows() {
        if (version != query.realm.store.version) {
            rows = query.evaluate();
            version = query.realm.store.version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates a snapshot, so objects can be deleted while iterating. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(query.realm, query.clazz, this);
    }

    public boolean deleteAllFromRealm() {
        List<E> snapshot = new ArrayList<>(rows());
        for (E row : snapshot) query.realm.store.remove((RealmModel) row);
        return !snapshot.isEmpty();
    }

    public boolean deleteFirstFromRealm() {
        if (isEmpty()) return false;
        query.realm.store.remove((RealmModel) get(0));
        return true;
    }

    public Number max(String fieldName) {
        Number max = null;
        for (E row : rows()) {
            Number value = (Number) RealmStore.read(row, fieldName);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) max = value;
        }
        return max;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listeners.isEmpty()) query.realm.listenedResults.add(this);
        listeners.add(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        query.realm.listenedResults.remove(this);
    }

    /** changed: the classes a commit changed, or null when unknown. */
    void notifyListeners(Set<Class<?>> changed) {
        if (changed != null && !changed.contains(query.clazz)) return;
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) listener.onChange(this);
    }
}
