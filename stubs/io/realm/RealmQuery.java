// Stand-in for Realm Java (io.realm), whose native core cannot run here: pure-Java in-memory store, only the members this app calls.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/** Filters over model fields (read by reflection, Java field names), on a class's table or on earlier results. */
public class RealmQuery<E> {
    final Realm realm;
    final Class<E> clazz;
    private final RealmResults<E> source;
    private final List<Predicate<Object>> filters = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz, RealmResults<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
    }

    private RealmQuery<E> filter(String fieldName, Predicate<Object> test) {
        filters.add(o -> test.test(RealmStore.read(o, fieldName)));
        return this;
    }

    private static boolean same(Object value, Number number) {
        return value instanceof Number && number != null
                ? ((Number) value).doubleValue() == number.doubleValue() : value == null && number == null;
    }

    private static double number(Object value) {
        return value == null ? Double.NaN : ((Number) value).doubleValue();
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return filter(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return filter(fieldName, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return filter(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return filter(fieldName, v -> number(v) <= value);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return filter(fieldName, v -> number(v) > value);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return filter(fieldName, v -> number(v) >= value);
    }

    public RealmQuery<E> and() {
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> byField = Comparator.comparing(o -> (Comparable) RealmStore.read(o, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Nothing here checks the Realm's state or thread, so this stub keeps evaluating after the
     * Realm is closed or when called from another thread. Realm would throw IllegalStateException
     * in both cases.
     */
    List<E> evaluate() {
        Iterable<?> rows = source != null ? source : realm.store.table(clazz).values();
        List<E> result = new ArrayList<>();
        for (Object row : rows) {
            if (filters.stream().allMatch(f -> f.test(row))) result.add(clazz.cast(row));
        }
        if (order != null) result.sort(order);
        return result;
    }
}
