// Stand-in for Realm Java (io.realm), whose native core cannot run here: pure-Java in-memory store, only the members this app calls.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
    /**
     * Only classes() is declared; Realm's annotation also has library, allClasses and naming
     * policies.
     */
    Class<?>[] classes() default {};
}
