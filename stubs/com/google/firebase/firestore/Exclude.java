// Stand-in for Cloud Firestore's @Exclude: marks a getter, field or property that the bean mapper skips.
package com.google.firebase.firestore;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// No @Target: Kotlin then also accepts it on properties with a delegate (`@Exclude private val x by lazy`).
@Retention(RetentionPolicy.RUNTIME)
public @interface Exclude {
}
