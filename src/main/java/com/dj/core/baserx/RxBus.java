/*
 * Singleton event bus: register makes a new PublishSubject and adds it to its tag's list, post
 * pushes a value to every subject under that tag, and unregister removes one subject.
 */
package com.dj.core.baserx;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * Process-wide event bus keyed by tag. Each listener has a subject of its own, so one listener's
 * failure does not reach the others.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * Copy-on-write lists let post iterate while listeners register or unregister on other
     * threads.
     */
    private final Map<Object, List<Subject<Object, Object>>> subjects = new ConcurrentHashMap<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> register(Object tag) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            subjects.put(tag, list);
        }
        // toSerialized makes onNext calls from several threads arrive one at a time.
        Subject<Object, Object> subject = PublishSubject.create().toSerialized();
        list.add(subject);
        return (Observable<T>) subject;
    }

    public void unregister(Object tag, Observable<?> observable) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list != null) {
            // Removes the exact subject that register returned; the tag's list stays in the map,
            // possibly empty.
            list.remove(observable);
        }
    }

    public void post(Object tag, Object content) {
        List<Subject<Object, Object>> list = subjects.get(tag);
        if (list != null) {
            // Delivery runs on the posting thread; a tag that nobody registered is ignored.
            for (Subject<Object, Object> subject : list) {
                subject.onNext(content);
            }
        }
    }
}
