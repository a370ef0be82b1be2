// Stand-in for the Cloud Firestore Kotlin extensions: the reified DocumentSnapshot.toObject<T>().
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.DocumentSnapshot

inline fun <reified T : Any> DocumentSnapshot.toObject(): T? = toObject(T::class.java)
